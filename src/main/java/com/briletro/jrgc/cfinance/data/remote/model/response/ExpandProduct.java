package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * @Description 扩展产品
 */
public class ExpandProduct {
    /**
     * Plain holder with public fields and no defaults. It is neither Parcelable nor Serializable.
     */
    public String firstTitle;     // 主标题
    public String secondTitle;    // 副标题
    public String iconUrl;        // 图标
    public String forwardUrl;     // 跳转地址
}
