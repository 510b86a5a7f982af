/*
 * Upgrades a stored Realm schema from the version it was saved at through a chain of steps. Each
 * step checks for one version number and then increments the local counter, so a database at
 * version 1 runs every later step in order. Steps rename, create or drop tables, reshape fields,
 * and convert stored Int values to String.
 */
package com.melleria.interior.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

/**
 * description:数据库升级迁移
 */
class InteriorRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // Each block advances this counter, so a database saved at version 3 skips the first two
        // steps and runs steps 3, 4, 5, 6 and 7 in turn.
        var version = oldVersion

        if (version == 1L) {
            // Each step checks the schema first, so it leaves the schema unchanged when a table is
            // already absent or already in the target shape.
            if (schema.contains("ImageBean")) {
                schema.rename("ImageBean", "ImageUploadLogBean")
            }
            version++
        }

        if (version == 2L) {
            if (!schema.contains("DrawerEditHistoryBean")) {
                schema.create("DrawerEditHistoryBean")
                        .addField("content", String::class.java, FieldAttribute.REQUIRED)
                        .addField("receiptsType", String::class.java, FieldAttribute.REQUIRED)
            }
            version++
        }

        if (version == 3L) {
            // The two required String fields created in step 2 are dropped and replaced by a
            // primary key, an Int filter value and a list of strings.
            val drawerBean = schema.get("DrawerEditHistoryBean")
            if (drawerBean != null) {
                if (drawerBean.hasField("content")) {
                    drawerBean.removeField("content")
                }

                if (drawerBean.hasField("receiptsType")) {
                    drawerBean.removeField("receiptsType")
                }

                if (!drawerBean.hasField("activityName")) {
                    drawerBean
                            .addField("activityName", String::class.java, FieldAttribute.PRIMARY_KEY)
                            .setRequired("activityName", true)
                }

                if (!drawerBean.hasField("filtrateType")) {
                    drawerBean
                            .addField("filtrateType", Int::class.java, FieldAttribute.REQUIRED)
                }

                if (!drawerBean.hasField("contentList")) {
                    drawerBean
                            .addRealmListField("contentList", String::class.java)
                }
            }
            version++
        }

        if (version == 4L) {
            if (!schema.contains("DocumentDownloadBean")) {
                schema.create("DocumentDownloadBean")
                        .addField("documentUrl", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .setRequired("documentUrl", true)
                        .addField("localFilePath", String::class.java, FieldAttribute.REQUIRED)
            }
            version++
        }

        // Step 5 changes nothing in the schema and only advances the counter.
        if (version == 5L) {
            version++
        }

        // carType、type 字段由 Int 转为 String
        if (version == 6L) {
            if (schema.contains("ImageUploadLogBean")) {
                val imageUploadLogBean = schema.get("ImageUploadLogBean")
                if (imageUploadLogBean != null) {
                    // A field name cannot hold two types at once, so temporary String fields are
                    // added, each row's Int is copied as decimal text (3 becomes "3"), the Int
                    // fields are dropped and the temporary fields take their names.
                    imageUploadLogBean.addField("carType_temp", String::class.java)
                            .addField("type_temp", String::class.java).transform {
                                it.setString("carType_temp", it.getInt("carType").toString())

                                it.setString("type_temp", it.getInt("type").toString())
                            }
                            .removeField("carType")
                            .removeField("type")
                            .renameField("carType_temp", "carType")
                            .renameField("type_temp", "type")
                }
            }
            version++
        }

        // 移除车系车型Realm数据库表
        if (version == 7L){

            if (schema.contains("VehicleBrandBean")) {
                schema.remove("VehicleBrandBean")
            }

            if (schema.contains("VehicleSeriesBean")) {
                schema.remove("VehicleSeriesBean")
            }

            if (schema.contains("VehicleModelBean")) {
                schema.remove("VehicleModelBean")
            }
        }
    }
}
