/*
 * Shows browse records for one openId and visit type, or an empty-state text when the server
 * returns none. The two parameters come from a JSON extra under Constants.RNKEY if present,
 * otherwise from the plain "WXOPENID" and "TYPE" extras. initPrenser() sends the request, and the
 * result returns through updataListView() or questFails(). Both of those hide the loading dialog
 * that initView() shows. dataList is shared with rvAdapter, so it is refilled in place and the
 * adapter is notified, never replaced.
 */
package com.zalrefen.view.activity.browse;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zalrefen.R;
import com.zalrefen.http.PresenterFactory;
import com.zalrefen.utils.Constants;
import com.zalrefen.view.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览数据
 */
public class BrowseDataActivity extends BaseActivity implements BrowseDataView {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.sm_relayout)
    SmartRefreshLayout smRelayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;


    private BrowseDataPresenter presenter;
    private BrowseRvAdapter rvAdapter;
    private List<BrowseDataBean.DataBean> dataList;

    /**
     * These defaults are always overwritten in initTitle(). If the plain extras are missing,
     * getStringExtra gives null here.
     */
    private String openId="";
    private String type="1";
    private BrowseRnBean rnBean;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_browse_data;
    }

    @Override
    protected void initTitle() {
        // The JSON path wins whenever the RNKEY extra exists. Getters are turned to text with +"",
        // so a null wxopenid becomes the string "null" rather than null.
        if (getIntent().getStringExtra(Constants.RNKEY) != null) {
            rnBean = new Gson().fromJson(getIntent().getStringExtra(Constants.RNKEY), BrowseRnBean.class);
            openId = rnBean.getWxopenid()+"";
            type = rnBean.getVisitType()+"";

            Log.i("BrowseDataActivity", "initTitle: "+rnBean.toString());
        } else {
            openId = getIntent().getStringExtra("WXOPENID");
            type = getIntent().getStringExtra("TYPE");
        }
        Log.i("BrowseDataActivity", "initTitle: "+openId);
        headTitle.setText("浏览数据");
    }

    @Override
    protected void initPrenser() {
        presenter = PresenterFactory.createPresenter(BrowseDataPresenter.class);
        presenter.setpContext(this);
        presenter.setView(this);
        // The request goes out only after setView(), because both result callbacks call into
        // browseDataView.
        presenter.getDataList(openId,type);
    }

    @Override
    protected void initView() {
        // Hidden again in updataListView() once a successful result arrives, or in questFails().
        showLoading("正在加载中...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the empty listeners below only matter if
        // either is switched on.
        smRelayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smRelayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smRelayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        smRelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initData() {
        // rvAdapter keeps this exact list instance, so later updates must mutate it rather than
        // assign a new list.
        dataList = new ArrayList<>();
        rvAdapter = new BrowseRvAdapter(this, dataList);
        recycleView.setAdapter(rvAdapter);
    }

    @Override
    public void updataListView(List<BrowseDataBean.DataBean> data) {
        // An empty result shows tv_empty and hides the whole refresh layout without clearing old
        // rows. A non-empty one replaces all rows. data must be non-null.
        if (data.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
            smRelayout.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            smRelayout.setVisibility(View.VISIBLE);
            dataList.clear();
            dataList.addAll(data);
            rvAdapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    @Override
    public void questFails() {
        hideLoading();
    }
}
