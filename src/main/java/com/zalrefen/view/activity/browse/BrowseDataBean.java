/*
 * Fields have getters only and match the answer's JSON keys by name; data holds one entry per
 * house.
 */
package com.zalrefen.view.activity.browse;

import java.util.List;

/**
 * shareHousehistory's answer: one visitor's visits, grouped per house.
 */
public class BrowseDataBean {
    private String status;
    private String message;
    /**
     * Null when the answer carries no data key.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String houseName;
        /**
         * Primitive, so a missing key reads as 0.
         */
        private int count;
        /**
         * Kept as the server's text; nothing here parses it.
         */
        private String time;

        public String getContent() {
            return content;
        }

        public String getHouseName() {
            return houseName;
        }

        public int getCount() {
            return count;
        }

        public String getTime() {
            return time;
        }
    }
}
