/*
 * Describes one loan product for both the product list and the product detail responses: its
 * rates, amount and term as preformatted display strings, plus name, logo path, labels, a purchase
 * flag and several URLs. The getters and setters only copy fields. Values such as 5.1% or 20,000
 * arrive already formatted, and nothing here computes or parses them. As a Parcelable,
 * writeToParcel flattens the object and the protected Parcel constructor rebuilds it through
 * CREATOR. Both must handle the seventeen Strings and the label list in exactly the same order,
 * which differs from the order the fields are declared in.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductInfo implements Parcelable{

    /**
     * amountStr : 20,000
     * productId : 3
     * commRateStr : 5.1%
     * fastLoanValue : 0.017%
     * loanRateStr : 17.1%
     * serviceRateStr : --
     * termRangeStr : 6/12期
     * termRangeType : TERM
     * productLogo : /img/kaixindai.png
     * productName : 开心贷
     * descInfo : 每月还息   99%审批   最快1.5小时到账
     * monthRateStr : 1.710%
     */

    private String productId;
    private String commRateStr;
    private String fastLoanValue;
    private String loanRateStr;
    /**
     * May hold a placeholder such as -- instead of a rate, as in the sample, so it cannot be
     * assumed to parse as a percentage.
     */
    private String serviceRateStr;
    /**
     * Text such as 6/12期, paired with termRangeType, which holds TERM in the sample.
     */
    private String termRangeStr;
    private String termRangeType;
    /**
     * In the sample this is a relative path such as /img/kaixindai.png, not an absolute URL.
     */
    private String productLogo;
    private String productName;
    private String descInfo;
    private String monthRateStr;
    /**
     * Contains thousands separators, as in 20,000, so Integer.parseInt would throw on it as it
     * stands.
     */
    private String amountStr ;

    /**
     * Has a getter but no setter; within this class it is assigned only in the Parcel constructor.
     */
    private String fastLoanType; //贷款类型
    /**
     * Label is itself Parcelable, so the list goes through writeTypedList and
     * createTypedArrayList. A null list is read back as null, not as an empty list.
     */
    private List<Label> productLabelList ;

    /**
     * Kept as a String flag rather than a boolean; its allowed values are not checked here.
     */
    private String canBuy;
    private String androidSoftwareUrl;
    private String forwardUrl;
    private String productDetailUrl;

    /**
     * This constructor has to be written out because declaring the Parcel constructor removes the
     * implicit one; it leaves every field null and the label list null.
     */
    public ProductInfo() {

    }

    public void setProductDetailUrl(String productDetailUrl) {
        this.productDetailUrl = productDetailUrl;
    }

    public String getProductDetailUrl() {
        return productDetailUrl;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public void setAndroidSoftwareUrl(String androidSoftwareUrl) {
        this.androidSoftwareUrl = androidSoftwareUrl;
    }

    public String getAndroidSoftwareUrl() {
        return androidSoftwareUrl;
    }

    public String getFastLoanType() {
        return fastLoanType;
    }

    public List<Label> getProductLabelList() {
        return productLabelList;
    }

    public void setProductLabelList(List<Label> productLabelList) {
        this.productLabelList = productLabelList;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public String getAmountStr() {
        return amountStr;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCommRateStr() {
        return commRateStr;
    }

    public void setCommRateStr(String commRateStr) {
        this.commRateStr = commRateStr;
    }

    public String getFastLoanValue() {
        return fastLoanValue;
    }

    public void setFastLoanValue(String fastLoanValue) {
        this.fastLoanValue = fastLoanValue;
    }

    public String getLoanRateStr() {
        return loanRateStr;
    }

    public void setLoanRateStr(String loanRateStr) {
        this.loanRateStr = loanRateStr;
    }

    public String getServiceRateStr() {
        return serviceRateStr;
    }

    public void setServiceRateStr(String serviceRateStr) {
        this.serviceRateStr = serviceRateStr;
    }

    public String getTermRangeStr() {
        return termRangeStr;
    }

    public void setTermRangeStr(String termRangeStr) {
        this.termRangeStr = termRangeStr;
    }

    public String getTermRangeType() {
        return termRangeType;
    }

    public void setTermRangeType(String termRangeType) {
        this.termRangeType = termRangeType;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public String getMonthRateStr() {
        return monthRateStr;
    }

    public void setMonthRateStr(String monthRateStr) {
        this.monthRateStr = monthRateStr;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amountStr);
        dest.writeString(this.productId);
        dest.writeString(this.commRateStr);
        dest.writeString(this.fastLoanValue);
        dest.writeString(this.loanRateStr);
        dest.writeString(this.serviceRateStr);
        dest.writeString(this.termRangeStr);
        dest.writeString(this.termRangeType);
        dest.writeTypedList(this.productLabelList);
        dest.writeString(this.productLogo);
        dest.writeString(this.productName);
        dest.writeString(this.descInfo);
        dest.writeString(this.monthRateStr);
        dest.writeString(this.fastLoanType);
        dest.writeString(this.canBuy);
        dest.writeString(this.androidSoftwareUrl);
        dest.writeString(this.forwardUrl);
        dest.writeString(this.productDetailUrl);
    }

    protected ProductInfo(Parcel in) {
        this.amountStr=in.readString();
        this.productId = in.readString();
        this.commRateStr = in.readString();
        this.fastLoanValue = in.readString();
        this.loanRateStr = in.readString();
        this.serviceRateStr = in.readString();
        this.termRangeStr = in.readString();
        this.termRangeType = in.readString();
        // Rebuilds the list with Label.CREATOR at the same position it was written, between
        // termRangeType and productLogo.
        this.productLabelList = in.createTypedArrayList(Label.CREATOR);
        this.productLogo = in.readString();
        this.productName = in.readString();
        this.descInfo = in.readString();
        this.monthRateStr = in.readString();
        this.fastLoanType = in.readString();
        this.canBuy = in.readString();
        this.androidSoftwareUrl = in.readString();
        this.forwardUrl = in.readString();
        this.productDetailUrl = in.readString();
    }

    /**
     * The platform calls this to rebuild instances. newArray returns a sized array with every slot
     * null.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };
}
