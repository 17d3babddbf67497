/*
 * Shows a paged, pull-to-refresh list of notices. NoticeListPresenter fetches a page by number and
 * calls back either updataListView, which merges the page into listData and redraws the shared
 * adapter, or questFails, which rolls the page number back. Both callbacks stop the pull
 * animations and hide the loading indicator. Tapping a row opens that notice's detail screen by
 * its id.
 */
package com.zalrefen.view.activity.noticelist;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrefen.R;
import com.zalrefen.adapter.AllPowerfulAdapter;
import com.zalrefen.customview.DividerItemDecoration;
import com.zalrefen.http.PresenterFactory;
import com.zalrefen.utils.Navigator;
import com.zalrefen.view.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 公告通知
 */

public class NoticeListActivity extends BaseActivity implements NoticeListView{

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smart_refreLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private AllPowerfulAdapter adapter;
    private List<NoticeListBean.DataBean.ContentBean> listData;
    private NoticeListPresenter presenter;
    /**
     * Zero-based page number of the last request; a value of 0 is what makes updataListView
     * replace the list instead of appending to it.
     */
    private int page=0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initTitle() {
        headTitle.setText("公告通知");
    }

    @Override
    protected void initView() {
        // The loading indicator stays until a page reaches updataListView or questFails.
        showLoading();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down starts over from the first page, so the next response clears the
                // list.
                page=0;
                presenter.getData(page);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request. For example, with pages 0 and 1 loaded, this asks
                // for page 2; if that page fails, questFails takes page back to 1.
                page++;
                presenter.getData(page);
            }
        });
    }

    @Override
    public void initData() {
        listData = new ArrayList<>();
        // The adapter holds listData itself, so updataListView only has to change this list and
        // notify the adapter.
        adapter  = new AllPowerfulAdapter<NoticeListBean.DataBean.ContentBean>(R.layout.item_rv_noticelist,listData,new AllPowerfulAdapter.OnClickListener<NoticeListBean.DataBean.ContentBean>(){
            @Override
            public void setOnClick(BaseViewHolder baseViewHolder, NoticeListBean.DataBean.ContentBean contentBean, int position) {
                // Passes the notice id as a string to the detail screen.
                Navigator.getInstance().toNoticeDetail(NoticeListActivity.this,String.valueOf(contentBean.getId()));
            }
        }){
            @Override
            protected void convert(BaseViewHolder baseViewHolder, NoticeListBean.DataBean.ContentBean contentBean) {
                super.convert(baseViewHolder, contentBean);
                Log.i("NoticeListActivity", "Title: "+contentBean.getTitle());
                baseViewHolder.setText(R.id.tv_title,contentBean.getTitle());
                // Shows the first 11 characters of createTime; a value shorter than 11 characters
                // makes substring throw.
                baseViewHolder.setText(R.id.tv_time,contentBean.getCreateTime().substring(0,11));
                baseViewHolder.setText(R.id.tv_content, Html.fromHtml(contentBean.getContent()));
            }
        };
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initPrenser() {
        presenter = PresenterFactory.createPresenter(NoticeListPresenter.class);
        presenter.setpContext(this);
        presenter.setNoticeListView(this);
        presenter.getData(page);
    }

    @Override
    public void updataListView(NoticeListBean noticeListBean) {
        // Page 0 covers both the first load and a pull-down, so the old rows are dropped before
        // the new ones are added.
        if(page==0){
            listData.clear();
            smartLayout.finishRefresh();
        }else{
            smartLayout.finishLoadMore();
        }
        listData.addAll(noticeListBean.getData().getContent());
        adapter.notifyDataSetChanged();
        Log.i("NoticeListActivity", "listData: "+listData.size());

        // Checks the merged list, not just this page, so an empty later page keeps the rows
        // already shown.
        if(listData.size()==0){
            smartLayout.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }else{
            smartLayout.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

        }

        // A success response hides the indicator shown in initView here; questFails does otherwise.
        hideLoading();

    }

    @Override
    public void questFails() {
        // Page 0 is never decremented, so a failed refresh still asks for page 0 next time.
        if (page > 0) {
            page--;
        }
        // Both animations are finished because this callback does not know whether a refresh or a
        // load-more failed.
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        hideLoading();
    }
}
