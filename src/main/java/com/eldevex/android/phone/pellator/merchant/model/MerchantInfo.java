package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * Merchant profile held as strings. Every field starts as "", so getters return "" rather than
 * null until a setter runs. A setter given null stores null.
 */
public final class MerchantInfo implements Serializable {
    /**
     * The fields are package-private, so code in this package can read them directly, including
     * merchantId, which has only a setter.
     */
    String address = "";
    String contact = "";
    String email = "";
    String license = "";
    String logo = "";
    String merchantId = "";
    String merchantName = "";
    String phone = "";

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getContact() {
        return this.contact;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getLicense() {
        return this.license;
    }

    public final void setContact(String contact) {
        this.contact = contact;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final void setLicense(String license) {
        this.license = license;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }
}
