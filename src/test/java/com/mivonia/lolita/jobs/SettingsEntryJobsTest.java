/*
 * Drives the settings hub, feedback form, deep-link entry screen, push-notification routing and
 * category browser under Robolectric against the test server provided by JobTest. Each test starts
 * a screen, clicks through it, and checks which activity the app asked for. It reads those
 * requests through next, which pops the application's queue of started activities one at a time,
 * so several starts must be checked in the order they were made. Server rows are read inside a
 * block synchronized on the store. The routing test registers the test instance itself on the
 * default EventBus to record posted String[] events.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.microquation.linkedme.android.LinkedME;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.push.huawei.HuaWeiMessageReceiver;
import com.mivonia.lolita.push.oppo.OppoAppPushMessageService;
import com.mivonia.lolita.push.oppo.OppoPushMessageService;
import com.mivonia.lolita.push.vivo.VivoMessageReceiver;
import com.mivonia.lolita.receiver.PushService;
import com.mivonia.lolita.ui.activity.CommentActivity;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.ui.activity.IdeaActivity;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.MyCouponListActivity;
import com.mivonia.lolita.ui.activity.MyOrderListActivity;
import com.mivonia.lolita.ui.activity.OrderDetailActivity;
import com.mivonia.lolita.ui.activity.PersonHomeActivity;
import com.mivonia.lolita.ui.activity.SettingOrderActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtTypeActivity;
import com.mivonia.lolita.ui.activity.SplashActivity;
import com.mivonia.lolita.ui.activity.UsedDetailsActivity;
import com.mivonia.lolita.ui.deeplike.MiddleActivity;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.server.Json;

/** Settings hub, feedback, deep links, push notifications, all categories. */
public class SettingsEntryJobsTest extends JobTest {


    /** The next activity the app asked for: its class and extras. */
    private static Intent next(Class<?> expected) {
        // Reads from the application-wide queue rather than one activity's, so starts made from
        // receivers or the application context are seen too; each call consumes the entry it
        // returns.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), i);
        // The class is compared by name because the Intent carries only a ComponentName, not a
        // Class.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }


    // ---------------------------------------------------------------- settings hub

    @Test
    public void settingsHubLeadsToItsScreensAndTogglesTheWatermark() {
        loginAs(1001);
        SettingOrderActivity s = start(SettingOrderActivity.class);
        String text = screenText(s);
        // The whole screen text is the failure message, so a miss shows what was actually
        // rendered.
        assertTrue(text, text.contains("小栗子") && text.contains("水印"));
        // The watermark starts on, which the later step needs so that choosing the first sheet
        // item has something to turn off.
        assertEquals("开", ((TextView) s.findViewById(R.id.tv_state)).getText().toString());

        click(s, R.id.rl_sy);
        // The watermark row opens a dialog whose choices are in a ListView found anywhere under
        // the dialog's decor view.
        ListView sheet = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(sheet).performItemClick(0);
        assertEquals("关", ((TextView) s.findViewById(R.id.tv_state)).getText().toString());
        // The default of true means a missing preference would fail here; only a stored false
        // passes.
        assertFalse(SPUtils.getInstance().getBoolean(Constant.SP_SY_STATE, true));

        click(s, R.id.tv_order_pay);
        // A default of 0 makes a missing extra fail, since the expected list type is 1.
        assertEquals(1, next(MyOrderListActivity.class).getIntExtra(MyOrderListActivity.BUNDLE_LIST_TYPE, 0));
        click(s, R.id.tv_my_coupon);
        next(MyCouponListActivity.class);
        click(s, R.id.tv_gywm);
        assertEquals(URLConstans.ABOUTUS, next(WebH5Activity.class).getStringExtra(WebH5Activity.URL));
        click(s, R.id.tv_yjfk);
        next(IdeaActivity.class);
    }

    /**
     * Depth-first search returning the first view that is an instance of type. A matching root is
     * returned at once without scanning its children, a non-ViewGroup that doesn't match gives
     * null, and otherwise children are tried in index order.
     */
    private static View find(View root, Class<?> type) {
        // The loop condition also stops the scan when root itself matches, which is why the final
        // line can return root in that case.
        for (int i = 0; root instanceof ViewGroup && !type.isInstance(root) && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return type.isInstance(root) ? root : null;
    }

    // ---------------------------------------------------------------- feedback

    @Test
    public void feedbackWithPictureReachesTheServer() throws Exception {
        // The user id logged in here is the one the stored feedback row must carry.
        loginAs(1002);
        IdeaActivity idea = start(IdeaActivity.class);
        ((EditText) idea.findViewById(R.id.et_issue)).setText("搜索结果有时会重复");
        ((EditText) idea.findViewById(R.id.et_phone)).setText("13800000002");
        click(idea, R.id.title_save);
        // Saving with text and phone but no image is refused with a toast and nothing is sent.
        assertEquals("请上传图片", latestToast());

        File png = new File(idea.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 bitmap is enough to produce a real PNG file for the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Queued media is handed back by the next picker launch, so clicking the image slot fills
        // it without any picker UI.
        PictureSelector.pendingResult.add(new LocalMedia(png.getPath(), "image/png"));
        click(idea, R.id.iv_img);
        click(idea, R.id.title_save);
        // The screen finishing is the signal that the upload and submit finished, so the row can
        // be read afterwards.
        waitFor("feedback sent", idea::isFinishing);
        assertEquals("感谢您的反馈", latestToast());
        synchronized (server.store()) {
            // Taking row 0 relies on this being the only feedback row in the table.
            JsonObject row = server.store().table("feedback").all().get(0);
            assertEquals(1002, Json.l(row, "user_id"));
            assertEquals("搜索结果有时会重复", Json.s(row, "content"));
            assertEquals("13800000002", Json.s(row, "contact"));
            // Only the prefix is checked because the server chooses the stored file name.
            assertTrue(Json.s(row, "image").startsWith("/uploads/"));
        }
    }

    // ---------------------------------------------------------------- deep links

    /** The Intent LinkedME hands MiddleActivity for a link with one control param. */
    private static Intent link(String key, String value) {
        // Exactly one parameter is sent, so the entry screen has a single key to route on.
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        // A one-element array lets the lambda hand the built Intent back out, since a lambda can't
        // assign a local variable.
        Intent[] out = new Intent[1];
        waitFor("LinkedME set up", () -> {
            try {
                out[0] = LinkedME.getInstance().buildLinkIntent("https://lkme.cc/abc", params);
                return true;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        return out[0];
    }

    @Test
    public void deepLinkOpensTheUsersPage() {
        loginAs(1001);
        MiddleActivity m = start(MiddleActivity.class, link("user_id", "1002"));
        // The entry screen finishes itself right after routing; it has no UI of its own.
        assertTrue(m.isFinishing());
        PersonHomeActivity home = follow(m, PersonHomeActivity.class);
        // The profile is filled in asynchronously, so the name is polled for rather than asserted
        // once.
        waitFor("user shown", () -> screenText(home).contains("团子"));
    }

    @Test
    public void deepLinkRoutesEachParamAndSendsLoggedOutUsersToLogin() {
        // Run before any login, so even a post link goes to the login screen and no post page is
        // started.
        start(MiddleActivity.class, link("post_id", "3"));
        next(LoginActivity.class);
        loginAs(1001);
        start(MiddleActivity.class, link("skirt_id", "2"));
        // Each link key picks a different target, and the id travels as an int extra whatever
        // string it came in as.
        assertEquals(2, next(SingleProductDetailActivity.class).getIntExtra(SingleProductDetailActivity.BUNDLE_LIBRARY_ID, 0));
        start(MiddleActivity.class, link("used_id", "501"));
        assertEquals(501, next(UsedDetailsActivity.class).getIntExtra(UsedDetailsActivity.ID, 0));
        start(MiddleActivity.class, link("post_id", "3"));
        assertEquals(3, next(DetailsActivityNew.class).getIntExtra(DetailsActivityNew.POSTID, 0));
        start(MiddleActivity.class, link("weblink", "https://m.shop.example/a"));
        assertEquals("https://m.shop.example/a", next(WebH5Activity.class).getStringExtra(WebH5Activity.URL));
    }

    // ---------------------------------------------------------------- push

    @Test
    public void vivoNotificationTapOpensThePost() {
        loginAs(1001);
        start(MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the main screen opened itself
        // The payload goes through the vendor receiver's click path, as if the user tapped a
        // delivered notification.
        OpenClientPushMessageReceiver.clickNotification(new VivoMessageReceiver(), app, 7L,
                "{\"type\":\"post_desc\",\"post_id\":\"3\"}");
        Intent i = next(DetailsActivityNew.class);
        assertEquals(3, i.getIntExtra(DetailsActivityNew.POSTID, 0));
        // NEW_TASK is required because the start is made from a non-activity context.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void pushWithoutMainScreenRestartsSplashAndOtherVendorsOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        OpenClientPushMessageReceiver.clickNotification(new VivoMessageReceiver(), app, 8L,
                "{\"type\":\"post_desc\",\"post_id\":\"3\"}");
        // With no main screen running, the tap restarts the splash screen instead of opening the
        // post.
        Intent i = next(SplashActivity.class);
        // The payload is dropped: the splash Intent carries no extras at all.
        assertNull(i.getExtras());
        // Equality, not a mask test, so no flags other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());

        String msg = "{\"type\":\"post_desc\",\"post_id\":\"3\"}"; // OPPO, Huawei, JPush: no handling in the app
        DataMessageCallbackService.deliver(Robolectric.setupService(OppoAppPushMessageService.class), app, msg);
        DataMessageCallbackService.deliver(Robolectric.setupService(OppoPushMessageService.class), app, msg);
        Robolectric.setupService(HuaWeiMessageReceiver.class);
        Robolectric.setupService(PushService.class);
        // Null here means none of the other vendors' services started anything, either when set up
        // or when handed a message.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Collects each EventBus String[] post as "first:second", in the order they arrive.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * EventBus delivers by parameter type, so only String[] posts reach this method, and only
     * while the test is registered.
     */
    @Subscribe
    public void on(String[] event) {
        events.add(event[0] + ":" + event[1]);
    }

    private static PushBean push(String json) {
        // The payloads below use single quotes and unquoted keys; they rely on fastjson's lenient
        // parsing, not strict JSON.
        return com.alibaba.fastjson.JSON.parseObject(json, PushBean.class);
    }

    private static void skip(Application app, PushBean bean) {
        // NEW_TASK is added because the routing starts activities from the application context.
        IntentSkipUtil.startSkipIntent(app, bean, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void pushPayloadIsRoutedByType() {
        Application app = RuntimeEnvironment.getApplication();
        skip(app, push("{type:'comment_desc',comment_id:'12'}"));
        assertEquals(12, next(CommentActivity.class).getIntExtra(CommentActivity.COMMENTID, 0));
        skip(app, push("{type:'my_center',to_user:'团子'}"));
        assertEquals("团子", next(PersonHomeActivity.class).getStringExtra(PersonHomeActivity.TONIKENAME));
        skip(app, push("{type:'used',post_id:'501'}"));
        assertEquals(501, next(UsedDetailsActivity.class).getIntExtra(UsedDetailsActivity.ID, 0));
        skip(app, push("{type:'order_detail',order_id:'9'}"));
        // The order id stays a string extra, unlike the int ids of the other routes.
        assertEquals("9", next(OrderDetailActivity.class).getStringExtra(OrderDetailActivity.BUNDLE_ORDER_ID));
        skip(app, push("{type:'category'}"));
        next(SkirtTypeActivity.class);

        // Registered only around the two types that post events, and unregistered in finally so a
        // failed assertion doesn't leave this instance on the shared default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            skip(app, push("{type:'notify',notify_type:'4'}"));
            next(MainActivity.class);
            skip(app, push("{type:'shop_h5',shop_type:'2',link:'https://m.shop.example/s'}"));
            // The shop-link route starts two activities; this one is the web page, and the other
            // is still in the queue.
            assertEquals("https://m.shop.example/s", next(WebH5Activity.class).getStringExtra(WebH5Activity.URL));
            // the main screen was started first, with the same Intent (Robolectric keeps it, not a copy)
            assertNotNull(shadowOf(app).getNextStartedActivity());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // All three events, in posting order, from the notify route and the shop-link route; any
        // extra or reordered post fails this.
        assertEquals("[主页tab选中:3, 推送消息通知:0, 主页tab选中:0]", events.toString());
    }

    // ---------------------------------------------------------------- categories

    @Test
    public void allCategoriesShowsLevelsAndOpensAnItem() {
        SkirtTypeActivity a = start(SkirtTypeActivity.class);
        RecyclerView left = a.findViewById(R.id.rv_left);
        // Both panes load from the server, so the wait covers the left list and the right pane's
        // first level together.
        waitFor("categories", () -> textOf(left).contains("风格") && screenText(a).contains("蔷薇庭院"));
        assertTrue(screenText(a).contains("JK 品牌"));
        click(left, "单品");
        waitFor("items", () -> screenText(a).contains("蔷薇物语 JSK"));
        click(a.findViewById(R.id.rv_right), "蔷薇物语 JSK");
        // The picked item is expected to carry library id 1 to the product page.
        assertEquals(1, next(SingleProductDetailActivity.class).getIntExtra(SingleProductDetailActivity.BUNDLE_LIBRARY_ID, 0));
    }
}
