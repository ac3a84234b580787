/*
 * Maps CheckPhotoResponseVo to a ten-column table: an auto-increment OID key, two required
 * integers PID and ID, and seven nullable text fields. Property ordinal n, cursor position offset
 * + n and bind index n + 1 all follow one column order. Adding or moving a column therefore means
 * changing Properties, createTable, both bindValues and both readEntity methods together. greenDAO
 * fills statements through bindValues, builds or refreshes objects through readEntity, and after
 * an insert stores the new row id in oid.
 */
package com.nordatec.mnr.hism.offline.lzgd.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordatec.mnr.hism.mvp.model.vo.CheckPhotoResponseVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHECK_PHOTO_RESPONSE_VO".
 */
public class CheckPhotoResponseVoDao extends AbstractDao<CheckPhotoResponseVo, Long> {

    public static final String TABLENAME = "CHECK_PHOTO_RESPONSE_VO";

    /**
     * Properties of entity CheckPhotoResponseVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the separate oid; the id field below is a plain NOT NULL column, not the key.
         */
        public final static Property Oid = new Property(0, Long.class, "oid", true, "OID");
        /**
         * pid and id are primitives, so they are always bound and are never read back as null.
         */
        public final static Property Pid = new Property(1, long.class, "pid", false, "PID");
        public final static Property Id = new Property(2, int.class, "id", false, "ID");
        public final static Property Filename = new Property(3, String.class, "filename", false, "FILENAME");
        public final static Property Filepath = new Property(4, String.class, "filepath", false, "FILEPATH");
        public final static Property Filetype = new Property(5, String.class, "filetype", false, "FILETYPE");
        public final static Property Azimuth = new Property(6, String.class, "azimuth", false, "AZIMUTH");
        public final static Property Lon = new Property(7, String.class, "lon", false, "LON");
        public final static Property Lat = new Property(8, String.class, "lat", false, "LAT");
        public final static Property LocalFilePath = new Property(9, String.class, "localFilePath", false, "LOCAL_FILE_PATH");
    }


    public CheckPhotoResponseVoDao(DaoConfig config) {
        super(config);
    }

    public CheckPhotoResponseVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the cursor positions used by readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_PHOTO_RESPONSE_VO\" (" + //
                "\"OID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: oid
                "\"PID\" INTEGER NOT NULL ," + // 1: pid
                "\"ID\" INTEGER NOT NULL ," + // 2: id
                "\"FILENAME\" TEXT," + // 3: filename
                "\"FILEPATH\" TEXT," + // 4: filepath
                "\"FILETYPE\" TEXT," + // 5: filetype
                "\"AZIMUTH\" TEXT," + // 6: azimuth
                "\"LON\" TEXT," + // 7: lon
                "\"LAT\" TEXT," + // 8: lat
                "\"LOCAL_FILE_PATH\" TEXT);"); // 9: localFilePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_PHOTO_RESPONSE_VO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckPhotoResponseVo entity) {
        // Clearing first keeps values from a previous entity from filling this entity's null
        // fields on a reused statement.
        stmt.clearBindings();
 
        Long oid = entity.getOid();
        // A null oid stays unbound, so an insert gets a fresh key from AUTOINCREMENT.
        if (oid != null) {
            stmt.bindLong(1, oid);
        }
        // The primitive pid and id are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getId());
 
        // Each text field is bound only when set, and an unbound parameter is NULL; a photo with
        // no azimuth stores NULL in AZIMUTH.
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(4, filename);
        }
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(5, filepath);
        }
 
        String filetype = entity.getFiletype();
        if (filetype != null) {
            stmt.bindString(6, filetype);
        }
 
        String azimuth = entity.getAzimuth();
        if (azimuth != null) {
            stmt.bindString(7, azimuth);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(8, lon);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(9, lat);
        }
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            // Index 10 is the last parameter and matches the tenth column, LOCAL_FILE_PATH.
            stmt.bindString(10, localFilePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckPhotoResponseVo entity) {
        // Same binding as above for the platform statement type; the two versions must stay
        // identical.
        stmt.clearBindings();
 
        Long oid = entity.getOid();
        if (oid != null) {
            stmt.bindLong(1, oid);
        }
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getId());
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(4, filename);
        }
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(5, filepath);
        }
 
        String filetype = entity.getFiletype();
        if (filetype != null) {
            stmt.bindString(6, filetype);
        }
 
        String azimuth = entity.getAzimuth();
        if (azimuth != null) {
            stmt.bindString(7, azimuth);
        }
 
        String lon = entity.getLon();
        if (lon != null) {
            stmt.bindString(8, lon);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(9, lat);
        }
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(10, localFilePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckPhotoResponseVo readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in column order; for a row read at offset 0, cursor
        // index 3 is FILENAME, and a NULL there becomes null.
        CheckPhotoResponseVo entity = new CheckPhotoResponseVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // oid
            cursor.getLong(offset + 1), // pid
            cursor.getInt(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filename
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filepath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filetype
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // azimuth
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // localFilePath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckPhotoResponseVo entity, int offset) {
        // Refreshes an existing object in place, using the same column order as the constructor
        // read.
        entity.setOid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.getLong(offset + 1));
        entity.setId(cursor.getInt(offset + 2));
        entity.setFilename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilepath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFiletype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAzimuth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLocalFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckPhotoResponseVo entity, long rowId) {
        // The generated row id goes into oid, and the id field is left untouched.
        entity.setOid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckPhotoResponseVo entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getOid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckPhotoResponseVo entity) {
        // An entity without an oid counts as not yet stored.
        return entity.getOid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows greenDAO to update rows that already exist.
        return true;
    }
    
}
