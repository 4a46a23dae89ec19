// Stand-in for Realm's RealmResults (Realm 0.8x API): a list of stored objects that sorts in place by a field.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    @SuppressWarnings("unchecked")
    public void sort(String fieldName, final Sort sortOrder) {
        if (isEmpty()) {
            return;
        }
        final Field field = Realm.field(get(0).getClass(), fieldName);
        Collections.sort(this, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                try {
                    int order = ((Comparable<Object>) field.get(a)).compareTo(field.get(b));
                    return sortOrder == Sort.ASCENDING ? order : -order;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
