package com.zalrefen.view.activity.myshare;

import java.util.List;

public interface MyShareView {
    /**
     * Receives one page of items. The implementation decides whether to replace the list or append
     * to it.
     */
    public void upListView(List<MyShareListBean.DataBean> data);

    /**
     * A page that failed or came back with another status: the loading indicator and the pull
     * animations stop, and a load-more that failed asks for the same page next time.
     */
    void questFails();
}
