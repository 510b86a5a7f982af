package com.melleria.interior.oam

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.view.View
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The OA part's shared step: two records in the stand-in, the function opened from the home menu. */
abstract class OamTest : AppTest() {

    fun listShows(module: String, menu: String, first: Map<String, Any>, second: Map<String, Any>, vararg shown: String): Activity {
        StubBackend.put(module, first)
        StubBackend.put(module, second)
        loginAs("admin")
        val list = openFromHome(menu)
        try {
            waitUntil { texts(list).containsAll(shown.toList()) }
        } catch (e: IllegalStateException) {
            throw AssertionError("the list shows ${texts(list)}", e)
        }
        return list
    }

    /**
     * An application as its user handles it: [record] in the stand-in under [module] with its row's edit
     * ([edit]) and void ([void]) buttons; from the list of [menu] the edit button opens [form] filled from the
     * record ([shown]); the input titled [title] set to [entered], the save sends [sent] and the record's id to
     * module/save; back on the list the void, confirmed, sends the id to module/toVoid.
     */
    fun <T : Activity> editSavesAndVoids(module: String, menu: String, edit: String, void: String, record: Map<String, Any>,
                                         form: Class<T>, shown: List<String>, title: String, entered: String,
                                         vararg sent: Pair<String, String>) {
        val buttons = listOf(mapOf("buttonNo" to edit, "buttonName" to "编辑"), mapOf("buttonNo" to void, "buttonName" to "作废"))
        val id = StubBackend.put(module, record + ("btnList" to buttons))
        loginAs("admin")
        val list = openFromHome(menu)
        tap(waitFor { find(list.window.decorView, "编辑") })
        val screen = openNext(form)
        val root = screen.window.decorView
        try {
            waitUntil { texts(screen).containsAll(shown) }
        } catch (e: IllegalStateException) {
            throw AssertionError("the form shows ${texts(screen)}", e)
        }
        editOf(screen, title).setText(entered)
        root.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val saved = try {
            sent("$module/save")
        } catch (e: IllegalStateException) {
            throw AssertionError("nothing saved, the app says ${ShadowToast.getTextOfLatestToast()}", e)
        }
        assertEquals(sent.toMap() + ("id" to id), (sent.map { it.first } + "id").associateWith { saved[it] })

        voids(list, module, id)
    }

    /** The row's void button on [list], confirmed, sends [id] to module/toVoid. */
    fun voids(list: Activity, module: String, id: String) {
        tap(waitFor { find(list.window.decorView, "作废") })
        val voided = waitFor { StubBackend.received("$module/toVoid").lastOrNull() ?: null.also { confirm() } }
        assertEquals(id, voided["id"])
    }

    /**
     * A new application of [menu]: its [form], opened by the list's plus, shows the logged-in user's account and
     * department; saved as it comes, it shows the app's [message] and sends nothing to [save].
     */
    fun <T : Activity> newFormRequires(menu: String, form: Class<T>, message: String, save: String) {
        StubBackend.put("/yzManageApp/baseOrg/getUserBaseMsg",
            mapOf("userName" to "张伟", "deptList" to listOf(mapOf("deptId" to "10", "deptName" to "总经办"))))
        loginAs("admin")
        (openFromHome(menu) as RecyclerDrawerActivity<*>).onPlusClick()
        val screen = openNext(form)
        waitUntil { texts(screen).containsAll(listOf("张伟", "总经办")) }
        screen.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received(save).isEmpty())
    }

    /** Taps the positive button of the question dialog on screen, if one is. */
    private fun confirm() {
        val dialog = ShadowAlertDialog.getLatestDialog() as? AlertDialog
        if (dialog != null && dialog !is ProgressDialog && dialog.isShowing) dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
    }
}
