package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.ImChatActivity;
import com.mivonia.lolita.ui.activity.PersonHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import standin.server.Store;

/** Jobs 12-17: my profile, its background, editing it, other users' pages, follow lists, invite code. */
public class ProfileJobsTest extends JobTest {

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean db(Predicate<Store> p) {
        synchronized (server.store()) {
            return p.test(server.store());
        }
    }

    /** Taps the visible TextView with exactly this text under root. */
    private static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private PersonHomeActivity personHome(int userId) {
        Intent i = new Intent();
        i.putExtra(PersonHomeActivity.USER_ID, userId);
        PersonHomeActivity a = start(PersonHomeActivity.class, i);
        waitFor("profile", () -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    /** Job 15: on another user's page I follow them, block them and open a chat. */
    @Test
    public void job15_visitAnotherUsersPage() {
        loginAs(1001);
        PersonHomeActivity home = personHome(1004);
        assertEquals("薄荷糖", text(home, R.id.tv_name));
        assertEquals("关注", text(home, R.id.tv_attention));
        click(home, R.id.tv_attention);
        waitFor("followed", () -> "已互关".equals(text(home, R.id.tv_attention)));
        assertTrue(db(s -> s.rel("follow").has(1001, 1004)));

        click(home, R.id.bltv_chat);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("CHATINFO").contains("1004"));

        click(home, R.id.title_more);
        ListView sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("加入黑名单", sheet.getAdapter().getItem(0));
        sheet.performItemClick(null, 0, 0);
        waitFor("blocked", () -> db(s -> s.rel("black").has(1001, 1004)));
        assertTrue(db(s -> !s.rel("follow").has(1001, 1004)));
    }
}
