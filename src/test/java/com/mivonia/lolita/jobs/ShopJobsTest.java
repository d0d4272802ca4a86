/*
 * Drives the shop screens end to end under Robolectric against JobTest's test server: brand
 * listing, goods detail, the external trade hand-off, SKU choice, order confirmation with coupons,
 * payment, pre-sale balance and the order list. Tests move between screens by peeking at and then
 * taking each activity's next started Intent, and follow opens the target. Server rows are seeded
 * and checked inside blocks synchronized on the store. Orders for the payment tests are created
 * straight over HTTP by placeOrder instead of through the UI. Payment never completes: the pay
 * page is answered with RESULT_CANCELED and the order status is checked to stay unpaid.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.SkirtCreateOrderBean;
import com.mivonia.lolita.ui.activity.ConfirmOrderActivity;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.MyOrderListActivity;
import com.mivonia.lolita.ui.activity.OrderDetailActivity;
import com.mivonia.lolita.ui.activity.PayActivity;
import com.mivonia.lolita.ui.activity.PayFinalBalanceActivity;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.ui.activity.StoreSearchResultActivity;
import com.mivonia.lolita.ui.store.WebH5Activity;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.Json;
import standin.server.OrderApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The shop: browse, goods detail, Taobao, order, pay, balance, my orders. */
public class ShopJobsTest extends JobTest {

    /** A brand from the web mall's "search" route lists its goods; a goods opens in the web mall. */
    @Test
    public void browseBrandGoodsOpensWebMall() {
        // The listing screen is keyed by a brand id and a title passed as plain extras.
        Intent in = new Intent().putExtra("title", "蔷薇庭院").putExtra("bid", 1);
        StoreSearchResultActivity a = start(StoreSearchResultActivity.class, in);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so it is polled until the first row is laid out.
        waitFor("goods listed", () -> list.getChildCount() > 0);
        assertTrue(screenText(a), screenText(a).contains("蔷薇物语 JSK 现货"));
        click(list.getChildAt(0));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is checked; the goods id that follows comes from the listed row.
        assertTrue(web.getStringExtra(WebH5Activity.URL).startsWith(URLConstans.HOMEGOODSDETAIL + "goods_id="));
    }

    /** The goods page opened as BaseActivtiy.startProductDetailActivity does shows the goods, price and coupon, and counts the view. */
    @Test
    public void goodsDetailShowsPriceAndCoupon() {
        SkirtDetailsActivityNew a = openGoods(1);
        String text = screenText(a);
        assertTrue(text, text.contains("蔷薇物语 JSK 现货") && text.contains("￥458.00元") && text.contains("20.00元新人券优惠券"));
        waitFor("view counted", () -> {
            synchronized (server.store()) {
                // The view count is bumped by a request made after the page shows, so it is polled
                // rather than read once.
                return server.store().table("goods").get(1).get("pv").getAsInt() == 861;
            }
        });
    }

    /** "buy on Taobao" logs the link and hands it to the trade SDK. */
    @Test
    public void buyThroughTaobaoHandsLinkToTradeSdk() {
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registering the package makes the app see the trade app as installed, so the buy button
        // takes the SDK path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        SkirtDetailsActivityNew a = openGoods(1);
        click(a.findViewById(R.id.tv_but_out));
        waitFor("link logged", () -> {
            synchronized (server.store()) {
                // The predicate accepts every row, so this counts the whole log table and expects
                // exactly one entry.
                return server.store().table("tb_link_logs").count(r -> true) == 1;
            }
        });
        assertEquals("淘宝交易不可用", latestToast());
        // The SDK's last requested URL is the link that was logged.
        assertEquals("https://shop.example/rose-garden/item/1", AlibcTrade.testLastUrl());
    }

    /** Size and colour chosen, coupon picked on the confirm screen, order placed at the price shown, payment opens. */
    @Test
    public void chooseSkuConfirmWithCouponAndPlaceOrder() {
        loginAs(1001);
        SkirtDetailsActivityNew detail = openGoods(1);
        click(detail.findViewById(R.id.tv_operate));
        // Idling the main looper lets the SKU sheet dialog appear before it is searched.
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(sheet, "粉色");
        click(sheet, "M");
        click(sheet.findViewById(R.id.tv_buy));
        // peek leaves the Intent in place so follow can take it and open the confirm screen.
        waitFor("confirm screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = follow(detail, ConfirmOrderActivity.class);
        waitFor("order info", () -> screenText(confirm).contains("粉色/M"));
        assertTrue(screenText(confirm), screenText(confirm).contains("¥458.00") && screenText(confirm).contains("徐汇区漕溪北路 100 号"));
        click(confirm.findViewById(R.id.rl_coupon_select));
        pickCoupon("新人券");
        waitFor("coupon applied", () -> textOf(confirm.findViewById(R.id.tv_coupon_select_price)).contains("20.00"));
        // Worked price: ¥458.00 goods minus the ¥20.00 coupon gives ¥438.00, the same total the
        // server is expected to store.
        assertEquals("¥438.00", textOf(confirm.findViewById(R.id.tv_price_bottom)).trim());
        click(confirm.findViewById(R.id.tv_commit_order));
        waitFor("payment screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // pay_type 12 is the value the confirm screen hands the payment screen for a goods order.
        assertEquals(12, pay.getIntExtra("pay_type", 0));
        synchronized (server.store()) {
            JsonObject order = server.store().table("orders").first(o -> o.get("user_id").getAsLong() == 1001 && o.get("goods_id").getAsLong() == 1);
            // sku_id is printed with JsonElement.toString, so 12 appears bare only if stored as a
            // number; a string would print with quotes and fail.
            assertEquals("438.00 12 WAIT_FOR_PAY", order.get("total_price").getAsString() + " " + order.get("sku_id") + " " + order.get("status").getAsString());
        }
    }

    /** 56 rules: no order without an address; a claimed coupon whose minimum the goods don't reach is refused with the server's reason. */
    @Test
    public void confirmOrderRefusesMissingAddressAndUnmetCoupon() {
        loginAs(1002);
        synchronized (server.store()) {
            // Gives user 1002 an unused claim of coupon 3, so the picker offers it even though the
            // goods don't meet its minimum.
            server.store().table("user_coupons").insert(Json.obj("user_id", 1002, "coupon_id", 3, "status", "unused", "order_id", 0));
        }
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent()
                .putExtra("bundle_inventory_id", 4).putExtra("bundle_sku_id", 41).putExtra("bundle_buynum_id", 1));
        waitFor("order info", () -> textOf(confirm.findViewById(R.id.tv_price_bottom)).contains("135.00"));
        // User 1002 has no default address, so the empty-address row shows.
        assertTrue(confirm.findViewById(R.id.rl_empty_address).isShown());
        click(confirm.findViewById(R.id.tv_commit_order));
        idle();
        assertEquals("请选择收货地址", latestToast());
        click(confirm.findViewById(R.id.rl_coupon_select));
        pickCoupon("JK 专区券");
        waitFor("coupon refused", () -> "未满足优惠券使用条件".equals(latestToast()));
        synchronized (server.store()) {
            // Neither refusal may create an order, so the user's order count stays 0.
            assertEquals(0, server.store().table("orders").count(o -> o.get("user_id").getAsLong() == 1002));
        }
    }

    /** Paying by Alipay opens the pay page; back from it the status checks find the order unpaid and it stays so. */
    @Test
    public void payOrderStaysUnpaid() {
        loginAs(1001);
        // Goods 3, SKU 31, coupon 1; the bean's price is then set by hand to what the pay screen
        // should show.
        long id = placeOrder(3, 31, 1);
        SkirtCreateOrderBean bean = new SkirtCreateOrderBean();
        bean.setOrder_id(id);
        bean.setPrice("177.00");
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("PAY_ORDER_BEAN", bean).putExtra("pay_type", 12).putExtra("from_type", 51));
        assertTrue(screenText(pay), screenText(pay).contains("¥177.00"));
        click(pay.findViewById(R.id.tv_pay_now));
        waitFor("pay page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        // The pay URL must carry both the order id and the amount shown, 177.00.
        assertTrue(web.getStringExtra(WebH5Activity.URL), web.getStringExtra(WebH5Activity.URL).contains("/pay/alipay?order_id=" + id + "&amount=177.00"));
        // Answering the pay page with RESULT_CANCELED stands for the user backing out of it.
        shadowOf(pay).receiveResult(web, Activity.RESULT_CANCELED, null);
        waitForToast("支付取消");
        assertEquals("WAIT_FOR_PAY", orderField(id, "status"));
    }

    /** The balance of a pre-sale order is priced with a coupon, confirmed, and stays unpaid. */
    @Test
    public void payBalanceWithCouponStaysUnpaid() {
        loginAs(1001);
        // No coupon at order time, so the balance coupon below is the only discount.
        long id = placeOrder(2, 21, 0);
        OrderApi.markPaid(server.store(), id);
        synchronized (server.store()) {
            // Moving the balance start into the past lets the balance screen accept payment now.
            server.store().table("orders").get(id).addProperty("finalpay_start", "2024-01-01 00:00:00");
        }
        PayFinalBalanceActivity a = start(PayFinalBalanceActivity.class, new Intent().putExtra("bundle_order_id", String.valueOf(id)).putExtra("from_type", 51));
        View couponRow = a.findViewById(R.id.rl_coupon_select);
        waitFor("balance and coupons", () -> textOf(a.findViewById(R.id.tv_price_bottom)).contains("390.00") && couponRow.isShown());
        click(couponRow);
        pickCoupon("新人券");
        // Worked balance: 390.00 minus the 20.00 coupon gives 370.00.
        waitFor("coupon applied", () -> textOf(a.findViewById(R.id.tv_price_bottom)).contains("370.00"));
        click(a.findViewById(R.id.tv_pay_final_now));
        waitFor("pay page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertTrue(web.getStringExtra(WebH5Activity.URL), web.getStringExtra(WebH5Activity.URL).endsWith("amount=370.00"));
        shadowOf(a).receiveResult(web, Activity.RESULT_CANCELED, null);
        waitForToast("支付取消");
        // The balance stays unpaid, yet the discounted amount 370.00 is stored as final_actual.
        assertEquals("DONE_WAITFINAL 370.00", orderField(id, "status") + " " + orderField(id, "final_actual"));
    }

    /** The shipped tab lists the order; its detail shows the tracking number; receipt confirmed; the photo post opens. */
    @Test
    public void trackConfirmReceiptAndPostPhoto() {
        loginAs(1001);
        // List type 4 opens the shipped tab.
        MyOrderListActivity list = start(MyOrderListActivity.class, new Intent().putExtra("bundle_list_type", 4));
        waitFor("shipped order listed", () -> screenText(list).contains("订单号：100001"));
        assertTrue(screenText(list), screenText(list).contains("现货全款 ￥189.00"));
        click(list.getWindow().getDecorView(), "订单号：100001");
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        waitFor("detail", () -> screenText(detail).contains("SF1234567890"));
        // The same button is clicked twice: first it confirms receipt and changes its label, then
        // it opens the photo post.
        click(detail.findViewById(R.id.tv_button));
        waitFor("received", () -> "晒单".equals(textOf(detail.findViewById(R.id.tv_button)).trim()));
        // Order 100001 is a seeded row; confirming receipt moves it to DONE on the server.
        assertEquals("DONE", orderField(100001, "status"));
        click(detail.findViewById(R.id.tv_button));
        Intent post = shadowOf(detail).getNextStartedActivity();
        assertEquals(IssuedActivity.class.getName(), post.getComponent().getClassName());
        // The post screen gets the ordered goods, id 3, as a serializable extra.
        assertEquals(3, ((IssuedSkirtBean) post.getSerializableExtra("SKIRT")).getId());
    }

    /** Orders goods the way ConfirmOrderActivity does (default address, optional coupon); returns the order id. */
    private static long placeOrder(int goods, int sku, int coupon) {
        // The token is fixed, so orders are always placed as user 1001, whatever loginAs was
        // called with.
        FormBody.Builder form = new FormBody.Builder().add("token", "seed-token-1001").add("inventory_id", "" + goods).add("sku_id", "" + sku).add("num", "1");
        // A coupon of 0 means the field is left out of the form, not sent as 0.
        if (coupon != 0) form.add("coupon_id", "" + coupon);
        // A synchronous call on the test thread; try-with-resources closes the response body.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(URLConstans.SKIRT_CREATE_ORDER).post(form.build()).build()).execute()) {
            // The order id is read from result.order_id in the JSON reply.
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("result").get("order_id").getAsLong();
        } catch (IOException e) {
            // Wrapping as AssertionError fails the test without a checked exception in callers'
            // signatures.
            throw new AssertionError(e);
        }
    }

    private static String orderField(long id, String key) {
        synchronized (server.store()) {
            // getAsString turns numeric fields into text too, so callers can compare prices like
            // "370.00" as strings.
            return server.store().table("orders").get(id).get(key).getAsString();
        }
    }

    /** Lets the screen's once-a-second payment status checks run (clock moved on) until the toast shows. */
    private static void waitForToast(String text) {
        waitFor("toast " + text, () -> {
            // Each poll advances the paused main-looper clock by 250 ms, so a once-a-second status
            // check gets a chance to run about every fourth poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return text.equals(latestToast());
        });
    }

    /** Picks a coupon in the coupon sheet and confirms it. */
    private static void pickCoupon(String title) {
        // Waits for a dialog that actually lists the coupon, not just any dialog that may still be
        // the previous one.
        waitFor("coupon sheet", () -> ShadowDialog.getLatestDialog() != null && textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(sheet, title);
        // The close button confirms the choice; picking alone does not apply it.
        click(sheet.findViewById(R.id.tv_close));
    }



    private SkirtDetailsActivityNew openGoods(int id) {
        SkirtDetailsActivityNew a = start(SkirtDetailsActivityNew.class, new Intent().putExtra("ID", id));
        // A non-empty name shows the goods data has loaded, so callers can read the screen right
        // away.
        waitFor("goods shown", () -> textOf(a.findViewById(R.id.tv_product_name)).length() > 0);
        return a;
    }
}
