/*
 * Holds overdue explanation data as five private String fields with matching getters and setters.
 * The sample above shows keys for four of them; latedescription is not in the sample but is read
 * and written the same way. Nothing is validated or defaulted here, so an unset field stays null,
 * and a value may be empty, as the sample's remark shows.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

public class OverdueExplainInfo {


    /**
     * capitalCode : 2
     * licenseContent : 金融牌照
     * licenseTitle : 金融牌照2
     * remark :
     */

    private String capitalCode;
    private String licenseContent;
    private String licenseTitle;
    private String remark;
    /**
     * Spelled all in lower case, unlike the other fields, and the accessors keep that spelling
     * (getLatedescription).
     */
    private String latedescription;

    public String getCapitalCode() {
        return capitalCode;
    }

    public void setCapitalCode(String capitalCode) {
        this.capitalCode = capitalCode;
    }

    public String getLicenseContent() {
        return licenseContent;
    }

    public void setLicenseContent(String licenseContent) {
        this.licenseContent = licenseContent;
    }

    public String getLicenseTitle() {
        return licenseTitle;
    }

    public void setLicenseTitle(String licenseTitle) {
        this.licenseTitle = licenseTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLatedescription() {
        return latedescription;
    }

    public void setLatedescription(String latedescription) {
        this.latedescription = latedescription;
    }
}
