package com.zalrefen.view.activity.noticelist;

import com.zalrefen.http.HttpConfig;
import com.zalrefen.http.HttpQuest;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.http.Presenter;
import com.zalrefen.http.adapter.GsonUtil;
import com.zalrefen.utils.ToastUtils;

public class NoticeListPresenter extends Presenter {
    private NoticeListView noticeListView;

    /**
     * Must be set before getData, since questSuccess calls this view.
     */
    void setNoticeListView(NoticeListView noticeListView) {
        this.noticeListView = noticeListView;
    }
    /**
     * Requests one page of notices. The view gets the page of a response whose status contains
     * "success"; other statuses and failed requests (with a toast) leave the list as it was and
     * reach the view's questFails.
     */
    void getData(int page){

        HttpQuest.httpNoticeList(getContext(), page, new HttpUtils.HttpResultListener() {
            @Override
            public void questSuccess(String result) {
                NoticeListBean noticeListBean = GsonUtil.gson().fromJson(result, NoticeListBean.class);
                if(noticeListBean.getStatus().contains("success")){
                    noticeListView.updataListView(noticeListBean);
                } else {
                    noticeListView.questFails();
                }
            }

            @Override
            public void questFails(String result) {
                ToastUtils.showShortToast(HttpConfig.ERROEMSG);
                noticeListView.questFails();
            }
        });
    }

}
