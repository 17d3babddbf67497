/*
 * Holds a page number and page size as strings, set only at construction.
 */
package com.zalrefen.bean;

public class ParamsBean {
    private String pageON;
    private String pageSize;

    public ParamsBean(String pageON, String pageSize) {
        this.pageON = pageON;
        this.pageSize = pageSize;
    }
}
