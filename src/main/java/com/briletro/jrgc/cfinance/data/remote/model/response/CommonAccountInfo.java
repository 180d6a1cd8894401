/*
 * Holds the details of one loan account. That covers amounts, fees, overdue rates, due and loan
 * times, status codes, identifiers and payout card details, and many values come as a raw field
 * paired with a "Str" field. The class is a Parcelable, so it can travel between Android
 * components. writeToParcel and the Parcel constructor move all 37 fields in one matching order.
 * The accessors store and return values unchanged, and two getters expose the same boolean.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Most fields are Strings and default to null. The two exceptions are haveRepaymentRecord, which
 * defaults to false, and repaymentStatus, which defaults to 0.
 */
public class CommonAccountInfo implements Parcelable {


    /**
     * loanAmount (String): 借款金额
     * netAmount (String): 到账金额
     * guaranteAmount (String): 风险保证金
     * fee (String): 服务费
     * actualFee (String): 实际服务费
     * overdueFee (String): 展期费
     * repaymentAmount (String): 还款金额
     * loanLeftAmount (String): 剩余应还款
     * dueTime (String): 最后还款日
     * dueTimeStr (String): 最后还款日
     * loanStatus (String): 借款状态
     * haveRepaymentRecord (boolean): 是否有还款
     */

    private String loanAmount;
    private String netAmount;
    private String guaranteAmount;
    private String fee;
    private String actualFee;
    private String overdueFee;
    private String repaymentAmount;
    private String loanLeftAmount;
    private String dueTime;
    private String dueTimeStr;
    private String loanStatus;
    /**
     * Being a primitive, it cannot tell "never set" apart from false. In the parcel it travels as
     * a single byte.
     */
    private boolean haveRepaymentRecord;//是否有还款
    private String orderNo;
    private String transactionTime;
    private String loanTimeStr;
    private String failReason;
    private String isOverdue;
    private String overduePfMgrRate;
    private String overdueRate;
    private String extendStatus;
    /**
     * It defaults to 0 until set, so 0 also means "not given". It is parcelled as an int, not as a
     * string.
     */
    private int repaymentStatus;
    private String loanAmountStr;
    private String netAmountStr;
    private String repaymentAmountStr;
    private String loanLeftAmountStr;
    private String guaranteAmountStr;
    private String feeStr;  // 借款服务费
    private String actuallyFeeStr;  // 实际服务费
    private String overdueFeeStr;
    private String overduePfMgrRateStr;
    private String overdueRateStr;
    private String productPeriod;
    private String repaymentUuid;
    private String productPeriodStr;
    private String loopLoanUuid;
    private String bankName;
    private String withdrawCardNo;//放款账户卡号
    /**
     * The bankName and withdrawCardNo accessors are written on single lines. These two fields are
     * also the last two values written to and read from the parcel.
     */
    public void setWithdrawCardNo(String withdrawCardNo) {this.withdrawCardNo = withdrawCardNo;}
    public String getWithdrawCardNo() { return withdrawCardNo; }
    public void setBankName(String bankName) {this.bankName = bankName;}
    public String getBankName() { return bankName; }

    public void setProductPeriodStr(String productPeriodStr) {
        this.productPeriodStr = productPeriodStr;
    }

    public String getProductPeriodStr() {
        return productPeriodStr;
    }

    public void setRepaymentUuid(String repaymentUuid) {
        this.repaymentUuid = repaymentUuid;
    }


    public String getRepaymentUuid() {
        return repaymentUuid;
    }

    public String getDueTimeStr() {
        return dueTimeStr;
    }

    public void setDueTimeStr(String dueTimeStr) {
        this.dueTimeStr = dueTimeStr;
    }

    public String getLoanTimeStr() {
        return loanTimeStr;
    }

    public void setLoanTimeStr(String loanTimeStr) {
        this.loanTimeStr = loanTimeStr;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getGuaranteAmount() {
        return guaranteAmount;
    }

    public void setGuaranteAmount(String guaranteAmount) {
        this.guaranteAmount = guaranteAmount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getActualFee() {
        return actualFee;
    }

    public void setActualFee(String actualFee) {
        this.actualFee = actualFee;
    }

    public String getOverdueFee() {
        return overdueFee;
    }

    public void setOverdueFee(String overdueFee) {
        this.overdueFee = overdueFee;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public String getLoanLeftAmount() {
        return loanLeftAmount;
    }

    public void setLoanLeftAmount(String loanLeftAmount) {
        this.loanLeftAmount = loanLeftAmount;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }


    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    /**
     * Returns the same field as isHaveRepaymentRecord, so the two getters always agree.
     */
    public boolean getHaveRepaymentRecord() {
        return haveRepaymentRecord;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getOverduePfMgrRate() {
        return overduePfMgrRate;
    }

    public void setOverduePfMgrRate(String overduePfMgrRate) {
        this.overduePfMgrRate = overduePfMgrRate;
    }

    public String getOverdueRate() {
        return overdueRate;
    }

    public void setOverdueRate(String overdueRate) {
        this.overdueRate = overdueRate;
    }

    public String getExtendStatus() {
        return extendStatus;
    }

    public void setExtendStatus(String extendStatus) {
        this.extendStatus = extendStatus;
    }

    public int getRepaymentStatus() {
        return repaymentStatus;
    }

    public void setRepaymentStatus(int repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    /**
     * Reads the same boolean as getHaveRepaymentRecord. setHaveRepaymentRecord is the only way to
     * change it besides unparcelling.
     */
    public boolean isHaveRepaymentRecord() {
        return haveRepaymentRecord;
    }

    public void setHaveRepaymentRecord(boolean haveRepaymentRecord) {
        this.haveRepaymentRecord = haveRepaymentRecord;
    }

    public String getLoanAmountStr() {
        return loanAmountStr;
    }

    public void setLoanAmountStr(String loanAmountStr) {
        this.loanAmountStr = loanAmountStr;
    }

    public String getNetAmountStr() {
        return netAmountStr;
    }

    public void setNetAmountStr(String netAmountStr) {
        this.netAmountStr = netAmountStr;
    }

    public String getRepaymentAmountStr() {
        return repaymentAmountStr;
    }

    public void setRepaymentAmountStr(String repaymentAmountStr) {
        this.repaymentAmountStr = repaymentAmountStr;
    }

    public String getLoanLeftAmountStr() {
        return loanLeftAmountStr;
    }

    public void setLoanLeftAmountStr(String loanLeftAmountStr) {
        this.loanLeftAmountStr = loanLeftAmountStr;
    }

    public String getGuaranteAmountStr() {
        return guaranteAmountStr;
    }

    public void setGuaranteAmountStr(String guaranteAmountStr) {
        this.guaranteAmountStr = guaranteAmountStr;
    }

    public String getFeeStr() {
        return feeStr;
    }

    public void setFeeStr(String feeStr) {
        this.feeStr = feeStr;
    }

    public String getActuallyFeeStr() {
        return actuallyFeeStr;
    }

    public void setActuallyFeeStr(String actuallyFeeStr) {
        this.actuallyFeeStr = actuallyFeeStr;
    }

    public String getOverdueFeeStr() {
        return overdueFeeStr;
    }

    public void setOverdueFeeStr(String overdueFeeStr) {
        this.overdueFeeStr = overdueFeeStr;
    }

    public String getOverduePfMgrRateStr() {
        return overduePfMgrRateStr;
    }

    public void setOverduePfMgrRateStr(String overduePfMgrRateStr) {
        this.overduePfMgrRateStr = overduePfMgrRateStr;
    }

    public String getOverdueRateStr() {
        return overdueRateStr;
    }

    public void setOverdueRateStr(String overdueRateStr) {
        this.overdueRateStr = overdueRateStr;
    }

    public void setProductPeriod(String productPeriod) {
        this.productPeriod = productPeriod;
    }

    public String getProductPeriod() {
        return productPeriod;
    }

    public void setLoopLoanUuid(String loopLoanUuid) {
        this.loopLoanUuid = loopLoanUuid;
    }

    public String getLoopLoanUuid() {
        return loopLoanUuid;
    }

    /**
     * Leaves the strings null, haveRepaymentRecord false and repaymentStatus 0.
     */
    public CommonAccountInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read the 37 values in exactly this order and with the same
        // types. One missing or swapped line shifts every later value into the wrong field.
        dest.writeString(this.loanAmount);
        dest.writeString(this.netAmount);
        dest.writeString(this.guaranteAmount);
        dest.writeString(this.fee);
        dest.writeString(this.actualFee);
        dest.writeString(this.overdueFee);
        dest.writeString(this.repaymentAmount);
        dest.writeString(this.loanLeftAmount);
        dest.writeString(this.dueTime);
        dest.writeString(this.dueTimeStr);
        dest.writeString(this.loanStatus);
        // The boolean is stored as byte 1 for true and byte 0 for false. The constructor decodes
        // any nonzero byte as true.
        dest.writeByte(this.haveRepaymentRecord ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderNo);
        dest.writeString(this.transactionTime);
        dest.writeString(this.loanTimeStr);
        dest.writeString(this.failReason);
        dest.writeString(this.isOverdue);
        dest.writeString(this.overduePfMgrRate);
        dest.writeString(this.overdueRate);
        dest.writeString(this.extendStatus);
        // This slot holds an int, not a string. Reading it back with readString instead of readInt
        // would misalign every read that follows.
        dest.writeInt(this.repaymentStatus);
        dest.writeString(this.loanAmountStr);
        dest.writeString(this.netAmountStr);
        dest.writeString(this.repaymentAmountStr);
        dest.writeString(this.loanLeftAmountStr);
        dest.writeString(this.guaranteAmountStr);
        dest.writeString(this.feeStr);
        dest.writeString(this.actuallyFeeStr);
        dest.writeString(this.overdueFeeStr);
        dest.writeString(this.overduePfMgrRateStr);
        dest.writeString(this.overdueRateStr);
        dest.writeString(this.productPeriod);
        dest.writeString(this.repaymentUuid);
        dest.writeString(this.productPeriodStr);
        dest.writeString(this.loopLoanUuid);
        // bankName and withdrawCardNo are the last two values in the sequence. Any new field would
        // follow them here and at the end of the constructor.
        dest.writeString(this.bankName);
        dest.writeString(this.withdrawCardNo);

    }

    /**
     * Reads the values back in the same order and with the same types as writeToParcel. Strings
     * that were null come back null.
     */
    protected CommonAccountInfo(Parcel in) {
        this.loanAmount = in.readString();
        this.netAmount = in.readString();
        this.guaranteAmount = in.readString();
        this.fee = in.readString();
        this.actualFee = in.readString();
        this.overdueFee = in.readString();
        this.repaymentAmount = in.readString();
        this.loanLeftAmount = in.readString();
        this.dueTime = in.readString();
        this.dueTimeStr = in.readString();
        this.loanStatus = in.readString();
        // A stored byte of 1 gives true and 0 gives false.
        this.haveRepaymentRecord = in.readByte() != 0;
        this.orderNo = in.readString();
        this.transactionTime = in.readString();
        this.loanTimeStr = in.readString();
        this.failReason = in.readString();
        this.isOverdue = in.readString();
        this.overduePfMgrRate = in.readString();
        this.overdueRate = in.readString();
        this.extendStatus = in.readString();
        // readInt pairs with the writeInt at the same position in writeToParcel.
        this.repaymentStatus = in.readInt();
        this.loanAmountStr = in.readString();
        this.netAmountStr = in.readString();
        this.repaymentAmountStr = in.readString();
        this.loanLeftAmountStr = in.readString();
        this.guaranteAmountStr = in.readString();
        this.feeStr = in.readString();
        this.actuallyFeeStr = in.readString();
        this.overdueFeeStr = in.readString();
        this.overduePfMgrRateStr = in.readString();
        this.overdueRateStr = in.readString();
        this.productPeriod = in.readString();
        this.repaymentUuid = in.readString();
        this.productPeriodStr = in.readString();
        this.loopLoanUuid = in.readString();
        this.bankName = in.readString();
        this.withdrawCardNo = in.readString();
    }

    /**
     * Android finds this CREATOR by name to unparcel the type. createFromParcel calls the
     * protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<CommonAccountInfo> CREATOR = new Creator<CommonAccountInfo>() {
        @Override
        public CommonAccountInfo createFromParcel(Parcel source) {
            return new CommonAccountInfo(source);
        }

        @Override
        public CommonAccountInfo[] newArray(int size) {
            return new CommonAccountInfo[size];
        }
    };
}
