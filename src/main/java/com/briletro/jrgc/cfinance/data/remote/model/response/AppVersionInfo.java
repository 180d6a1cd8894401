package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * Latest app version. versionCode is a dotted version name; updateType "2" means a forced update.
 */
public class AppVersionInfo {

    private String versionCode;
    private String updateType;
    private String updateTitle;
    private String updateContent;

    public String getVersionCode() {
        return versionCode;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
