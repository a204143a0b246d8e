/*
 * A Serializable record for one discount level. It holds a level, a rebate and a consumeMoney
 * value as strings, and its accessors pass them through unchanged.
 */
package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * One level of the merchant's favorable strategy (LevelInfo of BL_MerchantFavorableStrategy), whose
 * fields start as "". consumeMoney can be set but is read only through same-package field access.
 */
public class FavorableStrategy implements Serializable {
    String consumeMoney = "";
    String level = "";
    /**
     * Holds text such as "9.5". No range or format check is made, so "" or null is kept as well.
     */
    String rebate = "";

    public final String getLevel() {
        return this.level;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final String getRebate() {
        return this.rebate;
    }

    public final void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public final void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }
}
