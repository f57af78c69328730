// Stand-in for OkGo 3 (com.lzy.okgo): cache modes; the code only uses NO_CACHE.
package com.lzy.okgo.cache;

/**
 * 缓存模式：NO_CACHE 不读写缓存，每次直接请求网络。
 */
public enum CacheMode {
    /**
     * Only NO_CACHE here, unlike OkGo, which has more modes.
     */
    NO_CACHE
}
