// Stand-in for Realm Java's RealmList (io.realm): served, but Realm's native core does not load on
// the JVM (see Realm.kt). A list field of a stored class. Written from the app's calls.
package io.realm

class RealmList<E> : ArrayList<E>()
