/*
 * Maps ChatUnreadItemBean objects to CHAT_UNREAD_ITEM_BEAN rows for AbstractDao. AbstractDao calls
 * bindValues to fill insert and update statements, and readKey or readEntity to rebuild entities
 * from a cursor. All these methods share one column order: member_id as the _id key, then id,
 * content, created_at, type and unSun. Bind positions are one higher than column indexes. The
 * session given to the constructor is kept and set on each entity in attachEntity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mivonia.lolita.mode.bean.ChatUnreadItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_UNREAD_ITEM_BEAN".
*/
public class ChatUnreadItemBeanDao extends AbstractDao<ChatUnreadItemBean, Long> {

    public static final String TABLENAME = "CHAT_UNREAD_ITEM_BEAN";

    /**
     * Properties of entity ChatUnreadItemBean.
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index and the fourth marks the key. Only Member_id maps
         * to _id, so a query on Id filters the ordinary ID column.
         */
        public final static Property Member_id = new Property(0, long.class, "member_id", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Created_at = new Property(3, String.class, "created_at", false, "CREATED_AT");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property UnSun = new Property(5, int.class, "unSun", false, "UN_SUN");
    }

    /**
     * Null when the config-only constructor is used; attachEntity then gives entities a null
     * session.
     */
    private DaoSession daoSession;


    public ChatUnreadItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChatUnreadItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails on an existing table; with true it does
        // nothing there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_UNREAD_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"CONTENT\" TEXT," + // 2: content
                "\"CREATED_AT\" TEXT," + // 3: created_at
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"UN_SUN\" INTEGER NOT NULL );"); // 5: unSun
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_UNREAD_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUnreadItemBean entity) {
        // clearBindings sets every parameter to NULL, so a skipped bindString stores NULL rather
        // than the previous row's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMember_id());
        stmt.bindLong(2, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getUnSun());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUnreadItemBean entity) {
        // Binds exactly as the DatabaseStatement overload does; keep both in step so either
        // statement type writes the same columns.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMember_id());
        stmt.bindLong(2, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(4, created_at);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getUnSun());
    }

    @Override
    protected final void attachEntity(ChatUnreadItemBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ChatUnreadItemBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset upward in Properties order; with offset 3, member_id comes
        // from column 3 and unSun from column 8. Text columns are tested with isNull first so a
        // NULL cell gives a null field.
        ChatUnreadItemBean entity = new ChatUnreadItemBean( //
            cursor.getLong(offset + 0), // member_id
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // created_at
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5) // unSun
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatUnreadItemBean entity, int offset) {
        // Refills an existing instance with the same mapping as the constructor form above, so a
        // column change must be made in both.
        entity.setMember_id(cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreated_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setUnSun(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatUnreadItemBean entity, long rowId) {
        // _id is SQLite's rowid alias, so rowId equals the bound member_id: inserting member_id 42
        // returns 42 and writes 42 back.
        entity.setMember_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatUnreadItemBean entity) {
        if(entity != null) {
            return entity.getMember_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatUnreadItemBean entity) {
        // The key is a primitive long, so every entity has a key value and saved and unsaved ones
        // cannot be told apart; this always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
