package com.zalrefen.view.activity.noticelist;

import com.zalrefen.http.HttpQuest;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.http.Presenter;
import com.zalrefen.http.adapter.GsonUtil;

public class NoticeListPresenter extends Presenter {
    private NoticeListView noticeListView;

    /**
     * Must be set before getData, since questSuccess calls this view.
     */
    void setNoticeListView(NoticeListView noticeListView) {
        this.noticeListView = noticeListView;
    }
    /**
     * Requests one page of notices. The view hears only of responses whose status contains
     * "success", so other statuses and failed requests leave the list as it was.
     */
    void getData(int page){

        HttpQuest.httpNoticeList(getContext(), page, new HttpUtils.HttpResultListener() {
            @Override
            public void questSuccess(String result) {
                NoticeListBean noticeListBean = GsonUtil.gson().fromJson(result, NoticeListBean.class);
                if(noticeListBean.getStatus().contains("success")){
                    noticeListView.updataListView(noticeListBean);
                }
            }

            @Override
            public void questFails(String result) {

            }
        });
    }

}
