package com.zalrefen.view.activity.visiter;

public interface VisiterView{
    /**
     * Called only with the data part of a response whose status is "200".
     */
    void updataListView(VisiterBean.DataBean result);

    /**
     * Called when the day's data failed or came back with another status.
     */
    void questFails();
}
