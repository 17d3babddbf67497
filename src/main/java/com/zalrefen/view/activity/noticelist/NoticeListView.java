package com.zalrefen.view.activity.noticelist;

/**
 * Receives each successfully loaded page. The implementor uses its own page counter to decide
 * between replacing and appending.
 */
public interface NoticeListView{

    void updataListView(NoticeListBean noticeListBean);
}
