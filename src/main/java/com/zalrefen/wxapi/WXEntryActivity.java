/*
 * An empty subclass that takes all its behavior from Umeng's WeChat callback activity.
 */
package com.zalrefen.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
