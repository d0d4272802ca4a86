/*
 * Runs the second-hand market screens end to end under Robolectric, with the test server's store
 * behind them. Each test logs in or stays logged out, starts a screen and acts on its views. It
 * then checks both what the screen shows and what the store holds. Robolectric only records the
 * screens the app starts, so next() reads those recorded intents. returnResult() carries a child
 * screen's setResult back to its parent. Data that loads later is awaited with waitFor polls, and
 * toasts are read after the main looper has run.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.ImChatActivity;
import com.mivonia.lolita.ui.activity.IssuedSkirtBuyActivity;
import com.mivonia.lolita.ui.activity.IssuedSkirtPriceActivity;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.SendCommentActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchResultActivity;
import com.mivonia.lolita.ui.activity.UsedActivity;
import com.mivonia.lolita.ui.activity.UsedDetailsActivity;
import com.mivonia.lolita.ui.activity.UsedMyActivity;
import com.mivonia.lolita.ui.activity.UsedSearchActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.Json;

/** The second-hand market. Seed listings: 501, 502 for sale, 503 wanted (by 1001). */
@Config(qualifiers = "h1500dp") // a tall screen, so that lists of big cards are laid out whole
public class UsedJobsTest extends JobTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards; picture() writes its PNG
     * files there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The 出二手 and 求购 tabs of UsedActivity list their kinds; favourite from the list; a row opens its page. */
    @Test
    public void browseSaleAndWantedListings() {
        // User 1005 does not own listing 501, so the favourite below is stored as the pair (1005,
        // 501).
        loginAs(1005);
        UsedActivity a = start(UsedActivity.class);
        tab(a, "出二手");
        // Page 1 is the 出二手 tab and page 2 is 求购. Both sale rows are awaited before the absence
        // check, so an empty, still-loading list cannot pass it.
        waitFor("for sale", () -> textOf(page(a, 1)).contains("出 月光茶会 SK 米白") && textOf(page(a, 1)).contains("出 青柠水手服 S"));
        assertFalse(textOf(page(a, 1)).contains("求 晚钟 OP"));
        View row = item(page(a, 1), "出 月光茶会 SK 米白，只穿过一次，无瑕疵");
        click(row.findViewById(R.id.tv_item_like));
        waitFor("favourite", () -> db(s -> s.rel("used_favorite").has(1005, 501)));
        // The counter reads "1" after this single favourite, so the seed has no earlier favourite
        // on 501.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_item_like)).getText().toString());
        tab(a, "求购");
        waitFor("wanted", () -> textOf(page(a, 2)).contains("求 晚钟 OP 酒红 M"));
        assertFalse(textOf(page(a, 2)).contains("出 青柠水手服 S"));
        click(item(page(a, 2), "求 晚钟 OP 酒红 M，原价收，成都可面交"));
        // A missing "ID" extra falls back to 0 and so fails this check.
        assertEquals(503, next(UsedDetailsActivity.class).getIntExtra("ID", 0));
    }

    /** Search from the 出二手 tab: a keyword finds the matching listing of that kind; another tab searches the wanted ones; favouring needs a login. */
    @Test
    public void searchListings() {
        // There is no loginAs here, so the favourite click further down must send the user to
        // LoginActivity.
        UsedActivity a = start(UsedActivity.class);
        tab(a, "出二手");
        click(a, R.id.iv_search);
        UsedSearchActivity s = follow(a, UsedSearchActivity.class);
        RecyclerView list = s.findViewById(R.id.recyclerView);
        waitFor("all for sale", () -> textOf(list).contains("出 月光茶会") && textOf(list).contains("出 青柠水手服"));
        assertFalse(textOf(list).contains("求 晚钟 OP"));
        EditText box = s.findViewById(R.id.et_search);
        box.setText("水手服");
        // IME_ACTION_SEARCH acts like the keyboard's search key, which is what starts the query;
        // setText alone does not.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("found", () -> textOf(list).contains("出 青柠水手服") && !textOf(list).contains("出 月光茶会"));
        box.setText("晚钟");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "晚钟" matches only wanted post 503, so the for-sale search shows the empty-state text.
        // That text is read from the whole screen rather than from the list.
        waitFor("none for sale", () -> screenText(s).contains("暂无数据"));
        // tv_buy switches the same search to wanted posts and keeps the keyword, so 503 now
        // appears.
        click(s, R.id.tv_buy);
        waitFor("wanted found", () -> textOf(list).contains("求 晚钟 OP 酒红 M"));
        click(item(list, "求 晚钟 OP 酒红 M，原价收，成都可面交").findViewById(R.id.tv_item_like)); // logged out
        next(LoginActivity.class);
        click(item(list, "求 晚钟 OP 酒红 M，原价收，成都可面交"));
        assertEquals(503, next(UsedDetailsActivity.class).getIntExtra("ID", 0));
    }

    /** A listing's page (as startUsedDetail opens it): details and comments, favourite, a new comment, chat with the seller. */
    @Test
    public void viewListingCommentFavouriteAndContact() {
        loginAs(1005);
        UsedDetailsActivity d = start(UsedDetailsActivity.class, new Intent().putExtra("ID", 501));
        // The description and the comment count are awaited together because they may arrive
        // separately; 501 starts with one comment.
        waitFor("listing", () -> screenText(d).contains("只穿过一次，无瑕疵") && screenText(d).contains("评论 ( 1 )"));
        String text = screenText(d);
        assertTrue(text, text.contains("团子") && text.contains("220.00") && text.contains("均码") && text.contains("月光茶会 SK"));
        click(d, R.id.tv_like);
        waitFor("favourite", () -> db(s -> s.rel("used_favorite").has(1005, 501)));
        // Once favourited, the button's label changes to the cancel text.
        assertEquals("取消收藏", ((TextView) d.findViewById(R.id.tv_like)).getText().toString());

        click(d, R.id.tv_send_comment);
        SendCommentActivity c = follow(d, SendCommentActivity.class);
        ((EditText) c.findViewById(R.id.et_compile)).setText("还在吗？");
        click(c, R.id.tv_send);
        waitFor("sent", c::isFinishing);
        JsonObject row = db(s -> s.table("comments").first(x -> Json.s(x, "content").equals("还在吗？")));
        // The new comment is tied to the listing through from_id 501, and its from_type is checked
        // as 3.
        assertEquals(3, Json.i(row, "from_type"));
        assertEquals(501, Json.l(row, "from_id"));
        // returnResult runs the looper, so the comment list can be checked right away without
        // waitFor.
        returnResult(c, d);
        assertTrue(textOf(d.findViewById(R.id.rv_comment)).contains("还在吗？"));

        click(d, R.id.tv_operate);
        Intent chat = next(ImChatActivity.class);
        // CHATINFO is a JSON string; the chat must be with member 1002, who owns listing 501.
        assertTrue(chat.getStringExtra("CHATINFO"), chat.getStringExtra("CHATINFO").contains("\"member_id\":1002"));
    }

    /** The seller can't chat with himself. */
    @Test
    public void listingContactRules() {
        // User 1001 owns wanted post 503, so contacting it is pressing contact on his own post.
        loginAs(1001);
        UsedDetailsActivity d = start(UsedDetailsActivity.class, new Intent().putExtra("ID", 503));
        waitFor("listing", () -> screenText(d).contains("原价收，成都可面交"));
        click(d, R.id.tv_operate);
        assertEquals("清醒一点 不要自己跟自己聊天", toast());
        // After the refusal toast, no screen may have been started.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** A sale post from the 出二手 tab: required fields are asked for in turn, then it is published with a linked item and a picture. */
    @Test
    public void publishSalePost() throws IOException {
        loginAs(1001);
        UsedActivity a = start(UsedActivity.class);
        tab(a, "出二手");
        // The bottom button on the for-sale page opens the publish screen in sale mode.
        click(page(a, 1).findViewById(R.id.tv_bottom));
        IssuedSkirtBuyActivity p = follow(a, IssuedSkirtBuyActivity.class);
        // Each send reports only the first missing field, in this order: description, then price,
        // then item state.
        click(p, R.id.tv_send);
        assertEquals("请输入描述内容", toast());
        ((EditText) p.findViewById(R.id.et_compile)).setText("出一条自留的 JSK");
        click(p, R.id.tv_send);
        assertEquals("请输入价格", toast());
        click(p, R.id.rl_price);
        IssuedSkirtPriceActivity price = follow(p, IssuedSkirtPriceActivity.class);
        ((EditText) price.findViewById(R.id.et_price)).setText("199");
        // Checking the box sets free shipping; it shows as "包邮" in the price label and is stored
        // as freight 1.
        click(price, R.id.checkbox);
        click(price, R.id.title_save);
        // title_save sets the price screen's result, and returnResult hands it to the publish
        // screen.
        returnResult(price, p);
        assertEquals("¥199  包邮", ((TextView) p.findViewById(R.id.tv_price)).getText().toString());
        click(p, R.id.tv_send);
        assertEquals("请填写物品状态", toast());
        click(p, R.id.rl_state);
        // Sheet row 0 is stored as condition 1, and row 3 of the size sheet as "M".
        sheetPick(0); // 全新
        click(p, R.id.rl_size);
        sheetPick(3); // M
        click(p, R.id.rl_tk); // link a library item
        SkirtSearchResultActivity pick = follow(p, SkirtSearchResultActivity.class);
        View items = pick.findViewById(R.id.recyclerView);
        // The unfiltered list is awaited first, so the later absence of 晚钟 OP shows filtering and
        // not slow loading.
        waitFor("all items", () -> textOf(items).contains("晚钟 OP"));
        EditText key = pick.findViewById(R.id.et_search);
        key.setText("月光");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("items", () -> textOf(items).contains("月光茶会 SK") && !textOf(items).contains("晚钟 OP"));
        click(item(items, "月光茶会 SK"));
        returnResult(pick, p);
        assertTrue(textOf(p.findViewById(R.id.rv_skirt)).contains("月光茶会 SK"));
        // This queues the picture that the picker will return; the click on the first cell of the
        // picture grid consumes it.
        PictureSelector.pendingResult.add(picture("jsk.png"));
        click(((RecyclerView) p.findViewById(R.id.recyclerView)).getChildAt(0));
        // The picked picture must be delivered before sending, or the post would go out with no
        // images.
        idle();
        click(p, R.id.tv_send);
        waitFor("published", p::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject u = db(s -> s.table("used").first(x -> Json.s(x, "content").equals("出一条自留的 JSK")));
        assertEquals(1001, Json.l(u, "user_id"));
        // Kind 1 is a sale post; the wanted post in the next test is stored as kind 2.
        assertEquals(1, Json.i(u, "kind"));
        // A price entered as "199" is stored with two decimals.
        assertEquals("199.00", Json.s(u, "price"));
        assertEquals("M", Json.s(u, "size"));
        assertEquals(1, Json.i(u, "condition"));
        assertEquals(1, Json.i(u, "freight"));
        // Product 3 is the library item linked through the search above.
        assertEquals(3, Json.l(u, "product_id"));
        assertEquals(1, Json.a(u, "images").size());
    }

    /** A wanted post needs no item state; once published the app goes to the main screen's 二手 tab, at 求购. */
    @Test
    public void publishWantedPost() {
        loginAs(1001);
        SPUtils.getInstance().put("sp_yszc", true);
        // MainActivity is started first, so that after publishing, its community fragment exists
        // and can be checked.
        MainActivity main = start(MainActivity.class);
        // TYPE 2 opens the publish screen for a wanted post, which is stored as kind 2.
        Intent in = new Intent().putExtra("TYPE", 2); // as UsedActivity tv_buy
        IssuedSkirtBuyActivity p = start(IssuedSkirtBuyActivity.class, in);
        ((EditText) p.findViewById(R.id.et_compile)).setText("收 晚钟 OP");
        click(p, R.id.rl_price);
        IssuedSkirtPriceActivity price = follow(p, IssuedSkirtPriceActivity.class);
        // In wanted mode the price screen is labelled 期望价格.
        assertTrue(screenText(price).contains("期望价格"));
        ((EditText) price.findViewById(R.id.et_price)).setText("500");
        // No free-shipping box, state or size is set here, and sending still succeeds.
        click(price, R.id.title_save);
        returnResult(price, p);
        click(p, R.id.tv_send);
        waitFor("published", p::isFinishing);
        next(MainActivity.class);
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_community").requireView();
        // The community fragment's pager must be on page 5, with its 求购 selector selected.
        waitFor("the 二手 tab at 求购", () -> ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem() == 5
                && home.findViewById(R.id.tv_buy).isSelected());
        JsonObject u = db(s -> s.table("used").first(x -> Json.s(x, "content").equals("收 晚钟 OP")));
        assertEquals(2, Json.i(u, "kind"));
        assertEquals("500.00", Json.s(u, "price"));
    }

    /** My wanted post marked bought shows as done, leaves the 进行中 filter and joins 已完成; 已取消 lists the cancelled one; 我喜欢 lists my favourites. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: a filter row squeezed out of the popup measures 0 px
    public void manageMyPosts() {
        loginAs(1001);
        // The seed rows are written while holding the store's monitor, so code that locks the same
        // store cannot run between the two writes.
        synchronized (server.store()) {
            server.store().rel("used_favorite").add(1001, 502);
            // This row has status 0 and is the one the 已取消 filter must list. Post 503 moves to
            // status 2 and is then listed under 已完成.
            server.store().table("used").insert(Json.obj("user_id", 1001, "kind", 2, "title", "求 月光茶会 SK", "content", "已买到",
                    "price", "220.00", "product_id", 3, "status", 0, "created_at", "2024-04-01 09:00:00"));
        }
        UsedMyActivity m = start(UsedMyActivity.class);
        tab(m, "求购");
        waitFor("my wanted", () -> textOf(page(m, 1)).contains("求 晚钟 OP 酒红 M"));
        View row = item(page(m, 1), "求 晚钟 OP 酒红 M，原价收，成都可面交");
        // The row's bottom-right action marks the post as bought; the dialog's 确定 confirms it.
        click(row.findViewById(R.id.tv_item_btm_right));
        click(dialogView(), "确定");
        waitFor("bought", () -> "修改成功".equals(toast()));
        assertEquals(2, (int) db(s -> Json.i(s.table("used").get(503), "status")));
        // The done badge on the row becomes visible without the list being reloaded by the test.
        assertEquals(View.VISIBLE, item(page(m, 1), "求 晚钟 OP 酒红 M，原价收，成都可面交").findViewById(R.id.iv_item_used_status).getVisibility());

        // tv_select opens the status filter popup. Its rows can only be clicked because native
        // graphics give them real widths.
        click(m, R.id.tv_select);
        click(dialogView(), "进行中");
        waitFor("none open", () -> !textOf(page(m, 1)).contains("求 晚钟 OP"));
        click(m, R.id.tv_select);
        click(dialogView(), "已完成");
        waitFor("done", () -> textOf(page(m, 1)).contains("求 晚钟 OP"));
        click(m, R.id.tv_select);
        click(dialogView(), "已取消");
        waitFor("cancelled", () -> textOf(page(m, 1)).contains("求 月光茶会 SK") && !textOf(page(m, 1)).contains("求 晚钟 OP"));

        click(m, R.id.tv_select);
        // The filter is reset to 全部 before the favourites tab is opened.
        click(dialogView(), "全部");
        tab(m, "我喜欢");
        waitFor("favourites", () -> textOf(page(m, 2)).contains("出 青柠水手服 S"));
        // 取消收藏 is clicked inside the row of 502, which the seed above favourited for user 1001.
        click(item(page(m, 2), "出 青柠水手服 S，全新未拆吊牌"), "取消收藏");
        waitFor("unfavourited", () -> !db(s -> s.rel("used_favorite").has(1001, 502)));
    }

    // ---------------------------------------------------------------- helpers

    private LocalMedia picture(String name) throws IOException {
        // newFile fails if the name already exists in this test's folder, so each name can be used
        // once per test.
        File f = tmp.newFile(name);
        // A real 8×8 RGB image is written, so code that decodes the file gets a valid PNG.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return new LocalMedia(f.getPath(), "image/png");
    }

    /** The next activity the app asked for: its class and extras. */
    private static Intent next(Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; it returns null when nothing was started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        // Only the target class name is compared; the extras are left to the caller.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Hands what {@code from} set with setResult to the onActivityResult of the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // The intent that started `from` is passed back as the request, with the code and data
        // from `from`'s setResult. If setResult was never called, the code is RESULT_CANCELED.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Picks row i of the action sheet just shown. */
    private static void sheetPick(int i) {
        // This takes the first ListView found in the dialog's view tree.
        ListView sheet = find(dialogView(), ListView.class);
        // performItemClick calls the list's item click listener for position i, as a tap on that
        // row would.
        shadowOf(sheet).performItemClick(i);
        idle();
    }

    private static String toast() {
        // The looper runs first, so a toast posted by a pending callback is already shown when the
        // latest one is read.
        idle();
        return latestToast();
    }



    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        // The search is depth-first in child order and returns the first match, the view itself
        // included. It returns null when nothing matches, and isInstance guards the cast.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

}
