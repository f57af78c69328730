// Stand-in for the Umeng share SDK (com.umeng.socialize): the share/login platforms the code names.
package com.umeng.socialize.bean;

/**
 * 分享、登录平台。
 */
public enum SHARE_MEDIA {
    WEIXIN, QQ, QZONE, SINA
}
