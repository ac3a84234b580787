/*
 * Maps LZGDBean objects to and from rows of the SQLite table LZGDBEAN through greenDAO's
 * AbstractDao, using a Long id stored in the _id column as the key. The same 79 columns, in the
 * same order, appear in five places: the Properties ordinals, the column list in createTable, the
 * bind slots in both bindValues methods, and the cursor positions in both readEntity methods. A
 * column that is added or moved has to be changed in all of them together. On a write, AbstractDao
 * passes each entity to bindValues, and after an insert it passes the new row id to
 * updateKeyAfterInsert so the entity learns its key. On a read, readKey and readEntity turn cursor
 * columns back into a key or a filled-in entity, while the static createTable and dropTable need
 * no DAO instance and can run while the database is being set up or rebuilt.
 */
package com.nordatec.mnr.hism.offline.lzgd.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nordatec.mnr.hism.offline.lzgd.greendao.bean.LZGDBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LZGDBEAN".
 */
public class LZGDBeanDao extends AbstractDao<LZGDBean, Long> {

    /**
     * Table name as a constant for callers. The SQL in createTable and dropTable writes the same
     * name out literally rather than using this value, so renaming the table means editing those
     * strings as well as this constant.
     */
    public static final String TABLENAME = "LZGDBEAN";

    /**
     * Properties of entity LZGDBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key: the true flag marks Id as the key property, and its column
         * is named _id rather than id. The ordinal is also the cursor position relative to offset
         * in readEntity, so Id is read from offset + 0. Bind slots are the ordinal plus one, so Id
         * is bound at slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TBBH has ordinal 1, so it is bound at slot 2 and read from offset + 1. Together with _id
         * it makes up the unique index that createTable builds, so no two rows may share the same
         * (_id, TBBH) pair.
         */
        public final static Property TBBH = new Property(1, String.class, "TBBH", false, "TBBH");
        public final static Property SSSX = new Property(2, String.class, "SSSX", false, "SSSX");
        public final static Property SSSXNAME = new Property(3, String.class, "SSSXNAME", false, "SSSXNAME");
        public final static Property SSXZCODE = new Property(4, String.class, "SSXZCODE", false, "SSXZCODE");
        public final static Property SSXZNAME = new Property(5, String.class, "SSXZNAME", false, "SSXZNAME");
        public final static Property SSXZCCODE = new Property(6, String.class, "SSXZCCODE", false, "SSXZCCODE");
        public final static Property SSXZCNAME = new Property(7, String.class, "SSXZCNAME", false, "SSXZCNAME");
        public final static Property CXZDM = new Property(8, String.class, "CXZDM", false, "CXZDM");
        public final static Property CXZMC = new Property(9, String.class, "CXZMC", false, "CXZMC");
        public final static Property MPH = new Property(10, String.class, "MPH", false, "MPH");
        public final static Property XZTBR = new Property(11, String.class, "XZTBR", false, "XZTBR");
        public final static Property XZTBRNAME = new Property(12, String.class, "XZTBRNAME", false, "XZTBRNAME");
        public final static Property XZSHR = new Property(13, String.class, "XZSHR", false, "XZSHR");
        public final static Property SXSHR = new Property(14, String.class, "SXSHR", false, "SXSHR");
        public final static Property SXFHR = new Property(15, String.class, "SXFHR", false, "SXFHR");
        public final static Property CJLX = new Property(16, String.class, "CJLX", false, "CJLX");
        public final static Property FWLX = new Property(17, String.class, "FWLX", false, "FWLX");
        public final static Property XMMC = new Property(18, String.class, "XMMC", false, "XMMC");
        public final static Property GRXM = new Property(19, String.class, "GRXM", false, "GRXM");
        public final static Property GRSF = new Property(20, String.class, "GRSF", false, "GRSF");
        public final static Property SFBCCM = new Property(21, String.class, "SFBCCM", false, "SFBCCM");
        public final static Property DWMC = new Property(22, String.class, "DWMC", false, "DWMC");
        public final static Property FWYT = new Property(23, String.class, "FWYT", false, "FWYT");
        public final static Property JSZTMC = new Property(24, String.class, "JSZTMC", false, "JSZTMC");
        public final static Property JSZTXZ = new Property(25, String.class, "JSZTXZ", false, "JSZTXZ");
        public final static Property TDLY = new Property(26, String.class, "TDLY", false, "TDLY");
        public final static Property JFYY = new Property(27, String.class, "JFYY", false, "JFYY");
        public final static Property SFFPXM = new Property(28, String.class, "SFFPXM", false, "SFFPXM");
        public final static Property SFSJBMYMQYQ = new Property(29, String.class, "SFSJBMYMQYQ", false, "SFSJBMYMQYQ");
        public final static Property BMMC = new Property(30, String.class, "BMMC", false, "BMMC");
        public final static Property KGSJ = new Property(31, String.class, "KGSJ", false, "KGSJ");
        public final static Property FWSFCS = new Property(32, String.class, "FWSFCS", false, "FWSFCS");
        public final static Property LYQK = new Property(33, String.class, "LYQK", false, "LYQK");
        public final static Property SFYBCNCPXG = new Property(34, String.class, "SFYBCNCPXG", false, "SFYBCNCPXG");
        public final static Property SFYHYZ = new Property(35, String.class, "SFYHYZ", false, "SFYHYZ");
        public final static Property YHDZYY = new Property(36, String.class, "YHDZYY", false, "YHDZYY");
        /**
         * Ordinals 37 to 40 use primitive double, not a boxed type. That is why their columns are
         * declared REAL NOT NULL, why bindValues binds them with no null check, and why readEntity
         * reads them without testing isNull first. Every other non-key property is a nullable
         * String stored as TEXT.
         */
        public final static Property ZYTDMJ = new Property(37, double.class, "ZYTDMJ", false, "ZYTDMJ");
        public final static Property ZYGDMJ = new Property(38, double.class, "ZYGDMJ", false, "ZYGDMJ");
        public final static Property ZYNTMJ = new Property(39, double.class, "ZYNTMJ", false, "ZYNTMJ");
        public final static Property CCBZMJ = new Property(40, double.class, "CCBZMJ", false, "CCBZMJ");
        public final static Property ZYGDLX = new Property(41, String.class, "ZYGDLX", false, "ZYGDLX");
        public final static Property SFFHCXGH = new Property(42, String.class, "SFFHCXGH", false, "SFFHCXGH");
        public final static Property SFFHTDLYZTGH = new Property(43, String.class, "SFFHTDLYZTGH", false, "SFFHTDLYZTGH");
        public final static Property YDSX = new Property(44, String.class, "YDSX", false, "YDSX");
        public final static Property MYHFHGYDSXYY = new Property(45, String.class, "MYHFHGYDSXYY", false, "MYHFHGYDSXYY");
        public final static Property SFZCXZCF = new Property(46, String.class, "SFZCXZCF", false, "SFZCXZCF");
        public final static Property SFSQFYQZZX = new Property(47, String.class, "SFSQFYQZZX", false, "SFSQFYQZZX");
        public final static Property FYSFSL = new Property(48, String.class, "FYSFSL", false, "FYSFSL");
        public final static Property BZ = new Property(49, String.class, "BZ", false, "BZ");
        public final static Property TBZB = new Property(50, String.class, "TBZB", false, "TBZB");
        public final static Property TBZT = new Property(51, String.class, "TBZT", false, "TBZT");
        public final static Property THZT = new Property(52, String.class, "THZT", false, "THZT");
        public final static Property SFWF = new Property(53, String.class, "SFWF", false, "SFWF");
        public final static Property TBLY = new Property(54, String.class, "TBLY", false, "TBLY");
        public final static Property NFQS = new Property(55, String.class, "NFQS", false, "NFQS");
        public final static Property USERID = new Property(56, String.class, "USERID", false, "USERID");
        public final static Property SXJC = new Property(57, String.class, "SXJC", false, "SXJC");
        public final static Property SXJCJG = new Property(58, String.class, "SXJCJG", false, "SXJCJG");
        public final static Property DAJC = new Property(59, String.class, "DAJC", false, "DAJC");
        public final static Property DAJCJG = new Property(60, String.class, "DAJCJG", false, "DAJCJG");
        public final static Property XZTBSJ = new Property(61, String.class, "XZTBSJ", false, "XZTBSJ");
        public final static Property XZSHSJ = new Property(62, String.class, "XZSHSJ", false, "XZSHSJ");
        public final static Property SXSHSJ = new Property(63, String.class, "SXSHSJ", false, "SXSHSJ");
        public final static Property SXFHSJ = new Property(64, String.class, "SXFHSJ", false, "SXFHSJ");
        public final static Property THSJ = new Property(65, String.class, "THSJ", false, "THSJ");
        public final static Property CJSJ = new Property(66, String.class, "CJSJ", false, "CJSJ");
        public final static Property GXSJ = new Property(67, String.class, "GXSJ", false, "GXSJ");
        public final static Property LON = new Property(68, String.class, "LON", false, "LON");
        public final static Property LAT = new Property(69, String.class, "LAT", false, "LAT");
        public final static Property TJJG = new Property(70, String.class, "TJJG", false, "TJJG");
        public final static Property ZJHM = new Property(71, String.class, "ZJHM", false, "ZJHM");
        public final static Property GZWFL = new Property(72, String.class, "GZWFL", false, "GZWFL");
        public final static Property CREATETIME = new Property(73, String.class, "CREATETIME", false, "CREATETIME");
        public final static Property XZTHYJ = new Property(74, String.class, "XZTHYJ", false, "XZTHYJ");
        public final static Property SXTHYJ = new Property(75, String.class, "SXTHYJ", false, "SXTHYJ");
        public final static Property SJTHYJ = new Property(76, String.class, "SJTHYJ", false, "SJTHYJ");
        public final static Property QRTBBH = new Property(77, String.class, "QRTBBH", false, "QRTBBH");
        /**
         * WFLX has the last ordinal, 78, so the table has 79 columns and the highest bind slot
         * used is 79. A new property would take ordinal 79, bind slot 80 and cursor position
         * offset + 79, and would need matching entries in createTable, both bindValues methods and
         * both readEntity methods.
         */
        public final static Property WFLX = new Property(78, String.class, "WFLX", false, "WFLX");
    }


    /**
     * Builds the DAO from a DaoConfig alone; no session is passed on to AbstractDao.
     */
    public LZGDBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes daoSession to the AbstractDao constructor together with the config; otherwise
     * identical to the single-argument constructor.
     */
    public LZGDBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true this gives "IF NOT EXISTS " with its trailing space, so the
        // statement reads CREATE TABLE IF NOT EXISTS "LZGDBEAN" (... . When it is false the text
        // is empty, and creating a table that already exists fails. The same text is reused for
        // the index statement, so a repeated call with true leaves both the table and its index as
        // they are and raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals noted at the end of each line.
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, which makes it the SQLite rowid, so an insert
        // with no id lets SQLite pick a new id above any used before in this table. Only the four
        // REAL columns carry NOT NULL; every TEXT column accepts NULL. The unique index created
        // after the table rejects any row whose (_id, TBBH) pair is already present.
        db.execSQL("CREATE TABLE " + constraint + "\"LZGDBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TBBH\" TEXT," + // 1: TBBH
                "\"SSSX\" TEXT," + // 2: SSSX
                "\"SSSXNAME\" TEXT," + // 3: SSSXNAME
                "\"SSXZCODE\" TEXT," + // 4: SSXZCODE
                "\"SSXZNAME\" TEXT," + // 5: SSXZNAME
                "\"SSXZCCODE\" TEXT," + // 6: SSXZCCODE
                "\"SSXZCNAME\" TEXT," + // 7: SSXZCNAME
                "\"CXZDM\" TEXT," + // 8: CXZDM
                "\"CXZMC\" TEXT," + // 9: CXZMC
                "\"MPH\" TEXT," + // 10: MPH
                "\"XZTBR\" TEXT," + // 11: XZTBR
                "\"XZTBRNAME\" TEXT," + // 12: XZTBRNAME
                "\"XZSHR\" TEXT," + // 13: XZSHR
                "\"SXSHR\" TEXT," + // 14: SXSHR
                "\"SXFHR\" TEXT," + // 15: SXFHR
                "\"CJLX\" TEXT," + // 16: CJLX
                "\"FWLX\" TEXT," + // 17: FWLX
                "\"XMMC\" TEXT," + // 18: XMMC
                "\"GRXM\" TEXT," + // 19: GRXM
                "\"GRSF\" TEXT," + // 20: GRSF
                "\"SFBCCM\" TEXT," + // 21: SFBCCM
                "\"DWMC\" TEXT," + // 22: DWMC
                "\"FWYT\" TEXT," + // 23: FWYT
                "\"JSZTMC\" TEXT," + // 24: JSZTMC
                "\"JSZTXZ\" TEXT," + // 25: JSZTXZ
                "\"TDLY\" TEXT," + // 26: TDLY
                "\"JFYY\" TEXT," + // 27: JFYY
                "\"SFFPXM\" TEXT," + // 28: SFFPXM
                "\"SFSJBMYMQYQ\" TEXT," + // 29: SFSJBMYMQYQ
                "\"BMMC\" TEXT," + // 30: BMMC
                "\"KGSJ\" TEXT," + // 31: KGSJ
                "\"FWSFCS\" TEXT," + // 32: FWSFCS
                "\"LYQK\" TEXT," + // 33: LYQK
                "\"SFYBCNCPXG\" TEXT," + // 34: SFYBCNCPXG
                "\"SFYHYZ\" TEXT," + // 35: SFYHYZ
                "\"YHDZYY\" TEXT," + // 36: YHDZYY
                "\"ZYTDMJ\" REAL NOT NULL ," + // 37: ZYTDMJ
                "\"ZYGDMJ\" REAL NOT NULL ," + // 38: ZYGDMJ
                "\"ZYNTMJ\" REAL NOT NULL ," + // 39: ZYNTMJ
                "\"CCBZMJ\" REAL NOT NULL ," + // 40: CCBZMJ
                "\"ZYGDLX\" TEXT," + // 41: ZYGDLX
                "\"SFFHCXGH\" TEXT," + // 42: SFFHCXGH
                "\"SFFHTDLYZTGH\" TEXT," + // 43: SFFHTDLYZTGH
                "\"YDSX\" TEXT," + // 44: YDSX
                "\"MYHFHGYDSXYY\" TEXT," + // 45: MYHFHGYDSXYY
                "\"SFZCXZCF\" TEXT," + // 46: SFZCXZCF
                "\"SFSQFYQZZX\" TEXT," + // 47: SFSQFYQZZX
                "\"FYSFSL\" TEXT," + // 48: FYSFSL
                "\"BZ\" TEXT," + // 49: BZ
                "\"TBZB\" TEXT," + // 50: TBZB
                "\"TBZT\" TEXT," + // 51: TBZT
                "\"THZT\" TEXT," + // 52: THZT
                "\"SFWF\" TEXT," + // 53: SFWF
                "\"TBLY\" TEXT," + // 54: TBLY
                "\"NFQS\" TEXT," + // 55: NFQS
                "\"USERID\" TEXT," + // 56: USERID
                "\"SXJC\" TEXT," + // 57: SXJC
                "\"SXJCJG\" TEXT," + // 58: SXJCJG
                "\"DAJC\" TEXT," + // 59: DAJC
                "\"DAJCJG\" TEXT," + // 60: DAJCJG
                "\"XZTBSJ\" TEXT," + // 61: XZTBSJ
                "\"XZSHSJ\" TEXT," + // 62: XZSHSJ
                "\"SXSHSJ\" TEXT," + // 63: SXSHSJ
                "\"SXFHSJ\" TEXT," + // 64: SXFHSJ
                "\"THSJ\" TEXT," + // 65: THSJ
                "\"CJSJ\" TEXT," + // 66: CJSJ
                "\"GXSJ\" TEXT," + // 67: GXSJ
                "\"LON\" TEXT," + // 68: LON
                "\"LAT\" TEXT," + // 69: LAT
                "\"TJJG\" TEXT," + // 70: TJJG
                "\"ZJHM\" TEXT," + // 71: ZJHM
                "\"GZWFL\" TEXT," + // 72: GZWFL
                "\"CREATETIME\" TEXT," + // 73: CREATETIME
                "\"XZTHYJ\" TEXT," + // 74: XZTHYJ
                "\"SXTHYJ\" TEXT," + // 75: SXTHYJ
                "\"SJTHYJ\" TEXT," + // 76: SJTHYJ
                "\"QRTBBH\" TEXT," + // 77: QRTBBH
                "\"WFLX\" TEXT);"); // 78: WFLX
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LZGDBEAN__id_TBBH ON \"LZGDBEAN\"" +
                " (\"_id\" ASC,\"TBBH\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true the statement becomes DROP TABLE IF EXISTS "LZGDBEAN" and does
        // nothing if the table is missing; when it is false, dropping a missing table fails.
        // SQLite removes a table's indexes together with the table, so the unique index needs no
        // separate drop here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LZGDBEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from one entity through greenDAO's Database
     * abstraction. SQLite bind slots start at 1 while ordinals start at 0, so each property goes
     * to slot ordinal + 1: id to 1, TBBH to 2, and so on up to WFLX at 79. This overload and the
     * SQLiteStatement overload below must bind the same slots in the same way, because which one
     * runs depends on the kind of statement AbstractDao holds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LZGDBean entity) {
        // The statement object is reused from one entity to the next, and null fields below are
        // skipped rather than bound. Clearing first is what makes a skipped slot read as NULL.
        // Without it, an entity whose SSSX is null would be stored with the SSSX of whichever
        // entity used the statement before.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, and so NULL; for an INTEGER PRIMARY KEY column that
        // makes SQLite assign a fresh row id, which updateKeyAfterInsert then copies back into the
        // entity. A non-null id is written as given, so a plain insert of an id already in the
        // table breaks the primary key constraint.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows this pattern: read it once through its getter and bind it
        // only if it is non-null. For example, a TBBH of "A" is bound at slot 2, while a null TBBH
        // leaves slot 2 NULL after clearBindings. An empty string is not null, so it is stored as
        // an empty TEXT value, not as NULL.
        String TBBH = entity.getTBBH();
        if (TBBH != null) {
            stmt.bindString(2, TBBH);
        }
 
        String SSSX = entity.getSSSX();
        if (SSSX != null) {
            stmt.bindString(3, SSSX);
        }
 
        String SSSXNAME = entity.getSSSXNAME();
        if (SSSXNAME != null) {
            stmt.bindString(4, SSSXNAME);
        }
 
        String SSXZCODE = entity.getSSXZCODE();
        if (SSXZCODE != null) {
            stmt.bindString(5, SSXZCODE);
        }
 
        String SSXZNAME = entity.getSSXZNAME();
        if (SSXZNAME != null) {
            stmt.bindString(6, SSXZNAME);
        }
 
        String SSXZCCODE = entity.getSSXZCCODE();
        if (SSXZCCODE != null) {
            stmt.bindString(7, SSXZCCODE);
        }
 
        String SSXZCNAME = entity.getSSXZCNAME();
        if (SSXZCNAME != null) {
            stmt.bindString(8, SSXZCNAME);
        }
 
        String CXZDM = entity.getCXZDM();
        if (CXZDM != null) {
            stmt.bindString(9, CXZDM);
        }
 
        String CXZMC = entity.getCXZMC();
        if (CXZMC != null) {
            stmt.bindString(10, CXZMC);
        }
 
        String MPH = entity.getMPH();
        if (MPH != null) {
            stmt.bindString(11, MPH);
        }
 
        String XZTBR = entity.getXZTBR();
        if (XZTBR != null) {
            stmt.bindString(12, XZTBR);
        }
 
        String XZTBRNAME = entity.getXZTBRNAME();
        if (XZTBRNAME != null) {
            stmt.bindString(13, XZTBRNAME);
        }
 
        String XZSHR = entity.getXZSHR();
        if (XZSHR != null) {
            stmt.bindString(14, XZSHR);
        }
 
        String SXSHR = entity.getSXSHR();
        if (SXSHR != null) {
            stmt.bindString(15, SXSHR);
        }
 
        String SXFHR = entity.getSXFHR();
        if (SXFHR != null) {
            stmt.bindString(16, SXFHR);
        }
 
        String CJLX = entity.getCJLX();
        if (CJLX != null) {
            stmt.bindString(17, CJLX);
        }
 
        // Slot numbers rise by one per property with no gaps. All these columns are TEXT, so a
        // value bound to the wrong slot raises no error and simply lands in the neighbouring
        // column; check slot numbers against the ordinals when editing.
        String FWLX = entity.getFWLX();
        if (FWLX != null) {
            stmt.bindString(18, FWLX);
        }
 
        String XMMC = entity.getXMMC();
        if (XMMC != null) {
            stmt.bindString(19, XMMC);
        }
 
        String GRXM = entity.getGRXM();
        if (GRXM != null) {
            stmt.bindString(20, GRXM);
        }
 
        String GRSF = entity.getGRSF();
        if (GRSF != null) {
            stmt.bindString(21, GRSF);
        }
 
        String SFBCCM = entity.getSFBCCM();
        if (SFBCCM != null) {
            stmt.bindString(22, SFBCCM);
        }
 
        String DWMC = entity.getDWMC();
        if (DWMC != null) {
            stmt.bindString(23, DWMC);
        }
 
        String FWYT = entity.getFWYT();
        if (FWYT != null) {
            stmt.bindString(24, FWYT);
        }
 
        String JSZTMC = entity.getJSZTMC();
        if (JSZTMC != null) {
            stmt.bindString(25, JSZTMC);
        }
 
        String JSZTXZ = entity.getJSZTXZ();
        if (JSZTXZ != null) {
            stmt.bindString(26, JSZTXZ);
        }
 
        String TDLY = entity.getTDLY();
        if (TDLY != null) {
            stmt.bindString(27, TDLY);
        }
 
        String JFYY = entity.getJFYY();
        if (JFYY != null) {
            stmt.bindString(28, JFYY);
        }
 
        String SFFPXM = entity.getSFFPXM();
        if (SFFPXM != null) {
            stmt.bindString(29, SFFPXM);
        }
 
        String SFSJBMYMQYQ = entity.getSFSJBMYMQYQ();
        if (SFSJBMYMQYQ != null) {
            stmt.bindString(30, SFSJBMYMQYQ);
        }
 
        String BMMC = entity.getBMMC();
        if (BMMC != null) {
            stmt.bindString(31, BMMC);
        }
 
        String KGSJ = entity.getKGSJ();
        if (KGSJ != null) {
            stmt.bindString(32, KGSJ);
        }
 
        String FWSFCS = entity.getFWSFCS();
        if (FWSFCS != null) {
            stmt.bindString(33, FWSFCS);
        }
 
        String LYQK = entity.getLYQK();
        if (LYQK != null) {
            stmt.bindString(34, LYQK);
        }
 
        String SFYBCNCPXG = entity.getSFYBCNCPXG();
        if (SFYBCNCPXG != null) {
            stmt.bindString(35, SFYBCNCPXG);
        }
 
        String SFYHYZ = entity.getSFYHYZ();
        if (SFYHYZ != null) {
            stmt.bindString(36, SFYHYZ);
        }
 
        // YHDZYY, at ordinal 36 and slot 37, is the last String before the four numeric fields;
        // the rule slot = ordinal + 1 holds here as everywhere else.
        String YHDZYY = entity.getYHDZYY();
        if (YHDZYY != null) {
            stmt.bindString(37, YHDZYY);
        }
        // The four double fields are bound unconditionally because a primitive cannot be null. A
        // value of 0.0 is stored as 0.0, not as NULL, so every entity meets the NOT NULL
        // constraint on these REAL columns.
        stmt.bindDouble(38, entity.getZYTDMJ());
        stmt.bindDouble(39, entity.getZYGDMJ());
        stmt.bindDouble(40, entity.getZYNTMJ());
        stmt.bindDouble(41, entity.getCCBZMJ());
 
        // String binding resumes at slot 42 for ordinal 41, right after the four doubles in slots
        // 38 to 41.
        String ZYGDLX = entity.getZYGDLX();
        if (ZYGDLX != null) {
            stmt.bindString(42, ZYGDLX);
        }
 
        String SFFHCXGH = entity.getSFFHCXGH();
        if (SFFHCXGH != null) {
            stmt.bindString(43, SFFHCXGH);
        }
 
        String SFFHTDLYZTGH = entity.getSFFHTDLYZTGH();
        if (SFFHTDLYZTGH != null) {
            stmt.bindString(44, SFFHTDLYZTGH);
        }
 
        String YDSX = entity.getYDSX();
        if (YDSX != null) {
            stmt.bindString(45, YDSX);
        }
 
        String MYHFHGYDSXYY = entity.getMYHFHGYDSXYY();
        if (MYHFHGYDSXYY != null) {
            stmt.bindString(46, MYHFHGYDSXYY);
        }
 
        String SFZCXZCF = entity.getSFZCXZCF();
        if (SFZCXZCF != null) {
            stmt.bindString(47, SFZCXZCF);
        }
 
        String SFSQFYQZZX = entity.getSFSQFYQZZX();
        if (SFSQFYQZZX != null) {
            stmt.bindString(48, SFSQFYQZZX);
        }
 
        String FYSFSL = entity.getFYSFSL();
        if (FYSFSL != null) {
            stmt.bindString(49, FYSFSL);
        }
 
        String BZ = entity.getBZ();
        if (BZ != null) {
            stmt.bindString(50, BZ);
        }
 
        String TBZB = entity.getTBZB();
        if (TBZB != null) {
            stmt.bindString(51, TBZB);
        }
 
        String TBZT = entity.getTBZT();
        if (TBZT != null) {
            stmt.bindString(52, TBZT);
        }
 
        String THZT = entity.getTHZT();
        if (THZT != null) {
            stmt.bindString(53, THZT);
        }
 
        String SFWF = entity.getSFWF();
        if (SFWF != null) {
            stmt.bindString(54, SFWF);
        }
 
        String TBLY = entity.getTBLY();
        if (TBLY != null) {
            stmt.bindString(55, TBLY);
        }
 
        String NFQS = entity.getNFQS();
        if (NFQS != null) {
            stmt.bindString(56, NFQS);
        }
 
        String USERID = entity.getUSERID();
        if (USERID != null) {
            stmt.bindString(57, USERID);
        }
 
        String SXJC = entity.getSXJC();
        if (SXJC != null) {
            stmt.bindString(58, SXJC);
        }
 
        String SXJCJG = entity.getSXJCJG();
        if (SXJCJG != null) {
            stmt.bindString(59, SXJCJG);
        }
 
        String DAJC = entity.getDAJC();
        if (DAJC != null) {
            stmt.bindString(60, DAJC);
        }
 
        String DAJCJG = entity.getDAJCJG();
        if (DAJCJG != null) {
            stmt.bindString(61, DAJCJG);
        }
 
        String XZTBSJ = entity.getXZTBSJ();
        if (XZTBSJ != null) {
            stmt.bindString(62, XZTBSJ);
        }
 
        String XZSHSJ = entity.getXZSHSJ();
        if (XZSHSJ != null) {
            stmt.bindString(63, XZSHSJ);
        }
 
        String SXSHSJ = entity.getSXSHSJ();
        if (SXSHSJ != null) {
            stmt.bindString(64, SXSHSJ);
        }
 
        String SXFHSJ = entity.getSXFHSJ();
        if (SXFHSJ != null) {
            stmt.bindString(65, SXFHSJ);
        }
 
        String THSJ = entity.getTHSJ();
        if (THSJ != null) {
            stmt.bindString(66, THSJ);
        }
 
        String CJSJ = entity.getCJSJ();
        if (CJSJ != null) {
            stmt.bindString(67, CJSJ);
        }
 
        String GXSJ = entity.getGXSJ();
        if (GXSJ != null) {
            stmt.bindString(68, GXSJ);
        }
 
        String LON = entity.getLON();
        if (LON != null) {
            stmt.bindString(69, LON);
        }
 
        String LAT = entity.getLAT();
        if (LAT != null) {
            stmt.bindString(70, LAT);
        }
 
        String TJJG = entity.getTJJG();
        if (TJJG != null) {
            stmt.bindString(71, TJJG);
        }
 
        String ZJHM = entity.getZJHM();
        if (ZJHM != null) {
            stmt.bindString(72, ZJHM);
        }
 
        String GZWFL = entity.getGZWFL();
        if (GZWFL != null) {
            stmt.bindString(73, GZWFL);
        }
 
        String CREATETIME = entity.getCREATETIME();
        if (CREATETIME != null) {
            stmt.bindString(74, CREATETIME);
        }
 
        String XZTHYJ = entity.getXZTHYJ();
        if (XZTHYJ != null) {
            stmt.bindString(75, XZTHYJ);
        }
 
        String SXTHYJ = entity.getSXTHYJ();
        if (SXTHYJ != null) {
            stmt.bindString(76, SXTHYJ);
        }
 
        String SJTHYJ = entity.getSJTHYJ();
        if (SJTHYJ != null) {
            stmt.bindString(77, SJTHYJ);
        }
 
        String QRTBBH = entity.getQRTBBH();
        if (QRTBBH != null) {
            stmt.bindString(78, QRTBBH);
        }
 
        // WFLX at slot 79 is the last parameter bound. A new column needs its own slot added here
        // and in the overload below, plus matching entries in Properties, createTable and both
        // readEntity methods.
        String WFLX = entity.getWFLX();
        if (WFLX != null) {
            stmt.bindString(79, WFLX);
        }
    }

    /**
     * The same mapping as the DatabaseStatement overload, written directly against Android's
     * SQLiteStatement. Any change to a slot or to the null handling in one overload must also be
     * made in the other, or stored rows would differ depending on which kind of statement
     * performed the write.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LZGDBean entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must come out
        // as NULL, not as the previous entity's values left on this reused statement.
        stmt.clearBindings();
 
        // Same key rule as above: a null id leaves slot 1 NULL so that SQLite assigns the row id
        // on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String TBBH = entity.getTBBH();
        if (TBBH != null) {
            stmt.bindString(2, TBBH);
        }
 
        String SSSX = entity.getSSSX();
        if (SSSX != null) {
            stmt.bindString(3, SSSX);
        }
 
        String SSSXNAME = entity.getSSSXNAME();
        if (SSSXNAME != null) {
            stmt.bindString(4, SSSXNAME);
        }
 
        String SSXZCODE = entity.getSSXZCODE();
        if (SSXZCODE != null) {
            stmt.bindString(5, SSXZCODE);
        }
 
        String SSXZNAME = entity.getSSXZNAME();
        if (SSXZNAME != null) {
            stmt.bindString(6, SSXZNAME);
        }
 
        String SSXZCCODE = entity.getSSXZCCODE();
        if (SSXZCCODE != null) {
            stmt.bindString(7, SSXZCCODE);
        }
 
        String SSXZCNAME = entity.getSSXZCNAME();
        if (SSXZCNAME != null) {
            stmt.bindString(8, SSXZCNAME);
        }
 
        String CXZDM = entity.getCXZDM();
        if (CXZDM != null) {
            stmt.bindString(9, CXZDM);
        }
 
        String CXZMC = entity.getCXZMC();
        if (CXZMC != null) {
            stmt.bindString(10, CXZMC);
        }
 
        String MPH = entity.getMPH();
        if (MPH != null) {
            stmt.bindString(11, MPH);
        }
 
        String XZTBR = entity.getXZTBR();
        if (XZTBR != null) {
            stmt.bindString(12, XZTBR);
        }
 
        String XZTBRNAME = entity.getXZTBRNAME();
        if (XZTBRNAME != null) {
            stmt.bindString(13, XZTBRNAME);
        }
 
        String XZSHR = entity.getXZSHR();
        if (XZSHR != null) {
            stmt.bindString(14, XZSHR);
        }
 
        String SXSHR = entity.getSXSHR();
        if (SXSHR != null) {
            stmt.bindString(15, SXSHR);
        }
 
        String SXFHR = entity.getSXFHR();
        if (SXFHR != null) {
            stmt.bindString(16, SXFHR);
        }
 
        String CJLX = entity.getCJLX();
        if (CJLX != null) {
            stmt.bindString(17, CJLX);
        }
 
        String FWLX = entity.getFWLX();
        if (FWLX != null) {
            stmt.bindString(18, FWLX);
        }
 
        String XMMC = entity.getXMMC();
        if (XMMC != null) {
            stmt.bindString(19, XMMC);
        }
 
        String GRXM = entity.getGRXM();
        if (GRXM != null) {
            stmt.bindString(20, GRXM);
        }
 
        String GRSF = entity.getGRSF();
        if (GRSF != null) {
            stmt.bindString(21, GRSF);
        }
 
        String SFBCCM = entity.getSFBCCM();
        if (SFBCCM != null) {
            stmt.bindString(22, SFBCCM);
        }
 
        String DWMC = entity.getDWMC();
        if (DWMC != null) {
            stmt.bindString(23, DWMC);
        }
 
        String FWYT = entity.getFWYT();
        if (FWYT != null) {
            stmt.bindString(24, FWYT);
        }
 
        String JSZTMC = entity.getJSZTMC();
        if (JSZTMC != null) {
            stmt.bindString(25, JSZTMC);
        }
 
        String JSZTXZ = entity.getJSZTXZ();
        if (JSZTXZ != null) {
            stmt.bindString(26, JSZTXZ);
        }
 
        String TDLY = entity.getTDLY();
        if (TDLY != null) {
            stmt.bindString(27, TDLY);
        }
 
        String JFYY = entity.getJFYY();
        if (JFYY != null) {
            stmt.bindString(28, JFYY);
        }
 
        String SFFPXM = entity.getSFFPXM();
        if (SFFPXM != null) {
            stmt.bindString(29, SFFPXM);
        }
 
        String SFSJBMYMQYQ = entity.getSFSJBMYMQYQ();
        if (SFSJBMYMQYQ != null) {
            stmt.bindString(30, SFSJBMYMQYQ);
        }
 
        String BMMC = entity.getBMMC();
        if (BMMC != null) {
            stmt.bindString(31, BMMC);
        }
 
        String KGSJ = entity.getKGSJ();
        if (KGSJ != null) {
            stmt.bindString(32, KGSJ);
        }
 
        String FWSFCS = entity.getFWSFCS();
        if (FWSFCS != null) {
            stmt.bindString(33, FWSFCS);
        }
 
        String LYQK = entity.getLYQK();
        if (LYQK != null) {
            stmt.bindString(34, LYQK);
        }
 
        String SFYBCNCPXG = entity.getSFYBCNCPXG();
        if (SFYBCNCPXG != null) {
            stmt.bindString(35, SFYBCNCPXG);
        }
 
        String SFYHYZ = entity.getSFYHYZ();
        if (SFYHYZ != null) {
            stmt.bindString(36, SFYHYZ);
        }
 
        // Slot 37 for YHDZYY ends the first run of String fields here too; the doubles follow in
        // slots 38 to 41.
        String YHDZYY = entity.getYHDZYY();
        if (YHDZYY != null) {
            stmt.bindString(37, YHDZYY);
        }
        // The doubles are again bound to slots 38 to 41 with no null checks, matching the other
        // overload and the NOT NULL REAL columns.
        stmt.bindDouble(38, entity.getZYTDMJ());
        stmt.bindDouble(39, entity.getZYGDMJ());
        stmt.bindDouble(40, entity.getZYNTMJ());
        stmt.bindDouble(41, entity.getCCBZMJ());
 
        String ZYGDLX = entity.getZYGDLX();
        if (ZYGDLX != null) {
            stmt.bindString(42, ZYGDLX);
        }
 
        String SFFHCXGH = entity.getSFFHCXGH();
        if (SFFHCXGH != null) {
            stmt.bindString(43, SFFHCXGH);
        }
 
        String SFFHTDLYZTGH = entity.getSFFHTDLYZTGH();
        if (SFFHTDLYZTGH != null) {
            stmt.bindString(44, SFFHTDLYZTGH);
        }
 
        String YDSX = entity.getYDSX();
        if (YDSX != null) {
            stmt.bindString(45, YDSX);
        }
 
        String MYHFHGYDSXYY = entity.getMYHFHGYDSXYY();
        if (MYHFHGYDSXYY != null) {
            stmt.bindString(46, MYHFHGYDSXYY);
        }
 
        String SFZCXZCF = entity.getSFZCXZCF();
        if (SFZCXZCF != null) {
            stmt.bindString(47, SFZCXZCF);
        }
 
        String SFSQFYQZZX = entity.getSFSQFYQZZX();
        if (SFSQFYQZZX != null) {
            stmt.bindString(48, SFSQFYQZZX);
        }
 
        String FYSFSL = entity.getFYSFSL();
        if (FYSFSL != null) {
            stmt.bindString(49, FYSFSL);
        }
 
        String BZ = entity.getBZ();
        if (BZ != null) {
            stmt.bindString(50, BZ);
        }
 
        String TBZB = entity.getTBZB();
        if (TBZB != null) {
            stmt.bindString(51, TBZB);
        }
 
        String TBZT = entity.getTBZT();
        if (TBZT != null) {
            stmt.bindString(52, TBZT);
        }
 
        String THZT = entity.getTHZT();
        if (THZT != null) {
            stmt.bindString(53, THZT);
        }
 
        String SFWF = entity.getSFWF();
        if (SFWF != null) {
            stmt.bindString(54, SFWF);
        }
 
        String TBLY = entity.getTBLY();
        if (TBLY != null) {
            stmt.bindString(55, TBLY);
        }
 
        String NFQS = entity.getNFQS();
        if (NFQS != null) {
            stmt.bindString(56, NFQS);
        }
 
        String USERID = entity.getUSERID();
        if (USERID != null) {
            stmt.bindString(57, USERID);
        }
 
        String SXJC = entity.getSXJC();
        if (SXJC != null) {
            stmt.bindString(58, SXJC);
        }
 
        String SXJCJG = entity.getSXJCJG();
        if (SXJCJG != null) {
            stmt.bindString(59, SXJCJG);
        }
 
        String DAJC = entity.getDAJC();
        if (DAJC != null) {
            stmt.bindString(60, DAJC);
        }
 
        String DAJCJG = entity.getDAJCJG();
        if (DAJCJG != null) {
            stmt.bindString(61, DAJCJG);
        }
 
        String XZTBSJ = entity.getXZTBSJ();
        if (XZTBSJ != null) {
            stmt.bindString(62, XZTBSJ);
        }
 
        String XZSHSJ = entity.getXZSHSJ();
        if (XZSHSJ != null) {
            stmt.bindString(63, XZSHSJ);
        }
 
        String SXSHSJ = entity.getSXSHSJ();
        if (SXSHSJ != null) {
            stmt.bindString(64, SXSHSJ);
        }
 
        String SXFHSJ = entity.getSXFHSJ();
        if (SXFHSJ != null) {
            stmt.bindString(65, SXFHSJ);
        }
 
        String THSJ = entity.getTHSJ();
        if (THSJ != null) {
            stmt.bindString(66, THSJ);
        }
 
        String CJSJ = entity.getCJSJ();
        if (CJSJ != null) {
            stmt.bindString(67, CJSJ);
        }
 
        String GXSJ = entity.getGXSJ();
        if (GXSJ != null) {
            stmt.bindString(68, GXSJ);
        }
 
        String LON = entity.getLON();
        if (LON != null) {
            stmt.bindString(69, LON);
        }
 
        String LAT = entity.getLAT();
        if (LAT != null) {
            stmt.bindString(70, LAT);
        }
 
        String TJJG = entity.getTJJG();
        if (TJJG != null) {
            stmt.bindString(71, TJJG);
        }
 
        String ZJHM = entity.getZJHM();
        if (ZJHM != null) {
            stmt.bindString(72, ZJHM);
        }
 
        String GZWFL = entity.getGZWFL();
        if (GZWFL != null) {
            stmt.bindString(73, GZWFL);
        }
 
        String CREATETIME = entity.getCREATETIME();
        if (CREATETIME != null) {
            stmt.bindString(74, CREATETIME);
        }
 
        String XZTHYJ = entity.getXZTHYJ();
        if (XZTHYJ != null) {
            stmt.bindString(75, XZTHYJ);
        }
 
        String SXTHYJ = entity.getSXTHYJ();
        if (SXTHYJ != null) {
            stmt.bindString(76, SXTHYJ);
        }
 
        String SJTHYJ = entity.getSJTHYJ();
        if (SJTHYJ != null) {
            stmt.bindString(77, SJTHYJ);
        }
 
        String QRTBBH = entity.getQRTBBH();
        if (QRTBBH != null) {
            stmt.bindString(78, QRTBBH);
        }
 
        // The last slot, 79, as in the other overload; both overloads must end on the same slot.
        String WFLX = entity.getWFLX();
        if (WFLX != null) {
            stmt.bindString(79, WFLX);
        }
    }

    /**
     * Reads only the key column at offset + 0, where offset is the position of this entity's first
     * column in the row. It returns null when that column holds NULL, so a row with no key gives a
     * null key instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new LZGDBean by passing all 79 column values to its constructor in ordinal order,
     * so the constructor's parameter order must match the Properties order exactly. Each column is
     * read at offset + ordinal; for example, with offset 3 the id comes from column 3, TBBH from
     * column 4 and WFLX from column 81. Nullable columns are checked with isNull first, so a NULL
     * becomes a Java null instead of whatever getString or getLong would return for it.
     */
    @Override
    public LZGDBean readEntity(Cursor cursor, int offset) {
        // The key and String arguments test isNull before reading, while the four doubles at
        // offset + 37 to offset + 40 are read directly because their columns are NOT NULL. The
        // isNull ternary on the key gives a boxed Long, so a NULL key reaches the constructor as
        // null rather than 0.
        LZGDBean entity = new LZGDBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TBBH
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SSSX
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SSSXNAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SSXZCODE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SSXZNAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SSXZCCODE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // SSXZCNAME
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CXZDM
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CXZMC
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // MPH
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // XZTBR
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // XZTBRNAME
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // XZSHR
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // SXSHR
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // SXFHR
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CJLX
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // FWLX
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // XMMC
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // GRXM
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // GRSF
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // SFBCCM
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // DWMC
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // FWYT
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // JSZTMC
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // JSZTXZ
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // TDLY
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // JFYY
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // SFFPXM
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // SFSJBMYMQYQ
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // BMMC
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // KGSJ
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // FWSFCS
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // LYQK
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // SFYBCNCPXG
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // SFYHYZ
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // YHDZYY
            cursor.getDouble(offset + 37), // ZYTDMJ
            cursor.getDouble(offset + 38), // ZYGDMJ
            cursor.getDouble(offset + 39), // ZYNTMJ
            cursor.getDouble(offset + 40), // CCBZMJ
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // ZYGDLX
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // SFFHCXGH
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // SFFHTDLYZTGH
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // YDSX
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // MYHFHGYDSXYY
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // SFZCXZCF
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // SFSQFYQZZX
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // FYSFSL
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // BZ
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // TBZB
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // TBZT
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // THZT
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // SFWF
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // TBLY
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // NFQS
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // USERID
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // SXJC
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // SXJCJG
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // DAJC
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // DAJCJG
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // XZTBSJ
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // XZSHSJ
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // SXSHSJ
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // SXFHSJ
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // THSJ
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // CJSJ
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // GXSJ
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // LON
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // LAT
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // TJJG
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // ZJHM
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // GZWFL
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // CREATETIME
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // XZTHYJ
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // SXTHYJ
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // SJTHYJ
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // QRTBBH
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78) // WFLX
        );
        // Every field of the returned instance comes from the current cursor row; nothing is read
        // from or stored in the DAO itself.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current row, the id included, using
     * the same offset + ordinal positions as the constructor form above. No field is left as it
     * was: a NULL column sets the matching String field to null, so any in-memory value that
     * differs from the row is replaced.
     */
    @Override
    public void readEntity(Cursor cursor, LZGDBean entity, int offset) {
        // The id is taken from the row as well, so after this call the entity carries whatever key
        // the row holds, or null if the key column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTBBH(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSSSX(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSSSXNAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSSXZCODE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSSXZNAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSSXZCCODE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSSXZCNAME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCXZDM(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCXZMC(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMPH(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setXZTBR(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setXZTBRNAME(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setXZSHR(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSXSHR(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSXFHR(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCJLX(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFWLX(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setXMMC(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGRXM(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setGRSF(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSFBCCM(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDWMC(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFWYT(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setJSZTMC(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setJSZTXZ(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTDLY(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setJFYY(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSFFPXM(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSFSJBMYMQYQ(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setBMMC(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setKGSJ(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFWSFCS(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLYQK(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSFYBCNCPXG(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSFYHYZ(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setYHDZYY(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // As in the constructor form, the four double columns are read without an isNull test,
        // relying on their NOT NULL declaration.
        entity.setZYTDMJ(cursor.getDouble(offset + 37));
        entity.setZYGDMJ(cursor.getDouble(offset + 38));
        entity.setZYNTMJ(cursor.getDouble(offset + 39));
        entity.setCCBZMJ(cursor.getDouble(offset + 40));
        entity.setZYGDLX(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSFFHCXGH(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSFFHTDLYZTGH(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setYDSX(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setMYHFHGYDSXYY(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSFZCXZCF(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSFSQFYQZZX(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setFYSFSL(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setBZ(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setTBZB(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setTBZT(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setTHZT(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setSFWF(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setTBLY(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setNFQS(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setUSERID(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setSXJC(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setSXJCJG(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setDAJC(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setDAJCJG(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setXZTBSJ(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setXZSHSJ(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setSXSHSJ(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setSXFHSJ(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setTHSJ(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setCJSJ(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setGXSJ(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setLON(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setLAT(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setTJJG(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setZJHM(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setGZWFL(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setCREATETIME(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setXZTHYJ(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setSXTHYJ(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setSJTHYJ(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setQRTBBH(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        // WFLX at offset + 78 is the last column this entity occupies. Any columns after it in the
        // row are not read here.
        entity.setWFLX(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Because _id is INTEGER PRIMARY KEY
     * it is the rowid, so this value is the new row's _id: an entity inserted with a null id that
     * lands as row 42 has getId() equal to 42 afterwards. The id is stored into the entity and
     * also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(LZGDBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LZGDBean entity) {
        // Returns null both for a null entity and for an entity whose id is still null, so the
        // result alone cannot tell those two cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LZGDBean entity) {
        // Unlike getKey, this reads the id with no null check on the entity, so it needs a
        // non-null entity. It returns true only once an id is set, for example by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place, not
        // only inserted, read and deleted.
        return true;
    }
    
}
