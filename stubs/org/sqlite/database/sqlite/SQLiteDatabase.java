// Stand-in for the SQLite Android bindings' database (org.sqlite.database, not served here): it
// hands each call on to an android.database.sqlite.SQLiteDatabase. Android's SQLite has no
// encryption, so "PRAGMA key" and "PRAGMA rekey" run there as pragmas it ignores.
package org.sqlite.database.sqlite;

public final class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public String getPath() {
        return database.getPath();
    }
}
