/*
 * Drives the app's profile screens under Robolectric against seeded user records, and each test
 * first logs in as user 1001. Tests tap views, then wait for asynchronous loads to change the
 * on-screen text. They check what the screens show and what the stored records hold, read through
 * db. A child screen opened with follow is saved and finished, and returnResult then hands its
 * result to the opener. For that, the opener's request intent is peeked before following into the
 * child. Small static helpers find views by id, by type or by row text, and read TextView content.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.ui.activity.ImChatActivity;
import com.mivonia.lolita.ui.activity.LabelActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.MyInviteCodeActivity;
import com.mivonia.lolita.ui.activity.PersonHomeActivity;
import com.mivonia.lolita.ui.activity.PersonListActivity;
import com.mivonia.lolita.ui.activity.SelectLocationActivity;
import com.mivonia.lolita.ui.activity.UpdateInfoActivity;
import com.mivonia.lolita.ui.activity.UpdateInfoNameActivity;
import com.mivonia.lolita.ui.activity.UpdateInfoTxkActivity;
import com.mivonia.lolita.ui.dialog.InviteCodeShareDialog;
import com.mivonia.lolita.ui.fragment.MineFragment;
import com.mivonia.lolita.ui.fragment.PersonHomeImgFragment;
import com.mivonia.lolita.ui.fragment.PersonHomeLikeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import standin.server.Json;

/** My profile, its background, editing it, other users' pages, follow lists, invite code. */
public class ProfileJobsTest extends JobTest {
    /**
     * JUnit gives each test a fresh directory for the PNG files that picture() writes, and deletes
     * it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    /**
     * Reads the current text of the view with this id under root; the cast fails if that view is
     * not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window through its decor view, so an id anywhere in the activity's layout
     * is found.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Reads one string field of a user's stored record through db, for example field(1001,
     * "member_background") after an upload.
     */
    private static String field(long user, String key) {
        return db(s -> Json.s(s.user(user), key));
    }

    /**
     * Depth-first, pre-order search: it returns root itself if it matches, otherwise the first
     * match in child order, or null if nothing matches. Matching uses isInstance, so asking for
     * TextView can also return a subclass such as an EditText.
     */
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


    /** Taps the list row showing this text. */
    private static boolean clickRow(RecyclerView list, String text) {
        // Only rows currently laid out as children are searched, so a row not yet bound gives
        // false; callers retry through waitFor.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The label must be followed by a line break in the row's text, so a row whose label
            // only starts with the given text is skipped.
            if (textOf(list.getChildAt(i)).contains(text + "\n")) {
                click(list.getChildAt(i));
                return true;
            }
        }
        return false;
    }

    /** Picks item i of the bottom sheet (ActionSheetDialog) just shown. */
    private static void pickSheetItem(String expected, int i) {
        // The first ListView in the dialog is taken as the sheet's option list; comparing the
        // label guards that index i is the intended option before it is tapped.
        ListView list = find(dialogView(), ListView.class);
        assertEquals(expected, list.getAdapter().getItem(i));
        // A null view and an id equal to the position are enough to fire the list's item-click
        // listener; idle() then lets the resulting work run.
        list.performItemClick(null, i, i);
        idle();
    }

    /** Hands the finished child's result back to the screen that asked for it. */
    private static void returnResult(Activity parent, Intent request, Activity child) {
        // The child must already have called finish; its result code and data are delivered to the
        // parent as the answer to the given request.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * Writes a 40x40 all-black PNG and wraps its path as image/png media; tests queue it in
     * PictureSelector.pendingResult before tapping a pick control.
     */
    private LocalMedia picture(String name) throws IOException {
        File f = tmp.newFile(name);
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", f);
        return new LocalMedia(f.getPath(), "image/png");
    }

    private PersonHomeActivity personHome(int userId) {
        // The wait holds until the profile request has filled in the name, so callers can read the
        // page at once.
        PersonHomeActivity a = start(PersonHomeActivity.class, new Intent().putExtra(PersonHomeActivity.USER_ID, userId));
        waitFor("profile", () -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    /** The Me tab of the main screen, its header loaded. */
    private MineFragment mineTab(MainActivity main) {
        // Tapping ll_wd switches to the Me tab; the loop keeps the last MineFragment in the
        // manager's list, which must exist and be visible.
        click(main, R.id.ll_wd);
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertNotNull(mine);
        assertTrue(mine.isVisible());
        View page = mine.requireView();
        waitFor("my page", () -> page.findViewById(R.id.tv_update_info).isShown()); // behind the loading page until my info comes
        return mine;
    }

    /** Rows shown by the page of this type in the fragment's tabs. */
    private static int tiles(Fragment host, Class<? extends Fragment> page) {
        // Counts the laid-out children of the first RecyclerView in the first child fragment of
        // that class. It returns -1 when no such page is attached, so waits for a positive count
        // keep failing.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) return find(f.getView(), RecyclerView.class).getChildCount();
        }
        return -1;
    }

    /** The Me tab shows my header, counts and the five tabs' contents. */
    @Test
    public void viewMyOwnProfile() {
        loginAs(1001);
        MainActivity main = start(MainActivity.class);
        MineFragment me = mineTab(main);
        View mine = me.getView();
        SlidingTabLayout tabs = mine.findViewById(R.id.tablayout);
        // 种草 (liked items), 衣橱 (my wardrobe), 动态 (my posts) by their text; 图片 and 喜欢 are picture tiles
        String[] shown = {"晚钟 OP", "粉色 M，生日礼物", "小视频：转圈圈"};
        // Each of the five tabs has its title checked in a fixed order and is selected by clicking
        // the title's parent view. The first three tabs are then awaited until their sample text
        // appears.
        for (int i = 0; i < 5; i++) {
            assertEquals(new String[]{"种草", "衣橱", "动态", "图片", "喜欢"}[i], tabs.getTitleView(i).getText().toString());
            click((View) tabs.getTitleView(i).getParent());
            if (i < 3) {
                String what = shown[i];
                waitFor(what, () -> textOf(mine).contains(what));
            }
        }
        // The picture and liked tabs are checked by tile counts, 2 and 3, instead of text.
        waitFor("picture tiles", () -> tiles(me, PersonHomeImgFragment.class) == 2 && tiles(me, PersonHomeLikeFragment.class) == 3);
        assertEquals("小栗子", text(mine, R.id.tv_name));
        assertEquals("白羊座", text(mine, R.id.tv_xz));
        assertEquals("3", text(mine, R.id.tv_fensi_num));
        assertEquals("2", text(mine, R.id.tv_guanzhu_num));
        // The fans count opens the person list for user 1001 with TYPE 1; getNextStartedActivity
        // also removes that intent from the queue.
        click(mine.findViewById(R.id.tv_fensi_num));
        Intent fans = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonListActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(1001, fans.getIntExtra(PersonListActivity.USERID, 0));
        assertEquals(1, fans.getIntExtra(PersonListActivity.TYPE, 0));
    }

    /** A picked photo becomes my background; "default" puts the default one back. */
    @Test
    public void changeProfileBackground() throws IOException {
        loginAs(1001);
        MainActivity main = start(MainActivity.class);
        View mine = mineTab(main).getView();
        waitFor("header", () -> text(mine, R.id.tv_name).length() > 0);
        // The picture is queued before the change dialog opens, so choosing the photos option
        // picks it up.
        PictureSelector.pendingResult.add(picture("bg.png"));
        click(mine.findViewById(R.id.tv_change_bg));
        click(dialogView().findViewById(R.id.tv_pics));
        // The upload has finished once the stored background path begins with "/uploads/".
        waitFor("upload", () -> field(1001, "member_background").startsWith("/uploads/"));
        waitFor("toast", () -> "背景已更换".equals(latestToast()));

        // The second round picks the default option, which must clear the stored field to an empty
        // string.
        click(mine.findViewById(R.id.tv_change_bg));
        click(dialogView().findViewById(R.id.tv_default_pic));
        waitFor("reset", () -> field(1001, "member_background").isEmpty());
        waitFor("toast", () -> "已恢复默认背景".equals(latestToast()));
    }

    /** From the Me tab I change frame, name, bio, gender, birthday, location, tags and avatar. */
    @Test
    public void editMyProfile() throws IOException {
        loginAs(1001);
        MainActivity main = start(MainActivity.class);
        click(mineTab(main).getView().findViewById(R.id.tv_update_info));
        // follow expects the editor to be the next activity the main screen started.
        UpdateInfoActivity edit = follow(main, UpdateInfoActivity.class);
        waitFor("my info", () -> "小栗子".equals(text(edit, R.id.tv_name)));
        assertEquals("蕾丝花边", text(edit, R.id.tv_txk));

        // avatar frame: the second (owned) frame
        click(edit, R.id.rl_head);
        // The request intent is kept for returnResult and read before following into the child.
        Intent req = shadowOf(edit).peekNextStartedActivity();
        UpdateInfoTxkActivity txk = follow(edit, UpdateInfoTxkActivity.class);
        RecyclerView frames = txk.findViewById(R.id.recyclerView);
        // Three frames are listed; index 1 is the owned one, which the record later holds as
        // frame_id 2.
        waitFor("frames", () -> frames.getChildCount() == 3);
        click(frames.getChildAt(1));
        click(txk, R.id.tv_save);
        waitFor("frame saved", txk::isFinishing);
        returnResult(edit, req, txk);
        waitFor("frame shown", () -> "玫瑰藤蔓".equals(text(edit, R.id.tv_txk)));
        // The address still shows its seeded value before the location step.
        assertEquals("上海市 上海市 徐汇区", text(edit, R.id.tv_address));

        // name, then bio
        click(edit, R.id.rl_name);
        req = shadowOf(edit).peekNextStartedActivity();
        UpdateInfoNameActivity name = follow(edit, UpdateInfoNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("栗子酱");
        click(name, R.id.title_save);
        waitFor("name saved", name::isFinishing);
        returnResult(edit, req, name);
        assertEquals("栗子酱", text(edit, R.id.tv_name));
        // Saving the name also updates the app-wide App.mUserBean, not only this screen.
        assertEquals("栗子酱", App.mUserBean.getMember_nickname());
        click(edit, R.id.rl_desc);
        req = shadowOf(edit).peekNextStartedActivity();
        UpdateInfoNameActivity desc = follow(edit, UpdateInfoNameActivity.class);
        ((EditText) desc.findViewById(R.id.et_name)).setText("周末一起喝茶吧");
        click(desc, R.id.title_save);
        waitFor("bio saved", desc::isFinishing);
        returnResult(edit, req, desc);
        assertEquals("周末一起喝茶吧", text(edit, R.id.tv_desc));

        // gender and birthday
        click(edit, R.id.rl_gender);
        // Option 0, "男", is stored as member_sex 1, as the final checks show.
        pickSheetItem("男", 0);
        click(edit, R.id.rl_birthday);
        // The first NumberPicker in the birthday dialog is treated as the year. Setting it to 2000
        // while the other fields keep their values gives "2000-04-12".
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = find(picker.getWindow().getDecorView(), NumberPicker.class);
        year.setValue(2000);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("2000-04-12", text(edit, R.id.tv_birthday));

        // location: the main screen answers where the device is (nowhere known here); picked from the list
        click(edit, R.id.rl_address);
        // Same pattern as above: peek the request, follow into the child, and return its result
        // after it finishes.
        req = shadowOf(edit).peekNextStartedActivity();
        SelectLocationActivity where = follow(edit, SelectLocationActivity.class);
        // The location line reads "无法获取" once the lookup has reported no known position.
        waitFor("current location", () -> "无法获取".equals(text(where, R.id.tv_location)));
        RecyclerView areas = where.findViewById(R.id.recyclerView);
        // Province, city and district are tapped in order. Each waitFor retries until the list has
        // reloaded with the next level, and idle() settles each tap before the next search.
        for (String area : new String[]{"四川省", "成都市", "武侯区"}) {
            waitFor(area, () -> clickRow(areas, area));
            idle();
        }
        returnResult(edit, req, where);
        assertEquals("四川省 成都市 武侯区", text(edit, R.id.tv_address));

        // tags
        click(edit, R.id.rl_label);
        req = shadowOf(edit).peekNextStartedActivity();
        LabelActivity label = follow(edit, LabelActivity.class);
        // Waits until at least one tag TextView has been added inside the flexbox.
        waitFor("tags", () -> find(label.findViewById(R.id.flexboxylayout), TextView.class) != null);
        // the user's tags 甜系 and 茶会 start selected; tapping them unselects them
        clickTag(label, "甜系");
        clickTag(label, "茶会");
        clickTag(label, "哥特");
        clickTag(label, "摄影");
        click(label, R.id.tv_save);
        waitFor("tags saved", label::isFinishing);
        returnResult(edit, req, label);
        // The screen shows the chosen tags separated by spaces, while the record stores them
        // joined by commas.
        assertEquals("哥特 摄影", text(edit, R.id.tv_label));

        // avatar
        PictureSelector.pendingResult.add(picture("me.png"));
        // Tapping the avatar picks the queued picture and uploads it; the wait ends when the
        // stored path points under "/uploads/".
        click(edit, R.id.riv_head);
        waitFor("avatar", () -> field(1001, "member_avatar").startsWith("/uploads/"));

        // deepCopy takes a snapshot of the record inside db, so the later assertions read a
        // detached copy.
        JsonObject u = db(s -> s.user(1001).deepCopy());
        assertEquals(2, Json.l(u, "frame_id"));
        assertEquals("栗子酱", Json.s(u, "member_nickname"));
        assertEquals("周末一起喝茶吧", Json.s(u, "member_signature"));
        assertEquals(1, Json.i(u, "member_sex"));
        assertEquals("2000-04-12", Json.s(u, "member_birthday"));
        // The three location parts are joined with "/" so one assertion checks them all.
        assertEquals("四川省/成都市/武侯区", Json.s(u, "member_province") + "/" + Json.s(u, "member_city") + "/" + Json.s(u, "member_area"));
        assertEquals("哥特,摄影", Json.s(u, "member_tags"));
    }

    /** Rules of editing my profile: a too-short or taken nickname is refused and the screen stays; a locked frame can't be picked. */
    @Test
    public void nicknameAndFrameRefusals() {
        loginAs(1001);
        // The name screen is started directly, with the current nickname passed as its extra.
        UpdateInfoNameActivity name = start(UpdateInfoNameActivity.class, new Intent().putExtra(UpdateInfoNameActivity.NAME, "小栗子"));
        EditText field = name.findViewById(R.id.et_name);
        // A one-character name is refused locally with a toast straight away, so no wait is
        // needed.
        field.setText("栗");
        click(name, R.id.title_save);
        assertEquals("请输入2-10个字符", latestToast());
        // Two characters pass the length check, but the server refuses the name; the screen stays
        // open and the stored nickname is unchanged.
        field.setText("团子");
        click(name, R.id.title_save);
        waitFor("server's refusal", () -> "昵称已被使用".equals(latestToast()));
        assertFalse(name.isFinishing());
        assertEquals("小栗子", field(1001, "member_nickname"));

        UpdateInfoTxkActivity txk = start(UpdateInfoTxkActivity.class);
        RecyclerView frames = txk.findViewById(R.id.recyclerView);
        waitFor("frames", () -> frames.getChildCount() == 3);
        // The third frame is locked, so tapping it only raises a toast.
        click(frames.getChildAt(2));
        assertEquals("未获得头像框", latestToast());
    }

    /**
     * Taps the child of the tag flexbox that shows this text, then idles so its selection state
     * updates.
     */
    private static void clickTag(Activity a, String tag) {
        click(a.findViewById(R.id.flexboxylayout), tag);
        idle();
    }

    /** On another user's page I follow them and open a chat with them. */
    @Test
    public void visitAnotherUsersPage() {
        loginAs(1001);
        PersonHomeActivity home = personHome(1004);
        assertEquals("薄荷糖", text(home, R.id.tv_name));
        assertEquals("关注", text(home, R.id.tv_attention));
        click(home, R.id.tv_attention);
        // After the tap the label turns to "已互关", and the stored follow relation from 1001 to 1004
        // must exist.
        waitFor("followed", () -> "已互关".equals(text(home, R.id.tv_attention)));
        assertTrue(db(s -> s.rel("follow").has(1001, 1004)));

        click(home, R.id.bltv_chat);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        // CHATINFO carries the other user as a JSON string, so it is checked by substring for
        // member_id 1004.
        assertTrue(chat.getStringExtra(ImChatActivity.CHATINFO).contains("\"member_id\":1004"));

        // their name doesn't open my own profile editor
        click(home, R.id.tv_name);
        // A null result means tapping the name started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Rules of visiting another user's page: the follow button toggles with the server (unfollow, follow again), and the counts follow. */
    @Test
    public void followTogglesAndCountsFollow() {
        loginAs(1001);
        PersonHomeActivity home = personHome(1002);
        assertEquals("1", text(home, R.id.tv_fensi_num));
        click(home, R.id.tv_attention);
        waitFor("unfollowed", () -> "关注".equals(text(home, R.id.tv_attention)));
        // A new page instance is opened so the fans count is reloaded; it drops from 1 to 0 after
        // the unfollow.
        PersonHomeActivity again = personHome(1002);
        assertEquals("0", text(again, R.id.tv_fensi_num));
        assertEquals("关注", text(again, R.id.tv_attention));
        click(again, R.id.tv_attention);
        waitFor("followed again", () -> "已互关".equals(text(again, R.id.tv_attention)));
        assertTrue(db(s -> s.rel("follow").has(1001, 1002)));
    }

    /** Rules of visiting another user's page: blocking ends my follow, and the page then offers to unblock. */
    @Test
    public void blockingEndsFollowing() {
        loginAs(1001);
        PersonHomeActivity home = personHome(1003);
        assertEquals("已关注", text(home, R.id.tv_attention));
        click(home, R.id.title_more);
        // The first sheet option blocks; the wait ends when the block relation exists and the
        // follow relation is gone.
        pickSheetItem("加入黑名单", 0);
        waitFor("blocked", () -> db(s -> s.rel("black").has(1001, 1003) && !s.rel("follow").has(1001, 1003)));
        PersonHomeActivity again = personHome(1003);
        assertEquals("关注", text(again, R.id.tv_attention));
        click(again, R.id.title_more);
        // Once the user is blocked, the first option of the same sheet becomes the unblock action.
        assertEquals("移除黑名单", find(dialogView(), ListView.class).getAdapter().getItem(0));
    }

    /** A shop account's page has the showcase tab and opens its Taobao link. */
    @Test
    public void shopAccountLinks() {
        loginAs(1001);
        PersonHomeActivity home = personHome(1003);
        // Both the showcase tab title and one of its item names must appear in the page text.
        waitFor("showcase", () -> screenText(home).contains("橱窗") && screenText(home).contains("蔷薇物语 JSK"));
        click(home, R.id.iv_taobao);
        // The shop link is opened as an ACTION_VIEW intent carrying the shop's URL.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/rose-garden", view.getDataString());
    }

    /** Another user's following list; unfollowing from a row; the avatar opens that user's page. */
    @Test
    public void followLists() {
        loginAs(1001);
        PersonHomeActivity home = personHome(1002);
        // rl_gz opens the list of users that 1002 follows.
        click(home, R.id.rl_gz);
        PersonListActivity list = follow(home, PersonListActivity.class);
        waitFor("following", () -> screenText(list).contains("蔷薇庭院官方"));
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        View shop = rows.getChildAt(0);
        assertEquals("蔷薇庭院官方", text(shop, R.id.tv_item_name));
        assertEquals("已关注", text(shop, R.id.tv_item_guanzhu));
        // The second row's follow button is hidden entirely rather than labelled.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_item_guanzhu).getVisibility());
        click(shop.findViewById(R.id.tv_item_guanzhu));
        // Row 0 is looked up again after the tap, because its label and the follow relation from
        // 1001 to 1003 both change.
        waitFor("unfollowed", () -> "+关注".equals(text(rows.getChildAt(0), R.id.tv_item_guanzhu)));
        assertTrue(db(s -> !s.rel("follow").has(1001, 1003)));
        // The row's avatar opens that user's page, which shows the same name once loaded.
        click(rows.getChildAt(0).findViewById(R.id.riv_item_head));
        PersonHomeActivity shopPage = follow(list, PersonHomeActivity.class);
        waitFor("their page", () -> "蔷薇庭院官方".equals(text(shopPage, R.id.tv_name)));
    }

    /** My invite card shows my code and a QR code of the share link; sharing to WeChat. */
    @Test
    public void showAndShareInviteCode() throws Exception {
        loginAs(1001);
        MyInviteCodeActivity invite = start(MyInviteCodeActivity.class);
        waitFor("code", () -> "LOLI1001".equals(text(invite, R.id.tv_invite_code)));
        // The QR image is read back as ARGB pixels, row by row with the width as stride, and
        // decoded with ZXing. The decoded text must end with the invitation path that carries the
        // code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_zxing)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertTrue(url, url.endsWith("/h5/#/activity/invitation-code?code=LOLI1001"));

        // Sharing opens a dialog, and the message text must include the invite code.
        click(invite, R.id.tv_share);
        View sheet = dialogView();
        assertTrue(textOf(invite.findViewById(R.id.tv_share_msg)).contains("邀请码：LOLI1001"));
        // After sharing through the option, the latest dialog must be the share dialog, already
        // dismissed.
        shareVia(sheet.findViewById(R.id.tv_dialog_wx));
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteCodeShareDialog
                && !ShadowDialog.getLatestDialog().isShowing());
    }
}
