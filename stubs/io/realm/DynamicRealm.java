// Stand-in for Realm's DynamicRealm (Realm 0.8x API): the store as a migration sees it.
package io.realm;

import android.database.sqlite.SQLiteDatabase;

public class DynamicRealm {
    final SQLiteDatabase db;

    DynamicRealm(SQLiteDatabase db) {
        this.db = db;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(db);
    }
}
