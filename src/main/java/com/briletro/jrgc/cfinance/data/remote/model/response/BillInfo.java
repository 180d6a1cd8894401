/*
 * Describes one loan bill as strings plus one overdue flag, and makes it Parcelable. Data comes in
 * through the setters or by unpacking a Parcel, and goes out through the getters or writeToParcel.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order, because
 * a Parcel holds values by position and not by name.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BillInfo implements Parcelable {
    private String baseStatus;
    private String channelSource;
    /**
     * Several values come in pairs, such as loanTime with loanTimeStr and termNum with termNumStr.
     * Each member of a pair is set on its own, and nothing here keeps the two in step.
     */
    private String loanAmtStr; //申请金额str
    private String loanTime;//申请时间
    private String loanTimeStr;//申请时间Str
    private String productId;
    private String productLogo;
    private String termNum; //借款期限
    private String uuid; //订单号
    private String loanGid;
    private String loanType; //借款类型
    private String timeUnit; //期限单位
    private String productName;//产品名称
    private String loanStatus;//订单状态 中文
    private String termNumStr;//借款期限Str
    /**
     * This is the only field that is not a string: it reads false until set and travels through a
     * Parcel as a single byte.
     */
    private boolean overdueStatus;//是否逾期
    private String dueTime; //还款截止日期
    private String dueTimeStr; //还款截止日期
    private String repaymentTime; //还款日期
    private String loanLeftAmt; //未还金额
    private String loanLeftAmtStr; //未还金额Str

    /**
     * The accessors only store and return values, with no trimming or checks, so an empty string
     * and null stay distinct for callers.
     */
    public void setLoanLeftAmt(String loanLeftAmt) {
        this.loanLeftAmt = loanLeftAmt;
    }

    public String getLoanLeftAmt() {
        return loanLeftAmt;
    }

    public void setLoanLeftAmtStr(String loanLeftAmtStr) {
        this.loanLeftAmtStr = loanLeftAmtStr;
    }

    public String getLoanLeftAmtStr() {
        return loanLeftAmtStr;
    }

    public void setDueTimeStr(String dueTimeStr) {
        this.dueTimeStr = dueTimeStr;
    }

    public String getDueTimeStr() {
        return dueTimeStr;
    }

    public void setRepaymentTime(String repaymentTime) {
        this.repaymentTime = repaymentTime;
    }

    public String getRepaymentTime() {
        return repaymentTime;
    }

    public void setLoanTimeStr(String loanTimeStr) {
        this.loanTimeStr = loanTimeStr;
    }

    public String getLoanTimeStr() {
        return loanTimeStr;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanGid(String loanGid) {
        this.loanGid = loanGid;
    }

    public String getLoanGid() {
        return loanGid;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setBaseStatus(String baseStatus) {
        this.baseStatus = baseStatus;
    }

    public String getBaseStatus() {
        return baseStatus;
    }

    public String getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public String getLoanAmtStr() {
        return loanAmtStr;
    }

    public void setLoanAmtStr(String loanAmtStr) {
        this.loanAmtStr = loanAmtStr;
    }

    public String getLoanTime() {
        return loanTime;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductLogo() {
        return productLogo;
    }

    public void setProductLogo(String productLogo) {
        this.productLogo = productLogo;
    }

    public void setTermNum(String termNum) {
        this.termNum = termNum;
    }

    public String getTermNum() {
        return termNum;
    }

    public void setTermNumStr(String termNumStr) {
        this.termNumStr = termNumStr;
    }

    public String getTermNumStr() {
        return termNumStr;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setOverdueStatus(boolean overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public boolean isOverdueStatus() {
        return overdueStatus;
    }

    /**
     * The no-argument constructor leaves every string null and overdueStatus false, so a bill
     * built this way and then parcelled writes nulls that read back as null.
     */
    public BillInfo() {
    }

    /**
     * Reads the twenty-one fields in exactly the order writeToParcel writes them. Adding a field
     * means putting the matching read and write at the same position in both methods; otherwise
     * every later field lands in the wrong slot.
     */
    protected BillInfo(Parcel in) {
        baseStatus = in.readString();
        channelSource = in.readString();
        loanAmtStr = in.readString();
        loanTime = in.readString();
        loanTimeStr = in.readString();
        productId = in.readString();
        productLogo = in.readString();
        termNum = in.readString();
        uuid = in.readString();
        loanGid = in.readString();
        loanType = in.readString();
        timeUnit = in.readString();
        productName = in.readString();
        loanStatus = in.readString();
        termNumStr = in.readString();
        // Any non-zero byte counts as true, so the 1 that writeToParcel writes for true comes back
        // as true, and the 0 written for false comes back as false.
        overdueStatus = in.readByte() != 0;
        dueTime = in.readString();
        dueTimeStr = in.readString();
        repaymentTime = in.readString();
        loanLeftAmt = in.readString();
        loanLeftAmtStr = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild bills from a Parcel. newArray returns an array of the given
     * size filled with nulls, so a size of 3 gives three null slots.
     */
    public static final Creator<BillInfo> CREATOR = new Creator<BillInfo>() {
        @Override
        public BillInfo createFromParcel(Parcel in) {
            return new BillInfo(in);
        }

        @Override
        public BillInfo[] newArray(int size) {
            return new BillInfo[size];
        }
    };

    /**
     * Returns 0, declaring no special objects such as file descriptors among the flattened fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads them. Strings may be
     * null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseStatus);
        dest.writeString(channelSource);
        dest.writeString(loanAmtStr);
        dest.writeString(loanTime);
        dest.writeString(loanTimeStr);
        dest.writeString(productId);
        dest.writeString(productLogo);
        dest.writeString(termNum);
        dest.writeString(uuid);
        dest.writeString(loanGid);
        dest.writeString(loanType);
        dest.writeString(timeUnit);
        dest.writeString(productName);
        dest.writeString(loanStatus);
        dest.writeString(termNumStr);
        // Encodes the flag as byte 1 for true and 0 for false, and the constructor turns it back
        // with a non-zero test.
        dest.writeByte((byte) (overdueStatus ? 1 : 0));
        dest.writeString(dueTime);
        dest.writeString(dueTimeStr);
        dest.writeString(repaymentTime);
        dest.writeString(loanLeftAmt);
        dest.writeString(loanLeftAmtStr);
    }
}
