/*
 * Maps UserBean objects to and from rows of the SQLite table USER_BEAN, using greenDAO's
 * AbstractDao with a long member id as the key. The Properties class gives each of the 36 fields
 * an ordinal, a Java type and a column name. createTable builds the columns in that same order.
 * The two bindValues methods write an entity's fields into insert or update statement parameters
 * numbered ordinal + 1, and the two readEntity methods read cursor columns at offset + ordinal.
 * All five places rely on one shared column order, so adding, removing or reordering a field means
 * changing the Properties list, the CREATE TABLE text, both binders and both readers together.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mivonia.lolita.mode.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * Table name exposed for callers; the SQL in createTable and dropTable spells out "USER_BEAN"
     * itself, so renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key, stored in column "_id" rather
         * than a MEMBER_ID column. Its primitive long type means an entity always carries some key
         * value and never a null one.
         */
        public final static Property Member_id = new Property(0, long.class, "member_id", true, "_id");
        /**
         * String properties such as this one map to nullable TEXT columns. A null field is stored
         * as SQL NULL and read back as null.
         */
        public final static Property Member_name = new Property(1, String.class, "member_name", false, "MEMBER_NAME");
        public final static Property Member_nickname = new Property(2, String.class, "member_nickname", false, "MEMBER_NICKNAME");
        public final static Property Member_signature = new Property(3, String.class, "member_signature", false, "MEMBER_SIGNATURE");
        public final static Property Member_avatar = new Property(4, String.class, "member_avatar", false, "MEMBER_AVATAR");
        public final static Property Member_birthday = new Property(5, String.class, "member_birthday", false, "MEMBER_BIRTHDAY");
        /**
         * int properties such as this one map to INTEGER NOT NULL columns. Both binders always
         * bind them, and both readers read them with getInt without a null check.
         */
        public final static Property Member_sex = new Property(6, int.class, "member_sex", false, "MEMBER_SEX");
        public final static Property Member_area = new Property(7, String.class, "member_area", false, "MEMBER_AREA");
        public final static Property Member_city = new Property(8, String.class, "member_city", false, "MEMBER_CITY");
        public final static Property Member_province = new Property(9, String.class, "member_province", false, "MEMBER_PROVINCE");
        public final static Property Follow = new Property(10, int.class, "follow", false, "FOLLOW");
        public final static Property Token = new Property(11, String.class, "token", false, "TOKEN");
        public final static Property Member_auth = new Property(12, int.class, "member_auth", false, "MEMBER_AUTH");
        public final static Property Auth_image = new Property(13, String.class, "auth_image", false, "AUTH_IMAGE");
        public final static Property Auth_desc = new Property(14, String.class, "auth_desc", false, "AUTH_DESC");
        public final static Property Fans_num = new Property(15, int.class, "fans_num", false, "FANS_NUM");
        public final static Property Follow_num = new Property(16, int.class, "follow_num", false, "FOLLOW_NUM");
        public final static Property Is_wechat_bind = new Property(17, int.class, "is_wechat_bind", false, "IS_WECHAT_BIND");
        public final static Property Is_qq_bind = new Property(18, int.class, "is_qq_bind", false, "IS_QQ_BIND");
        public final static Property Is_weibo_bind = new Property(19, int.class, "is_weibo_bind", false, "IS_WEIBO_BIND");
        public final static Property Member_add_clique_time = new Property(20, int.class, "member_add_clique_time", false, "MEMBER_ADD_CLIQUE_TIME");
        public final static Property City_name = new Property(21, String.class, "city_name", false, "CITY_NAME");
        public final static Property Member_tags = new Property(22, String.class, "member_tags", false, "MEMBER_TAGS");
        public final static Property Age = new Property(23, int.class, "age", false, "AGE");
        public final static Property Constellation = new Property(24, int.class, "constellation", false, "CONSTELLATION");
        public final static Property Member_mobile = new Property(25, String.class, "member_mobile", false, "MEMBER_MOBILE");
        public final static Property Frame_image = new Property(26, String.class, "frame_image", false, "FRAME_IMAGE");
        public final static Property Frame_name = new Property(27, String.class, "frame_name", false, "FRAME_NAME");
        public final static Property Member_auth_state = new Property(28, int.class, "member_auth_state", false, "MEMBER_AUTH_STATE");
        public final static Property Is_black = new Property(29, int.class, "is_black", false, "IS_BLACK");
        public final static Property Praise_num = new Property(30, int.class, "praise_num", false, "PRAISE_NUM");
        public final static Property Member_tb_link = new Property(31, String.class, "member_tb_link", false, "MEMBER_TB_LINK");
        public final static Property Member_sina_link = new Property(32, String.class, "member_sina_link", false, "MEMBER_SINA_LINK");
        public final static Property Is_relation_brand = new Property(33, int.class, "is_relation_brand", false, "IS_RELATION_BRAND");
        public final static Property Send_post_role = new Property(34, int.class, "send_post_role", false, "SEND_POST_ROLE");
        /**
         * The highest ordinal is 35, so a row has 36 columns. The readers use cursor offsets
         * offset + 0 through offset + 35, and the binders use parameters 1 through 36.
         */
        public final static Property Member_background = new Property(35, String.class, "member_background", false, "MEMBER_BACKGROUND");
    }


    /**
     * Builds the DAO from a configuration alone, with no DaoSession passed to the base class.
     */
    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the owning DaoSession to AbstractDao.
     */
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS "USER_BEAN"
        // (...), so calling it on an existing table does nothing. When false, an existing table
        // makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because the readers fetch by
        // position rather than by name. "_id" is declared INTEGER PRIMARY KEY, which in SQLite
        // makes it an alias of the rowid, and every int field gets NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: member_id
                "\"MEMBER_NAME\" TEXT," + // 1: member_name
                "\"MEMBER_NICKNAME\" TEXT," + // 2: member_nickname
                "\"MEMBER_SIGNATURE\" TEXT," + // 3: member_signature
                "\"MEMBER_AVATAR\" TEXT," + // 4: member_avatar
                "\"MEMBER_BIRTHDAY\" TEXT," + // 5: member_birthday
                "\"MEMBER_SEX\" INTEGER NOT NULL ," + // 6: member_sex
                "\"MEMBER_AREA\" TEXT," + // 7: member_area
                "\"MEMBER_CITY\" TEXT," + // 8: member_city
                "\"MEMBER_PROVINCE\" TEXT," + // 9: member_province
                "\"FOLLOW\" INTEGER NOT NULL ," + // 10: follow
                "\"TOKEN\" TEXT," + // 11: token
                "\"MEMBER_AUTH\" INTEGER NOT NULL ," + // 12: member_auth
                "\"AUTH_IMAGE\" TEXT," + // 13: auth_image
                "\"AUTH_DESC\" TEXT," + // 14: auth_desc
                "\"FANS_NUM\" INTEGER NOT NULL ," + // 15: fans_num
                "\"FOLLOW_NUM\" INTEGER NOT NULL ," + // 16: follow_num
                "\"IS_WECHAT_BIND\" INTEGER NOT NULL ," + // 17: is_wechat_bind
                "\"IS_QQ_BIND\" INTEGER NOT NULL ," + // 18: is_qq_bind
                "\"IS_WEIBO_BIND\" INTEGER NOT NULL ," + // 19: is_weibo_bind
                "\"MEMBER_ADD_CLIQUE_TIME\" INTEGER NOT NULL ," + // 20: member_add_clique_time
                "\"CITY_NAME\" TEXT," + // 21: city_name
                "\"MEMBER_TAGS\" TEXT," + // 22: member_tags
                "\"AGE\" INTEGER NOT NULL ," + // 23: age
                "\"CONSTELLATION\" INTEGER NOT NULL ," + // 24: constellation
                "\"MEMBER_MOBILE\" TEXT," + // 25: member_mobile
                "\"FRAME_IMAGE\" TEXT," + // 26: frame_image
                "\"FRAME_NAME\" TEXT," + // 27: frame_name
                "\"MEMBER_AUTH_STATE\" INTEGER NOT NULL ," + // 28: member_auth_state
                "\"IS_BLACK\" INTEGER NOT NULL ," + // 29: is_black
                "\"PRAISE_NUM\" INTEGER NOT NULL ," + // 30: praise_num
                "\"MEMBER_TB_LINK\" TEXT," + // 31: member_tb_link
                "\"MEMBER_SINA_LINK\" TEXT," + // 32: member_sina_link
                "\"IS_RELATION_BRAND\" INTEGER NOT NULL ," + // 33: is_relation_brand
                "\"SEND_POST_ROLE\" INTEGER NOT NULL ," + // 34: send_post_role
                "\"MEMBER_BACKGROUND\" TEXT);"); // 35: member_background
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "USER_BEAN", which succeeds even if
        // the table is absent. Without it, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // A compiled statement is reused across entities, and null strings below are simply not
        // bound. Without clearing first, a field that is null on this entity would keep the
        // previous entity's value at that parameter instead of becoming NULL.
        stmt.clearBindings();
        // SQLite parameters are 1-based, so each property's parameter is its ordinal plus one:
        // member_id, ordinal 0, binds to parameter 1.
        stmt.bindLong(1, entity.getMember_id());
 
        String member_name = entity.getMember_name();
        // A null name leaves parameter 2 unbound. After clearBindings an unbound parameter is
        // NULL, so the column is stored as NULL.
        if (member_name != null) {
            stmt.bindString(2, member_name);
        }
 
        String member_nickname = entity.getMember_nickname();
        if (member_nickname != null) {
            stmt.bindString(3, member_nickname);
        }
 
        String member_signature = entity.getMember_signature();
        if (member_signature != null) {
            stmt.bindString(4, member_signature);
        }
 
        String member_avatar = entity.getMember_avatar();
        if (member_avatar != null) {
            stmt.bindString(5, member_avatar);
        }
 
        String member_birthday = entity.getMember_birthday();
        if (member_birthday != null) {
            stmt.bindString(6, member_birthday);
        }
        // member_sex is a primitive int, so it is bound unconditionally at parameter 7 (ordinal 6
        // + 1). This satisfies the NOT NULL constraint on MEMBER_SEX.
        stmt.bindLong(7, entity.getMember_sex());
 
        String member_area = entity.getMember_area();
        if (member_area != null) {
            stmt.bindString(8, member_area);
        }
 
        String member_city = entity.getMember_city();
        if (member_city != null) {
            stmt.bindString(9, member_city);
        }
 
        String member_province = entity.getMember_province();
        if (member_province != null) {
            stmt.bindString(10, member_province);
        }
        // follow, ordinal 10, goes to parameter 11. Each bound int is widened to long by bindLong,
        // with no loss.
        stmt.bindLong(11, entity.getFollow());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(12, token);
        }
        // member_auth, ordinal 12, binds to parameter 13, between the token and auth_image
        // strings. This keeps the interleaved order of the column list.
        stmt.bindLong(13, entity.getMember_auth());
 
        String auth_image = entity.getAuth_image();
        if (auth_image != null) {
            stmt.bindString(14, auth_image);
        }
 
        String auth_desc = entity.getAuth_desc();
        if (auth_desc != null) {
            stmt.bindString(15, auth_desc);
        }
        // Six consecutive int fields, ordinals 15 to 20, bind to parameters 16 to 21. There are no
        // null checks because none of them can be null.
        stmt.bindLong(16, entity.getFans_num());
        stmt.bindLong(17, entity.getFollow_num());
        stmt.bindLong(18, entity.getIs_wechat_bind());
        stmt.bindLong(19, entity.getIs_qq_bind());
        stmt.bindLong(20, entity.getIs_weibo_bind());
        stmt.bindLong(21, entity.getMember_add_clique_time());
 
        // city_name, ordinal 21, binds to parameter 22 only when present. Otherwise it stays NULL
        // from the earlier clear.
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(22, city_name);
        }
 
        String member_tags = entity.getMember_tags();
        if (member_tags != null) {
            stmt.bindString(23, member_tags);
        }
        // age and constellation, ordinals 23 and 24, are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(24, entity.getAge());
        stmt.bindLong(25, entity.getConstellation());
 
        String member_mobile = entity.getMember_mobile();
        if (member_mobile != null) {
            stmt.bindString(26, member_mobile);
        }
 
        String frame_image = entity.getFrame_image();
        if (frame_image != null) {
            stmt.bindString(27, frame_image);
        }
 
        String frame_name = entity.getFrame_name();
        if (frame_name != null) {
            stmt.bindString(28, frame_name);
        }
        // Three int fields, ordinals 28 to 30, fill parameters 29 to 31.
        stmt.bindLong(29, entity.getMember_auth_state());
        stmt.bindLong(30, entity.getIs_black());
        stmt.bindLong(31, entity.getPraise_num());
 
        String member_tb_link = entity.getMember_tb_link();
        if (member_tb_link != null) {
            stmt.bindString(32, member_tb_link);
        }
 
        String member_sina_link = entity.getMember_sina_link();
        if (member_sina_link != null) {
            stmt.bindString(33, member_sina_link);
        }
        // is_relation_brand and send_post_role, ordinals 33 and 34, fill parameters 34 and 35.
        stmt.bindLong(34, entity.getIs_relation_brand());
        stmt.bindLong(35, entity.getSend_post_role());
 
        String member_background = entity.getMember_background();
        if (member_background != null) {
            // Parameter 36 is the last one, matching the final column MEMBER_BACKGROUND. A
            // statement with fewer or more placeholders would not line up with these indexes.
            stmt.bindString(36, member_background);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Same binding as the DatabaseStatement version above, but for Android's SQLiteStatement.
        // The two bodies must stay identical in parameter numbers and null handling, or rows
        // written through one path would differ from the other.
        stmt.clearBindings();
        // Key at parameter 1; on insert this explicit value becomes the row's _id, and so its
        // rowid.
        stmt.bindLong(1, entity.getMember_id());
 
        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(2, member_name);
        }
 
        String member_nickname = entity.getMember_nickname();
        if (member_nickname != null) {
            stmt.bindString(3, member_nickname);
        }
 
        String member_signature = entity.getMember_signature();
        if (member_signature != null) {
            stmt.bindString(4, member_signature);
        }
 
        String member_avatar = entity.getMember_avatar();
        if (member_avatar != null) {
            stmt.bindString(5, member_avatar);
        }
 
        String member_birthday = entity.getMember_birthday();
        if (member_birthday != null) {
            stmt.bindString(6, member_birthday);
        }
        // Unconditional int bind at parameter 7, mirroring the other binder.
        stmt.bindLong(7, entity.getMember_sex());
 
        String member_area = entity.getMember_area();
        if (member_area != null) {
            stmt.bindString(8, member_area);
        }
 
        String member_city = entity.getMember_city();
        if (member_city != null) {
            stmt.bindString(9, member_city);
        }
 
        String member_province = entity.getMember_province();
        if (member_province != null) {
            stmt.bindString(10, member_province);
        }
        // follow at parameter 11, mirroring the other binder.
        stmt.bindLong(11, entity.getFollow());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(12, token);
        }
        stmt.bindLong(13, entity.getMember_auth());
 
        String auth_image = entity.getAuth_image();
        if (auth_image != null) {
            stmt.bindString(14, auth_image);
        }
 
        String auth_desc = entity.getAuth_desc();
        if (auth_desc != null) {
            stmt.bindString(15, auth_desc);
        }
        // Parameters 16 to 21, same as the other binder's block of six ints.
        stmt.bindLong(16, entity.getFans_num());
        stmt.bindLong(17, entity.getFollow_num());
        stmt.bindLong(18, entity.getIs_wechat_bind());
        stmt.bindLong(19, entity.getIs_qq_bind());
        stmt.bindLong(20, entity.getIs_weibo_bind());
        stmt.bindLong(21, entity.getMember_add_clique_time());
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(22, city_name);
        }
 
        String member_tags = entity.getMember_tags();
        if (member_tags != null) {
            stmt.bindString(23, member_tags);
        }
        // age and constellation at parameters 24 and 25.
        stmt.bindLong(24, entity.getAge());
        stmt.bindLong(25, entity.getConstellation());
 
        String member_mobile = entity.getMember_mobile();
        if (member_mobile != null) {
            stmt.bindString(26, member_mobile);
        }
 
        String frame_image = entity.getFrame_image();
        if (frame_image != null) {
            stmt.bindString(27, frame_image);
        }
 
        String frame_name = entity.getFrame_name();
        if (frame_name != null) {
            stmt.bindString(28, frame_name);
        }
        // Parameters 29 to 31, same as the other binder.
        stmt.bindLong(29, entity.getMember_auth_state());
        stmt.bindLong(30, entity.getIs_black());
        stmt.bindLong(31, entity.getPraise_num());
 
        String member_tb_link = entity.getMember_tb_link();
        if (member_tb_link != null) {
            stmt.bindString(32, member_tb_link);
        }
 
        String member_sina_link = entity.getMember_sina_link();
        if (member_sina_link != null) {
            stmt.bindString(33, member_sina_link);
        }
        // Parameters 34 and 35, same as the other binder.
        stmt.bindLong(34, entity.getIs_relation_brand());
        stmt.bindLong(35, entity.getSend_post_role());
 
        String member_background = entity.getMember_background();
        if (member_background != null) {
            // Last parameter, 36, bound only when the background string is non-null.
            stmt.bindString(36, member_background);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column, so it is read at offset + 0. The offset lets the
        // entity's columns start later in a wider cursor. For example, with offset 5 the key comes
        // from cursor column 5 and member_background from column 40.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 36 column values positionally in ordinal order. Each
        // TEXT column is checked with isNull so SQL NULL becomes a Java null. INTEGER columns are
        // read directly with getInt, relying on their NOT NULL constraint.
        UserBean entity = new UserBean( //
            cursor.getLong(offset + 0), // member_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // member_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // member_nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // member_signature
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // member_avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // member_birthday
            cursor.getInt(offset + 6), // member_sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // member_area
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // member_city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // member_province
            cursor.getInt(offset + 10), // follow
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // token
            cursor.getInt(offset + 12), // member_auth
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // auth_image
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // auth_desc
            cursor.getInt(offset + 15), // fans_num
            cursor.getInt(offset + 16), // follow_num
            cursor.getInt(offset + 17), // is_wechat_bind
            cursor.getInt(offset + 18), // is_qq_bind
            cursor.getInt(offset + 19), // is_weibo_bind
            cursor.getInt(offset + 20), // member_add_clique_time
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // city_name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // member_tags
            cursor.getInt(offset + 23), // age
            cursor.getInt(offset + 24), // constellation
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // member_mobile
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // frame_image
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // frame_name
            cursor.getInt(offset + 28), // member_auth_state
            cursor.getInt(offset + 29), // is_black
            cursor.getInt(offset + 30), // praise_num
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // member_tb_link
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // member_sina_link
            cursor.getInt(offset + 33), // is_relation_brand
            cursor.getInt(offset + 34), // send_post_role
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // member_background
        );
        // Returns a fresh instance for every call; nothing is cached here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Refreshes an existing instance in place from the row, using the same offset + ordinal
        // positions as the constructor-based reader. Every field is overwritten, including the
        // key.
        entity.setMember_id(cursor.getLong(offset + 0));
        // Same null handling as the constructor path, so a NULL name clears any name the entity
        // already held.
        entity.setMember_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMember_nickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMember_signature(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMember_avatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMember_birthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // int columns are copied straight through with no null check, as in the other reader.
        entity.setMember_sex(cursor.getInt(offset + 6));
        entity.setMember_area(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMember_city(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMember_province(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFollow(cursor.getInt(offset + 10));
        entity.setToken(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMember_auth(cursor.getInt(offset + 12));
        entity.setAuth_image(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAuth_desc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFans_num(cursor.getInt(offset + 15));
        entity.setFollow_num(cursor.getInt(offset + 16));
        entity.setIs_wechat_bind(cursor.getInt(offset + 17));
        entity.setIs_qq_bind(cursor.getInt(offset + 18));
        entity.setIs_weibo_bind(cursor.getInt(offset + 19));
        entity.setMember_add_clique_time(cursor.getInt(offset + 20));
        // city_name and member_tags sit at offsets 21 and 22, between the int run that ends at 20
        // and age at 23.
        entity.setCity_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMember_tags(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAge(cursor.getInt(offset + 23));
        entity.setConstellation(cursor.getInt(offset + 24));
        entity.setMember_mobile(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFrame_image(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFrame_name(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMember_auth_state(cursor.getInt(offset + 28));
        entity.setIs_black(cursor.getInt(offset + 29));
        entity.setPraise_num(cursor.getInt(offset + 30));
        entity.setMember_tb_link(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMember_sina_link(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIs_relation_brand(cursor.getInt(offset + 33));
        entity.setSend_post_role(cursor.getInt(offset + 34));
        // Last column, offset + 35. This must stay the final setter to keep the readers aligned
        // with the binders' parameter 36.
        entity.setMember_background(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Copies the insert's rowid back into the entity. Because "_id" is INTEGER PRIMARY KEY,
        // the rowid equals the _id that was bound from member_id. For example, inserting an entity
        // with member_id 42 returns rowId 42 and leaves the field at 42.
        entity.setMember_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserBean entity) {
        // A null entity yields a null key instead of throwing. Otherwise the primitive member_id
        // is boxed into a Long.
        if(entity != null) {
            return entity.getMember_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserBean entity) {
        // Every call throws. Since the key is a primitive long it is never null, so there is no
        // separate "has no key yet" state for this entity to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base class that entities of this type may be updated, which lets
        // update calls proceed for this DAO.
        return true;
    }
    
}
