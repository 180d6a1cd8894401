/*
 * Holds the result of a borrow trial, meaning the amounts, fees, rates and due time for a loan
 * before it is taken. It is kept as strings together with a list of PoundageDetailInfo fee
 * entries. Several values come in pairs, a raw field and a "Str" field. Only the total-fee "Str"
 * getter replaces an empty value with a default. The class is both Parcelable and Serializable.
 * Its parcel form writes and reads the fields, including the list, in one fixed order.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object also serializes feeExtList. That succeeds at runtime only if
 * every element in the list is itself serializable.
 */
public class BorrowTrialInfo implements Parcelable, Serializable {

    /**
     * accountInAmount (String): 到账金额
     * shouldRepaymentAmount (String): 应还款
     * totalFeeAmount (String): 手续费
     * accountInAmountStr (String): 到账金额
     * shouldRepaymentAmountStr (String): 还款金额
     * totalFeeAmountStr (String): 手续费
     * dueTimeStr (String): 最后还款日
     */

    private String baseRate;
    private String baseRateDay;
    private String dueTime;
    private String orioleOrderGid;
    private String period;
    /**
     * May be null when the value is never set. After a parcel round trip it is always a non-null
     * list, which is empty if it was null before.
     */
    private List<PoundageDetailInfo> feeExtList;
    private String accountInAmount;
    private String shouldRepaymentAmount;
    private String totalFeeAmount;
    private String accountInAmountStr;
    private String shouldRepaymentAmountStr;
    private String totalFeeAmountStr;
    private String dueTimeStr;

    public String getAccountInAmountStr() {
        return accountInAmountStr;
    }

    public void setAccountInAmountStr(String accountInAmountStr) {
        this.accountInAmountStr = accountInAmountStr;
    }

    public String getShouldRepaymentAmountStr() {
        return shouldRepaymentAmountStr;
    }

    public void setShouldRepaymentAmountStr(String shouldRepaymentAmountStr) {
        this.shouldRepaymentAmountStr = shouldRepaymentAmountStr;
    }

    public String getTotalFeeAmountStr() {
        // TextUtils.isEmpty is true for both null and "", so either case returns "0.00". A value
        // such as "12.50" is returned unchanged. The default exists only in this getter: the field
        // itself stays empty, and writeToParcel writes the stored value.
        return TextUtils.isEmpty(totalFeeAmountStr) ? "0.00" : totalFeeAmountStr;
    }

    public void setTotalFeeAmountStr(String totalFeeAmountStr) {
        this.totalFeeAmountStr = totalFeeAmountStr;
    }

    public String getDueTimeStr() {
        return dueTimeStr;
    }

    public void setDueTimeStr(String dueTimeStr) {
        this.dueTimeStr = dueTimeStr;
    }

    public String getAccountInAmount() {
        return accountInAmount;
    }

    public void setAccountInAmount(String accountInAmount) {
        this.accountInAmount = accountInAmount;
    }

    public String getShouldRepaymentAmount() {
        return shouldRepaymentAmount;
    }

    public void setShouldRepaymentAmount(String shouldRepaymentAmount) {
        this.shouldRepaymentAmount = shouldRepaymentAmount;
    }

    public String getTotalFeeAmount() {
        return totalFeeAmount;
    }

    public void setTotalFeeAmount(String totalFeeAmount) {
        this.totalFeeAmount = totalFeeAmount;
    }

    public String getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(String baseRate) {
        this.baseRate = baseRate;
    }

    public String getBaseRateDay() {
        return baseRateDay;
    }

    public void setBaseRateDay(String baseRateDay) {
        this.baseRateDay = baseRateDay;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getOrioleOrderGid() {
        return orioleOrderGid;
    }

    public void setOrioleOrderGid(String orioleOrderGid) {
        this.orioleOrderGid = orioleOrderGid;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public List<PoundageDetailInfo> getFeeExtList() {
        return feeExtList;
    }

    public void setFeeExtList(List<PoundageDetailInfo> feeExtList) {
        this.feeExtList = feeExtList;
    }


    /**
     * Leaves every field null, including feeExtList.
     */
    public BorrowTrialInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must follow this sequence exactly. Because the
        // list sits in the middle, reordering anything around it misaligns all the strings after
        // it.
        dest.writeString(this.baseRate);
        dest.writeString(this.baseRateDay);
        dest.writeString(this.dueTime);
        dest.writeString(this.orioleOrderGid);
        dest.writeString(this.period);
        // writeList writes each element with Parcel.writeValue. Each PoundageDetailInfo therefore
        // has to be a type writeValue can handle.
        dest.writeList(this.feeExtList);
        dest.writeString(this.accountInAmount);
        dest.writeString(this.shouldRepaymentAmount);
        dest.writeString(this.totalFeeAmount);
        dest.writeString(this.accountInAmountStr);
        dest.writeString(this.shouldRepaymentAmountStr);
        dest.writeString(this.totalFeeAmountStr);
        dest.writeString(this.dueTimeStr);
    }

    protected BorrowTrialInfo(Parcel in) {
        this.baseRate = in.readString();
        this.baseRateDay = in.readString();
        this.dueTime = in.readString();
        this.orioleOrderGid = in.readString();
        this.period = in.readString();
        // readList fills a list it is given rather than creating one, so an empty ArrayList is
        // made first. When the written list was null, nothing is added, and the field ends up as
        // this empty list.
        this.feeExtList = new ArrayList<>();
        // The class loader of PoundageDetailInfo is used to rebuild each element that writeValue
        // wrote.
        in.readList(this.feeExtList, PoundageDetailInfo.class.getClassLoader());
        this.accountInAmount = in.readString();
        this.shouldRepaymentAmount = in.readString();
        this.totalFeeAmount = in.readString();
        this.accountInAmountStr = in.readString();
        this.shouldRepaymentAmountStr = in.readString();
        this.totalFeeAmountStr = in.readString();
        this.dueTimeStr = in.readString();
    }

    /**
     * CREATOR is the entry point Android uses to unparcel this type. createFromParcel delegates to
     * the protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<BorrowTrialInfo> CREATOR = new Creator<BorrowTrialInfo>() {
        @Override
        public BorrowTrialInfo createFromParcel(Parcel source) {
            return new BorrowTrialInfo(source);
        }

        @Override
        public BorrowTrialInfo[] newArray(int size) {
            return new BorrowTrialInfo[size];
        }
    };
}
