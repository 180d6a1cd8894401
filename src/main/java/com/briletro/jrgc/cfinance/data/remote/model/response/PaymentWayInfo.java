/*
 * Carries repayment-method data as six Strings: the remaining loan amount in two forms, a mobile
 * number, order and loan ids, and an SMS flag. It can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR is how the platform rebuilds an
 * instance. A new field must be added to both methods at the same position.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 还款方式信息
 */

public class PaymentWayInfo implements Parcelable {

    /**
     * loanLeftAmount : 50000.00
     * loanLeftAmountStr : 50000.00
     * orderGid : ffffffff
     * sendSms : N
     * loanGid:xxxx
     */

    private String loanLeftAmount;
    private String loanLeftAmountStr;
    private String mobile;
    private String orderGid;
    private String sendSms;
    private String loanGid;

    /**
     * This constructor has to be written out because declaring the Parcel constructor removes the
     * implicit default one; it leaves every field null.
     */
    public PaymentWayInfo() {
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderGid() {
        return orderGid;
    }

    public void setOrderGid(String orderGid) {
        this.orderGid = orderGid;
    }

    public String getSendSms() {
        return sendSms;
    }

    public void setSendSms(String sendSms) {
        this.sendSms = sendSms;
    }

    public String getLoanLeftAmountStr() {
        return loanLeftAmountStr;
    }

    public void setLoanLeftAmountStr(String loanLeftAmountStr) {
        this.loanLeftAmountStr = loanLeftAmountStr;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loanLeftAmount);
        dest.writeString(this.loanLeftAmountStr);
        dest.writeString(this.mobile);
        dest.writeString(this.orderGid);
        dest.writeString(this.sendSms);
        dest.writeString(this.loanGid);
    }

    protected PaymentWayInfo(Parcel in) {
        this.loanLeftAmount = in.readString();
        this.loanLeftAmountStr = in.readString();
        this.mobile = in.readString();
        this.orderGid = in.readString();
        this.sendSms = in.readString();
        this.loanGid = in.readString();
    }

    /**
     * The platform calls this to rebuild instances. newArray returns an array of the given size
     * with every slot null.
     */
    public static final Parcelable.Creator<PaymentWayInfo> CREATOR = new Parcelable.Creator<PaymentWayInfo>() {
        @Override
        public PaymentWayInfo createFromParcel(Parcel source) {
            return new PaymentWayInfo(source);
        }

        @Override
        public PaymentWayInfo[] newArray(int size) {
            return new PaymentWayInfo[size];
        }
    };
}
