package com.zalrefen.view.activity.noticelist;

/**
 * Receives each successfully loaded page. The implementor uses its own page counter to decide
 * between replacing and appending.
 */
public interface NoticeListView{

    void updataListView(NoticeListBean noticeListBean);

    /**
     * A page that failed or came back with another status: the loading indicator and the pull
     * animations stop, and a load-more that failed asks for the same page next time.
     */
    void questFails();
}
