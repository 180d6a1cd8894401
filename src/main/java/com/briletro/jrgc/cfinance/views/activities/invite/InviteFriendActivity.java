/*
 * Opens the invite record screen: when data is initialised it sets the title and puts a new
 * InviteFragment into the web_container view of its layout. There is no presenter.
 */
package com.briletro.jrgc.cfinance.views.activities.invite;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.fragment.invite.InviteFragment;

public class InviteFriendActivity extends BackBaseActivity {
    private InviteFragment inviteFragment;

    @Override
    public void initData() {
        super.initData();
        setTitle(getString(R.string.invite_record));
        inviteFragment = InviteFragment.newInstance();
        // replace swaps out any fragment already in web_container instead of stacking a second one
        // on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.web_container, inviteFragment).commit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
