/*
 * A value object for one consumption record, with six text fields that its accessors pass through
 * unchanged. Because it is not Serializable, it cannot be put into an Intent or Bundle as a
 * Serializable extra.
 */
package com.eldevex.android.phone.pellator.merchant.model;

/**
 * One consumption record (ConsumptionRecord of BL_GetConsumptionRecordListForMerchant), kept as
 * strings that start as "". Unlike the other models it is not Serializable.
 */
public class ExpenseRecord {
    /**
     * The amount is kept as text, with no numeric parsing or check.
     */
    String tradeMoney = "";
    String loginId = "";
    String otherName = "";
    /**
     * The time is stored as the string given, and no date format is enforced.
     */
    String tradeTime = "";
    String fullName = "";
    String tradeCode = "";

    public final String getLoginId() {
        return this.loginId;
    }

    public final void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public final String getOtherName() {
        return this.otherName;
    }

    public final void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public final String getTradeMoney() {
        return this.tradeMoney;
    }

    /**
     * fullName and tradeCode have setters only, so reading them needs same-package field
     * access.
     */
    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getTradeTime() {
        return this.tradeTime;
    }

    public final void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public final void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public final void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
