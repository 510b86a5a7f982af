// Stand-in for Realm Java's RealmModel and RealmObject (io.realm): served, but Realm's native core
// does not load on the JVM (see Realm.kt). The base of the app's stored classes; their instance
// fields are what is stored. Written from the app's calls.
package io.realm

interface RealmModel

abstract class RealmObject : RealmModel
