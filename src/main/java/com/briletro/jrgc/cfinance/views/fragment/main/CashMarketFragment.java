/*
 * Hosts a WebFragment that loads Constants.Url.MARKET_URL inside the shared common layout. The
 * title bar stays hidden until showTitle() shows it with the given text. No presenter is created.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.fragment.WebFragment;

public class CashMarketFragment extends BaseFragment {

    @BindView(R.id.title_layout_title)
    TextView mTxtTitle;
    @BindView(R.id.layout_title_bar)
    RelativeLayout titleLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_layout;
    }

    @Override
    protected void initData() {
        super.initData();

        titleLayout.setVisibility(View.GONE);
        // The child fragment manager ties the WebFragment to this fragment, and replace() puts a
        // new one into common_container on every initData().
        getChildFragmentManager().beginTransaction().replace(R.id.common_container, WebFragment.newInstance(Constants.Url.MARKET_URL)).commit();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void showTitle(String title) {
        titleLayout.setVisibility(View.VISIBLE);
        mTxtTitle.setText(title);
    }
}
