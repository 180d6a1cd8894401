/*
 * Models a paged server response whose BaseResponse payload is BaseData. BaseData holds a page
 * object, and that page object carries the item list plus a PageInfo with navigation flags, the
 * page number and the page count. The nested BasePageData here is a separate class from the
 * top-level BasePageData in this package.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response.base;

import java.util.List;

/**
 * 分页数据
 * 分页列表基础数据
 */
public class BasePageResponse<T> extends BaseResponse<BasePageResponse.BaseData> {

    /**
     * Inner (non-static) classes: each instance is tied to an enclosing BasePageResponse, so
     * building one by hand needs that outer instance.
     */
    public class BaseData{
        private BasePageData<T> pageData;

        public BasePageData<T> getPageData() {
            return pageData;
        }

        public void setPageData(BasePageData<T> pageData) {
            this.pageData = pageData;
        }
    }

    public class BasePageData<T>{
        private List<T> result;
        private PageInfo pagination;

        public List<T> getResult() {
            return result;
        }

        public void setResult(List<T> result) {
            this.result = result;
        }

        public PageInfo getPagination() {
            return pagination;
        }

        public void setPagination(PageInfo pagination) {
            this.pagination = pagination;
        }
    }

    public class PageInfo{
        private boolean hasNextPage;
        private boolean hasPrePage;
        //页码
        private int pageNo;
        //总页数
        private int totalPage;
    }
}
