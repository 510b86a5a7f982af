package com.melleria.interior.todaytask

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.melleria.interior.AppTest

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

    /** Scrolls to and taps the form row titled [title]. */
    fun tapRow(root: View, title: String) = tap(waitFor { find(root, title) ?: null.also { scrollLists(root) } })

    private fun edits(view: View): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
