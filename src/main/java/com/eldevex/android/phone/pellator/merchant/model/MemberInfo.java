/*
 * A Serializable value object for one member. Its accessors store and return exactly what they are
 * given, so an empty string or null passes through, and duplicate members are neither merged nor
 * detected.
 */
package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * One member (MerchantOfClientVip of BL_MerchantOfClientVipList). Rebate and term are plain
 * strings, so no numeric format is checked here. Every field starts as "".
 */
public class MemberInfo implements Serializable {
    /**
     * The value is kept as the text given, with no date parsing, so any format, an empty string or
     * null is accepted.
     */
    String validPeriodTime = "";
    String perpetual = "";
    /**
     * Nothing here makes the login id unique; two objects may hold the same one.
     */
    String loginId = "";
    String phone = "";
    String otherName = "";
    String fullName = "";
    /**
     * The address is stored as given, and nothing in this class checks or loads it.
     */
    String cardUrl = "";
    String currentRebate = "";
    /**
     * Card type is plain text; it is neither validated nor mapped to a constant.
     */
    String cardType = "";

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

    public final String getCurrentRebate() {
        return this.currentRebate;
    }

    /**
     * fullName, phone and cardUrl have setters only. Reading them needs same-package field
     * access.
     */
    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getPerpetual() {
        return this.perpetual;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getValidPeriodTime() {
        return this.validPeriodTime;
    }

    public final void setCurrentRebate(String currentRebate) {
        this.currentRebate = currentRebate;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final void setPerpetual(String perpetual) {
        this.perpetual = perpetual;
    }

    public final void setValidPeriodTime(String validPeriodTime) {
        this.validPeriodTime = validPeriodTime;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }
}
