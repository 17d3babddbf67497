package com.zalrefen.view.activity.visitdetail;

import android.util.Log;

import com.google.gson.Gson;
import com.zalrefen.http.HttpConfig;
import com.zalrefen.http.HttpQuest;
import com.zalrefen.http.HttpUtils;
import com.zalrefen.http.Presenter;
import com.zalrefen.utils.ToastUtils;

public class VisitDetailPresenter extends Presenter {

    private VisitDetailView visitDetailView;

    public void setView(VisitDetailView visitDetailView) {
        this.visitDetailView = visitDetailView;
    }

    /**
     * Fetches one page of visit logs for a house and visit type. The status must equal "200"
     * exactly. Otherwise the server message is shown as a short toast, or a fixed one when the
     * request fails, and the view hears of the failure.
     */
    public void getDataList(int page,String houseId,String type){
        HttpQuest.httpShareHouselog(getContext(), page, houseId, type, new HttpUtils.HttpResultListener() {
            @Override
            public void questSuccess(String result) {
                Log.i("VisitDetailPresenter", "getDataList: "+result);

                // Parsed with a fresh Gson instance rather than GsonUtil.
                VisitDetailBean bean = new Gson().fromJson(result,VisitDetailBean.class);
                if(bean.getStatus().equals(HttpConfig.STATUS)){

                    visitDetailView.updataView(bean.getData());
                }else{
                    ToastUtils.showShortToast(bean.getMessage());
                    visitDetailView.questFails();
                }
            }

            @Override
            public void questFails(String result) {
                ToastUtils.showShortToast(HttpConfig.ERROEMSG);
                visitDetailView.questFails();
            }
        });
    }


}
