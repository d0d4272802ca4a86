package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.HomeCircleDetailActivity;
import com.mivonia.lolita.ui.activity.HomeCirclePersonListActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.SearchResultActivity;
import com.mivonia.lolita.ui.activity.TopicDetailPostListActivity;
import com.mivonia.lolita.ui.dialog.CircleShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Function;

import cn.sharesdk.framework.ShareSDK;

/** Issue 13: community jobs 25-30 (topics, circles, older search, complaints, sharing, short videos). */
public class CommunityMoreJobsTest extends JobTest {
    private MainActivity main;

    /** Job 25: the topic square lists topics; follow one there; a topic's page lists its posts and unfollowing it refreshes the square. */
    @Test
    public void job25_topics() {
        View home = communityTab(1001);
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(2));
        RecyclerView square = page(home, 2).findViewById(R.id.recyclerView);
        waitFor("the topic square", () -> square.getChildCount() > 0);
        RecyclerView hot = (RecyclerView) ((ViewGroup) square.getChildAt(1)).findViewById(R.id.recyclerView);
        assertTrue(textOf(hot).startsWith("今日穿搭\n3人参与\n已关注\n茶会返图\n2人参与\n已关注\nJK日常\n1人参与\n十 关注"));
        TextView followJk = hot.getChildAt(2).findViewById(R.id.tv_attention);
        click(followJk);
        waitFor("topic followed", () -> textOf(square).contains("JK日常\n1人参与\n已关注"));
        assertTrue(db(s -> s.rel("topic_follow").has(1001, 3)));

        click(hot.getChildAt(0));
        TopicDetailPostListActivity topic = follow(main, TopicDetailPostListActivity.class);
        waitFor("the topic's hot posts", () -> screenText(topic).contains("蔷薇物语返图"));
        assertTrue(screenText(topic).contains("今日穿搭\n1人关注\n3人参与\n已关注\n发帖\n热门\n最新\n蔷薇庭院官方"));
        click(topic.findViewById(R.id.tv_attention));
        waitFor("topic unfollowed", () -> !db(s -> s.rel("topic_follow").has(1001, 1)));
        assertEquals("关注话题", textOf(topic.findViewById(R.id.tv_attention)).trim());
        waitFor("the square refreshed", () -> textOf(square).contains("今日穿搭\n3人参与\n十 关注"));
    }

    /** Job 26: a circle's page as startCircleDetail opens it: join (the count and members follow), share its card to WeChat, leave after confirming. */
    @Test
    public void job26_circles() {
        loginAs(1004);
        HomeCircleDetailActivity c = start(HomeCircleDetailActivity.class, new Intent().putExtra("id", 1));
        waitFor("the circle", () -> screenText(c).contains("成都洛丽塔同好"));
        System.out.println("CIRCLE>>" + screenText(c));
        click(c.findViewById(R.id.tv_jiaru));
        waitFor("joined", () -> "加入成功".equals(latestToast()));
        assertTrue(db(s -> s.rel("circle_member").has(1004, 1)));
        ((SmartRefreshLayout) c.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("the new member count", () -> screenText(c).contains("3只同好"));
        System.out.println("CIRCLE2>>" + screenText(c));
        click(c.findViewById(R.id.ll_huoyue));
        HomeCirclePersonListActivity members = follow(c, HomeCirclePersonListActivity.class);
        waitFor("the members", () -> screenText(members).contains("薄荷糖"));
        System.out.println("MEMBERS>>" + screenText(members));

        click(c.findViewById(R.id.iv_title_share));
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof CircleShareDialog);
        System.out.println("CARD>>" + textOf(card.getWindow().getDecorView()));
        ShareSDK.setTestShareSucceeds(true);
        try {
            click(card.findViewById(R.id.tv_dialog_wx));
            waitFor("shared", () -> "分享成功".equals(latestToast()));
        } finally {
            ShareSDK.setTestShareSucceeds(false);
        }

        click(c.findViewById(R.id.tv_jiaru));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("left", () -> "已退出圈子".equals(latestToast()));
        assertEquals("加入", textOf(c.findViewById(R.id.tv_jiaru)).trim());
        assertFalse(db(s -> s.rel("circle_member").has(1004, 1)));
    }

    /** Job 27: the older search screen as a "search_result" link opens it: a topic keyword shows the topic and its posts; a new keyword from its box finds posts and users. */
    @Test
    public void job27_searchPostsAndUsers() {
        loginAs(1001);
        SearchResultActivity r = start(SearchResultActivity.class, new Intent().putExtra("title", "#茶会返图#"));
        waitFor("the topic's posts", () -> screenText(r).contains("周末茶会穿了月光茶会"));
        System.out.println("SEARCH1>>" + screenText(r));
        EditText box = r.findViewById(R.id.et_search);
        box.setText("团子");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        SearchResultActivity r2 = follow(r, SearchResultActivity.class);
        waitFor("posts by keyword", () -> screenText(r2).contains("晚钟 OP 的丝绒质感太好了"));
        System.out.println("SEARCH2>>" + screenText(r2));
        click((View) ((SlidingTabLayout) r2.findViewById(R.id.tablayout)).getTitleView(2).getParent());
        waitFor("users by keyword", () -> screenText(r2).contains("古典党，爱喝红茶"));
        System.out.println("SEARCH3>>" + screenText(r2));
    }

    // ---------------------------------------------------------------- helpers

    private View communityTab(long user) {
        SPUtils.getInstance().put("sp_yszc", true);
        loginAs(user);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_sq));
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_community").getView();
        waitFor("community tabs", () -> textOf(home.findViewById(R.id.tablayout)).contains("关注"));
        return home;
    }

    private static View page(View parent, int i) {
        ViewPager vp = parent.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private static <T> T db(Function<standin.server.Store, T> read) {
        synchronized (server.store()) {
            return read.apply(server.store());
        }
    }

    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }
}
