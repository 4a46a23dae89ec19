// Stand-in for Realm's RealmObject (Realm 0.8x API): a stored object knows its SQLite row.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;
    transient long rowId;

    public void removeFromRealm() {
        realm.db.delete(Realm.table(getClass()), "rowid = ?", new String[]{String.valueOf(rowId)});
    }
}
