/*
 * Exercises search, the dress library, item and brand pages, wardrobe entries and contributions as
 * logged-in members. Each check covers the screen text and the server store's rows behind it.
 * Screens are reached by starting activities with the extras their callers pass and following the
 * intents they start. Results are handed back with returnResult because Robolectric does not
 * deliver them by itself. Helpers scroll lists until text is laid out and step drawer frames by
 * hand. They also build small PNG files for uploads and flush the looper before reading toasts.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.AddSingleProductActivity;
import com.mivonia.lolita.ui.activity.AddStoreActivity;
import com.mivonia.lolita.ui.activity.AddWardrobeActivity;
import com.mivonia.lolita.ui.activity.AddWbRetrunPicSuccessActivity;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.activity.HotBrandActivity;
import com.mivonia.lolita.ui.activity.ReturnPicActivity;
import com.mivonia.lolita.ui.activity.SelectBrandProductActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtBrandSearchActivity;
import com.mivonia.lolita.ui.activity.SkirtDataActivityNew;
import com.mivonia.lolita.ui.activity.SkirtNewCalendarActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchResultActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchResultActivityNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Search, the dress library, contributions and brands. */
public class LibraryJobsTest extends JobTest {
    /**
     * The rule gives each test a fresh folder for the generated pictures and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A keyword from the search page fills the result tabs; a found user can be followed there. */
    @Test
    public void globalSearchShowsTabsAndFollowsUser() {
        loginAs(1005);
        SkirtSearchActivity search = start(SkirtSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("蔷薇");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SkirtSearchResultActivityNew result = follow(search, SkirtSearchResultActivityNew.class);
        // Result tabs are read by page index: 0 is the all tab, 2 the 单品 tab and 5 the 用户 tab.
        waitFor("all tab", () -> textOf(page(result, 0)).contains("蔷薇物语 JSK 现货"));
        // The user section sits below the posts, so the list is scrolled until that row is laid
        // out.
        waitFor("its user section", () -> scrollTo(page(result, 0), "蔷薇庭院官方\n粉丝"));
        tab(result, "单品");
        waitFor("single products", () -> textOf(page(result, 2)).contains("晚钟 OP"));
        tab(result, "用户");
        waitFor("users", () -> textOf(page(result, 5)).contains("蔷薇庭院官方"));
        click(item(page(result, 5), "蔷薇庭院官方"), "关注");
        waitFor("followed", () -> textOf(page(result, 5)).contains("已关注"));
        // Following from the result row stores 1005 following 1003 in the follow relation.
        assertTrue(db(s -> s.rel("follow").has(1005, 1003)));
    }

    /** The library filtered by brand and price range (a reversed range is refused); 种草 from the list. */
    @Test
    public void libraryFiltersAndLikes() {
        loginAs(1001);
        SkirtDataActivityNew lib = start(SkirtDataActivityNew.class);
        RecyclerView list = lib.findViewById(R.id.recyclerView);
        waitFor("library", () -> textOf(list).contains("格纹百褶裙"));
        // A row the member already 种草ed offers 不草 instead.
        assertTrue(textOf(item(list, "晚钟 OP")).contains("不草")); // already 种草ed
        click(lib.findViewById(R.id.tv_condition_filter));
        slide(lib.findViewById(R.id.drawer_layout)); // the filter drawer comes in
        View filters = lib.findViewById(R.id.recyclerViewFilterCondition);
        waitFor("filters", () -> textOf(filters).contains("月下茶会"));
        click(item(filters, "月下茶会"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the row's change animation
        waitFor("brand ticked", () -> item(filters, "月下茶会").findViewById(R.id.iv).getVisibility() == View.VISIBLE);
        ((EditText) lib.findViewById(R.id.et_price_min)).setText("300");
        ((EditText) lib.findViewById(R.id.et_price_max)).setText("100");
        click(lib.findViewById(R.id.tv_ensure_filter));
        assertEquals("请填写正确的价格区间", toast());
        ((EditText) lib.findViewById(R.id.et_price_min)).setText("0");
        ((EditText) lib.findViewById(R.id.et_price_max)).setText("300");
        click(lib.findViewById(R.id.tv_ensure_filter));
        slide(lib.findViewById(R.id.drawer_layout)); // and goes
        waitFor("filtered", () -> !textOf(list).contains("格纹百褶裙"));
        assertTrue(textOf(list).contains("月光茶会 SK") && !textOf(list).contains("红茶与玫瑰 JSK"));
        click(item(list, "月光茶会 SK"), "种草");
        waitFor("liked", () -> db(s -> s.rel("product_like").has(1001, 3)));
        // After the like, the row's button turns to 不草.
        assertTrue(textOf(item(list, "月光茶会 SK")).contains("不草"));
    }

    /** A library item's page (as startSingleProductDetail opens it): header, like, the data tab. */
    @Test
    public void singleProductDetailLikeAndTabs() {
        loginAs(1002);
        SingleProductDetailActivity d = detail(1);
        assertTrue(screenText(d).contains("蔷薇庭院>") && screenText(d).contains("¥458.00"));
        // The contributors sit further down the first page, so it is scrolled until 小栗子 is laid
        // out.
        waitFor("the contributors", () -> scrollTo(page(d, 0), "小栗子\n贡献1"));
        assertTrue(textOf(page(d, 0)).contains("蔷薇庭院官方\n贡献1"));
        TextView likes = d.findViewById(R.id.tv_like_num);
        assertEquals("0", likes.getText().toString());
        click(d.findViewById(R.id.ll_like));
        // The like count goes from 0 to 1, and the store gains the (1002, 1) like.
        waitFor("liked", () -> "1".contentEquals(likes.getText()));
        assertTrue(db(s -> s.rel("product_like").has(1002, 1)));
        tab(d, "资料");
        // The 资料 tab is the page at index 3.
        waitFor("data tab", () -> textOf(page(d, 3)).contains("颜色\n粉色 / 藏青"));
    }

    /** Into the wardrobe with a remark, then out again after the confirmation. */
    @Test
    public void wardrobeAddAndRemove() {
        loginAs(1002);
        SingleProductDetailActivity d = detail(1);
        TextView owners = d.findViewById(R.id.tv_buy_num);
        // One owner before the add; the count only reads 2 once the add screen's result is handed
        // back.
        assertEquals("1", owners.getText().toString());
        click(d.findViewById(R.id.ll_buy));
        AddWardrobeActivity add = follow(d, AddWardrobeActivity.class);
        assertTrue(screenText(add).contains("蔷薇物语 JSK"));
        ((EditText) add.findViewById(R.id.et_desc)).setText("藏青 S");
        click(add.findViewById(R.id.tv_save));
        waitFor("saved", add::isFinishing);
        // str returns "" for a missing row or key, so the comparison fails instead of throwing.
        assertEquals("藏青 S", db(s -> str(s.table("wardrobe").first(w -> w.get("user_id").getAsLong() == 1002
                && w.get("product_id").getAsLong() == 1), "desc")));
        returnResult(add, d);
        assertEquals("2", owners.getText().toString());
        click(d.findViewById(R.id.ll_buy));
        // Removing asks for confirmation; only 确定 drops the wardrobe row and brings the count back
        // to 1.
        click(dialogView(), "确定");
        waitFor("removed", () -> "1".contentEquals(owners.getText()));
        assertEquals(0, (int) db(s -> s.table("wardrobe").count(w -> w.get("user_id").getAsLong() == 1002 && w.get("product_id").getAsLong() == 1)));
    }

    /** Brand picked, name, price and two pictures: the pictures upload one by one and the item joins the library. */
    @Test
    public void contributeSingleProduct() throws IOException {
        loginAs(1001);
        AddSingleProductActivity a = start(AddSingleProductActivity.class);
        click(a.findViewById(R.id.et_brand));
        SelectBrandProductActivity pick = follow(a, SelectBrandProductActivity.class);
        View brands = pick.findViewById(R.id.recyclerView);
        waitFor("all brands", () -> textOf(brands).contains("青柠学院"));
        EditText key = pick.findViewById(R.id.et_search);
        key.setText("zzz");
        // A key matching no brand empties the list before a real search narrows it to 月下茶会.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no brands", () -> !textOf(brands).contains("青柠学院"));
        key.setText("月下");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("brands", () -> textOf(brands).contains("月下茶会") && !textOf(brands).contains("青柠学院"));
        click(item(brands, "月下茶会"));
        returnResult(pick, a);
        ((EditText) a.findViewById(R.id.et_product_name)).setText("玫瑰庄园 OP");
        click(a.findViewById(R.id.tv_commit));
        // Committing without pictures is refused before the price is even entered.
        assertEquals("请选择单品图", toast());
        // Two pictures are queued in PictureSelector.pendingResult before the first cell of the
        // picture grid is tapped; idle lets the pick come back to the screen.
        PictureSelector.pendingResult.add(picture("a.png"));
        PictureSelector.pendingResult.add(picture("b.png"));
        click(((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0));
        idle();
        ((EditText) a.findViewById(R.id.et_price)).setText("499");
        click(a.findViewById(R.id.tv_commit));
        waitFor("submitted", () -> shadowOf(a).peekNextStartedActivity() != null);
        follow(a, AddWbRetrunPicSuccessActivity.class);
        JsonObject p = db(s -> s.table("products").first(x -> str(x, "name").equals("玫瑰庄园 OP")));
        // Brand id 2 is the 月下茶会 row chosen in the picker, and the price is kept as the string
        // "499".
        assertEquals(2, p.get("brand_id").getAsLong());
        assertEquals("499", str(p, "price"));
        assertEquals(2, p.getAsJsonArray("images").size());
        // The second picture's stored path starts with /uploads/, which shows it was uploaded and
        // not kept as the local file.
        assertTrue(p.getAsJsonArray("images").get(1).getAsString().startsWith("/uploads/"));
    }

    /** A Weibo link is previewed (a link that is no Weibo post shows the load error) and its pictures sent for the item. */
    @Test
    public void returnPicturesFromWeibo() {
        loginAs(1001);
        Intent in = new Intent().putExtra("BUNDLE_BRAND_NAME", "蔷薇庭院").putExtra("BUNDLE_BRAND_ID", 1)
                .putExtra("BUNDLE_PRODUCT_NAME", "晚钟 OP").putExtra("BUNDLE_PRODUCT_ID", 2); // as startReturnPic
        ReturnPicActivity r = start(ReturnPicActivity.class, in);
        EditText link = r.findViewById(R.id.et_weibo_link);
        link.setText("https://example.com/post/1");
        click(r.findViewById(R.id.tv_preview));
        // A link that is no Weibo post shows the load-error view instead of a preview.
        waitFor("load error", () -> r.findViewById(R.id.tv_load_wb_error).getVisibility() == View.VISIBLE);
        link.setText("https://weibo.com/1234567/AbCdEf");
        click(r.findViewById(R.id.tv_preview));
        waitFor("preview", () -> screenText(r).contains("微博 AbCdEf 的返图"));
        click(r.findViewById(R.id.tv_commit));
        waitFor("submitted", () -> shadowOf(r).peekNextStartedActivity() != null);
        follow(r, AddWbRetrunPicSuccessActivity.class);
        // The contribution row ties the sent link to product 2 from the extras.
        JsonObject c = db(s -> s.table("contributions").first(x -> str(x, "kind").equals("return_pic")));
        assertEquals(2, c.get("product_id").getAsLong());
        assertEquals("https://weibo.com/1234567/AbCdEf", str(c, "weibo_url"));
    }

    /** A brand the directory can't find is asked for through SkirtSearchDialog (a blank name is refused). */
    @Test
    public void askForMissingBrand() {
        loginAs(1001);
        SkirtBrandSearchActivity b = start(SkirtBrandSearchActivity.class);
        waitFor("all brands", () -> textOf(b.findViewById(R.id.recyclerView)).contains("青柠学院"));
        EditText box = b.findViewById(R.id.et_search);
        box.setText("星星马戏团");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // tv_save is only checked once it exists and is shown, which happens after the empty
        // result.
        waitFor("nothing found", () -> b.findViewById(R.id.tv_save) != null && b.findViewById(R.id.tv_save).isShown());
        click(b.findViewById(R.id.tv_save));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_dialog_submit));
        // A blank brand name is refused with a toast before anything is sent.
        assertEquals("请输入品牌名", toast());
        ((EditText) dialog.findViewById(R.id.et_dialog_ppm)).setText("星星马戏团");
        click(dialog.findViewById(R.id.tv_dialog_submit));
        waitFor("answer", () -> "提交成功，我们会尽快收录".equals(toast()));
        assertNotNull(db(s -> s.table("contributions").first(x -> str(x, "kind").equals("brand_request") && str(x, "brand").equals("星星马戏团"))));
    }

    /** A shop link added for a brand (AddStoreActivity as the brand page opens it) joins the brand's 传送门. */
    @Test
    public void addShopLinkToBrand() {
        loginAs(1001);
        Intent in = new Intent().putExtra("bundle_brand_id", 3).putExtra("bundle_brand_name", "青柠学院");
        AddStoreActivity a = start(AddStoreActivity.class, in);
        ((EditText) a.findViewById(R.id.et_platform)).setText("微博");
        ((EditText) a.findViewById(R.id.et_name)).setText("青柠学院官博");
        click(a.findViewById(R.id.tv_commit));
        // Platform and name alone are refused; the link is required.
        assertEquals("请填写链接", toast());
        ((EditText) a.findViewById(R.id.et_link)).setText("https://weibo.com/lime");
        click(a.findViewById(R.id.tv_commit));
        waitFor("submitted", () -> shadowOf(a).peekNextStartedActivity() != null);
        follow(a, AddWbRetrunPicSuccessActivity.class);
        // Brand 3's stored row is read as a whole JSON string, and the new link must appear
        // somewhere in it.
        assertTrue(db(s -> s.table("brands").get(3).toString()).contains("https://weibo.com/lime"));
    }

    /** The brand page from an item's brand link: like, the 传送门 and 单品 tabs; 贡献组's next page repeats none. */
    @Test
    public void brandPageLikeAndTabs() {
        loginAs(1002);
        SingleProductDetailActivity d = detail(1);
        click(d.findViewById(R.id.tv_brand));
        BrandDetailActivityNew b = follow(d, BrandDetailActivityNew.class);
        // The brand page is opened from the item page's brand link; its name shows once the reply
        // lands.
        waitFor("brand", () -> "蔷薇庭院".contentEquals(((TextView) b.findViewById(R.id.tv_name)).getText()));
        TextView likes = b.findViewById(R.id.tv_like_num);
        assertEquals("1", likes.getText().toString());
        click(b.findViewById(R.id.ll_like));
        // The brand's likes go from 1 to 2, and the store gains the (1002, 1) brand like.
        waitFor("liked", () -> "2".contentEquals(likes.getText()));
        assertTrue(db(s -> s.rel("brand_like").has(1002, 1)));
        waitFor("the contributors", () -> scrollTo(page(b, 0), "团子\n贡献1"));
        tab(b, "传送门");
        // The 传送门 tab is page 1, 单品 is page 3 and 贡献组 is page 5.
        waitFor("links", () -> textOf(page(b, 1)).contains("蔷薇庭院 淘宝店"));
        tab(b, "单品");
        waitFor("items", () -> textOf(page(b, 3)).contains("晚钟 OP"));
        tab(b, "贡献组");
        RecyclerView contributors = page(b, 5).findViewById(R.id.recyclerView);
        waitFor("the contributors", () -> contributors.getAdapter().getItemCount() > 0);
        // The first page's count is kept; after scrolling to the end and pulling up, the refresh
        // must settle back to None with the same count, so loading more added no row twice.
        int shown = contributors.getAdapter().getItemCount();
        contributors.scrollBy(0, 100000);
        SmartRefreshLayout more = page(b, 5).findViewById(R.id.refreshLayout);
        pullUp(more);
        waitFor("the next page of contributors", () -> more.getState() == RefreshState.None);
        assertEquals(shown, contributors.getAdapter().getItemCount());
    }

    /** Hot brands by type; a brand opens its page. */
    @Test
    public void hotBrandRanking() {
        // No login: the hot-brand ranking is read without a member.
        HotBrandActivity h = start(HotBrandActivity.class);
        waitFor("lolita", () -> textOf(page(h, 0)).contains("月下茶会"));
        assertFalse(textOf(page(h, 0)).contains("青柠学院"));
        tab(h, "JK");
        waitFor("jk", () -> textOf(page(h, 1)).contains("青柠学院"));
        click(item(page(h, 1), "青柠学院"));
        BrandDetailActivityNew b = follow(h, BrandDetailActivityNew.class);
        // Tapping a JK brand must open its page with brand id 3.
        assertEquals(3, b.getIntent().getIntExtra("bundle_brand_id", 0));
    }

    /** The brand directory: search by name, follow, and a brand's items. */
    @Test
    public void brandDirectorySearchAndFollow() {
        loginAs(1002);
        SkirtBrandSearchActivity b = start(SkirtBrandSearchActivity.class);
        View list = b.findViewById(R.id.recyclerView);
        waitFor("brands", () -> textOf(list).contains("青柠学院"));
        EditText box = b.findViewById(R.id.et_search);
        box.setText("月下");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("searched", () -> !textOf(list).contains("青柠学院"));
        click(item(list, "月下茶会").findViewById(R.id.tv_item_gz));
        // The follow button inside the row stores 1002 following brand 2; tapping elsewhere on the
        // row opens the brand's items.
        waitFor("followed", () -> db(s -> s.rel("brand_follow").has(1002, 2)));
        click(item(list, "月下茶会"));
        SkirtSearchResultActivity r = follow(b, SkirtSearchResultActivity.class);
        waitFor("items", () -> screenText(r).contains("月光茶会 SK") && screenText(r).contains("红茶与玫瑰 JSK"));
    }

    /** This month's calendar holds the item whose deposit opens today; 种草 from it; re-sorted by 现货; an item opens its page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: a sort row squeezed out of the popup measures 0 px
    public void newReleaseCalendar() {
        loginAs(1005);
        SkirtNewCalendarActivity c = start(SkirtNewCalendarActivity.class);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // There is one page per month and Calendar.MONTH is zero-based, so in March both the index
        // and the current page are 2.
        assertEquals(month, ((ViewPager) c.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor("this month", () -> textOf(page(c, month)).contains("晚钟 OP"));
        click(item(page(c, month), "晚钟 OP"), "种草");
        waitFor("liked", () -> db(s -> s.rel("product_like").has(1005, 2)));
        click(c.findViewById(R.id.title_save));
        // The sort popup opens from title_save; choosing 现货开始时间 re-sorts so 青柠水手服 shows and 晚钟 OP
        // no longer does.
        click(dialogView(), "现货开始时间");
        waitFor("in stock today", () -> textOf(page(c, month)).contains("青柠水手服"));
        assertFalse(textOf(page(c, month)).contains("晚钟 OP"));
        click(item(page(c, month), "青柠水手服"));
        // The calendar row opens the item page with library id 5.
        assertEquals(5, follow(c, SingleProductDetailActivity.class).getIntent().getIntExtra("bundle_library_id", 0));
    }

    // ---------------------------------------------------------------- helpers

    /** The item page as BaseActivtiy.startSingleProductDetail opens it, once loaded. */
    private SingleProductDetailActivity detail(int id) {
        SingleProductDetailActivity d = start(SingleProductDetailActivity.class, new Intent().putExtra("bundle_library_id", id));
        // The page counts as loaded once tv_name has text.
        waitFor("item page", () -> ((TextView) d.findViewById(R.id.tv_name)).length() > 0);
        return d;
    }

    /** Scrolls the page's list section by section until it shows the text (and lays that out); false if it never does. */
    private static boolean scrollTo(View page, String text) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Scrolls position by position up to the item count and stops as soon as the text is laid
        // out, so the loop always ends.
        for (int i = 0; i < list.getAdapter().getItemCount() && !textOf(list).contains(text); i++) {
            list.scrollToPosition(i);
            idle();
        }
        idle(); // what the bound rows posted (the square avatars)
        return textOf(list).contains(text);
    }

    /** Robolectric draws no frames, and a drawer slides from draw (computeScroll): step its frames here. */
    private static void slide(DrawerLayout drawer) {
        // Thirty frames of 16 ms, about half a second, step the drawer's scroller through its
        // slide.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        idle();
    }

    private static String str(JsonObject row, String key) {
        return row == null || !row.has(key) ? "" : row.get(key).getAsString();
    }

    private LocalMedia picture(String name) throws IOException {
        File f = tmp.newFile(name);
        // Writes an 8 by 8 RGB PNG into the temporary folder, and the LocalMedia points at that
        // path with the png MIME type.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return new LocalMedia(f.getPath(), "image/png");
    }

    /** Hands what {@code from} set with setResult to the onActivityResult of the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // Passes the from screen's starting intent, result code and result data to the starting
        // screen; idle then runs what onActivityResult posted.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static String toast() {
        // Idling first lets posted work show its toast before the latest one is read.
        idle();
        return latestToast();
    }


}
