/*
 * Checks the invite tab of the main screen and the invitation records screen. The records test
 * signs up one inviter and 21 invitees, then scrolls the list to load a second page and reach the
 * end marker. Another test checks the empty state.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.views.activities.invite.InviteFriendActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;

import org.junit.Test;

/** Jobs 40 (invite friends, tab 2, sharing the invite page) and 41 (invitation records, paged by 20). */
public class InviteTest extends AppTestBase {

    /**
     * The invite page the tab loads; the tab appends ?yqm= and the user's invitation code.
     */
    private static final String INVITE_URL = "https://m.credit-app.example/static/loan/weixin-invite4app/index.html";

    @Test
    public void inviteTabShowsInvitePageAndOpensRecords() throws Exception {
        new Backend().signUp();
        String code = AccountSession.getInstance(app()).getUserInfo().getInvitationCode();
        MainActivity main = start(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("邀友");
        idle();
        // Clears the screens started while the main screen and tab came up, so the later follow
        // finds the records screen.
        shadowOf(main).clearNextStartedActivities();
        View tab = main.getSupportFragmentManager().findFragmentByTag("邀友").getView();
        assertEquals("邀请好友", text(tab, R.id.title_layout_title));
        WebView web = tab.findViewById(R.id.main_content);
        assertEquals(INVITE_URL + "?yqm=" + code, shadowOf(web).getLastLoadedUrl());

        tab.findViewById(R.id.title_layout_right_txt).performClick();
        assertTrue(follow(main) instanceof InviteFriendActivity);
    }

    @Test
    public void recordsLoadPageByPageUntilTheEnd() throws Exception {
        Backend inviter = new Backend().signUp();
        // 21 invitees fill one page of 20 and leave one record for the second page.
        for (int i = 0; i < 21; i++) {
            new Backend().signUpInvitedBy(inviter);
        }
        Activity records = start(InviteFriendActivity.class);
        assertEquals("邀请记录", text(records, R.id.toolbar_title));
        RecyclerView list = records.findViewById(R.id.iRecyclerView);
        waitFor("first page", () -> list.getAdapter().getItemCount() > 3);
        int firstPage = list.getAdapter().getItemCount();
        // The adapter counts three items besides the records, so 20 records give 23.
        assertEquals(20 + 3, firstPage);
        // Position 2 holds a record row, whose status reads 已注册 for a signed-up invitee.
        TextView status = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.status);
        assertEquals("已注册", status.getText().toString());
        // Scrolling far past the end triggers the next load; the second page adds the 21st record,
        // making 24.
        list.scrollBy(0, 100000);
        waitFor("second page", () -> list.getAdapter().getItemCount() == firstPage + 1);
        // A further scroll finds no more records, and the second child of the load-more footer
        // shows the end text.
        list.scrollBy(0, 100000);
        TextView end = (TextView) ((ViewGroup) ((IRecyclerView) list).getLoadMoreFooterView()).getChildAt(1);
        waitFor("the end", () -> end.getVisibility() == View.VISIBLE && "没有更多了".equals(end.getText().toString()));
    }

    @Test
    public void noRecordsShowsEmptyState() throws Exception {
        new Backend().signUp();
        Activity records = start(InviteFriendActivity.class);
        TextView state = (TextView) ((ViewGroup) records.findViewById(R.id.errorView)).getChildAt(1);
        // With no invitees, the screen shows the error view's empty text instead of rows.
        waitFor("empty state", () -> "暂无记录".equals(state.getText().toString()));
    }
}
