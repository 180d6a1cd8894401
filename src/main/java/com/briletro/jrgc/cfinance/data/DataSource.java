/*
 * Declares the app's remote operations as a single interface. Each one takes a single encryptParam
 * string and returns an RxJava Observable typed to that endpoint's response, and nothing here
 * holds state or fixes an order of calls. Many operations share a response type, so a response
 * class alone does not tell which endpoint produced it. Three operations are declared with the raw
 * BaseResponse, whose data arrives untyped.
 */
package com.briletro.jrgc.cfinance.data;

import com.briletro.jrgc.cfinance.data.remote.model.response.AccountSumResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.AdResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.AddBankCardResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BillResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMoneyResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowTrialResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.DmStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.InviteRecordResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.LoadApplyResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.NoticeResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.OrderDetailResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.OverdueExplainResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PayedRecordResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PersonalInfoResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductDetailResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.QueryRepaymentResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ResetPasswordResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ShareContentResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SmsCodeResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SubmitUserInfoResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBillResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.VerifyCodeResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

import io.reactivex.Observable;

/**
 * The app's data calls, one per endpoint. Each takes the signed encryptParam built by the view's
 * signParams; RemoteDataSource implements them against the Retrofit ApiService.
 */
public interface DataSource {

    /**
     * Returns the same CommonAccountResponse type as loopCommonAccount, so RePayContract's
     * showCommonAccountResult can take a result from either call.
     */
    Observable<CommonAccountResponse> commonAccount(String encryptParam);

    /**
     * login and register both yield UserResponse. Once a UserInfo is taken from the result,
     * AccountSession.saveLogin is what keeps it across restarts.
     */
    Observable<UserResponse> login(String encryptParam);

    Observable<VerifyCodeResponse> verifyCode(String encryptParam);

    Observable<UserResponse> register(String encryptParam);

    Observable<ResetPasswordResponse> resetPassword(String encryptParam);

    /**
     * userBill and userBillHistory share UserBillResponse, so the same binding code can read
     * either result.
     */
    Observable<UserBillResponse> userBill(String encryptParam);

    Observable<UserBillResponse> userBillHistory(String encryptParam);

    Observable<AccountSumResponse> accountSum(String encryptParam);

    Observable<NoticeResponse> notice(String encryptParam);

    /**
     * Shares QueryRepaymentResponse with getLoopRepaymentStatus, so status handling written
     * against that type applies to both calls.
     */
    Observable<QueryRepaymentResponse> getRepaymentStatus(String encryptParam);

    /**
     * Returns PaymentWayResponse, the same type as applyLoan and the one RePayContract's
     * showPaymentWayResult takes.
     */
    Observable<PaymentWayResponse> checkRepaymentSmsCode(String encryptParam);

    /**
     * Four operations return RepaymentResponse: this one, commitBankVerifyCode, repayment and
     * resendLoanVerifyCode. RePayContract sends that same type to both showRepaymentResult and
     * showCodeResendResult, so only the call that was made tells the results apart.
     */
    Observable<RepaymentResponse> resendRepaymentVerifyCode(String encryptParam);

    Observable<RepaymentResponse> commitBankVerifyCode(String encryptParam);

    Observable<RepaymentResponse> repayment(String encryptParam);

    Observable<AppVersionResponse> appVersion(String encryptParam);

    Observable<SupportBankResponse> supportBank(String encryptParam);

    Observable<BankStatusResponse> bankStatus(String encryptParam);

    Observable<AddBankCardResponse> addBankCard(String encryptParam);

    Observable<UserBankResponse> userBank(String encryptParam);

    Observable<BankMessageResponse> bankMessage(String encryptParam);

    /**
     * Declared with the raw BaseResponse, so getData returns Object and a caller can rely only on
     * ret, code and message.
     */
    Observable<BaseResponse> resendBankVerifyCode(String encryptParam);

    /**
     * borrowMoney and sendLoanSmsCode both return BorrowMoneyResponse, so one handler type can
     * read either result.
     */
    Observable<BorrowMoneyResponse> borrowMoney(String encryptParam);

    Observable<BorrowMessageResponse> borrowMessage(String encryptParam);

    Observable<BorrowStatusResponse> borrowStatus(String encryptParam);

    Observable<BorrowMoneyResponse> sendLoanSmsCode(String encryptParam);

    Observable<RepaymentResponse> resendLoanVerifyCode(String encryptParam);

    Observable<BorrowTrialResponse> borrowTrial(String encryptParam);

    Observable<OverdueExplainResponse> overdueExplain(String encryptParam);

    Observable<PaymentWayResponse> applyLoan(String encryptParam);

    Observable<InviteRecordResponse> inviteRecord(String encryptParam);

    Observable<ShareContentResponse> shareContent(String encryptParam);

    /**
     * product and productList both return ProductResponse.
     */
    Observable<ProductResponse> product(String encryptParam);

    Observable<ProductDetailResponse> productDetail(String encryptParam);

    Observable<BillResponse> bill(String encryptParam);

    Observable<SubmitUserInfoResponse> submitUserInfo(String encryptParam);

    Observable<LoadApplyResponse> loadApply(String encryptParam);

    Observable<OrderDetailResponse> orderDetail(String encryptParam);

    Observable<PersonalInfoResponse> personalInfo(String encryptParam);

    Observable<DmStatusResponse> dmStatus(String encryptParam);

    /**
     * Same PayedRecordResponse type as loopRepaymentRecords.
     */
    Observable<PayedRecordResponse> payedRecord(String encryptParam);

    Observable<AdResponse> ad(String encryptParam);

    Observable<ProductResponse> productList(String encryptParam);

    Observable<CommonAccountResponse> loopCommonAccount(String encryptParam);

    Observable<PayedRecordResponse> loopRepaymentRecords(String encryptParam);

    /**
     * Returns the SmsCodeResponse that RePayContract's showSmsCodeResult takes.
     */
    Observable<SmsCodeResponse> smsCode(String encryptParam);

    /**
     * Raw BaseResponse, like resendBankVerifyCode. RePayContract's showLoopCodeResendResult and
     * showVerifyCodeSubmitResult also take the raw type.
     */
    Observable<BaseResponse> resendLoopVerifyCode(String encryptParam);

    /**
     * Also a raw BaseResponse, so this submission reports only success, code and message, with no
     * typed payload.
     */
    Observable<BaseResponse> submitLoopRepayment(String encryptParam);

    Observable<QueryRepaymentResponse> getLoopRepaymentStatus(String encryptParam);
}
