/*
 * Shows a one- or two-field form whose titles, hints and visible rows are chosen by the field type
 * given to newInstance: credit card, real name or current residence. newInstance stores that type
 * in the arguments, and initView reads it back after the base initView has run, so the bound views
 * are already in place. createPresenter builds the presenter from the app data source and two
 * schedulers, and getContent and getSecondContent expose the typed text to it through the EditView
 * contract.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人信息编辑界面：实名认证：姓名、身份证号码；绑定信用卡：信用卡卡号
 */
public class EditFragment extends BaseFragment implements EditContract.EditView{


    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.edit_content2)
    EditText editContent2;
    @BindView(R.id.button_submit)
    Button buttonSubmit;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;

    /**
     * Read from the arguments in initView, so a recreated fragment keeps the type it was made with.
     */
    private String fieldType;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     *
     * @param field_type 个人信息字段
     * @return  EditFragment实例
     */
    public static EditFragment newInstance(String field_type) {
        // The key "field_type" must match the one initView reads, or the lookup returns null.
        Bundle args = new Bundle();
        args.putString("field_type", field_type);
        EditFragment fragment = new EditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_layout;
    }

    /**
     * Schedulers go in the order the presenter constructor takes them: main thread first, then io.
     */
    public EditPresenterImpl newPresenter() {
        return new EditPresenterImpl(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(),
                Schedulers.io());
    }

    @Override
    protected void initView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(mInflater, container, savedInstanceState);
        //根据字段类型设置不同的界面元素
        fieldType = getArguments().getString("field_type");
        // A type matching none of the three cases leaves the layout exactly as inflated.
        switch (fieldType){
            // Credit card: one field, so the second row is hidden while the tips stay visible.
            case "信用卡":
                layout2.setVisibility(View.GONE);
                tvTitle1.setText("信用卡号");
                editContent.setHint("请输入信用卡号");
                break;

            // Real name: both rows are used, for name and ID number, while the tips and the submit
            // button are hidden.
            case "实名":
                tvTips.setVisibility(View.GONE);
                tvTitle1.setText("姓名");
                tvTitle2.setText("身份证号码");
                editContent.setHint("请输入姓名");
                editContent2.setHint("请输入身份证号码");
                buttonSubmit.setVisibility(View.GONE);
                break;

            // Current residence: one field, with both the tips and the second row hidden.
            case "现居住地":
            tvTips.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            tvTitle1.setText("现居住地");
            editContent.setHint("请输入现居住地");
            break;
    }
    }

    /**
     * Returns an empty string when nothing has been typed, never null, while the view is bound.
     */
    @Override
    public String getContent() {
        return editContent.getText().toString();
    }

    @Override
    public String getSecondContent() {
        return editContent2.getText().toString();
    }


}
