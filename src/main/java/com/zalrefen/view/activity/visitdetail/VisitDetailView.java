package com.zalrefen.view.activity.visitdetail;

import java.util.List;

public interface VisitDetailView {

    /**
     * Receives one page of visitors. The implementor uses its page counter to decide between
     * replacing and appending.
     */
    void updataView(List<VisitDetailBean.DataBean> data);


}
