// Stand-in for Realm's Sort (Realm 0.8x API): the order of RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
