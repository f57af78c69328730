/*
 * Holds one shop order: its id and trade number, price, count, payment, status and shipping
 * details, plus the GoodsOrderBeen lines it contains. Every field has a plain getter and setter
 * with no checks or conversion, so values are stored exactly as set, and unset fields stay null or
 * zero.
 */
package com.almelin.student.view.newpage.activity.been;

import java.util.List;

/**
 *  商城订单
 */
public class OrderdataBeen {
    private int id;//订单ID
    private String out_trade_no;//订单号
    /**
     * The price is a String, so no number formatting or arithmetic happens here; callers must
     * parse it if they need a value.
     */
    private String order_price;
    private int buy_count; // 购买数量
    /**
     * Only the numeric code is stored here, and pay_type_text holds a separate string; nothing in
     * this class keeps the two in step.
     */
    private int pay_type; // 支付方式
    /**
     * Times are kept as plain strings, with no date parsing or validation.
     */
    private String complete_time; //订单完成时间
    private String cancel_time; //订单取消时间
    /**
     * Setting status does not update status_text, and setting status_text does not update status;
     * each must be set on its own.
     */
    private int status;//订单状态值
    private String pay_type_text;//支付方式文本
    private String pay_time_text;//支付时间

    //商品列表
    private List<GoodsOrderBeen> goods;
    private String status_text;//订单状态文本
    private String ship_number;//物流号
    private String express_name;//物流公司
    private String receiving_time;//收货时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getReceiving_time() {
        return receiving_time;
    }

    public void setReceiving_time(String receiving_time) {
        this.receiving_time = receiving_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getPay_type_text() {
        return pay_type_text;
    }

    public void setPay_type_text(String pay_type_text) {
        this.pay_type_text = pay_type_text;
    }

    public String getPay_time_text() {
        return pay_time_text;
    }

    public void setPay_time_text(String pay_time_text) {
        this.pay_time_text = pay_time_text;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getShip_number() {
        return ship_number;
    }

    public void setShip_number(String ship_number) {
        this.ship_number = ship_number;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this order's
     * goods.
     */
    public List<GoodsOrderBeen> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsOrderBeen> goods) {
        this.goods = goods;
    }
}
