package com.zalrefen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list that the caller owns: rows are inflated from getLayoutId() and
 * filled by setUI through a ViewHolder that caches their views.
 */
public abstract class BaseCommAdapter<T> extends BaseAdapter {

    private final List<T> datas;

    public BaseCommAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(parent.getContext(), convertView, parent, getLayoutId());
        setUI(holder, position, parent.getContext());
        return holder.getConvertView();
    }

    protected abstract void setUI(ViewHolder holder, int position, Context context);

    protected abstract int getLayoutId();
}
