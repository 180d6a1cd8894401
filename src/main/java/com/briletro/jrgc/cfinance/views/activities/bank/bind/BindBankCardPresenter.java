/*
 * Drives the bank card binding form: it validates what the View reports, has the View sign the
 * request map, and runs the remote call on ioScheduler with results delivered on mainScheduler.
 * Each request pairs showProgress with a hideProgress in both its success and its error handler,
 * reached through the small Consumer classes of this package. After a successful bind the entered
 * values are cached. hasInfoChanged compares the form against that cache and cancels the shared
 * countdown stored under "bind_card_type" when they differ.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import android.text.TextUtils;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.AddBankCardResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankMessageResponse;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.utils.IdCardUtils;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class BindBankCardPresenter extends BasePresenter<BindBankCardContract.View>
        implements BindBankCardContract.Presenter {
    /**
     * Snapshot of the form as of the last successful bind; null until then, which hasInfoChanged
     * counts as changed.
     */
    private String cachedName, cachedIdCard, cachedCardNo, cachedMobile;

    public BindBankCardPresenter(DataSource apiService,
                                 Scheduler mainScheduler,
                                 Scheduler ioScheduler) {
        super(apiService, mainScheduler, ioScheduler);
    }

    @Override
    public void queryBankInfo() {
        // The card number is read before validation; if it is invalid, isCardNoValid has already
        // shown a toast and nothing is sent.
        String cardNo = getView().getCardNo();
        if (isCardNoValid()) {
            Map<String, String> params = new HashMap<>();
            params.put("bankCardNo", cardNo);
            params.put("token", getView().getToken());
            params.put("uid", getView().getUid());
            getView().showProgress();
            String signParams = getView().signParams(params);
            // The work runs on ioScheduler, and both consumers run on mainScheduler so they can
            // update the View.
            addDisposable(dataManager.bankMessage(signParams)
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)
                    .subscribe(QueryBankInfoConsumer.create(this), QueryBankInfoErrorConsumer.create(this)));
        }
    }

    void onQueryBankInfoSuccess(BankMessageResponse response) throws Exception {
        // A response can arrive after the View has detached; then nothing is hidden or shown.
        if (isViewAttached()) {
            // Both outcomes call hideProgress, pairing it with the showProgress in queryBankInfo.
            getView().hideProgress();
            getView().showBankInfo(response);
        }
    }

    void onQueryBankInfoError(Throwable error) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("查询银行卡信息失败");
        }
    }

    @Override
    public void bindCard() {
        Map<String, String> params = new HashMap<>();
        String bankName = getView().getBankName();
        // Because && short-circuits, fields are checked in the order name, ID card, card number,
        // phone, and only the first failure toasts; a bad name plus a bad phone shows only the
        // name message.
        if (isNameValid() && isIdCardValid() && isCardNoValid() && isPhoneValid()) {
            // An empty bank name or an unchecked agreement stops the request even after every
            // field passed, each with its own toast.
            if (TextUtils.isEmpty(bankName)) {
                getView().showToast("卡信息是空的");
                return;
            } else if (!getView().isAgreementChecked()) {
                getView().showToast("请先同意协议");
                return;
            }
            params.put("bankName", getView().getBankName());
            params.put("cardHolderName", getView().getCardHolderName());
            params.put("cardNo", getView().getCardNo());
            params.put("cardType", "0");
            params.put("idCard", getView().getIdCard());
            params.put("mobile", getView().getMobile());
            // operatorType "1" marks this full request carrying name and ID, while
            // bindCardSkipName sends "2" without them; cardType is "0" in both.
            params.put("operatorType", "1");
            params.put("uid", getView().getUid());
            params.put("token", getView().getToken());
            getView().showProgress();
            String signParams = getView().signParams(params);
            addDisposable(dataManager.addBankCard(signParams)
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)
                    .subscribe(BindCardConsumer.create(this), BindCardErrorConsumer.create(this))
            );
        }
    }

    void onBindCardSuccess(AddBankCardResponse response) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            // Type 0 caches all four fields; this runs for any emitted response, since its content
            // is not inspected here.
            cacheInputInfo(0);
            getView().showBindResult(response);
        }
    }

    void onBindCardError(Throwable error) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("绑卡失败");
        }
    }

    @Override
    public void bindCardSkipName() {
        Map<String, String> params = new HashMap<>();
        String bankName = getView().getBankName();
        // Only card number and phone are validated; name and ID are neither checked nor sent.
        if (isCardNoValid() && isPhoneValid()) {
            if (TextUtils.isEmpty(bankName)) {
                getView().showToast("卡信息是空的");
                return;
            } else if (!getView().isAgreementChecked()) {
                getView().showToast("请先同意协议");
                return;
            }
            params.put("bankName", getView().getBankName());
            params.put("cardNo", getView().getCardNo());
            params.put("cardType", "0");
            params.put("operatorType", "2");
            params.put("mobile", getView().getMobile());
            params.put("uid", getView().getUid());
            params.put("token", getView().getToken());
            getView().showProgress();
            String signParams = getView().signParams(params);
            addDisposable(dataManager.addBankCard(signParams)
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)
                    .subscribe(BindCardSkipNameConsumer.create(this),
                            BindCardSkipNameErrorConsumer.create(this)));
        }
    }

    void onBindCardSkipNameSuccess(AddBankCardResponse response) throws Exception {
        if (isViewAttached()) {
            // Type 1 caches card number and phone only and leaves any earlier name and ID in
            // place; caching before hideProgress has the same effect on state as the reverse order
            // in onBindCardSuccess.
            cacheInputInfo(1);
            getView().hideProgress();
            getView().showBindResult(response);
        }
    }

    void onBindCardSkipNameError(Throwable error) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("绑卡失败");
        }
    }

    @Override
    public boolean isNameValid() {
        String name = getView().getCardHolderName();
        // An empty name fails first; otherwise StringUtils.isAllChinese must accept it.
        if (StringUtils.isEmpty(name) || !StringUtils.isAllChinese(name)) {
            getView().showToast("请输入正确的姓名");
            return false;
        }
        return true;
    }

    @Override
    public boolean isIdCardValid() {
        String idCard = getView().getIdCard();
        if (!IdCardUtils.isValidIdCard(idCard)) {
            getView().showToast("请输入正确的身份证号");
            return false;
        }
        return true;
    }

    @Override
    public boolean isPhoneValid() {
        String phone = getView().getMobile();
        if (!StringUtils.isMobile(phone)) {
            getView().showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public boolean isCardNoValid() {
        String cardNo = getView().getCardNo();
        // Accepts lengths from 16 to 19 inclusive: a 15-character number fails and a 19-character
        // one passes; the characters themselves are not checked here.
        if (StringUtils.isEmpty(cardNo) || (cardNo.length() < 16 || cardNo.length() > 19)) {
            getView().showToast("请输入正确的卡号");
            return false;
        }
        return true;
    }

    @Override
    public void cacheInputInfo(int type) {
        // Card number and phone are cached for every type; only type 0 adds name and ID.
        cachedCardNo = getView().getCardNo();
        if (type == 0) {
            cachedName = getView().getCardHolderName();
            cachedIdCard = getView().getIdCard();
        }
        cachedMobile = getView().getMobile();
    }

    @Override
    public boolean hasInfoChanged(int method) {
        int count = 0;
        //带有姓名身份证的方式需要在这里检查
        if (method == 0) {
            if (StringUtils.isEmpty(cachedName) || StringUtils.isEmpty(cachedIdCard)) {
                return true;
            }
            if (cachedName.equals(getView().getCardHolderName())) {
                count++;
            }
            if (cachedIdCard.equals(getView().getIdCard())) {
                count++;
            }
        }
        if (StringUtils.isEmpty(cachedCardNo) || StringUtils.isEmpty(cachedMobile)) {
            return true;
        }
        if (cachedCardNo.equals(getView().getCardNo())) count++;
        if (cachedMobile.equals(getView().getMobile())) count++;
        if (method == 0) {
            if (count != 4) {
                //信息已经发生变化,清除计时器
                clearTimer();
                return true;
            }
        } else if (count != 2) {
            //信息已经发生变化,清除计时器
            clearTimer();
            return true;
        }
        return false;
    }

    //卡信息发生变化时清除计时器
    private void clearTimer() {
        // The containsKey check keeps get from returning null; the timer is cancelled before its
        // entry is removed from the static events map.
        if (CountTimeUtils.events.containsKey("bind_card_type")) {
            CountTimeUtils.events.get("bind_card_type").getTimer().cancel();
            CountTimeUtils.events.remove("bind_card_type");
        }
    }

}
