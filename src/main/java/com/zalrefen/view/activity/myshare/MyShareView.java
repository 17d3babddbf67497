package com.zalrefen.view.activity.myshare;

import java.util.List;

public interface MyShareView {
    /**
     * Receives one page of items. The implementation decides whether to replace the list or append
     * to it.
     */
    public void upListView(List<MyShareListBean.DataBean> data);
}
