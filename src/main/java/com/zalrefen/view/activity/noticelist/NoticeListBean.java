/*
 * Items sit two levels down, at getData().getContent(); either level is null when its key is
 * missing.
 */
package com.zalrefen.view.activity.noticelist;

import java.util.List;

/**
 * One page of noticeList's answer.
 */
public class NoticeListBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            /**
             * A numeric id, unlike text ids in other answers such as MyShareListBean's houseId.
             */
            private int id;
            private String title;
            /**
             * Text here, while NoticeDetailBean's createTime is a long of milliseconds.
             */
            private String createTime;
            private String content;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
