package com.zalrefen.view.activity.browse;

/**
 * The RN_PARAMKEY JSON that JS opens the browse history with.
 */
public class BrowseRnBean {
    private String wxopenid;
    private String visitType;

    public String getWxopenid() {
        return wxopenid;
    }

    public String getVisitType() {
        return visitType;
    }
}
