/*
 * Holds one coupon entry as four string fields with plain getters and setters.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 领券中心的一张优惠券；useStatus 为使用状态，couponEncodeId 为领取时提交的 id
 */
public class CoponBeen {
    private String name;  // 名称
    private String price;  // 金额
    /**
     * Stored as text rather than a number or enum, so callers compare it as a string; this class
     * gives its values no meaning.
     */
    private String useStatus;  // 使用状态
    /**
     * Kept apart from the display fields; nothing here derives it from name or price.
     */
    private String couponEncodeId;  // 领取时用的优惠券 id

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getCouponEncodeId() {
        return couponEncodeId;
    }

    public void setCouponEncodeId(String couponEncodeId) {
        this.couponEncodeId = couponEncodeId;
    }
}
