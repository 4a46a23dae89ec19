// Stand-in for Realm's RealmMigration (Realm 0.8x API): run when a store of an older schema version opens.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
