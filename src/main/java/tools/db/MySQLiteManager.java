/*
 * Holds the helper for database psdb at version 1; the file opens only when a caller requests a
 * connection.
 */
package tools.db;

import android.content.Context;

public class MySQLiteManager {
    private final int version = 1;
    private final String name = "psdb";
    public MySQLiteHelper mpsdb;
    public MySQLiteManager(Context context) {
        mpsdb = new MySQLiteHelper(context, name, null, version);
    }

    public MySQLiteHelper getInstance() {
        return mpsdb;
    }
}
