// Stand-in for Realm Java's RealmConfiguration (io.realm): served, but Realm's native core does not
// load on the JVM, so the whole of io.realm that the app calls is a stand-in (see Realm.kt). Holds
// where the data is kept, its schema version and migration. Written from the app's calls.
package io.realm

import java.io.File

class RealmConfiguration private constructor(
    val realmDirectory: File,
    val realmFileName: String,
    val schemaVersion: Long,
    val migration: RealmMigration?
) {
    /** Kept in the app's files folder, as "default.realm" unless named. */
    class Builder {
        private val directory: File = Realm.context().filesDir
        private var fileName = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String) = apply { fileName = filename }

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun build() = RealmConfiguration(directory, fileName, schemaVersion, migration)
    }
}
