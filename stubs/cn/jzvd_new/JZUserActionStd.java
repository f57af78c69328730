// Stand-in for the renamed JiaoZi player copy (cn.jzvd_new): cn.jzvd.JZUserActionStd 6.4.1 under this package.
package cn.jzvd_new;

/**
 * 标准播放器的用户操作事件，即 cn.jzvd.JZUserActionStd，可交给 setJzUserAction。
 */
public interface JZUserActionStd extends cn.jzvd.JZUserActionStd {
}
