/*
 * Holds one page of list items along with the total record count and the total page count.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response.base;

import java.util.List;

/**
 * 分页列表数据
 */
public class BaseNewPageData<T> {

    public int totalCount;//总记录数
    public int totalPage;//总页数
    public List<T> resultList;

}
