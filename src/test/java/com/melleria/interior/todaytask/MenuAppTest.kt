package com.melleria.interior.todaytask

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.wheelpicker.date.DatePicker

/**
 * AppTest with what the HR, complaint and today's-task tests add: a list's floating plus button is found,
 * and a form row's input by the row's title.
 */
abstract class MenuAppTest : AppTest() {

    /** The floating plus button of a list screen. */
    fun plus(view: View): View? = when {
        view is FrameLayout && view.hasOnClickListeners() && view.childCount == 1 && view.getChildAt(0) is AppCompatImageView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { plus(view.getChildAt(it)) }
        else -> null
    }

    /** Types [text] into the input of the form row titled [title], scrolling the form down to it. */
    fun enter(root: View, title: String, text: String) {
        var row = waitFor { find(root, title) ?: null.also { scrollLists(root) } }
        while (edits(row).isEmpty()) row = row.parent as View
        edits(row).first().setText(text)
    }

    /** Taps the form row titled [title] and, in the date dialog it opens (by [tag]), confirms the given date. */
    fun pickDate(form: FragmentActivity, title: String, tag: String, year: Int, month: Int, day: Int) {
        tapRow(form.window.decorView, title)
        val dialog = dialogRoot(form, tag) { it.findViewById<View>(R.id.commonDatePicker) != null }
        dialog.findViewById<DatePicker>(R.id.commonDatePicker).setDate(year, month, day)
        dialog.findViewById<View>(R.id.commonDateTimeDialogSure).performClick()
    }

    /** Taps the form row titled [title] and, in the search dialog it opens (by [tag]), searches [query] and picks [choice]. */
    fun search(form: FragmentActivity, title: String, tag: String, query: String, choice: String) {
        tapRow(form.window.decorView, title)
        val dialog = dialogRoot(form, tag) { it.findViewById<View>(R.id.commonSearchEdit) != null }
        dialog.findViewById<EditText>(R.id.commonSearchEdit).setText(query)
        dialog.findViewById<View>(R.id.commonSearchText).performClick()
        tap(waitFor { find(dialog, choice) })
        dialog.findViewById<View>(R.id.commonSure).performClick()
    }

    private fun edits(view: View): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
