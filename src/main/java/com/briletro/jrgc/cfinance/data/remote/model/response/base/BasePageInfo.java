/*
 * Pairs a list of T items with pagination data; callers check getPagination().isHasNextPage()
 * before asking for more. Either getter returns null when its field was never set.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response.base;

import java.util.List;

/**
 * One page of results with its pagination.
 */
public class BasePageInfo<T> {

    private List<T> result;
    private PageInfo pagination;

    public List<T> getResult() {
        return result;
    }

    public PageInfo getPagination() {
        return pagination;
    }

    public static class PageInfo {
        private boolean hasNextPage;
        //页码
        private int pageNo;

        /**
         * The field is a primitive, so it defaults to false when unset, and such a page reads as
         * the last one.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getPageNo() {
            return pageNo;
        }
    }
}
