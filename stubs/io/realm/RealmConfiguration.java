// Stand-in for Realm's RealmConfiguration (Realm 0.8x API): the store file in the app's database folder, its schema version and migration.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
    final File file;
    final long schemaVersion;
    final RealmMigration migration;

    RealmConfiguration(Builder builder) {
        // Unlike Realm, which keeps default.realm in the app's files folder, this uses the
        // database folder.
        file = builder.context.getDatabasePath("default.realm");
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public static class Builder {
        final Context context;
        long schemaVersion;
        RealmMigration migration;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
