/*
 * Supplies a layout inflated without a parent, and its view setup is empty, so only the base
 * fragment's cached lazy-load flow applies.
 */
package com.zalrefen.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.zalrefen.R;

public class MyRentFragment extends BaseFragment{


    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my_rent_fragment, null);
    }

    @Override
    public void initView(View view) {

    }

}
