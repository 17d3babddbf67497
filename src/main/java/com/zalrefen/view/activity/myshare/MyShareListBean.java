/*
 * Fields have getters only and follow the answer's JSON keys by name, including the spelling of
 * houseTypr; renaming a field would leave it empty.
 */
package com.zalrefen.view.activity.myshare;

import java.util.List;

/**
 * One page of shareHouse's answer: the houses the agent shared.
 */
public class MyShareListBean {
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
        /**
         * houseId is a string here, while NoticeListBean ids are int.
         */
        private String houseId;
        private String houseUrl;
        private String houseTypr;
        private String houseName;
        /**
         * Kept as text; nothing here parses it.
         */
        private String shareTime;
        /**
         * Both counts are primitive, so a missing key reads as 0.
         */
        private int shareCountOld;
        private int shareCountNew;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseUrl() {
            return houseUrl;
        }

        public String getHouseTypr() {
            return houseTypr;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getShareTime() {
            return shareTime;
        }

        public int getShareCountOld() {
            return shareCountOld;
        }

        public int getShareCountNew() {
            return shareCountNew;
        }
    }
}
