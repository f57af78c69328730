/*
 * Holds the cart and order-confirmation fees qsf, psf and dbf as plain Strings, each with a getter
 * and setter. Nothing here parses or totals them, so callers must convert them before any
 * calculation.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 *  购物车，确认下单界面的实体类
 */
public class PeiSongBeen {
    private String qsf;//起送费
    private String psf;//配送费
    private String dbf;//打包费


    public String getDbf() {
        return dbf;
    }

    public void setDbf(String dbf) {
        this.dbf = dbf;
    }

    public String getQsf() {
        return qsf;
    }

    public void setQsf(String qsf) {
        this.qsf = qsf;
    }

    public String getPsf() {
        return psf;
    }

    public void setPsf(String psf) {
        this.psf = psf;
    }
}
