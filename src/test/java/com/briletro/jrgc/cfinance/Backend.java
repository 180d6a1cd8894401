package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.ParamEncoder;
import com.briletro.jrgc.cfinance.utils.PrefManager;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import io.reactivex.Observable;

/**
 * Puts a user into the state a test starts from (signed up, card bound, loan paid out), through the app's own data
 * layer and request signing, as its screens would; the screens under test are then driven by the test.
 */
public class Backend {
    public static final String PASSWORD = "abc12345";
    public static final String NAME = "张三";
    public static final String ID_CARD = "110101199001011237";

    public final String mobile = AppTestBase.newMobile();
    public String cardGid;
    public String cardNo;
    public String loanGid;
    public String repaymentGid;
    public String partnerOrderUuid;
    public String loopLoanUuid;
    private UserInfo user;
    private final DataSource data = ApiProvider.provideDataSource();

    private <T extends BaseResponse<?>> T call(Function<String, Observable<T>> endpoint, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        if (user != null) {
            params.put("token", user.getUserToken());
            params.put("uid", user.getUid());
        }
        params.putAll(CFApplication.getCommonParams());
        T response = endpoint.apply(ParamEncoder.buildSignedParams(params, user == null ? "" : user.getUserToken()))
                .blockingFirst();
        assertTrue(response.getMessage(), response.isRet());
        return response;
    }

    /** A new user with a password, logged in on this device. */
    public Backend signUp() throws Exception {
        String codeToken = call(data::verifyCode, "mobile", mobile, "userOperationType", "3").getData().getCodeToken();
        user = call(data::register, "codeToken", codeToken, "mobile", mobile, "password", PASSWORD,
                "verifyCode", AppTestBase.smsCode(mobile), "channelCode", "test").getData().getUserLogin();
        Context app = AppTestBase.app();
        PrefManager.getInstance(app).putString(PrefManager.MOBILE, mobile);
        AccountSession.getInstance(app).saveLogin(mobile, PASSWORD, user);
        return this;
    }

    /** Binds a real-name debit card, which grants the credit line. */
    public Backend bindCard() throws Exception {
        cardNo = "622001" + mobile.substring(1) + "12";
        String bankName = call(data::bankMessage, "bankCardNo", cardNo).getData().cardInfo.getBankName();
        String gid = call(data::addBankCard, "bankName", bankName, "cardHolderName", NAME, "cardNo", cardNo,
                "cardType", "0", "idCard", ID_CARD, "mobile", mobile, "operatorType", "1")
                .getData().bindBankInfo.getOperatorBankcardGid();
        call(data::commitBankVerifyCode, "operatorBankcardGid", gid, "verifyCode", AppTestBase.smsCode(mobile));
        AppTestBase.waitFor("card bound", () -> "1".equals(
                call(data::bankStatus, "operatorBankcardGid", gid).getData().bindStatus.getStatus()));
        cardGid = call(data::userBank).getData().userBankList.withdrawBankcard.get(0).getCardGid();
        return this;
    }

    /** Borrows and confirms a cash loan (product 1) and waits until it is paid out. */
    public Backend borrow(String amount) throws Exception {
        String oriole = call(data::borrowMessage, "productId", "1").getData().getOrioleOrderGid();
        String orderGid = call(data::applyLoan, "loanAmount", amount, "withdrawCardGid", cardGid, "productId", "1",
                "orioleOrderGid", oriole).getData().getOrderGid();
        call(data::sendLoanSmsCode, "orderGid", orderGid);
        loanGid = call(data::borrowMoney, "orderGid", orderGid, "verifyCode", AppTestBase.smsCode(mobile))
                .getData().getLoanGid();
        AppTestBase.waitFor("loan paid out", () -> "6".equals(
                call(data::borrowStatus, "orderGid", orderGid).getData().getLoanStatus()));
        return this;
    }

    /** Repays this amount of the loan with the bound card, confirmed by SMS (settled at once in tests). */
    public Backend repay(String amount) throws Exception {
        String orderGid = call(data::checkRepaymentSmsCode, "loanGid", loanGid, "cardGid", cardGid, "repaymentAmount", amount)
                .getData().getOrderGid();
        repaymentGid = call(data::repayment, "orderGid", orderGid, "verifyCode", AppTestBase.smsCode(mobile))
                .getData().getRepaymentGid();
        return this;
    }

    /** A new user registered with the inviter's invitation code, as the register screen sends it; the device keeps its login. */
    public Backend signUpInvitedBy(Backend inviter) throws Exception {
        String codeToken = call(data::verifyCode, "mobile", mobile, "userOperationType", "3").getData().getCodeToken();
        user = call(data::register, "codeToken", codeToken, "mobile", mobile, "password", PASSWORD, "verifyCode",
                AppTestBase.smsCode(mobile), "channelCode", "test", "invitationCode", inviter.user.getInvitationCode())
                .getData().getUserLogin();
        return this;
    }

    /** Applies for the partner's instalment loan (product 21), whose order is then approved at once (no delay in tests). */
    public Backend applyPartnerLoan() throws Exception {
        partnerOrderUuid = applyFor("21", "10000", "6");
        return this;
    }

    /** Applies for a loop loan (product 11) as the loan application sends it; it is paid out at once (no delay in tests). */
    public Backend applyLoopLoan() throws Exception {
        loopLoanUuid = applyFor("11", "5000", "12");
        return this;
    }

    private String applyFor(String productId, String balance, String term) {
        return call(data::loadApply, "realName", NAME, "idCard", ID_CARD, "balance", balance, "term", term,
                "productId", productId).getData().getUuid();
    }

    /** Repays this amount of the loop loan from its card, confirmed by SMS (settled at once in tests). */
    public Backend repayLoop(String amount) throws Exception {
        repaymentGid = call(data::smsCode, "repaymentAmt", amount, "loopLoanUuid", loopLoanUuid).getData().repaymentUuid;
        call(data::submitLoopRepayment, "verifycode", AppTestBase.smsCode(mobile), "repaymentUuid", repaymentGid);
        return this;
    }

    /** What the bill list hands on for this user's cash loan (product 1). */
    public DeliveryData cashLoanBill() {
        return bill("1", "易享贷", loanGid);
    }

    /** What the bill list hands on for this user's loop loan (product 11). */
    public DeliveryData loopLoanBill() {
        return bill("11", "循环额度", loopLoanUuid);
    }

    private static DeliveryData bill(String productId, String productName, String id) {
        DeliveryData data = new DeliveryData();
        data.productId = productId;
        data.productName = productName;
        data.loanGid = id;
        data.loanUuid = id;
        return data;
    }
}
