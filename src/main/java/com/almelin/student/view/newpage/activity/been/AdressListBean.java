/*
 * Plain data object for one saved delivery address, carrying contact, address text and coordinates
 * with a getter and setter per field.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 收货地址列表的一项
 */
public class AdressListBean {
    /**
     * An int that is 0 when not set.
     */
    private int id;  // 地址 id
    private String lxrname;  // 联系人
    private String lxrphone;  // 联系电话
    private String specificAddress;  // 详细地址
    private String houseNumber;  // 门牌号
    /**
     * Coordinates are strings here, while the location picker returns doubles, so they must be
     * converted with Double.toString or parsed when moving between the two.
     */
    private String latitude;  // 纬度
    private String longitude;  // 经度

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLxrname() {
        return lxrname;
    }

    public void setLxrname(String lxrname) {
        this.lxrname = lxrname;
    }

    public String getLxrphone() {
        return lxrphone;
    }

    public void setLxrphone(String lxrphone) {
        this.lxrphone = lxrphone;
    }

    public String getSpecificAddress() {
        return specificAddress;
    }

    public void setSpecificAddress(String specificAddress) {
        this.specificAddress = specificAddress;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
