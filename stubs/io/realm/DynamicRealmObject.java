// Stand-in for Realm's DynamicRealmObject (Realm 0.8x API): one row of a table, written by field name.
package io.realm;

public class DynamicRealmObject {
    final RealmObjectSchema schema;
    final long rowId;

    DynamicRealmObject(RealmObjectSchema schema, long rowId) {
        this.schema = schema;
        this.rowId = rowId;
    }

    public void set(String fieldName, Object value) {
        schema.db.execSQL("UPDATE " + schema.table + " SET " + fieldName + " = ? WHERE rowid = ?", new Object[]{value, rowId});
    }
}
