/*
 * Fetches one page of visitor data for a date and hands the result to a VisiterView. A response
 * with the expected status calls updataListView. Any other status, or a failed request, shows a
 * toast and calls questFails.
 */
package com.zalrefen.view.activity.visiter;

import com.google.gson.Gson;
import com.zalrefen.http.HttpConfig;
import com.zalrefen.http.HttpQuest;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.http.Presenter;
import com.zalrefen.utils.ToastUtils;

public class VisiterPresenter extends Presenter {

    /**
     * Must be set before a response to getDataList arrives, because both callbacks call it without
     * a null check.
     */
    private VisiterView visiterView;

    public void setVisiterView(VisiterView visiterView) {
        this.visiterView = visiterView;
    }

    /**
     * beginTime is passed through as given, for example the unpadded date text from the activity.
     */
    public void getDataList(int page, String beginTime) {
        HttpQuest.shareShop(getContext(), page, beginTime, new HttpUtils.HttpResultListener() {
            @Override
            public void questSuccess(String result) {
                VisiterBean visiterBean = new Gson().fromJson(result, VisiterBean.class);
                // Only a status equal to HttpConfig.STATUS counts as success. Otherwise the
                // server's message is shown.
                if (visiterBean.getStatus().equals(HttpConfig.STATUS)) {
                    visiterView.updataListView(visiterBean.getData());
                } else {
                    ToastUtils.showShortToast(visiterBean.getMessage());
                    visiterView.questFails();
                }
            }

            @Override
            public void questFails(String error) {
                // The transport error text is not shown; the fixed message from HttpConfig is
                // shown instead.
                ToastUtils.showShortToast(HttpConfig.ERROEMSG);
                visiterView.questFails();
            }
        });
    }
}
