/*
 * Gives typed access to the views of the activity_personal_home_page layout, so callers never look
 * a view up by id themselves. Either inflate method builds the view tree and passes its root to
 * bind. bind looks up every required id under that root in a fixed order and builds an instance
 * only when all of them are found; otherwise it throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way to get an instance, and every view it holds is
 * final.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.view.BlogReleaseProgressView;
import com.drabetro.client.view.LoadingView2;
import com.drabetro.client.view.NoScrollSlideViewPager;
import com.drabetro.client.view.TabMagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.lorsatec.www.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view plus the root, so an instance stays tied to the
 * single view tree it was bound to and never points anywhere else.
 */
public final class ActivityPersonalHomePageBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot; bind fills it by casting the view it
     * was given, so it is that exact object, not a child found by id.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field from here on is the view bind found for the id of the same name; bind
     * throws before constructing when any lookup fails, so none of these is null on a built
     * instance.
     */
    @NonNull
    public final AppBarLayout appbarLayout;

    /**
     * Custom view types such as this one mean the view declared under the id must be of this class
     * or a subclass; findViewById's generic result is cast on assignment in bind, so a mismatch
     * throws ClassCastException there rather than here.
     */
    @NonNull
    public final BlogReleaseProgressView blogReleaseProgressView;

    @NonNull
    public final CoordinatorLayout customPanel;

    @NonNull
    public final ImageView ivBack;

    /**
     * Same rule as the other typed fields: the view under this id must be a CircleImageView, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ivBlogAvatar;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llBlogInInfo;

    @NonNull
    public final LinearLayout llBlogIntroduce;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final LoadingView2 loadingView;

    @NonNull
    public final RelativeLayout rlEditInfo;

    @NonNull
    public final RelativeLayout rlTitleLayout;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TabMagicIndicator tabIndicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvApplicationInstitutionAccount;

    @NonNull
    public final TextView tvBlogDesc;

    @NonNull
    public final TextView tvBlogList;

    @NonNull
    public final TextView tvBlogName;

    @NonNull
    public final TextView tvBlogTitle;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEditText;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvReporterCard;

    @NonNull
    public final TextView tvReporterCardText;

    @NonNull
    public final TextView tvRightArrow;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTipText;

    @NonNull
    public final TextView tvWorksNum;

    @NonNull
    public final LinearLayout userHeaderContainer;

    @NonNull
    public final NoScrollSlideViewPager viewPager;

    /**
     * Private so that only bind, after every lookup has succeeded, can create a binding. Arguments
     * are matched by position, and many neighbours share a type (the TextViews especially), so a
     * swapped pair would still compile but wire fields to the wrong views.
     */
    private ActivityPersonalHomePageBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull BlogReleaseProgressView blogReleaseProgressView,
            @NonNull CoordinatorLayout customPanel, @NonNull ImageView ivBack,
            @NonNull CircleImageView ivBlogAvatar, @NonNull ImageView ivHeader,
            @NonNull ImageView ivMore, @NonNull LinearLayout llBlogInInfo,
            @NonNull LinearLayout llBlogIntroduce, @NonNull LinearLayout llTip,
            @NonNull LoadingView2 loadingView, @NonNull RelativeLayout rlEditInfo,
            @NonNull RelativeLayout rlTitleLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TabMagicIndicator tabIndicator, @NonNull Toolbar toolbar,
            @NonNull TextView tvApplicationInstitutionAccount, @NonNull TextView tvBlogDesc,
            @NonNull TextView tvBlogList, @NonNull TextView tvBlogName,
            @NonNull TextView tvBlogTitle, @NonNull TextView tvEdit, @NonNull TextView tvEditText,
            @NonNull TextView tvFans, @NonNull TextView tvFollow, @NonNull TextView tvIntegral,
            @NonNull TextView tvLike, @NonNull TextView tvReporterCard,
            @NonNull TextView tvReporterCardText, @NonNull TextView tvRightArrow,
            @NonNull TextView tvTip, @NonNull TextView tvTipText, @NonNull TextView tvWorksNum,
            @NonNull LinearLayout userHeaderContainer, @NonNull NoScrollSlideViewPager viewPager) {
        // Plain one-to-one assignments; nothing is looked up or checked again, because bind has
        // already ruled out nulls.
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.blogReleaseProgressView = blogReleaseProgressView;
        this.customPanel = customPanel;
        this.ivBack = ivBack;
        this.ivBlogAvatar = ivBlogAvatar;
        this.ivHeader = ivHeader;
        this.ivMore = ivMore;
        this.llBlogInInfo = llBlogInInfo;
        this.llBlogIntroduce = llBlogIntroduce;
        this.llTip = llTip;
        this.loadingView = loadingView;
        this.rlEditInfo = rlEditInfo;
        this.rlTitleLayout = rlTitleLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabIndicator = tabIndicator;
        this.toolbar = toolbar;
        this.tvApplicationInstitutionAccount = tvApplicationInstitutionAccount;
        this.tvBlogDesc = tvBlogDesc;
        this.tvBlogList = tvBlogList;
        this.tvBlogName = tvBlogName;
        this.tvBlogTitle = tvBlogTitle;
        this.tvEdit = tvEdit;
        this.tvEditText = tvEditText;
        this.tvFans = tvFans;
        this.tvFollow = tvFollow;
        this.tvIntegral = tvIntegral;
        this.tvLike = tvLike;
        this.tvReporterCard = tvReporterCard;
        this.tvReporterCardText = tvReporterCardText;
        this.tvRightArrow = tvRightArrow;
        this.tvTip = tvTip;
        this.tvTipText = tvTipText;
        this.tvWorksNum = tvWorksNum;
        this.userHeaderContainer = userHeaderContainer;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root with the narrower FrameLayout type instead of View, so callers get the
     * concrete class without casting; it is the same object on every call.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent form: the layout is inflated detached, so the inflater has no parent to build
     * layout parameters for the root from, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used by the inflater to build layout parameters for the root even when
     * attachToParent is false. attachToParent may be true only with a non-null parent, since the
     * parent is then dereferenced to add the view.
     */
    @NonNull
    public static ActivityPersonalHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent,
        // which bind needs both as its search root and for its FrameLayout cast.
        View root = inflater.inflate(R.layout.activity_personal_home_page, parent, false);
        if (attachToParent) {
            // Added before bind runs, but bind searches from the inflated root, not from the
            // parent, so its lookups are the same whether or not the root is attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a FrameLayout and which contains every id
     * below. Throws NullPointerException naming the first missing id, or ClassCastException when a
     * found view or the root has another type.
     */
    @NonNull
    public static ActivityPersonalHomePageBinding bind(@NonNull View rootView) {
        // Always holds the id most recently looked up, so when the labelled block is left early it
        // names exactly the lookup that returned null.
        int id;
        // Labelled block giving all failed lookups one exit: each null check breaks to the shared
        // error code after the block, while full success returns from inside it and never reaches
        // that code.
        missingId: {
            // Each id is stored before its lookup, not after; the other order would leave id
            // naming the previous, successful view in the error message.
            id = R.id.appbarLayout;
            // findViewById checks rootView itself and then its descendants and returns the first
            // match, so if one id appears twice in the tree, the first one found is the one bound.
            AppBarLayout appbarLayout = rootView.findViewById(id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.blogReleaseProgressView;
            BlogReleaseProgressView blogReleaseProgressView = rootView.findViewById(id);
            if (blogReleaseProgressView == null) {
                break missingId;
            }

            id = R.id.customPanel;
            CoordinatorLayout customPanel = rootView.findViewById(id);
            if (customPanel == null) {
                break missingId;
            }

            // Checks run strictly in this order, so if both ivBack and tvFans are absent, the
            // error names ivBack, the earlier lookup, and tvFans is never searched for.
            id = R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBlogAvatar;
            CircleImageView ivBlogAvatar = rootView.findViewById(id);
            if (ivBlogAvatar == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.llBlogInInfo;
            LinearLayout llBlogInInfo = rootView.findViewById(id);
            if (llBlogInInfo == null) {
                break missingId;
            }

            id = R.id.llBlogIntroduce;
            LinearLayout llBlogIntroduce = rootView.findViewById(id);
            if (llBlogIntroduce == null) {
                break missingId;
            }

            id = R.id.llTip;
            LinearLayout llTip = rootView.findViewById(id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingView2 loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rlEditInfo;
            RelativeLayout rlEditInfo = rootView.findViewById(id);
            if (rlEditInfo == null) {
                break missingId;
            }

            id = R.id.rlTitleLayout;
            RelativeLayout rlTitleLayout = rootView.findViewById(id);
            if (rlTitleLayout == null) {
                break missingId;
            }

            // Checks for library widgets follow the same rule as the platform views: a null result
            // breaks out at once and the remaining lookups are skipped.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tabIndicator;
            TabMagicIndicator tabIndicator = rootView.findViewById(id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvApplicationInstitutionAccount;
            TextView tvApplicationInstitutionAccount = rootView.findViewById(id);
            if (tvApplicationInstitutionAccount == null) {
                break missingId;
            }

            id = R.id.tvBlogDesc;
            TextView tvBlogDesc = rootView.findViewById(id);
            if (tvBlogDesc == null) {
                break missingId;
            }

            id = R.id.tvBlogList;
            TextView tvBlogList = rootView.findViewById(id);
            if (tvBlogList == null) {
                break missingId;
            }

            id = R.id.tvBlogName;
            TextView tvBlogName = rootView.findViewById(id);
            if (tvBlogName == null) {
                break missingId;
            }

            id = R.id.tvBlogTitle;
            TextView tvBlogTitle = rootView.findViewById(id);
            if (tvBlogTitle == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvEditText;
            TextView tvEditText = rootView.findViewById(id);
            if (tvEditText == null) {
                break missingId;
            }

            id = R.id.tvFans;
            TextView tvFans = rootView.findViewById(id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvIntegral;
            TextView tvIntegral = rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvReporterCard;
            TextView tvReporterCard = rootView.findViewById(id);
            if (tvReporterCard == null) {
                break missingId;
            }

            id = R.id.tvReporterCardText;
            TextView tvReporterCardText = rootView.findViewById(id);
            if (tvReporterCardText == null) {
                break missingId;
            }

            id = R.id.tvRightArrow;
            TextView tvRightArrow = rootView.findViewById(id);
            if (tvRightArrow == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTipText;
            TextView tvTipText = rootView.findViewById(id);
            if (tvTipText == null) {
                break missingId;
            }

            id = R.id.tvWorksNum;
            TextView tvWorksNum = rootView.findViewById(id);
            if (tvWorksNum == null) {
                break missingId;
            }

            id = R.id.userHeaderContainer;
            LinearLayout userHeaderContainer = rootView.findViewById(id);
            if (userHeaderContainer == null) {
                break missingId;
            }

            // Final lookup; only when this one also succeeds does control reach the constructor
            // call below.
            id = R.id.viewPager;
            NoScrollSlideViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a missing id is reported
            // before a root of the wrong type; a non-FrameLayout root with all ids present throws
            // ClassCastException here.
            return new ActivityPersonalHomePageBinding((FrameLayout) rootView, appbarLayout,
                    blogReleaseProgressView, customPanel, ivBack, ivBlogAvatar, ivHeader, ivMore,
                    llBlogInInfo, llBlogIntroduce, llTip, loadingView, rlEditInfo, rlTitleLayout,
                    smartRefreshLayout, tabIndicator, toolbar, tvApplicationInstitutionAccount,
                    tvBlogDesc, tvBlogList, tvBlogName, tvBlogTitle, tvEdit, tvEditText, tvFans,
                    tvFollow, tvIntegral, tvLike, tvReporterCard, tvReporterCardText, tvRightArrow,
                    tvTip, tvTipText, tvWorksNum, userHeaderContainer, viewPager);
        }
        // Reached only through a break, with id set to the failed lookup; getResourceName turns
        // the numeric id into its full package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so code catching failures from bind or
        // inflate must catch that type; the message is the fixed prefix followed directly by the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
