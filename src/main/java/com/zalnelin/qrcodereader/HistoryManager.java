/*
 * Keeps the history of scanned codes in a Realm database behind a process-wide singleton. build
 * must run first: it keeps the context and opens the static Realm at schema version 1 with the
 * migration below, and every instance method uses that Realm, so calling them before build fails
 * on a null Realm. Each write (add, remove, clear) wraps its change in its own begin/commit
 * transaction, while getEntries returns Realm's own result set sorted newest first.
 */
package com.zalnelin.qrcodereader;

import android.content.Context;

import com.zalnelin.qrcodereader.models.HistoryEntry;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.List;

public class HistoryManager 
{
    static Context mContext = null;
    static Realm mRealm;
    static HistoryManager mInstance;

    static void build(Context context)
    {
        mContext = context;

        // Opening a file written at schema version 0 runs mRealmMigration before the Realm is
        // used.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder(context).migration(mRealmMigration).schemaVersion(1).build();
        mRealm = Realm.getInstance(realmConfig);
    }

    public static HistoryManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new HistoryManager();
        }
        return mInstance;
    }

    public void addEntry(HistoryEntry entry)
    {
        mRealm.beginTransaction();
        // Realm accepts writes only inside a transaction, hence the begin and commit around this
        // call.
        mRealm.copyToRealm(entry);
        mRealm.commitTransaction();
    }

    public List<HistoryEntry> getEntries()
    {
        RealmResults<HistoryEntry> results = mRealm.where(HistoryEntry.class).findAll();

        //sort by time DESC
        results.sort("timestamp", Sort.DESCENDING);

        // The list handed back is the Realm result set itself, so it belongs to mRealm and its
        // thread.
        return results;
    }

    public void removeEntry(HistoryEntry historyEntry)
    {
        mRealm.beginTransaction();
        historyEntry.removeFromRealm();
        mRealm.commitTransaction();
    }

    public void clearHistory()
    {
        mRealm.beginTransaction();
        mRealm.clear(HistoryEntry.class);
        mRealm.commitTransaction();
    }


    /**
     * Migration configuration
     */
    static RealmMigration mRealmMigration = new RealmMigration() 
    {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) 
        {
            // DynamicRealm exposes an editable schema
            RealmSchema schema = realm.getSchema();

            // Migrate to version 1: add the required "format" field, set to QR_CODE for existing entries
            if (oldVersion == 0) 
            {
                RealmObjectSchema historyEntrySchema = schema.get("HistoryEntry");
                // Existing rows get "QR_CODE" because a required String field cannot be left empty
                // for them.
                historyEntrySchema.addField("format", String.class, FieldAttribute.REQUIRED).transform(new RealmObjectSchema.Function() 
                {
                    @Override
                    public void apply(DynamicRealmObject obj) 
                    {
                        obj.set("format", "QR_CODE");
                    }
                });

                // Marks this step as done, so checks for later versions would start from version
                // 1.
                oldVersion++;
            }
        }
    };
}
