/*
 * Maps AttachmentBean to a table that holds only an auto-increment integer key. greenDAO fills
 * insert and update statements through bindValues, builds entities from cursor rows through
 * readEntity and readKey, and writes the generated row id back into the entity through
 * updateKeyAfterInsert.
 */
package com.nordatec.mnr.hism.offline.lzgd.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.AttachmentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ATTACHMENT_BEAN".
 */
public class AttachmentBeanDao extends AbstractDao<AttachmentBean, Long> {

    public static final String TABLENAME = "ATTACHMENT_BEAN";

    /**
     * Properties of entity AttachmentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor position offset + 0 and bind index 1 below; the final true
         * marks it as the primary key on column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public AttachmentBeanDao(DaoConfig config) {
        super(config);
    }

    public AttachmentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTACHMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTACHMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AttachmentBean entity) {
        // Clearing first keeps a value from the previous entity off a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it is inserted as NULL and SQLite assigns a new key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AttachmentBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row, so the read still works
        // when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AttachmentBean readEntity(Cursor cursor, int offset) {
        AttachmentBean entity = new AttachmentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AttachmentBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AttachmentBean entity, long rowId) {
        // After an insert, the generated row id becomes the entity's id and is returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AttachmentBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AttachmentBean entity) {
        // An entity with no id yet counts as not stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows greenDAO to update rows that already exist.
        return true;
    }
    
}
