/*
 * Caches one inflated view per fragment instance and calls lazyLoad only when that view exists and
 * the fragment has been marked visible. onCreateView builds the view through the subclass's
 * getView and initView the first time, then reuses it, sets isPrepared, and calls initData and
 * onVisible. setUserVisibleHint records visibility and calls onVisible or onNoVisible. Either path
 * can trigger lazyLoad, so it can run more than once.
 */
package com.zalrefen.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/*-BaseFragment
         * 惰性加载BaseFragment,缓存fragment的视图，
         * 可见且视图已创建时调用lazyLoad
         *
         * */
public abstract class BaseFragment extends Fragment{

    protected String TAG = getClass().getSimpleName();
    public FragmentActivity mActivity;//上下文环境，添加为一个全局环境

    //定义一个View，保存当前Fragment的视图
    private View view;

    //视图是否加载完毕
    private boolean isPrepared = false;

    //视图是否可见
    private boolean isVisible = false;

    //设置dialog
    private AlertDialog alertDialog;

//   创建视图，调用相应的函数，初始化数据
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The view is kept across onCreateView calls, so getView and initView run only the first
        // time for this instance.
        if (view == null) {
//            判断当前的Fragment有没有视图，如果没有则返回一个视图，有则重新刷新布局
//            这时候这个子类中返回的fragment的视图xml就被赋值给了 fragment 内部创建的 view
            view = getView(inflater);
            //初始化取得的视图
            initView(view);
        } else {
            view.invalidate();
        }
        //初始化Fragment完成
        isPrepared = true;

        //缓存的视图可能仍挂在旧的父布局上，先将其移除
        ViewGroup p = (ViewGroup) view.getParent();
        // A view that still has a parent cannot be added to another one, so returning it while
        // still attached would make the framework's addView throw.
        if (p != null) {
            p.removeView(view);
        }

        //加载数据
        initData();
        //已可见的页面（如首页）在此懒加载
        onVisible();

        return view;
    }

    /**
     * 本方法判断是否进行初始化操作，懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("BaseFragment", "setUserVisibleHint: ");
        // This hint can arrive before onCreateView; lazyLoad then runs once the view is created.
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            // Only this hint clears isVisible; destroying the view does not.
            isVisible = false;
            onNoVisible();
        }
    }

    protected void onVisible() {
        Log.i(TAG, "onVisible: " + isVisible);
        Log.i(TAG, "onVisible: " + isPrepared);
        // Both flags must be set. For example, a true hint before the view exists leaves
        // isPrepared false, so loading waits for onCreateView.
        if (isVisible && isPrepared) {
            lazyLoad();
        }
    }



    /**
     * Runs again on every visible hint and every onCreateView while visible, not just once.
     */
    protected void lazyLoad(){};

    /**
     * 不可见
     */
    protected void onNoVisible() {

    }


    /**
     * 初始化一些数据，在onCreateView中调用
     */
    protected void initData(){};

    /**
     * 返回一个view
     */
    public abstract View getView(LayoutInflater inflater);

    /**
     * 初始化view
     */
    public abstract void initView(View view);



}
