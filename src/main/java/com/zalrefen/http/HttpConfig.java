package com.zalrefen.http;

/**
 * Endpoints are package-private, so only classes in this package build requests with them.
 */
public class HttpConfig {
    /**
     * The backend's address: the system property "zalrefen.server" where it is set, else the live
     * server.
     */
    private static final String MyServer = System.getProperty("zalrefen.server", "https://mobile.backend.example");

    /**
     * Public, unlike the rest, so code outside this package can compare against it or show it.
     */
    public static final String STATUS = "200";
    public static final String ERROEMSG = "后台服务器请求失败";

    static final String noticeList=MyServer+"/miss-anzhu-tutor/notice/getListNotic";//公告列表
    static final String noticeDetail=MyServer+"/miss-anzhu-tutor/notice/findNotice";//公告详情


    static final String shareHouse = MyServer+"/miss-anzhu-secdhouse-resource/weixin/shareHouse";
    static final String shareHouselog =MyServer+"/miss-anzhu-secdhouse-resource/weixin/visitorlog";
    static final String shareHousehistory =MyServer+"/miss-anzhu-secdhouse-resource/weixin/shareHousehistory";
    static final String updataApk =MyServer+"/miss-anzhu-operation/hehuduan/jianchagengxin";
    static final String shareShop =MyServer+"/miss-anzhu-secdhouse-resource/weixin/shareShop";//店铺列表


}
