/*
 * Holds one region entry as a numeric id and a name, with plain getters and setters; an id that
 * was never set reads as 0.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 省/市/区/镇的一项
 */
public class CityBeen {
    private int areaid;  // 区域 id
    private String areaname;  // 区域名称

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
}
