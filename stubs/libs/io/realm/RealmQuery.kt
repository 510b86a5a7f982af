// Stand-in for Realm Java's RealmQuery and RealmResults (io.realm): served, but Realm's native core
// does not load on the JVM (see Realm.kt). Conditions on a class's stored field values, read when
// the results are asked for. Written from the app's calls.
package io.realm

class RealmQuery<E : RealmModel> internal constructor(private val store: RealmStore, private val clazz: Class<E>) {

    private val conditions = ArrayList<(Map<String, Any?>) -> Boolean>()

    fun equalTo(fieldName: String, value: String?) = apply { conditions.add { it[fieldName] == value } }

    fun endsWith(fieldName: String, value: String) = apply {
        conditions.add { (it[fieldName] as? String)?.endsWith(value) == true }
    }

    /** From and to included. */
    fun between(fieldName: String, from: Long, to: Long) = apply {
        conditions.add { (it[fieldName] as? Number)?.toLong()?.let { v -> v in from..to } == true }
    }

    fun findAll(): RealmResults<E> = synchronized(store) {
        val table = store.table(clazz)
        RealmResults(store, table, table.rows.filter { row -> conditions.all { it(row) } }, clazz)
    }

    fun findFirst(): E? = findAll().firstOrNull()
}

class RealmResults<E : RealmModel> internal constructor(
    private val store: RealmStore,
    private val table: Table,
    private val rows: List<MutableMap<String, Any?>>,
    clazz: Class<E>
) : AbstractList<E>() {

    private val objects = rows.map { fromRow(clazz, it) }

    override val size: Int get() = objects.size

    override fun get(index: Int): E = objects[index]

    /** Removes these objects from the store; false when there were none. */
    fun deleteAllFromRealm(): Boolean = synchronized(store) {
        check(store.inTransaction) { "Cannot modify managed objects outside of a write transaction." }
        rows.forEach { row -> table.rows.removeAll { it === row } }
        rows.isNotEmpty()
    }
}
