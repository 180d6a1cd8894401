/*
 * Shows a dialog that lists products, with an optional title, reason text and bottom button,
 * configured through the nested Builder. The Builder creates the fragment at once, and its setters
 * only store values in fields. No view is touched until onCreateView inflates the layout, binds
 * the views and calls updateViews to apply those values. onCreateDialog picks the style and makes
 * the dialog cancelable, and onViewCreated then widens its window. ProductListAdapter reports a
 * tapped product to onResult, which opens that product's detail page in a web view.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;

import java.util.List;

@SuppressWarnings("unused")
public class ProductDialogFragment extends DialogFragment implements ResultCallback<ProductInfo> {
    private String bottomButtonText;
    private BottomButtonListener bottomButtonListener;
    /**
     * Set only by setBottomButton. While false, the bottom layout gets no click listener and its
     * visibility is left as the layout inflates it.
     */
    private boolean bottomButtonVisible;
    private String title;
    private String reason;
    /**
     * Handed to the adapter as given. When it is null or empty, the list gets neither an adapter
     * nor a layout manager.
     */
    private List<ProductInfo> products;
    private ProductListAdapter adapter;
    @BindView(R.id.product_dialog_list)
    RecyclerView product_dialog_list;
    @BindView(R.id.product_dialog_bottom_layout)
    LinearLayout product_dialog_bottom_layout;
    @BindView(R.id.product_dialog_close)
    ImageView product_dialog_close;
    @BindView(R.id.product_dialog_bottom_btn)
    TextView product_dialog_bottom_btn;
    @BindView(R.id.product_dialog_title)
    TextView product_dialog_title;
    @BindView(R.id.product_dialog_reason)
    TextView product_dialog_reason;
    /**
     * Applies only to the bottom button; the close icon always dismisses.
     */
    private boolean dismissOnClick = true;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
        final View contentView = getActivity().getLayoutInflater().inflate(R.layout.layout_product_dialog, container, false);
        // Binding must come before updateViews, which dereferences the bound view fields.
        ButterKnife.bind(this, contentView);
        updateViews();
        return contentView;
    }

    private void updateViews() {
        if (bottomButtonVisible) {
            product_dialog_bottom_layout.setVisibility(View.VISIBLE);
            product_dialog_bottom_btn.setText(bottomButtonText);
            product_dialog_bottom_layout.setOnClickListener(BottomLayoutClickListener.create(this));
        }

        // An empty or null title keeps whatever text the layout supplies.
        if (!StringUtils.isEmpty(title)) {
            product_dialog_title.setText(title);
        }

        // The reason view is only made visible here, when the text is non-empty.
        if (!StringUtils.isEmpty(reason)) {
            product_dialog_reason.setVisibility(View.VISIBLE);
            product_dialog_reason.setText(reason);
        }

        // The column count follows the product count: 1 product gives a single-column list, 2 give
        // a two-column grid, and 3 or more a three-column grid. For example, 5 products lay out as
        // a row of 3 and a row of 2.
        if (products != null && products.size() > 0) {
            adapter = new ProductListAdapter(getActivity(), this);
            adapter.setData(products);
            switch (products.size()) {
                case 1:
                    product_dialog_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    break;
                case 2:
                    product_dialog_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    break;
                default:
                    product_dialog_list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    break;

            }
            product_dialog_list.setAdapter(adapter);
            product_dialog_list.setNestedScrollingEnabled(false);
        }

        product_dialog_close.setOnClickListener(CloseClickListener.create(this));

    }

    void onBottomLayoutClicked(final View view) {
        // The listener runs before any dismissal. The Builder replaces a null listener with a
        // no-op, so this reference is not null when it was set through the Builder.
        bottomButtonListener.onBottomButtonClicked(this);
        if (dismissOnClick) {
            dismiss();
        }

    }


    void onCloseClicked(final View view) {
        dismiss();
    }


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The padding is 30 raw pixels on the left and right, so the full-width window keeps a 30
        // px gap at each side of the screen.
        final Window window = getDialog().getWindow();
        window.getDecorView().setPadding(30, 0, 30, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so that the base class builds the dialog
        // with this theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.umeng_socialize_popup_dialog);
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both a tap outside the dialog and the back key cancel it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onResult(final ProductInfo result) {
        // Each tap opens a web view at the product's detail URL, titled with the product name and
        // showing a close button; this dialog stays open.
        final DeliveryData deliveryData = new DeliveryData();
        deliveryData.web_title = result.getProductName();
        deliveryData.web_ShowCloseBtn = true;
        deliveryData.web_url = result.getProductDetailUrl();
        Navigator.gotoWebView(getActivity(), deliveryData);
    }

    public interface BottomButtonListener {
        void onBottomButtonClicked(final ProductDialogFragment dialog);
    }

    /**
     * Reached only from the Builder, which never passes null for the listener.
     */
    private void setBottomButton(final String bottomButtonText, final BottomButtonListener bottomButtonListener) {
        this.bottomButtonText = bottomButtonText;
        this.bottomButtonListener = bottomButtonListener;
        bottomButtonVisible = true;
    }


    private void setTitle(final String title) {
        this.title = title;
    }

    private void setReason(final String reason) {
        this.reason = reason;
    }

    private void setProducts(final List<ProductInfo> products) {
        this.products = products;
    }


    public void setDismissOnClick(final boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public static class Builder {

        /**
         * Each Builder wraps exactly one fragment, and build returns that same instance every
         * time. Setters called after build still change it, but they only take effect if they run
         * before onCreateView.
         */
        ProductDialogFragment fragment = new ProductDialogFragment();

        public Builder setBottomButton(final String bottomButtonText, final BottomButtonListener bottomButtonListener) {
            // Null becomes a NoOpListener so that onBottomLayoutClicked can call the listener
            // unconditionally.
            fragment.setBottomButton(bottomButtonText, bottomButtonListener != null ? bottomButtonListener : new NoOpListener());
            return this;
        }

        public Builder setTitle(final String title) {
            fragment.setTitle(title);
            return this;
        }

        public Builder setReason(final String reason) {
            fragment.setReason(reason);
            return this;
        }

        public Builder setDismissOnClick(final boolean dismissOnClick) {
            fragment.setDismissOnClick(dismissOnClick);
            return this;
        }

        public Builder setProducts(final List<ProductInfo> products) {
            fragment.setProducts(products);
            return this;
        }

        public ProductDialogFragment build() {
            return fragment;
        }


        private class NoOpListener implements ProductDialogFragment.BottomButtonListener {
            @Override
            public void onBottomButtonClicked(final ProductDialogFragment dialog) {
            }
        }

    }

}
