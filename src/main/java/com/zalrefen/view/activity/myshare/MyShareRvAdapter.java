/*
 * RecyclerView adapter that renders each shared house from the list it was given and opens that
 * house's visit details on tap. The list is held by reference, not copied, so the owning activity
 * changes it and calls notifyDataSetChanged. Because of this, getItemCount and onBindViewHolder
 * always read the current contents. Each holder looks up its views once, when it is created.
 */
package com.zalrefen.view.activity.myshare;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrefen.R;
import com.zalrefen.utils.GlideUtil;
import com.zalrefen.view.activity.visitdetail.VisitDetailActivity;

import java.util.List;

public class MyShareRvAdapter extends RecyclerView.Adapter<MyShareRvAdapter.MyShareHolder> {
    private Context context;
    private List<MyShareListBean.DataBean> dataList;
    private MyShareLvAdapter lvAdapter;

    public MyShareRvAdapter(Context context, List<MyShareListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but with attachToRoot set to false, because RecyclerView
        // attaches the row itself.
        MyShareHolder holder = new MyShareHolder(LayoutInflater.from(context).inflate(R.layout.item_lv_myshare, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyShareHolder holder, int position) {
        // Declared final so the click listener below can capture the bound item; each rebind
        // installs a new listener that replaces the one from the holder's previous item.
        final MyShareListBean.DataBean bean = dataList.get(position);
        GlideUtil.loadImag(context, bean.getHouseUrl(), holder.iv_pic);
        holder.tv_state.setText(bean.getHouseTypr());
        holder.tv_name.setText(bean.getHouseName());
        holder.tv_time.setText("分享于"+bean.getShareTime());
        holder.tv_visitNum.setText("等"+bean.getShareCountOld()+"人");
        holder.tv_newVisit.setText("新增访客+"+bean.getShareCountNew());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VisitDetailActivity.class);
                Log.i("onBindViewHolder", "houseId: "+bean.getHouseId());
                // The id is passed as a String extra under the key houseId, so the receiver has to
                // read it as a String, not as a number.
                intent.putExtra("houseId",String.valueOf(bean.getHouseId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the six row views from item_lv_myshare so that binding does not search the view tree
     * again.
     */
    class MyShareHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;
        TextView tv_state;
        TextView tv_name;
        TextView tv_visitNum;
        TextView tv_newVisit;
        TextView tv_time;

        public MyShareHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_visitNum = itemView.findViewById(R.id.tv_visitNum);
            tv_newVisit = itemView.findViewById(R.id.tv_newVisit);
        }
    }
}
