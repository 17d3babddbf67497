/*
 * Shows one notice: the id from the launching intent goes to NoticeDetailPresenter, which fetches
 * the notice and calls updataView back. The activity is both the presenter's context and its view,
 * so the bound TextViews must exist before a response arrives.
 */
package com.zalrefen.view.activity.noticedetail;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrefen.R;
import com.zalrefen.http.PresenterFactory;
import com.zalrefen.utils.MImageGetter;
import com.zalrefen.utils.TimeUtils;
import com.zalrefen.view.activity.BaseActivity;

/**
 * desc  : 详情页
 */
public class NoticeDetailActivity extends BaseActivity implements NoticeDetailView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String id="";
    private NoticeDetailPresenter presenter;

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Becomes null when the intent carries no "ID" extra, replacing the empty default.
        id = getIntent().getStringExtra("ID");
    }

    @Override
    protected void initPrenser() {
        presenter = PresenterFactory.createPresenter(NoticeDetailPresenter.class);
        presenter.setpContext(this);
        presenter.setNoticeDetailView(this);
        // Sends the id read in initData, so initData must have run first.
        presenter.getData(id);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initTitle() {
        headTitle.setText("通知公告");
    }


    @Override
    public void updataView(NoticeDetailBean noticeDetailBean) {
        tvTitle.setText(Html.fromHtml(noticeDetailBean.getData().getTitle()));
        tvTime.setText(TimeUtils.getDateOnFormat(String.valueOf(noticeDetailBean.getData().getCreateTime()), TimeUtils.FMT_TOW));
        // Only the body is rendered with an image getter built over tvContent; the title's HTML is
        // rendered without one.
        tvContent.setText(Html.fromHtml(noticeDetailBean.getData().getContent(),new MImageGetter(tvContent,getApplicationContext()),null));
    }
}
