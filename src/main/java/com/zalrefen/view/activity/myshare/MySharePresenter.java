package com.zalrefen.view.activity.myshare;

import android.util.Log;

import com.google.gson.Gson;
import com.zalrefen.http.HttpConfig;
import com.zalrefen.http.HttpQuest;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.http.Presenter;
import com.zalrefen.utils.ToastUtils;

import java.util.List;

public class MySharePresenter extends Presenter {
    private  MyShareView myShareView;

    public void setMyShareView(MyShareView myShareView) {
        this.myShareView = myShareView;
    }

    /**
     * Fetches one page of shared houses. On status "200" the page goes to the view; any other
     * status shows the server message as a toast, and a failed request a fixed one, and the view
     * hears of both.
     */
    public void getDataList(int page){
        HttpQuest.httpShareHouseList(getContext(), page, new HttpUtils.HttpResultListener() {
            @Override
            public void questSuccess(String result) {
                Log.i("MyShareActivity", "questSuccess: "+result);
                MyShareListBean listBean = new Gson().fromJson(result, MyShareListBean.class);
                if (listBean.getStatus().equals(HttpConfig.STATUS)) {
                    List<MyShareListBean.DataBean> data = listBean.getData();
                    myShareView.upListView(data);
                } else {
                    ToastUtils.showShortToast(listBean.getMessage());
                    myShareView.questFails();
                }
            }

            @Override
            public void questFails(String result) {
                Log.i("MyShareActivity", "questFails: "+result);
                ToastUtils.showShortToast(HttpConfig.ERROEMSG);
                myShareView.questFails();
            }
        });
    }
}
