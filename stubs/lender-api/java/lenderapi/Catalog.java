/*
 * Stand-in for the app's backend (https://api.lender.example/) and its download/page host
 * (app.lender.example): small working replacement, in-memory, JDK + Gson only.
 * This file: the configuration loaded at start: credit policy, timings (system properties), the product
 * catalogue, the supported banks with their BIN prefixes, notices and the share template. All names are
 * made up.
 *
 * encryptParam scheme: Base64 of the params JSON, URL-encoded twice (details in Json).
 * Credit rule: the first real-name card bind sets the credit line to CREDIT_LINE (5000 yuan); the amount one
 * may borrow is that line less the principal still owed on cash loans, rounded down to MULTIPLE (100).
 */
package lenderapi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    static final String HOST = "https://app.lender.example/";

    // Credit policy of the cash loan (product "1"); amounts in cents.
    static final long CREDIT_LINE = 500_000;
    static final long LOWEST_LOAN = 50_000;
    static final long MULTIPLE = 10_000;
    static final int PERIOD_DAYS = 14;
    static final double DAILY_RATE = 0.0005;
    static final double SERVICE_FEE_RATE = 0.03;
    static final double OVERDUE_DAILY_RATE = 0.001;
    static final int MAX_CARDS = 10;
    static final long DAY_MS = 86_400_000L;
    // Loop loan (product "11"): its rate per month of the term, and the length of that month.
    static final double LOOP_MONTHLY_RATE = 0.015;
    static final int MONTH_DAYS = 30;

    // Timings and switches, read when the server starts (system properties, with these defaults).
    final long bindDelayMs = Long.getLong("lender.bindDelayMs", 2_000);
    final long disburseDelayMs = Long.getLong("lender.disburseDelayMs", 10_000);
    final long settleDelayMs = Long.getLong("lender.settleDelayMs", 0);
    final long smsTtlMs = Long.getLong("lender.smsTtlMs", 300_000);
    final long smsResendGapMs = Long.getLong("lender.smsResendGapMs", 60_000);
    final long applicationExpiryMs = Long.getLong("lender.applicationExpiryMs", 1_800_000);
    final long sessionTtlMs = Long.getLong("lender.sessionTtlMs", 7 * DAY_MS);
    /** Disbursement fails (status "5") for amounts above this many yuan; 0 = no limit. */
    final long disburseLimitCents = Long.getLong("lender.disburseLimit", 0) * 100;
    /** Dotted version name sent as versionCode; the app compares it with its own "1.3.10". */
    final String latestVersion = System.getProperty("lender.latestVersionCode", "1.3.10");
    final String updateType = System.getProperty("lender.updateType", "1");
    /** Splash ad image; none configured = getRootImg answers 30001. */
    final String splashImgUrl = System.getProperty("lender.splashImgUrl", "");
    final String splashActivityUrl = System.getProperty("lender.splashActivityUrl", "");
    final String splashVersion = System.getProperty("lender.splashImgVersion", "1");
    /** Mobiles of users that exist without a password (they set one through the reset flow). */
    final List<String> provisionedMobiles = split(System.getProperty("lender.provisionedMobiles", ""));

    static final class Bank {
        final String code;
        final String name;
        final long singleLimit;

        Bank(String code, String name, long singleLimit) {
            this.code = code;
            this.name = name;
            this.singleLimit = singleLimit;
        }

        String logoUrl() {
            return HOST + "static/bank/" + code + ".png";
        }
    }

    static final List<Bank> BANKS = Arrays.asList(
            new Bank("EXB", "示例银行", 5_000_000), new Bank("SPB", "样本银行", 2_000_000), new Bank("DMB", "演示银行", 1_000_000));

    /** BIN prefix -> {bank index, cardType ("0" debit, "1" credit)}. */
    private static final Object[][] BINS = {
            {"622001", 0, "0"}, {"622002", 0, "0"}, {"621234", 1, "0"}, {"623456", 2, "0"}, {"625678", 2, "1"},
    };

    /** Returns {Bank, cardType} for a card number, or null when no supported BIN matches. */
    static Object[] lookupBin(String cardNo) {
        for (Object[] bin : BINS) {
            if (cardNo.startsWith((String) bin[0])) {
                return new Object[]{BANKS.get((Integer) bin[1]), bin[2]};
            }
        }
        return null;
    }

    /** Display types: "1" home market list, "3" alternative partner products, "" internal (detail only). */
    static final List<Map<String, Object>> PRODUCTS = new ArrayList<>();
    static final String OWN_PRODUCT = "1";
    static final String LOOP_PRODUCT = "11";
    static final String DM_PRODUCT = "21";

    static {
        // The own product's name equals the app's app_name string, so the home list shows its special row.
        product(OWN_PRODUCT, "易享贷", "1", "500-5000元", "14", "1", "1.5%", "1", "", "", "极速到账", "随借随还");
        product(LOOP_PRODUCT, "循环额度", "", "500-5000元", "1-12", "2", "1.5%", "1", "", "", "循环使用");
        product(DM_PRODUCT, "大额分期", "1", "1000-50000元", "3-12", "2", "1.2%", "1", "", "", "额度高", "分期还");
        product("101", "合作产品一", "1,3", "1000-10000元", "7-30", "1", "2.0%", "1",
                HOST + "partner/101.shtml", "", "新户专享", "秒批");
        product("102", "合作产品二", "1,3", "2000-20000元", "1-6", "2", "1.8%", "0",
                "", HOST + "download/partner_102.apk", "低门槛");
        product("103", "合作产品三", "3", "500-3000元", "7-14", "1", "2.2%", "1",
                HOST + "partner/103.shtml", "", "当天放款");
    }

    private static void product(String id, String name, String displayTypes, String amount, String termRange,
                                String termRangeType, String monthRate, String canBuy, String forwardUrl,
                                String softwareUrl, String... labels) {
        List<Map<String, Object>> labelList = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            labelList.add(Json.obj("labelType", String.valueOf(i + 1), "labelValue", labels[i]));
        }
        Map<String, Object> p = new LinkedHashMap<>(Json.obj("productId", id, "productName", name,
                "productLogo", HOST + "static/logo/" + id + ".png", "descInfo", "<p>" + name + "：" + amount + "，月费率" + monthRate + "</p>",
                "amountStr", amount, "termRangeStr", termRange, "termRangeType", termRangeType,
                "monthRateStr", monthRate, "loanRateStr", monthRate, "serviceRateStr", "0.5%", "commRateStr", "0%",
                "fastLoanValue", "1", "fastLoanType", "1", "productLabelList", labelList, "canBuy", canBuy,
                "androidSoftwareUrl", softwareUrl, "forwardUrl", forwardUrl,
                "productDetailUrl", HOST + "partner/" + id + ".shtml"));
        p.put("displayTypes", displayTypes);
        PRODUCTS.add(p);
    }

    static Map<String, Object> product(String id) {
        for (Map<String, Object> p : PRODUCTS) {
            if (p.get("productId").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Products shown for a display type, without the internal key. */
    static List<Map<String, Object>> productsFor(String displayType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : PRODUCTS) {
            if (split((String) p.get("displayTypes")).contains(displayType)) {
                list.add(publicView(p));
            }
        }
        return list;
    }

    static Map<String, Object> publicView(Map<String, Object> product) {
        Map<String, Object> copy = new LinkedHashMap<>(product);
        copy.remove("displayTypes");
        return copy;
    }

    static final List<Map<String, Object>> EXT_LIST = List.of(Json.obj("firstTitle", "信用卡还款",
            "secondTitle", "借钱还信用卡，按日计息", "iconUrl", HOST + "static/ext/card.png", "forwardUrl", HOST + "ext/card.shtml"));

    static final List<Map<String, Object>> NOTICES = List.of(
            Json.obj("noticeId", "2", "noticeTitle", "还款提醒", "noticeContent", "请在到期日前完成还款，逾期将按日收取逾期费。", "noticeDate", "2024-03-01"),
            Json.obj("noticeId", "1", "noticeTitle", "服务上线", "noticeContent", "现金借款服务已上线，绑定实名银行卡即可获得额度。", "noticeDate", "2024-01-15"));

    static final String SHARE_URL = "https://m.credit-app.example/static/loan/weixin-invite4app/index.html";
    static final String SHARE_TITLE = "邀请好友，一起借款";
    static final String SHARE_CONTENT = "注册即可获得借款额度，最快当天到账。";

    static List<String> split(String csv) {
        List<String> list = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }
}
