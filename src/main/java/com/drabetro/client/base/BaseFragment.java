/*
 * Base for pager fragments. The binding is inflated by reflection as in BaseActivity, but not
 * attached to the container. The "menuEntity" argument is read next, then the presenter, view and
 * data hooks run in order. Further empty hooks serve the pager. Two helpers delay the stop of the
 * home tab's refresh and load the menu's posters.
 */
package com.drabetro.client.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.data.model.MenuEntity;

import app.api.AdApi;
import app.api.NewsFragmentListener;
import app.api.PosterCallback;
import app.common.mvp.RefreshMainRunnable;

/**
 * Inflates the ViewBinding named by the subclass's type argument, reads the "menuEntity" argument,
 * then runs initPresenter, initView and loadData in that order. The hosting pager calls
 * onPageShown, refreshContent and onPageHidden when it shows or leaves the page.
 */
public class BaseFragment<VB extends ViewBinding> extends Fragment {

    /** The feed's ad type for /ad/system; the video detail page asks for 2 and 3. */
    public static final int MENU_AD_TYPE = 1;

    public VB binding;
    public AppCompatActivity hostActivity;
    public MenuEntity menuEntity;
    /** Dark status-bar text on the default light background; pages with a dark top set it false. */
    public boolean useDefaultStatusBar = true;
    /** Set once loadData has run; views are drawn from then on. */
    public boolean dataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException on attach.
        hostActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The attach flag is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would give the view a parent twice.
        binding = BaseActivity.inflateBinding(getClass(), inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The instanceof check also covers a missing key or a value of another type, leaving
        // menuEntity null in both cases.
        if (getArguments() != null && getArguments().getSerializable("menuEntity") instanceof MenuEntity) {
            menuEntity = (MenuEntity) getArguments().getSerializable("menuEntity");
        }
        initPresenter();
        initView();
        loadData();
        // Set only after loadData returns, so it is still false while the three hooks run.
        dataLoaded = true;
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void loadData() {
    }

    public void onPageShown() {
    }

    public void refreshContent() {
    }

    public void onPageHidden() {
    }

    /**
     * A moment after this page has loaded, the home tab's refresh animation stops (RefreshMainEvent).
     */
    public void runDelayed() {
        // Posted on the main looper, so the runnable runs on the main thread 500 ms later,
        // whatever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(RefreshMainRunnable.INSTANCE, 500);
    }

    /**
     * Loads the posters of this page's menu; PosterCallback hands them to the news page behind
     * listener, and keeps the first menu poster as the start ad unless showStartAd is set.
     */
    public void loadMenuData(boolean showStartAd, NewsFragmentListener listener) {
        // Without a menu argument, menuId is null and is passed on as null.
        String menuId = menuEntity == null ? null : menuEntity.id;
        // hostActivity is set in onAttach, so this relies on the fragment being attached when it
        // is called.
        AdApi.getInstance(hostActivity).loadAd(MENU_AD_TYPE, menuId, null,
                new PosterCallback(listener, showStartAd, hostActivity, menuId));
    }
}
