/*
 * Holds the logged-in merchant's profile and its day and month visit and spending figures as
 * public String fields, each starting as the empty string rather than null; being Serializable
 * lets the object be passed whole.
 */
package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * The logged-in merchant (LoginData of CTR_MerchantLogin) with its day and month figures.
 */
public class MerchantInfo implements Serializable {
    public String merchantName = "";
    public String merchantCode = "";
    public String shortName = "";
    public String merchantUrl = "";
    public String phone = "";
    public String locationXY = "";
    public String areaAddress = "";
    public String vipCount = "";
    public String shopTime = "";
    public String memberConsumeCount = "";
    public String memberConsumeTotalMoney = "";
    public String monthConsumeTotalMoney = "";
    public String monthRecordCount = "";
    public String dayRecordCount = "";
    public String dayConsumeTotalMoney = "";
}
