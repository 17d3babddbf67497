/*
 * Builds one row per visitor: avatar, name, visit count and a nested list of that visitor's visit
 * times. dataList is the activity's own list, so its changes show after the activity notifies this
 * adapter. Two buttons per row open other screens: browse history gets the visitor's openid and
 * the visit type, and add client gets no extras.
 */
package com.zalrefen.view.activity.visitdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrefen.R;
import com.zalrefen.customview.CCircleImageView;
import com.zalrefen.customview.CustomListView;
import com.zalrefen.utils.GlideUtil;
import com.zalrefen.view.activity.browse.BrowseDataActivity;
import com.zalrefen.view.activity.rnaddclent.RNAdClientActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VisitDetailRvAdapter extends RecyclerView.Adapter<VisitDetailRvAdapter.VistDetHold>{

    private Context context;
    private List<VisitDetailBean.DataBean> dataList;
    /**
     * Set once in the constructor; later changes in the activity do not reach it.
     */
    private String type="1";

    public VisitDetailRvAdapter(Context context, List<VisitDetailBean.DataBean> dataList,String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    @Override
    public VistDetHold onCreateViewHolder(ViewGroup parent, int viewType) {
        VistDetHold  holder = new VistDetHold( LayoutInflater.from(context).inflate(R.layout.item_rv_visitdetail, parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(VistDetHold holder, int position) {
        // Final so the click listener below can read this row's bean.
        final VisitDetailBean.DataBean bean = dataList.get(position);
        GlideUtil.loadImag(context,bean.getWeixinUserPicUrl(),holder.civ_head);
        holder.tv_name.setText(bean.getWeixinUserName());
        holder.tv_visitNum.setText(String.valueOf(bean.getCount()));
        // 查看历史浏览数据
        holder.tv_lookHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BrowseDataActivity.class);
                intent.putExtra("WXOPENID",bean.getWeiXinUserOpenId());
                // Passes the type given at construction, not a value from the bean.
                intent.putExtra("TYPE",type);
                context.startActivity(intent);
            }
        });
        // 添加为客户
        holder.tv_addClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-client screen with no data about this visitor.
                context.startActivity(new Intent(context, RNAdClientActivity.class));
            }
        });

        // Splits the comma-joined times, so "a,b" becomes two nested rows; trailing empty pieces
        // are dropped by split.
        String[] allTime = bean.getTime().split(",");

        // each row gets its own list of visit times
        List<String> listTime = new ArrayList<>(Arrays.asList(allTime));
        Log.i("VisitDetailRvAdapter", "listTime: "+listTime.toString());

        // A new nested adapter is set on every bind, so a recycled row never shows another
        // visitor's times.
        holder.cListView.setAdapter(new VisitDetailLvAdapter(listTime));
    }


    @Override
    public int getItemCount() {
        // Reads the live size of the shared list.
        return dataList.size();
    }

    /**
     * Looks each child view up once per inflated row, so binding reuses the cached references.
     */
    class VistDetHold extends RecyclerView.ViewHolder{

        private CCircleImageView civ_head;
        private TextView tv_name;
        private TextView tv_visitNum;
        private CustomListView cListView;
        private TextView tv_lookHis;
        private TextView tv_addClient;

        public VistDetHold(View itemView) {
            super(itemView);
            cListView = (CustomListView) itemView.findViewById(R.id.clv_visit);
            civ_head = (CCircleImageView) itemView.findViewById(R.id.civ_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_visitNum = (TextView) itemView.findViewById(R.id.tv_visitNum);
            tv_lookHis = (TextView) itemView.findViewById(R.id.tv_lookHist);
            tv_addClient = (TextView) itemView.findViewById(R.id.tv_addClient);
        }
    }

}
