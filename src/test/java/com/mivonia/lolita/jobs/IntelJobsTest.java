/*
 * Drives the intelligence screens, the rankings, the tools page, payment reminders and the
 * shop-reputation screens under Robolectric as a logged-in member would, and checks both the
 * rendered text and the rows the server's store holds afterwards. Each test logs in with loginAs,
 * then starts or follows activities and taps views through the helpers inherited from JobTest. It
 * polls with waitFor because replies land asynchronously. Card motion is advanced by idling the
 * main looper for fixed spans. The private helpers at the end find dialog fragments, nested list
 * views and the card swipe helper. withoutCrash gathers the errors RxJava reports globally so a
 * test can fail on them.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean.IntelligenceItemBean;
import com.mivonia.lolita.main.intelligence.ui.activity.BruchSkirtFromNetActivity;
import com.mivonia.lolita.main.intelligence.ui.activity.BruchSkirtResultActivity;
import com.mivonia.lolita.main.intelligence.ui.activity.IntelligenceDetailActivity;
import com.mivonia.lolita.main.intelligence.ui.activity.IntelligenceResultActivity;
import com.mivonia.lolita.main.intelligence.ui.activity.RankingListIntelligenceAndWardrobeActivity;
import com.mivonia.lolita.ui.activity.CheckStoreActivity;
import com.mivonia.lolita.ui.activity.CheckStoreDetailActivity;
import com.mivonia.lolita.ui.activity.CheckStoreSearchActivity;
import com.mivonia.lolita.ui.activity.HotBrandActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.SkirtMyMoneyActivity;
import com.mivonia.lolita.ui.activity.SkirtRankingListActivity;
import com.mivonia.lolita.ui.activity.StoreAddActivity;
import com.mivonia.lolita.ui.dialog.IntelligenceSharePostDialog;
import com.mivonia.lolita.ui.fragment.ToolsFragment;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.view.swipecard.ReItemTouchHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Json;

/** Intelligence (情报) and tools. */
public class IntelJobsTest extends JobTest {

    /** The 情报 tab: today's cards; recommendations by price; range JK; the date picker opens a JK day. */
    @Test
    public void intelligenceTabDateAndFilters() {
        loginAs(1005);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_qb));
        // The tab fragment is looked up by its tag only after ll_qb is tapped; requireView throws
        // if the fragment has no view yet, so the tap must come first.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_intelligence");
        View root = tab.requireView();
        // The expected text runs over several lines, so it pins the order of the counter, brand
        // and item on the top card, not just their presence.
        waitFor("today's cards", () -> textOf(root).contains("1/4\n蔷薇庭院\n蔷薇物语 JSK"));

        click(root.findViewById(R.id.tv_recommend));
        waitFor("recommendations", () -> textOf(root).contains("青柠水手服"));
        click(root.findViewById(R.id.tv_select_tag));
        // dialog fails the test unless a fragment with this tag sits in the tab's child manager
        // and its dialog is showing.
        View filter = dialog(tab, "tag_dialog_condition");
        click(item(filter.findViewById(R.id.rv_prices), "400元以上"));
        // Picking the price row updates the count inside the dialog before it is confirmed: two
        // items are over 400.
        waitFor("count", () -> textOf(filter).contains("共筛选到2条情报信息"));
        click(filter.findViewById(R.id.tv_ensure));
        // The filtered list is only checked after the view holding 试试 appears and is tapped. 青柠水手服
        // must then be gone, which shows it was below the price bound.
        waitFor("all seen", () -> find(root, "试试") != null);
        click(find(root, "试试"));
        waitFor("over 400", () -> textOf(root).contains("晚钟 OP"));
        assertFalse(textOf(root).contains("青柠水手服"));

        // The range dialog is reached through tv_data and then tv_all. Confirming JK leaves the
        // single JK card and relabels tv_all to JK.
        click(root.findViewById(R.id.tv_data));
        click(root.findViewById(R.id.tv_all));
        View range = dialog(tab, "tag_dialog_range");
        click(range.findViewById(R.id.tv_jk));
        click(range.findViewById(R.id.tv_ensure));
        waitFor("JK only", () -> textOf(root).contains("1/1\n青柠学院\n格纹百褶裙"));
        assertEquals("JK", ((TextView) root.findViewById(R.id.tv_all)).getText().toString());

        click(root.findViewById(R.id.tv_data));
        View dates = dialog(tab, "tag_dialog_date");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3); // the JK sailor suit came out three days ago
        // Only the month is compared. If today is the 2nd, going back 3 days lands in the previous
        // month, so the picker is stepped back one month first. This also holds across a year end,
        // since December and January differ as months.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            click(dates.findViewById(R.id.iv_left_month));
            // %<tm reuses the same Calendar argument, so the awaited header is the year and the
            // two-digit month of that one day.
            waitFor("last month", () -> find(dates, String.format("%tY-%<tm", day)) != null);
        }
        // The day cell is found by its plain number text, e.g. "29", with no leading zero.
        click(item(dates, String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        waitFor("that day's card", () -> textOf(root).contains("1/1\n青柠学院\n青柠水手服"));
    }

    /** Today's new dresses, as the intelligence home hands over the unhandled ones, liked or not; the result page; its poster shared to WeChat. */
    @Test
    public void todaysNewDressesToPoster() {
        loginAs(1005);
        // fastjson's lenient parser takes the single quotes and bare keys. Only the first bean
        // carries names, since only the top card's text is checked. The list is copied into an
        // ArrayList so that the putExtra overload taking a Serializable accepts it.
        ArrayList<IntelligenceItemBean> todo = new ArrayList<>(JSON.parseArray(
                "[{id:1,brand_name:'蔷薇庭院',product_name:'蔷薇物语 JSK'},{id:3},{id:4},{id:6}]", IntelligenceItemBean.class));
        // all_skirt_num matches the four beans handed over, which the header shows as position 1
        // of 4.
        IntelligenceDetailActivity d = start(IntelligenceDetailActivity.class, new Intent().putExtra("all_skirt_num", 4).putExtra("data_list", todo));
        has(d.getWindow().getDecorView(), "情报\n1\n4\n");
        has(d.getWindow().getDecorView(), "蔷薇庭院\n蔷薇物语 JSK");
        // Even indexes like and odd ones dislike, so ids 1 and 4 are liked and ids 3 and 6 are
        // not. Those two likes are what the result page reports as 今日种草2条.
        int[] ids = {1, 3, 4, 6};
        for (int i = 0; i < 4; i++) {
            String rel = i % 2 == 0 ? "product_like" : "product_dislike";
            click(d.findViewById(i % 2 == 0 ? R.id.rl_like : R.id.rl_dislike));
            // Idling 400 ms outlasts the card's 300 ms fly-out, so the next tap reaches the next
            // card and not the one leaving.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // The id is copied into a local because the lambda needs an effectively final value,
            // not the loop index.
            int id = ids[i];
            waitFor(rel + " " + id, () -> db(s -> s.rel(rel).has(1005, id)));
        }
        // peekNextStartedActivity leaves the intent queued, so follow can still pick the result
        // page up.
        waitFor("result page", () -> shadowOf(d).peekNextStartedActivity() != null);
        IntelligenceResultActivity r = follow(d, IntelligenceResultActivity.class);
        waitFor("result", () -> screenText(r).contains("今日种草2条"));
        click(r.findViewById(R.id.tv_share_poster));
        shareVia(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx));
    }

    /** A check list re-swiped as IntentSkipUtil's "detaillist_intel" opens it: the one card left, then the list's result poster, saved. */
    @Test
    public void checkListReSwipe() {
        loginAs(1001); // has already liked two of the list's three items
        BruchSkirtFromNetActivity b = start(BruchSkirtFromNetActivity.class, new Intent().putExtra("type", "type_checklist_bruch").putExtra("position", 1));
        View screen = b.getWindow().getDecorView();
        // Member 1001 already liked two of the three items, so the screen opens on the third card,
        // shown as 3 of 3.
        waitFor("the card left", () -> textOf(screen).contains("古典茶会清单\n3\n3\n"));
        has(screen, "月下茶会\n月光茶会 SK");
        click(b.findViewById(R.id.rl_like));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor("result page", () -> shadowOf(b).peekNextStartedActivity() != null);
        // Liking that last card adds item 3 to member 1001's likes, which is why the result says
        // all three were 种草ed.
        assertTrue(db(s -> s.rel("product_like").has(1001, 3)));
        BruchSkirtResultActivity r = follow(b, BruchSkirtResultActivity.class);
        waitFor("result", () -> screenText(r).contains("古典茶会清单\n情报处理数量超过了100%的美少女\n这份清单里你种草了3件单品"));
        click(r.findViewById(R.id.tv_save_poster));
        assertEquals("保存成功", latestToast());

        // opened again with every card handled: the list's title, and no card (nor a crash in the reply)
        withoutCrash(() -> {
            // The second start finds no card left. Passing means the title shows and no RxJava
            // error was reported while the reply was handled.
            BruchSkirtFromNetActivity again = start(BruchSkirtFromNetActivity.class, new Intent().putExtra("type", "type_checklist_bruch").putExtra("position", 1));
            waitFor("the list's title", () -> textOf(again.getWindow().getDecorView()).contains("古典茶会清单"));
        });
    }

    /** Today's cards liked or not with the card buttons; the day's result card and its poster; a swipe back to the day before. */
    @Test
    public void dailyCardsSwipedToResult() {
        loginAs(1005);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_qb));
        View root = main.getSupportFragmentManager().findFragmentByTag("main_tab_intelligence").requireView();
        RecyclerView cards = root.findViewById(R.id.recyclerView);
        waitFor("today's cards", () -> textOf(root).contains("1/4"));
        int[] ids = {1, 3, 4, 6};
        for (int i = 0; i < 4; i++) {
            String rel = i % 2 == 0 ? "product_like" : "product_dislike";
            swipe(cards, i % 2 == 0 ? R.id.tv_like : R.id.tv_dislike);
            // Ids 1 and 4 get likes and ids 3 and 6 get dislikes, the same split as the
            // detail-screen test.
            int id = ids[i]; // the last card's answer and the result are sent together: wait for each answer
            waitFor(rel + " " + id, () -> db(s -> s.rel(rel).has(1005, id)));
        }
        // Two likes out of four cards give 当日种草 2 条 and 当日情报总计 4 条.
        waitFor("result card", () -> textOf(root).contains("当日种草 2 条"));
        assertTrue(textOf(root).contains("当日情报总计 4 条"));
        click(find(root, "分享海报"));
        // The poster is found among the activity's fragments by type; findFirst().get() throws if
        // none is there, which fails the test.
        DialogFragment poster = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntelligenceSharePostDialog).findFirst().get();
        View posterView = poster.getDialog().getWindow().getDecorView();
        has(posterView, "当日情报总计 4 条\n情报处理数量超过了100%的美少女");
        has(posterView, "当日种草 2 条");
        // The poster is dismissed so it does not cover the card list before the manual swipe.
        poster.dismiss();
        // Throwing the result card out to the right moves to the previous day, whose only card is
        // 晚钟 OP.
        swipeOut(cards, ItemTouchHelper.RIGHT);
        waitFor("the day before", () -> textOf(root).contains("1/1\n蔷薇庭院\n晚钟 OP"));
    }

    /** The wardrobe ranking as "intel_top" style 1 opens it, a podium user's page; the dress ranking by tab, 种草 from a row; a board of two. */
    @Test
    public void rankings() {
        loginAs(1005);
        RankingListIntelligenceAndWardrobeActivity w = start(RankingListIntelligenceAndWardrobeActivity.class,
                new Intent().putExtra("TOP_TYPE", 3).putExtra("TITLE", "nullnull"));
        // The podium lists each user with the count beside it, 2 for 小栗子 and 1 for 团子, in that
        // order.
        waitFor("podium", () -> screenText(w).contains("衣橱数量总排行\n小栗子\n2\n团子\n1\n"));
        click(w.findViewById(R.id.iv_avatar1));
        // getNextStartedActivity consumes the intent; the avatar tap must carry the podium user's
        // nickname in to_nikename.
        assertEquals("小栗子", shadowOf(w).getNextStartedActivity().getStringExtra("to_nikename"));

        SkirtRankingListActivity r = start(SkirtRankingListActivity.class); // "intel_top" style 2
        // page(r, 0) is the first tab's page; each tab after it is read from the next index.
        waitFor("Lolita", () -> textOf(page(r, 0)).contains("2人种草\n蔷薇庭院\n晚钟 OP"));
        click(item(page(r, 0), "晚钟 OP").findViewById(R.id.tv_item_zhongcao));
        waitFor("liked", () -> db(s -> s.rel("product_like").has(1005, 2)));
        tab(r, "JK");
        waitFor("JK", () -> textOf(page(r, 1)).contains("青柠学院"));
        assertFalse(textOf(page(r, 1)).contains("蔷薇庭院"));

        // a board of two users: shown with no podium (nor a crash in the reply)
        db(s -> s.users().deleteWhere(u -> Json.l(u, "member_id") != 1005 && Json.l(u, "member_id") != 1001));
        withoutCrash(() -> {
            RankingListIntelligenceAndWardrobeActivity two = start(RankingListIntelligenceAndWardrobeActivity.class,
                    new Intent().putExtra("TOP_TYPE", 3).putExtra("TITLE", "nullnull"));
            // The pass condition is ll_loading turning visible. withoutCrash then fails the test
            // if handling the reply threw anywhere.
            waitFor("the board shown", () -> two.findViewById(R.id.ll_loading).getVisibility() == View.VISIBLE);
        });
    }

    /** The tools page (ToolsFragment.newInstance, which no screen of the app holds): items and 种草, a banner, a shortcut. */
    @Test
    public void toolsPage() {
        loginAs(1005);
        AppCompatActivity host = start(AppCompatActivity.class);
        // A bare AppCompatActivity hosts the fragment in android.R.id.content. commitNow attaches
        // it at once, so its view exists before idle lets its requests run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ToolsFragment.newInstance()).commitNow();
        idle();
        View root = host.getWindow().getDecorView();
        waitFor("items", () -> textOf(root).contains("青柠学院\n青柠水手服\n种草"));
        click(item(root, "青柠水手服").findViewById(R.id.tv_item_zhongcao));
        // The row's button text changes from 种草 to 已种草 right after the tap.
        has(root, "青柠水手服\n已种草");
        // The banner's first child holds the pages, and that child's first child is the first page
        // tapped here.
        click(((ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0)); // first page: 热门品牌榜
        // Consuming the banner's intent leaves the shortcut's intent as the next one read.
        assertEquals(HotBrandActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.tv_wktx));
        Intent remind = shadowOf(host).getNextStartedActivity();
        assertEquals(SkirtMyMoneyActivity.class.getName(), remind.getComponent().getClassName());
        // TYPE must be 2; getIntExtra falls back to 0 when the extra is missing, which would fail
        // here.
        assertEquals(2, remind.getIntExtra("TYPE", 0));
    }

    /** My final-payment reminders (the tools page's 尾款提醒) by state; one removed; an empty state's help page. */
    @Test
    public void paymentReminders() {
        // The two reminders are written before login while holding the store's monitor, one for an
        // item not yet open and one under way.
        synchronized (server.store()) {
            server.store().rel("remind_final").add(1005, 1); // final payment not yet open
            server.store().rel("remind_final").add(1005, 3); // final payment under way
        }
        loginAs(1005);
        SkirtMyMoneyActivity m = start(SkirtMyMoneyActivity.class, new Intent().putExtra("TYPE", 2));
        // The 全部 tab shows every reminder; the tab strip's labels lead the text, followed by the
        // first row.
        waitFor("all", () -> screenText(m).contains("我的尾款\n添加尾款\n全部\n未开始\n补尾款中\n已过期限\n980人感兴趣\n月下茶会\n月光茶会 SK"));
        // Each tab's page is read by its index in the strip: 未开始 1, 补尾款中 2, 已过期限 3.
        tab(m, "未开始");
        waitFor("not yet open", () -> textOf(page(m, 1)).contains("蔷薇物语 JSK"));
        assertFalse(textOf(page(m, 1)).contains("月光茶会 SK"));
        tab(m, "补尾款中");
        waitFor("under way", () -> textOf(page(m, 2)).contains("月光茶会 SK"));
        assertFalse(textOf(page(m, 2)).contains("蔷薇物语 JSK"));
        click(item(page(m, 2), "月光茶会 SK").findViewById(R.id.tv_item_del));
        // The row's delete drops the pair (1005, 3) from remind_final, and the page no longer
        // shows it.
        waitFor("removed", () -> !db(s -> s.rel("remind_final").has(1005, 3)));
        assertFalse(textOf(page(m, 2)).contains("月光茶会 SK"));
        tab(m, "已过期限");
        // No reminder is past its deadline, so the page shows the empty state's 如何添加尾款？ link.
        waitFor("nothing past", () -> find(page(m, 3), "如何添加尾款？") != null);
        click(find(page(m, 3), "如何添加尾款？"));
        assertEquals(URLConstans.TAILREMINDER, shadowOf(m).getNextStartedActivity().getStringExtra(WebH5Activity.URL));
    }

    /** A shop's reputation from the 小黑店 list ("search_store"): searched, its page with labels and comments; two labels voted. */
    @Test
    public void shopReputation() {
        loginAs(1005);
        CheckStoreActivity list = start(CheckStoreActivity.class);
        waitFor("shops", () -> screenText(list).contains("某某代购小铺"));
        click(list.findViewById(R.id.tv_search));
        CheckStoreSearchActivity search = follow(list, CheckStoreSearchActivity.class);
        waitFor("all shops", () -> screenText(search).contains("某某代购小铺"));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("蔷薇");
        // Setting the text alone does nothing; the editor action is what runs the search, as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both conditions are awaited so the check does not pass on the unfiltered list still
        // showing.
        waitFor("found", () -> screenText(search).contains("蔷薇庭院 淘宝店") && !screenText(search).contains("某某代购小铺"));
        click(item(search.getWindow().getDecorView(), "蔷薇庭院 淘宝店"));
        CheckStoreDetailActivity d = follow(search, CheckStoreDetailActivity.class);
        // Each label is shown with its vote count in parentheses; two labels have one vote and two
        // have none.
        waitFor("page", () -> screenText(d).contains("发货快(1)\n做工好(1)\n拖延发货(0)\n态度好(0)"));
        waitFor("comments", () -> screenText(d).contains("评论 (1)") && screenText(d).contains("团子\n2024-03-20 10:00:00\n发货很快，包装用心"));
        click(d.findViewById(R.id.tv_add_label));
        View labels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(labels.findViewById(R.id.tv_dialog_submit));
        // Submitting with no label chosen is refused with a toast and sends nothing.
        assertEquals("请至少选择一个标签", latestToast());
        click(find(labels, "发货快(1)"));
        click(find(labels, "态度好(0)"));
        click(labels.findViewById(R.id.tv_dialog_submit));
        waitFor("voted", () -> "评价成功".equals(latestToast()));
        assertEquals(View.GONE, d.findViewById(R.id.tv_add_label).getVisibility());
        // Voting for a label that already had a vote and for one at zero leaves exactly two vote
        // rows for member 1005 on shop 301.
        assertEquals(2, (int) db(s -> s.table("shop_tag_votes").count(v -> v.get("user_id").getAsLong() == 1005 && v.get("shop_id").getAsLong() == 301)));
    }

    /** A shop the search can't find is reported from the empty result (a blank account refused), then found by searching again. */
    @Test
    public void reportMissingShop() {
        loginAs(1005);
        CheckStoreSearchActivity search = start(CheckStoreSearchActivity.class);
        waitFor("all shops", () -> screenText(search).contains("某某代购小铺"));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("星光小铺");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty result offers 添加店铺 instead of rows.
        waitFor("nothing found", () -> find(search.getWindow().getDecorView(), "添加店铺") != null);
        click(find(search.getWindow().getDecorView(), "添加店铺"));
        ListView sheet = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The sheet's second entry reads 闲鱼用户; performItemClick picks it by position 1 with id 1.
        assertEquals("闲鱼用户", sheet.getAdapter().getItem(1));
        sheet.performItemClick(null, 1, 1);
        idle();
        StoreAddActivity add = follow(search, StoreAddActivity.class);
        ((EditText) add.findViewById(R.id.et_store_name)).setText("星光小铺");
        click(add.findViewById(R.id.title_save));
        // A name alone is refused; the description field must be filled too.
        assertEquals("请输入店铺具体信息", latestToast());
        ((EditText) add.findViewById(R.id.et_store_desc)).setText("付款后一个月没发货");
        click(add.findViewById(R.id.title_save));
        waitFor("submitted", () -> add.findViewById(R.id.ll_submit_suc).getVisibility() == View.VISIBLE);
        // The sheet showed 闲鱼用户, but the shop row keeps 闲鱼 as its platform.
        assertEquals("闲鱼", db(s -> s.table("shops").first(x -> x.get("name").getAsString().equals("星光小铺")).get("platform").getAsString()));
        click(add.findViewById(R.id.title_back));
        assertTrue(add.isFinishing());
        // Once the add screen has finished, the search screen is resumed; the box still holds
        // 星光小铺, so searching again finds the new shop.
        returnTo(search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("found now", () -> textOf(search.findViewById(R.id.recyclerView)).contains("星光小铺"));
    }

    // ---------------------------------------------------------------- helpers

    /** Taps a button of the top card; the card flies out (300 ms). */
    private static void swipe(RecyclerView cards, int button) {
        // findViewHolderForAdapterPosition returns null when the top card is not laid out, and the
        // chained call then throws.
        click(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Throws the top card out as the card buttons do. */
    private static void swipeOut(RecyclerView cards, int direction) {
        // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, so the
        // decorations are scanned to find the ReItemTouchHelper. swipeManually runs on each one
        // found.
        for (int i = 0; i < cards.getItemDecorationCount(); i++) {
            if (cards.getItemDecorationAt(i) instanceof ReItemTouchHelper) ((ReItemTouchHelper) cards.getItemDecorationAt(i)).swipeManually(direction);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Searches depth-first and returns the first ListView found, or null if there is none. For a
     * leaf view that is not a ListView the loop does not run.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = listIn(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** Runs what the user does; an exception the app's replies threw on the way (RxJava reports it, no test sees it) fails the test. */
    private static void withoutCrash(Runnable steps) {
        List<Throwable> crashes = new ArrayList<>();
        // The handler is global. Setting it routes errors RxJava would otherwise hand to the
        // thread's uncaught handler into the list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            steps.run();
        } finally {
            // The handler is reset in finally, so a failing step does not leave it set for later
            // tests.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing the list's text with "[]" makes a failure message print every collected error.
        assertEquals("[]", crashes.toString());
    }

    private static void has(View v, String text) {
        // The message prints the whole text searched, so a mismatch shows what was on screen.
        assertTrue("no \"" + text + "\" in " + textOf(v), textOf(v).contains(text));
    }

    /** The content of the shown dialog fragment with that tag in the fragment's child manager. */
    private static View dialog(Fragment host, String tag) {
        DialogFragment d = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", d);
        assertTrue(d.getDialog().isShowing());
        return d.getDialog().getWindow().getDecorView();
    }

}
