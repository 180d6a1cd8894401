/*
 * Groups repayment records with the total item and page counts; both ints are 0 when unset.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import java.util.List;

/**
 * 已还款记录返回列表
 */

public class PayedRecordList {
    public int totalCount;          // Y	总条数
    public int totalPage;           // Y	总页数
    public List<PayedRecord> repaymentRecordList;
}
