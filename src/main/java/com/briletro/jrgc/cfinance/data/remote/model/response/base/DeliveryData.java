/*
 * Carries navigation arguments between screens as one Parcelable bundle: registration and login
 * flags, bank card and withdrawal choices, web page settings, borrowing and repayment ids, and
 * target tab or product details. Callers set the public fields directly and pass the object across
 * screens. The parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them, which keeps the two in step.
 */
package com.briletro.jrgc.cfinance.data.remote.model.response.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.briletro.jrgc.cfinance.data.remote.model.response.BankListInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowTrialInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayInfo;

/**
 * A screen that only needs one or two values sets just those fields, and the rest keep their
 * defaults (false, 0, null, or -1 where noted).
 */
public class DeliveryData implements Parcelable {
    public boolean isRegister;//注册相关内容
    public String phone;
    public boolean isGoToMain;

    public String codeToken;
    public String operatorBankcardGid;//用户选择的银行卡的id
    public BankListInfo bankListInfo;
    //重置密码
    public boolean isResetPwd;
    public BorrowMessageInfo borrowMessage;//借款信息/借款内容
    public String borrowMoney;// 用于借款额度预授权参数  借款金额
    public String web_url;
    public String web_title;
    public boolean is_show_web_share;//是否显示分享按钮
    public boolean web_ShowCloseBtn;//是否显示关闭按钮
    public boolean web_disableRefresh;

    public String withdrawCardGid;//用户绑定过的银行卡id
    public PaymentWayInfo paymentWayInfo;//常用的提现方式信息
    public int bindBankFromType;// 绑卡页面 0- 默认，1-提现
    public String withdrawUserBankStr;//代表选择的银行卡的信息

    public String repaymentGid;//代表还款的id
    public CommonAccountInfo commonAccountInfo;//常用的账户信息
    public int userStatus;//用户非安全认证之外的状态信息

    public BorrowTrialInfo mBorrowTrialInfo;//代表借款信息
    /**
     * Defaults to -1 rather than 0, so "not set" can be told apart from a real 0 value. The -1
     * also survives a parcel round trip, because the int is written unchanged.
     */
    public int isHasCredit = -1;//是否快速借款跳转到首页
    public String loanGid;//借款参数
    public String loanType;//是否是汽车贷款
    public String loanUuid;//借款id
    /**
     * The -1 default means no tab was chosen; values 0 to 3 pick a tab, as the inline note lists.
     */
    public int tab_index = -1;//区分tab 0--首页  1--商品  2--投资  3--我的
    // 其他界面直接进入主界面的时候跳转到特定的index
    public int main_page_index;
    public String productId;//商品详情界面传来的商品id
    public int page_index;// 从0开始的商品页面的index
    public boolean isFromWeb2ProductDetail;//判断是不跳转到商品详情界面从javaWeb中传出来的数据
    public String productName;//从javaWeb中获取的商品名
    public String productImgUrl;// 从javaWeb中获取的商品图片的url

    public DeliveryData() {
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them. Parcel has no field names, so
     * adding, removing or reordering a read without the matching write shifts every later value
     * into the wrong field.
     */
    protected DeliveryData(Parcel in) {
        // Booleans travel as one byte each: writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        isRegister = in.readByte() != 0;
        phone = in.readString();
        isGoToMain = in.readByte() != 0;
        codeToken = in.readString();
        operatorBankcardGid = in.readString();
        // Nested Parcelables are rebuilt with their own class loader. A null written by
        // writeParcelable reads back as null, so these fields may stay unset.
        bankListInfo = in.readParcelable(BankListInfo.class.getClassLoader());
        isResetPwd = in.readByte() != 0;
        borrowMessage = in.readParcelable(BorrowMessageInfo.class.getClassLoader());
        borrowMoney = in.readString();
        web_url = in.readString();
        web_title = in.readString();
        is_show_web_share = in.readByte() != 0;
        web_ShowCloseBtn = in.readByte() != 0;
        web_disableRefresh = in.readByte() != 0;
        withdrawCardGid = in.readString();
        paymentWayInfo = in.readParcelable(PaymentWayInfo.class.getClassLoader());
        bindBankFromType = in.readInt();
        withdrawUserBankStr = in.readString();
        repaymentGid = in.readString();
        commonAccountInfo = in.readParcelable(CommonAccountInfo.class.getClassLoader());
        userStatus = in.readInt();
        mBorrowTrialInfo = in.readParcelable(BorrowTrialInfo.class.getClassLoader());
        // main_page_index comes before isHasCredit here, even though the fields are declared the
        // other way round; writeToParcel uses this same order.
        main_page_index = in.readInt();
        isHasCredit = in.readInt();
        loanGid = in.readString();
        loanType = in.readString();
        loanUuid = in.readString();
        tab_index = in.readInt();
        productId = in.readString();
        page_index = in.readInt();
        isFromWeb2ProductDetail = in.readByte() != 0;
        productName = in.readString();
        productImgUrl = in.readString();
    }

    /**
     * Writes every field in the order the parcel constructor reads them; keep both methods aligned
     * when fields change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isRegister ? 1 : 0));
        dest.writeString(phone);
        dest.writeByte((byte) (isGoToMain ? 1 : 0));
        dest.writeString(codeToken);
        dest.writeString(operatorBankcardGid);
        dest.writeParcelable(bankListInfo, flags);
        dest.writeByte((byte) (isResetPwd ? 1 : 0));
        dest.writeParcelable(borrowMessage, flags);
        dest.writeString(borrowMoney);
        dest.writeString(web_url);
        dest.writeString(web_title);
        dest.writeByte((byte) (is_show_web_share ? 1 : 0));
        dest.writeByte((byte) (web_ShowCloseBtn ? 1 : 0));
        dest.writeByte((byte) (web_disableRefresh ? 1 : 0));
        dest.writeString(withdrawCardGid);
        dest.writeParcelable(paymentWayInfo, flags);
        dest.writeInt(bindBankFromType);
        dest.writeString(withdrawUserBankStr);
        dest.writeString(repaymentGid);
        dest.writeParcelable(commonAccountInfo, flags);
        dest.writeInt(userStatus);
        dest.writeParcelable(mBorrowTrialInfo, flags);
        dest.writeInt(main_page_index);
        dest.writeInt(isHasCredit);
        dest.writeString(loanGid);
        dest.writeString(loanType);
        dest.writeString(loanUuid);
        dest.writeInt(tab_index);
        dest.writeString(productId);
        dest.writeInt(page_index);
        dest.writeByte((byte) (isFromWeb2ProductDetail ? 1 : 0));
        dest.writeString(productName);
        dest.writeString(productImgUrl);
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild a DeliveryData from a parcel through the protected
     * constructor, and to allocate typed arrays.
     */
    public static final Creator<DeliveryData> CREATOR = new Creator<DeliveryData>() {
        @Override
        public DeliveryData createFromParcel(Parcel in) {
            return new DeliveryData(in);
        }

        @Override
        public DeliveryData[] newArray(int size) {
            return new DeliveryData[size];
        }
    };
}
