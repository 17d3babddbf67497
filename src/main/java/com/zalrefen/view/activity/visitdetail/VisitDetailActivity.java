/*
 * Lists the visitors of one house, page by page, with pull-to-refresh and load-more. The house id
 * and visit type come either from a JSON extra under Constants.RNKEY or from a plain "houseId"
 * extra, and they are sent with every page request. VisitDetailPresenter calls back updataView on
 * success or questFails otherwise, and both callbacks hide the loading indicator. Rows are drawn
 * by VisitDetailRvAdapter over listData, which the activity changes in place.
 */
package com.zalrefen.view.activity.visitdetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zalrefen.R;
import com.zalrefen.customview.DividerItemDecoration;
import com.zalrefen.http.PresenterFactory;
import com.zalrefen.utils.Constants;
import com.zalrefen.view.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 访客详情
 */

public class VisitDetailActivity extends BaseActivity implements VisitDetailView {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private VisitDetailRvAdapter rvAdapter;
    private List<VisitDetailBean.DataBean> listData;
    private VisitDetailPresenter presenter;
    /**
     * Zero-based page of the last request; updataView replaces the list when it is 0 and appends
     * otherwise.
     */
    private int page = 0;
    private String houseId="";
    /**
     * Keeps "1" unless the RNKEY extra supplies a visit type.
     */
    private String type ="1";

    private VisitDetailRnBean rnBean;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_visit_detail;
    }

    @Override
    protected void initTitle() {

        headTitle.setText("访客详情");
        // With the JSON extra, both houseId and type come from the parsed bean; without it only
        // houseId is read, it becomes null if "houseId" is absent, and type stays "1".
        if(getIntent().getStringExtra(Constants.RNKEY)!=null){

            rnBean = new Gson().fromJson(getIntent().getStringExtra(Constants.RNKEY), VisitDetailRnBean.class);


            Log.i("VisitDetailActivity", "initTitle: "+rnBean.toString());
            houseId =String.valueOf(rnBean.getHouseId());
            type =String.valueOf(rnBean.getVisitType());
        }else{
            houseId = getIntent().getStringExtra("houseId");
            Log.i("VisitDetailActivity", "initTitle: "+houseId);
        }
    }

    @Override
    protected void initPrenser() {
        presenter = PresenterFactory.createPresenter(VisitDetailPresenter.class);
        presenter.setView(this);
        presenter.setpContext(this);
        // Sends the houseId and type set in initTitle, so initTitle must have run first.
        presenter.getDataList(page,houseId,type);
    }

    @Override
    protected void initView() {
        // Hidden in updataView, which runs after a status "200" response, or in questFails.
        showLoading("正在加载中...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//刷新头
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));//刷新脚
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts at page 0, so the response replaces the whole list.
                page = 0;
                presenter.getDataList(page,houseId,type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request. For example, after pages 0 and 1, the next call
                // asks for page 2; questFails steps back if that page fails.
                page++;
                presenter.getDataList(page,houseId,type);
            }
        });


    }

    @Override
    public void initData() {
        listData = new ArrayList<>();
        // The adapter takes the value type has at this moment and forwards it when "look history"
        // is tapped.
        rvAdapter = new VisitDetailRvAdapter(this, listData,type);
        recycleView.setAdapter(rvAdapter);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL));

    }


    @Override
    public void updataView(List<VisitDetailBean.DataBean> data) {
        // Only the first page decides between the empty text and the list; an empty later page
        // changes nothing visible.
        if(page==0){
            if(data.size()==0){
                tv_empty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }else{
                tv_empty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            // Cleared and refilled in place, because the adapter holds this same list object.
            listData.clear();
            listData.addAll(data);
            rvAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        }else{
            listData.addAll(data);
            rvAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        }
        hideLoading();
    }

    @Override
    public void questFails() {
        // Rolls back the increment made in onLoadMore. For example, if page 2 fails, page returns
        // to 1 and the next load-more asks for 2 again.
        if (page > 0) {
            page--;
        }
        // Both animations are finished, since a refresh and a load-more failure both arrive here.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }
}
