/*
 * Wraps a single BasePageInfo page object with a getter and setter, as the payload for a paged
 * list.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response.base;

/**
 * 分页列表基础数据
 */
public class BasePageData<T>{
    
    private BasePageInfo<T> pageData;

    public BasePageInfo<T> getPageData() {
        return pageData;
    }

    public void setPageData(BasePageInfo<T> pageData) {
        this.pageData = pageData;
    }
}
