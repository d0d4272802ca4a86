package com.mivonia.lolita.mode.db;

import com.blankj.utilcode.util.TimeUtils;
import com.greendao.gen.ChatUnreadItemBeanDao;
import com.greendao.gen.ImChatBeanDao;
import com.greendao.gen.UserBeanDao;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.ImChatBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helper over three greenDAO tables: conversation rows (one per member), chat messages, and the
 * users shown in the conversation list.
 */
public class ImChatUserHelper {

    private static volatile ImChatUserHelper sInstance;

    private static ChatUnreadItemBeanDao chatUnreadItemBeanDao;
    private static UserBeanDao userBeanDao;
    private static ImChatBeanDao imChatBeanDao;

    /**
     * Double-checked locking on a volatile field; the DAOs are fetched once, when the instance is
     * first made, from the shared session.
     */
    public static ImChatUserHelper getsInstance() {
        if (sInstance == null) {
            synchronized (ImChatUserHelper.class) {
                if (sInstance == null) {
                    sInstance = new ImChatUserHelper();
                    chatUnreadItemBeanDao = DaoDbHelper.getInstance().getSession().getChatUnreadItemBeanDao();
                    userBeanDao = DaoDbHelper.getInstance().getSession().getUserBeanDao();
                    imChatBeanDao = DaoDbHelper.getInstance().getSession().getImChatBeanDao();
                }
            }
        }
        return sInstance;
    }

    /**
     * 插入会话信息
     */
    public void insertChatUser(final List<ChatUnreadItemBean> newsMsgList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isRefreshContent = false;
                for (int i = 0; i < newsMsgList.size(); i++) {
                    // unique() expects at most one conversation per member; an existing row is the
                    // source of the current unread count.
                    ChatUnreadItemBean unique = chatUnreadItemBeanDao.queryBuilder().where(ChatUnreadItemBeanDao.Properties.Member_id.eq(newsMsgList.get(i).getUser().getMember_id())).build().unique();
                    // A member with no stored conversation starts at one unread message.
                    if (unique == null) {
                        newsMsgList.get(i).setUnSun(1);
                    }
                    ImChatBean unique1 = imChatBeanDao.queryBuilder().where(ImChatBeanDao.Properties.Id.eq(newsMsgList.get(i).getId())).build().unique();
                    // Only a message id not yet stored counts as new; a repeated id keeps the old
                    // unread count so resent batches don't inflate it.
                    if (unique1 == null) {
                        ChatUnreadItemBean bean = newsMsgList.get(i);
                        // The message timestamp string is turned into epoch millis so messages can
                        // be ordered by Time.
                        Date date = TimeUtils.string2Date(newsMsgList.get(i).getCreated_at());
                        long l = TimeUtils.date2Millis(date);
                        // The member id is cast from long to int here; ids above the int range
                        // would wrap.
                        ImChatBean imChatBean = new ImChatBean(bean.getId(), (int) bean.getUser().getMember_id(), "0", 1, bean.getType(), 1, l, bean.getContent());
                        imChatBeanDao.insertOrReplace(imChatBean);
                        // Zero means no chat screen is open; otherwise the open chat is refreshed
                        // only when it belongs to the sender of a new message.
                        if (Constant.IM_TO_USERID != 0 && bean.getUser().getMember_id() == Constant.IM_TO_USERID) {
                            isRefreshContent = true;
                        }
                        // An existing conversation gains one unread for each new message, e.g. 2
                        // stored plus one new gives 3.
                        if (unique != null) {
                            newsMsgList.get(i).setUnSun(unique.getUnSun() + 1);
                        }
                    }else {
                        if (unique != null) {
                            newsMsgList.get(i).setUnSun(unique.getUnSun());
                        }
                    }
                    // The conversation and its user are written for every item, even when the
                    // message was already stored.
                    chatUnreadItemBeanDao.insertOrReplace(newsMsgList.get(i));
                    userBeanDao.insertOrReplace(newsMsgList.get(i).getUser());
                }
                // Posted once after the whole batch, on the background thread, even for an empty
                // list.
                EventBusUtil.post("刷新聊天列表");
                if (isRefreshContent)
                    EventBusUtil.post("刷新聊天内容");
            }
        }).start();
    }


    /**
     * Clears the unread count to 0 on a background thread; update() needs a row that already
     * exists.
     */
    public void updateChatUnSunUser(final ChatUnreadItemBean chatUnreadItemBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                chatUnreadItemBean.setUnSun(0);
                chatUnreadItemBeanDao.update(chatUnreadItemBean);
            }
        }).start();
    }

    public void updateChatUser(final ChatUnreadItemBean chatUnreadItemBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                chatUnreadItemBeanDao.update(chatUnreadItemBean);
            }
        }).start();
    }


    /**
     * 查询与某人的聊天内容
     */
    public List<ImChatBean> queryChatUserInfo(long chatUserMsgBean) {
        List<ImChatBean> unique = imChatBeanDao.queryBuilder().where(ImChatBeanDao.Properties.Member_id.eq(chatUserMsgBean)).orderAsc(ImChatBeanDao.Properties.Time).build().list();
        if (unique != null && !unique.isEmpty()) {
            return unique;
        }
        return new ArrayList<>();
    }

    /**
     * 查询与某人的聊天会话
     */
    public ChatUnreadItemBean queryChatUser(long memberId) {
        // Returns null when no conversation with the member exists.
        ChatUnreadItemBean unique = chatUnreadItemBeanDao.queryBuilder().where(ChatUnreadItemBeanDao.Properties.Member_id.eq(memberId)).build().unique();
        if (unique != null)
            return unique;
        else
            return null;
    }

    /**
     * 插入聊天内容
     */
    public void insertChatInfo(final ImChatBean imChatBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                imChatBeanDao.insertOrReplace(imChatBean);
            }
        }).start();
    }

    /**
     * 移除聊天内容对象
     */
    public void removeChatInfo(final ImChatBean imChatBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                imChatBeanDao.delete(imChatBean);
            }
        }).start();

    }

    /**
     * 移除与某人会话以及与他的聊天内容
     */
    public void removeChatUserInfo(ChatUnreadItemBean bean) {
        userBeanDao.delete(bean.getUser());
        chatUnreadItemBeanDao.delete(bean);
        List<ImChatBean> list = imChatBeanDao.queryBuilder().where(ImChatBeanDao.Properties.Member_id.eq(bean.getMember_id())).build().list();
        if (list != null && !list.isEmpty()) {
            imChatBeanDao.deleteInTx(list);
        }
    }

    /**
     * 查询全部会话，并按顺序填充对应的用户信息
     */
    public List<ChatUnreadItemBean> queryChatUser() {
        List<ChatUnreadItemBean> chatUserBeans = chatUnreadItemBeanDao.queryBuilder().build().list();
        List<UserBean> userBeans = userBeanDao.queryBuilder().build().list();

        for (int i = 0; i < chatUserBeans.size(); i++) {
            if (i < userBeans.size()) {
                chatUserBeans.get(i).setUser(userBeans.get(i));
            }
        }
        return chatUserBeans;
    }


    /**
     * 插入会话信息
     */
    public void insertChatUser(final ChatUnreadItemBean newsMsgList) {
        chatUnreadItemBeanDao.insertOrReplace(newsMsgList);
        userBeanDao.insertOrReplace(newsMsgList.getUser());
    }

    /**
     * 统计所有会话的未读消息总数
     */
    public int queryChatUserUnNum() {
        int chatUnreadItemBeans = 0;
        List<ChatUnreadItemBean> unique = chatUnreadItemBeanDao.queryBuilder().build().list();
        if (unique != null && !unique.isEmpty()) {
            for (int i = 0; i < unique.size(); i++) {
                chatUnreadItemBeans += unique.get(i).getUnSun();
            }
            return chatUnreadItemBeans;
        }
        return 0;
    }

    /**
     * Clears only the instance; the static DAOs stay set and are not fetched again when a new
     * instance is made.
     */
    public void removeHelper() {
        if (sInstance != null) {
            sInstance = null;
        }

    }

}
