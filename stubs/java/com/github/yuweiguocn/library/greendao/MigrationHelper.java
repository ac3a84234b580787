// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn:GreenDaoUpgradeHelper), written
// from the app's callers: upgrades each DAO's table to the DAO's current columns while keeping its rows.
// For every DAO: an existing table is renamed aside, the DAO's static createTable(Database, boolean) makes the
// table anew, the rows are copied back for the columns both versions share (a NOT NULL column without a default
// gets 0 or '' where the old table has no value), and the old table is dropped; a missing table is simply created.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // The library first copies every DAO's table aside, then drops and recreates all of them
        // before restoring any rows; this stub runs the whole rename, create, copy and drop for
        // one DAO before it starts the next.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            migrateOne(db, daoClass);
        }
    }

    private static void migrateOne(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        String table = config.tablename;
        if (!tableExists(db, table)) {
            createTable(db, daoClass);
            return;
        }
        String oldTable = table + "_MIGRATION_OLD";
        db.execSQL("DROP TABLE IF EXISTS " + quote(oldTable));
        db.execSQL("ALTER TABLE " + quote(table) + " RENAME TO " + quote(oldTable));
        createTable(db, daoClass);

        Set<String> oldColumns = columnsOf(db, oldTable).keySet();
        Map<String, String[]> newColumns = columnsOf(db, table);
        List<String> targets = new ArrayList<>();
        List<String> sources = new ArrayList<>();
        for (Property property : config.properties) {
            String column = property.columnName;
            String[] info = newColumns.get(column);
            if (info == null) {
                continue;
            }
            boolean notNull = "1".equals(info[1]);
            boolean hasDefault = info[2] != null;
            if (oldColumns.contains(column)) {
                targets.add(quote(column));
                sources.add(notNull ? "COALESCE(" + quote(column) + ", " + zeroValue(info[0]) + ")" : quote(column));
            } else if (notNull && !hasDefault) {
                targets.add(quote(column));
                sources.add(zeroValue(info[0]));
            }
        }
        if (!targets.isEmpty()) {
            db.execSQL("INSERT INTO " + quote(table) + " (" + join(targets) + ") SELECT " + join(sources)
                    + " FROM " + quote(oldTable));
        }
        db.execSQL("DROP TABLE " + quote(oldTable));
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Column name -> {declared type, notnull ("1"/"0"), default value or null}. */
    private static Map<String, String[]> columnsOf(Database db, String table) {
        Map<String, String[]> columns = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(nameIndex), new String[]{cursor.getString(typeIndex),
                        String.valueOf(cursor.getInt(notNullIndex)),
                        cursor.isNull(defaultIndex) ? null : cursor.getString(defaultIndex)});
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /** The empty value of a column type: 0 for numbers, '' for text and the rest. */
    private static String zeroValue(String type) {
        String upper = type == null ? "" : type.toUpperCase(java.util.Locale.US);
        if (upper.contains("INT") || upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")
                || upper.contains("NUM") || upper.contains("BOOL")) {
            return "0";
        }
        return "''";
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            Method method = daoClass.getMethod("createTable", Database.class, boolean.class);
            method.invoke(null, db, true);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("No createTable(Database, boolean) in " + daoClass.getName(), e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static String join(List<String> parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(part);
        }
        return builder.toString();
    }
}
