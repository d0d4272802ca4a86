/*
 * Drives the community screens under Robolectric against the test server that JobTest resets
 * before each test. Each test logs in a seed user, opens a screen either directly with the extras
 * the app's start methods use or through MainActivity's community tab, taps views as a user would,
 * waits for the server replies to render, and then checks both the visible text and the rows the
 * server stored. communityTab keeps the MainActivity in main, which topics and shortVideos then
 * pass to follow to open the screen a list row started. The helpers at the end locate pager pages,
 * write a picture file for the picker and tap a dialog button by its text.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.ComplainActivity;
import com.mivonia.lolita.ui.activity.ComplainListActivity;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.ui.activity.HomeCircleDetailActivity;
import com.mivonia.lolita.ui.activity.HomeCirclePersonListActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.SearchResultActivity;
import com.mivonia.lolita.ui.activity.TopicDetailPostListActivity;
import com.mivonia.lolita.ui.activity.TopicMoreListActivity;
import com.mivonia.lolita.ui.dialog.CircleShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cn.jzvd.Jzvd;
import standin.server.Json;

/** More of the community (topics, circles, older search, complaints, sharing, short videos). */
public class CommunityMoreJobsTest extends JobTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards; picture() writes its image files
     * there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only by communityTab; it stays null in tests that open their screens directly.
     */
    private MainActivity main;

    /** The topic square lists topics; follow one there; its "more" list opens a topic's page, which lists its posts; unfollowing there refreshes the square. */
    @Test
    public void topics() {
        View home = communityTab(1001);
        // The tab layout's first child holds the tab views in order, so index 2 is the third tab,
        // matching page 2 read next.
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(2));
        RecyclerView square = page(home, 2).findViewById(R.id.recyclerView);
        waitFor("the topic square", () -> square.getChildCount() > 0);
        // The square's second row contains its own nested list of hot topics.
        RecyclerView hot = (RecyclerView) ((ViewGroup) square.getChildAt(1)).findViewById(R.id.recyclerView);
        // The seed lists topics by participant count (3, 2, 1); user 1001 already follows the
        // first two but not JK日常.
        assertTrue(textOf(hot).startsWith("今日穿搭\n3人参与\n已关注\n茶会返图\n2人参与\n已关注\nJK日常\n1人参与\n十 关注"));
        TextView followJk = hot.getChildAt(2).findViewById(R.id.tv_attention);
        click(followJk);
        waitFor("topic followed", () -> textOf(square).contains("JK日常\n1人参与\n已关注"));
        // The relation is stored as (user, topic), so following JK日常 adds (1001, 3).
        assertTrue(db(s -> s.rel("topic_follow").has(1001, 3)));
        click(square.getChildAt(1).findViewById(R.id.tv_more_topic));
        TopicMoreListActivity more = follow(main, TopicMoreListActivity.class);
        // Unlike the square, the more list also shows each topic's follower count.
        waitFor("more hot topics", () -> screenText(more).startsWith("热门话题\n已关注\n今日穿搭\n3人参与  |  1人关注\n已关注\n茶会返图\n"));

        // The first row is 今日穿搭, which is topic 1 in the unfollow check below.
        click(((RecyclerView) more.findViewById(R.id.recyclerView)).getChildAt(0));
        TopicDetailPostListActivity topic = follow(more, TopicDetailPostListActivity.class);
        waitFor("the topic's hot posts", () -> screenText(topic).contains("蔷薇物语返图"));
        assertTrue(screenText(topic).contains("今日穿搭\n1人关注\n3人参与\n已关注\n发帖\n热门\n最新\n蔷薇庭院官方"));
        click(topic.findViewById(R.id.tv_attention));
        waitFor("topic unfollowed", () -> textOf(topic.findViewById(R.id.tv_attention)).equals("关注话题\n"));
        assertFalse(db(s -> s.rel("topic_follow").has(1001, 1)));
        // The square is still alive behind the other screens, so this wait shows the unfollow
        // reaches it without any tap on the square.
        waitFor("the square refreshed", () -> textOf(square).contains("今日穿搭\n3人参与\n十 关注"));
    }

    /** A circle's page as startCircleDetail opens it: join (the count and members follow), share its card to WeChat, leave after confirming. */
    @Test
    public void circles() {
        loginAs(1004);
        // The extra is "id", which is what startCircleDetail puts.
        HomeCircleDetailActivity c = start(HomeCircleDetailActivity.class, new Intent().putExtra("id", 1));
        waitFor("the circle", () -> screenText(c).contains("成都洛丽塔同好"));
        // The screen text is the failure message, so a mismatch prints what was actually shown.
        assertTrue(screenText(c), screenText(c).startsWith("成都洛丽塔同好\n加入\n热度：620\n2只同好\n成都本地茶会与约拍\n活跃榜单\n蔷薇物语返图\n"));
        click(c.findViewById(R.id.tv_jiaru));
        waitFor("joined", () -> "加入成功".equals(latestToast()));
        assertTrue(db(s -> s.rel("circle_member").has(1004, 1)));
        ((SmartRefreshLayout) c.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh the member count goes from 2 to 3, and the join button reads 退圈.
        waitFor("the new member count", () -> screenText(c).contains("退圈\n热度：620\n3只同好"));
        click(c.findViewById(R.id.ll_huoyue));
        HomeCirclePersonListActivity members = follow(c, HomeCirclePersonListActivity.class);
        // The member list opens from the activity ranking row (ll_huoyue) and lists members by
        // activity value.
        waitFor("the members", () -> screenText(members).contains("小栗子\n1活跃值\n薄荷糖\n0活跃值"));

        click(c.findViewById(R.id.iv_title_share));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof CircleShareDialog);
        // The card's count (3) already includes the member who just joined.
        assertTrue(textOf(card.getWindow().getDecorView()).startsWith("这里有3名同好\n成都洛丽塔同好\n成都本地茶会与约拍\n"));
        shareVia(card.findViewById(R.id.tv_dialog_wx));

        click(c.findViewById(R.id.tv_jiaru));
        // When the user is already a member, tv_jiaru asks for confirmation first; the tap goes to
        // the dialog's 确定.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("left", () -> "已退出圈子".equals(latestToast()));
        assertEquals("加入", textOf(c.findViewById(R.id.tv_jiaru)).trim());
        assertFalse(db(s -> s.rel("circle_member").has(1004, 1)));
    }

    /** The older search screen as a "search_result" link opens it: a topic keyword shows the topic and its posts; a blank keyword is refused; a new one from its box finds posts and users. */
    @Test
    public void searchPostsAndUsers() {
        loginAs(1001);
        // The title wrapped in # marks, as a search_result link passes it, makes the screen show
        // the topic header above its posts.
        SearchResultActivity r = start(SearchResultActivity.class, new Intent().putExtra("title", "#茶会返图#"));
        waitFor("the topic's posts", () -> screenText(r).contains("周末茶会穿了月光茶会"));
        assertTrue(screenText(r).contains("#茶会返图\n线下茶会的美好瞬间\n3人参与\n最热\n最新\n小栗子\n"));
        EditText box = r.findViewById(R.id.et_search);
        box.setText("  ");
        // A keyword of only spaces is refused with a toast, and the screen stays open.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", latestToast());
        assertFalse(r.isFinishing());
        box.setText("团子");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // A new keyword opens a new SearchResultActivity instead of reloading this one, so follow
        // picks it up.
        SearchResultActivity r2 = follow(r, SearchResultActivity.class);
        waitFor("posts by keyword", () -> screenText(r2).contains("团子\n2024-04-08 12:05:00\n古典党的春天\n晚钟 OP 的丝绒质感太好了"));
        assertTrue(screenText(r2).contains("最热\n最新\n用户\n"));
        click((View) ((SlidingTabLayout) r2.findViewById(R.id.tablayout)).getTitleView(2).getParent());
        waitFor("users by keyword", () -> screenText(r2).endsWith("团子\n古典党，爱喝红茶\n已互关\n"));
    }

    /** Complain about a post (as startComplain opens it): pick a category; with no text nor picture the server refuses; with both it is filed. */
    @Test
    public void complain() throws Exception {
        loginAs(1001);
        // These are the extras startComplain puts: type 1 and id 3.
        ComplainListActivity list = start(ComplainListActivity.class, new Intent().putExtra("from_type", 1).putExtra("from_id", 3));
        RecyclerView reasons = list.findViewById(R.id.recyclerView);
        assertTrue(textOf(reasons).startsWith("欺诈\n色情\n不实信息\n"));
        click(reasons.getChildAt(2));
        ComplainActivity form = follow(list, ComplainActivity.class);
        // Categories carry their own ids: the third row (不实信息) files type 4, not its position.
        assertEquals(4, form.getIntent().getIntExtra("type", 0));
        click(form.findViewById(R.id.title_save));
        // This first save has neither text nor picture, so the server refuses it.
        waitFor("refused", () -> "请填写投诉内容".equals(latestToast()));
        ((EditText) form.findViewById(R.id.et_complain)).setText("盗用别人的图");
        // Queues the picture that the picker hands back when the first image slot is tapped next.
        PictureSelector.pendingResult.add(picture("proof.png"));
        click(((RecyclerView) form.findViewById(R.id.recyclerView)).getChildAt(0));
        click(form.findViewById(R.id.title_save));
        // Success is shown as a panel on the same screen rather than by closing it.
        waitFor("filed", () -> form.findViewById(R.id.ll_submit_suc).getVisibility() == View.VISIBLE);
        assertEquals("投诉详情\n提交成功\n", screenText(form));
        // Finds the stored complaint by from_id 3 and checks every field the form sent.
        JsonObject c = db(s -> s.table("complaints").first(x -> Json.l(x, "from_id") == 3));
        assertEquals(1, Json.l(c, "from_type"));
        assertEquals(4, Json.l(c, "type"));
        assertEquals("盗用别人的图", Json.s(c, "content"));
        assertEquals(1, Json.a(c, "images").size());
    }

    /** Share a post from its page to QQ (the share is counted) and copy its link. */
    @Test
    public void sharePost() {
        loginAs(1001);
        DetailsActivityNew d = start(DetailsActivityNew.class, new Intent().putExtra(DetailsActivityNew.POSTID, 3));
        waitFor("the post", () -> screenText(d).contains("晚钟 OP 的丝绒质感太好了"));
        click(d.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("分享到\n微信\n朋友圈\nQQ\nQQ空间\n微博\n分享海报\n复制链接\n取消\n", textOf(share.getWindow().getDecorView()));
        shareVia(share.findViewById(R.id.tv_qq));
        assertFalse(share.isShowing());
        // The share is counted on the server, so this waits until the stored count reads 1.
        waitFor("share counted", () -> db(s -> Json.l(s.table("posts").get(3), "share_num") == 1));
        click(d.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy));
        assertEquals("复制成功", latestToast());
        ClipboardManager cb = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the post's web link, ending with its id 3.
        assertTrue(cb.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/h5/#/post/detail?id=3"));
    }

    /** The video sub-tab of the community lists short videos; one opens its post page, which plays it; so does one found by search. */
    @Test
    public void shortVideos() {
        View home = communityTab(1001);
        // Index 3 is the fourth tab, which is pager page 3.
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(3));
        RecyclerView videos = page(home, 3).findViewById(R.id.recyclerView);
        waitFor("the videos", () -> videos.getChildCount() > 0);
        String row = textOf(videos.getChildAt(0));
        assertTrue(row, row.startsWith("小视频：转圈圈\n") && row.endsWith("640\n小栗子\n"));
        click(videos.getChildAt(0));
        DetailsActivityNew d = follow(main, DetailsActivityNew.class);
        assertEquals(5, d.getIntent().getIntExtra(DetailsActivityNew.POSTID, 0));
        waitFor("the video post", () -> screenText(d).contains("小栗子\n小视频：转圈圈\n新裙子转起来裙摆超大\n"));
        Jzvd player = d.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player is given the video's URL from the post, which ends with its file path.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/videos/spin.mp4"));

        SearchResultActivity r = start(SearchResultActivity.class, new Intent().putExtra("title", "转圈圈"));
        waitFor("the video found", () -> screenText(r).contains("小视频：转圈圈"));
        // The tap goes to the row around the text, which opens the post with id 5.
        click(r.getWindow().getDecorView(), "小视频：转圈圈");
        assertEquals(5, follow(r, DetailsActivityNew.class).getIntent().getIntExtra(DetailsActivityNew.POSTID, 0));
    }

    // ---------------------------------------------------------------- helpers

    private View communityTab(long user) {
        // Stored before MainActivity starts, so the start-up already reads it as set.
        SPUtils.getInstance().put("sp_yszc", true);
        loginAs(user);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_sq));
        // The community fragment is found by the tag MainActivity gives it, and its view is used
        // as the root for later lookups.
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_community").getView();
        // The tab titles come from the server, so the wait lasts until 关注 appears among them.
        waitFor("community tabs", () -> textOf(home.findViewById(R.id.tablayout)).contains("关注"));
        return home;
    }

    private static View page(View parent, int i) {
        ViewPager vp = parent.findViewById(R.id.viewPager);
        // Unlike JobTest.page, this takes a view and uses getView, which returns null instead of
        // throwing when the page has no view yet.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private LocalMedia picture(String name) throws java.io.IOException {
        File f = tmp.newFile(name);
        // A 40 by 30 RGB PNG is written so the file is a real image that the upload can read.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return new LocalMedia(f.getPath(), "image/png");
    }

    /**
     * Every matching TextView is tapped, not only the first, because the search keeps going after
     * a click.
     */
    private static void tapText(View root, String text) {
        // The match is on the exact text, so "确定" does not match a longer label that merely
        // contains it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

}
