/*
 * Gathers the app's shared constants in one final class: fixed parameter values, nested groups of
 * int codes, web action names, request parameter keys, page addresses and user-facing hint texts.
 * It also holds four mutable static readiness flags that any class in the process can read and
 * write. setAllReady is the only method, and it changes three of those flags. The address
 * constants are built from the BuildConfig base addresses. The nested classes only group names and
 * hold no state.
 */
package com.briletro.jrgc.cfinance;

public final class Constants {
  /**
   * Kept as strings rather than ints. APP_TYPE and SOURCE_TYPE share the value "1".
   */
  public static final String CHANNEL_ID = "101";
  public static final String APP_TYPE = "1";
  public static final String SOURCE_TYPE = "1";
  public static final String PRODUCT_TYPE = "21";
  public static final String BUSINESS_TYPE = "11";
  /**
   * The readiness flags start false each time the class is loaded. They are plain public fields,
   * so any class may set or clear them directly.
   */
  public static boolean cityReady = false;
  public static boolean loanReady = false;
  public static boolean tokenReady = false;
  /**
   * setAllReady does not touch protocolAccepted, so it must be set on its own.
   */
  public static boolean protocolAccepted = false;

  /**
   * REQUEST_CODE_CITY has the same value, 100, as RequestCode.CODE_FIRST, so a result handler
   * cannot tell the two apart by code alone.
   */
  public static final int REQUEST_CODE_CITY = 100;
  /**
   * The pick codes run from 10001 to 10005 in steps of one. A new pick code needs a value outside
   * that run to stay distinct.
   */
  public static final int REQUEST_CODE_PICK_A = 10001;
  public static final int REQUEST_CODE_PICK_B = 10002;
  public static final int REQUEST_CODE_PICK_C = 10003;
  public static final int REQUEST_CODE_PICK_D = 10004;
  public static final int REQUEST_CODE_PICK_E = 10005;

  /**
   * Equals Android's Activity.RESULT_CANCELED, which is also 0.
   */
  public static final int NO_RESULT = 0;

  /**
   * Keys match by exact text, so the code that writes a value and the code that reads it must use
   * the same constant.
   */
  public static final String EXTRA_KEY = "extra_key";
  public static final String SELECTED_CITY = "selected_city";
  public static final String FLAG = "flag";

  // Marks city, loan and token data as ready.
  public static void setAllReady() {
    // Each flag only goes from false to true here. Nothing in this class sets any of them back to
    // false.
    cityReady = true;
    loanReady = true;
    tokenReady = true;
  }

  /**
   * Step numbers count up from 1, and each value equals the suffix in its name; for example,
   * STEP_3 is 3.
   */
  public static final class Step {
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
  }

  /**
   * Mode values are 1 and 2, and no constant stands for 0.
   */
  public static final class Mode {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
  }

  public static final class Category {
    public static final int CATEGORY_1 = 1;
    public static final int CATEGORY_2 = 2;
    public static final int CATEGORY_3 = 3;
    public static final int CATEGORY_4 = 4;
  }

  /**
   * SDK_TAG is a string kept with these int codes and is not a request code itself.
   */
  public static final class RequestCode {
    public static final int CODE_FIRST = 100;
    public static final int CODE_SECOND = 101;
    public static final int CODE_THIRD = 102;
    public static final String SDK_TAG = "zzsdk_jrgcand_fxh";
  }

  /**
   * Status and Level start at 0, unlike Step, Mode and Category, which start at 1.
   */
  public static final class Status {
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
  }

  public static final class Level {
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
  }

  /**
   * Action names are matched as exact strings. Most are lower snake case, but ACTION_TO_NATIVE is
   * camel case, so its value must be used exactly as written.
   */
  public static final class WebAction {
    public static final String ACTION_MARKET = "market";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_HOME = "home";
    public static final String ACTION_BILL = "bill";
    public static final String ACTION_USER = "user";
    public static final String ACTION_INVITE = "invite";
    public static final String ACTION_SHARE = "share";
    public static final String ACTION_CLIPBOARD = "clipboard";
    public static final String ACTION_HIDE_HEADER = "hide_header";
    public static final String ACTION_SHOW_HEADER = "show_header";
    public static final String ACTION_GOTO = "goto";
    public static final String ACTION_SET_TITLE = "set_title";

    public static final String ACTION_CANCEL_REFRESH = "cancel_refresh";
    public static final String ACTION_RESTORE_REFRESH = "restore_refresh";
    public static final String ACTION_REFRESH_LOAN_TOKEN = "refresh_loan_token";
    public static final String ACTION_TO_NATIVE = "toNative";
    public static final String ACTION_PRODUCT_DETAIL = "product_detail";
    public static final String ACTION_CLOSE = "close";
  }

  /**
   * Each address is a compile-time constant made of a base plus a path, so the Java compiler
   * copies its full text into every class that uses it. Changing a base in BuildConfig therefore
   * needs those classes rebuilt. Both bases end with '/', so each path starts without one.
   */
  public static final class Url {
    public static final String COST_PROTOCOL_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/protocol-cost/index.html";
    public static final String REGISTER_PROTOCOL_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/protocol-register/index.html";
    public static final String PARTNER_PROTOCOL_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/protocol-partner/index.html";
    public static final String BORROWING_PROTOCOL_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/protocol-borrowing/index.html";
    /**
     * The part after '#' is a fragment, which the page's own script handles and which is not sent
     * to the server. FAQ_URL and ABOUT_US_URL therefore load the same page with different routes.
     */
    public static final String FAQ_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/features/#/faq";
    public static final String ABOUT_US_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/features/#/about-us";
    public static final String WEIXIN_INVITE_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/weixin-invite4app/index.html";
    /**
     * CREDIT_LIST_URL and JUMP_URL use the API base rather than the web base, so they resolve
     * against the other host.
     */
    public static final String CREDIT_LIST_URL = BuildConfig.API_BASE_URL
        + "api/credit/v1/creditlist.shtml";
    public static final String JUMP_URL = BuildConfig.API_BASE_URL
        + "api/order/v1/jump.shtml";
    public static final String USER_WEIXIN_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/user-weixin-fxhapp/index.html";
    public static final String PERSON_INFO_PROTOCOL_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/protocol-personinfo-collect/index.html";
    public static final String DUMIAO_OPEN_ACCOUNT_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/protocol-dumiao-openaccount/index.html";
    public static final String MARKET_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/market/index.html";
    public static final String AD_IMAGE_URL = BuildConfig.WEB_BASE_URL
        + "img/kaiping1.jpg";
    public static final String REDBAG_URL = BuildConfig.WEB_BASE_URL
        + "static/loan/account/index.html#/redbag";
    /**
     * 优易借款 URL.
     */
    public static final String LOAN_YOUYI_URL =
        BuildConfig.WEB_BASE_URL + "static/loan/products/index.html#/loan-youyi-index";
    /**
     * 优易还款 URL.
     */
    public static final String YOUYI_REPAYMENT_URL =
        BuildConfig.WEB_BASE_URL + "static/loan/products/index.html#/protocols/youyi-repayment";
    /**
     * 优易服务协议 URL.
     */
    public static final String YOUYI_REPAYMENT_SERVICE_URL =
        BuildConfig.WEB_BASE_URL + "static/loan/products/index.html#/protocols/youyi-repayment-service";
    /**
     * 循环贷再借一笔 URL, opened once a loop loan is paid off.
     */
    public static final String RELOAN_URL =
        BuildConfig.WEB_BASE_URL + "static/loan/products/index.html#/loan-loop-index";
  }

  /**
   * Error codes are ints and are compared by value, and each name simply repeats its number.
   * TYPE_ONE and TYPE_TWO are strings, not ints.
   */
  public static final class ErrorCode {
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_MINUS_5 = -5;
    public static final int CODE_10000 = 10000;
    public static final int CODE_100008 = 100008;

    public static final int CODE_201002 = 201002;
    public static final int CODE_201003 = 201003;
    public static final int CODE_603002 = 603002;
    public static final int CODE_30001 = 30001;
    public static final int CODE_24005 = 24005;
    public static final int CODE_24003 = 24003;
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
  }

  /**
   * Each value ends in _type. Values must stay distinct so that one dialog kind is never taken for
   * another.
   */
  public static final class DialogType {
    public static final String REGISTER = "register_type";
    public static final String PWD_RESET = "pwd_reset_type";
    public static final String PWD_NOT_RESET = "pwd_not_reset_type";
    public static final String BORROW_DIALOG = "borrow_dialog_type";
    public static final String BIND_CARD = "bind_card_type";
    public static final String REPAY_DIALOG = "repay_dialog_type";
  }

  /**
   * Keys match by exact text. VERIFY_CODE and VERIFY_CODE_LOWER differ only in case and cannot
   * replace each other, and REPAYMENT_ID is all lower case, unlike most keys here.
   */
  public static final class Param {
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String CODE_TOKEN = "codeToken";
    public static final String VERIFY_CODE = "verifyCode";
    public static final String VERIFY_CODE_LOWER = "verifycode";
    public static final String USER_OPERATION_TYPE = "userOperationType";
    public static final String PAGE_INDEX = "pageIndex";
    public static final String PAGE = "page";
    public static final String PAGE_SIZE = "pageSize";
    public static final String TOKEN = "token";
    public static final String USER_GID = "userGid";
    public static final String USER_ID = "userId";
    public static final String UID = "uid";
    public static final String LOAN_UUID = "loanUuid";
    public static final String BANK_CARD_NO = "bankCardNo";
    public static final String OPERATOR_BANKCARD_GID = "operatorBankcardGid";
    public static final String REPAYMENT_AMOUNT = "repaymentAmount";
    public static final String ORDER_GID = "orderGid";
    public static final String ORIOLE_ORDER_GID = "orioleOrderGid";
    public static final String LOAN_AMOUNT = "loanAmount";
    public static final String LOAN_GID = "loanGid";
    public static final String LOAN_TYPE = "loanType";
    public static final String DEDUCTION_GID = "deductionGid";
    public static final String CARD_GID = "cardGid";
    public static final String REPAYMENT_GID = "repaymentGid";
    public static final String WITHDRAW_CARD_GID = "withdrawCardGid";
    public static final String REPAYMENT_UUID = "repaymentUuid";
    public static final String LOOP_LOAN_UUID = "loopLoanUuid";
    public static final String LOAN_STATUS = "loanStatus";
    public static final String REPAYMENT_ID = "repaymentid";
    public static final String OPERATOR_TYPE = "operatorType";
    public static final String ID_CARD = "idCard";
    public static final String CARD_TYPE = "cardType";
    public static final String CARD_NO = "cardNo";
    public static final String CARD_HOLDER_NAME = "cardHolderName";
    public static final String BANK_NAME = "bankName";
    public static final String PRODUCT_ID = "productId";
  }

  /**
   * Chinese hint texts for users. CODE_1001 is a code string kept among them rather than a
   * message.
   */
  public static final class Message {
    public static final String QUERY_CREDIT_FAILED_HINT = "查询信用信息失败";
    public static final String CODE_1001 = "1001";
    public static final String INPUT_MOBILE_HINT = "请输入正确的手机号";
    public static final String INPUT_PASSWORD_HINT = "请输入密码";
    /**
     * The text only states the rule of 8 to 16 letters and digits; this class enforces nothing.
     */
    public static final String PASSWORD_RULE_HINT = "请输入8 - 16的字母及数字组合";
    public static final String INPUT_CODE_HINT = "请输入验证码";
    public static final String NETWORK_UNAVAILABLE_HINT = "当前网络不可用，请检查网络设置";
    public static final String REGISTER_FAILED_HINT = "注册失败";
    public static final String AGREE_PROTOCOL_HINT = "请先同意协议";
    public static final String GET_CODE_FAILED_HINT = "获取验证码失败";
    public static final String CHANGE_PASSWORD_FAILED_HINT = "修改密码失败";
    public static final String LOGIN_FAILED_HINT = "登录失败";
    public static final String INPUT_NAME_HINT = "请输入正确的姓名";
    public static final String INPUT_CARD_NO_HINT = "请输入正确的卡号";
    public static final String QUERY_BANK_FAILED_HINT = "查询银行卡信息失败";
    public static final String INPUT_ID_HINT = "请输入正确的身份证号";
    public static final String BIND_CARD_FAILED_HINT = "绑卡失败";
    public static final String QUERY_BIND_FAILED_HINT = "查询绑卡信息失败";
    public static final String CARD_INFO_EMPTY_HINT = "卡信息是空的";
    public static final String CHECK_PROTOCOL_HINT = "请勾选同意协议";
    public static final String INPUT_LOAN_AMOUNT_HINT = "请输入借款金额";
    /**
     * Together these three loan hints state a minimum of 500, whole multiples of 100 and no more
     * than the available limit. For example, 650 breaks the multiple-of-100 rule and 400 breaks
     * the minimum.
     */
    public static final String LOAN_MIN_500_HINT = "借款金额不允许小于500";
    public static final String LOAN_MULTIPLE_100_HINT = "借款金额必须为100的整数倍";
    public static final String LOAN_EXCEEDS_LIMIT_HINT = "不能输入大于可借额度的金额";
    /**
     * Same text as INPUT_MOBILE_HINT, but it is a separate constant, so editing one leaves the
     * other unchanged.
     */
    public static final String INPUT_MOBILE_HINT_2 = "请输入正确的手机号";
    public static final String INPUT_NAME_HINT_2 = "请输入姓名";
    public static final String REPAY_AMOUNT_HINT = "请输入还款金额";
    /**
     * The repayment hints state a minimum of 100, no more than the amount due, and a remainder of
     * at least 100. For example, with 250 due, paying 200 leaves 50, which breaks the remainder
     * rule.
     */
    public static final String REPAY_MIN_100_HINT = "还款金额不能小于100";
    public static final String REPAY_EXCEEDS_DUE_HINT = "不能高于待还金额";
    public static final String REMAIN_MIN_100_HINT = "剩余金额不能小于100";
    public static final String GET_CARD_INFO_FAILED_HINT = "获取提现卡信息失败，请稍候重试";
    public static final String GET_SCREENSHOT_FAILED_HINT = "获取闪屏图失败";

  }
}
