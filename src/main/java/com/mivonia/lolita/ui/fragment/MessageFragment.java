package com.mivonia.lolita.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.db.ImChatUserHelper;
import com.mivonia.lolita.ui.activity.ImChatActivity;
import com.mivonia.lolita.ui.activity.ImMessageFragment;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the four message tabs. Tab index i matches titleArray[i], and the badge and current-tab
 * code below depends on that order.
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] titleArray = new String[]{"私信", "评论", "@我", "通知"};

    private List<Fragment> mFragmentList = new ArrayList<>();
    private static JoinPoint.StaticPart newInstanceJoinPoint = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MessageFragment.java", MessageFragment.class);
        newInstanceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.MessageFragment", "", "", "", "com.mivonia.lolita.ui.fragment.MessageFragment"), 45);
    }

    static {
        ajc$preClinit();
    }

    public static MessageFragment newInstance() {
        JoinPoint makeJP = Factory.makeJP(newInstanceJoinPoint, null, null);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(makeJP);
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        // "私信" gets the chat list and "评论" gets the comment fragment. Every other title gets
        // MessageInfoFragment with its own title.
        for (int i = 0; i < titleArray.length; i++) {
            if ("私信".equals(titleArray[i])) {
                mFragmentList.add(ImMessageFragment.newInstance());
            }  else if("评论".equals(titleArray[i])){
                mFragmentList.add(MessageCommentFragment.newInstance(titleArray[i]));
            }else {
                mFragmentList.add(MessageInfoFragment.newInstance(titleArray[i]));
            }
        }

        // A limit equal to the tab count keeps all four pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(titleArray.length);
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);

        tablayout.setViewPager(viewPager, titleArray);
        tablayout.onPageSelected(0);


        // The tab 0 badge starts from the locally stored unread chat count. A value of zero or
        // less hides it.
        int unNum = ImChatUserHelper.getsInstance().queryChatUserUnNum();

        if (unNum > 0) {
            tablayout.showMsg(0, unNum);
        } else {
            tablayout.hideMsg(0);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a tab clears its badge. Tab 0 is skipped because its badge follows the
                // unread chat count.
                if (i != 0) {
                    tablayout.hideMsg(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        notifyShowBadge();
        notifyCurrent();
    }

    public void notifyShowBadge(){
        // Badges are only set here, never cleared. Tabs 1, 2 and 3 show the comment, at and notify
        // counts.
        if (Constant.MNOTIFY_NUM.getComment_num() > 0) {
            tablayout.showMsg(1, Constant.MNOTIFY_NUM.getComment_num());
        }
        if (Constant.MNOTIFY_NUM.getAt_num() > 0) {
            tablayout.showMsg(2, Constant.MNOTIFY_NUM.getAt_num());
        }
        if (Constant.MNOTIFY_NUM.getNotify_num() > 0) {
            tablayout.showMsg(3, Constant.MNOTIFY_NUM.getNotify_num());
        }
    }

    public void notifyCurrent(){

        // The first tab with a pending count wins, in the order chat, comment, at, notify. With no
        // pending count, tab 0 is used.
        if (Constant.MNOTIFY_NUM.getChat_num() > 0) {
            tablayout.setCurrentTab(0);
        }else if (Constant.MNOTIFY_NUM.getComment_num() > 0) {
            tablayout.setCurrentTab(1);
        }else if (Constant.MNOTIFY_NUM.getAt_num() > 0) {
            tablayout.setCurrentTab(2);
        }else if (Constant.MNOTIFY_NUM.getNotify_num() > 0) {
            tablayout.setCurrentTab(3);
        }else {
            tablayout.setCurrentTab(0);
        }

        //当前标签不是第一个时，需手动将其页面设置为可见
        if (tablayout.getCurrentTab() != 0){
            mFragmentList.get(tablayout.getCurrentTab()).setUserVisibleHint(true);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onMessageEvent(String[] msg) {
        super.onMessageEvent(msg);
        //如果收到推送消息，切换对应的标签
        if (msg[0].equals("推送消息通知")) {
            if (ActivityUtils.getTopActivity().getClass().equals(ImChatActivity.class)) {
                //如果当前是聊天界面，则不切换标签
            } else {
                // msg[1] must be a tab index from 0 to 3 written as text. A non-number throws
                // NumberFormatException.
                tablayout.setCurrentTab(Integer.parseInt(msg[1]));
            }
        } else if (msg[0].equals("刷新聊天消息数量")) {
            // 这里是私信的tab
            if (Integer.parseInt(msg[1]) > 0) {
                tablayout.showMsg(0, Integer.parseInt(msg[1]));
                // Storing the count makes notifyCurrent prefer tab 0 for as long as the count
                // stays above zero.
                Constant.MNOTIFY_NUM.setChat_num(Integer.parseInt(msg[1]));
            } else {
                tablayout.hideMsg(0);
                Constant.MNOTIFY_NUM.setChat_num(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onEvent(mContext, "消息页展现", "消息页展现");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            // The same show event is logged as in onResume, so it is counted both when the
            // fragment resumes and when it is shown again after being hidden.
            TCAgent.onEvent(mContext, "消息页展现", "消息页展现");
        }
    }
}
