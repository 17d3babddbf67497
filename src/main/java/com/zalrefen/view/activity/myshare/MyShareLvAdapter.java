package com.zalrefen.view.activity.myshare;

/**
 * Not used yet: MyShareRvAdapter only declares a field of this type.
 */
public class MyShareLvAdapter {
}
