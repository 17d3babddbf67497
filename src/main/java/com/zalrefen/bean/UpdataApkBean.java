/*
 * Fields have getters only and take their values from the JSON keys of the same names.
 */
package com.zalrefen.bean;

/**
 * updataApk's answer: the newest version of the app.
 */
public class UpdataApkBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        /**
         * A numeric version next to versionNumber's text; a missing key leaves 0.
         */
        private int versionId;
        private String versionNumber;
        private String description;
        /**
         * A missing key leaves false.
         */
        private boolean updateTimer;

        public String getUrl() {
            return url;
        }

        public int getVersionId() {
            return versionId;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getDescription() {
            return description;
        }

        public boolean isUpdateTimer() {
            return updateTimer;
        }
    }
}
