// Stand-in for Realm Java's @PrimaryKey (io.realm.annotations): served, but Realm's native core
// does not load on the JVM (see io/realm/Realm.kt). Marks the field whose value identifies a stored
// object, so that insertOrUpdate replaces it. Written from the app's calls.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
