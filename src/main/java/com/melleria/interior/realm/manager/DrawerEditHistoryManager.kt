/*
 * Loads and saves drawer edit histories, keyed by the activity name joined to each filter id.
 * Outcomes come back as Result values rather than as thrown exceptions.
 */
package com.melleria.interior.realm.manager

import com.melleria.interior.realm.bean.DrawerEditHistoryBean
import io.realm.kotlin.executeTransactionAwait

class DrawerEditHistoryManager : BaseRealmManager() {

    fun getHistories(activityName: String, filtrateId: List<Int>): Result<List<DrawerEditHistoryBean>> {
        return runCatching {
            val list = mutableListOf<DrawerEditHistoryBean>()
            filtrateId.forEach {
                // For example, activityName "Main" and id 3 give the key "Main-3". The result
                // keeps the order and any duplicates of filtrateId.
                val bean = mRealm.where(DrawerEditHistoryBean::class.java).equalTo("activityName", "$activityName-${it}").findFirst()
                // Without a stored entry, a fresh unmanaged bean is used
                if (bean == null) {
                    list.add(DrawerEditHistoryBean("$activityName-${it}", it))
                } else {
                    // Copied out of Realm, so callers can change the bean outside a transaction
                    // without touching stored data.
                    list.add(mRealm.copyFromRealm(bean))
                }
            }
            list
        }
    }

    /**
     * Returns an empty string on success. A transaction failure comes back as a failed Result.
     */
    suspend fun insetOrUpdate(beans: List<DrawerEditHistoryBean>): Result<String> {
        return runCatching {
            mRealm.executeTransactionAwait { realm ->
                realm.insertOrUpdate(beans)
            }
            ""
        }
    }
}
