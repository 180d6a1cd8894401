/*
 * Builds and shows a configurable alert dialog. A Builder fills the private fields (title,
 * messages, up to two buttons, a checkbox, a progress bar, a close button and a code-entry row
 * with a send button), and onCreateView reads them once to show only the parts that were set.
 * Settings must therefore be made before the view is created; only setProgress acts on the live
 * view. Button clicks call the OnSendClickListener given for them and then dismiss unless
 * dismissOnClick is false. The send-code row follows countdowns in CountTimeUtils.events by
 * receiving TimeTaskEvent through EventBus on the main thread, registered in onStart and
 * unregistered in onDestroy.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.TimeTaskEvent;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Instances are meant to come from Builder: the setters for title, message, spanned message,
 * buttons and checkbox are private, and only Builder calls them.
 */
public class CustomDialogFragment extends DialogFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView from dialog_base_layout; these views are null
     * until then, so any method that touches them needs the view created first.
     */
    @BindView(R.id.alert_title) TextView mAlertTitle;
    @BindView(R.id.alert_message) TextView mAlertMessage;
    @BindView(R.id.alert_message2) TextView mAlertMessage2;
    @BindView(R.id.btn_negative) Button mBtnNegative;
    @BindView(R.id.button_space) View mButtonSpace;
    @BindView(R.id.btn_positive) Button mBtnPositive;
    @BindView(R.id.update_progress) ProgressBar mProgressBar;
    @BindView(R.id.alert_checkbox_layout)
    LinearLayout mLayoutCheckBox;
    @BindView(R.id.alert_checkbox_btn)
    CheckBox mBtnCheckBox;
    @BindView(R.id.alert_checkbox_text)
    TextView mTxtCheckBox;

    @BindView(R.id.dialog_edit_layout)
    View mEditLayout;
    @BindView(R.id.dialog_edit)
    EditText mEditText;
    @BindView(R.id.dialog_send_btn)
    TextView mSendBtn;

    //更多信息
    @BindView(R.id.alert_message_more)
    TextView mAlertMessageMore;
    //关闭
    @BindView(R.id.dialog_btn_close)
    LinearLayout mBtnClose;
    @BindView(R.id.alert_button_layout)
    LinearLayout alertButtonLayout;

    /**
     * Read once in onCreateView; a null or empty string leaves its view hidden.
     */
    private String title, message, messageMore;
    /**
     * Shown in its own view, alert_message2, so it can appear alongside the plain message.
     */
    private Spanned spannedMessage;

    private boolean showProgress;

    /**
     * Each has-flag is set only by its setter, together with the text and listener, so
     * onCreateView shows a button only when it was configured through Builder.
     */
    private boolean hasPositive;
    private String positiveText;
    private OnSendClickListener positiveListener;

    private boolean hasNegative;
    private String negativeText;
    private OnSendClickListener negativeListener;

    /**
     * sendCodeKey both names the countdown in CountTimeUtils.events and filters incoming
     * TimeTaskEvents, so dialogs given the same key share one countdown.
     */
    private boolean hasSendCode;
    private String sendCodeKey;

    // 复选框的文字
    private boolean hasCheckBox;
    private String checkBoxText;
    /**
     * Handed straight to the CheckBox; it may be null, in which case check changes go unreported.
     */
    private CompoundButton.OnCheckedChangeListener checkBoxListener;

    //是否为可取消
    private boolean cancelable = true;
    //点击按钮时，是否隐藏dialog
    private boolean dismissOnClick = true;
    //点击弹出窗外部是否关闭弹出窗
    private boolean canceledOnTouchOutside = false;
    //是否显示关闭按钮
    private boolean showClose;
    //消息字体大小
    private float messageTextSize = 12f;
    //发送按钮被点击
    private OnSendClickListener sendBtnListener;

    /**
     * Callback for the positive, negative and send buttons; the dialog is passed in so the handler
     * can read getInputText or dismiss it.
     */
    public interface OnSendClickListener {
        void onSend(CustomDialogFragment dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());   //使用样式不出现标题
        // With attachToRoot false the container only supplies layout params; the dialog attaches
        // the returned view itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_base_layout, container, false);
        // Binding has to come before the branches below, since every one of them touches a bound
        // view.
        ButterKnife.bind(this, view);
        if (hasNegative) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(negativeText);
            // The method reference routes the click to onNegativeClick, which calls the listener
            // and then dismisses if dismissOnClick is set.
            mBtnNegative.setOnClickListener(this::onNegativeClick);

        }
        if (hasPositive) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(positiveText);
            mBtnPositive.setOnClickListener(this::onPositiveClick);
        }
        // The spacer is shown only between two visible buttons, so a single button gets no gap
        // beside it.
        if (hasPositive && hasNegative) {
            mButtonSpace.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            mAlertTitle.setVisibility(View.VISIBLE);
            mAlertTitle.setText(title);
        }
        // messageTextSize applies to both message and spannedMessage and is in sp; it is 12 unless
        // messageWithSize set it.
        if (!TextUtils.isEmpty(message)) {
            mAlertMessage.setVisibility(View.VISIBLE);
            mAlertMessage.setText(message);
            mAlertMessage.setTextSize(messageTextSize);
        }
        if (!TextUtils.isEmpty(messageMore)) {
            mAlertMessageMore.setVisibility(View.VISIBLE);
            mAlertMessageMore.setText(messageMore);
        }
        if (spannedMessage != null) {
            mAlertMessage2.setVisibility(View.VISIBLE);
            mAlertMessage2.setText(spannedMessage);
            mAlertMessage2.setTextSize(messageTextSize);
        }
        if (showProgress) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        if (hasCheckBox) {
            mLayoutCheckBox.setVisibility(View.VISIBLE);
            mBtnCheckBox.setOnCheckedChangeListener(checkBoxListener);
            if (!TextUtils.isEmpty(checkBoxText)) {
                mTxtCheckBox.setText(checkBoxText);
            }
        }

        // Countdowns live in CountTimeUtils.events, keyed by sendCodeKey, so they outlast this
        // dialog. Opening starts a new one only when none runs for the key; a reopened dialog
        // shows the remaining seconds instead, its button locked until the count ends.
        if (hasSendCode) {
            mEditLayout.setVisibility(View.VISIBLE);
            mSendBtn.setVisibility(View.VISIBLE);
            if (!CountTimeUtils.events.containsKey(sendCodeKey)) {
                startCountdown();
            } else {
                // Shows the running count, e.g. 42 becomes "42s".
                mSendBtn.setText(CountTimeUtils.events.get(sendCodeKey).getCount() + "s");
                mSendBtn.setClickable(false);
            }
        }

        if (showClose) {
            mBtnClose.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a repeated onStart, such as after returning from the background, from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set here, before super.onCreateDialog builds the Dialog, so it applies to
        // that Dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.umeng_socialize_popup_dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applies the Builder's choices; cancelable stays true here because nothing in the class
        // changes it.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    void onNegativeClick(View view) {
        // Through Builder this listener is never null, because a null is replaced by
        // DefaultDismissListener; it runs before the dismiss check.
        negativeListener.onSend(this);
        if (dismissOnClick) {
            dismiss();
        }
    }

    void onPositiveClick(View view) {
        // The listener runs first, so it can still read getInputText before the dialog is
        // dismissed.
        positiveListener.onSend(this);
        if (dismissOnClick) {
            dismiss();
        }
    }

    /**
     * Only Builder calls this, after it has replaced a null listener.
     */
    private void setPositiveButton(String positiveText, OnSendClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        hasPositive = true;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * Touches the bound ProgressBar, so call it only after onCreateView; it does not make the bar
     * visible, which setShowProgress must do before showing.
     */
    public void setProgress(int currentProgress) {
        mProgressBar.setProgress(currentProgress);
    }

    public void setOnSendBtnClickListener(OnSendClickListener sendListener) {
        this.sendBtnListener = sendListener;
    }

    private void setNegativeButton(String negativeText, OnSendClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        hasNegative = true;
    }

    private void setCheckBox(String checkBoxText, CompoundButton.OnCheckedChangeListener listener) {
        this.checkBoxText = checkBoxText;
        this.checkBoxListener = listener;
        hasCheckBox = true;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setShowProgress(boolean show) {
        this.showProgress = show;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets both the text and the size; the size also applies to spannedMessage in onCreateView.
     */
    private void setMessageWithSize(String message, float textSize) {
        this.message = message;
        this.messageTextSize = textSize;
    }

    public String getMessageMore() {
        return messageMore;
    }

    public void setMessageMore(String messageMore) {
        this.messageMore = messageMore;
    }

    /**
     * Read only in onCreateView, so it must be called before the dialog is shown.
     */
    public void enableSendCode(boolean hasSendCode, String sendCodeKey) {
        this.hasSendCode = hasSendCode;
        this.sendCodeKey = sendCodeKey;
    }

    private void setSpannedMessage(Spanned spannedMessage) {
        this.spannedMessage = spannedMessage;
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    @OnClick({R.id.dialog_send_btn, R.id.dialog_btn_close})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the instrumentation agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.dialog_send_btn:
                // Without a send listener the click does nothing and the button stays clickable.
                if (sendBtnListener != null) {
                    // The countdown starts before the listener runs, so the button is locked at
                    // once while onSend works.
                    startCountdown();
                    sendBtnListener.onSend(this);
                    // The keyboard is hidden after sending, using mEditText as the focused view.
                    KeyboardUtils.hideKeyboard(mEditText, getActivity());
                }
                break;
            case R.id.dialog_btn_close:
                dismiss();
                break;

        }
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // The button is locked even when a countdown for this key already runs, while the check
        // below keeps repeated calls from starting a second one.
        mSendBtn.setClickable(false);
        if (!CountTimeUtils.events.containsKey(sendCodeKey)) {
            TimeTaskEvent event = new TimeTaskEvent();
            event.setType(sendCodeKey);
            // onTimeTaskEvent reacts to TimeTaskEvents whose type equals sendCodeKey, the type
            // given here, counting down from 60.
            new CountTimeUtils().startCountdown(60L, event, null);
        }
    }

    public String getInputText() {
        // Needs the bound view; returns an empty string when nothing was typed.
        return mEditText.getText().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop keeps the dialog receiving countdown ticks
        // while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeTaskEvent(TimeTaskEvent event) {
        // Events for other keys are ignored, so several dialogs can each follow their own
        // countdown.
        if (event.getType().equals(sendCodeKey)) {
            // A count of 0 ends the countdown: the get_code label returns and the button unlocks;
            // any other count, e.g. 15, shows "15s".
            if (event.getCount() == 0) {
                mSendBtn.setText(getString(R.string.get_code));
                mSendBtn.setClickable(true);
            } else {
                mSendBtn.setText(event.getCount() + "s");
            }
        }
    }

    /**
     * Creates one dialog up front and configures it in place; build returns that same instance, so
     * each Builder serves one dialog only.
     */
    public static class Builder {
        CustomDialogFragment dialog = new CustomDialogFragment();

        public Builder positiveButton(String positiveText, OnSendClickListener listener) {
            // A null listener becomes DefaultDismissListener, so onPositiveClick always has a
            // listener to call.
            dialog.setPositiveButton(positiveText, listener == null ? new DefaultDismissListener() : listener);
            return this;
        }

        public Builder negativeButton(String negativeText, OnSendClickListener listener) {
            dialog.setNegativeButton(negativeText, listener == null ? new DefaultDismissListener() : listener);
            return this;
        }

        public Builder checkBox(String checkBoxText, CompoundButton.OnCheckedChangeListener listener) {
            dialog.setCheckBox(checkBoxText, listener);
            return this;
        }

        public Builder sendClickListener(OnSendClickListener sendListener) {
            dialog.setOnSendBtnClickListener(sendListener);
            return this;
        }

        public Builder title(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder message(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder messageMore(String message) {
            dialog.setMessageMore(message);
            return this;
        }

        public Builder messageWithSize(String message, float textSize) {
            dialog.setMessageWithSize(message, textSize);
            return this;
        }

        public Builder spannedMessage(Spanned spannedMessage) {
            dialog.setSpannedMessage(spannedMessage);
            return this;
        }

        public Builder showProgress(boolean show) {
            dialog.setShowProgress(show);
            return this;
        }

        public Builder canceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder dismissOnClick(boolean dismiss) {
            dialog.setDismissOnClick(dismiss);
            return this;
        }

        public Builder showClose(boolean show) {
            dialog.setShowClose(show);
            return this;
        }

        public Builder sendCode(boolean enable, String sendCodeKey) {
            dialog.enableSendCode(enable, sendCodeKey);
            return this;
        }

        /**
         * Returns the same instance that the calls above changed.
         */
        public CustomDialogFragment build() {
            return dialog;
        }

        /**
         * 默认界面隐藏
         */
        private class DefaultDismissListener implements OnSendClickListener {

            /**
             * Dismisses unless the fragment was shown with the tag "update"; a null tag also
             * dismisses, since the comparison runs on the literal.
             */
            @Override
            public void onSend(CustomDialogFragment dialog) {
                if (!"update".equals(dialog.getTag()))
                    dialog.dismiss();
            }
        }
    }
}
