/*
 * Holds two lists of UserBankInfo and makes the pair Parcelable, so it can be written to a Parcel
 * and rebuilt from one.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankListInfo implements Parcelable {

    public List<UserBankInfo> guaranteeBankcard;
    public List<UserBankInfo> withdrawBankcard;
    public BankListInfo(){
    }

    /**
     * Reads the lists back in the same order writeToParcel writes them, guarantee list first;
     * swapping either side would put each list into the other's field.
     */
    protected BankListInfo(Parcel in) {
        guaranteeBankcard = in.createTypedArrayList(UserBankInfo.CREATOR);
        withdrawBankcard = in.createTypedArrayList(UserBankInfo.CREATOR);
    }

    public static final Creator<BankListInfo> CREATOR = new Creator<BankListInfo>() {
        @Override
        public BankListInfo createFromParcel(Parcel in) {
            return new BankListInfo(in);
        }

        @Override
        public BankListInfo[] newArray(int size) {
            return new BankListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and comes back as null rather than as an empty list.
        dest.writeTypedList(guaranteeBankcard);
        dest.writeTypedList(withdrawBankcard);
    }

}
