package com.briletro.jrgc.cfinance.views.widgets;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a list of rows from the given adapter and one button. The button runs its
 * listener, if any, and closes the dialog. The fragment keeps its fields, so the same instance can
 * be shown again.
 */
public class ListDialogFragment extends DialogFragment {
    private String title;
    private String positiveText;
    private View.OnClickListener positiveListener;
    private RecyclerView.Adapter adapter;
    private boolean canceledOnTouchOutside = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getActivity());
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        titleView.setText(title);
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        Button positiveButton = new Button(getActivity());
        positiveButton.setText(positiveText);
        // ListDialogCancelListener is the one that calls onPositiveClick.
        positiveButton.setOnClickListener(ListDialogCancelListener.create(this));
        content.addView(titleView);
        content.addView(list);
        content.addView(positiveButton);
        return content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    void onPositiveClick(View view) {
        if (positiveListener != null) {
            positiveListener.onClick(view);
        }
        dismiss();
    }

    void onNegativeClick(View view) {
        dismiss();
    }

    /**
     * Each Builder owns one fragment, and build() returns that instance.
     */
    public static class Builder {
        ListDialogFragment fragment = new ListDialogFragment();

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            fragment.adapter = adapter;
            return this;
        }

        public Builder setTitle(String title) {
            fragment.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            fragment.positiveText = text;
            fragment.positiveListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            fragment.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ListDialogFragment build() {
            return fragment;
        }
    }
}
