/*
 * Fields have getters only and follow the answer's JSON keys by name, including the differing case
 * of weiXinUserOpenId and weixinUserName.
 */
package com.zalrefen.view.activity.visitdetail;

import java.util.List;

/**
 * One page of visitorlog's answer: a house's visitors, each with the comma-joined times of their visits.
 */
public class VisitDetailBean {
    private String status;
    private String message;
    /**
     * Null when the answer has no data key.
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
        private String weiXinUserOpenId;
        private String weixinUserName;
        private String weixinUserPicUrl;
        /**
         * Primitive, so a missing key reads as 0.
         */
        private int count;
        /**
         * One string for all visits; splitting it on commas is left to the reader.
         */
        private String time;

        public String getWeiXinUserOpenId() {
            return weiXinUserOpenId;
        }

        public String getWeixinUserName() {
            return weixinUserName;
        }

        public String getWeixinUserPicUrl() {
            return weixinUserPicUrl;
        }

        public int getCount() {
            return count;
        }

        public String getTime() {
            return time;
        }
    }
}
