package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * Bank card record kept as plain strings, cardNo included, each starting as "". cardNo and
 * cardHolder have setters only, so reading them needs same-package access.
 */
public class BankCard implements Serializable {
    String bankBranch = "";
    String bankName = "";
    String cardHolder = "";
    String cardNo = "";
    String cardType = "";

    public final String getBankName() {
        return this.bankName;
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final String getBankBranch() {
        return this.bankBranch;
    }

    public final void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
