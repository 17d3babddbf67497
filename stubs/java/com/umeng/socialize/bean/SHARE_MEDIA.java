/*
 * Stand-in for Umeng share (com.umeng.socialize), which no registry here serves: the platforms,
 * each with its name on the share panel and the package of its app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    SINA("新浪微博", "com.sina.weibo"),
    QQ("QQ", "com.tencent.mobileqq");

    private final String label;
    private final String appPackage;

    SHARE_MEDIA(String label, String appPackage) {
        this.label = label;
        this.appPackage = appPackage;
    }

    public String getLabel() {
        return label;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
