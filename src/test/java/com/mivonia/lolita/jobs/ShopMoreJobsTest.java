/*
 * Robolectric tests for the shop side: the shop tab's category grids, coupons by status, managing
 * shipping addresses and picking one for an order, reading and writing goods reviews, campaign and
 * recommended lists, the web page bridge, and the questionnaire that gates commenting. Tests start
 * activities directly or follow intents from clicks, wait for server data to be shown, and check
 * the screen text, the next started intent, or server rows through db. Helpers turn nested
 * fragments, pager pages and recycler rows into views. pageSays feeds "ToApp" messages into the
 * web view the way a page would. setRole changes a user's posting role on the server, which
 * decides whether commenting opens the questionnaire.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.ui.activity.AddUpdateShippingAddressActivity;
import com.mivonia.lolita.ui.activity.ConfirmOrderActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.MyCouponListActivity;
import com.mivonia.lolita.ui.activity.NewUserActivitisActivity;
import com.mivonia.lolita.ui.activity.RecommendProductListActivity;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.activity.SettingOrderActivity;
import com.mivonia.lolita.ui.activity.ShippingAddressListActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtCommentDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.fragment.StoreGoodsNewFragment;
import com.mivonia.lolita.ui.fragment.StoreNativeNewFragment;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.gzsll.jsbridge.WVJBWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import standin.server.Json;

/** More of the shop: shop tab, coupons, addresses, reviews, new-user campaign, recommended list, web pages, questionnaire. */
public class ShopMoreJobsTest extends JobTest {
    /**
     * Each test gets its own empty directory for generated review pictures, removed after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The shop tab shows its home rows and one grid per category, each with its own goods and plain prices; goods and "more" open their screens. */
    @Test
    public void shopTabBrowsesCategories() {
        SPUtils.getInstance().put("sp_yszc", true);
        loginAs(1001);
        MainActivity main = start(MainActivity.class);
        Fragment store = main.getSupportFragmentManager().findFragmentByTag("main_tab_store");
        // The store tab hosts its home page as a child fragment; get() fails the test if it is not
        // there.
        StoreNativeNewFragment home = (StoreNativeNewFragment) store.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoreNativeNewFragment).findFirst().get();
        // The wait needs all three category grids to exist and the first to have rows; grids are
        // sorted by cate_id, so index 0 is the lowest id.
        waitFor("the first category's grid", () -> grids(home).size() == 3 && list(grids(home).get(0)).getChildCount() > 0);
        String text = textOf(home.getView());
        // The screen text is passed as the failure message, so a failed check prints what was
        // actually shown.
        assertTrue(text, text.contains("蔷薇庭院上新") && text.contains("推荐\n洛丽塔\nJK制服") && text.contains("¥189.00\n青柠水手服"));
        // The parent of title 1 is the second category tab, which brings its grid forward.
        click((View) ((SlidingTabLayout) home.getView().findViewById(R.id.tablayout)).getTitleView(1).getParent());
        waitFor("the lolita grid", () -> list(grids(home).get(1)).getChildCount() > 0);
        String lolita = textOf(grids(home).get(1).getView());
        // The second grid must start with its own goods and leave out the first category's goods,
        // so the grids do not share items.
        assertTrue(lolita, lolita.startsWith("¥398.00\n红茶与玫瑰 JSK") && !lolita.contains("青柠水手服"));
        click(list(grids(home).get(1)).getChildAt(0));
        // next consumes the intent the row click started and checks its class before the extra is
        // read.
        assertEquals(4, next(main, SingleProductDetailActivity.class).getIntExtra("bundle_library_id", 0));
        click(home.getView().findViewById(R.id.rv_content), "更多");
        assertEquals(1, next(main, RecommendProductListActivity.class).getIntExtra(RecommendProductListActivity.BUNDLE_ID, 0));
    }

    /** My coupons from the order settings: the unused one under 未使用, the lapsed one under 已失效. */
    @Test
    public void myCouponsByStatus() {
        loginAs(1001);
        SettingOrderActivity settings = start(SettingOrderActivity.class);
        click(settings.findViewById(R.id.tv_my_coupon));
        MyCouponListActivity a = follow(settings, MyCouponListActivity.class);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // page returns a blank view while the pager has not yet built that fragment, so the wait
        // keeps going until page 0 exists and shows the coupon.
        waitFor("unused coupons", () -> textOf(page(pager, 0)).contains("新人券"));
        String unused = textOf(page(pager, 0));
        assertTrue(unused, unused.contains("¥20") && unused.contains("未使用") && !unused.contains("春日限定券"));
        click(a.findViewById(R.id.tablayout), "已失效");
        // Selecting 已失效 builds page 2, the tab whose list must hold the lapsed coupon.
        waitFor("lapsed coupons", () -> textOf(page(pager, 2)).contains("春日限定券"));
        String lapsed = textOf(page(pager, 2));
        assertTrue(lapsed, lapsed.contains("已失效") && !lapsed.contains("新人券"));
    }

    /** From the order settings, add an address, edit it and delete it; the list follows the server. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void manageShippingAddresses() {
        loginAs(1001);
        SettingOrderActivity settings = start(SettingOrderActivity.class);
        click(settings.findViewById(R.id.tv_address_manager));
        ShippingAddressListActivity list = follow(settings, ShippingAddressListActivity.class);
        waitFor("addresses", () -> screenText(list).contains("上海市 上海市 徐汇区漕溪北路 100 号"));

        click(list.findViewById(R.id.ll_add_address));
        AddUpdateShippingAddressActivity add = follow(list, AddUpdateShippingAddressActivity.class);
        fillAddress(add, "王小桃", "13900000009", "望京街 9 号");
        // A successful save finishes the add screen, so its finishing marks the end of the
        // request.
        waitFor("saved", add::isFinishing);
        assertEquals("添加成功", latestToast());
        // fillAddress accepts the area dialog's default, which shows as 北京市 北京市 in the list.
        waitFor("new address listed", () -> screenText(list).contains("北京市 北京市 望京街 9 号"));

        click(rowOf(list, "王小桃").findViewById(R.id.tv_edit));
        AddUpdateShippingAddressActivity edit = follow(list, AddUpdateShippingAddressActivity.class);
        assertEquals("编辑收货地址", textOf(edit.findViewById(R.id.title_info)).trim());
        waitFor("the edit form", () -> edit.findViewById(R.id.ll_save).isShown()); // behind the loading page until the areas come
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("望京街 10 号");
        click(edit.findViewById(R.id.ll_save));
        waitFor("edited", () -> screenText(list).contains("北京市 北京市 望京街 10 号"));

        click(rowOf(list, "王小桃").findViewById(R.id.tv_delete));
        waitFor("deleted", () -> !screenText(list).contains("王小桃"));
        // After the new address is deleted, 1001 is back to two addresses on the server.
        assertEquals(2L, (long) db(s -> s.table("addresses").count(r -> Json.l(r, "user_id") == 1001)));
    }

    /** 61 rules: a bad phone is refused with the server's reason; an address picked for an order returns to it. */
    @Test
    public void addressBadPhoneRefusedAndPickReturnsToOrder() {
        loginAs(1001);
        AddUpdateShippingAddressActivity add = start(AddUpdateShippingAddressActivity.class);
        // The phone has 10 digits; the server refuses it and the add screen stays open.
        fillAddress(add, "王小桃", "1390000000", "望京街 9 号");
        waitFor("refused", () -> "手机号格式不正确".equals(latestToast()));
        assertFalse(add.isFinishing());

        // Opens the order for inventory 3, SKU 31, quantity 1; the default address is filled in
        // from the server.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent()
                .putExtra("bundle_inventory_id", 3).putExtra("bundle_sku_id", 31).putExtra("bundle_buynum_id", 1));
        waitFor("order with the default address", () -> screenText(confirm).contains("徐汇区漕溪北路"));
        click(confirm.findViewById(R.id.rl_selected_adress));
        ShippingAddressListActivity pick = follow(confirm, ShippingAddressListActivity.class);
        waitFor("addresses", () -> rowOf(pick, "武侯区") != null);
        click(rowOf(pick, "武侯区").findViewById(R.id.rl_content));
        // Tapping a row in pick mode finishes the list right away and hands the choice back to the
        // order.
        assertTrue(pick.isFinishing());
        waitFor("picked address on the order", () -> screenText(confirm).contains("武侯区人民南路 4 段 1 号"));
    }

    /** On a goods page the reviews show once sorted; a thread's next page of replies repeats none; a review with a picture is written and tops the list. */
    @Test
    public void readAndWriteReviews() throws Exception {
        loginAs(1001);
        SkirtDetailsActivityNew d = openGoods();
        click(d.findViewById(R.id.tv_comment_sort));
        // tv_dialog_time in the sort dialog chooses time order; the reviews are then waited for.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_time));
        View reviews = d.findViewById(R.id.ll_comment);
        waitFor("reviews", () -> textOf(reviews).contains("腰围可调"));
        assertTrue(textOf(reviews), textOf(reviews).contains("大家都在说（2）") && textOf(reviews).contains("蕾丝很精致") && textOf(reviews).contains("谢谢喜欢～"));
        RecyclerView rv = d.findViewById(R.id.rv_comment);
        click(rowWith(rv, "蕾丝很精致").findViewById(R.id.ll_item_reply));
        SkirtCommentDetailActivity thread = follow(d, SkirtCommentDetailActivity.class);
        waitFor("the thread", () -> screenText(thread).contains("谢谢喜欢～"));
        RecyclerView replies = thread.findViewById(R.id.rv_replay);
        // The reply count is taken before pulling up; after the load ends (state back to None) it
        // must be unchanged, so the next page added no repeats.
        int shown = replies.getAdapter().getItemCount();
        SmartRefreshLayout more = thread.findViewById(R.id.refreshLayout);
        pullUp(more);
        waitFor("the next page of replies", () -> more.getState() == RefreshState.None);
        assertEquals(shown, replies.getAdapter().getItemCount());

        click(d.findViewById(R.id.tv_replay));
        // peekNextStartedActivity leaves the intent in place for follow, and keeps it so the
        // result can be delivered back to this request.
        Intent ask = shadowOf(d).peekNextStartedActivity();
        SendCommentActivityNew send = follow(d, SendCommentActivityNew.class);
        ((EditText) send.findViewById(R.id.et_compile)).setText("裙摆很蓬，推荐");
        PictureSelector.pendingResult.add(picture("r.png"));
        click(send.findViewById(R.id.iv_add_pic));
        click(send.findViewById(R.id.tv_send));
        waitFor("review sent", send::isFinishing);
        assertTrue(db(s -> s.table("goods_comments").first(c -> Json.s(c, "content").equals("裙摆很蓬，推荐")
                && Json.l(c, "goods_id") == 1 && Json.s(c, "images").contains("uploads")) != null));
        // Robolectric does not deliver activity results by itself, so send's result code and
        // intent are handed to d against the original request.
        shadowOf(d).receiveResult(ask, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        idle();
        // After the result, the new review must be the list's first row.
        assertTrue(textOf(rv.getChildAt(0)), textOf(rv.getChildAt(0)).contains("裙摆很蓬，推荐"));
    }

    /** The new-user campaign (as IntentSkipUtil opens it) counts down and lists its groups; a goods opens. */
    @Test
    public void newUserCampaign() {
        NewUserActivitisActivity a = start(NewUserActivitisActivity.class, new Intent().putExtra("bundle_activity_id", 1));
        RecyclerView groups = a.findViewById(R.id.recyclerView);
        waitFor("groups", () -> screenText(a).contains("新人专享价"));
        // The countdown shows 7 days and 0 hours.
        assertEquals("7", textOf(a.findViewById(R.id.tv_day)).trim());
        assertEquals("0", textOf(a.findViewById(R.id.tv_hour)).trim());
        // Each group row holds its own nested recyclerView of goods.
        RecyclerView first = groups.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue(textOf(first), textOf(first).contains("格纹百褶裙"));
        click(first.getChildAt(0));
        assertEquals(4, next(a, SkirtDetailsActivityNew.class).getIntExtra("ID", 0));
    }

    /** A recommended list (as the shop tab's "more" opens it) shows its goods at their prices; a goods opens. */
    @Test
    public void recommendedGoodsList() {
        RecommendProductListActivity a = start(RecommendProductListActivity.class, new Intent().putExtra("bundle_id", 2));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor("goods", () -> rv.getChildCount() == 2);
        String text = screenText(a);
        assertTrue(text, text.contains("青柠水手服 套装") && text.contains("¥129.00\n格纹百褶裙"));
        click(rv.getChildAt(0));
        assertEquals(3, next(a, SkirtDetailsActivityNew.class).getIntExtra("ID", 0));
    }

    /** A web page gets the login through "ToWeb" once loaded; its "ToApp" messages set the title and open goods. */
    @Test
    public void webPageBridge() {
        loginAs(1001);
        WebH5Activity web = start(WebH5Activity.class, new Intent().putExtra(WebH5Activity.URL, URLConstans.STOREURL + "/activity/selected"));
        WVJBWebView view = findView(web.getWindow().getDecorView(), WVJBWebView.class);
        // No page really loads, so the client's onPageFinished is called by hand; it must evaluate
        // a "ToWeb" call carrying the logged-in token.
        shadowOf(view).getWebViewClient().onPageFinished(view, URLConstans.STOREURL + "/activity/selected");
        String toWeb = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(toWeb, toWeb.contains("ToWeb") && toWeb.contains(App.mUserBean.getToken()));
        // A notification message routed to "title" sets the screen title from msg.
        pageSays(view, "{\"type\":\"notification\",\"param\":{\"route\":\"title\",\"msg\":\"甄选活动\"}}");
        assertEquals("甄选活动", textOf(web.findViewById(R.id.title_info)).trim());
        // A skip message routed to "inventory" opens the goods page; the id comes in as a string
        // and arrives as the int extra 2.
        pageSays(view, "{\"type\":\"skip\",\"param\":{\"route\":\"inventory\",\"inventory_id\":\"2\"}}");
        assertEquals(2, next(web, SkirtDetailsActivityNew.class).getIntExtra("ID", 0));
    }

    /** A man without the posting role is sent to the questionnaire; once it is passed, commenting opens. */
    @Test
    public void questionnaireUnlocksComments() {
        // The role is set before login, so the logged-in user carries role 0.
        setRole(1005, 0);
        loginAs(1005);
        SkirtDetailsActivityNew d = openGoods();
        click(d.findViewById(R.id.tv_replay));
        WebH5Activity quiz = follow(d, WebH5Activity.class);
        assertEquals(URLConstans.ANSWER_MAN, quiz.getIntent().getStringExtra(WebH5Activity.URL));
        setRole(1005, 1); // the questionnaire page's server passes the answers
        pageSays(findView(quiz.getWindow().getDecorView(), WVJBWebView.class), "{\"type\":\"skip\",\"param\":{\"route\":\"backreload\"}}");
        waitFor("role checked", quiz::isFinishing);
        // Both the user in memory and the stored sp_user JSON must carry the new role, or the next
        // click would reopen the questionnaire.
        assertEquals(1, App.mUserBean.getSend_post_role());
        assertTrue(SPUtils.getInstance().getString("sp_user").contains("\"send_post_role\":1"));
        click(d.findViewById(R.id.tv_replay));
        // The second click opens the comment screen instead of the questionnaire.
        next(d, SendCommentActivityNew.class);
    }

    /** 66 rule: when the questionnaire is under review, coming back from it shows the server's word. */
    @Test
    public void questionnaireUnderReview() {
        setRole(1005, 0);
        loginAs(1005);
        WebH5Activity quiz = start(WebH5Activity.class, new Intent().putExtra(WebH5Activity.URL, URLConstans.ANSWER_MAN)
                .putExtra(WebH5Activity.BUNDLE_USER_ANSWER, WebH5Activity.BUNDLE_ANSWER_POST));
        // Role 3 is set after the questionnaire opens, so the check run by backreload sees it and
        // shows the under-review toast.
        setRole(1005, 3);
        pageSays(findView(quiz.getWindow().getDecorView(), WVJBWebView.class), "{\"type\":\"skip\",\"param\":{\"route\":\"backreload\"}}");
        waitFor("role checked", quiz::isFinishing);
        assertEquals("问卷正在审核中，请耐心等待", latestToast());
    }

    // ---------------------------------------------------------------- helpers

    private SkirtDetailsActivityNew openGoods() {
        // Opens goods 1 and waits until its name shows, so later clicks act on a loaded page.
        SkirtDetailsActivityNew d = start(SkirtDetailsActivityNew.class, new Intent().putExtra("ID", 1));
        waitFor("goods shown", () -> textOf(d.findViewById(R.id.tv_product_name)).length() > 0);
        return d;
    }

    /**
     * Consumes the next started intent and fails unless it targets the given activity class.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The page sends a "ToApp" message through the bridge's JavaScript interface. */
    private static void pageSays(WVJBWebView view, String data) {
        // Wraps the data in a message with handlerName "ToApp", as a page would send it; idle runs
        // the work the handler queued.
        view.send("{\"handlerName\":\"ToApp\",\"data\":" + data + "}");
        idle();
    }

    /**
     * The form shows once the areas have loaded. The area dialog is confirmed with its default
     * choice, and save sends the form, which either finishes the screen or shows a refusal toast.
     */
    private static void fillAddress(AddUpdateShippingAddressActivity a, String name, String phone, String detail) {
        waitFor("areas", () -> a.findViewById(R.id.et_name).isShown());
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_address_detail)).setText(detail);
        click(a.findViewById(R.id.rl_select_area));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        click(a.findViewById(R.id.ll_save));
    }

    /** The address row showing this text (null if none). */
    private static View rowOf(Activity a, String text) {
        // Searches the activity's recyclerView for the first row containing the text.
        return rowWith(a.findViewById(R.id.recyclerView), text);
    }

    /**
     * Only attached child views are searched, so rows scrolled out of layout are not found.
     */
    private static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) if (textOf(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        return null;
    }

    /**
     * Collects the category grids and sorts them by their cate_id argument in ascending order,
     * which gives each grid a fixed index.
     */
    private static List<StoreGoodsNewFragment> grids(StoreNativeNewFragment home) {
        return home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof StoreGoodsNewFragment)
                .map(f -> (StoreGoodsNewFragment) f).sorted((x, y) -> x.getArguments().getInt("cate_id") - y.getArguments().getInt("cate_id"))
                .collect(java.util.stream.Collectors.toList());
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Gets the page fragment from the adapter and returns an empty placeholder view until that
     * fragment has a view, so textOf never gets null.
     */
    private static View page(ViewPager pager, int i) {
        Fragment f = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i);
        return f.getView() == null ? new View(pager.getContext()) : f.getView();
    }

    private LocalMedia picture(String name) throws java.io.IOException {
        File f = tmp.newFile(name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return new LocalMedia(f.getPath(), "image/png");
    }

    /**
     * Sets send_post_role on the server's user record; it returns null only because db expects a
     * function with a result.
     */
    private static void setRole(long user, int role) {
        db(s -> {
            s.user(user).addProperty("send_post_role", role);
            return null;
        });
    }

    /**
     * Depth-first search that checks the view itself first and returns the first view of the type,
     * or null.
     */
    private static <T extends View> T findView(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = findView(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
