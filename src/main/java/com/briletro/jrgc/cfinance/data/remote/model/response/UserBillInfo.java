/*
 * Holds one bill entry from a remote response: card, identifiers, due and loan times, amounts and
 * status flags, each with a getter and setter. It is Parcelable, so the whole record can be
 * flattened into an Android Parcel and rebuilt through CREATOR. The Parcel constructor must read
 * the eighteen values in the exact order writeToParcel writes them. That is seventeen strings and
 * one int, exceedDays, which comes seventh.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBillInfo implements Parcelable {
    private String bankShortName;//银行简称
    /**
     * canRefund and canRenew are strings, not booleans, and this class passes them through without
     * interpreting them.
     */
    private String canRefund;//是否可还款
    private String canRenew;//是否可展期
    private String cardNo;//银行卡号
    private String deductionGid;//扣款记录gid
    private String dueTime;//到期时间
    /**
     * This is the only numeric field, and it stays 0 until set, so an unset value reads the same
     * as zero days.
     */
    private int exceedDays;//逾期天数
    private String loanGid;//借款gid
    /**
     * Amounts are strings, so no arithmetic or rounding happens here. loanLeftAmount and
     * loanLeftAmountStr are separate fields that this class never keeps in step.
     */
    private String loanLeftAmount;//借款剩余金额
    private String loanType;//借款类别
    private String status;//扣款状态
    private String loanTime;//借据生成时间
    private String repaymentStatus;//还款状态
    private String loanAmount;//借款金额
    /**
     * Stored apart from dueTime even though both carry the same comment; setting one leaves the
     * other unchanged.
     */
    private String dueTimeStr;//到期时间
    private String loanTimeStr;//借据开始时间
    private String loanAmountStr;//借款金额
    private String loanLeftAmountStr;//剩余未还金额

    public String getBankShortName() {
        return bankShortName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public String getCanRefund() {
        return canRefund;
    }

    public void setCanRefund(String canRefund) {
        this.canRefund = canRefund;
    }

    public String getCanRenew() {
        return canRenew;
    }

    public void setCanRenew(String canRenew) {
        this.canRenew = canRenew;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDeductionGid() {
        return deductionGid;
    }

    public void setDeductionGid(String deductionGid) {
        this.deductionGid = deductionGid;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public int getExceedDays() {
        return exceedDays;
    }

    public void setExceedDays(int exceedDays) {
        this.exceedDays = exceedDays;
    }

    public String getLoanGid() {
        return loanGid;
    }

    public void setLoanGid(String loanGid) {
        this.loanGid = loanGid;
    }

    public String getLoanLeftAmount() {
        return loanLeftAmount;
    }

    public void setLoanLeftAmount(String loanLeftAmount) {
        this.loanLeftAmount = loanLeftAmount;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLoanTime() {
        return loanTime;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public String getRepaymentStatus() {
        return repaymentStatus;
    }

    public void setRepaymentStatus(String repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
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

    public String getLoanAmountStr() {
        return loanAmountStr;
    }

    public void setLoanAmountStr(String loanAmountStr) {
        this.loanAmountStr = loanAmountStr;
    }

    public String getLoanLeftAmountStr() {
        return loanLeftAmountStr;
    }

    public void setLoanLeftAmountStr(String loanLeftAmountStr) {
        this.loanLeftAmountStr = loanLeftAmountStr;
    }

    /**
     * Leaves every string null and exceedDays at 0.
     */
    public UserBillInfo() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the flattened fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout and must match the Parcel constructor value for value,
        // because a Parcel carries no field names to recover from a mismatch.
        dest.writeString(this.bankShortName);
        dest.writeString(this.canRefund);
        dest.writeString(this.canRenew);
        dest.writeString(this.cardNo);
        dest.writeString(this.deductionGid);
        dest.writeString(this.dueTime);
        // exceedDays is written as a 4-byte int, so the reader must call readInt at this same
        // position, not readString.
        dest.writeInt(this.exceedDays);
        dest.writeString(this.loanGid);
        dest.writeString(this.loanLeftAmount);
        dest.writeString(this.loanType);
        dest.writeString(this.status);
        dest.writeString(this.loanTime);
        dest.writeString(this.repaymentStatus);
        dest.writeString(this.loanAmount);
        // The four Str fields come last, after loanAmount, and any new field must go at the same
        // spot in both methods.
        dest.writeString(this.dueTimeStr);
        dest.writeString(this.loanTimeStr);
        dest.writeString(this.loanAmountStr);
        dest.writeString(this.loanLeftAmountStr);
    }

    /**
     * Mirrors writeToParcel and is reached through CREATOR when the platform rebuilds a bill.
     */
    protected UserBillInfo(Parcel in) {
        this.bankShortName = in.readString();
        this.canRefund = in.readString();
        this.canRenew = in.readString();
        this.cardNo = in.readString();
        this.deductionGid = in.readString();
        this.dueTime = in.readString();
        // Reading this slot as a string instead would misalign every field after it.
        this.exceedDays = in.readInt();
        this.loanGid = in.readString();
        this.loanLeftAmount = in.readString();
        this.loanType = in.readString();
        this.status = in.readString();
        this.loanTime = in.readString();
        this.repaymentStatus = in.readString();
        this.loanAmount = in.readString();
        this.dueTimeStr = in.readString();
        this.loanTimeStr = in.readString();
        this.loanAmountStr = in.readString();
        this.loanLeftAmountStr = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     */
    public static final Creator<UserBillInfo> CREATOR = new Creator<UserBillInfo>() {
        @Override
        public UserBillInfo createFromParcel(Parcel source) {
            return new UserBillInfo(source);
        }

        @Override
        public UserBillInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new UserBillInfo[size];
        }
    };
}
