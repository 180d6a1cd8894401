/*
 * Holds borrowing terms in several kinds of field: doubles for rates and amounts, an int for the
 * period, a list of PoundageDetailInfo fee entries, and strings for flags and display text. Values
 * come in through the setters or from a Parcel, and go out through the getters or writeToParcel.
 * The Parcel constructor and writeToParcel must keep the same field order and use matching read
 * and write kinds, because a Parcel holds values only by position.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BorrowMessageInfo implements Parcelable {
    /**
     * Rates and amounts are double while flags such as basicsAuth and hasTransPwd are strings. The
     * numeric fields therefore read 0.0 until set, and a caller cannot tell an unset value from a
     * real zero.
     */
    private double baseRate;//综合年利率
    private String basicsAuth;//基础认证
    private double canBorrowAmount;//可借金额
    private double creditLine;//额度
    private String dueTime;//预计放款到账时间
    /**
     * feeExtInfo is null until set, and the getter hands back the stored list itself, so edits
     * made through it change this object.
     */
    private List<PoundageDetailInfo> feeExtInfo;//手续费的明细
    private String guaranteeRate;//担保费比例(百分比)
    private String hasTransPwd;//是否配置交易密码
    private String limitUserLoan;
    private double lowestLoan;//最低借款金额
    private String multiple;//倍数
    private String orioleOrderGid;//三方分发订单号
    private String phoneAuth;//手机认证
    /**
     * productPeriod is an int and reads 0 until set.
     */
    private int productPeriod;//最大借款期限
    private String reachMoneyLimit;//是否达到用信金额限制
    private String reachUserLimit;//是否达到用信用户限制
    private String refuseFlag;
    /**
     * The fields from dueTimeStr through redirectType are also read and written last in both
     * Parcel methods, in this same order.
     */
    private String dueTimeStr;//还款截止日期
    private String borrowBtnDesc;//立即借款按钮上方描述
    private String borrowBtnStatus;//立即借款按钮是否可点击
    private String baseRateDayStr;//每日利率/(每月利率)
    private String redirectProductId;//产品redirect id
    private String redirectType;//redirect type

    /**
     * The no-argument constructor leaves the numbers at zero and the strings and feeExtInfo null.
     */
    public BorrowMessageInfo() {
    }

    public void setRedirectProductId(String redirectProductId) {
        this.redirectProductId = redirectProductId;
    }

    public String getRedirectProductId() {
        return redirectProductId;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getBaseRateDayStr() {
        return baseRateDayStr;
    }

    public void setBaseRateDayStr(String baseRateDayStr) {
        this.baseRateDayStr = baseRateDayStr;
    }

    public double getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(double creditLine) {
        this.creditLine = creditLine;
    }

    public String getBorrowBtnDesc() {
        return borrowBtnDesc;
    }

    public void setBorrowBtnDesc(String borrowBtnDesc) {
        this.borrowBtnDesc = borrowBtnDesc;
    }

    public String getBorrowBtnStatus() {
        return borrowBtnStatus;
    }

    public void setBorrowBtnStatus(String borrowBtnStatus) {
        this.borrowBtnStatus = borrowBtnStatus;
    }

    public String getDueTimeStr() {
        return dueTimeStr;
    }

    public void setDueTimeStr(String dueTimeStr) {
        this.dueTimeStr = dueTimeStr;
    }

    public double getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(double baseRate) {
        this.baseRate = baseRate;
    }

    public String getBasicsAuth() {
        return basicsAuth;
    }

    public void setBasicsAuth(String basicsAuth) {
        this.basicsAuth = basicsAuth;
    }

    public double getCanBorrowAmount() {
        return canBorrowAmount;
    }

    public void setCanBorrowAmount(double canBorrowAmount) {
        this.canBorrowAmount = canBorrowAmount;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public List<PoundageDetailInfo> getFeeExtInfo() {
        return feeExtInfo;
    }

    public void setFeeExtInfo(List<PoundageDetailInfo> feeExtInfo) {
        this.feeExtInfo = feeExtInfo;
    }

    public String getGuaranteeRate() {
        return guaranteeRate;
    }

    public void setGuaranteeRate(String guaranteeRate) {
        this.guaranteeRate = guaranteeRate;
    }

    public String getHasTransPwd() {
        return hasTransPwd;
    }

    public void setHasTransPwd(String hasTransPwd) {
        this.hasTransPwd = hasTransPwd;
    }

    public String getLimitUserLoan() {
        return limitUserLoan;
    }

    public void setLimitUserLoan(String limitUserLoan) {
        this.limitUserLoan = limitUserLoan;
    }

    public double getLowestLoan() {
        return lowestLoan;
    }

    public void setLowestLoan(double lowestLoan) {
        this.lowestLoan = lowestLoan;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getOrioleOrderGid() {
        return orioleOrderGid;
    }

    public void setOrioleOrderGid(String orioleOrderGid) {
        this.orioleOrderGid = orioleOrderGid;
    }

    public String getPhoneAuth() {
        return phoneAuth;
    }

    public void setPhoneAuth(String phoneAuth) {
        this.phoneAuth = phoneAuth;
    }

    public int getProductPeriod() {
        return productPeriod;
    }

    public void setProductPeriod(int productPeriod) {
        this.productPeriod = productPeriod;
    }

    public String getReachMoneyLimit() {
        return reachMoneyLimit;
    }

    public void setReachMoneyLimit(String reachMoneyLimit) {
        this.reachMoneyLimit = reachMoneyLimit;
    }

    public String getReachUserLimit() {
        return reachUserLimit;
    }

    public void setReachUserLimit(String reachUserLimit) {
        this.reachUserLimit = reachUserLimit;
    }

    public String getRefuseFlag() {
        return refuseFlag;
    }

    public void setRefuseFlag(String refuseFlag) {
        this.refuseFlag = refuseFlag;
    }

    /**
     * Reads values in exactly the order and kind that writeToParcel writes them. A readDouble
     * where a string was written, or any one step out of order, would misread every later field.
     * For example, baseRate is the first double written, so it must be the first readDouble here.
     */
    protected BorrowMessageInfo(Parcel in) {
        baseRate = in.readDouble();
        basicsAuth = in.readString();
        canBorrowAmount = in.readDouble();
        creditLine = in.readDouble();
        dueTime = in.readString();
        // Rebuilds the fee list with PoundageDetailInfo.CREATOR. A list written as null comes back
        // null, and an empty list comes back empty.
        feeExtInfo = in.createTypedArrayList(PoundageDetailInfo.CREATOR);
        guaranteeRate = in.readString();
        hasTransPwd = in.readString();
        limitUserLoan = in.readString();
        lowestLoan = in.readDouble();
        multiple = in.readString();
        orioleOrderGid = in.readString();
        phoneAuth = in.readString();
        // productPeriod travels as the only int in the Parcel, between the phoneAuth and
        // reachMoneyLimit strings.
        productPeriod = in.readInt();
        reachMoneyLimit = in.readString();
        reachUserLimit = in.readString();
        refuseFlag = in.readString();
        dueTimeStr = in.readString();
        borrowBtnDesc = in.readString();
        borrowBtnStatus = in.readString();
        baseRateDayStr = in.readString();
        redirectProductId= in.readString();
        redirectType = in.readString();
    }

    /**
     * CREATOR lets Android rebuild instances from a Parcel. newArray gives an array of the given
     * size with every slot null.
     */
    public static final Creator<BorrowMessageInfo> CREATOR = new Creator<BorrowMessageInfo>() {
        @Override
        public BorrowMessageInfo createFromParcel(Parcel in) {
            return new BorrowMessageInfo(in);
        }

        @Override
        public BorrowMessageInfo[] newArray(int size) {
            return new BorrowMessageInfo[size];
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
     * Writes four doubles, one int, one typed list and seventeen strings, in the order the Parcel
     * constructor reads them. The strings and the list may be null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(baseRate);
        dest.writeString(basicsAuth);
        dest.writeDouble(canBorrowAmount);
        dest.writeDouble(creditLine);
        dest.writeString(dueTime);
        // Writes the list size and then each PoundageDetailInfo through that class's own
        // writeToParcel. The fee entries therefore round-trip only while that class keeps its
        // writeToParcel and its CREATOR in step.
        dest.writeTypedList(feeExtInfo);
        dest.writeString(guaranteeRate);
        dest.writeString(hasTransPwd);
        dest.writeString(limitUserLoan);
        dest.writeDouble(lowestLoan);
        dest.writeString(multiple);
        dest.writeString(orioleOrderGid);
        dest.writeString(phoneAuth);
        dest.writeInt(productPeriod);
        dest.writeString(reachMoneyLimit);
        dest.writeString(reachUserLimit);
        dest.writeString(refuseFlag);
        dest.writeString(dueTimeStr);
        dest.writeString(borrowBtnDesc);
        dest.writeString(borrowBtnStatus);
        dest.writeString(baseRateDayStr);
        dest.writeString(redirectProductId);
        dest.writeString(redirectType);
    }
}
