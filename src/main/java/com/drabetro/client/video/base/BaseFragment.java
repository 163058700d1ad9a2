/*
 * Base fragment that inflates the layout from getLayoutId, passes the arguments to handleArguments
 * and then calls initView, lazyLoad and initListener in that order. The isVisibleToUser and
 * isViewCreated flags let setUserVisibleHint call lazyLoad again when the fragment becomes
 * visible, but only once its view exists.
 */
package com.drabetro.client.video.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment<T> extends Fragment implements View.OnClickListener  {
    public FragmentActivity activity;
    /**
     * 视图
     */
    public View rootView;
    /**
     * 对用户是否可见
     */
    public boolean isVisibleToUser;
    /**
     * 视图是否已经初始化
     */
    public boolean isViewCreated;


    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void lazyLoad();

    public abstract void handleArguments(Bundle arguments);
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * Generic so that callers can assign the result without a cast; it returns null before
     * onCreateView has set rootView. Its T shadows the class's own type parameter.
     */
    public <T extends View> T findView(int resId) {
        if (rootView == null)
            return null;
        return rootView.findViewById(resId);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(getLayoutId(),container,false);
        // getArguments returns null when no bundle was set, so handleArguments must accept null.
        handleArguments(getArguments());
        initView();
        isViewCreated = true;
        lazyLoad();
        initListener();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // lazyLoad can run here after it has already run in onCreateView, so implementations
        // should handle being called more than once.
        if (isVisibleToUser && isViewCreated && isVisibleToUser) {
            lazyLoad();
        }
    }

}
