/*
 * Displays one record's visit times as a vertical timeline. Each row gets its time with a label
 * prefix. The first row gets a green circle and the others a gray one, and the connector below the
 * last row is hidden. getItem and getCount come from BaseCommAdapter.
 */
package com.zalrefen.view.activity.browse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrefen.R;
import com.zalrefen.adapter.BaseCommAdapter;
import com.zalrefen.adapter.ViewHolder;

import java.util.List;

/**
 * 浏览数据中的listView适配器
 */
public class ItemLvAdapter extends BaseCommAdapter<String> {

    public ItemLvAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        String date = getItem(position);
        ImageView iv_circle = (ImageView) holder.getItemView(R.id.iv_circle);
        // Example with three times: row 0 is green, and rows 1 and 2 are gray. With a single time,
        // row 0 is both green and the last row.
        if (position == 0) {
            iv_circle.setImageResource(R.mipmap.circle_green);
        } else {
            iv_circle.setImageResource(R.mipmap.circle_gray);
        }
        TextView tv_date = (TextView) holder.getItemView(R.id.tv_visitState);
        tv_date.setText("访问时间：" + date);
        View view_down = holder.getItemView(R.id.view_down);
        // Example with three times: only row 2 hides its connector. INVISIBLE keeps the view's
        // space, so rows stay the same height.
        if (position == getCount() - 1) {
            view_down.setVisibility(View.INVISIBLE);
        } else {
            view_down.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lv_browse;
    }
}
