// Stand-in for Realm Java (io.realm, realm-android-library): the registry serves it, but its
// native core does not load on the JVM, so the app's calls are kept here instead. Each
// configuration's objects live in memory, one table a class, and every committed transaction
// writes them as JSON to the configuration's file, which the next start reads back (and migrates
// when its schema version is older). Written from the app's calls.
package io.realm

import android.content.Context
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.json.JSONArray
import org.json.JSONObject

class Realm private constructor(val configuration: RealmConfiguration, private val store: RealmStore) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /** Runs the transaction under the store's lock; a throw leaves the data as it was before. */
    fun executeTransaction(transaction: Transaction) {
        synchronized(store) {
            val before = store.copyTables()
            store.inTransaction = true
            try {
                transaction.execute(this)
            } catch (e: Throwable) {
                store.tables.clear()
                store.tables.putAll(before)
                throw e
            } finally {
                store.inTransaction = false
            }
            store.save()
        }
    }

    /** Adds the object, or replaces the stored one with the same primary key. */
    fun insertOrUpdate(realmObject: RealmModel) {
        synchronized(store) {
            check(store.inTransaction) { "Cannot modify managed objects outside of a write transaction." }
            val table = store.table(realmObject.javaClass)
            val row = toRow(realmObject)
            val key = table.primaryKey()
            val index = if (key == null) -1 else table.rows.indexOfFirst { it[key] == row[key] }
            if (index < 0) table.rows.add(row) else table.rows[index] = row
        }
    }

    fun insertOrUpdate(objects: Collection<RealmModel>) {
        objects.forEach { insertOrUpdate(it) }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /** Objects read from this stand-in are already unmanaged; this gives a fresh copy. */
    fun <E : RealmModel> copyFromRealm(realmObject: E): E = fromRow(realmObject.javaClass, toRow(realmObject))

    /** Nothing native to release; the data stays with the configuration. */
    fun close() {
    }

    companion object {
        private var applicationContext: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val stores = HashMap<String, RealmStore>()

        @JvmStatic
        fun init(context: Context) {
            applicationContext = context.applicationContext ?: context
        }

        internal fun context(): Context =
            checkNotNull(applicationContext) { "Call `Realm.init(Context)` before creating a RealmConfiguration" }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
            getInstance(checkNotNull(defaultConfiguration) { "Call `Realm.init(Context)` and set a default configuration first" })

        /**
         * Opens the configuration's data: a new file starts at the configured schema version, an
         * older one is first passed through the configuration's migration.
         */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val file = File(configuration.realmDirectory, configuration.realmFileName)
            val store = synchronized(stores) { stores.getOrPut(file.absolutePath) { RealmStore(file).apply { load() } } }
            synchronized(store) {
                if (store.schemaVersion < 0) {
                    store.schemaVersion = configuration.schemaVersion
                    store.save()
                } else if (store.schemaVersion < configuration.schemaVersion) {
                    val migration = checkNotNull(configuration.migration) {
                        "Migration is required: schema version ${store.schemaVersion} is older than ${configuration.schemaVersion}"
                    }
                    migration.migrate(DynamicRealm(store), store.schemaVersion, configuration.schemaVersion)
                    store.schemaVersion = configuration.schemaVersion
                    store.save()
                } else if (store.schemaVersion > configuration.schemaVersion) {
                    throw IllegalArgumentException(
                        "Provided schema version ${configuration.schemaVersion} is less than last set version ${store.schemaVersion}."
                    )
                }
            }
            return Realm(configuration, store)
        }
    }
}

/** One class's stored objects: its fields with their attributes, and a map of values per object. */
internal class Table(
    val fields: LinkedHashMap<String, MutableSet<FieldAttribute>> = LinkedHashMap(),
    val rows: MutableList<MutableMap<String, Any?>> = ArrayList()
) {
    fun primaryKey(): String? = fields.entries.firstOrNull { FieldAttribute.PRIMARY_KEY in it.value }?.key

    fun copy() = Table(
        LinkedHashMap(fields.mapValues { it.value.toMutableSet() }),
        rows.mapTo(ArrayList()) { row -> row.mapValuesTo(LinkedHashMap()) { (it.value as? List<*>)?.toMutableList() ?: it.value } }
    )
}

internal class RealmStore(private val file: File) {
    var schemaVersion = -1L
    var inTransaction = false
    val tables = LinkedHashMap<String, Table>()

    fun copyTables(): Map<String, Table> = tables.mapValues { it.value.copy() }

    /** The class's table, made from its fields (and @PrimaryKey) when the class has none yet. */
    fun table(clazz: Class<*>): Table = tables.getOrPut(clazz.simpleName) {
        Table().apply {
            modelFields(clazz).forEach { field ->
                fields[field.name] = if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey::class.java))
                    mutableSetOf(FieldAttribute.PRIMARY_KEY) else mutableSetOf()
            }
        }
    }

    fun load() {
        if (!file.exists()) return
        val json = JSONObject(file.readText())
        schemaVersion = json.getLong("schemaVersion")
        val classes = json.getJSONObject("classes")
        classes.keys().forEach { name ->
            val table = Table()
            val fields = classes.getJSONObject(name).getJSONObject("fields")
            fields.keys().forEach { field ->
                val attributes = fields.getJSONArray(field)
                table.fields[field] = (0 until attributes.length()).mapTo(mutableSetOf()) { FieldAttribute.valueOf(attributes.getString(it)) }
            }
            val rows = classes.getJSONObject(name).getJSONArray("rows")
            for (i in 0 until rows.length()) {
                val row = rows.getJSONObject(i)
                table.rows.add(row.keys().asSequence().associateWithTo(LinkedHashMap()) { fromJson(row.get(it)) })
            }
            tables[name] = table
        }
    }

    fun save() {
        val classes = JSONObject()
        tables.forEach { (name, table) ->
            val fields = JSONObject()
            table.fields.forEach { (field, attributes) -> fields.put(field, JSONArray(attributes.map { it.name })) }
            val rows = JSONArray()
            table.rows.forEach { row -> rows.put(JSONObject().apply { row.forEach { (k, v) -> put(k, toJson(v)) } }) }
            classes.put(name, JSONObject().put("fields", fields).put("rows", rows))
        }
        file.parentFile?.mkdirs()
        file.writeText(JSONObject().put("schemaVersion", schemaVersion).put("classes", classes).toString())
    }

    private fun toJson(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is List<*> -> JSONArray(value.map { toJson(it) })
        else -> value
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONArray -> (0 until value.length()).mapTo(ArrayList()) { fromJson(value.get(it)) }
        else -> value
    }
}

/** The instance fields of a model class and its superclasses below RealmObject. */
internal fun modelFields(clazz: Class<*>): List<Field> =
    generateSequence(clazz) { it.superclass }
        .takeWhile { it != RealmObject::class.java && it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
        .onEach { it.isAccessible = true }
        .toList()

internal fun toRow(realmObject: Any): MutableMap<String, Any?> =
    modelFields(realmObject.javaClass).associateTo(LinkedHashMap()) { field ->
        field.name to field.get(realmObject).let { if (it is List<*>) ArrayList(it) else it }
    }

internal fun <E> fromRow(clazz: Class<E>, row: Map<String, Any?>): E {
    val constructor = clazz.getDeclaredConstructor().apply { isAccessible = true }
    val realmObject = constructor.newInstance()
    modelFields(clazz).filter { row.containsKey(it.name) }.forEach { field ->
        val value = convert(row[field.name], field.type)
        if (value != null || !field.type.isPrimitive) field.set(realmObject, value)
    }
    return realmObject
}

private fun convert(value: Any?, type: Class<*>): Any? = when {
    value is Number && (type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType) -> value.toInt()
    value is Number && (type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType) -> value.toLong()
    value is Number && (type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType) -> value.toDouble()
    value is Number && (type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType) -> value.toFloat()
    value is Number && (type == Short::class.javaPrimitiveType || type == Short::class.javaObjectType) -> value.toShort()
    value is List<*> && type.isAssignableFrom(RealmList::class.java) -> RealmList<Any?>().apply { addAll(value) }
    else -> value
}
