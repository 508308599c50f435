/*
 * Maps MessageEntity to the MESSAGE_ENTITY table through greenDAO. It creates and drops the table,
 * binds an entity's fields into statements, and reads rows back into new or existing entities.
 * Three orderings must agree: the Property ordinals 0 to 6, the column order in createTable, and
 * the 1-based bind indices 1 to 7. MESSAGENO is the text primary key, so keys come from the entity
 * rather than from SQLite row ids.
 */
package com.fenravia.wallet.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 消息实体的Dao
 */
public class MessageEntityDao extends AbstractDao<MessageEntity, String> {

    public static final String TABLENAME = "MESSAGE_ENTITY";

    /**
     * Properties of entity MessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, and only MESSAGENO passes true. The ordinal
         * is also the cursor offset that readEntity uses for this column.
         */
        public final static Property MESSAGENO = new Property(0, String.class, "MESSAGENO", true, "MESSAGENO");
        public final static Property MESSAGETYPE = new Property(1, String.class, "MESSAGETYPE", false, "MESSAGETYPE");
        public final static Property TITLE = new Property(2, String.class, "TITLE", false, "TITLE");
        public final static Property CONTENT = new Property(3, String.class, "CONTENT", false, "CONTENT");
        /**
         * Typed as long.class to match the primitive field, so this column is never null and maps
         * to INTEGER NOT NULL.
         */
        public final static Property DATEFLAG = new Property(4, long.class, "DATEFLAG", false, "DATEFLAG");
        public final static Property INPUTDATE = new Property(5, String.class, "INPUTDATE", false, "INPUTDATE");
        public final static Property PUSHDATE = new Property(6, String.class, "PUSHDATE", false, "PUSHDATE");
    }


    public MessageEntityDao(DaoConfig config) {
        super(config);
    }

    public MessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_ENTITY\" (" + //
                "\"MESSAGENO\" TEXT PRIMARY KEY NOT NULL ," + // 0: MESSAGENO
                "\"MESSAGETYPE\" TEXT," + // 1: MESSAGETYPE
                "\"TITLE\" TEXT," + // 2: TITLE
                "\"CONTENT\" TEXT," + // 3: CONTENT
                "\"DATEFLAG\" INTEGER NOT NULL ," + // 4: DATEFLAG
                "\"INPUTDATE\" TEXT," + // 5: INPUTDATE
                "\"PUSHDATE\" TEXT);"); // 6: PUSHDATE
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // Clearing first means any field skipped below as null is bound as SQL NULL, rather than
        // keeping a value left from an earlier entity that used this statement.
        stmt.clearBindings();

        String MESSAGENO = entity.getMESSAGENO();
        if (MESSAGENO != null) {
            // Bind indices are one above the Property ordinal. A null MESSAGENO stays NULL, and
            // the NOT NULL primary key then makes SQLite reject the row.
            stmt.bindString(1, MESSAGENO);
        }

        String MESSAGETYPE = entity.getMESSAGETYPE();
        if (MESSAGETYPE != null) {
            stmt.bindString(2, MESSAGETYPE);
        }

        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(3, TITLE);
        }

        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(4, CONTENT);
        }
        // DATEFLAG is a primitive long, so it is bound on every call with no null check.
        stmt.bindLong(5, entity.getDATEFLAG());

        String INPUTDATE = entity.getINPUTDATE();
        if (INPUTDATE != null) {
            stmt.bindString(6, INPUTDATE);
        }

        String PUSHDATE = entity.getPUSHDATE();
        if (PUSHDATE != null) {
            stmt.bindString(7, PUSHDATE);
        }
    }

    /**
     * Binds the same values as the SQLiteStatement overload, but through greenDAO's Database
     * wrapper. A change to either overload must be mirrored in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        stmt.clearBindings();

        String MESSAGENO = entity.getMESSAGENO();
        if (MESSAGENO != null) {
            stmt.bindString(1, MESSAGENO);
        }

        String MESSAGETYPE = entity.getMESSAGETYPE();
        if (MESSAGETYPE != null) {
            stmt.bindString(2, MESSAGETYPE);
        }

        String TITLE = entity.getTITLE();
        if (TITLE != null) {
            stmt.bindString(3, TITLE);
        }

        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(4, CONTENT);
        }
        stmt.bindLong(5, entity.getDATEFLAG());

        String INPUTDATE = entity.getINPUTDATE();
        if (INPUTDATE != null) {
            stmt.bindString(6, INPUTDATE);
        }

        String PUSHDATE = entity.getPUSHDATE();
        if (PUSHDATE != null) {
            stmt.bindString(7, PUSHDATE);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // rowId is not used because the key is MESSAGENO itself, which the entity already holds
        // before the insert.
        return entity.getMESSAGENO();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(MessageEntity entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getMESSAGENO();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(MessageEntity entity) {
        // Expects a non-null entity, and returns false only when MESSAGENO is null.
        return entity.getMESSAGENO() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property ordinal, so the entity can start part
        // way through a row. Every nullable text column turns SQL NULL into a Java null.
        MessageEntity entity = new MessageEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MESSAGENO
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MESSAGETYPE
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TITLE
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CONTENT
                cursor.getLong(offset + 4), // DATEFLAG
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // INPUTDATE
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // PUSHDATE
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        // Refills an existing entity in place, using the same offsets, without creating a new
        // object.
        entity.setMESSAGENO(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMESSAGETYPE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTITLE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCONTENT(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDATEFLAG(cursor.getLong(offset + 4));
        entity.setINPUTDATE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPUSHDATE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
