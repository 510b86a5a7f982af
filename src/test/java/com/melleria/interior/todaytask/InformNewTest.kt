/*
 * Fills a new notice's form, opened from the list's plus button, with a title, two dialog choices
 * and content. It then checks the fields of the saved request.
 */
package com.melleria.interior.todaytask

import com.melleria.interior.mvvm.todayTask.inform.activity.InformDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class InformNewTest : MenuAppTest() {

    @Test
    fun aNewInformIsPublished() {
        loginAs("admin")
        val list = openFromHome("通知公告首页")
        tap(waitFor { plus(list.window.decorView) })
        val form = openNext(InformDetailActivity::class.java)
        enter(form.window.decorView, "标题", "春节放假通知")
        choose(form, "通知类型", "orgiceTypeDialog", "总公司")
        choose(form, "接收类型", "receiverTypeDialog", "全体人员")
        enter(form.window.decorView, "通知内容", "二月十日起放假")
        tap(waitFor { find(form.window.decorView, "提交") })
        val sent = sent("/yzManageApp/notice/save")
        // orgiceId is set by no step above, yet it must be sent as 1 alongside the two chosen
        // codes.
        assertEquals(listOf("春节放假通知", "1", "1", "1", "二月十日起放假"),
            listOf(sent["title"], sent["orgiceType"], sent["orgiceId"], sent["receiverType"], sent["context"]))
    }
}
