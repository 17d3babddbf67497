/*
 * Shows three tabs, for second-hand, rental and new houses, each backed by its own fragment in a
 * ViewPager. initData builds the tab titles and the fragment list in matching order and hands both
 * to the pager adapter. It then links the TabLayout to the pager. The inherited title, presenter
 * and view hooks are left empty.
 */
package com.zalrefen.view.activity.myweidian;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrefen.R;
import com.zalrefen.adapter.OftenVpAdapter;
import com.zalrefen.view.activity.BaseActivity;
import com.zalrefen.view.fragment.MyNewFragment;
import com.zalrefen.view.fragment.MyRentFragment;
import com.zalrefen.view.fragment.MySecFragment;

import java.util.ArrayList;

public class MyWDActivity extends BaseActivity {

    @BindView(R.id.tl_tab)TabLayout tlTab;
    @BindView(R.id.vp_content)ViewPager vpContent;

    private ArrayList<String> tabs;
    private ArrayList<Fragment> fragments;
    private OftenVpAdapter vpAdapter;
    private MyRentFragment rentFragment;
    private MySecFragment secFragment;
    private MyNewFragment newFragment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_wd;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initPrenser() {

    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        tabs = new ArrayList<>();
        tabs.add("二手房");
        tabs.add("租房");
        tabs.add("新房");
        fragments = new ArrayList<>();
        rentFragment = new MyRentFragment();
        secFragment = new MySecFragment();
        newFragment = new MyNewFragment();
        // Fragments are added in the same order as the titles (second-hand, rental, new), so index
        // i in both lists belongs to one tab. Reordering one list without the other puts the wrong
        // label on a tab.
        fragments.add(secFragment);
        fragments.add(rentFragment);
        fragments.add(newFragment);
        vpAdapter = new OftenVpAdapter(getSupportFragmentManager(), this, fragments, tabs);
        vpContent.setAdapter(vpAdapter);
        tlTab.setupWithViewPager(vpContent);
        // Fixed mode spreads the three tabs evenly across the width instead of letting them
        // scroll.
        tlTab.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wd);
        ButterKnife.bind(this);
    }
}
