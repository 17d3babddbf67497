/*
 * A page that inflates its own layout with no parent and leaves caching and lazy loading to
 * BaseFragment; its initView and initData add nothing.
 */
package com.zalrefen.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.zalrefen.R;

public class MyNewFragment extends BaseFragment{


    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my_new_house_fragment, null);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void initData() {
        super.initData();
    }

}
