// Stand-in for the renamed JiaoZi player copy (cn.jzvd_new): cn.jzvd.JZUserAction 6.4.1 under this package.
package cn.jzvd_new;

/**
 * 用户操作事件，即 cn.jzvd.JZUserAction（事件编号常量和 onEvent）。
 */
public interface JZUserAction extends cn.jzvd.JZUserAction {
}
