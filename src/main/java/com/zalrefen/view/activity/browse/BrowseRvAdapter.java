/*
 * Shows one card per browse record, with its content, house name, visit count and a nested list of
 * visit times. It reads the caller's list by reference, so the owner changes that list and calls
 * notifyDataSetChanged(). On each bind, the record's comma-separated time string is split and
 * handed to a new ItemLvAdapter on the card's CustomListView. listsTime and lvAdapter are
 * overwritten on every bind, so they hold only the last bound row's values.
 */
package com.zalrefen.view.activity.browse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrefen.R;
import com.zalrefen.customview.CustomListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrowseRvAdapter extends RecyclerView.Adapter<BrowseRvAdapter.BrowseHolder> {

    private List<BrowseDataBean.DataBean> dataList;
    private Context context;
    private List<String> listsTime;
    private ItemLvAdapter lvAdapter;

    public BrowseRvAdapter(Context context, List<BrowseDataBean.DataBean> dataBeans) {
        this.context = context;
        // Stored by reference, not copied.
        this.dataList = dataBeans;
        listsTime = new ArrayList<>();
    }

    @Override
    public BrowseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BrowseHolder holder = new BrowseHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_browse, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BrowseHolder holder, int position) {
        BrowseDataBean.DataBean listBean = dataList.get(position);
        Log.i("BrowseRvAdapter", "onBindViewHolder: " + listBean.getContent());
        holder.tv_state.setText(listBean.getContent());
        holder.tv_name.setText(listBean.getHouseName());
        // The count is turned into text by string concatenation before it is displayed.
        holder.tv_num.setText(listBean.getCount() + "");
        // Example: "t1,t2,t3" gives three rows. String.split drops trailing empty parts, so
        // "t1,t2," gives two rows.
        String[] times = listBean.getTime().split(",");
        Log.i("BrowseRvAdapter", "onBindViewHolder: " + times.toString());
        // Arrays.asList returns a fixed-size list backed by the times array.
        listsTime = Arrays.asList(times);
        // A fresh adapter per bind keeps a recycled card from showing the previous record's times.
        lvAdapter = new ItemLvAdapter(listsTime);
        holder.listView.setAdapter(lvAdapter);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class BrowseHolder extends RecyclerView.ViewHolder {

        public CustomListView listView;
        TextView tv_state;
        TextView tv_name;
        TextView tv_num;

        public BrowseHolder(View itemView) {
            super(itemView);
            // item_rv_browse must contain these ids with matching view types, or the casts fail.
            listView = (CustomListView) itemView.findViewById(R.id.item_clv);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_visitNum);
        }
    }

}
