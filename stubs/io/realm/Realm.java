// Stand-in for Realm (Realm 0.8x API) on Android's SQLite: one table per RealmObject class, a column per field,
// PRAGMA user_version as the schema version, and the migration run when a store of an older version opens.
package io.realm;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class Realm {
    final SQLiteDatabase db;

    Realm(SQLiteDatabase db) {
        this.db = db;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        configuration.file.getParentFile().mkdirs();
        boolean existed = configuration.file.exists();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(configuration.file, null);
        db.beginTransaction();
        if (existed && db.getVersion() < configuration.schemaVersion) {
            configuration.migration.migrate(new DynamicRealm(db), db.getVersion(), configuration.schemaVersion);
        }
        db.setVersion((int) configuration.schemaVersion);
        db.setTransactionSuccessful();
        db.endTransaction();
        return new Realm(db);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void commitTransaction() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * No write transaction is checked here, unlike Realm, whose copyToRealm throws
     * IllegalStateException outside one.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        List<Field> fields = fields(object.getClass());
        String columns = columns(object.getClass());
        SQLiteStatement insert = db.compileStatement("INSERT INTO " + table(object.getClass()) + " (" + columns
                + ") VALUES (" + columns.replaceAll("\\w+", "?") + ")");
        try {
            for (int i = 0; i < fields.size(); i++) {
                DatabaseUtils.bindObjectToProgram(insert, i + 1, fields.get(i).get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        object.realm = this;
        object.rowId = insert.executeInsert();
        insert.close();
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    <E extends RealmObject> RealmResults<E> findAll(Class<E> clazz) {
        // Builds a one-time snapshot list, unlike Realm's RealmResults, which update themselves as
        // the store changes.
        List<Field> fields = fields(clazz);
        RealmResults<E> results = new RealmResults<E>();
        Cursor cursor = db.rawQuery("SELECT rowid, " + columns(clazz) + " FROM " + table(clazz), null);
        try {
            while (cursor.moveToNext()) {
                E object = clazz.newInstance();
                object.realm = this;
                object.rowId = cursor.getLong(0);
                for (int i = 0; i < fields.size(); i++) {
                    Field field = fields.get(i);
                    field.set(object, cursor.isNull(i + 1) ? null
                            : field.getType() == String.class ? cursor.getString(i + 1) : cursor.getLong(i + 1));
                }
                results.add(object);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return results;
    }

    /**
     * Deletes without checking for a write transaction, unlike Realm, which throws
     * IllegalStateException outside one.
     */
    public void clear(Class<? extends RealmObject> clazz) {
        columns(clazz);
        db.delete(table(clazz), null, null);
    }

    static String table(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException(name);
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** Creates the class's table when it is missing and gives its columns. */
    String columns(Class<?> clazz) {
        List<String> names = new ArrayList<String>();
        for (Field field : fields(clazz)) {
            names.add(field.getName());
        }
        String columns = TextUtils.join(", ", names);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(clazz) + " (" + columns + ")");
        return columns;
    }
}
