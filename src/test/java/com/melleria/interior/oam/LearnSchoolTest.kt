/*
 * Walks the learning-school function from menu to article. The menu lists the types from
 * getAllType. Tapping a type opens its article list, and the 查看 button opens one article's detail.
 * The articles are linked to the tapped type because their typeId equals that menu item's id.
 */
package com.melleria.interior.oam

import com.melleria.interior.mvvm.oam.learnSchool.activity.LearnSchoolArticleDetailActivity
import com.melleria.interior.mvvm.oam.learnSchool.activity.LearnSchoolArticleListActivity
import org.junit.Test
import stubs.backend.StubBackend

class LearnSchoolTest : OamTest() {

    @Test
    fun learnSchoolShowsTheBackendsMenuItsArticlesAndOne() {
        // Only this article carries a 查看 button, so the later find lands on it. Its createName is
        // what the detail screen is expected to show.
        StubBackend.put("/yzManageApp/yqxFile", mapOf("title" to "拍卖流程介绍", "typeId" to "t1", "createName" to "培训部",
            "typeName" to "业务培训", "btnList" to listOf(mapOf("buttonNo" to "400000008001", "buttonName" to "查看"))))
        StubBackend.put("/yzManageApp/yqxFile", mapOf("title" to "车辆评估要点", "typeId" to "t1"))
        // The menu entry's records are the types. listShows returns the menu activity, which the
        // taps below search.
        val menu = listShows("/yzManageApp/yqxType/getAllType", "OA-学堂",
            mapOf("id" to "t1", "title" to "业务培训"), mapOf("id" to "t2", "title" to "制度规范"),
            "业务培训", "制度规范")
        tap(find(menu.window.decorView, "业务培训")!!)
        val articles = openNext(LearnSchoolArticleListActivity::class.java)
        waitUntil { texts(articles).containsAll(listOf("拍卖流程介绍", "车辆评估要点")) }
        tap(find(articles.window.decorView, "查看")!!)
        val article = openNext(LearnSchoolArticleDetailActivity::class.java)
        waitUntil { texts(article).containsAll(listOf("拍卖流程介绍", "培训部")) }
    }
}
