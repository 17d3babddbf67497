/*
 * Lets the detail presenter hand a parsed notice to its screen.
 */
package com.zalrefen.view.activity.noticedetail;

public interface NoticeDetailView {

    void updataView(NoticeDetailBean noticeDetailBean);

}
