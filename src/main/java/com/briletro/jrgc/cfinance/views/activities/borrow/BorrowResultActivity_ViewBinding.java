/*
 * Binds BorrowResultActivity's views and click handlers from the inflated layout and releases them
 * again. The constructor assigns each bound field from source and fails with the given description
 * when an id is absent. It also connects the two clickable views to click() and callClick().
 * unbind sets those fields to null and removes the listeners, so the views no longer point at the
 * activity.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class BorrowResultActivity_ViewBinding<T extends BorrowResultActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * These references are kept only so unbind can remove the listeners that the constructor sets.
     */
    private View indeterminacyBtnView;
    private View callView;

    @UiThread
    public BorrowResultActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mResultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'mResultImage'", ImageView.class);
        target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'mStatusImage'", ImageView.class);
        target.mCharacterDescribeOne = Utils.findRequiredViewAsType(source, R.id.character_describe_one, "field 'mCharacterDescribeOne'", TextView.class);
        target.mStatusImageTwo = Utils.findRequiredViewAsType(source, R.id.status_image_two, "field 'mStatusImageTwo'", ImageView.class);
        target.mCharacterDescribeTwo = Utils.findRequiredViewAsType(source, R.id.character_describe_two, "field 'mCharacterDescribeTwo'", TextView.class);
        target.mCharacterDescribeSubhead = Utils.findRequiredViewAsType(source, R.id.character_describe_subhead, "field 'mCharacterDescribeSubhead'", TextView.class);
        // Looked up once as a plain View because it serves both the mIndeterminacyBtn field and
        // the click() handler; castView then checks that it is a Button.
        View view = Utils.findRequiredView(source, R.id.indeterminacy_btn, "field 'mIndeterminacyBtn' and method 'click'");
        target.mIndeterminacyBtn = Utils.castView(view, R.id.indeterminacy_btn, "field 'mIndeterminacyBtn'", Button.class);
        indeterminacyBtnView = view;
        // DebouncingOnClickListener ignores a repeat tap that comes before the first one is
        // handled, so a double tap cannot run click() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
        target.mCountDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDown'", TextView.class);

        // The call view has a handler but no field, so it is found but not cast.
        view = Utils.findRequiredView(source, R.id.call, "method 'callClick'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Taken before super.unbind(), so the fields can still be cleared whatever the base class
        // does with its own reference.
        T target = this.target;

        super.unbind();

        target.mResultImage = null;
        target.mStatusImage = null;
        target.mCharacterDescribeOne = null;
        target.mStatusImageTwo = null;
        target.mCharacterDescribeTwo = null;
        target.mCharacterDescribeSubhead = null;
        target.mIndeterminacyBtn = null;
        target.mCountDown = null;

        indeterminacyBtnView.setOnClickListener(null);
        indeterminacyBtnView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
