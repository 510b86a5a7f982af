package com.melleria.interior.complaint

import com.melleria.interior.todaytask.MenuAppTest
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class ComplaintNewTest : MenuAppTest() {

    @Test
    fun aNewComplaintWithEmptyFieldsIsRefusedBeforeAnythingIsSent() {
        loginAs("admin")
        val list = openFromHome("整改通知")
        tap(waitFor { plus(list.window.decorView) })
        val form = openNext(ComplaintV3PersonalActivity::class.java)
        tap(waitFor { find(form.window.decorView, "提交") })
        assertEquals("请选择-投诉车牌号", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/complaint/v1/save").isEmpty())
    }
}
