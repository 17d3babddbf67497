package com.zalrefen.view.activity.visitdetail;

/**
 * The RN_PARAMKEY JSON that JS opens the visit detail with.
 */
public class VisitDetailRnBean {
    private String houseId;
    private String visitType;

    public String getHouseId() {
        return houseId;
    }

    public String getVisitType() {
        return visitType;
    }
}
