/*
 * Stand-in for the app's backend (https://api.lender.example/) and its download/page host
 * (app.lender.example): small working replacement, in-memory, JDK + Gson only.
 * This file: the 48 JSON endpoints (all POST with the single query encryptParam), answered from LenderState.
 * Envelope {ret, code, message, data}; success code 10000; business errors are HTTP 200 with ret:false
 * (100008 = no live session for token/uid, -1 = generic failure).
 *
 * encryptParam scheme: Base64 of the params JSON, URL-encoded twice; optional FNV-1a sign (details in Json).
 * Credit rule: the first real-name card bind grants 5000 yuan; apply refuses with 24005 while a cash-loan
 * application is unfinished or a cash loan unpaid, with 24003 without credit or above the free credit
 * (creditLine - principal owed, rounded down to 100); confirmation (do.json) of a refused, expired or failed
 * application answers 603002. Full rules in LenderState.
 */
package lenderapi;

import lenderapi.Json.Fail;
import lenderapi.LenderState.Binding;
import lenderapi.LenderState.Card;
import lenderapi.LenderState.DmOrder;
import lenderapi.LenderState.Loan;
import lenderapi.LenderState.LoopLoan;
import lenderapi.LenderState.RepayOrder;
import lenderapi.LenderState.Session;
import lenderapi.LenderState.Step;
import lenderapi.LenderState.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static lenderapi.Json.fail;
import static lenderapi.Json.money;
import static lenderapi.Json.obj;

final class LenderApi {

    private static final String MOBILE = "^1\\d{10}$";
    private static final String[] PROFILE_KEYS = {"address", "city", "creditCard", "email", "emContact", "emMobile",
            "emRelationship", "homeSituation", "income", "workExperience"};
    private static final Set<String> PUBLIC = Set.of("api/userBase/v1/sendVerifyCode.json", "api/userBase/v1/login.json",
            "api/userBase/v1/register.json", "api/userBase/v1/resetPass.json", "api/v1/version.json",
            "api/sysdic/v1/app/getRootImg.json", "api/product/v1/productList.json", "api/product/v1/productDetail.json",
            "api/shareTemplate/v1/getContent.json");

    final LenderState state = new LenderState();
    private final Catalog config = state.config;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    /** One decoded request: params without null values, the clock, and the signed-in user if any. */
    static final class Req {
        final Map<String, String> params;
        final long now;
        final User user;

        Req(Map<String, String> params, long now, User user) {
            this.params = params;
            this.now = now;
            this.user = user;
        }

        String get(String key) {
            return params.getOrDefault(key, "");
        }

        String need(String key) {
            String v = get(key).trim();
            if (v.isEmpty()) {
                throw fail("缺少参数" + key);
            }
            return v;
        }

        int page(String key, int def) {
            try {
                return Math.max(1, Integer.parseInt(get(key)));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    LenderApi() {
        on("api/userBase/v1/sendVerifyCode.json", this::sendVerifyCode);
        on("api/userBase/v1/register.json", this::register);
        on("api/userBase/v1/login.json", this::login);
        on("api/userBase/v1/resetPass.json", this::resetPass);
        on("api/v1/version.json", r -> obj("versionCode", config.latestVersion, "updateType", config.updateType,
                "updateTitle", "", "updateContent", "修复已知问题，提升使用体验。"));
        on("api/sysdic/v1/app/getRootImg.json", this::splashAd);
        on("api/product/v1/productList.json", r -> products(r, "1"));
        on("api/product/v1/productDisplayList.json", r -> products(r, "3"));
        on("api/product/v1/productDetail.json", this::productDetail);
        on("api/loan/v1/baseinfo.json", this::baseInfo);
        on("api/loan/v1/tryLoanBudget.json", this::trial);
        on("api/loan/v1/apply.json", this::apply);
        on("api/loan/v1/sendSmsverifycode.json", this::loanSms);
        on("api/loan/v1/resendverifycode.json", this::loanResend);
        on("api/loan/v1/do.json", this::loanDo);
        on("api/loan/v1/status.json", this::loanStatus);
        on("api/loan/v1/dmStatus.json", this::dmStatus);
        on("api/loan/v1/applyDmLoan.json", this::applyDm);
        on("api/repayment/v1/loandetail.json", this::loanDetail);
        on("api/repayment/v1/checksmsverifycode.json", this::repayOrder);
        on("api/repayment/v1/resendverifycode.json", this::repayResend);
        on("api/repayment/v1/do.json", this::repayDo);
        on("api/repayment/v1/repaymentstatus.json", this::repayStatus);
        on("api/repayment/v1/repaymentrecordlist.json", this::repayRecords);
        on("api/repayment/v1/latedescription.json", r -> obj("capitalCode", "", "licenseTitle", "逾期说明",
                "licenseContent", "", "remark", "", "latedescription", "借款到期未还清即为逾期，自到期次日起按剩余本金每日"
                        + percent(Catalog.OVERDUE_DAILY_RATE) + "收取逾期费，还款时先还费用再还本金。"));
        on("api/looploan/repayment/v1/loanDetail.json", this::loopDetail);
        on("api/looploan/repayment/v1/checkSmsVerifyCode.json", this::loopRepayOrder);
        on("api/looploan/repayment/v1/resendVerifyCode.json", r -> {
            RepayOrder order = awaitingLoopOrder(r);
            return resend("repay:" + order.orderGid, order.card.mobile, "repay", r.now);
        });
        on("api/looploan/repayment/v1/do.json", this::loopRepayDo);
        on("api/looploan/repayment/v1/repaymentStatus.json", this::loopRepayStatus);
        on("api/looploan/repayment/v1/repaymentRecordList.json", r -> records(ownLoop(r, r.get("loopLoanUuid")).repayments, r));
        on("api/bankcard/v1/supportbank.json", this::supportBanks);
        on("api/bankcard/v1/cardinfo.json", this::cardInfo);
        on("api/bankcard/v1/commitinfo.json", this::commitCard);
        on("api/bankcard/v1/resendverifycode.json", this::bindResend);
        on("api/bankcard/v1/commitverifycode.json", this::bindVerify);
        on("api/bankcard/v1/status.json", this::bindStatus);
        on("api/bankcard/v1/bankcardlist.json", this::cardList);
        on("api/order/v1/orderList.json", this::orderList);
        on("api/order/v1/orderDetail.json", this::orderDetail);
        on("api/userBase/v1/saveUserInfo.json", r -> {
            saveProfile(r);
            return obj();
        });
        on("api/userBase/v1/userInfoItem.json", this::personalInfo);
        on("api/oriole/v1/indexloadpage.json", this::accountSum);
        on("api/oriole/v1/loanloadpage.json", r -> userBills(r, false));
        on("api/oriole/v1/loanhistory.json", r -> userBills(r, true));
        on("api/oriole/v1/index/notice.json", r -> Json.oldPage(Catalog.NOTICES, r.page("pageIndex", 1), r.page("pageSize", 10)));
        on("api/userBase/v1/invitationRecord.json", this::invitations);
        on("api/shareTemplate/v1/getContent.json", r -> obj("shareTemplate", obj(
                "templateUrl", shareUrl(r), "templateTitle", Catalog.SHARE_TITLE, "templateContent", Catalog.SHARE_CONTENT,
                "url", shareUrl(r), "title", Catalog.SHARE_TITLE, "content", Catalog.SHARE_CONTENT)));
    }

    private void on(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    boolean knows(String path) {
        return routes.containsKey(path);
    }

    /** Answers one API call (path without the leading "/"); raw keeps JSON nulls for the signature. */
    synchronized Map<String, Object> call(String path, Map<String, String> raw, long now) {
        try {
            state.advance(now);
            Map<String, String> p = new LinkedHashMap<>();
            raw.forEach((k, v) -> {
                if (v != null) {
                    p.put(k, v);
                }
            });
            Session session = state.session(p.get("token"), now);
            if (raw.get("sign") != null && session != null && !Json.sign(raw, session.token).equals(raw.get("sign"))) {
                return Json.error(-1, "签名错误");
            }
            User user = session != null && session.uid.equals(p.get("uid")) ? state.usersByUid.get(session.uid) : null;
            if (user == null && !PUBLIC.contains(path)) {
                return Json.error(100008, "登录已失效，请重新登录");
            }
            return Json.ok(routes.get(path).apply(new Req(p, now, user)));
        } catch (Fail f) {
            return Json.error(f.code, f.getMessage());
        }
    }

    // ---- user / auth ----

    private Object sendVerifyCode(Req r) {
        String mobile = checkMobile(r.get("mobile"));
        User u = state.usersByMobile.get(mobile);
        String codeType;
        if (r.get("userOperationType").equals("2")) {
            if (u == null) {
                throw fail("该手机号未注册");
            }
            codeType = "2";
        } else if (u != null && u.passwordHash != null) {
            throw new Fail(201003, "该手机号已注册，请输入密码登录");
        } else {
            codeType = u == null ? "3" : "2";
        }
        String codeToken = state.gid("CT");
        state.sendCode("auth:" + codeToken, "auth:" + mobile, mobile, codeType.equals("2") ? "setpwd" : "register", r.now);
        return obj("codeToken", codeToken, "codeType", codeType);
    }

    private Object register(Req r) {
        String mobile = checkMobile(r.get("mobile"));
        String password = checkPassword(r.get("password"));
        if (state.usersByMobile.containsKey(mobile)) {
            throw fail("该手机号已注册");
        }
        state.checkCode("auth:" + r.get("codeToken"), mobile, "register", r.get("verifyCode"), r.now);
        User u = state.newUser(mobile, password, r.now);
        u.channelCode = r.get("channelCode");
        User inviter = r.get("invitationCode").isEmpty() ? null : state.userByInvitation(r.get("invitationCode").trim());
        if (inviter != null) {
            u.invitedBy = inviter.uid;
        }
        return obj("userLogin", userInfo(u, state.openSession(u, r.now)));
    }

    private Object login(Req r) {
        User u = state.usersByMobile.get(r.get("mobile"));
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(LenderState.hash(u.uid, r.get("password")))) {
            throw new Fail(201002, "手机号或密码错误");
        }
        return obj("userLogin", userInfo(u, state.openSession(u, r.now)));
    }

    private Object resetPass(Req r) {
        User u = state.usersByMobile.get(r.get("mobile"));
        if (u == null) {
            throw fail("该手机号未注册");
        }
        String password = checkPassword(r.get("password"));
        state.checkCode("auth:" + r.get("codeToken"), u.mobile, "setpwd", r.get("verifyCode"), r.now);
        u.passwordHash = LenderState.hash(u.uid, password);
        return obj("userPasswordOption", userInfo(u, state.openSession(u, r.now)));
    }

    private static Map<String, Object> userInfo(User u, Session s) {
        return obj("uid", u.uid, "userGid", u.uid, "userToken", s.token, "token", s.token, "mobile", u.mobile,
                "phone", u.mobile, "name", u.realName, "invitationCode", u.invitationCode, "password", "");
    }

    private static String checkMobile(String mobile) {
        if (!mobile.matches(MOBILE)) {
            throw fail("请输入正确的手机号");
        }
        return mobile;
    }

    /** As the app: 8 to 16 characters, at least one letter and one digit, no Chinese. */
    private static String checkPassword(String password) {
        if (password.length() < 8 || password.length() > 16 || !password.matches(".*[0-9].*")
                || !password.matches(".*[a-zA-Z].*") || password.matches(".*[\\u4E00-\\u9FA5].*")) {
            throw fail("请输入8 - 16的字母及数字组合");
        }
        return password;
    }

    // ---- splash, products ----

    private Object splashAd(Req r) {
        if (config.splashImgUrl.isEmpty()) {
            throw new Fail(30001, "暂无广告");
        }
        return obj("imgUrl", config.splashImgUrl, "activityUrl", config.splashActivityUrl, "imgVersion", config.splashVersion);
    }

    private Object products(Req r, String defaultType) {
        String type = r.get("productDisplayType").isEmpty() ? defaultType : r.get("productDisplayType");
        int pageIndex = r.page("pageIndex", 1);
        Map<String, Object> page = Json.newPage(Catalog.productsFor(type), pageIndex, r.page("pageSize", 10));
        page.put("extList", pageIndex == 1 && type.equals("1") ? Catalog.EXT_LIST : List.of());
        return page;
    }

    private Object productDetail(Req r) {
        Map<String, Object> product = Catalog.product(r.get("productId"));
        if (product == null) {
            throw fail("产品不存在");
        }
        return Catalog.publicView(product);
    }

    // ---- cash loan (product "1") ----

    private Object baseInfo(Req r) {
        User u = r.user;
        if (u.orioleOrderGid == null) {
            u.orioleOrderGid = state.gid("OQ");
        }
        String[] button = state.borrowButton(u, r.now);
        long due = r.now + Catalog.PERIOD_DAYS * Catalog.DAY_MS;
        return obj("baseRate", Catalog.DAILY_RATE, "basicsAuth", "1", "canBorrowAmount", state.canBorrow(u) / 100.0,
                "creditLine", u.creditLine / 100.0, "dueTime", Json.day(due), "feeExtInfo", feeList(0),
                "guaranteeRate", "0", "hasTransPwd", "0", "limitUserLoan", "0", "lowestLoan", Catalog.LOWEST_LOAN / 100.0,
                "multiple", String.valueOf(Catalog.MULTIPLE / 100), "orioleOrderGid", u.orioleOrderGid, "phoneAuth", "1",
                "productPeriod", Catalog.PERIOD_DAYS, "reachMoneyLimit", "0", "reachUserLimit", "0", "refuseFlag", "0",
                "dueTimeStr", Json.day(due), "borrowBtnDesc", button[1], "borrowBtnStatus", button[0],
                "baseRateDayStr", percent(Catalog.DAILY_RATE), "redirectProductId", "", "redirectType", "0");
    }

    /** Fee items (service fee, interest) for an amount in cents; 0 lists the rates only. */
    private static List<Map<String, Object>> feeList(long amount) {
        return List.of(
                obj("feeName", "服务费", "feeRate", percent(Catalog.SERVICE_FEE_RATE), "feeAmount", money(serviceFee(amount)),
                        "feeAmountStr", money(serviceFee(amount))),
                obj("feeName", "利息", "feeRate", percent(Catalog.DAILY_RATE) + "/日", "feeAmount", money(interest(amount)),
                        "feeAmountStr", money(interest(amount))));
    }

    private static long serviceFee(long amount) {
        return Math.round(amount * Catalog.SERVICE_FEE_RATE);
    }

    private static long interest(long amount) {
        return Math.round(amount * Catalog.DAILY_RATE * Catalog.PERIOD_DAYS);
    }

    private Object trial(Req r) {
        long amount = cents(r.need("loanAmount"), "请输入正确的借款金额");
        long due = r.now + Catalog.PERIOD_DAYS * Catalog.DAY_MS;
        long fee = serviceFee(amount);
        long total = amount + interest(amount);
        return obj("baseRate", BigDecimal.valueOf(Catalog.DAILY_RATE).toPlainString(), "baseRateDay", percent(Catalog.DAILY_RATE),
                "dueTime", Json.day(due), "orioleOrderGid", r.get("orioleOrderGid"), "period", String.valueOf(Catalog.PERIOD_DAYS),
                "feeExtList", feeList(amount), "accountInAmount", money(amount - fee), "shouldRepaymentAmount", money(total),
                "totalFeeAmount", money(fee + interest(amount)), "accountInAmountStr", money(amount - fee),
                "shouldRepaymentAmountStr", money(total), "totalFeeAmountStr", money(fee + interest(amount)), "dueTimeStr", Json.day(due));
    }

    private Object apply(Req r) {
        User u = r.user;
        Card card = state.card(u, r.get("withdrawCardGid"));
        if (card == null || !card.realName) {
            throw fail("提现卡无效，请重新选择");
        }
        long amount = cents(r.get("loanAmount"), "请输入正确的借款金额");
        if (amount < Catalog.LOWEST_LOAN) {
            throw fail("借款金额不能低于" + money(Catalog.LOWEST_LOAN) + "元");
        }
        if (amount % Catalog.MULTIPLE != 0) {
            throw fail("借款金额必须为100的整数倍");
        }
        for (Loan other : state.loansOf(u)) {
            if (other.pending() || other.unpaid()) {
                throw new Fail(24005, "您有未完成的借款，暂不能再次申请");
            }
        }
        if (u.creditLine == 0 || amount > state.canBorrow(u)) {
            throw new Fail(24003, u.creditLine == 0 ? "暂无借款额度" : "借款金额超过可借额度");
        }
        Loan loan = new Loan();
        loan.orderGid = state.gid("LO");
        loan.loanGid = state.gid("LN");
        loan.uid = u.uid;
        loan.card = card;
        loan.amount = amount;
        loan.fee = serviceFee(amount);
        loan.interest = interest(amount);
        loan.createdAt = r.now;
        state.loans.put(loan.orderGid, loan);
        return paymentWay(loan, u.mobile, "Y");
    }

    private static Map<String, Object> paymentWay(Loan loan, String mobile, String sendSms) {
        return obj("orderGid", loan.orderGid, "loanGid", loan.loanGid, "loanLeftAmount", money(loan.left()),
                "loanLeftAmountStr", money(loan.left()), "mobile", Json.maskMobile(mobile), "sendSms", sendSms);
    }

    private Loan ownLoan(Req r, String id) {
        return own(state.loan(r.user, id));
    }

    /** The user's loan that a lookup found, or the refusal when there is none. */
    private static <T> T own(T loan) {
        if (loan == null) {
            throw fail("借款不存在");
        }
        return loan;
    }

    private Object loanSms(Req r) {
        Loan loan = ownLoan(r, r.get("orderGid"));
        if (!loan.status.equals("0") && !loan.status.equals("1")) {
            throw fail(loan.failReason.isEmpty() ? "借款申请状态已变更" : loan.failReason);
        }
        int age = LenderState.age(r.user.idCard, r.now);
        if (age >= 0 && age < 18) {
            loan.status = "2";
            loan.failReason = "未满18周岁，暂不能借款";
            return paymentWay(loan, r.user.mobile, "N");
        }
        try {
            state.sendCode("loan:" + loan.orderGid, "loan:" + loan.orderGid, r.user.mobile, "loan", r.now);
        } catch (Fail tooSoon) {
            if (!loan.status.equals("1")) {
                throw tooSoon;
            }
        }
        loan.status = "1";
        return paymentWay(loan, r.user.mobile, "Y");
    }

    private Object loanResend(Req r) {
        Loan loan = ownLoan(r, r.get("orderGid"));
        if (!loan.status.equals("1")) {
            throw fail(loan.failReason.isEmpty() ? "借款申请状态已变更" : loan.failReason);
        }
        return resend("loan:" + loan.orderGid, r.user.mobile, "loan", r.now);
    }

    /** RepaymentInfo for a resend: retCode "1" sent, "0" too soon. */
    private Object resend(String key, String mobile, String purpose, long now) {
        try {
            state.sendCode(key, key, mobile, purpose, now);
            return obj("retCode", "1", "retMsg", "验证码已发送", "repaymentGid", "");
        } catch (Fail tooSoon) {
            return obj("retCode", "0", "retMsg", "请稍后再试", "repaymentGid", "");
        }
    }

    private Object loanDo(Req r) {
        Loan loan = ownLoan(r, r.get("orderGid"));
        if (loan.status.equals("2") || loan.status.equals("3") || loan.status.equals("5")) {
            throw new Fail(603002, loan.failReason);
        }
        if (!loan.status.equals("1")) {
            throw fail("借款申请状态已变更");
        }
        state.checkCode("loan:" + loan.orderGid, null, "loan", r.get("verifyCode"), r.now);
        loan.status = "4";
        loan.confirmedAt = r.now;
        loan.disburseAt = r.now + config.disburseDelayMs;
        return paymentWay(loan, r.user.mobile, "N");
    }

    private Object loanStatus(Req r) {
        Loan loan = ownLoan(r, r.get("orderGid"));
        boolean first = true;
        for (Loan other : state.loansOf(r.user)) {
            first &= other == loan || !other.disbursed() || other.disbursedAt > loan.createdAt;
        }
        long due = loan.disbursed() ? loan.dueAt : r.now + Catalog.PERIOD_DAYS * Catalog.DAY_MS;
        return obj("activityRecomUrl", "", "failReason", loan.failReason, "ifFirstLoan", first ? "1" : "0",
                "loanStatus", loan.status, "loanTime", Json.minute(loan.createdAt), "currentBalance", money(state.canBorrow(r.user)),
                "dueTime", Json.day(due), "fee", money(loan.fee), "feeRate", percent(Catalog.SERVICE_FEE_RATE),
                "loanAmount", money(loan.amount), "loanGid", loan.loanGid, "netAmount", money(loan.amount - loan.fee),
                "withdrawBankShortName", loan.card.bank.name, "withdrawCardNo", loan.card.cardNo);
    }

    // ---- partner (DM) orders ----

    private Object dmStatus(Req r) {
        for (DmOrder d : state.dmOrders) {
            if (d.uid.equals(r.user.uid) && (d.baseStatus.equals("1") || d.baseStatus.equals("2"))) {
                return obj("canStatus", "0", "canMessage", "您有一笔进行中的订单，请前往查看", "loanUuid", d.uuid);
            }
        }
        for (Loan loan : state.loansOf(r.user)) {
            if (loan.pending()) {
                return obj("canStatus", "1", "canMessage", "您有一笔借款正在审核中", "loanUuid", "");
            }
        }
        return obj("canStatus", "2", "canMessage", "", "loanUuid", "");
    }

    private Object applyDm(Req r) {
        User u = r.user;
        String realName = r.need("realName");
        String idCard = r.need("idCard");
        if (!u.realName.isEmpty() && (!u.realName.equals(realName) || !u.idCard.equalsIgnoreCase(idCard))) {
            throw fail("姓名或身份证号与实名信息不一致");
        }
        long balance = cents(r.need("balance"), "请输入正确的借款金额");
        if (balance < 100_000 || balance > 5_000_000) {
            throw fail("借款金额需在1000-50000元之间");
        }
        if (!r.get("term").matches("\\d+")) {
            throw fail("请选择借款期限");
        }
        for (DmOrder d : state.dmOrders) {
            if (d.uid.equals(u.uid) && (d.baseStatus.equals("1") || d.baseStatus.equals("2"))) {
                throw fail("您有一笔进行中的订单");
            }
        }
        boolean loop = Catalog.LOOP_PRODUCT.equals(r.get("productId"));
        Card card = null;
        for (Card c : u.cards) {
            card = card == null && c.realName ? c : card;
        }
        if (loop && card == null) {
            throw fail("请先绑定实名银行卡");
        }
        saveProfile(r);
        u.realName = realName;
        u.idCard = idCard;
        if (loop) {
            LoopLoan l = new LoopLoan();
            l.uuid = state.gid("LP");
            l.uid = u.uid;
            l.card = card;
            l.amount = balance;
            l.term = Integer.parseInt(r.get("term"));
            l.interest = Math.round(balance * Catalog.LOOP_MONTHLY_RATE * l.term);
            l.createdAt = r.now;
            state.loopLoans.put(l.uuid, l);
            return obj("uuid", l.uuid);
        }
        DmOrder d = new DmOrder();
        d.uuid = state.gid("DM");
        d.uid = u.uid;
        d.productId = r.get("productId").isEmpty() ? Catalog.DM_PRODUCT : r.get("productId");
        d.balance = balance;
        d.term = r.get("term");
        d.createdAt = r.now;
        state.dmOrders.add(d);
        return obj("uuid", d.uuid);
    }

    // ---- repayment of cash loans ----

    private Object loanDetail(Req r) {
        Loan loan = ownLoan(r, r.get("loanGid").isEmpty() ? r.get("loanUuid") : r.get("loanGid"));
        long repaid = loan.feesPaid + loan.principalPaid;
        String period = Catalog.PERIOD_DAYS + "天";
        return obj("loanAmount", money(loan.amount), "netAmount", money(loan.amount - loan.fee), "guaranteAmount", "0.00",
                "fee", money(loan.fee), "actualFee", money(loan.fee), "overdueFee", money(loan.overdueFee),
                "repaymentAmount", money(repaid), "loanLeftAmount", money(leftOf(loan)), "dueTime", Json.day(loan.dueAt),
                "dueTimeStr", Json.day(loan.dueAt), "loanStatus", loan.status, "haveRepaymentRecord", repaid > 0,
                "orderNo", loan.orderGid, "transactionTime", Json.minute(loan.disbursedAt), "loanTimeStr", Json.minute(loan.createdAt),
                "failReason", loan.failReason, "isOverdue", loan.overdue(r.now) ? "1" : "0", "overduePfMgrRate", "0",
                "overdueRate", BigDecimal.valueOf(Catalog.OVERDUE_DAILY_RATE).toPlainString(), "extendStatus", loan.extendStatus(r.now),
                "repaymentStatus", loan.processing() != null ? 1 : 0, "loanAmountStr", money(loan.amount),
                "netAmountStr", money(loan.amount - loan.fee), "repaymentAmountStr", money(repaid),
                "loanLeftAmountStr", money(leftOf(loan)), "guaranteAmountStr", "0.00", "feeStr", money(loan.fee),
                "actuallyFeeStr", money(loan.fee), "overdueFeeStr", money(loan.overdueFee), "overduePfMgrRateStr", "0%",
                "overdueRateStr", percent(Catalog.OVERDUE_DAILY_RATE), "productPeriod", period, "repaymentUuid", loan.loanGid,
                "productPeriodStr", period, "loopLoanUuid", "", "bankName", loan.card.bank.name, "withdrawCardNo", loan.card.cardNo);
    }

    /** What is still to pay: nothing for a refused or failed application. */
    private static long leftOf(Loan loan) {
        return loan.pending() || loan.disbursed() ? loan.left() : 0;
    }

    /** At least 100 yuan (or all that is left), at most what is left, and never leaving less than 100. */
    private static void checkRepayAmount(long amount, long left) {
        if (amount > left) {
            throw fail("还款金额不能大于剩余应还金额");
        }
        if (amount < 10_000 && amount != left) {
            throw fail("还款金额不能小于100元");
        }
        if (left - amount > 0 && left - amount < 10_000) {
            throw fail("剩余应还金额不能小于100元");
        }
    }

    private Object repayOrder(Req r) {
        Loan loan = ownLoan(r, r.get("loanGid"));
        Card card = state.card(r.user, r.get("cardGid"));
        if (card == null) {
            throw fail("还款银行卡无效，请重新选择");
        }
        if (!loan.unpaid()) {
            throw fail("该借款当前无需还款");
        }
        if (loan.processing() != null) {
            throw fail("您有一笔还款正在处理中");
        }
        long amount = cents(r.get("repaymentAmount"), "请输入正确的还款金额");
        checkRepayAmount(amount, loan.left());
        RepayOrder order = newRepayment(r, card, amount);
        order.loan = loan;
        state.repayOrders.put(order.orderGid, order);
        return obj("orderGid", order.orderGid, "loanGid", loan.loanGid, "loanLeftAmount", money(loan.left()),
                "loanLeftAmountStr", money(loan.left()), "mobile", Json.maskMobile(card.mobile), "sendSms", "Y");
    }

    /** A repayment from the card, awaiting the SMS code sent to the card's mobile. */
    private RepayOrder newRepayment(Req r, Card card, long amount) {
        RepayOrder order = new RepayOrder();
        order.orderGid = state.gid("RO");
        order.uid = r.user.uid;
        order.card = card;
        order.amount = amount;
        order.createdAt = r.now;
        state.sendCode("repay:" + order.orderGid, "repay:" + order.orderGid, card.mobile, "repay", r.now);
        return order;
    }

    private static RepayOrder awaitingOrder(Map<String, RepayOrder> orders, String id, Req r) {
        RepayOrder order = orders.get(id);
        if (order == null || !order.uid.equals(r.user.uid)) {
            throw fail("还款订单不存在");
        }
        if (order.step != Step.AWAITING_CODE) {
            throw fail("还款订单状态已变更");
        }
        return order;
    }

    private Object repayResend(Req r) {
        RepayOrder order = awaitingOrder(state.repayOrders, r.get("orderGid"), r);
        return resend("repay:" + order.orderGid, order.card.mobile, "repay", r.now);
    }

    private Object repayDo(Req r) {
        RepayOrder order = awaitingOrder(state.repayOrders, r.get("orderGid"), r);
        Loan loan = order.loan;
        if (loan.processing() != null) {
            throw fail("您有一笔还款正在处理中");
        }
        if (!loan.unpaid()) {
            throw fail("该借款当前无需还款");
        }
        checkRepayAmount(order.amount, loan.left());
        state.checkCode("repay:" + order.orderGid, null, "repay", r.get("verifyCode"), r.now);
        order.step = Step.PROCESSING;
        order.repaymentGid = state.gid("RP");
        order.settleAt = r.now + config.settleDelayMs;
        loan.repayments.add(order);
        return obj("retCode", "1", "retMsg", "还款处理中", "repaymentGid", order.repaymentGid);
    }

    private Object repayStatus(Req r) {
        for (RepayOrder o : state.repayOrders.values()) {
            if (o.uid.equals(r.user.uid) && o.repaymentGid.equals(r.get("repaymentGid")) && !o.repaymentGid.isEmpty()) {
                return repaymentStatus(o, o.loan.left(), o.loan.loanGid);
            }
        }
        throw fail("还款记录不存在");
    }

    /** Status "0" until the repayment settles, then "1" with what it left. */
    private static Map<String, Object> repaymentStatus(RepayOrder o, long leftNow, String repaymentUuid) {
        boolean done = o.step == Step.DONE;
        return obj("status", done ? "1" : "0", "activityRecomUrl", "", "loanLeftAmountStr", money(done ? o.leftAfter : leftNow),
                "repaymentAmountStr", money(o.amount), "failReason", o.failReason, "repaymentGid", o.repaymentGid,
                "repaymentUuid", repaymentUuid);
    }

    private Object repayRecords(Req r) {
        return records(ownLoan(r, r.get("repaymentid")).repayments, r);
    }

    /** The settled repayments, newest first, paged. */
    private static Object records(List<RepayOrder> repayments, Req r) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (RepayOrder o : repayments) {
            if (o.step == Step.DONE) {
                records.add(0, obj("cardNo", last4(o.card.cardNo), "repaymentAmtStr", money(o.amount),
                        "bankShortName", o.card.bank.name, "createTimeStr", Json.minute(o.createdAt),
                        "updateTimeStr", Json.minute(o.finishedAt)));
            }
        }
        return Json.newPage(records, r.page("pageIndex", 1), r.page("pageSize", 10));
    }

    // ---- loop loans (product "11") ----

    private LoopLoan ownLoop(Req r, String uuid) {
        return own(state.loopLoan(r.user, uuid));
    }

    private Object loopDetail(Req r) {
        LoopLoan loop = ownLoop(r, r.get("loanUuid"));
        String due = loop.dueAt == 0 ? "" : Json.day(loop.dueAt);
        String period = loop.term + "个月";
        return obj("loanStatus", loop.status, "loanAmount", money(loop.amount), "loanAmountStr", money(loop.amount),
                "netAmount", money(loop.amount), "netAmountStr", money(loop.amount), "repaymentAmount", money(loop.repaid),
                "repaymentAmountStr", money(loop.repaid), "loanLeftAmount", money(loop.left()),
                "loanLeftAmountStr", money(loop.left()), "overdueFee", "0.00", "overdueFeeStr", "0.00", "isOverdue", "0",
                "dueTime", due, "dueTimeStr", due, "loanTimeStr", Json.minute(loop.createdAt), "haveRepaymentRecord", loop.repaid > 0,
                "repaymentStatus", LenderState.processing(loop.repayments) != null ? 1 : 0, "productPeriod", period,
                "productPeriodStr", period, "loopLoanUuid", loop.uuid, "bankName", loop.card.bank.name,
                "withdrawCardNo", loop.card.cardNo);
    }

    /** Starts a repayment of a repaying loop loan from its card: a code goes to the card's mobile. */
    private Object loopRepayOrder(Req r) {
        LoopLoan loop = ownLoop(r, r.get("loopLoanUuid"));
        if (!loop.status.equals("2")) {
            throw fail("该借款当前无需还款");
        }
        if (LenderState.processing(loop.repayments) != null) {
            throw fail("您有一笔还款正在处理中");
        }
        long amount = cents(r.get("repaymentAmt"), "请输入正确的还款金额");
        checkRepayAmount(amount, loop.left());
        RepayOrder order = newRepayment(r, loop.card, amount);
        order.loop = loop;
        state.loopRepayments.put(order.orderGid, order);
        return obj("repaymentUuid", order.orderGid);
    }

    private RepayOrder awaitingLoopOrder(Req r) {
        return awaitingOrder(state.loopRepayments, r.get("repaymentUuid"), r);
    }

    private Object loopRepayDo(Req r) {
        RepayOrder order = awaitingLoopOrder(r);
        if (LenderState.processing(order.loop.repayments) != null) {
            throw fail("您有一笔还款正在处理中");
        }
        checkRepayAmount(order.amount, order.loop.left());
        state.checkCode("repay:" + order.orderGid, null, "repay", r.get("verifycode"), r.now);
        order.step = Step.PROCESSING;
        order.settleAt = r.now + config.settleDelayMs;
        order.loop.repayments.add(order);
        return obj();
    }

    private Object loopRepayStatus(Req r) {
        RepayOrder o = state.loopRepayments.get(r.get("repaymentUuid"));
        if (o == null || !o.uid.equals(r.user.uid) || o.step == Step.AWAITING_CODE) {
            throw fail("还款记录不存在");
        }
        return repaymentStatus(o, o.loop.left(), o.orderGid);
    }

    // ---- bank cards ----

    private Object supportBanks(Req r) {
        List<Map<String, Object>> banks = new ArrayList<>();
        for (Catalog.Bank b : Catalog.BANKS) {
            banks.add(obj("bankName", b.name, "logoUrl", b.logoUrl(), "bankCode", b.code, "singleLimit", money(b.singleLimit)));
        }
        boolean paged = !r.get("pageIndex").isEmpty();
        return Json.oldPage(banks, paged ? r.page("pageIndex", 1) : 1, paged ? r.page("pageSize", 50) : Math.max(1, banks.size()));
    }

    private static String checkCardNo(String cardNo) {
        String digits = cardNo.replace(" ", "");
        if (!digits.matches("\\d{16,19}")) {
            throw fail("请输入正确的银行卡号");
        }
        return digits;
    }

    private Object cardInfo(Req r) {
        Object[] bin = Catalog.lookupBin(checkCardNo(r.get("bankCardNo")));
        if (bin == null) {
            return obj("cardInfo", obj("bankName", "", "canVerify", "0", "cardType", "", "logoUrl", "", "retCode", "0",
                    "retMsg", "暂不支持该银行"));
        }
        Catalog.Bank bank = (Catalog.Bank) bin[0];
        return obj("cardInfo", obj("bankName", bank.name, "canVerify", "1", "cardType", bin[1], "logoUrl", bank.logoUrl(),
                "retCode", "1", "retMsg", ""));
    }

    private Object commitCard(Req r) {
        User u = r.user;
        String op = r.get("operatorType");
        if (!op.equals("1") && !op.equals("2")) {
            throw fail("绑卡类型错误");
        }
        String cardNo = checkCardNo(r.get("cardNo"));
        Object[] bin = Catalog.lookupBin(cardNo);
        if (bin == null) {
            throw fail("暂不支持该银行");
        }
        if (!"0".equals(bin[1])) {
            throw fail("暂不支持信用卡，请绑定借记卡");
        }
        String mobile = checkMobile(r.get("mobile"));
        for (Card c : u.cards) {
            if (c.cardNo.equals(cardNo)) {
                throw fail("该卡已绑定");
            }
        }
        if (u.cards.size() >= Catalog.MAX_CARDS) {
            throw fail("最多绑定" + Catalog.MAX_CARDS + "张银行卡");
        }
        Binding b = new Binding();
        if (op.equals("1")) {
            b.holderName = r.need("cardHolderName");
            b.idCard = r.need("idCard");
            if (!u.realName.isEmpty() && (!u.realName.equals(b.holderName) || !u.idCard.equalsIgnoreCase(b.idCard))) {
                throw fail("持卡人信息与实名信息不一致");
            }
        } else if (u.realName.isEmpty()) {
            throw fail("请先完成实名绑卡");
        } else {
            b.holderName = u.realName;
            b.idCard = u.idCard;
        }
        b.gid = state.gid("OB");
        b.cardGid = state.gid("BC");
        b.uid = u.uid;
        b.cardNo = cardNo;
        b.cardType = "0";
        b.bank = (Catalog.Bank) bin[0];
        b.mobile = mobile;
        b.operatorType = op;
        state.sendCode("bind:" + b.gid, "bind:" + b.gid, mobile, "bind", r.now);
        state.bindings.put(b.gid, b);
        return obj("bindBankInfo", obj("bankCardGid", b.cardGid, "operatorBankcardGid", b.gid));
    }

    private Binding ownBinding(Req r) {
        Binding b = state.bindings.get(r.get("operatorBankcardGid"));
        if (b == null || !b.uid.equals(r.user.uid)) {
            throw fail("绑卡记录不存在");
        }
        return b;
    }

    private Binding awaitingBinding(Req r) {
        Binding b = ownBinding(r);
        if (b.step != Step.AWAITING_CODE) {
            throw fail("绑卡状态已变更");
        }
        return b;
    }

    private Object bindResend(Req r) {
        Binding b = awaitingBinding(r);
        state.sendCode("bind:" + b.gid, "bind:" + b.gid, b.mobile, "bind", r.now);
        return obj();
    }

    private Object bindVerify(Req r) {
        Binding b = awaitingBinding(r);
        state.checkCode("bind:" + b.gid, null, "bind", r.get("verifyCode"), r.now);
        b.step = Step.PROCESSING;
        b.completeAt = r.now + config.bindDelayMs;
        return obj("retCode", "1", "retMsg", "", "repaymentGid", "");
    }

    private Object bindStatus(Req r) {
        Binding b = ownBinding(r);
        String status = b.step == Step.DONE ? "1" : b.step == Step.FAILED ? "2" : "0";
        return obj("bindStatus", obj("status", status, "transCode", "", "failReason", b.failReason));
    }

    private Object cardList(Req r) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Card c : r.user.cards) {
            cards.add(obj("bankShortName", c.bank.name, "canGuarantee", "1", "canGuaranteeReason", "", "cardGid", c.cardGid,
                    "cardNo", c.cardNo, "cardType", c.cardType, "creditCardStatus", "", "description", "", "isAvailable", "1",
                    "logoUrl", c.bank.logoUrl(), "withdrawBankcard", c.realName ? "1" : "0",
                    "isRealNameBindCard", c.realName, "is_default_repay_card", false, "authPlatform", "1"));
        }
        return obj("userBankList", obj("withdrawBankcard", cards, "guaranteeBankcard", cards));
    }

    // ---- bills and orders ----

    private Object orderList(Req r) {
        String bucket = r.get("loanStatus").isEmpty() ? "2" : r.get("loanStatus");
        List<Object[]> items = new ArrayList<>(); // {createdAt, bill}
        for (Loan loan : state.loansOf(r.user)) {
            if (loan.bucket().equals(bucket)) {
                items.add(new Object[]{loan.createdAt, billInfo(loan, r.now)});
            }
        }
        for (LoopLoan l : state.loopLoans.values()) {
            if (l.uid.equals(r.user.uid) && l.bucket().equals(bucket)) {
                items.add(new Object[]{l.createdAt, termBill(Catalog.LOOP_PRODUCT, l.uuid, l.bucket(), l.amount, l.left(),
                        l.createdAt, String.valueOf(l.term), l.dueAt)});
            }
        }
        for (DmOrder d : state.dmOrders) {
            if (d.uid.equals(r.user.uid) && d.baseStatus.equals(bucket)) {
                items.add(new Object[]{d.createdAt, billInfo(d)});
            }
        }
        items.sort(Comparator.comparingLong(o -> -(long) o[0]));
        List<Object> bills = new ArrayList<>();
        for (Object[] o : items) {
            bills.add(o[1]);
        }
        return Json.newPage(bills, r.page("pageIndex", 1), r.page("pageSize", 10));
    }

    private Object orderDetail(Req r) {
        String uuid = r.get("loanUuid");
        for (DmOrder d : state.dmOrders) {
            if (d.uid.equals(r.user.uid) && d.uuid.equals(uuid)) {
                return billInfo(d);
            }
        }
        Loan loan = state.loan(r.user, uuid);
        if (loan == null) {
            throw fail("订单不存在");
        }
        return billInfo(loan, r.now);
    }

    private static Map<String, Object> billInfo(Loan loan, long now) {
        String label;
        switch (loan.extendStatus(now)) {
            case "0": case "1": label = "待确认"; break;
            case "4": label = "放款中"; break;
            case "2": label = "审核未通过"; break;
            case "3": label = "已过期"; break;
            case "5": label = "放款失败"; break;
            case "100": label = "已还清"; break;
            case "101": label = "还款处理中"; break;
            case "103": label = "已逾期"; break;
            default: label = "待还款";
        }
        String lastRepaid = "";
        for (RepayOrder o : loan.repayments) {
            lastRepaid = o.step == Step.DONE ? Json.minute(o.finishedAt) : lastRepaid;
        }
        Map<String, Object> own = Catalog.product(Catalog.OWN_PRODUCT);
        return obj("baseStatus", loan.bucket(), "channelSource", "", "loanAmtStr", money(loan.amount),
                "loanTime", Json.minute(loan.createdAt), "loanTimeStr", Json.minute(loan.createdAt), "productId", Catalog.OWN_PRODUCT,
                "productLogo", own.get("productLogo"), "termNum", String.valueOf(Catalog.PERIOD_DAYS), "uuid", loan.loanGid,
                "loanGid", loan.loanGid, "loanType", "1", "timeUnit", "1", "productName", own.get("productName"),
                "loanStatus", label, "termNumStr", Catalog.PERIOD_DAYS + "天", "overdueStatus", loan.overdue(now),
                "dueTime", Json.day(loan.dueAt), "dueTimeStr", Json.day(loan.dueAt), "repaymentTime", lastRepaid,
                "loanLeftAmt", money(leftOf(loan)), "loanLeftAmtStr", money(leftOf(loan)));
    }

    private static Map<String, Object> billInfo(DmOrder d) {
        return termBill(d.productId, d.uuid, d.baseStatus, d.balance, d.baseStatus.equals("2") ? d.balance : 0, d.createdAt,
                d.term, 0);
    }

    /** The bill row of a loan by monthly term (a loop loan or a partner order); dueAt 0 = none yet. */
    private static Map<String, Object> termBill(String productId, String uuid, String bucket, long amount, long left,
                                                long createdAt, String term, long dueAt) {
        Map<String, Object> product = Catalog.product(productId);
        String[] labels = {"审核中", "还款中", "未通过", "已还清"};
        String due = dueAt == 0 ? "" : Json.day(dueAt);
        return obj("baseStatus", bucket, "channelSource", "", "loanAmtStr", money(amount),
                "loanTime", Json.minute(createdAt), "loanTimeStr", Json.minute(createdAt), "productId", productId,
                "productLogo", product == null ? "" : product.get("productLogo"), "termNum", term, "uuid", uuid,
                "loanGid", "", "loanType", productId, "timeUnit", "2",
                "productName", product == null ? "合作产品" : product.get("productName"),
                "loanStatus", labels[Integer.parseInt(bucket) - 1], "termNumStr", term + "期", "overdueStatus", false,
                "dueTime", due, "dueTimeStr", due, "repaymentTime", "", "loanLeftAmt", money(left), "loanLeftAmtStr", money(left));
    }

    // ---- personal info ----

    /** Upserts the profile keys present in the request, checked as the app checks them. */
    private void saveProfile(Req r) {
        if (!r.get("email").isEmpty() && !r.get("email").matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
            throw fail("请输入正确的邮箱");
        }
        if (!r.get("emMobile").isEmpty() && !r.get("emMobile").matches(MOBILE)) {
            throw fail("请输入正确的联系人手机号");
        }
        if (r.get("address").length() > 50) {
            throw fail("详细地址不能超过50个字");
        }
        for (String key : PROFILE_KEYS) {
            if (r.params.containsKey(key)) {
                r.user.profile.put(key, r.get(key));
            }
        }
    }

    private Object personalInfo(Req r) {
        Map<String, Object> info = obj("realName", r.user.realName, "idCard", r.user.idCard);
        for (String key : PROFILE_KEYS) {
            info.put(key, r.user.profile.getOrDefault(key, ""));
        }
        return info;
    }

    // ---- summaries, invitations, share ----

    private Object accountSum(Req r) {
        int loaning = 0, overdue = 0, loanCount = 0, repaying = 0;
        long total = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Loan loan : state.loansOf(r.user)) {
            loaning += loan.pending() ? 1 : 0;
            overdue += loan.overdue(r.now) ? 1 : 0;
            if (loan.disbursed()) {
                loanCount++;
                total += loan.amount;
            }
            if (loan.unpaid()) {
                repaying++;
                list.add(obj("deductionGid", "", "dueTime", Json.day(loan.dueAt), "loanAmount", money(loan.amount),
                        "loanGid", loan.loanGid, "loanStatus", loan.extendStatus(r.now), "loanType", "1",
                        "loanleftAmount", money(loan.left())));
            }
        }
        return obj("canBorrowAmount", money(state.canBorrow(r.user)), "creditLine", money(r.user.creditLine),
                "loaningCount", String.valueOf(loaning), "minAmount", money(Catalog.LOWEST_LOAN), "overdueCount", overdue,
                "loanCount", loanCount, "totalLoanAmout", money(total), "totalLoanAmoutStr", money(total),
                "repaymentInCount", String.valueOf(repaying), "loanList", list);
    }

    /** Unpaid cash loans (or, for history, the settled ones) as UserBillInfo. */
    private Object userBills(Req r, boolean history) {
        long overdueAmount = 0, undueAmount = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Loan loan : state.loansOf(r.user)) {
            if (loan.unpaid()) {
                overdueAmount += loan.overdue(r.now) ? loan.left() : 0;
                undueAmount += loan.overdue(r.now) ? 0 : loan.left();
            }
            if (history ? loan.disbursed() && !loan.unpaid() : loan.unpaid()) {
                list.add(obj("bankShortName", loan.card.bank.name, "canRefund", loan.unpaid() ? "1" : "0", "canRenew", "0",
                        "cardNo", loan.card.cardNo, "deductionGid", "", "dueTime", Json.day(loan.dueAt),
                        "exceedDays", (int) loan.overdueDays, "loanGid", loan.loanGid, "loanLeftAmount", money(loan.left()),
                        "loanType", "1", "status", loan.extendStatus(r.now), "loanTime", Json.minute(loan.createdAt),
                        "repaymentStatus", loan.processing() != null ? "1" : "0", "loanAmount", money(loan.amount),
                        "dueTimeStr", Json.day(loan.dueAt), "loanTimeStr", Json.minute(loan.createdAt),
                        "loanAmountStr", money(loan.amount), "loanLeftAmountStr", money(loan.left())));
            }
        }
        return obj("canBorrowAmount", money(state.canBorrow(r.user)), "creditLine", money(r.user.creditLine),
                "overdueAmount", money(overdueAmount), "undueAmount", money(undueAmount),
                "overdueAmountStr", money(overdueAmount), "undueAmountStr", money(undueAmount),
                "loanList", history ? List.of() : list, "loanHistoryList", history ? list : List.of());
    }

    private Object invitations(Req r) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (User u : state.usersByMobile.values()) {
            if (u.invitedBy.equals(r.user.uid)) {
                boolean borrowed = false;
                for (Loan loan : state.loansOf(u)) {
                    borrowed |= loan.disbursed();
                }
                String status = borrowed ? "已借款" : u.cards.isEmpty() ? "已注册" : "已绑卡";
                records.add(0, obj("mobile", Json.maskMobile(u.mobile), "userStatus", status, "createTime", Json.minute(u.createdAt)));
            }
        }
        return obj("invitationRecord", Json.slice(records, r.page("pageIndex", 1), r.page("pageSize", 20)));
    }

    private static String shareUrl(Req r) {
        return Catalog.SHARE_URL + (r.user == null ? "" : "?yqm=" + r.user.invitationCode);
    }

    // ---- formatting ----

    /** Yuan as sent by the app ("300", "150.00") to cents; more than 2 decimals or non-positive is refused. */
    private static long cents(String yuan, String message) {
        try {
            long cents = new BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
            if (cents <= 0) {
                throw fail(message);
            }
            return cents;
        } catch (NumberFormatException | ArithmeticException e) {
            throw fail(message);
        }
    }

    private static String percent(double rate) {
        return BigDecimal.valueOf(rate * 100).stripTrailingZeros().toPlainString() + "%";
    }

    private static String last4(String cardNo) {
        return cardNo.substring(cardNo.length() - 4);
    }
}
