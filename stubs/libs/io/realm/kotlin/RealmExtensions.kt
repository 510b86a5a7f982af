// Stand-in for Realm Java's Kotlin extensions (io.realm.kotlin): served, but Realm's native core
// does not load on the JVM (see io/realm/Realm.kt). Written from the app's calls.
package io.realm.kotlin

import io.realm.Realm

/** Runs the write transaction in the calling coroutine; it returns once committed. */
suspend fun Realm.executeTransactionAwait(transaction: (realm: Realm) -> Unit) {
    executeTransaction { transaction(it) }
}
