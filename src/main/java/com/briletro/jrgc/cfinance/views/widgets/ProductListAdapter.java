/*
 * Adapts a list of ProductInfo items for a RecyclerView, showing each product's logo, name and
 * first label. A tapped product is reported to the ResultCallback given to the constructor. Items
 * are read with getItem from BaseRecyclerAdapter. onBindViewHolder attaches a fresh click listener
 * that carries the bound product, and onItemClicked hands that product to the callback.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;

public class ProductListAdapter extends BaseRecyclerAdapter<ProductInfo>{

    /**
     * Must be non-null before any item is tapped, since onItemClicked calls it directly.
     */
    private ResultCallback<ProductInfo> itemClickListener;

    public ProductListAdapter(Context context, ResultCallback listener) {
        super(context);
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ProductListHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_produc_list_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductListHolder productListHolder = (ProductListHolder)holder;
        final ProductInfo productInfo = getItem(position);
        ImageLoader.loadImageWithFallback(mContext, productInfo.getProductLogo(), R.drawable.loan_logo_icon, R.drawable.loan_logo_icon, productListHolder.product_list_item_img);
       productListHolder.product_list_item_name.setText(productInfo.getProductName());
       // Only the first label is shown. A null or empty label list clears the text.
       if (productInfo.getProductLabelList() != null && productInfo.getProductLabelList().size()>0){
           productListHolder.product_list_item_des.setText(productInfo.getProductLabelList().get(0).getLabelValue());
       } else {
           productListHolder.product_list_item_des.setText("");
       }
       // A new listener is set on every bind, so a recycled holder reports the product now bound
       // to it, not the one from its earlier position.
       productListHolder.itemView.setOnClickListener(ProductItemClickListener.create(this,productInfo));
    }

    /**
     * The view argument is ignored; only the product reaches the callback.
     */
    void onItemClicked(ProductInfo productInfo, View view){
        itemClickListener.onResult(productInfo);
    }

    public class ProductListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.product_list_item_img)
        ImageView product_list_item_img;
        @BindView(R.id.product_list_item_name)
        TextView product_list_item_name;
        @BindView(R.id.product_list_item_des)
        TextView product_list_item_des;

        public ProductListHolder(View itemView) {
            super(itemView);
            // The fields are filled from itemView at construction, so onBindViewHolder can use
            // them on any holder this adapter creates.
            ButterKnife.bind(this,itemView);
        }
    }
}
