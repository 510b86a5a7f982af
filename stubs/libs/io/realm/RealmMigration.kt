// Stand-in for Realm Java's RealmMigration (io.realm): served, but Realm's native core does not
// load on the JVM (see Realm.kt). Called when stored data has an older schema version than the
// configuration. Written from the app's calls.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
