/*
 * Opens a writable greenDAO database on the first getInstance call and hands every caller the same
 * session; removeHelper empties every table of that session.
 */
package com.mivonia.lolita.mode.db;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.mivonia.lolita.app.App;

import org.greenrobot.greendao.AbstractDao;

/**
 * greenDAO 数据库（私信会话、聊天内容、聊天用户）
 */
public class DaoDbHelper {

    private static final String DB_NAME = "lolita.db";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DaoDbHelper sInstance;

    private final DaoSession mDaoSession;

    private DaoDbHelper() {
        // DevOpenHelper drops and recreates all tables when the schema version changes, so stored
        // rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.mContext, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new DaoDbHelper();
                }
            }
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    /**
     * 退出登录时清空数据库，下一个登录的用户看不到上一个用户的私信
     */
    public void removeHelper() {
        for (AbstractDao<?, ?> dao : mDaoSession.getAllDaos()) {
            dao.deleteAll();
        }
    }
}
