package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * Product record. Price, stock and status are plain strings, so no numeric format is checked here.
 * Every field starts as "".
 */
public class ProductInfo implements Serializable {
    String productCategory = "";
    String productDesc = "";
    String productId = "";
    String productImage = "";
    String productName = "";
    String productPrice = "";
    String productStatus = "";
    String productStock = "";
    String productUnit = "";

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    public final String getProductStock() {
        return this.productStock;
    }

    /**
     * productPrice, productImage and productStatus have setters only. Reading them needs
     * same-package field access.
     */
    public final void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public final String getProductDesc() {
        return this.productDesc;
    }

    public final void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public final String getProductCategory() {
        return this.productCategory;
    }

    public final void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public final String getProductUnit() {
        return this.productUnit;
    }

    public final void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public final void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public final void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public final void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }
}
