/*
 * Holds a page number and a page size as strings, set through the constructor and read or replaced
 * through plain getters and setters.
 */
package com.zalrefen;

public class ParamsBean {
    private String pageON;
    private String pageSize;

    public ParamsBean(String pageON, String pageSize) {
        this.pageON = pageON;
        this.pageSize = pageSize;
    }

    public String getPageON() {
        return pageON;
    }

    public void setPageON(String pageON) {
        this.pageON = pageON;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
