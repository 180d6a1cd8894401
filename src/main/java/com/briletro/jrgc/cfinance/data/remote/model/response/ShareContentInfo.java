package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * Share template: the page to open and its title and text.
 */
public class ShareContentInfo {

    private String templateUrl;
    private String templateTitle;
    private String templateContent;

    public String getTemplateUrl() {
        return templateUrl;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public String getTemplateContent() {
        return templateContent;
    }
}
