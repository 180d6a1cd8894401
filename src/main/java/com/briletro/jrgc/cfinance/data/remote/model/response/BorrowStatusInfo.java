/*
 * Carries the status of a loan request as plain strings and can be passed between Android
 * components as a Parcelable. Every field is set and read through simple accessors, with no checks
 * or conversion. Parcelling writes the fields in one fixed order, and the Parcel constructor reads
 * them back in that same order. That order is not the declaration order, so the two lists must be
 * kept in step by hand.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BorrowStatusInfo implements Parcelable {

    /**
     * Every field is a String, so turning amounts, rates or times into numbers or dates is left to
     * the code that reads them.
     */
    private String activityRecomUrl;
    private String failReason;
    private String ifFirstLoan;
    private String loanStatus;
    private String loanTime;
    private String currentBalance;
    private String dueTime;
    private String fee;
    private String feeRate;
    private String loanAmount;
    private String loanGid;
    private String netAmount;
    private String withdrawBankShortName;
    private String withdrawCardNo;

    /**
     * Leaves every field null until the setters fill it.
     */
    public BorrowStatusInfo() {
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getIfFirstLoan() {
        return ifFirstLoan;
    }

    public void setIfFirstLoan(String ifFirstLoan) {
        this.ifFirstLoan = ifFirstLoan;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public String getLoanTime() {
        return loanTime;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanGid() {
        return loanGid;
    }

    public void setLoanGid(String loanGid) {
        this.loanGid = loanGid;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getWithdrawBankShortName() {
        return withdrawBankShortName;
    }

    public void setWithdrawBankShortName(String withdrawBankShortName) {
        this.withdrawBankShortName = withdrawBankShortName;
    }

    public String getActivityRecomUrl() {
        return activityRecomUrl;
    }

    public void setActivityRecomUrl(String activityRecomUrl) {
        this.activityRecomUrl = activityRecomUrl;
    }

    public String getWithdrawCardNo() {
        return withdrawCardNo;
    }

    public void setWithdrawCardNo(String withdrawCardNo) {
        this.withdrawCardNo = withdrawCardNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no field names, only a sequence of values. This write order must match
        // the read order in the Parcel constructor exactly. If two lines were swapped in only one
        // place, fee and feeRate, for example, would each be restored into the other's field.
        dest.writeString(this.ifFirstLoan);
        dest.writeString(this.currentBalance);
        dest.writeString(this.dueTime);
        dest.writeString(this.failReason);
        dest.writeString(this.fee);
        dest.writeString(this.feeRate);
        dest.writeString(this.loanAmount);
        dest.writeString(this.loanGid);
        dest.writeString(this.loanStatus);
        dest.writeString(this.loanTime);
        dest.writeString(this.netAmount);
        dest.writeString(this.withdrawBankShortName);
        dest.writeString(this.withdrawCardNo);
        // A new field has to be written here and read at the same position in the Parcel
        // constructor. Adding it to only one side shifts every value that follows.
        dest.writeString(this.activityRecomUrl);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them. writeString and readString
     * carry null, so a field left unset comes back null.
     */
    protected BorrowStatusInfo(Parcel in) {
        this.ifFirstLoan = in.readString();
        this.currentBalance = in.readString();
        this.dueTime = in.readString();
        this.failReason = in.readString();
        this.fee = in.readString();
        this.feeRate = in.readString();
        this.loanAmount = in.readString();
        this.loanGid = in.readString();
        this.loanStatus = in.readString();
        this.loanTime = in.readString();
        this.netAmount = in.readString();
        this.withdrawBankShortName = in.readString();
        this.withdrawCardNo = in.readString();
        this.activityRecomUrl = in.readString();
    }

    /**
     * Android's Parcelable contract finds this CREATOR field by name. createFromParcel hands the
     * parcel to the protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<BorrowStatusInfo> CREATOR = new Creator<BorrowStatusInfo>() {
        @Override
        public BorrowStatusInfo createFromParcel(Parcel source) {
            return new BorrowStatusInfo(source);
        }

        @Override
        public BorrowStatusInfo[] newArray(int size) {
            return new BorrowStatusInfo[size];
        }
    };
}
