/*
 * Stand-in for Umeng share (com.umeng.socialize): the app keys of each platform.
 */
package com.umeng.socialize;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String> KEYS = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * The appSecret is ignored in this stub, unlike the library, which keeps it with the id.
     */
    public static void setWeixin(String appId, String appSecret) {
        KEYS.put(SHARE_MEDIA.WEIXIN, appId);
        KEYS.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        KEYS.put(SHARE_MEDIA.SINA, appKey);
    }

    static boolean isConfigured(SHARE_MEDIA media) {
        return !TextUtils.isEmpty(KEYS.get(media));
    }
}
