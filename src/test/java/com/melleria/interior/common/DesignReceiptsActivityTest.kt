package com.melleria.interior.common

import android.widget.FrameLayout
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.LeaveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The form base (DesignReceiptsActivity) under the new leave application. */
// A tall screen, so that the home menu lays out its OA functions without scrolling.
@Config(qualifiers = "w360dp-h6000dp")
class DesignReceiptsActivityTest : AppTest() {

    @Test
    fun requiredFieldLeftEmptyIsNamedAndNothingIsSent() {
        loginAs("admin")
        val list = openFromHome("事业部- 请假申请")
        tap(list.findViewById<FrameLayout>(R.id.recyclerDrawerFloatingX).getChildAt(0))
        val form = openNext(LeaveActivity::class.java)
        tap(waitFor { find(form.window.decorView, "提交") })
        assertEquals("请选择-分公司", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/leaveWork/save").isEmpty())
    }
}
