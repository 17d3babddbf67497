package com.zalrefen.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

public class MySecFragment extends BaseFragment{



    @Override
    public View getView(LayoutInflater inflater) {
        // Returns no view, so the base class keeps its cached view null and passes null to
        // initView.
        return null;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void initData() {
        super.initData();
    }
}
