/*
 * Implements DataSource by forwarding each call, with its encryptParam string unchanged, to one
 * ApiService method and returning that method's Observable as is. No method adds threading, error
 * mapping, caching or retries, so the caller picks the scheduler and handles onError. With the
 * RxJava2 adapter that ApiProvider installs, nothing is sent until the Observable is subscribed,
 * and each new subscription sends a new request. Many DataSource names differ from the ApiService
 * methods they reach, so the mapping here is where to check which endpoint a call hits.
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

public class RemoteDataSource implements DataSource {

    /**
     * Set once in the constructor and only read afterwards; ApiProvider passes the shared Retrofit
     * proxy, but any ApiService implementation, such as a fake, can be given instead.
     */
    private com.briletro.jrgc.cfinance.data.remote.ApiService apiService;

    /**
     * A null apiService is not rejected here; the first forwarded call would then throw
     * NullPointerException.
     */
    public RemoteDataSource(com.briletro.jrgc.cfinance.data.remote.ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * commonAccount and loopCommonAccount both yield CommonAccountResponse but reach different
     * endpoints: repayment/v1/loandetail.json here, the looploan loanDetail.json there. Keep them
     * apart when editing either.
     */
    @Override
    public Observable<CommonAccountResponse> commonAccount(String encryptParam) {
        return apiService.getRepaymentDetail(encryptParam);
    }

    /**
     * Posts to userBase/v1/login.json; register returns the same UserResponse type.
     */
    @Override
    public Observable<UserResponse> login(String encryptParam) {
        return apiService.login(encryptParam);
    }

    /**
     * Maps to sendVerifyCode, so it asks the server to send a code and yields VerifyCodeResponse.
     */
    @Override
    public Observable<VerifyCodeResponse> verifyCode(String encryptParam) {
        return apiService.sendVerifyCode(encryptParam);
    }

    /**
     * Posts to userBase/v1/register.json.
     */
    @Override
    public Observable<UserResponse> register(String encryptParam) {
        return apiService.register(encryptParam);
    }

    /**
     * Reaches userBase/v1/resetPass.json.
     */
    @Override
    public Observable<ResetPasswordResponse> resetPassword(String encryptParam) {
        return apiService.resetPassword(encryptParam);
    }

    /**
     * userBill and userBillHistory share UserBillResponse. This one reads the latest-bill endpoint
     * (loanloadpage.json), the other the history endpoint (loanhistory.json).
     */
    @Override
    public Observable<UserBillResponse> userBill(String encryptParam) {
        return apiService.getLoanLoadPage(encryptParam);
    }

    @Override
    public Observable<UserBillResponse> userBillHistory(String encryptParam) {
        return apiService.getLoanHistory(encryptParam);
    }

    /**
     * Reaches oriole/v1/indexloadpage.json through getIndexLoadPage.
     */
    @Override
    public Observable<AccountSumResponse> accountSum(String encryptParam) {
        return apiService.getIndexLoadPage(encryptParam);
    }

    /**
     * Reaches oriole/v1/index/notice.json.
     */
    @Override
    public Observable<NoticeResponse> notice(String encryptParam) {
        return apiService.getNotice(encryptParam);
    }

    /**
     * getRepaymentStatus and getLoopRepaymentStatus share QueryRepaymentResponse. This one reads
     * repayment/v1/repaymentstatus.json, the other looploan/repayment/v1/repaymentStatus.json.
     */
    @Override
    public Observable<QueryRepaymentResponse> getRepaymentStatus(String encryptParam) {
        return apiService.getRepaymentStatus(encryptParam);
    }

    /**
     * Checks the repayment SMS code but yields PaymentWayResponse, the same type as applyLoan; the
     * loop-loan check, smsCode, yields SmsCodeResponse instead.
     */
    @Override

    public Observable<PaymentWayResponse> checkRepaymentSmsCode(String encryptParam) {
        return apiService.checkRepaymentSmsCode(encryptParam);
    }

    /**
     * resendRepaymentVerifyCode, commitBankVerifyCode, repayment and resendLoanVerifyCode all
     * yield RepaymentResponse even though they hit repayment, bankcard and loan paths.
     */
    @Override
    public Observable<RepaymentResponse> resendRepaymentVerifyCode(String encryptParam) {
        return apiService.resendRepaymentVerifyCode(encryptParam);
    }

    /**
     * Goes to bankcard/v1/commitverifycode.json, not to a repayment path.
     */
    @Override
    public Observable<RepaymentResponse> commitBankVerifyCode(String encryptParam) {
        return apiService.commitBankVerifyCode(encryptParam);
    }

    /**
     * Maps to submitRepayment on repayment/v1/do.json; the loop-loan submit, submitLoopRepayment,
     * yields only BaseResponse.
     */
    @Override
    public Observable<RepaymentResponse> repayment(String encryptParam) {
        return apiService.submitRepayment(encryptParam);
    }

    @Override
    public Observable<AppVersionResponse> appVersion(String encryptParam) {
        return apiService.getAppVersion(encryptParam);
    }

    /**
     * Reaches bankcard/v1/supportbank.json.
     */
    @Override
    public Observable<SupportBankResponse> supportBank(String encryptParam) {
        return apiService.getSupportBanks(encryptParam);
    }

    /**
     * Reaches bankcard/v1/status.json.
     */
    @Override
    public Observable<BankStatusResponse> bankStatus(String encryptParam) {
        return apiService.getBankStatus(encryptParam);
    }

    /**
     * Maps to commitBankCardInfo on bankcard/v1/commitinfo.json.
     */
    @Override
    public Observable<AddBankCardResponse> addBankCard(String encryptParam) {
        return apiService.commitBankCardInfo(encryptParam);
    }

    /**
     * Maps to getBankCardList, the list of the user's cards; bankMessage reads a single card's
     * info.
     */
    @Override
    public Observable<UserBankResponse> userBank(String encryptParam) {
        return apiService.getBankCardList(encryptParam);
    }

    /**
     * Maps to getBankCardInfo on bankcard/v1/cardinfo.json.
     */
    @Override
    public Observable<BankMessageResponse> bankMessage(String encryptParam) {
        return apiService.getBankCardInfo(encryptParam);
    }

    /**
     * Yields the plain BaseResponse, unlike the repayment and loan resend calls.
     */
    @Override
    public Observable<BaseResponse> resendBankVerifyCode(String encryptParam) {
        return apiService.resendBankVerifyCode(encryptParam);
    }

    /**
     * Maps to submitLoan on loan/v1/do.json; sendLoanSmsCode shares its BorrowMoneyResponse type.
     */
    @Override
    public Observable<BorrowMoneyResponse> borrowMoney(String encryptParam) {
        return apiService.submitLoan(encryptParam);
    }

    /**
     * Maps to getLoanBaseInfo on loan/v1/baseinfo.json.
     */
    @Override
    public Observable<BorrowMessageResponse> borrowMessage(String encryptParam) {
        return apiService.getLoanBaseInfo(encryptParam);
    }

    /**
     * Maps to getLoanStatus on loan/v1/status.json.
     */
    @Override
    public Observable<BorrowStatusResponse> borrowStatus(String encryptParam) {
        return apiService.getLoanStatus(encryptParam);
    }

    /**
     * Reaches loan/v1/sendSmsverifycode.json and parses the reply as BorrowMoneyResponse.
     */
    @Override
    public Observable<BorrowMoneyResponse> sendLoanSmsCode(String encryptParam) {
        return apiService.sendLoanSmsCode(encryptParam);
    }

    /**
     * Reaches loan/v1/resendverifycode.json; the reply is parsed as RepaymentResponse.
     */
    @Override
    public Observable<RepaymentResponse> resendLoanVerifyCode(String encryptParam) {
        return apiService.resendLoanVerifyCode(encryptParam);
    }

    /**
     * Maps to getBorrowTrial on loan/v1/tryLoanBudget.json.
     */
    @Override
    public Observable<BorrowTrialResponse> borrowTrial(String encryptParam) {
        return apiService.getBorrowTrial(encryptParam);
    }

    /**
     * The path sits under repayment/v1 (latedescription.json), not under loan.
     */
    @Override
    public Observable<OverdueExplainResponse> overdueExplain(String encryptParam) {
        return apiService.getOverdueExplain(encryptParam);
    }

    /**
     * Reaches loan/v1/apply.json, which differs from borrowMoney's loan/v1/do.json and loadApply's
     * loan/v1/applyDmLoan.json.
     */
    @Override
    public Observable<PaymentWayResponse> applyLoan(String encryptParam) {
        return apiService.applyLoan(encryptParam);
    }

    /**
     * Reaches userBase/v1/invitationRecord.json.
     */
    @Override
    public Observable<InviteRecordResponse> inviteRecord(String encryptParam) {
        return apiService.getInviteRecords(encryptParam);
    }

    /**
     * Reaches shareTemplate/v1/getContent.json.
     */
    @Override
    public Observable<ShareContentResponse> shareContent(String encryptParam) {
        return apiService.getShareContent(encryptParam);
    }

    /**
     * product and productList both yield ProductResponse; product reads productList.json, while
     * productList reads productDisplayList.json.
     */
    @Override
    public Observable<ProductResponse> product(String encryptParam) {
        return apiService.getProductList(encryptParam);
    }

    @Override
    public Observable<ProductDetailResponse> productDetail(String encryptParam) {
        return apiService.getProductDetail(encryptParam);
    }

    /**
     * Maps to getOrderList on order/v1/orderList.json.
     */
    @Override
    public Observable<BillResponse> bill(String encryptParam) {
        return apiService.getOrderList(encryptParam);
    }

    /**
     * Maps to saveUserInfo on userBase/v1/saveUserInfo.json.
     */
    @Override
    public Observable<SubmitUserInfoResponse> submitUserInfo(String encryptParam) {
        return apiService.saveUserInfo(encryptParam);
    }

    /**
     * Maps to applyDmLoan, whose path starts with a slash.
     */
    @Override
    public Observable<LoadApplyResponse> loadApply(String encryptParam) {
        return apiService.applyDmLoan(encryptParam);
    }

    /**
     * Reaches order/v1/orderDetail.json.
     */
    @Override
    public Observable<OrderDetailResponse> orderDetail(String encryptParam) {
        return apiService.getOrderDetail(encryptParam);
    }

    /**
     * Maps to getUserInfoItem on userBase/v1/userInfoItem.json.
     */
    @Override
    public Observable<PersonalInfoResponse> personalInfo(String encryptParam) {
        return apiService.getUserInfoItem(encryptParam);
    }

    /**
     * Reaches loan/v1/dmStatus.json.
     */
    @Override
    public Observable<DmStatusResponse> dmStatus(String encryptParam) {
        return apiService.getDmStatus(encryptParam);
    }

    /**
     * payedRecord and loopRepaymentRecords share PayedRecordResponse; this one reads
     * repayment/v1/repaymentrecordlist.json.
     */
    @Override
    public Observable<PayedRecordResponse> payedRecord(String encryptParam) {
        return apiService.getRepaymentRecords(encryptParam);
    }

    /**
     * Maps to getRootImage on sysdic/v1/app/getRootImg.json.
     */
    @Override
    public Observable<AdResponse> ad(String encryptParam) {
        return apiService.getRootImage(encryptParam);
    }

    @Override
    public Observable<ProductResponse> productList(String encryptParam) {
        return apiService.getProductDisplayList(encryptParam);
    }

    @Override
    public Observable<CommonAccountResponse> loopCommonAccount(String encryptParam) {
        return apiService.getLoopLoanDetail(encryptParam);
    }

    /**
     * Reads looploan/repayment/v1/repaymentRecordList.json.
     */
    @Override
    public Observable<PayedRecordResponse> loopRepaymentRecords(String encryptParam) {
        return apiService.getLoopRepaymentRecords(encryptParam);
    }

    /**
     * Maps to checkLoopSmsCode, the loop-loan SMS check on
     * looploan/repayment/v1/checkSmsVerifyCode.json.
     */
    @Override
    public Observable<SmsCodeResponse> smsCode(String encryptParam) {
        return apiService.checkLoopSmsCode(encryptParam);
    }

    /**
     * Reaches looploan/repayment/v1/resendVerifyCode.json and yields BaseResponse.
     */
    @Override
    public Observable<BaseResponse> resendLoopVerifyCode(String encryptParam) {
        return apiService.resendLoopVerifyCode(encryptParam);
    }

    /**
     * Reaches looploan/repayment/v1/do.json; the plain repayment submit yields RepaymentResponse
     * instead.
     */
    @Override
    public Observable<BaseResponse> submitLoopRepayment(String encryptParam) {
        return apiService.submitLoopRepayment(encryptParam);
    }

    @Override
    public Observable<QueryRepaymentResponse> getLoopRepaymentStatus(String encryptParam) {
        return apiService.getLoopRepaymentStatus(encryptParam);
    }
}
