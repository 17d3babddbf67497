package com.zalrefen.view.activity.noticedetail;

import com.zalrefen.http.HttpConfig;
import com.zalrefen.http.HttpQuest;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.http.Presenter;
import com.zalrefen.http.adapter.GsonUtil;
import com.zalrefen.utils.ToastUtils;

public class NoticeDetailPresenter extends Presenter{

    private NoticeDetailView noticeDetailView;

    /**
     * Must be set before a getData response arrives, because questSuccess calls the view directly.
     */
    public void setNoticeDetailView(NoticeDetailView noticeDetailView) {
        this.noticeDetailView = noticeDetailView;
    }

    /**
     * Fetches one notice by id. The view is updated only when the status text contains "success".
     * Any other status leaves the screen unchanged; a failed request shows a toast.
     */
    void getData(String id){
        HttpQuest.httpNoticeDetail(getContext(), id, new HttpUtils.HttpResultListener() {
            @Override
            public void questSuccess(String result) {
                NoticeDetailBean noticeDetailBean = GsonUtil.gson().fromJson(result, NoticeDetailBean.class);
                if(noticeDetailBean.getStatus().contains("success")){
                    noticeDetailView.updataView(noticeDetailBean);
                }
            }

            @Override
            public void questFails(String result) {
                ToastUtils.showShortToast(HttpConfig.ERROEMSG);
            }
        });
    }
}
