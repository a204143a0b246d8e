/*
 * A Serializable holder for a version-check reply. Its public fields are assigned directly and
 * start as "", so any value the reply leaves unset reads as empty rather than null.
 */
package com.eldevex.android.phone.pellator.merchant.model;

import java.io.Serializable;

/**
 * Reply to CTR_CheckAppVesion (AppNewVersionInfo): the newer version and how to get it.
 */
public class AppNewVersionInfo implements Serializable {
    public String appVer = "";
    public String verChangeInfo = "";
    public String downloadUrl = "";
    public String updateLevelId = "";
    public String releaseTime = "";
    public String appVerInfo = "";
    public String updateAppVer = "";
    public String updateDownloadUrl = "";
    public String updateAppVerInfo = "";
}
