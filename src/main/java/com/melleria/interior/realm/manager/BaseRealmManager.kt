/*
 * Holds one Realm instance for each manager and wraps inserts and deletes in suspending
 * transactions that subclasses reuse. Closing the manager closes that Realm.
 */
package com.melleria.interior.realm.manager

import com.melleria.interior.realm.RealmUtil
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.executeTransactionAwait
import java.io.Closeable

open class BaseRealmManager : Closeable {

    /**
     * Read once when the manager is built. All subclass queries and transactions go through this
     * instance.
     */
    val mRealm: Realm = RealmUtil.defaultRealm

    suspend inline fun <T : RealmObject> insetOrUpdate(bean: T) {
        mRealm.executeTransactionAwait { realm ->
            realm.insertOrUpdate(bean)
        }
    }

    suspend inline fun <T : RealmObject> insetOrUpdate(beans: List<T>) {
        mRealm.executeTransactionAwait { realm ->
            realm.insertOrUpdate(beans)
        }
    }

    /**
     * Removes every stored object of type T. T is reified so its class can be passed to where.
     */
    suspend inline fun <reified T : RealmObject> deleteAll() {
        mRealm.executeTransactionAwait { realm ->
            realm.where(T::class.java).findAll().deleteAllFromRealm()
        }
    }

    override fun close() {
        mRealm.close()
    }
}
