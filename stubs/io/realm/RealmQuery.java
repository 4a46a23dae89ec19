// Stand-in for Realm's RealmQuery (Realm 0.8x API): a query for all stored objects of one class.
package io.realm;

public class RealmQuery<E extends RealmObject> {
    final Realm realm;
    final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return realm.findAll(clazz);
    }
}
