package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * Account record whose fields start as "". accountId can be set but is read only through
 * same-package field access.
 */
public class AccountInfo implements Serializable {
    String accountId = "";
    String accountName = "";
    String accountType = "";

    public final String getAccountName() {
        return this.accountName;
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final String getAccountType() {
        return this.accountType;
    }

    public final void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
