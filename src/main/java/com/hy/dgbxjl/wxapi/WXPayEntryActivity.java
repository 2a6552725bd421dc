package com.hy.dgbxjl.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

/**
 * 设置微信支付接入activity
 */
public class WXPayEntryActivity extends QGWXEntryActivity {

}
