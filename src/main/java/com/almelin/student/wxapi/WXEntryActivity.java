/*
 * Receives WeChat callbacks, handled entirely by the inherited Umeng callback activity.
 */
package com.almelin.student.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
