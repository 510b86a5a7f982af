/*
 * Renders a filter drawer list built from five bean kinds: titles, edit rows with history chips,
 * start/end date pickers, selectable content chips and live search rows. The init block registers
 * one delegate per kind, and each delegate's type check decides which binder handles an item.
 * Binders write user input back into the bean (content, clickType, angle) and report clicks or
 * text changes by list position through onClick or onSearch, so the caller reads the bean at that
 * position to act. Both edit rows keep their current TextWatcher in the EditText tag so a recycled
 * view can detach it before binding a new item.
 */
package com.melleria.interior.mvvm.common.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateDrawerContentBinding
import com.melleria.interior.databinding.DelegateDrawerDateChooseBinding
import com.melleria.interior.databinding.DelegateDrawerEditBinding
import com.melleria.interior.databinding.DelegateDrawerSearchEditBinding
import com.melleria.interior.databinding.DelegateDrawerTitleBinding
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerSearchEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
 * onClick serves the title, date and content rows; onSearch serves only the search rows and fires
 * on every text change. Both callbacks receive the position captured when the row was last bound.
 */
class DrawerAdapter(
    activity: FragmentActivity,
    onClick: (position: Int) -> Unit,
    onSearch: (position: Int) -> Unit
) : BaseAdapter(activity) {

    init {
        delegatesManager.addDelegate(getDrawerTitleDelegate(onClick))
        delegatesManager.addDelegate(getDrawerEditDelegate())
        delegatesManager.addDelegate(getDrawerDateDelegate(onClick))
        delegatesManager.addDelegate(getDrawerContentDelegate(onClick))
        delegatesManager.addDelegate(getDrawerSearchEditDelegate(onSearch))
    }

    /**
     * Title rows draw a header with an optional arrow that shows expand state through its
     * rotation.
     */
    private fun getDrawerTitleDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup -> DelegateDrawerTitleBinding.inflate(layoutInflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is DrawerTitleBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            true,
            { item: DrawerTitleBean, position: Int, viewBinding: DelegateDrawerTitleBinding ->
                val params =
                    viewBinding.drawerTitleLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first row sits flush at the top. For example, position 0 gets a margin
                // of 0, and position 3 gets dp2px(10f).
                params.topMargin =
                    if (position == 0) 0 else ZXSystemUtil.dp2px(10f)
                viewBinding.drawerTitle.text = item.title
                if (item.isCanClick) {
                    viewBinding.drawerArrow.visible()
                    if (item.isSelected) {
                        // item.angle stores the rotation already applied for this bean, so the
                        // arrow animates only when the target changes. For example, when
                        // isSelected flips to true and angle is 0, angle becomes 90 and the arrow
                        // animates from 0 to 90. A later rebind sees 90 and sets the rotation
                        // directly, which also corrects a recycled arrow left at another item's
                        // angle.
                        if (item.angle != 90) {
                            item.angle = 90
                            viewBinding.drawerArrow.animate().rotation(90f)
                        } else {
                            viewBinding.drawerArrow.rotation = 90f
                        }
                    } else {
                        if (item.angle != 0) {
                            item.angle = 0
                            viewBinding.drawerArrow.animate().rotation(0f)
                        } else {
                            viewBinding.drawerArrow.rotation = 0f
                        }
                    }
                } else {
                    viewBinding.drawerArrow.gone()
                }
                // A row that is not clickable still gets a listener, but it ignores taps.
                viewBinding.root.setOnClickListener {
                    if (item.isCanClick) {
                        onClick(position)
                    }
                }
            },
            true
        )
    }

    /**
     * Edit rows keep the typed text in item.content and offer the bean's histories as tappable
     * chips.
     */
    private fun getDrawerEditDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup -> DelegateDrawerEditBinding.inflate(layoutInflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is DrawerEditBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            true,
            { item: DrawerEditBean, _: Int, viewBinding: DelegateDrawerEditBinding ->
                // Drop the watcher left over from a previous bind of this view
                if (viewBinding.drawerSearchEdit.tag != null && viewBinding.drawerSearchEdit.tag is TextWatcher) {
                    viewBinding.drawerSearchEdit.removeTextChangedListener(viewBinding.drawerSearchEdit.tag as TextWatcher)
                }
                viewBinding.drawerSearchEdit.background = DrawableUtil.inputCommonBg()
                // The old watcher is already removed and the new one is not yet attached.
                // Restoring the bean's own text here therefore does not echo back into any bean.
                viewBinding.drawerSearchEdit.setText(item.content)
                viewBinding.drawerSearchEdit.setHint(item.hint)
                // Chips are rebuilt on every bind so a recycled view does not keep chips from
                // another item. A null histories list leaves the row with no chips.
                viewBinding.drawerHistory.removeAllViews()
                item.histories?.forEach {
                    // A chip tap fills the field, puts the cursor at the end and stores the text.
                    // By then this bind's watcher is attached, so it writes the same value into
                    // item.content again.
                    viewBinding.drawerHistory.addView(getFlowEditHistory(it) { content ->
                        viewBinding.drawerSearchEdit.setText(content)
                        viewBinding.drawerSearchEdit.setSelection(content.length)
                        item.content = content
                    })
                }
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // The value is read from the field rather than from s. A null or empty
                        // text is stored as "" so item.content is never null.
                        val content = viewBinding.drawerSearchEdit.text?.toString()
                        if (content.isNullOrEmpty()) {
                            item.content = ""
                        } else {
                            item.content = content
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                }
                viewBinding.drawerSearchEdit.addTextChangedListener(textWatcher)
                // The tag is what the next bind uses to find and remove this watcher. Without it,
                // watchers would pile up and write into beans the view no longer shows.
                viewBinding.drawerSearchEdit.tag = textWatcher
            },
            true
        )
    }

    /**
     * Search rows mirror the edit rows but report each change through onSearch and can take focus
     * when bound.
     */
    private fun getDrawerSearchEditDelegate(onSearch: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup -> DelegateDrawerSearchEditBinding.inflate(layoutInflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is DrawerSearchEditBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            true,
            { item: DrawerSearchEditBean, position: Int, viewBinding: DelegateDrawerSearchEditBinding ->
                // Drop the watcher left over from a previous bind of this view
                if (viewBinding.drawerSearchEdit.tag != null && viewBinding.drawerSearchEdit.tag is TextWatcher) {
                    viewBinding.drawerSearchEdit.removeTextChangedListener(viewBinding.drawerSearchEdit.tag as TextWatcher)
                }

                viewBinding.drawerSearchEdit.background = DrawableUtil.inputCommonBg()
                // The text is set before the watcher is attached, so binding a row never triggers
                // onSearch.
                viewBinding.drawerSearchEdit.setText(item.content)
                viewBinding.drawerSearchEdit.setHint(item.hintContent)
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val content = viewBinding.drawerSearchEdit.text?.toString()
                        if (content.isNullOrEmpty()) {
                            item.content = ""
                        } else {
                            item.content = content
                        }
                        // This runs on every keystroke, deletions included, after item.content is
                        // updated. The caller can therefore read the current query from the bean.
                        onSearch(position)
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                }
                viewBinding.drawerSearchEdit.addTextChangedListener(textWatcher)
                viewBinding.drawerSearchEdit.tag = textWatcher
                // A focusable bean gets focus and a cursor at the end of its content. Any other
                // bean drops focus, so a recycled view does not keep the caret of a previous item.
                if (item.focusable) {
                    viewBinding.drawerSearchEdit.isFocusable = true
                    viewBinding.drawerSearchEdit.isFocusableInTouchMode = true
                    viewBinding.drawerSearchEdit.requestFocus()
                    viewBinding.drawerSearchEdit.findFocus()
                    viewBinding.drawerSearchEdit.setSelection(item.content.length)
                } else {
                    viewBinding.drawerSearchEdit.clearFocus()
                }
            },
            true
        )
    }

    /**
     * Date rows show the chosen start and end text and report which side was tapped.
     */
    private fun getDrawerDateDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup -> DelegateDrawerDateChooseBinding.inflate(layoutInflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is DrawerDateChooseBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            true,
            { item: DrawerDateChooseBean, position: Int, viewBinding: DelegateDrawerDateChooseBinding ->
                viewBinding.drawerDateStart.text = item.showStartDate.ifEmpty { "请选择开始日期" }
                viewBinding.drawerDateEnd.text = item.showEndDate.ifEmpty { "请选择结束日期" }
                // When a date is empty, that side shows a fixed prompt instead, as the line above
                // does for the start date.
                viewBinding.drawerDateLayer.background = DrawableUtil.inputCommonBg()
                viewBinding.drawerDateStart.clickDelay {
                    // clickType is set before onClick so the handler can tell the sides apart from
                    // the bean: 1 means the start date and 2 means the end date.
                    item.clickType = 1
                    onClick(position)
                }
                viewBinding.drawerDateEnd.clickDelay {
                    item.clickType = 2
                    onClick(position)
                }
            },
            true
        )
    }

    /**
     * Content rows are chips whose look follows item.isSelected. Taps are reported by position and
     * nothing more.
     */
    private fun getDrawerContentDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup -> DelegateDrawerContentBinding.inflate(layoutInflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is DrawerContentBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: DrawerContentBean, position: Int, viewBinding: DelegateDrawerContentBinding ->
                viewBinding.contentText.text = item.content
                // The style is applied on every bind, so a recycled view always matches this
                // bean's state.
                changeBg(item.isSelected, viewBinding)
                viewBinding.root.setOnClickListener {
                    // Selection is left to the onClick handler, whatever isMultiple says.
                    onClick(position)
                }
            },
            true
        )
    }

    /**
     * Selected chips get white text on the selected background. All others get grey text on the
     * default background. Colours are resolved through mActivity.
     */
    private fun changeBg(
        isSelected: Boolean,
        viewBinding: DelegateDrawerContentBinding
    ) {
        if (isSelected) {
            viewBinding.contentText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffffff))
            viewBinding.contentLayout.background =
                DrawableUtil.drawerContentSelect()
        } else {
            viewBinding.contentText.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
            viewBinding.contentLayout.background =
                DrawableUtil.drawerContentDefault()
        }
    }

    /**
     * Builds one history chip as a single-line, wrap-content text view with 8dp horizontal and 2dp
     * vertical padding.
     */
    private fun getFlowEditHistory(content: String, onClick: (content: String) -> Unit): AppCompatTextView {
        val textView = AppCompatTextView(mActivity)
        textView.setPadding(
            ZXSystemUtil.dp2px(8f),
            ZXSystemUtil.dp2px(2f),
            ZXSystemUtil.dp2px(8f),
            ZXSystemUtil.dp2px(2f)
        )
        textView.text = content
        textView.setSingleLine(true)
        textView.setSingleLine()
        textView.background = DrawableUtil.drawerHistoryBg()
        textView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.setOnClickListener {
            // The callback receives the chip's own string, captured when the chip was created.
            onClick(content)
        }
        return textView
    }
}
