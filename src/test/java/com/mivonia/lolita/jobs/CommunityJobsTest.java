/*
 * Runs the community screens under Robolectric on the server's seeded data: the feeds inside the
 * main screen's community fragment, post detail, comments and replies, publishing, and featured
 * applications. Most tests begin with communityTab or launchedAs, which log a user in and load the
 * start-up config. communityTab also stores the main activity in the main field, and later follow
 * calls use that field. Lists are read through row, which scrolls each position into view before
 * asking the layout manager for it. Text is compared as newline-joined lines. Each change is
 * checked twice: once in the UI and once in the server's store. Picked pictures are small PNGs
 * written to a temporary folder and queued in PictureSelector.pendingResult before the pick button
 * is tapped.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.mode.bean.InitBean;
import com.mivonia.lolita.ui.activity.CommentActivity;
import com.mivonia.lolita.ui.activity.ComplainListActivity;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.IssuedSkirtActivity;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.MyCircleActivity;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.dialog.ApplyJxDialog;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import standin.server.Json;

/** The community (feeds, acting on posts, post detail, comments, publishing, featured and poster). */
public class CommunityJobsTest extends JobTest {
    /**
     * Each test gets a fresh folder, deleted afterwards, for the picture files that picture
     * writes.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only by communityTab and rules_likeNeedsLoginAndCommentRefusals; launchedAs does not set
     * it, so tests that start from launchedAs must not follow from main.
     */
    private MainActivity main;

    /** The community tab shows the server's sub-tabs and opens on the default feed; a post opens its detail. */
    @Test
    public void communityTabAndFeed() {
        View home = communityTab(1001);
        // The tab titles are read as newline-joined lines; startsWith still allows more tabs after
        // these six.
        assertTrue(textOf(home.findViewById(R.id.tablayout)).startsWith("关注\n推荐\n话题\n视频\n晒图\n二手"));
        // The outer pager opens on page 1, the second tab, not on page 0.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView feed = page(home, 1).findViewById(R.id.recyclerView);
        // The rows load asynchronously, so the test waits until the adapter holds all six posts
        // before reading them.
        waitFor("the recommended feed", () -> feed.getAdapter().getItemCount() == 6);
        List<String> rows = rows(feed);
        assertTrue(rows.get(0).startsWith("阿澈\n2024-04-13 18:20:00\n帮女朋友拍的茶会照片 #茶会返图#\n茶会返图\n1\n评论\n"));
        assertTrue(rows.get(5).contains("蔷薇物语返图\n新款 #今日穿搭# 返图来啦，粉色真的好甜 @小栗子\n今日穿搭\n蔷薇庭院\n蔷薇物语 JSK\n"));
        // Row 5 ends with its comment preview; each previewed comment is followed by <img> and
        // then the total comment count line.
        assertTrue(rows.get(5).endsWith("评论\n小栗子：好甜！想要粉色<img>\n团子：什么时候补货呀<img>\n全部2条评论>\n"));
        click(row(feed, 0));
        // Tapping the first row must open the detail of post 6, read from the POSTID extra of the
        // started intent.
        assertEquals(6, follow(main, DetailsActivityNew.class).getIntent().getIntExtra(DetailsActivityNew.POSTID, 0));
    }

    /** The follow tab lists followed users' posts and users to follow; its topic page lists followed topics and their posts. */
    @Test
    public void followFeed() {
        View home = communityTab(1001);
        // The clickable tab is the first child of the tab layout's first child; tapping it
        // switches the outer pager to page 0, the follow page.
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(0));
        View att = page(home, 0);
        // The follow page has a nested viewPager of its own; page 0 of that pager holds the follow
        // feed.
        RecyclerView feed = page(att, 0).findViewById(R.id.recyclerView);
        waitFor("the follow feed", () -> feed.getAdapter().getItemCount() == 5);
        List<String> rows = rows(feed);
        // Row 0 is the recommended-users card rather than a post, so only rows 1 to 4 are passed
        // to names.
        assertTrue(rows.get(0).startsWith("薄荷糖\n粉丝数：0\nJK 和 lo 都要\n关注\n阿澈\n"));
        assertEquals("小栗子团子小栗子蔷薇庭院官方", names(rows.subList(1, 5)));
        RecyclerView users = feed.findViewById(R.id.rv_recommend_user);
        TextView follow = card(users, "薄荷糖").findViewById(R.id.tv_item_state);
        // The button text and the fan count change as soon as the tap returns; the store is polled
        // because the request finishes later.
        click(follow);
        assertEquals("已关注", follow.getText().toString());
        assertTrue(textOf(card(users, "薄荷糖")).contains("粉丝数：1"));
        waitFor("the follow", () -> db(s -> s.rel("follow").has(1001, 1004)));

        // getTitleView returns the title TextView, and its parent is the view that takes the tap,
        // so the parent is clicked.
        click((View) ((SlidingTabLayout) att.findViewById(R.id.tablayout)).getTitleView(1).getParent());
        RecyclerView topics = page(att, 1).findViewById(R.id.recyclerView);
        waitFor("the topic feed", () -> topics.getAdapter().getItemCount() == 6);
        rows = rows(topics);
        assertTrue(rows.get(0).startsWith("我的话题\n茶会返图\n"));
        assertEquals("阿澈小栗子团子小栗子蔷薇庭院官方", names(rows.subList(1, 6)));
    }

    /** From a feed, take a like back and give it again, complain about a post, share one, delete my own. */
    @Test
    public void actOnPostFromList() {
        View home = communityTab(1001);
        RecyclerView feed = page(home, 1).findViewById(R.id.recyclerView);
        waitFor("the recommended feed", () -> feed.getAdapter().getItemCount() == 6);
        TextView like = row(feed, 0).findViewById(R.id.tv_zan_num);
        assertEquals("1", like.getText().toString());
        // The like toggles: one tap takes the count from 1 to 0 and removes the praise relation,
        // and a second tap restores both.
        click(like);
        assertEquals("0", like.getText().toString());
        waitFor("like taken back", () -> !db(s -> s.rel("post_praise").has(1001, 6)));
        click(like);
        assertEquals("1", like.getText().toString());
        waitFor("liked again", () -> db(s -> s.rel("post_praise").has(1001, 6)));

        click(row(feed, 0).findViewById(R.id.iv_item_more));
        // pickSheetItem checks the label at the index before tapping it, so a reordered sheet
        // fails here rather than triggering the wrong action.
        pickSheetItem("投诉", 1);
        assertEquals(6, follow(main, ComplainListActivity.class).getIntent().getIntExtra("from_id", 0));
        click(row(feed, 0).findViewById(R.id.iv_item_more));
        pickSheetItem("分享", 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Dismissed so that the next getLatestDialog checks do not find this share dialog still
        // showing.
        ShadowDialog.getLatestDialog().dismiss();

        // Confirms that row 1 is the logged-in user's own video post before the delete option is
        // used on it.
        assertTrue(textOf(row(feed, 1)).contains("小视频：转圈圈"));
        click(row(feed, 1).findViewById(R.id.iv_item_more));
        pickSheetItem("删除", 2);
        // The delete is confirmed by post 5 disappearing from the store; the author list
        // afterwards no longer contains that row.
        waitFor("post deleted", () -> db(s -> s.table("posts").get(5) == null));
        assertEquals("阿澈薄荷糖团子小栗子蔷薇庭院官方", names(rows(feed)));
    }

    /** A post's page shows author, pictures, text, topic, circle, linked dress, vote card, comments and who liked; a vote counts. */
    @Test
    public void postDetail() {
        // launchedAs leaves main unset, which is fine because this test follows only from d.
        launchedAs(1001);
        DetailsActivityNew d = start(DetailsActivityNew.class, new Intent().putExtra(DetailsActivityNew.POSTID, 1));
        // The comments and the vote card load separately, so the wait needs both before the screen
        // text is checked.
        waitFor("the comments and the vote card", () -> screenText(d).contains("什么时候补货呀") && screenText(d).contains("剩余票数"));
        assertTrue(screenText(d).startsWith("蔷薇庭院官方\n蔷薇庭院官方账号\n1/2\n"));
        assertTrue(screenText(d).contains("\n蔷薇物语返图\n新款 #今日穿搭# 返图来啦，粉色真的好甜 @小栗子\n今日穿搭\n成都洛丽塔同好\n"
                + "蔷薇庭院\n蔷薇物语 JSK\n458.00  0\n春日穿搭大赏\nNO.1\n蔷薇庭院官方\n当前排名：1\n票数：0\n剩余票数：：3\n投票\n已经赞过\n"));
        assertTrue(screenText(d).contains("\n蔷薇庭院官方：五月初补货哦\n什么时候补货呀\n写评论…\n"));
        RecyclerView rec = d.findViewById(R.id.rv_rec);
        waitFor("recommended posts", () -> rec.getChildCount() > 0);
        click(rec.getChildAt(0));
        // The extra's default is 1, so a missing POSTID fails the check just as the current post's
        // id would.
        assertTrue(shadowOf(d).getNextStartedActivity().getIntExtra(DetailsActivityNew.POSTID, 1) != 1);
        click(d.findViewById(R.id.tv_vote));
        // After voting, the vote count must go from 0 to 1 and the remaining votes from 3 to 2.
        waitFor("the vote", () -> textOf(d.findViewById(R.id.rl_app_activity)).contains("票数：1\n剩余票数：：2\n"));
        click((View) ((SlidingTabLayout) d.findViewById(R.id.tablayout)).getTitleView(1).getParent());
        // The regex accepts the two likers in either order, each followed by a newline; (?s) lets
        // .* cross line breaks.
        waitFor("who liked", () -> textOf(d.findViewById(R.id.vp_fragment)).matches("(?s).*(团子\n.*小栗子|小栗子\n.*团子)\n.*"));
    }

    /** Comment on a post with a picture from its page; open a comment's thread and reply to it. */
    @Test
    public void commentAndReply() throws Exception {
        launchedAs(1001);
        DetailsActivityNew d = start(DetailsActivityNew.class, new Intent().putExtra(DetailsActivityNew.POSTID, 2));
        // The comment list sits in fragment 0 of the detail screen's own pager and is reached
        // through the adapter's fragment view.
        RecyclerView comments = ((FragmentPagerAdapter) ((ViewPager) d.findViewById(R.id.vp_fragment)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor("the comments", () -> textOf(comments).contains("茶会在哪里办的？"));
        click(d.findViewById(R.id.tv_send_comment));
        composer(d, "同问，想去", picture("c.png"));
        // The new comment is found in the store by its content, post 2 and an image path
        // containing /uploads/, which shows the picture was uploaded.
        assertTrue(db(s -> s.table("comments").first(c -> Json.s(c, "content").equals("同问，想去")
                && Json.l(c, "from_id") == 2 && Json.s(c, "images").contains("/uploads/")) != null));
        // The newest comment is listed first, its text starting with a 0 count followed by the
        // author.
        waitFor("the new comment listed", () -> textOf(comments).startsWith("0\n小栗子\n"));
        assertTrue(textOf(comments).contains("同问，想去"));

        click(card(comments, "茶会在哪里办的？").findViewById(R.id.ll_item_reply));
        CommentActivity thread = follow(d, CommentActivity.class);
        waitFor("the thread", () -> screenText(thread).contains("在成都太古里附近的茶室"));
        assertTrue(screenText(thread).startsWith("评论详情\n0\n薄荷糖\n2024-04-06 17:00:00\n茶会在哪里办的？\n"));
        click(thread.findViewById(R.id.tv_send_comment));
        composer(thread, "太古里那家很好找", null);
        // The reply must be stored against comment 3 and addressed to that comment's author, user
        // 1004.
        assertTrue(db(s -> s.table("replies").first(r -> Json.s(r, "content").equals("太古里那家很好找")
                && Json.l(r, "comment_id") == 3 && Json.l(r, "to_user_id") == 1004) != null));
        waitFor("the reply listed", () -> textOf(thread.findViewById(R.id.recyclerView)).startsWith("0\n小栗子\n"));
        assertTrue(textOf(thread.findViewById(R.id.recyclerView)).contains("太古里那家很好找"));
    }

    /** Publish a post with a picture, a circle, a dress and a topic from the follow tab; it uploads there, the poster shows, the feed has it. */
    @Test
    public void publishPost() throws Exception {
        View home = communityTab(1001);
        View att = page(home, 0);
        click(att.findViewById(R.id.tv_send_topic));
        IssuedActivity issue = follow(main, IssuedActivity.class);
        ((EditText) issue.findViewById(R.id.et_compile)).setText("新买的裙子到啦");
        // Queued before the tap, so the photo pick returns this file without showing a real
        // picker.
        PictureSelector.pendingResult.add(picture("p.png"));
        click(issue.findViewById(R.id.iv_photo));
        click(issue.findViewById(R.id.rl_circle));
        // The picker intent is peeked before follow consumes it, so the same intent can be passed
        // back with the circle result.
        Intent ask = shadowOf(issue).peekNextStartedActivity();
        MyCircleActivity circles = follow(issue, MyCircleActivity.class);
        RecyclerView list = circles.findViewById(R.id.recyclerView);
        waitFor("my circles", () -> textOf(list).contains("古典党"));
        click(card(list, "古典党"));
        shadowOf(issue).receiveResult(ask, shadowOf(circles).getResultCode(), shadowOf(circles).getResultIntent());
        idle();
        assertEquals("古典党", textOf(issue.findViewById(R.id.tv_add_circle)).trim());
        click(issue.findViewById(R.id.rl_skirt));
        ask = shadowOf(issue).peekNextStartedActivity();
        IssuedSkirtActivity dresses = follow(issue, IssuedSkirtActivity.class);
        // The dress picker has a pager of its own; page 0 holds the dresses the user can choose
        // from.
        RecyclerView found = page(dresses.getWindow().getDecorView(), 0).findViewById(R.id.recyclerView);
        waitFor("dresses", () -> textOf(found).contains("青柠水手服"));
        click(card(found, "青柠水手服"));
        shadowOf(issue).receiveResult(ask, shadowOf(dresses).getResultCode(), shadowOf(dresses).getResultIntent());
        idle();
        assertTrue(textOf(issue.findViewById(R.id.rv_skirt)).contains("青柠水手服"));
        click(issue.findViewById(R.id.tv_send));
        RecyclerView hot = issue.findViewById(R.id.rv_topic_tag);
        // The hot topics appear after tv_send is tapped, and exactly three of them must be listed,
        // in this order, before one is chosen.
        waitFor("hot topics", () -> textOf(hot).equals("今日穿搭\n茶会返图\nJK日常\n"));
        click(hot.getChildAt(0));
        click(issue.findViewById(R.id.tv_topic_send));
        assertTrue(issue.isFinishing());
        // Publishing finishes the composer and leaves the main screen on the community tab, with
        // its outer pager on page 0.
        assertTrue(main.findViewById(R.id.iv_sq).isSelected());
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor("the poster", () -> ShadowDialog.getLatestDialog() instanceof ApplyJxDialog);
        // In the store, the post must carry the chosen topic, circle 2, a dress relation of type 1
        // with id 5, and an uploaded resource path.
        assertTrue(db(s -> { JsonObject p = s.table("posts").first(x -> Json.s(x, "content").equals("新买的裙子到啦"));
            return p != null && Json.s(p, "topics").contains("今日穿搭") && Json.l(p, "clique_id") == 2
                && Json.s(p, "relation").equals("[{\"type\":1,\"id\":5}]") && Json.s(p, "resources").contains("/uploads/"); }));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(textOf(poster.getWindow().getDecorView()).startsWith("发帖成功\n小栗子\n新买的裙子到啦\n"));
        click(poster.findViewById(R.id.iv_dialog_close));
        RecyclerView feed = page(att, 0).findViewById(R.id.recyclerView);
        // Row 0 of the follow feed is the recommended-users card, so the new post is expected at
        // row 1.
        waitFor("the new post in the follow feed", () -> feed.getAdapter().getItemCount() > 1 && textOf(row(feed, 1)).contains("新买的裙子到啦"));
    }

    /** From my post's page, apply for featured (REPO), then share its poster to WeChat; the share is counted. */
    @Test
    public void applyFeaturedAndSharePoster() {
        launchedAs(1001);
        DetailsActivityNew d = start(DetailsActivityNew.class, new Intent().putExtra(DetailsActivityNew.POSTID, 2));
        waitFor("the post", () -> screenText(d).contains("周末茶会"));
        click(d.findViewById(R.id.title_more));
        // The featured application is the first option in the post's more sheet.
        pickSheetItem("申请精选", 0);
        waitFor("the apply dialog", () -> ShadowDialog.getLatestDialog() instanceof ApplyJxSelectDialog);
        Dialog apply = ShadowDialog.getLatestDialog();
        click(apply.findViewById(R.id.rb_dialog2));
        // rb_dialog2 selects the repo type, which the store check below expects.
        click(apply.findViewById(R.id.tv_dialog_save));
        waitFor("applied", () -> "申请成功，请等待审核".equals(latestToast()));
        assertTrue(db(s -> Json.s(s.table("essence_applies").first(a -> Json.l(a, "post_id") == 2), "type").equals("repo")));

        click(d.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_poster));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(textOf(poster.getWindow().getDecorView()).startsWith("分享海报\n小栗子\n周末茶会穿了月光茶会"));
        shareVia(poster.findViewById(R.id.tv_dialog_wx));
        // The share count in the store goes from 0 to 1 once the WeChat share completes.
        waitFor("share counted", () -> db(s -> Json.l(s.table("posts").get(2), "share_num") == 1));
    }

    /** Rules: a logged-out like opens login; a blank comment is refused; the server's refusal of a comment is shown and the text kept. */
    @Test
    public void rules_likeNeedsLoginAndCommentRefusals() {
        // The same preference that communityTab sets is set here, but the main screen is then
        // started with no login.
        SPUtils.getInstance().put("sp_yszc", true);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_sq));
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_community").getView();
        // With no login, the wait looks for the recommended tab title rather than the follow title
        // that communityTab waits for.
        waitFor("community tabs", () -> textOf(home.findViewById(R.id.tablayout)).contains("推荐"));
        RecyclerView feed = page(home, 1).findViewById(R.id.recyclerView);
        waitFor("the recommended feed", () -> feed.getAdapter().getItemCount() == 6);
        click(row(feed, 0).findViewById(R.id.tv_zan_num));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The logged-out tap only opens login; the like count in the row stays at 1.
        assertEquals("1", ((TextView) row(feed, 0).findViewById(R.id.tv_zan_num)).getText().toString());

        loginAs(1001);
        // User 1002, the addressee of the comment, blacklists user 1001 before the comment is
        // sent.
        db(s -> s.rel("black").add(1002, 1001));
        Intent ask = new Intent().putExtra("FROM_TYPE", 1).putExtra("post_id", 3).putExtra("to_userid", 1002L);
        SendCommentActivityNew send = start(SendCommentActivityNew.class, ask);
        ((EditText) send.findViewById(R.id.et_compile)).setText("   ");
        // A whitespace-only comment is refused on the client with a toast, before any request is
        // made.
        click(send.findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", latestToast());
        ((EditText) send.findViewById(R.id.et_compile)).setText("想要同款");
        click(send.findViewById(R.id.tv_send));
        waitFor("the refusal", () -> "对方已将你加入黑名单，无法评论".equals(latestToast()));
        // The server's refusal keeps the composer open and leaves the typed text in place.
        assertFalse(send.isFinishing());
        assertEquals("想要同款", ((EditText) send.findViewById(R.id.et_compile)).getText().toString());
        // The store must hold no comment with this text; the count is cast to long so assertEquals
        // compares two longs.
        assertEquals(0L, (long) db(s -> s.table("comments").count(c -> Json.s(c, "content").equals("想要同款"))));
    }

    // ---------------------------------------------------------------- helpers

    private View communityTab(long user) {
        // Main is started only after the login and the config load, so its first screen reflects
        // that user.
        SPUtils.getInstance().put("sp_yszc", true);
        launchedAs(user);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_sq));
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_community").getView();
        waitFor("community tabs", () -> textOf(home.findViewById(R.id.tablayout)).contains("关注"));
        return home;
    }

    /** Logged in, with the start-up config the launch screen keeps (App.mInitBean: is the user an admin). */
    private void launchedAs(long user) {
        // Fetches Init/index with the user's token directly over OkHttp and stores the result
        // field in App.mInitBean. An IO failure becomes an AssertionError, so callers need no
        // throws clause.
        String token = loginAs(user).getToken();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/loapi/Init/index?token=" + token).build()).execute()) {
            App.mInitBean = JSON.parseObject(r.body().string()).getObject("result", InitBean.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of page i of the ViewPager in this view. */
    private static View page(View parent, int i) {
        // Finds only the first viewPager under parent; a nested pager is reached by calling page
        // again on the page's view.
        ViewPager vp = parent.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /** Row i of the list, scrolled into view. */
    private static View row(RecyclerView rv, int i) {
        // findViewByPosition returns null for a row that is not laid out, so the list is scrolled
        // and idled first.
        rv.scrollToPosition(i);
        idle();
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The text of every row of the list, scrolling through it as a user would. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Each row is scrolled into view in turn, so rows beyond the first screen are read as
        // well.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(textOf(row(rv, i)));
        // Scrolls back to the top so that later row and card calls start from the first rows.
        row(rv, 0);
        return out;
    }

    /** The authors of these post rows (each row starts with the author's name). */
    private static String names(List<String> rows) {
        StringBuilder sb = new StringBuilder();
        // Appends each row's text up to its first newline; a row with no newline makes indexOf
        // return -1, and append then throws.
        for (String r : rows) sb.append(r, 0, r.indexOf('\n'));
        return sb.toString();
    }

    /** Follows from the screen to the comment composer, writes the text (and picks a picture), sends; the result goes back. */
    private void composer(Activity from, String text, LocalMedia pic) {
        // Peeked before follow consumes it, so the same intent is the request that the composer's
        // result is paired with.
        Intent ask = shadowOf(from).peekNextStartedActivity();
        SendCommentActivityNew send = follow(from, SendCommentActivityNew.class);
        ((EditText) send.findViewById(R.id.et_compile)).setText(text);
        if (pic != null) {
            PictureSelector.pendingResult.add(pic);
            click(send.findViewById(R.id.iv_add_pic));
        }
        click(send.findViewById(R.id.tv_send));
        waitFor("sent", send::isFinishing);
        // Hands the composer's result back to the screen it came from, the same way a finished
        // child activity's result would reach it.
        shadowOf(from).receiveResult(ask, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        idle();
    }

    private static View card(RecyclerView rv, String text) {
        // Searches only the children that are currently attached, that is, rows laid out on
        // screen; a row scrolled out of view is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (textOf(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + textOf(rv));
    }

    /** Picks item i of the bottom sheet (ActionSheetDialog) just shown. */
    private static void pickSheetItem(String expected, int i) {
        // Looks inside the latest dialog's decor view for the ListView that holds the sheet's
        // items.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(expected, list.getAdapter().getItem(i));
        // The click is given a null view, with both position and id set to i.
        list.performItemClick(null, i, i);
        idle();
    }

    private static ListView find(View v) {
        // Searches depth-first, looking at children before the view itself, so the first ListView
        // found in child order is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof ListView ? (ListView) v : null;
    }

    private LocalMedia picture(String name) throws java.io.IOException {
        File f = tmp.newFile(name);
        // Writes a 40 by 30 RGB image, left at its default all-black pixels, as a PNG into the
        // per-test folder.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return new LocalMedia(f.getPath(), "image/png");
    }

}
