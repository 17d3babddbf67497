package com.zalrefen.view.activity.browse;

import java.util.List;

/**
 * The presenter uses this callback to deliver a successful result list, or to say that none came.
 */
public interface BrowseDataView {
    void updataListView(List<BrowseDataBean.DataBean> browseDataBean1);

    void questFails();
}
