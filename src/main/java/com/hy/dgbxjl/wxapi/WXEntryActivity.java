package com.hy.dgbxjl.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

/**
 * 设置微信授权接入activity
 */
public class WXEntryActivity extends QGWXEntryActivity {
}
