/*
 * A fragment that inflates fragment_select_layout, receives its RecyclerView through the generated
 * binding, and supplies no presenter; its initView adds nothing beyond the base setup.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal.select;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

public class SelectFragment extends BaseFragment  {

    /**
     * Filled by SelectFragment_ViewBinding and set back to null on unbind, so it can only be used
     * between those two calls.
     */
    @BindView(R.id.select_recycler)
    RecyclerView selectRecycler;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(mInflater, container, savedInstanceState);

    }


}
