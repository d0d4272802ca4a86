package com.mivonia.lolita.mode.bean;

import com.greendao.gen.DaoSession;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * One chat conversation per member (table CHAT_UNREAD_ITEM_BEAN, key member_id in column "_id", as
 * in UserBean). id is the last message id; the user is kept in the UserBean table.
 */
@Entity(active = true)
public class ChatUnreadItemBean {
    @Id
    private long member_id;
    private long id;
    private String content;
    private String created_at;
    private int type;
    private int unSun;
    @Transient
    private UserBean user;
    @Transient
    private transient DaoSession daoSession;

    @Generated
    public ChatUnreadItemBean(long member_id, long id, String content, String created_at, int type,
            int unSun) {
        this.member_id = member_id;
        this.id = id;
        this.content = content;
        this.created_at = created_at;
        this.type = type;
        this.unSun = unSun;
    }

    @Generated
    public ChatUnreadItemBean() {
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnSun() {
        return unSun;
    }

    public void setUnSun(int unSun) {
        this.unSun = unSun;
    }

    /** The user set on this row; when unset on an attached row, it is loaded by member_id. */
    public UserBean getUser() {
        if (user == null && daoSession != null) {
            user = daoSession.getUserBeanDao().load(member_id);
        }
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /** Called by ChatUnreadItemBeanDao.attachEntity, and for rows rebuilt from JSON. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
