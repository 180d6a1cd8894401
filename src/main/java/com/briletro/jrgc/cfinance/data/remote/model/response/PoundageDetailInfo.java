/*
 * Holds one fee line, its name and display amount, as a Parcelable so a breakdown list can be
 * passed between Android components. There are no setters, so values are filled from outside the
 * class, and the amount stays a String that would need parsing before any arithmetic.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a loan's fee breakdown: its name and its amount as display text.
 */
public class PoundageDetailInfo implements Parcelable {

    private String feeName;
    private String feeAmountStr;

    public String getFeeName() {
        return feeName;
    }

    public String getFeeAmountStr() {
        return feeAmountStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feeName);
        dest.writeString(this.feeAmountStr);
    }

    /**
     * Reads feeName and then feeAmountStr, matching the order writeToParcel uses. Both methods
     * must change together or the fields swap on the way back.
     */
    protected PoundageDetailInfo(Parcel in) {
        this.feeName = in.readString();
        this.feeAmountStr = in.readString();
    }

    /**
     * The platform uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PoundageDetailInfo> CREATOR = new Creator<PoundageDetailInfo>() {
        @Override
        public PoundageDetailInfo createFromParcel(Parcel source) {
            return new PoundageDetailInfo(source);
        }

        @Override
        public PoundageDetailInfo[] newArray(int size) {
            return new PoundageDetailInfo[size];
        }
    };
}
