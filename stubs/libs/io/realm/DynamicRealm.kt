// Stand-in for Realm Java's migration API (io.realm: DynamicRealm, RealmSchema, RealmObjectSchema,
// DynamicRealmObject, FieldAttribute): served, but Realm's native core does not load on the JVM
// (see Realm.kt). Changes the stored classes and their values by name. Written from the app's calls.
package io.realm

/**
 * The schema works straight on the store's in-memory tables: each field change is applied at once
 * to every stored row map, and transform hands the function each row, wrapped so that its setter
 * writes into that row.
 */
class DynamicRealm internal constructor(store: RealmStore) {
    val schema = RealmSchema(store)
}

/**
 * Only two attributes here; Realm Java's FieldAttribute also has INDEXED.
 */
enum class FieldAttribute { REQUIRED, PRIMARY_KEY }

class RealmSchema internal constructor(private val store: RealmStore) {

    fun contains(className: String) = store.tables.containsKey(className)

    fun get(className: String): RealmObjectSchema? = store.tables[className]?.let { RealmObjectSchema(it) }

    fun create(className: String): RealmObjectSchema {
        require(!contains(className)) { "Class already exists: $className" }
        return RealmObjectSchema(Table().also { store.tables[className] = it })
    }

    fun rename(oldClassName: String, newClassName: String): RealmObjectSchema {
        val table = requireNotNull(store.tables.remove(oldClassName)) { "No class named $oldClassName" }
        store.tables[newClassName] = table
        return RealmObjectSchema(table)
    }

    fun remove(className: String) {
        store.tables.remove(className)
    }
}

class RealmObjectSchema internal constructor(private val table: Table) {

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    fun hasField(fieldName: String) = table.fields.containsKey(fieldName)

    /** Every stored object gets the field: 0, false or "" when required or primitive, else null. */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute) = apply {
        require(!hasField(fieldName)) { "Field already exists: $fieldName" }
        table.fields[fieldName] = attributes.toMutableSet()
        val value = if (FieldAttribute.REQUIRED in attributes || fieldType.isPrimitive) defaultValue(fieldType) else null
        table.rows.forEach { it[fieldName] = value }
    }

    /**
     * primitiveType is ignored here, so the list keeps no element type, unlike Realm Java, which
     * records it.
     */
    fun addRealmListField(fieldName: String, primitiveType: Class<*>) = apply {
        require(!hasField(fieldName)) { "Field already exists: $fieldName" }
        table.fields[fieldName] = mutableSetOf()
        table.rows.forEach { it[fieldName] = ArrayList<Any?>() }
    }

    fun removeField(fieldName: String) = apply {
        require(table.fields.remove(fieldName) != null) { "No field named $fieldName" }
        table.rows.forEach { it.remove(fieldName) }
    }

    fun renameField(currentFieldName: String, newFieldName: String) = apply {
        val attributes = requireNotNull(table.fields.remove(currentFieldName)) { "No field named $currentFieldName" }
        table.fields[newFieldName] = attributes
        table.rows.forEach { it[newFieldName] = it.remove(currentFieldName) }
    }

    /** Made required, the String field's null values become "". */
    fun setRequired(fieldName: String, required: Boolean) = apply {
        val attributes = requireNotNull(table.fields[fieldName]) { "No field named $fieldName" }
        if (required) {
            attributes.add(FieldAttribute.REQUIRED)
            table.rows.forEach { if (it[fieldName] == null) it[fieldName] = "" }
        } else {
            attributes.remove(FieldAttribute.REQUIRED)
        }
    }

    fun transform(function: Function) = apply {
        table.rows.forEach { function.apply(DynamicRealmObject(it)) }
    }

    private fun defaultValue(type: Class<*>): Any = when (type) {
        String::class.java -> ""
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> false
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> 0.0
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> 0f
        else -> 0L
    }
}

class DynamicRealmObject internal constructor(private val row: MutableMap<String, Any?>) {

    fun getInt(fieldName: String): Long = (row[fieldName] as Number).toLong()

    fun setString(fieldName: String, value: String?) {
        row[fieldName] = value
    }
}
