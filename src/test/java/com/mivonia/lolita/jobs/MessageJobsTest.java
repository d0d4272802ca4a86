/*
 * Robolectric tests that drive the messages tab and private chat through real activity and
 * fragment views. Each test logs in, clicks through the screens, then checks three things: the
 * on-screen text and badges, the local chat store from ImChatUserHelper, and server-side rows read
 * through db. The helpers at the bottom find tabs, badges, nested fragment lists and dialog list
 * items by walking the view and fragment trees. Pictures for sending are written as real PNG files
 * into the per-test temporary folder. Each one is queued on PictureSelector.pendingResult before
 * the click that sends it.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.ui.activity.ImChatActivity;
import com.mivonia.lolita.ui.activity.ImMessageFragment;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.PersonHomeActivity;
import com.mivonia.lolita.ui.fragment.MessageCommentFragment;
import com.mivonia.lolita.utils.EventBusUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.server.Json;

/** Reading notifications and private chat. */
public class MessageJobsTest extends JobTest {
    /**
     * Gives each test its own empty directory for the generated pictures; JUnit deletes it after
     * the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The messages tab shows the unread badges; opening 评论 and 通知 lists them and drops their badges. */
    @Test
    public void readNotifications() {
        loginAs(1001);
        MainActivity main = start(MainActivity.class);
        // ll_xx switches MainActivity to the messages tab, whose fragment is then looked up by its
        // tag.
        click(main.findViewById(R.id.ll_xx));
        View msg = fragment(main, "main_tab_message").getView();
        SlidingTabLayout tabs = msg.findViewById(R.id.tablayout);
        // The badges fill in only after the server replies, so the test waits on tab 3's badge and
        // then reads tabs 1 and 2 directly.
        waitFor("notice badges", () -> badge(tabs, 3).equals("2"));
        assertEquals("1", badge(tabs, 1));
        assertEquals("1", badge(tabs, 2));

        click(tab(tabs, 1));
        RecyclerView comments = list(fragment(main, "main_tab_message"), MessageCommentFragment.class);
        waitFor("comment list", () -> comments.getChildCount() == 1);
        assertTrue(textOf(comments).startsWith("薄荷糖\n茶会在哪里办的？"));
        // Opening the comments tab hides its badge, and badge reports a hidden badge as an empty
        // string.
        assertEquals("", badge(tabs, 1));
        click(comments.getChildAt(0));
        // getNextStartedActivity removes the recorded intent, so this checks exactly the activity
        // the comment row started.
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivityNew.class.getName(), post.getComponent().getClassName());
        assertEquals(2, post.getIntExtra("post_id", 0));
        click(tab(tabs, 3));
        waitFor("notices", () -> textOf(msg).contains("小裙子 1.0 上线啦，欢迎反馈意见"));
        int newer = textOf(msg).indexOf("你的帖子被选为精选，获得 10 积分");
        // Both indexes come from the same screen text, so the featured-post notice must appear
        // above the release notice; newer >= 0 rules out indexOf's -1 when it is missing.
        assertTrue(newer >= 0 && newer < textOf(msg).indexOf("小裙子 1.0 上线啦"));
        assertEquals("", badge(tabs, 3));
        // Opening notices marks only the ones shown as read; for user 1001, notices 1 and 4 get a
        // row and notice 2 does not.
        assertTrue(db(s -> s.rel("notice_read").has(1001, 1) && s.rel("notice_read").has(1001, 4)
                && !s.rel("notice_read").has(1001, 2)));
    }

    /** From a user's page I chat: a text and a picture are sent and stored; deleting the first keeps the rest; a send survives a refresh; I block and unblock her. */
    @Test
    public void privateChat() throws Exception {
        ImChatActivity chat = chatFromProfile(1004);
        assertTrue(screenText(chat).contains("薄荷糖"));

        send(chat, "你好呀");
        // The picture has to be queued before iv_xc is clicked so that the click finds it.
        PictureSelector.pendingResult.add(picture("p.png"));
        click(chat.findViewById(R.id.iv_xc));
        // A send state of 1 is what these tests count as sent; the text and the picture must both
        // reach it.
        waitFor("both stored as sent", () -> ImChatUserHelper.getsInstance().queryChatUserInfo(1004).stream()
                .filter(m -> m.getSendState() == 1).count() == 2);
        assertTrue(db(s -> Json.s(s.table("messages").first(m -> Json.i(m, "type") == 1), "content").contains("/uploads/")));
        assertTrue(db(s -> s.table("messages").first(m -> Json.s(m, "content").equals("你好呀")) != null));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Child 0 is the text and child 1 the picture; each hides its progress bar once its send
        // is confirmed.
        waitFor("shown as sent", () -> list.getChildAt(1).findViewById(R.id.pb_item_progress).getVisibility() == View.GONE
                && list.getChildAt(0).findViewById(R.id.pb_item_progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.riv_item_img).getVisibility());

        // deleting the first message keeps the rest of the conversation
        list.getChildAt(0).findViewById(R.id.tv_item_content).performLongClick();
        // The long press opens a popup, and tv_3 in it removes the first message; the local store
        // going from 2 rows to 1 proves the rest stayed.
        click(shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_3));
        waitFor("the picture kept", () -> ImChatUserHelper.getsInstance().queryChatUserInfo(1004).size() == 1);
        // a refresh while a send waits for its reply keeps it, and the reply marks it sent
        ((EditText) chat.findViewById(R.id.et_compile)).setText("还在吗");
        // The refresh event is posted right after the click, while that send is still waiting for
        // its reply.
        chat.findViewById(R.id.tv_send).performClick();
        EventBusUtil.post("刷新聊天内容");
        waitFor("stored as sent", () -> ImChatUserHelper.getsInstance().queryChatUserInfo(1004).stream()
                .anyMatch(m -> "还在吗".equals(m.getContent()) && m.getSendState() == 1));

        // The more button shows only after the chat partner's profile has loaded, so it cannot be
        // clicked earlier.
        waitFor("her profile", () -> chat.findViewById(R.id.title_more).getVisibility() == View.VISIBLE);
        click(chat.findViewById(R.id.title_more));
        // Item 1 of the sheet must read 加入黑名单 before it is picked; once she is blocked, the same
        // position reads 移除黑名单.
        pickSheetItem("加入黑名单", 1);
        waitFor("blocked", () -> "已加入黑名单".equals(latestToast()));
        // The black relation is keyed (blocker, blocked), so this pair means 1001 blocked 1004.
        assertTrue(db(s -> s.rel("black").has(1001, 1004)));
        click(chat.findViewById(R.id.title_more));
        pickSheetItem("移除黑名单", 1);
        waitFor("unblocked", () -> "已移出黑名单".equals(latestToast()));
        assertTrue(db(s -> !s.rel("black").has(1001, 1004)));
    }

    /** Messages to me come in through chat/unread into the 私信 list; opening one marks it read and its badge goes. */
    @Test
    public void incomingChatListedAndRead() {
        loginAs(1001);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_xx));
        Fragment msg = fragment(main, "main_tab_message");
        SlidingTabLayout tabs = msg.getView().findViewById(R.id.tablayout);
        RecyclerView chats = list(msg, ImMessageFragment.class);
        waitFor("chat list", () -> chats.getChildCount() == 2);
        // substring(0, 12) covers the 2-character name, the newline and the 9-character message,
        // so the row must begin with exactly that pair.
        assertEquals("团子\n周六茶会一起去吗？", textOf(chats.getChildAt(0)).substring(0, 12));
        assertTrue(textOf(chats.getChildAt(1)).contains("您好，蔷薇物语粉色 M 码已补货～"));
        assertEquals("2", badge(tabs, 0));
        TextView mainBadge = main.findViewById(R.id.tv_xx_num);
        waitFor("main badge", () -> "6".equals(mainBadge.getText().toString()));

        click(chats.getChildAt(0));
        ImChatActivity chat = follow(main, ImChatActivity.class);
        assertTrue(screenText(chat).contains("周六茶会一起去吗？"));
        // Opening the chat marks message 2 read on the server, while message 1 stays unread, as
        // checked below.
        waitFor("read at the server", () -> db(s -> Json.b(s.table("messages").get(2), "read")));
        // the chat counts it read here only when the reply comes, and drops a reply that comes after it closed
        waitFor("read here", () -> ImChatUserHelper.getsInstance().queryChatUserUnNum() == 1);
        assertFalse(db(s -> Json.b(s.table("messages").get(1), "read")));
        chat.onBackPressed();
        // The tab badge and main badge are checked only after MainActivity is back in front: 2
        // drops to 1 and 6 to 5.
        returnTo(main);
        waitFor("one unread left", () -> "1".equals(badge(tabs, 0)));
        assertEquals("5", mainBadge.getText().toString());
    }

    /** A message to someone who blocked me shows the server's refusal and the refused mark. */
    @Test
    public void sendingToWhoBlockedMeIsRefused() {
        // The block is added on the server before the chat opens, so the first send meets it.
        db(s -> s.rel("black").add(1004, 1001));
        ImChatActivity chat = chatFromProfile(1004);
        send(chat, "在吗");
        waitFor("refusal", () -> "对方已将你加入黑名单，消息发送失败".equals(latestToast()));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitFor("refused mark", () -> list.getChildAt(0).findViewById(R.id.iv_item_error).getVisibility() == View.VISIBLE);
        // The refusal leaves no stored message addressed to 1004.
        assertEquals(0, (int) db(s -> s.table("messages").count(m -> Json.l(m, "to_user_id") == 1004)));
    }

    /** Two sends lost on the way are each marked failed. */
    @Test
    public void lostSendsAreMarkedFailed() {
        ImChatActivity chat = chatFromProfile(1004);
        // With chat/send cut off, neither send gets a reply, and each row must show its own error
        // mark.
        cutOff("chat/send");
        send(chat, "你好呀");
        send(chat, "在吗");
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitFor("both marked failed", () -> list.getChildCount() == 2
                && list.getChildAt(0).findViewById(R.id.iv_item_error).getVisibility() == View.VISIBLE
                && list.getChildAt(1).findViewById(R.id.iv_item_error).getVisibility() == View.VISIBLE);
    }

    /** Logged in as 1001, opens the chat from the user's page. */
    private ImChatActivity chatFromProfile(int userId) {
        // The chat button is clicked only when it is visible and the name has loaded, meaning the
        // profile reply has arrived; follow returns the chat activity it started.
        loginAs(1001);
        PersonHomeActivity home = start(PersonHomeActivity.class, new Intent().putExtra(PersonHomeActivity.USER_ID, userId));
        waitFor("profile", () -> home.findViewById(R.id.bltv_chat).getVisibility() == View.VISIBLE && textOf(home.findViewById(R.id.tv_name)).length() > 0);
        click(home.findViewById(R.id.bltv_chat));
        return follow(home, ImChatActivity.class);
    }

    /**
     * Types the text into the input and clicks send; it does not wait for the reply.
     */
    private static void send(ImChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_compile)).setText(text);
        click(chat.findViewById(R.id.tv_send));
    }

    /**
     * Finds the first ListView in the latest dialog, checks that the item at i shows the expected
     * text, then clicks it with a null view and id i; idle lets the click's work run.
     */
    private static void pickSheetItem(String expected, int i) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals(expected, list.getAdapter().getItem(i));
        list.performItemClick(null, i, i);
        idle();
    }

    /**
     * Depth-first search that checks the root before its children and returns the first view of
     * the type, or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns null when no fragment carries that tag.
     */
    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The list of the message tab's page of that type. */
    private static RecyclerView list(Fragment msg, Class<? extends Fragment> page) {
        return msg.getChildFragmentManager().getFragments().stream().filter(page::isInstance)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    /**
     * The title TextView's parent is the whole tab view, which is what gets clicked and what holds
     * the badge.
     */
    private static View tab(SlidingTabLayout tabs, int i) {
        return (View) tabs.getTitleView(i).getParent();
    }

    /**
     * Reads child 1 of the tab as the badge TextView and returns an empty string while it is not
     * visible.
     */
    private static String badge(SlidingTabLayout tabs, int i) {
        View b = ((ViewGroup) tab(tabs, i)).getChildAt(1);
        return b.getVisibility() == View.VISIBLE ? ((TextView) b).getText().toString() : "";
    }

    /**
     * Writes a 40×30 RGB PNG under the given name in the test's folder and wraps its path with the
     * image/png MIME type.
     */
    private LocalMedia picture(String name) throws java.io.IOException {
        File f = tmp.newFile(name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return new LocalMedia(f.getPath(), "image/png");
    }

}
