/*
 * Runs the statements one by one in the given order; a failing statement throws and the rest are
 * not run.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public class SqlBatch {
    public static void runAll(SQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
