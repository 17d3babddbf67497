/*
 * Draws each visitor row as a point on a vertical timeline: connector lines above and below a
 * circle, a round avatar loaded by URL, a name, a time text, the house being viewed and a
 * description. The row's place in the list decides which connectors and which circle image appear.
 */
package com.zalrefen.view.activity.visiter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrefen.R;
import com.zalrefen.adapter.BaseCommAdapter;
import com.zalrefen.adapter.ViewHolder;
import com.zalrefen.customview.CCircleImageView;
import com.zalrefen.utils.GlideUtil;

import java.util.List;

public class VisiterLvAdapter extends BaseCommAdapter<VisiterBean.DataBean.ArrayListBean> {
    public VisiterLvAdapter(List<VisiterBean.DataBean.ArrayListBean> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        VisiterBean.DataBean.ArrayListBean bean = getItem(position);

        View view_up = holder.getItemView(R.id.view_up);
        ImageView iv_circle = (ImageView) holder.getItemView(R.id.iv_circle);
        View view_down = holder.getItemView(R.id.view_down);

        // Rows are recycled, so both branches set the visibility and the image. The first row has
        // no line above and a green circle, while all other rows get a gray one.
        if(position==0){
            view_up.setVisibility(View.INVISIBLE);
            iv_circle.setImageResource(R.mipmap.circle_green);
        }else{
            view_up.setVisibility(View.VISIBLE);
            iv_circle.setImageResource(R.mipmap.circle_gray);
        }

        // The last row hides the line below. With a single row, both lines are hidden and the
        // circle is green.
        if(position==getCount()-1){
            view_down.setVisibility(View.INVISIBLE);
        }else{
            view_down.setVisibility(View.VISIBLE);
        }
        CCircleImageView civ_head = (CCircleImageView) holder.getItemView(R.id.civ_head);
        GlideUtil.loadImag(context,bean.getWeuxinpic(),civ_head);

        TextView tv_name = (TextView) holder.getItemView(R.id.tv_name);
        tv_name.setText(bean.getWeixinuser());

        TextView tv_date = (TextView) holder.getItemView(R.id.tv_date);
        tv_date.setText(bean.getCreateTimestr());

        TextView tv_xiaoqu = (TextView) holder.getItemView(R.id.tv_xiaoqu);
        // An empty or null house name falls back to fixed text. Otherwise the name is appended to
        // the prefix.
        if(TextUtils.isEmpty(bean.getHouseName())){
            tv_xiaoqu.setText("正在浏览您的微店");
        }else{
            tv_xiaoqu.setText("正在浏览"+bean.getHouseName());
        }

        TextView tvDes = (TextView) holder.getItemView(R.id.tv_des);
        tvDes.setText(bean.getContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_visiter;
    }

}
