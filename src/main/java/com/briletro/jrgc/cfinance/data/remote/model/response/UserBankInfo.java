/*
 * Holds one bank card record from a remote response as plain fields, each with a getter and
 * setter. It is Parcelable, so Android can flatten it into a Parcel and rebuild it elsewhere.
 * writeToParcel and the Parcel constructor must walk the fields in the same order: eleven strings,
 * then two booleans as bytes, then authPlatform. The order matters because a Parcel carries no
 * field names. The static CREATOR joins the two by calling that constructor whenever the platform
 * unparcels a card.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBankInfo implements Parcelable {
    private String bankShortName;// 银行品牌
    /**
     * Flags such as this one and isAvailable are kept as raw strings, not booleans, and this class
     * never interprets them.
     */
    private String canGuarantee;// 是否可用
    private String canGuaranteeReason;// 不可用原因
    private String cardGid;// 银行卡gid
    private String cardNo;// 银行卡号
    private String cardType;// 银行卡类型
    private String creditCardStatus;// 信用卡状态
    private String description;// 开通是否成功的描述
    private String isAvailable;// 用于标注当前卡是否可用
    private String logoUrl;// 银行卡logoUrl
    private String withdrawBankcard;// 可提现银行卡




    private boolean isRealNameBindCard;//是否实名支付绑卡
    private boolean is_default_repay_card;//是否默认支付卡
    /**
     * Not in the first run of strings in the parcel; it is written and read last, after the two
     * flag bytes.
     */
    private String authPlatform;


    public void setAuthPlatform(String authPlatform) {
        this.authPlatform = authPlatform;
    }

    public String getAuthPlatform() {
        return authPlatform;
    }

    public String getBankShortName() {
        return bankShortName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public String getCanGuarantee() {
        return canGuarantee;
    }

    public void setCanGuarantee(String canGuarantee) {
        this.canGuarantee = canGuarantee;
    }

    public String getCanGuaranteeReason() {
        return canGuaranteeReason;
    }

    public void setCanGuaranteeReason(String canGuaranteeReason) {
        this.canGuaranteeReason = canGuaranteeReason;
    }

    public String getCardGid() {
        return cardGid;
    }

    public void setCardGid(String cardGid) {
        this.cardGid = cardGid;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCreditCardStatus() {
        return creditCardStatus;
    }

    public void setCreditCardStatus(String creditCardStatus) {
        this.creditCardStatus = creditCardStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getWithdrawBankcard() {
        return withdrawBankcard;
    }

    public void setWithdrawBankcard(String withdrawBankcard) {
        this.withdrawBankcard = withdrawBankcard;
    }

    public boolean isRealNameBindCard() {
        return isRealNameBindCard;
    }

    /**
     * The setter drops the is prefix while the getter above keeps it, and both work on
     * isRealNameBindCard.
     */
    public void setRealNameBindCard(boolean realNameBindCard) {
        isRealNameBindCard = realNameBindCard;
    }

    public void setIs_default_repay_card(boolean is_default_repay_card) {
        this.is_default_repay_card = is_default_repay_card;
    }

    /**
     * The getter shares the field's underscore name instead of using a getX or isX form.
     */
    public boolean is_default_repay_card() {
        return is_default_repay_card;
    }

    /**
     * Leaves every string null and both booleans false until the setters run.
     */
    public UserBankInfo() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout, so reordering or inserting a field here without
        // the same change in the Parcel constructor shifts every later value.
        dest.writeString(this.bankShortName);
        dest.writeString(this.canGuarantee);
        dest.writeString(this.canGuaranteeReason);
        dest.writeString(this.cardGid);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardType);
        dest.writeString(this.creditCardStatus);
        dest.writeString(this.description);
        dest.writeString(this.isAvailable);
        dest.writeString(this.logoUrl);
        dest.writeString(this.withdrawBankcard);
        // Each boolean goes out as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isRealNameBindCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_default_repay_card ? (byte) 1 : (byte) 0);
        dest.writeString(this.authPlatform);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them, and is reached through
     * CREATOR below.
     */
    protected UserBankInfo(Parcel in) {
        this.bankShortName = in.readString();
        this.canGuarantee = in.readString();
        this.canGuaranteeReason = in.readString();
        this.cardGid = in.readString();
        this.cardNo = in.readString();
        this.cardType = in.readString();
        this.creditCardStatus = in.readString();
        this.description = in.readString();
        this.isAvailable = in.readString();
        this.logoUrl = in.readString();
        this.withdrawBankcard = in.readString();
        // Any nonzero byte reads as true, so the 1 written above comes back as true and the 0 as
        // false.
        this.isRealNameBindCard = in.readByte() != 0;
        this.is_default_repay_card = in.readByte() != 0;
        this.authPlatform = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<UserBankInfo> CREATOR = new Creator<UserBankInfo>() {
        @Override
        public UserBankInfo createFromParcel(Parcel source) {
            return new UserBankInfo(source);
        }

        @Override
        public UserBankInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new UserBankInfo[size];
        }
    };
}
