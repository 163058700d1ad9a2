/*
 * Runs the search screen: a search bar above a panel of hot words and history, which gives way to
 * a tabbed result pager once results arrive. Every edit copies the box text into keyword and shows
 * or hides the clear control. doSearch sends that keyword to the presenter. The presenter answers
 * through showSuggestions for the hot words requested in initData, and through showSearchResult,
 * which rebuilds the pager with one tab per recognised category. Emptying the box brings the
 * hot-word panel back and hides the results.
 */
package com.drabetro.client.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.data.model.SearchEntity;
import com.drabetro.client.databinding.ActivitySearchBinding;
import com.drabetro.client.ui.search.adapter.SearchMainAdapter;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.MultipleTextView;
import com.drabetro.common.FontUtils;
import com.drabetro.common.StatusBarHelper;
import com.drabetro.keyboard.KeyboardUtils;
import com.lorsatec.www.R;
import app.news.NewsItemHelper;
import app.search.listener.SearchClickListener;
import app.search.listener.SearchActivityClearListener;
import app.search.listener.SearchActivityFinishListener;
import app.search.listener.SearchResultView;

import java.util.List;

public class SearchActivity extends BaseMvpActivity<IBasePresenter, ActivitySearchBinding> implements SearchResultView,
        TextWatcher, MultipleTextView.OnItemClickListener, TextView.OnEditorActionListener {

    /**
     * Copy of the search box text, refreshed by afterTextChanged on every edit; doSearch and the
     * tab adapter read this field rather than the box.
     */
    public String keyword;
    /**
     * Nothing in this class changes it, so each activity-level search asks for this page.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    @Override
    public IBasePresenter createPresenter() {
        // The presenter is later cast to SearchContract.ISearchPresenter wherever a search or
        // hot-word load is needed.
        return new SearchPresenter(activity);
    }

    /**
     * An empty box returns before the keyboard is hidden or any history is added. Otherwise it
     * sends keyword with true and an empty category key, so this request is not scoped to one
     * category.
     */
    public final void doSearch() {
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            return;
        }
        KeyboardUtils.hideSoftInput(activity);
        binding.hotSearchView.addHistory(keyword);
        ((SearchContract.ISearchPresenter) presenter).search(true, pageNum, pageSize, "", keyword);
    }

    @Override
    public void showSuggestions(List<String> list) {
        // A null or empty hot-word list leaves the panel as it was.
        if (list == null || list.size() == 0) {
            return;
        }
        binding.hotSearchView.initHotWords(list);
    }

    @Override
    public void showSearchResult(SearchEntity searchEntity) {
        // Without a category list nothing changes, and the hot-word panel stays visible.
        if (searchEntity == null || searchEntity.categoryList == null) {
            return;
        }
        binding.hotSearchView.setVisibility(View.GONE);
        binding.rlSearchContent.setVisibility(View.VISIBLE);
        //移除内容类型表中没有的分类tab
        List<MenuEntity> menu = searchEntity.categoryList;
        // Walks backwards so that a removal does not shift entries not yet visited; with three
        // entries, removing index 1 leaves index 0 still to be checked. menu is the same list
        // object as searchEntity.categoryList, so the adapter receives the filtered list.
        for (int i = menu.size() - 1; i >= 0; i--) {
            String key = menu.get(i).key;
                if (!NewsItemHelper.contentTypeAliases.containsKey(key)) {
                    menu.remove(i);
                }
        }
        // Each result replaces the previous pager entirely instead of updating it.
        binding.viewPagerContainer.removeAllViews();
        SearchMainAdapter adapter = new SearchMainAdapter(getSupportFragmentManager(), searchEntity.categoryList, keyword);
        ViewPager viewPager = new ViewPager(activity);
        // A view created in code has no id by default, so one is generated for the new pager.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(adapter);
        viewPager.setAdapter(adapter);
        //初始化tab指示器
        binding.magicIndicator.setIndicatorColor(ContextCompat.getColor(this, R.color.themeColor));
        binding.magicIndicator.showIndicator(true);
        // The indicator is bound to the filtered menu and to the same pager, so tab titles and
        // pages line up one to one.
        binding.magicIndicator.init(activity, menu, viewPager);
        binding.magicIndicator.setStyle(false);
        binding.viewPagerContainer.addView(viewPager);
    }

    @Override
    public void showFollowResult(int position, boolean isFollowed) {

    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty box hides the clear control, shows the hot-word panel again and hides the
        // result area.
        keyword = binding.etSearch.getText().toString();
        if (!TextUtils.isEmpty(keyword)){
            binding.tvSearchClean.setVisibility(View.VISIBLE);
        }else{
            binding.tvSearchClean.setVisibility(View.GONE);
            binding.hotSearchView.setVisibility(View.VISIBLE);
            binding.rlSearchContent.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only action code 3 with a non-empty box triggers a search and consumes the event by
        // returning true; every other action returns false and is left to default handling.
        if (i == 3) {
            String keyword = binding.etSearch.getText().toString();
            if (!TextUtils.isEmpty(keyword)){
                KeyboardUtils.hideSoftInput(activity);
                doSearch();
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData() {
        FontUtils.setDefaultTextIcon(this, binding.tvSearchClean, R.color.quaternaryBackground, R.string.txt_icon_close);
        FontUtils.setDefaultTextIcon(activity, binding.tvBack, R.color.primaryText, R.string.txt_icon_back);
        ViewUtils.setBackground(activity, binding.rlSearch, 1, R.color.secondGapLine,
                R.color.search_bg, 100, 0);
        FontUtils.setDefaultTextIcon(activity, binding.tvSearchIcon, R.color.quaternaryTextLight, R.string.txt_icon_search);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llSearchBar.getLayoutParams();
        // The bar's top margin equals the status bar height, so the bar sits below the status bar.
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(activity);
        // Back, search and clear controls get listener objects that receive this activity. This
        // activity then becomes the text watcher, editor-action listener and hot-word click
        // handler before the hot words are requested.
        binding.tvBack.setOnClickListener(new SearchActivityFinishListener(this));
        binding.tvSearch.setOnClickListener(new SearchClickListener(this));
        binding.tvSearchClean.setOnClickListener(new SearchActivityClearListener(this));
        binding.etSearch.addTextChangedListener(this);
        binding.etSearch.setOnEditorActionListener(this);
        binding.hotSearchView.setOnItemClickListener(this);
        ((SearchContract.ISearchPresenter) presenter).loadHotWords();
    }

    @Override
    public void onItemClick(int position, String name) {
        // setText fires afterTextChanged, which updates keyword before doSearch reads it.
        // setSelection puts the caret at the end; for "abc" that is index 3.
        binding.hotSearchView.addHistory(name);
        binding.etSearch.setText(name);
        binding.etSearch.setSelection(name.length());
        doSearch();
    }
}
