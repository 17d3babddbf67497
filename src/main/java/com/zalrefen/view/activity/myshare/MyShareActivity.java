/*
 * Lists the houses the user has shared, one page at a time, with pull-to-refresh and load-more.
 * The presenter fetches a page by number and calls back upListView or questFails. The activity
 * keeps the page counter and the list that the adapter renders. A refresh resets the page to 0, a
 * load-more increments it, and a failed load-more rolls it back.
 */
package com.zalrefen.view.activity.myshare;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrefen.R;
import com.zalrefen.customview.DividerItemDecoration;
import com.zalrefen.http.PresenterFactory;
import com.zalrefen.view.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends BaseActivity implements MyShareView {


    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_share;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MyShareRvAdapter rvAdapter;
    private List<MyShareListBean.DataBean> dataList;
    /**
     * Zero-based index of the page last requested; 0 means the next result replaces the list
     * instead of extending it.
     */
    private int page = 0;
    private MySharePresenter presenter;
    //没有共享任何房源
    @BindView(R.id.tv_empty)TextView tv_empty;

    @Override
    protected void initTitle() {
        headTitle.setText("我的分享");
    }

    @Override
    protected void initPrenser() {
        presenter = PresenterFactory.createPresenter(MySharePresenter.class);
        presenter.setMyShareView(this);
        presenter.setpContext(this);
        // Requests the first page; its callback writes into dataList and rvAdapter, so both must
        // exist by the time the result arrives.
        presenter.getDataList(page);
    }

    @Override
    protected void initView() {
        showLoading("正在加载中...");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                presenter.getDataList(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getDataList(page);
            }
        });
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();
        rvAdapter = new MyShareRvAdapter(this, dataList);
        recycleView.setAdapter(rvAdapter);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

    }

    @Override
    public void upListView(List<MyShareListBean.DataBean> data) {
        // Page 0 comes from the first load or a refresh, so the old rows are dropped and the
        // refresh animation is ended; later pages are only appended.
        if (page == 0) {
            dataList.clear();
            refreshLayout.finishRefresh();
        }
        dataList.addAll(data);
        rvAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        // If the list is empty, for example when a refresh returns no rows, the empty message
        // takes the place of the whole refresh layout.
        if (dataList.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        hideLoading();
    }

    @Override
    public void questFails() {
        // Undoes the increment from onLoadMore so a retry asks for the same page: if loading page
        // 3 fails, page goes back to 2. Page 0 stays 0.
        if (page > 0) {
            page--;
        }
        // Both animations are stopped because the failed request may have come from either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }
}
