/*
 * Stand-in for Umeng share (com.umeng.socialize): the SDK's switches.
 */
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
