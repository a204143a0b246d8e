/*
 * A Serializable holder for the init reply, with public String fields that start as "". It carries
 * the session id, the c2s and s2c key and type pairs, the same version fields as
 * AppNewVersionInfo, and the texts shown about the service.
 */
package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * Reply to CTR_Init (MobileInit): the session, its keys and the latest version offered.
 */
public class LoginInfo implements Serializable {
    public String sessionId = "";
    public String c2sKey = "";
    public String s2cKey = "";
    public String c2sType = "";
    public String s2cType = "";
    public String appVer = "";
    public String verChangeInfo = "";
    public String downloadUrl = "";
    public String updateLevelId = "";
    public String releaseTime = "";
    public String appVerInfo = "";
    public String updateAppVer = "";
    public String updateDownloadUrl = "";
    public String updateAppVerInfo = "";
    public String userAgreement = "";
    public String companyProfile = "";
    public String servicePhone = "";
}
