/*
 * Maps ImChatBean objects to IM_CHAT_BEAN rows for AbstractDao: bindValues writes an entity's
 * eight fields into a statement, and readKey or readEntity rebuild it from a cursor. All methods
 * share one column order: id as the _id key, then member_id, message_id, messageType, type,
 * sendState, time and content. Bind positions are one higher than column indexes. The session is
 * passed only to the base class; this DAO keeps no reference and sets none on entities.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mivonia.lolita.mode.bean.ImChatBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IM_CHAT_BEAN".
*/
public class ImChatBeanDao extends AbstractDao<ImChatBean, Long> {

    public static final String TABLENAME = "IM_CHAT_BEAN";

    /**
     * Properties of entity ImChatBean.
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is the key; Member_id here is an int column, unlike the long member_id key of
         * ChatUnreadItemBean.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Member_id = new Property(1, int.class, "member_id", false, "MEMBER_ID");
        public final static Property Message_id = new Property(2, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property MessageType = new Property(3, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property SendState = new Property(5, int.class, "sendState", false, "SEND_STATE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
    }


    public ImChatBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ImChatBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, which leaves an existing table untouched; false
        // makes creation fail if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become NOT NULL columns; message_id and content are TEXT without NOT
        // NULL, so they may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_CHAT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"MEMBER_ID\" INTEGER NOT NULL ," + // 1: member_id
                "\"MESSAGE_ID\" TEXT," + // 2: message_id
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 3: messageType
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"SEND_STATE\" INTEGER NOT NULL ," + // 5: sendState
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"CONTENT\" TEXT);"); // 7: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_CHAT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImChatBean entity) {
        // After clearBindings every parameter is NULL, so a null message_id or content is stored
        // as NULL simply by not binding position 3 or 8.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMember_id());
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
        stmt.bindLong(4, entity.getMessageType());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSendState());
        // time is bound as a long, so its full 64-bit value is stored.
        stmt.bindLong(7, entity.getTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImChatBean entity) {
        // Mirrors the DatabaseStatement overload; a change to one must be repeated in the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getMember_id());
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
        stmt.bindLong(4, entity.getMessageType());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSendState());
        stmt.bindLong(7, entity.getTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block in the cursor, which is offset
        // itself.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ImChatBean readEntity(Cursor cursor, int offset) {
        // Values are read by column index relative to offset; with offset 0, time is column 6 and
        // content is column 7. Text columns are checked with isNull so a NULL cell yields null.
        ImChatBean entity = new ImChatBean( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // member_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message_id
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 3), // messageType
            cursor.getInt(offset + 5), // sendState
            cursor.getLong(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImChatBean entity, int offset) {
        // Updates an existing instance in place, using the same column indexes as the constructor
        // form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMember_id(cursor.getInt(offset + 1));
        entity.setMessage_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessageType(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setSendState(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImChatBean entity, long rowId) {
        // Because _id aliases SQLite's rowid, rowId equals the id that was bound; for example,
        // inserting id 7 returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImChatBean entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImChatBean entity) {
        // With a primitive long key every entity appears to have one, so presence cannot be
        // checked and this always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
