package com.briletro.jrgc.cfinance.data.remote.model.response;

/**
 * 已还款记录
 */

public class PayedRecord {
    /**
     * Per its note, cardNo carries only the last four digits. Amounts and times arrive
     * preformatted as strings.
     */
    public String cardNo;               // 	银行最后四位卡号
    public String repaymentAmtStr;      //  Y	还款金额
    public String bankShortName;        // Y	还款银行名称简称

    public String createTimeStr;        // 	申请时间
    public String updateTimeStr;        //  还款时间

}
