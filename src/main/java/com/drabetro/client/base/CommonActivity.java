/*
 * Shows one full-screen page whose content fragment is chosen by the page type in the launching
 * intent. initView copies the intent extras into fields. initData switches on pageEntity.pageType
 * and, for each case, styles the title bar, builds an argument Bundle from more intent extras, and
 * synchronously replaces the flContent container with the new fragment. initData depends on
 * pageEntity being set, so initView has to run before it. Only the LocalFlutterFragment cases
 * store the fragment in currentFragment, so onPause and onResume forward hidden and shown
 * callbacks only for those pages, and only when the fragment extends BaseFragment.
 */
package com.drabetro.client.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.PageTypeEntity;
import com.drabetro.client.databinding.ActivityCommonBinding;
import com.drabetro.client.flutter.LocalFlutterFragment;
import com.drabetro.client.ui.activity.ActivityFragment;
import com.drabetro.client.ui.blog.main.PersonalHomePageFragment;
import com.drabetro.client.ui.cascademenu.CascadeMenuFragment;
import com.drabetro.client.ui.contribute.ContributeFragment;
import com.drabetro.client.ui.honor.HonorFragment;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.mine.MyAttentionFragment;
import com.drabetro.client.ui.news.CopyRightFragment;
import com.drabetro.client.ui.news.NewsFragment;
import com.drabetro.client.ui.paymentrecord.PaymentRecordDetailFragment;
import com.drabetro.client.ui.paymentrecord.PaymentRecordFragment;
import com.drabetro.client.ui.garrivia.GarriViaFragment;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.client.view.LoadingView;
import com.lorsatec.www.R;

import app.config.AppConfigManager;
import app.config.WebUrls;

import java.io.Serializable;

public class CommonActivity extends BaseActivity<ActivityCommonBinding> {

    /**
     * Read from the "isShowReporter" extra and false when the extra is absent; it is used only in
     * case 16, where it is passed on to MyAttentionFragment.
     */
    public boolean showReporter;
    /**
     * Set only by cases 8, 9, 10 and 19. For every other page type it stays null, which makes
     * onPause and onResume skip the fragment callbacks.
     */
    public Fragment currentFragment;
    /**
     * Deserialized from the "pageType" extra. It is null when that extra is missing, and then
     * initData adds no fragment.
     */
    public PageTypeEntity pageEntity;

    @Override
    public void initView() {
        if (null != getIntent()) {
            showReporter = getIntent().getBooleanExtra("isShowReporter", false);
            // The cast throws ClassCastException if "pageType" holds a Serializable of another
            // type; a missing extra just yields null.
            pageEntity = (PageTypeEntity) getIntent().getSerializableExtra("pageType");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause(), so the base class has paused before the page is told it is
        // hidden.
        if (null == currentFragment) {
            return;
        }
        // A fragment that does not extend BaseFragment gets no hidden or shown callback, even when
        // it is stored in currentFragment.
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).onPageHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check happens at resume time, but the posted runnable casts whatever
        // currentFragment holds 500 ms later.
        if (null == currentFragment) {
            return;
        }
        if (currentFragment instanceof BaseFragment) {
            // The Handler is bound to the calling thread's looper, so onPageShown runs there 500
            // ms after resume. currentFragment is read when the runnable fires, not when it is
            // posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((BaseFragment) currentFragment).onPageShown();
                }
            }, 500);

        }
    }

    @Override
    public void initData() {
        // The transaction is begun before the null check, so when pageEntity is null it is dropped
        // without being committed and the container stays empty.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (pageEntity == null) {
            return;
        }
        Fragment fragment;
        Bundle args;
        // Every case ends with commitNowAllowingStateLoss, which runs the replace synchronously
        // and does not throw if the state was already saved, so the fragment is attached before
        // initData returns. A page type outside 1 to 19 falls to default and shows nothing.
        switch (pageEntity.pageType) {
            case 1://我的活动
                // The fixed-title pages (1 to 5 and 16) take their title from a string resource
                // and set a bold typeface on the centre text.
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.titleView.getCenterTextView().setTypeface(TypefaceUtils.getBoldTypeface(this));
                binding.titleView.setTitle(getString(R.string.my_activity));
                transaction.replace(R.id.flContent, new ActivityFragment());
                transaction.commitNowAllowingStateLoss();
                break;
            case 2://我的作品
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.titleView.getCenterTextView().setTypeface(TypefaceUtils.getBoldTypeface(this));
                binding.titleView.setTitle(getString(R.string.my_work));
                fragment = new PersonalHomePageFragment();
                args = new Bundle();
                // PersonalHomePageFragment gets a fixed "firstTabId" value rather than one from
                // the intent.
                args.putString("firstTabId", "10000");
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            case 3://缴费记录
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.titleView.getCenterTextView().setTypeface(TypefaceUtils.getBoldTypeface(this));
                binding.titleView.setTitle(getString(R.string.payment_record));
                transaction.replace(R.id.flContent, new PaymentRecordFragment());
                transaction.commitNowAllowingStateLoss();
                break;
            case 4://我的荣誉
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.sixLevelsBackground));
                binding.titleView.getCenterTextView().setTypeface(TypefaceUtils.getBoldTypeface(this));
                binding.titleView.setTitle(getString(R.string.my_honor));
                transaction.replace(R.id.flContent, new HonorFragment());
                transaction.commitNowAllowingStateLoss();
                break;
            case 5://缴费详情
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.titleView.getCenterTextView().setTypeface(TypefaceUtils.getBoldTypeface(this));
                binding.titleView.setTitle(getString(R.string.payment_detail));
                // orderId is null when the extra is missing, and mTab defaults to 0; both are
                // forwarded unchanged.
                String orderId = getIntent().getStringExtra("orderId");
                int mTab = getIntent().getIntExtra("mTab", 0);
                args = new Bundle();
                args.putString("orderId", orderId);
                args.putInt("mTab", mTab);
                fragment = new PaymentRecordDetailFragment();
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            case 6://原创声明
                // Case 6 takes its title from the intent and does not set the bold typeface.
                String postId1 = getIntent().getStringExtra("postId");
                String title1 = getIntent().getStringExtra("title");
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.titleView.setTitle(title1);
                args = new Bundle();
                args.putString("postId", postId1);
                args.putInt("pageLevel", 2);
                fragment = new CopyRightFragment();
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            case 7://频道页
                // Despite its name, menuId7 holds the "title" extra and is used only as the title
                // text; the menu id comes from "postId".
                String menuId7 = getIntent().getStringExtra("title");
                String postId7 = getIntent().getStringExtra("postId");
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.rlCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.sixLevelsBackground));
                binding.titleView.getCenterTextView().setTypeface(TypefaceUtils.getBoldTypeface(this));
                binding.titleView.setTitle(menuId7);
                args = new Bundle();
                // NewsFragment receives a MenuEntity rather than separate strings. Here only id
                // and isShowMain are set, and isShowMain is 0 in every MenuEntity built in this
                // method.
                MenuEntity menu = new MenuEntity();
                menu.id = postId7;
                menu.isShowMain = 0;
                args.putSerializable("menuEntity", menu);
                fragment = new NewsFragment();
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            // Cases 8, 9, 10 and 19 share one pattern: a LocalFlutterFragment with menuLevel 2,
            // topStyle "1", the post id and a case-specific channelName. Cases 9 and 19 also pass
            // the title. Each records the fragment in currentFragment.
            case 8:
                String menuId8 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId8);
                String postId8 = getIntent().getStringExtra("postId");
                fragment = new LocalFlutterFragment();
                args = new Bundle();
                // Unlike the NewsFragment cases, this MenuEntity gets no id; the post id travels
                // only as the separate "postId" argument.
                MenuEntity menu8 = new MenuEntity();
                args.putInt("menuLevel", 2);
                menu8.isShowMain = 0;
                args.putSerializable("menuEntity", menu8);
                args.putString("postId", postId8);
                // Each Flutter page is told which channel to use through the "channelName"
                // argument; this value differs from the other Flutter cases.
                args.putString("channelName", "circle.flutter.module.method.channel/plugin");
                args.putString("topStyle", "1");
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                // Storing the fragment here is what lets onPause and onResume forward page-hidden
                // and page-shown callbacks to it.
                currentFragment = fragment;
                break;
            case 9://问政中心
                String menuId9 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId9);
                String postId9 = getIntent().getStringExtra("postId");
                fragment = new LocalFlutterFragment();
                args = new Bundle();
                MenuEntity menu9 = new MenuEntity();
                args.putInt("menuLevel", 2);
                menu9.isShowMain = 0;
                args.putSerializable("menuEntity", menu9);
                args.putString("postId", postId9);
                args.putString("channelName", "com.st.app/ask_politics");
                args.putString("topStyle", "1");
                args.putString("title", menuId9);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                currentFragment = fragment;
                break;
            case 10:
                String menuId10 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId10);
                String postId10 = getIntent().getStringExtra("postId");
                fragment = new LocalFlutterFragment();
                args = new Bundle();
                MenuEntity menu10 = new MenuEntity();
                args.putInt("menuLevel", 2);
                menu10.isShowMain = 0;
                args.putSerializable("menuEntity", menu10);
                args.putString("postId", postId10);
                args.putString("channelName", "com.st.app/report");
                args.putString("topStyle", "1");
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                currentFragment = fragment;
                break;
            // Cases 11, 13 and 18 show a LinkFragment with a top bar and menuLevel 2. They differ
            // only in the URL source: WebUrls.getPoliticalUrl here, WebUrls.getNavUrl in case 13,
            // and the "relationUrl" extra in case 18.
            case 11:
                String menuId11 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId11);
                String postId11 = getIntent().getStringExtra("postId");
                fragment = new LinkFragment();
                args = new Bundle();
                args.putBoolean("hasTop", true);
                // The URL is resolved from this activity's context at the moment the page is
                // built.
                args.putString("linkUrl", WebUrls.getPoliticalUrl(this));
                args.putInt("menuLevel", 2);
                MenuEntity menu11 = new MenuEntity();
                menu11.isShowMain = 0;
                args.putSerializable("menuEntity", menu11);
                args.putString("postId", postId11);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            case 12://融媒号
                // Case 12 tints both the root layout and the title bar. GarriViaFragment gets the
                // post id twice: as the MenuEntity id and as a separate argument.
                binding.rlCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.sixLevelsBackground));
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                String menuId12 = getIntent().getStringExtra("title");
                String postId12 = getIntent().getStringExtra("postId");
                binding.titleView.setTitle(menuId12);
                fragment = new GarriViaFragment();
                args = new Bundle();
                MenuEntity menu12 = new MenuEntity();
                menu12.isShowMain = 0;
                menu12.id = postId12;
                args.putSerializable("menuEntity", menu12);
                args.putInt("menuLevel", 2);
                args.putString("postId", postId12);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            case 13://导航
                String menuId13 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId13);
                String postId13 = getIntent().getStringExtra("postId");
                fragment = new LinkFragment();
                args = new Bundle();
                args.putBoolean("hasTop", true);
                args.putString("linkUrl", WebUrls.getNavUrl(this));
                args.putInt("menuLevel", 2);
                MenuEntity menu13 = new MenuEntity();
                menu13.isShowMain = 0;
                args.putSerializable("menuEntity", menu13);
                args.putString("postId", postId13);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            // Case 14 matches case 7 except that it also passes "postId" separately and leaves the
            // title typeface unchanged.
            case 14:
                String menuId14 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId14);
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.rlCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.sixLevelsBackground));
                String postId14 = getIntent().getStringExtra("postId");
                fragment = new NewsFragment();
                args = new Bundle();
                MenuEntity menu14 = new MenuEntity();
                menu14.id = postId14;
                menu14.isShowMain = 0;
                args.putSerializable("menuEntity", menu14);
                args.putString("postId", postId14);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            // Case 15 marks its MenuEntity with type "cascade" before handing it to
            // CascadeMenuFragment.
            case 15:
                String menuId15 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId15);
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.rlCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.sixLevelsBackground));
                String postId15 = getIntent().getStringExtra("postId");
                fragment = new CascadeMenuFragment();
                args = new Bundle();
                MenuEntity menu15 = new MenuEntity();
                menu15.type = "cascade";
                menu15.isShowMain = 0;
                menu15.id = postId15;
                args.putSerializable("menuEntity", menu15);
                args.putString("postId", postId15);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            case 16://我的关注
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryBackground));
                binding.titleView.getCenterTextView().setTypeface(TypefaceUtils.getBoldTypeface(this));
                binding.titleView.setTitle(getString(R.string.attention));
                // The page counts as having content when at least one of the circle, reporter or
                // rmh flags is set. getAppExist is called once per flag.
                boolean visible = AppConfigManager.getAppExist(this).circle
                        || AppConfigManager.getAppExist(this).reporter
                        || AppConfigManager.getAppExist(this).rmh;
                // The loading view only covers or reveals the content. MyAttentionFragment is
                // added below in either branch; when all three flags are false, the NO_CONTENT
                // style is shown over it.
                if (visible) {
                    binding.loadingView.setVisibility(View.GONE);
                } else {
                    binding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                fragment = new MyAttentionFragment();
                args = new Bundle();
                args.putBoolean("isShowReporter", showReporter);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            // Case 17 builds the same "cascade" MenuEntity as case 15, but for ContributeFragment.
            // It also sets isContribute and forwards navigationBarItem exactly as received, which
            // may be null.
            case 17://报料
                String menuId17 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId17);
                binding.titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.fiveLevelsBackground));
                binding.rlCommon.setBackgroundColor(ContextCompat.getColor(this, R.color.sixLevelsBackground));
                String postId17 = getIntent().getStringExtra("postId");
                Serializable navigationBar17 = getIntent().getSerializableExtra("navigationBarItem");
                fragment = new ContributeFragment();
                args = new Bundle();
                MenuEntity menu17 = new MenuEntity();
                menu17.type = "cascade";
                menu17.isShowMain = 0;
                menu17.id = postId17;
                args.putSerializable("menuEntity", menu17);
                args.putString("postId", postId17);
                args.putBoolean("isContribute", true);
                args.putSerializable("navigationBarItem", navigationBar17);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            case 18://链接
                String menuId18 = getIntent().getStringExtra("title");
                // relationUrl is null when the extra is missing, and LinkFragment then gets a null
                // "linkUrl".
                String relationUrl18 = getIntent().getStringExtra("relationUrl");
                binding.titleView.setTitle(menuId18);
                String postId18 = getIntent().getStringExtra("postId");
                fragment = new LinkFragment();
                args = new Bundle();
                args.putString("linkUrl", relationUrl18);
                args.putBoolean("hasTop", true);
                MenuEntity menu18 = new MenuEntity();
                args.putInt("menuLevel", 2);
                menu18.isShowMain = 0;
                args.putSerializable("menuEntity", menu18);
                args.putString("postId", postId18);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                break;
            case 19://法律援助
                String menuId19 = getIntent().getStringExtra("title");
                binding.titleView.setTitle(menuId19);
                String postId19 = getIntent().getStringExtra("postId");
                fragment = new LocalFlutterFragment();
                args = new Bundle();
                MenuEntity menu19 = new MenuEntity();
                args.putInt("menuLevel", 2);
                menu19.isShowMain = 0;
                args.putSerializable("menuEntity", menu19);
                args.putString("postId", postId19);
                args.putString("channelName", "com.st.app/legal_aid");
                args.putString("topStyle", "1");
                args.putString("title", menuId19);
                fragment.setArguments(args);
                transaction.replace(R.id.flContent, fragment);
                transaction.commitNowAllowingStateLoss();
                currentFragment = fragment;
                break;
            // Unknown page types leave the title bar unstyled and the container empty.
            default:
                break;
        }
    }

}
