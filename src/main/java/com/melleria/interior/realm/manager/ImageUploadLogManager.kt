/*
 * Stores and prunes image upload log records in Realm, using the realm and insert helper from the
 * base manager. Each method wraps its work in runCatching, so it returns a Result holding an empty
 * string on success or the caught exception.
 */
package com.melleria.interior.realm.manager

import com.melleria.interior.realm.bean.ImageUploadLogBean
import io.realm.kotlin.executeTransactionAwait

class ImageUploadLogManager : BaseRealmManager() {

    /**
     * 批量创建图片上传记录
     */
    suspend fun createImageBean(beans: List<ImageUploadLogBean>) = runCatching {
        insetOrUpdate(beans)
        ""
    }


    /**
     * 创建图片上传记录
     */
    suspend fun createImageBean(bean: ImageUploadLogBean) = runCatching {
        insetOrUpdate(bean)
        ""
    }

    suspend fun deleteImageBean() = runCatching {
        // Removes every upload record in one awaited transaction.
        mRealm.executeTransactionAwait { mRealm ->
            val list = mRealm.where(ImageUploadLogBean::class.java)
                    .findAll()
            list.deleteAllFromRealm()
        }
        ""
    }

    // 删除一周之前的上传模型
    suspend fun deleteBefore7DayImageBean() = runCatching {
        // The cutoff is now minus 604,800,000 ms (7 days), and records whose uploadTime lies from
        // 0 through that cutoff are deleted.
        mRealm.executeTransactionAwait { mRealm ->
            val list = mRealm.where(ImageUploadLogBean::class.java)
                    .between("uploadTime", 0L, System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000)
                    .findAll()
            list.deleteAllFromRealm()
        }
        ""
    }
}
