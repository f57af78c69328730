// Stand-in for the Umeng share SDK (com.umeng.socialize): the activity WeChat calls back into.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信回调入口。本构建没有接入分享平台，回调无处转交，收到后直接关闭。
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
