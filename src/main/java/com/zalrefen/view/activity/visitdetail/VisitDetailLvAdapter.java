/*
 * Lists visit times as plain strings, each shown with a fixed "visit time" label in front.
 */
package com.zalrefen.view.activity.visitdetail;

import android.content.Context;
import android.widget.TextView;

import com.zalrefen.R;
import com.zalrefen.adapter.BaseCommAdapter;
import com.zalrefen.adapter.ViewHolder;

import java.util.List;

public class VisitDetailLvAdapter extends BaseCommAdapter<String>{

    public VisitDetailLvAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        String time = getItem(position);
        TextView tv_time = (TextView) holder.getItemView(R.id.tv_time);
        // Each row shows the label followed by the raw string, with no parsing of the time.
        tv_time.setText("访问时间："+time);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lv_visitdetail;
    }
}
