/*
 * BaseCommAdapter.getView gets a holder for each row, then fills the row through getItemView.
 */
package com.zalrefen.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one list row and the views found in it, so each id is looked up once per row.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        // get finds this holder again through the row's tag when the row is recycled.
        convertView.setTag(this);
    }

    /**
     * layoutId only matters for a new row; a recycled row keeps its layout, so all rows of one
     * list share one.
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (ViewHolder) convertView.getTag();
    }

    View getConvertView() {
        return convertView;
    }

    public View getItemView(int id) {
        View view = views.get(id);
        if (view == null) {
            // An id that is not found caches null, so its search repeats on every call.
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
