/*
 * Realm record of a drawer's search history, holding one row per page and filter type. The primary
 * key joins the activity name and filtrateType, and the entries live in a RealmList. The two
 * companion factories build that key and wrap either a single entry or a whole list.
 */
package com.melleria.interior.realm.bean

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 *@describe：抽屉页搜索历史
 */
open class DrawerEditHistoryBean(@PrimaryKey var activityName: String = "", var filtrateType: Int = -1, var contentList: RealmList<String>? = null) : RealmObject() {

    /**
     * Both factories derive the key as "name-type". For example, "Search" with type 2 gives
     * "Search-2", so the same page has separate rows for each filter type.
     */
    companion object {

        /**
         * @param activityName 哪个页面的抽屉（Activity名字）
         * @param filtrateType 是仓位/车型还是其他
         * @param content 文案
         */
        fun getHistoryBean(activityName: String, filtrateType: Int, content: String): DrawerEditHistoryBean {
            // The list holds exactly one entry, the given content.
            val list = RealmList<String>()
            list.add(content)
            return DrawerEditHistoryBean("$activityName-$filtrateType", filtrateType, list)
        }

        /**
         * @param activityName 哪个页面的抽屉（Activity名字）
         * @param filtrateType 是仓位/车型还是其他
         * @param content 文案
         */
        fun getHistoryBean(activityName: String, filtrateType: Int, content: List<String>): DrawerEditHistoryBean {
            val list = RealmList<String>()
            // Copies the entries in order and keeps duplicates. An empty input gives an empty
            // RealmList rather than null.
            list.addAll(content)
            return DrawerEditHistoryBean("$activityName-$filtrateType", filtrateType, list)
        }

    }

}
