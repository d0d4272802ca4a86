/*
 * Gives each session its own DAO instances. The constructor copies each registered config and sets
 * up its identity cache with the requested scope type. It then builds the three DAOs around those
 * copies and maps each entity class to its DAO. Configs must exist before the DAOs are built,
 * since each DAO receives its config on construction.
 */
package com.greendao.gen;

import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;
import com.mivonia.lolita.mode.bean.ImChatBean;
import com.mivonia.lolita.mode.bean.UserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatUnreadItemBeanDaoConfig;
    private final DaoConfig imChatBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    private final ChatUnreadItemBeanDao chatUnreadItemBeanDao;
    private final ImChatBeanDao imChatBeanDao;
    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session a private identity cache, so two sessions do not share cached
        // entities. A class not registered in DaoMaster makes get return null and clone throw
        // NullPointerException.
        chatUnreadItemBeanDaoConfig = daoConfigMap.get(ChatUnreadItemBeanDao.class).clone();
        chatUnreadItemBeanDaoConfig.initIdentityScope(type);

        imChatBeanDaoConfig = daoConfigMap.get(ImChatBeanDao.class).clone();
        imChatBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        chatUnreadItemBeanDao = new ChatUnreadItemBeanDao(chatUnreadItemBeanDaoConfig, this);
        imChatBeanDao = new ImChatBeanDao(imChatBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // These mappings let the base session find the right DAO from an entity's class in its
        // generic insert, update and delete calls.
        registerDao(ChatUnreadItemBean.class, chatUnreadItemBeanDao);
        registerDao(ImChatBean.class, imChatBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    public void clear() {
        // Empties the cached entities of all three DAOs, so later loads read fresh rows from the
        // database.
        chatUnreadItemBeanDaoConfig.clearIdentityScope();
        imChatBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    public ChatUnreadItemBeanDao getChatUnreadItemBeanDao() {
        return chatUnreadItemBeanDao;
    }

    public ImChatBeanDao getImChatBeanDao() {
        return imChatBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
