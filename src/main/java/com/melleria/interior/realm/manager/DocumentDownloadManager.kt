/*
 * Maps document URLs to local file paths in Realm. Lookups run synchronously, while saving and
 * removing run as suspending transactions.
 */
package com.melleria.interior.realm.manager

import com.melleria.interior.realm.bean.DocumentDownloadBean
import com.zx.zxutils.util.ZXLogUtil
import io.realm.kotlin.executeTransactionAwait

class DocumentDownloadManager : BaseRealmManager() {

    fun getDocumentPath(url: String): String {
        // Matches a stored documentUrl that ends with the given url, so a suffix of a stored URL
        // also matches. Returns an empty string when nothing matches.
        return mRealm.where(DocumentDownloadBean::class.java).endsWith("documentUrl", url).findFirst()?.localFilePath ?: ""
    }

    suspend fun insertOrUpdate(bean: DocumentDownloadBean) {
        mRealm.executeTransactionAwait { realm ->
            realm.insertOrUpdate(bean)
        }
    }

    suspend fun deleteByUrl(url: String) {
        // A failure here is logged and swallowed, so callers never see an exception from the
        // delete.
        runCatching {
            mRealm.executeTransactionAwait { realm ->
                realm.where(DocumentDownloadBean::class.java).endsWith("documentUrl", url).findAll().deleteAllFromRealm()
            }
        }.onFailure {
            ZXLogUtil.logException(it)
        }
    }
}
