// Stand-in for Realm's RealmObjectSchema (Realm 0.8x API): adds a column to a class's table and transforms its rows.
package io.realm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RealmObjectSchema {
    final SQLiteDatabase db;
    final String table;

    RealmObjectSchema(SQLiteDatabase db, String table) {
        this.db = db;
        this.table = table;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /**
     * Ignores fieldType and attributes, so REQUIRED adds no not-null rule, unlike Realm.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + fieldName);
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        Cursor cursor = db.rawQuery("SELECT rowid FROM " + table, null);
        while (cursor.moveToNext()) {
            function.apply(new DynamicRealmObject(this, cursor.getLong(0)));
        }
        cursor.close();
        return this;
    }
}
