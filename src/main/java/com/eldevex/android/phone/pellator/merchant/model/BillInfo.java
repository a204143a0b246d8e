/*
 * Holds one bill's figures as text. The accessors only store and return strings, so all
 * formatting, parsing and checking happen outside this class.
 */
package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * One month's bill (ChargingParameter of BL_ChargingParameter) held as strings. Every field starts
 * as "", so getters return "" rather than null until a setter runs. A setter given null stores
 * null.
 */
public final class BillInfo implements Serializable {
    /**
     * The fields are package-private, so code in this package can read them directly, including
     * yearMonth, which has only a setter.
     */
    String realEarningMoney = "";
    /**
     * The value is stored as the text it was given and is never turned into a boolean here, so any
     * string, even null, is kept.
     */
    String isPayed = "";
    String paymentTime = "";
    /**
     * Counts and sums are strings, so a value such as "2" or "188.00" is kept exactly as given,
     * with no numeric or range check.
     */
    String consumeCount = "";
    String consumeMoney = "";
    String yearMonth = "";
    String receivableMoney = "";
    /**
     * No serialVersionUID is declared, so Java derives one from the class's members. Adding,
     * removing or renaming a field changes it, and copies serialized earlier then fail to read
     * back.
     */
    String curMonthRebate = "";

    public final String getReceivableMoney() {
        return this.receivableMoney;
    }

    public final void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public final String getRealEarningMoney() {
        return this.realEarningMoney;
    }

    public final void setReceivableMoney(String receivableMoney) {
        this.receivableMoney = receivableMoney;
    }

    public final String getCurMonthRebate() {
        return this.curMonthRebate;
    }

    public final void setRealEarningMoney(String realEarningMoney) {
        this.realEarningMoney = realEarningMoney;
    }

    public final String getPaymentTime() {
        return this.paymentTime;
    }

    public final void setCurMonthRebate(String curMonthRebate) {
        this.curMonthRebate = curMonthRebate;
    }

    public final String getIsPayed() {
        return this.isPayed;
    }

    public final void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public final String getConsumeCount() {
        return this.consumeCount;
    }

    public final void setIsPayed(String isPayed) {
        this.isPayed = isPayed;
    }

    public final String getConsumeMoney() {
        return this.consumeMoney;
    }

    public final void setConsumeCount(String consumeCount) {
        this.consumeCount = consumeCount;
    }

    public final void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }
}
