package com.eldevex.android.phone.pellator.merchant.model;

/**
 * Order record with every value, amount and time included, kept as strings that start as "".
 * Unlike the other models it is not Serializable.
 */
public class OrderInfo {
    String orderAmount = "";
    String orderId = "";
    String orderName = "";
    String orderRemark = "";
    String orderStatus = "";
    String orderTime = "";

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getOrderName() {
        return this.orderName;
    }

    public final void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public final String getOrderAmount() {
        return this.orderAmount;
    }

    /**
     * orderStatus and orderTime have setters only, so reading them needs same-package field
     * access.
     */
    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final String getOrderRemark() {
        return this.orderRemark;
    }

    public final void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public final void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public final void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }
}
