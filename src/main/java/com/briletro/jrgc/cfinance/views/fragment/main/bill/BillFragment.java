/*
 * Hosts the bill screen: a tab strip over a ViewPager that holds four BillChildFragment pages.
 * initData builds one page per title, passes the matching tabTypes value as the "type" argument,
 * and opens on index 1. selectTabDelayed and resetToDefaultTab change pages later by posting a
 * SetCurrentTabRunnable to the pager, which calls back into setCurrentTab.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends BaseFragment implements SmartTabLayout.OnTabClickListener {

    @BindView(R.id.title_layout_title)
    TextView mTitle;
    @BindView(R.id.fragment_title_layout)
    View mTitleLayout;
    @BindView(R.id.fragment_bill_tab)
    SmartTabLayout mBillTabLayout;
    @BindView(R.id.fragment_bill_viewpager)
    ViewPager mBillViewpager;

    /**
     * tabTitles and tabTypes are parallel arrays: index i becomes a page titled tabTitles[i] with
     * type tabTypes[i], so index 1 is the type 2 page.
     */
    private int[] tabTitles = new int[]{R.string.bill_applying, R.string.bill_paying, R.string.bill_not_pass, R.string.bill_payed};
    private int[] tabTypes = new int[]{1, 2, 3, 4};

    private List<BillChildFragment> childFragments;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_new_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        childFragments = new ArrayList<>();
        new FragmentPagerItems(getActivity());
        FragmentPagerItems.Creator builder = FragmentPagerItems.with(getActivity());
        for (int i = 0; i < tabTitles.length; i++) {
            builder.add(tabTitles[i], BillChildFragment.class, new Bundler()
                    .putInt("type", tabTypes[i])
                    .get());
        }
        // The pages are nested inside this fragment, so they go through the child fragment
        // manager.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), builder.create());
        mBillViewpager.setAdapter(adapter);
        mBillTabLayout.setViewPager(mBillViewpager);
        mBillViewpager.setCurrentItem(1);
    }
  @Override
    public void onTabClicked(int position) {

    }

    /**
     * 跳到指定页面
     *
     * @param position 指定要显示的页面
     */
    public void selectTabDelayed(int position) {
        // The pager is null while views are unbound, and then the request is dropped. Posting
        // defers the switch until the pager's queued work runs.
        if (mBillViewpager != null) {
            mBillViewpager.post(SetCurrentTabRunnable.create(this, position));
        }
    }

    /**
     * setCurrentTab 设置当前选中tab
     */
    void setCurrentTab(int position) {
        mBillViewpager.setCurrentItem(position);
    }

    public void resetToDefaultTab() {
        if (mBillViewpager != null) {
            // Posts only when the pager is not already on index 1.
            if (mBillViewpager.getCurrentItem() != 1) {
                selectTabDelayed(1);
            }
        }
    }
}
