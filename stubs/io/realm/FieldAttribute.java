// Stand-in for Realm's FieldAttribute (Realm 0.8x API): the attributes a migration gives a new field.
package io.realm;

public enum FieldAttribute {
    /**
     * Only REQUIRED here; Realm also has INDEXED and PRIMARY_KEY.
     */
    REQUIRED
}
