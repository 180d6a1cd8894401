/*
 * Feeds the home product list into a RecyclerView. Each ProductInfo gets one of three row types.
 * The item whose name equals the app name gets its own layout. Items without a forward URL become
 * normal rows, and items with one become description rows with a top gap. onBindViewHolder fills
 * the logo, the name, the amount or description text and a row of coloured label chips. It routes
 * row clicks through ItemClickListener to onItemClick, which passes the item to the ResultCallback
 * given at construction.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.Label;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;

import java.util.List;

public class HomeAdapter extends BaseRecyclerAdapter<ProductInfo> {

    /**
     * Receives the clicked ProductInfo; HomeFragment passes itself here and chooses where the
     * click leads.
     */
    private ResultCallback<ProductInfo> mItemClickListener;

    private static final int TYPE_FIRST = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_DESC = 2;

    public HomeAdapter(Context context, ResultCallback itemClickListener) {
        super(context);
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == TYPE_FIRST) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_adapter_first_item, parent, false);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_adapter_other_item, parent, false);
            // The layout params can be read back because inflate was given the parent with
            // attachToRoot false. The margins set here replace whatever the layout file declares
            // and are in raw pixels.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (viewType == TYPE_DESC) {
                layoutParams.setMargins(0, 20, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            itemView.setLayoutParams(layoutParams);
        }
        return new HomeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeViewHolder viewHolder = (HomeViewHolder) holder;
        final ProductInfo info = getItem(position);
        //填入图片
        ImageLoader.loadImageWithFallback(mContext, info.getProductLogo(), R.drawable.loan_logo_icon,
            R.drawable.loan_logo_icon, viewHolder.productImg);
        //设置拓展资讯
        if (getItemViewType(position) == TYPE_DESC) {
            // Description rows show the second title copied from an extension item; other rows
            // fill the loan_range format string with the amount text.
            viewHolder.loanRange.setText(info.getDescInfo());
        } else {
            viewHolder.loanRange.setText(String.format(mContext.getString(R.string.loan_range),
                info.getAmountStr()));
        }
        //name
        viewHolder.productName.setText(info.getProductName());
        //item 点击事件
        viewHolder.itemView.setOnClickListener(ItemClickListener.create(this, info));
        //loan label
        if (info.getProductLabelList() != null) {
            // Holders are reused, so labels from the previously bound item are removed before
            // adding this item's labels; this happens only when the item has a label list.
            viewHolder.mLabelLayout.removeAllViews();
            addLabels(viewHolder, info.getProductLabelList(), position);
        }
    }

    void onItemClick(ProductInfo result, View v) {
        mItemClickListener.onResult(result);
    }

    /**
     * The type is recomputed from the item on every call. An item named exactly as the app_name
     * string is TYPE_FIRST. Otherwise an empty forward URL gives TYPE_NORMAL and a non-empty one
     * gives TYPE_DESC. HomeFragment.onResult applies the same tests when a row is clicked.
     */
    @Override
    public int getItemViewType(int position) {
        if (mContext.getString(R.string.app_name).equals(mData.get(position).getProductName())) {
            return TYPE_FIRST;
        }
        String forwardUrl = mData.get(position).getForwardUrl();
        return StringUtils.isEmpty(forwardUrl) ? TYPE_NORMAL : TYPE_DESC;
    }

    /**
     * Appends one chip per label, in list order; the index lets createLabelView leave the first
     * chip without a left margin.
     */
    private void addLabels(HomeViewHolder holder, List<Label> labelList, int position) {
        for (int i = 0; i < labelList.size(); i++) {
            holder.mLabelLayout.addView(createLabelView(labelList.get(i), position, i));
        }
    }

    /**
     * The label type selects a colour set: "1" and "2" have their own, and any other value takes
     * the default. On the TYPE_FIRST row the chip has a solid background, a white icon and the
     * default white text. On other rows it has an outlined background with a matching coloured
     * icon and text. The type must not be null, since switching on a null String throws
     * NullPointerException.
     */
    private TextView createLabelView(Label label, int position, int index) {
        TextView textView = new TextView(mContext);
        // Padding and margins here are raw pixels, while setTextSize(10) is in scaled pixels.
        textView.setPadding(6, 2, 6, 2);
        //颜色
        int background;
        int drawableId;
        int colorId = R.color.white;
        switch (label.getLabelType()) {
            case "1":
                if (getItemViewType(position) == TYPE_FIRST) {
                    background = R.drawable.lable_solid_fd6f79;
                    drawableId = R.drawable.loan_approve_white_icon;
                } else {
                    background = R.drawable.lable_bound_btn_fd6f79;
                    drawableId = R.drawable.loan_approve_icon;
                    colorId = R.color.color_ff6f79;
                }
                break;
            case "2":
                if (getItemViewType(position) == TYPE_FIRST) {
                    background = R.drawable.lable_solid_318de1;
                    drawableId = R.drawable.loan_authorize_white_icon;
                } else {
                    background = R.drawable.lable_bound_btn_318de1;
                    drawableId = R.drawable.loan_authorize_icon;
                    colorId = R.color.color_46abef;
                }
                break;
            default:
                if (getItemViewType(position) == TYPE_FIRST) {
                    background = R.drawable.lable_solid_fast_loan;
                    drawableId = R.drawable.loan_lightning_white_icon;
                } else {
                    background = R.drawable.lable_bound_btn_fast_loan;
                    drawableId = R.drawable.loan_lightning_icon;
                    colorId = R.color.color_ffa366;
                }
                break;
        }
        textView.setTextColor(mContext.getResources().getColor(colorId));
        Drawable drawable = mContext.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws a drawable only if its bounds are already set, so they are
        // sized from its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(2);
        textView.setTextSize(10);
        textView.setBackgroundResource(background);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
            .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //增加边距
        if (index != 0) {
            // Only chips after the first get a 10 pixel left margin, so the row starts flush and
            // the chips are spaced apart.
            layoutParams.setMargins(10, 0, 0, 0);
        }
        textView.setLayoutParams(layoutParams);
        textView.setText(label.getLabelValue());
        return textView;
    }

    /**
     * Serves both row layouts; its fields are filled by the generated binding when
     * ButterKnife.bind runs.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_item_product_img)
        ImageView productImg;
        @BindView(R.id.home_item_product_name)
        TextView productName;
        @BindView(R.id.home_adapter_label_layout)
        LinearLayout mLabelLayout;
        @BindView(R.id.home_loan_range)
        TextView loanRange;

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
