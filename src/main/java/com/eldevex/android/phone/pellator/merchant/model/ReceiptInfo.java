/*
 * A Serializable value object for one voucher package. Its five text fields pass through plain
 * accessors unchanged, and none of the counts is parsed.
 */
package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * One package of trade vouchers (PackageInfo of BL_GetMerchantChargingParameterStock) kept as plain
 * strings, each starting as "". packageCode and count have setters only, so reading them needs
 * same-package access.
 */
public class ReceiptInfo implements Serializable {
    /**
     * The total and remaining counts are independent strings, and nothing checks that the left
     * count stays at or below the total.
     */
    String tradeCodeCount = "";
    /**
     * Holds text such as "10" and has no link to the Denomination class in this package.
     */
    String denomination = "";
    String count = "";
    String packageCode = "";
    String tradeCodeLeftCount = "";

    public final String getDenomination() {
        return this.denomination;
    }

    public final void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public final String getTradeCodeCount() {
        return this.tradeCodeCount;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    public final String getTradeCodeLeftCount() {
        return this.tradeCodeLeftCount;
    }

    public final void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public final void setTradeCodeCount(String tradeCodeCount) {
        this.tradeCodeCount = tradeCodeCount;
    }

    public final void setTradeCodeLeftCount(String tradeCodeLeftCount) {
        this.tradeCodeLeftCount = tradeCodeLeftCount;
    }
}
