/*
 * Fields have getters only and follow the answer's JSON keys by name, spelling included: rentHouse
 * has no Count suffix, and weixinuser, weuxinpic and createTimestr keep their own forms. The
 * counts sit in data next to arrayList, which holds the day's visits.
 */
package com.zalrefen.view.activity.visiter;

import java.util.List;

/**
 * shareShop's answer: one day's visit counts by kind and its visits.
 */
public class VisiterBean {
    private String status;
    private String message;
    /**
     * Null when the answer has no data key.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All four counts are primitive, so a missing key reads as 0.
         */
        private int weiDianCount;
        private int newHouseCount;
        private int secondHouseCount;
        private int rentHouse;
        /**
         * Null, not empty, when the key is missing.
         */
        private List<ArrayListBean> arrayList;

        public int getWeiDianCount() {
            return weiDianCount;
        }

        public int getNewHouseCount() {
            return newHouseCount;
        }

        public int getSecondHouseCount() {
            return secondHouseCount;
        }

        public int getRentHouse() {
            return rentHouse;
        }

        public List<ArrayListBean> getArrayList() {
            return arrayList;
        }

        public static class ArrayListBean {
            /**
             * Matches the key of the same name in VisitDetailBean.DataBean.
             */
            private String weiXinUserOpenId;
            private String weixinuser;
            private String weuxinpic;
            /**
             * Kept as the server's text; nothing here parses it.
             */
            private String createTimestr;
            private String houseName;
            private String content;

            public String getWeiXinUserOpenId() {
                return weiXinUserOpenId;
            }

            public String getWeixinuser() {
                return weixinuser;
            }

            public String getWeuxinpic() {
                return weuxinpic;
            }

            public String getCreateTimestr() {
                return createTimestr;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
