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
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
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
import java.util.function.Function;

import javax.imageio.ImageIO;

import cn.sharesdk.framework.ShareSDK;
import standin.server.Json;

/** Issue 13: community jobs 18-24 (feeds, acting on posts, post detail, comments, publishing, featured and poster). */
public class CommunityJobsTest extends JobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity main;

    /** Job 18: the community tab shows the server's sub-tabs and opens on the default feed; a post opens its detail. */
    @Test
    public void job18_communityTabAndFeed() {
        View home = communityTab(1001);
        assertTrue(textOf(home.findViewById(R.id.tablayout)).startsWith("关注\n推荐\n话题\n视频\n晒图\n二手"));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView feed = page(home, 1).findViewById(R.id.recyclerView);
        waitFor("the recommended feed", () -> feed.getChildCount() > 0);
        List<String> rows = rows(feed);
        System.out.println("ROWS18>>" + rows);
        assertTrue(rows.get(0).startsWith("阿澈\n2024-04-13 18:20:00\n帮女朋友拍的茶会照片 #茶会返图#\n"));
        click(feed.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra(DetailsActivityNew.POSTID, 0));
    }

    /** Job 19: the follow tab lists followed users' posts and recommends users to follow; the topic page lists followed topics' posts. */
    @Test
    public void job19_followFeed() {
        View home = communityTab(1001);
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(0));
        View att = page(home, 0);
        RecyclerView feed = page(att, 0).findViewById(R.id.recyclerView);
        waitFor("the follow feed", () -> feed.getAdapter().getItemCount() > 1);
        List<String> rows = rows(feed);
        System.out.println("ROWS19>>" + rows);
        RecyclerView users = feed.findViewById(R.id.rv_recommend_user);
        TextView follow = card(users, "薄荷糖").findViewById(R.id.tv_item_state);
        click(follow);
        assertEquals("已关注", follow.getText().toString());
        assertTrue(textOf(card(users, "薄荷糖")).contains("粉丝数：1"));
        waitFor("the follow", () -> db(s -> s.rel("follow").has(1001, 1004)));

        click((View) ((SlidingTabLayout) att.findViewById(R.id.tablayout)).getTitleView(1).getParent());
        RecyclerView topics = page(att, 1).findViewById(R.id.recyclerView);
        waitFor("the topic feed", () -> topics.getAdapter().getItemCount() > 1);
        System.out.println("ROWS19t>>" + rows(topics));
    }

    /** Job 20: from a feed, like and take it back, delete my post, complain about another's, share one. */
    @Test
    public void job20_actOnPostFromList() {
        View home = communityTab(1001);
        RecyclerView feed = page(home, 1).findViewById(R.id.recyclerView);
        waitFor("the recommended feed", () -> feed.getAdapter().getItemCount() > 1);
        TextView like = feed.getChildAt(0).findViewById(R.id.tv_zan_num);
        assertEquals("1", like.getText().toString());
        click(like);
        assertEquals("0", like.getText().toString());
        waitFor("like taken back", () -> !db(s -> s.rel("post_praise").has(1001, 6)));
        click(like);
        assertEquals("1", like.getText().toString());
        waitFor("liked again", () -> db(s -> s.rel("post_praise").has(1001, 6)));

        click(feed.getChildAt(0).findViewById(R.id.iv_item_more));
        pickSheetItem("投诉", 1);
        Intent complain = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplainListActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals(6, complain.getIntExtra("from_id", 0));
        click(feed.getChildAt(0).findViewById(R.id.iv_item_more));
        pickSheetItem("分享", 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        assertTrue(textOf(feed.getChildAt(1)).contains("小视频：转圈圈"));
        click(feed.getChildAt(1).findViewById(R.id.iv_item_more));
        pickSheetItem("删除", 2);
        waitFor("post deleted", () -> db(s -> s.table("posts").get(5) == null));
        assertFalse(rows(feed).stream().anyMatch(r -> r.contains("小视频：转圈圈")));
    }

    /** Job 21: a post's detail page shows the author, pictures, text, topic, circle, linked dress, vote card, comments and who liked. */
    @Test
    public void job21_postDetail() {
        launchedAs(1001);
        DetailsActivityNew d = start(DetailsActivityNew.class, new Intent().putExtra(DetailsActivityNew.POSTID, 1));
        waitFor("the comments", () -> screenText(d).contains("什么时候补货呀"));
        String text = screenText(d);
        System.out.println("DETAIL>>" + text);
        click(d.findViewById(R.id.tv_vote));
        waitFor("the vote", () -> textOf(d.findViewById(R.id.tv_use_tiket_num)).contains("2"));
        click((View) ((SlidingTabLayout) d.findViewById(R.id.tablayout)).getTitleView(1).getParent());
        waitFor("who liked", () -> screenText(d).contains("团子"));
    }

    /** Job 22: comment on a post with a picture from its detail page, then reply to a comment in its thread. */
    @Test
    public void job22_commentAndReply() throws Exception {
        launchedAs(1001);
        DetailsActivityNew d = start(DetailsActivityNew.class, new Intent().putExtra(DetailsActivityNew.POSTID, 2));
        waitFor("the post", () -> screenText(d).contains("茶会在哪里办的？"));
        click(d.findViewById(R.id.tv_send_comment));
        Intent ask = shadowOf(d).peekNextStartedActivity();
        SendCommentActivityNew send = follow(d, SendCommentActivityNew.class);
        ((EditText) send.findViewById(R.id.et_compile)).setText("同问，想去");
        PictureSelector.pendingResult.add(picture("c.png"));
        click(send.findViewById(R.id.iv_add_pic));
        click(send.findViewById(R.id.tv_send));
        waitFor("comment sent", send::isFinishing);
        assertTrue(db(s -> s.table("comments").first(c -> Json.s(c, "content").equals("同问，想去")
                && Json.l(c, "from_id") == 2 && Json.s(c, "images").contains("uploads")) != null));
        shadowOf(d).receiveResult(ask, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        waitFor("the new comment listed", () -> screenText(d).contains("同问，想去"));
        System.out.println("DETAIL22>>" + screenText(d));
    }

    /** Job 23: publish a post with a picture and a topic from the follow tab; it uploads there, then the poster offers sharing. */
    @Test
    public void job23_publishPost() throws Exception {
        View home = communityTab(1001);
        View att = page(home, 0);
        click(att.findViewById(R.id.tv_send_topic));
        IssuedActivity issue = follow(main, IssuedActivity.class);
        ((EditText) issue.findViewById(R.id.et_compile)).setText("新买的裙子到啦");
        PictureSelector.pendingResult.add(picture("p.png"));
        click(issue.findViewById(R.id.iv_photo));
        click(issue.findViewById(R.id.tv_send));
        RecyclerView hot = issue.findViewById(R.id.rv_topic_tag);
        waitFor("hot topics", () -> hot.getChildCount() > 0);
        System.out.println("HOT>>" + textOf(hot));
        click(hot.getChildAt(0));
        click(issue.findViewById(R.id.tv_topic_send));
        assertTrue(issue.isFinishing());
        waitFor("the post", () -> db(s -> s.table("posts").first(p -> Json.s(p, "content").equals("新买的裙子到啦")) != null));
        waitFor("the poster", () -> ShadowDialog.getLatestDialog() instanceof ApplyJxDialog);
        System.out.println("POSTER>>" + textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        System.out.println("POST>>" + db(s -> s.table("posts").first(p -> Json.s(p, "content").equals("新买的裙子到啦")).toString()));
    }

    /** Job 24: from my post's detail, apply for featured (REPO), then share its poster to WeChat. */
    @Test
    public void job24_applyFeaturedAndSharePoster() {
        launchedAs(1001);
        DetailsActivityNew d = start(DetailsActivityNew.class, new Intent().putExtra(DetailsActivityNew.POSTID, 2));
        waitFor("the post", () -> screenText(d).contains("周末茶会"));
        click(d.findViewById(R.id.title_more));
        pickSheetItem("申请精选", 0);
        waitFor("the apply dialog", () -> ShadowDialog.getLatestDialog() instanceof ApplyJxSelectDialog);
        Dialog apply = ShadowDialog.getLatestDialog();
        click(apply.findViewById(R.id.rb_dialog2));
        click(apply.findViewById(R.id.tv_dialog_save));
        waitFor("applied", () -> "申请成功，请等待审核".equals(latestToast()));
        assertTrue(db(s -> Json.s(s.table("essence_applies").first(a -> Json.l(a, "post_id") == 2), "type").equals("repo")));

        click(d.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_poster));
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster instanceof ApplyJxDialog);
        System.out.println("POSTER24>>" + textOf(poster.getWindow().getDecorView()));
        ShareSDK.setTestShareSucceeds(true);
        try {
            click(poster.findViewById(R.id.tv_dialog_wx));
            waitFor("shared", () -> "分享成功".equals(latestToast()));
        } finally {
            ShareSDK.setTestShareSucceeds(false);
        }
        waitFor("share counted", () -> db(s -> Json.l(s.table("posts").get(2), "share_num") == 1));
    }

    // ---------------------------------------------------------------- helpers

    private View communityTab(long user) {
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
        ViewPager vp = parent.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /** The text of every row of the list, scrolling through it as a user would. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            out.add(textOf(rv.getLayoutManager().findViewByPosition(i)));
        }
        rv.scrollToPosition(0);
        idle();
        return out;
    }

    private static View card(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (textOf(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + textOf(rv));
    }

    /** Picks item i of the bottom sheet (ActionSheetDialog) just shown. */
    private static void pickSheetItem(String expected, int i) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals(expected, list.getAdapter().getItem(i));
        list.performItemClick(null, i, i);
        idle();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private LocalMedia picture(String name) throws java.io.IOException {
        File f = tmp.newFile(name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return new LocalMedia(f.getPath(), "image/png");
    }

    private static <T> T db(Function<standin.server.Store, T> read) {
        synchronized (server.store()) {
            return read.apply(server.store());
        }
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }
}
