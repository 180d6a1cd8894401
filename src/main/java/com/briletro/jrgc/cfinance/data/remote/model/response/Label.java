/*
 * Carries a product label's type and text, and as a Parcelable it can be passed between Android
 * components. CREATOR is what the platform calls to rebuild an instance from a Parcel.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product label. labelType picks the chip style ("1", "2", ...); labelValue is its text.
 */
public class Label implements Parcelable {

    private String labelType;
    private String labelValue;

    public String getLabelType() {
        return labelType;
    }

    public String getLabelValue() {
        return labelValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.labelType);
        dest.writeString(this.labelValue);
    }

    /**
     * Reads labelType and then labelValue, the same order writeToParcel writes them. If only one
     * side changed order, the two fields would come back swapped.
     */
    protected Label(Parcel in) {
        this.labelType = in.readString();
        this.labelValue = in.readString();
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel source) {
            return new Label(source);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };
}
