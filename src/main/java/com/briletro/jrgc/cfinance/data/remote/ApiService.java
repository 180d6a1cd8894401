/*
 * Declares the remote endpoints for Retrofit: every method is a POST whose only argument is sent
 * as a URL query parameter named encryptParam, and whose JSON reply Gson turns into the declared
 * response type. ApiProvider.getApiService builds the implementation with Retrofit.create, and
 * RemoteDataSource calls one method per DataSource call. Through the RxJava2 adapter each method
 * returns a cold Observable that emits the parsed body once and completes, or signals onError on a
 * network failure or a non-2xx status. Paths are grouped by server module, such as userBase,
 * oriole, repayment, bankcard, loan, order and looploan.
 */
package com.briletro.jrgc.cfinance.data.remote;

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

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths without a leading slash are appended to the base URL set in ApiProvider; the two that
 * begin with a slash, applyDmLoan and getRootImage, are resolved from the host root instead, which
 * lands on the same place only while that base URL has no path after the host. Paths are sent
 * exactly as written and are case-sensitive: every repayment/v1 and bankcard/v1 path is lower
 * case, while looploan paths use camel case such as repaymentStatus.json, so copy a path from its
 * own group when adding a method. ApiProvider does not turn on eager validation, so Retrofit reads
 * each method's annotations on its first call.
 */
public interface ApiService{

    // common element 通用账单
    @POST("api/repayment/v1/loandetail.json")
    Observable<CommonAccountResponse> getRepaymentDetail(
            @Query("encryptParam") String encryptParam);

    // user
    @POST("api/userBase/v1/register.json")
    Observable<UserResponse> register(
            @Query("encryptParam") String encryptParam);

    /**
     * Asks the server to send a verification code and returns VerifyCodeResponse, not the
     * UserResponse that login and register return; RemoteDataSource.verifyCode reaches it. The
     * resend endpoints under repayment, bankcard, loan and looploan each declare their own reply
     * type, RepaymentResponse or BaseResponse, so each is parsed by its own declaration.
     */
    @POST("api/userBase/v1/sendVerifyCode.json")
    Observable<VerifyCodeResponse> sendVerifyCode(
            @Query("encryptParam") String encryptParam);

    /**
     * login and register share UserResponse, so a field added to that class is filled from either
     * reply when the key is present; Gson skips JSON keys the class lacks and leaves class fields
     * missing from the JSON unset. The encryptParam value is URL-encoded by Retrofit as a query
     * value, so callers pass the raw string, and a pre-encoded one would be encoded twice.
     */
    @POST("api/userBase/v1/login.json")
    Observable<UserResponse> login(
            @Query("encryptParam") String encryptParam);

    /**
     * Like every method here, resetPassword takes one String; a null value makes Retrofit leave
     * the encryptParam query parameter out instead of failing, so the POST still goes out without
     * it. The query key is written out on each method, so renaming it means changing every
     * annotation.
     */
    @POST("api/userBase/v1/resetPass.json")
    Observable<ResetPasswordResponse> resetPassword(
            @Query("encryptParam") String encryptParam);


    //----------------------- oriole v1 ----------------------------
    //检查当前用户最新账单信息
    @POST("api/oriole/v1/loanloadpage.json")
    Observable<UserBillResponse> getLoanLoadPage(
            @Query("encryptParam") String encryptParam);

    //检查当前用户历史账单信息
    @POST("api/oriole/v1/loanhistory.json")
    Observable<UserBillResponse> getLoanHistory(
            @Query("encryptParam") String encryptParam);

    // 首页未结清账单信息
    @POST("api/oriole/v1/indexloadpage.json")
    Observable<AccountSumResponse> getIndexLoadPage(
            @Query("encryptParam") String encryptParam);

    //获取首页公告信息
    @POST("api/oriole/v1/index/notice.json")
    Observable<NoticeResponse> getNotice(
            @Query("encryptParam") String encryptParam);


    // -------------------------repayment-v1-------------------------
    // 获取上次还款的状态
    @POST("api/repayment/v1/repaymentstatus.json")
    Observable<QueryRepaymentResponse> getRepaymentStatus(
            @Query("encryptParam") String encryptParam);

    // 检查还款的短信验证码
    @POST("api/repayment/v1/checksmsverifycode.json")
    Observable<PaymentWayResponse> checkRepaymentSmsCode(
            @Query("encryptParam") String encryptParam);

    // 重发还款短信验证码
    @POST("api/repayment/v1/resendverifycode.json")
    Observable<RepaymentResponse> resendRepaymentVerifyCode(
            @Query("encryptParam") String encryptParam);

    // 提交银行卡验证码
    @POST("api/bankcard/v1/commitverifycode.json")
    Observable<RepaymentResponse> commitBankVerifyCode(
            @Query("encryptParam") String encryptParam);

    // 提交还款金额
    @POST("api/repayment/v1/do.json")
    Observable<RepaymentResponse> submitRepayment(
            @Query("encryptParam") String encryptParam);



    //-----------------------------common -------------------------
    //获取应用版本信息
    @POST("api/v1/version.json")
    Observable<AppVersionResponse> getAppVersion(
            @Query("encryptParam") String encryptParam);



    //--------------------------bankcard-------------------
    //获取可支持的银行列表
    @POST("api/bankcard/v1/supportbank.json")
    Observable<SupportBankResponse> getSupportBanks(
            @Query("encryptParam") String encryptParam);

    //检查用户是否绑有银行卡
    @POST("api/bankcard/v1/status.json")
    Observable<BankStatusResponse> getBankStatus(
            @Query("encryptParam") String encryptParam);

    //提交绑定用户银行卡
    @POST("api/bankcard/v1/commitinfo.json")
    Observable<AddBankCardResponse> commitBankCardInfo(
            @Query("encryptParam") String encryptParam);

    //获取当前登陆用户银行卡列表
    @POST("api/bankcard/v1/bankcardlist.json")
    Observable<UserBankResponse> getBankCardList(
            @Query("encryptParam") String encryptParam);

    //获取当前登陆用户银行卡信息
    @POST("api/bankcard/v1/cardinfo.json")
    Observable<BankMessageResponse> getBankCardInfo(
            @Query("encryptParam") String encryptParam);

    //重发绑定银行卡验证码
    @POST("api/bankcard/v1/resendverifycode.json")
    Observable<BaseResponse> resendBankVerifyCode(
            @Query("encryptParam") String encryptParam);

    // --------------------loan----------------------------------
    //申请贷款
    @POST("api/loan/v1/do.json")
    Observable<BorrowMoneyResponse> submitLoan(
            @Query("encryptParam") String encryptParam);

    //获取借款基本信息
    @POST("api/loan/v1/baseinfo.json")
    Observable<BorrowMessageResponse> getLoanBaseInfo(
            @Query("encryptParam") String encryptParam);

    //获取借款状态
    @POST("api/loan/v1/status.json")
    Observable<BorrowStatusResponse> getLoanStatus(
            @Query("encryptParam") String encryptParam);

    // 获取验证码
    @POST("api/loan/v1/sendSmsverifycode.json")
    Observable<BorrowMoneyResponse> sendLoanSmsCode(
            @Query("encryptParam") String encryptParam);

    // 重发借款短信验证码
    @POST("api/loan/v1/resendverifycode.json")
    Observable<RepaymentResponse> resendLoanVerifyCode(
            @Query("encryptParam") String encryptParam);

    // 试算展期 借款信息
    @POST("api/loan/v1/tryLoanBudget.json")
    Observable<BorrowTrialResponse> getBorrowTrial(
            @Query("encryptParam") String encryptParam);

    //获取逾期解释
    @POST("api/repayment/v1/latedescription.json")
    Observable<OverdueExplainResponse> getOverdueExplain(
            @Query("encryptParam") String encryptParam);

    // 确认借款
    @POST("api/loan/v1/apply.json")
    Observable<PaymentWayResponse> applyLoan(
            @Query("encryptParam") String encryptParam);

    //-----------------------userBase------------------------------------
    //用户邀请记录
    @POST("api/userBase/v1/invitationRecord.json")
    Observable<InviteRecordResponse>  getInviteRecords(
            @Query("encryptParam") String encryptParam);

    //获取邀请分享内容
    @POST("api/shareTemplate/v1/getContent.json")
    Observable<ShareContentResponse>  getShareContent(
            @Query("encryptParam") String encryptParam);




    //----------------------product----------------------------------------
    //获取产品列表
    @POST("api/product/v1/productList.json")
    Observable<ProductResponse>  getProductList(
            @Query("encryptParam") String encryptParam);

    //获取产品详情
    @POST("api/product/v1/productDetail.json")
    Observable<ProductDetailResponse> getProductDetail(
            @Query("encryptParam") String encryptParam);

    //---------------------bill-----------------------------------------------
    //获取当前登陆用户已下单的订单列表
    @POST("api/order/v1/orderList.json")
    Observable<BillResponse> getOrderList(
            @Query("encryptParam") String encryptParam);

    //获取订单详情
    @POST("api/order/v1/orderDetail.json")
    Observable<OrderDetailResponse> getOrderDetail(
            @Query("encryptParam") String encryptParam);

   //获取用户单信息标识
    @POST("api/loan/v1/dmStatus.json")
    Observable<DmStatusResponse> getDmStatus(
            @Query("encryptParam") String encryptParam);


     //------------------- userinfo-------------------



    //保存用户基本信息
    @POST(" api/userBase/v1/saveUserInfo.json")
    Observable<SubmitUserInfoResponse> saveUserInfo(
            @Query("encryptParam") String encryptParam);

    //提交单贷申请
    @POST("/api/loan/v1/applyDmLoan.json")
    Observable<LoadApplyResponse> applyDmLoan(
            @Query("encryptParam") String encryptParam);

    //获取当前登陆用户基本信息统计页
    @POST("api/userBase/v1/userInfoItem.json")
    Observable<PersonalInfoResponse> getUserInfoItem(
            @Query("encryptParam") String encryptParam);

    //---------------------- repayment------------------------
    //获取还款记录列表
    @POST("api/repayment/v1/repaymentrecordlist.json")
    Observable<PayedRecordResponse> getRepaymentRecords(
            @Query("encryptParam") String encryptParam);


    //-----get image url start ----------
    @POST("/api/sysdic/v1/app/getRootImg.json")
    Observable<AdResponse> getRootImage(
            @Query("encryptParam") String encryptParam);





    //获取展示产品列表
    @POST("api/product/v1/productDisplayList.json")
    Observable<ProductResponse> getProductDisplayList(
            @Query("encryptParam") String encryptParam);

    // ----------------loop-repayment -----------------------
    //获取循环贷借款详情
    @POST("api/looploan/repayment/v1/loanDetail.json")
    Observable<CommonAccountResponse> getLoopLoanDetail(
            @Query("encryptParam") String encryptParam);


    //还款记录列表
    @POST("api/looploan/repayment/v1/repaymentRecordList.json")
    Observable<PayedRecordResponse> getLoopRepaymentRecords(
            @Query("encryptParam") String encryptParam);

    //检查还款的短信验证码
    @POST("api/looploan/repayment/v1/checkSmsVerifyCode.json")
    Observable<SmsCodeResponse> checkLoopSmsCode(
            @Query("encryptParam") String encryptParam);

    //重发还款短信验证码
    @POST("api/looploan/repayment/v1/resendVerifyCode.json")
    Observable<BaseResponse> resendLoopVerifyCode(
            @Query("encryptParam") String encryptParam);

    //提交还款
    @POST("api/looploan/repayment/v1/do.json")
    Observable<BaseResponse> submitLoopRepayment(
            @Query("encryptParam") String encryptParam);

    //获取还款状态
    @POST("api/looploan/repayment/v1/repaymentStatus.json")
    Observable<QueryRepaymentResponse> getLoopRepaymentStatus(
            @Query("encryptParam") String encryptParam);

}
