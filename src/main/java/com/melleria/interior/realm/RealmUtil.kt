package com.melleria.interior.realm

import com.melleria.interior.realm.migration.InteriorRealmMigration
import com.zx.zxutils.ZXApp
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 *@describe：数据库工具类
 */
object RealmUtil {

    /**
     * 数据库文件名称
     */
    const val REALM_NAME = "interior.realm"

    /**
     * 数据库版本号
     */
    private const val REALM_VERSION = 8L

    /**
     * 初始化数据库
     */
    fun initRealm() {
        // Realm.init must run before the configuration is built, and initRealm before any
        // defaultRealm read.
        Realm.init(ZXApp.getContext()) //Context
        // Any change to the bean fields needs REALM_VERSION raised and a matching step in
        // InteriorRealmMigration.
        val realmConfiguration = RealmConfiguration.Builder().name(REALM_NAME) //名字
                .schemaVersion(REALM_VERSION) //版本号
                .migration(InteriorRealmMigration()) //数据库表格变更迁移
                .build()
        Realm.setDefaultConfiguration(realmConfiguration)
    }

    /**
     * 获取默认Realm数据库对象实例
     * @return 返回默认数据库
     */
    val defaultRealm: Realm get() {
        return Realm.getDefaultInstance()
    }

    /**
     * 获取数据库文件path
     * @return 实际使用的数据库文件路径
     */
    fun getRealFilePath(): String {
        // Gives the Realm directory plus the file name, e.g. "<dir>/interior.realm".
        return defaultRealm.configuration.realmDirectory.absolutePath + "/" + REALM_NAME
    }

}
