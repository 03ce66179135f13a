// Stand-in for a persistence library's schema migrator (renamed library internals): the database its migrations run on.
package persistence;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaMigrator {
    public final SQLiteDatabase db;

    public SchemaMigrator(SQLiteDatabase db) {
        this.db = db;
    }
}
