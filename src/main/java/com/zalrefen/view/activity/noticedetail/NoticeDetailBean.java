/*
 * Fields have getters only and match the answer's JSON keys by name.
 */
package com.zalrefen.view.activity.noticedetail;

/**
 * noticeDetail's answer: one notice, its createTime in epoch milliseconds.
 */
public class NoticeDetailBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * A long because millisecond timestamps are near 10^12, far past int's 2,147,483,647;
         * NoticeListBean keeps its createTime as text instead.
         */
        private long createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
