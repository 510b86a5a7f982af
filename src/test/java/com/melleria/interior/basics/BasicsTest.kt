package com.melleria.interior.basics

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.wheelpicker.date.DatePicker
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Helpers of the basics and warehouse tests. A tall screen lays the whole home menu and each form out. */
@Config(qualifiers = "w400dp-h6000dp")
abstract class BasicsTest : AppTest() {

    /** A row's rights button as the backend sends it. */
    fun button(no: String, name: String) = listOf(mapOf("buttonNo" to no, "buttonName" to name))

    /** Waits until [screen] shows each of [shown] (within some text). */
    fun shows(screen: Activity, vararg shown: String) {
        runCatching { waitUntil { shown.all { s -> texts(screen).any { s in it } } } }
            .onFailure { throw AssertionError("${shown.toList()} not all in ${texts(screen)}", it) }
    }

    /** The shown text view whose text contains [text]. */
    fun findIn(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && text in view.text.toString() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findIn(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the form's right (submit, pass) or left (reject) bottom button. */
    fun right(screen: Activity) = screen.findViewById<View>(R.id.receiptsEditRightBtn).performClick()

    fun left(screen: Activity) = screen.findViewById<View>(R.id.receiptsEditLeftBtn).performClick()

    /** Submits [form] while the backend cannot be reached: the failure shows and the form stays open. */
    fun submitUnreached(form: Activity) {
        val standIn = Api.BASE_URL
        Api.BASE_URL = "http://127.0.0.1:9"
        ShadowToast.reset()
        right(form)
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络不给力，请稍候重试！" }
        Api.BASE_URL = standIn
        assertFalse(form.isFinishing)
    }

    /** The input of the form row whose title contains [title]. */
    fun editOf(root: View, title: String): EditText {
        var row = waitFor { findIn(root, title) }
        while (edits(row).isEmpty()) row = row.parent as View
        return edits(row).first()
    }

    /** Sets the date of the date-time dialog shown under [tag] as a user's turn of its wheels does, and confirms. */
    fun pickDate(screen: FragmentActivity, tag: String, year: Int, month: Int, day: Int) {
        val dialog = waitFor { screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment? }
        val picker = waitFor { dialog.dialog?.window?.decorView?.findViewById<DatePicker>(R.id.commonDatePicker) }
        picker.setDate(year, month, day)
        picker.rootView.findViewById<View>(R.id.commonDateTimeDialogSure).performClick()
    }

    fun edits(view: View): List<EditText> = when {
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
