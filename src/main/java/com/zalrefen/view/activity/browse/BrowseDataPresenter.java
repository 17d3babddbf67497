/*
 * Requests share history for an openId and type, and reports the outcome to a BrowseDataView.
 * setView() must come before getDataList(), since both callbacks use browseDataView. A response
 * body is parsed with Gson. A matching status passes its data list to the view, while any other
 * status or a transport failure shows a toast and calls questFails().
 */
package com.zalrefen.view.activity.browse;

import android.util.Log;

import com.google.gson.Gson;
import com.zalrefen.http.HttpConfig;
import com.zalrefen.http.HttpQuest;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.http.Presenter;
import com.zalrefen.utils.ToastUtils;

public class BrowseDataPresenter extends Presenter {

    private BrowseDataView browseDataView;

    public void setView(BrowseDataView browseDataView) {
        this.browseDataView = browseDataView;
    }

    public void getDataList(String openId,String type) {
        HttpQuest.shareHistory(getContext(), openId, type, new HttpUtils.HttpResultListener() {
            @Override
            public void questSuccess(String result) {
                Log.i("BrowseDataPresenter", "questSuccess: " + result);
                // The whole response body is mapped onto BrowseDataBean, and getStatus() must be
                // non-null for the equals call below.
                BrowseDataBean browseDataBean = new Gson().fromJson(result, BrowseDataBean.class);
                // Status is compared as the string "200". Any other value shows the server message
                // as a toast, and the list is left unchanged; the view stops loading either way.
                if (browseDataBean.getStatus().equals(HttpConfig.STATUS)) {
                    browseDataView.updataListView(browseDataBean.getData());
                } else {
                    ToastUtils.showShortToast(browseDataBean.getMessage());
                    browseDataView.questFails();
                }
            }

            @Override
            public void questFails(String result) {
                Log.i("BrowseDataPresenter", "questFails: " + result);
                // The toast always uses the fixed HttpConfig.ERROEMSG text, and result is only
                // logged.
                ToastUtils.showShortToast(HttpConfig.ERROEMSG);
                browseDataView.questFails();
            }
        });
    }
}
