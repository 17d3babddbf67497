package com.zalrefen.view.activity.myshare;

import android.util.Log;

import com.google.gson.Gson;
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
     * status shows the server message as a toast.
     */
    public void getDataList(int page){
        HttpQuest.httpShareHouseList(getContext(), page, new HttpUtils.HttpResultListener() {
            @Override
            public void questSuccess(String result) {
                Log.i("MyShareActivity", "questSuccess: "+result);
                MyShareListBean listBean = new Gson().fromJson(result, MyShareListBean.class);
                if (listBean.getStatus().equals("200")) {
                    List<MyShareListBean.DataBean> data = listBean.getData();
                    myShareView.upListView(data);
                } else {
                    ToastUtils.showShortToast(listBean.getMessage());
                }
            }

            @Override
            public void questFails(String result) {
                // Failures are only logged, and the view gets no callback.
                Log.i("MyShareActivity", "questFails: "+result);
            }
        });
    }
}
