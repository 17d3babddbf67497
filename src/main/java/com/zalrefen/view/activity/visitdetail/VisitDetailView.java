package com.zalrefen.view.activity.visitdetail;

import java.util.List;

public interface VisitDetailView {

    /**
     * Receives one page of visitors. The implementor uses its page counter to decide between
     * replacing and appending.
     */
    void updataView(List<VisitDetailBean.DataBean> data);

    /**
     * A page that failed or came back with another status: the loading indicator and the pull
     * animations stop, and a load-more that failed asks for the same page next time.
     */
    void questFails();


}
