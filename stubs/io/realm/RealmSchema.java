// Stand-in for Realm's RealmSchema (Realm 0.8x API): gives the schema of a stored class by name.
package io.realm;

import android.database.sqlite.SQLiteDatabase;

public class RealmSchema {
    final SQLiteDatabase db;

    RealmSchema(SQLiteDatabase db) {
        this.db = db;
    }

    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema(db, className);
    }
}
