/*
 * Builds a list adapter for an accident-car schedule timeline that shows four kinds of rows: a
 * status note, a receipt card, a row of up to two action buttons, and an empty row. Each row kind
 * is a delegate registered in the init block on BaseAdapter's delegatesManager. A delegate is
 * chosen by a type check on the item. Every bind step ends by colouring the row's dash line from
 * the item's isFinish status through getDashLineColor, so that line is green only for FINISH.
 * Expand taps and button taps are not handled here; they go back to the caller through the two
 * constructor lambdas.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAccidentCarScheduleBinding
import com.melleria.interior.databinding.DelegateAccidentCarScheduleEmptyBinding
import com.melleria.interior.databinding.DelegateAccidentCarSchedulePermissionBinding
import com.melleria.interior.databinding.DelegateAccidentCarScheduleReceiptBinding
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleEmptyBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePermissionBtnBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarSchedulePermissionRowBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleReceiptBean
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleStatusEnum
import com.melleria.interior.util.AccidentCarScheduleDrawableUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
 * onExpandClick receives the adapter position of the note row whose arrow was tapped.
 * onActionClick receives the button bean that was tapped.
 */
class AccidentCarScheduleAdapter constructor(
    mActivity: FragmentActivity,
    onExpandClick: (Int) -> Unit,
    onActionClick: (AccidentCarSchedulePermissionBtnBean) -> Unit,
): BaseAdapter(mActivity) {

    /**
     * Each delegate accepts only its own bean type. An item whose class matches none of the four
     * bean types has no delegate here to render it.
     */
    init {
        delegatesManager.addDelegate(getScheduleNoteDelegate(onExpandClick))
        delegatesManager.addDelegate(getScheduleReceiptDelegate())
        delegatesManager.addDelegate(getSchedulePermissionDelegate(onActionClick))
        delegatesManager.addDelegate(getScheduleEmptyDelegate())
    }

    /**
     * Renders one schedule step: status pill, title, time, expand arrow and step icon, all styled
     * by the step's status.
     */
    private fun getScheduleNoteDelegate(
        onExpandClick: (Int) -> Unit,
    ): ViewBindingListAdapterDelegate<AccidentCarScheduleBean, DelegateAccidentCarScheduleBinding> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent ->
                DelegateAccidentCarScheduleBinding.inflate(layoutInflater, parent, false)
            },
            { item, items, position -> item is AccidentCarScheduleBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item, position, binding ->
                binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The cast requires the parent to supply MarginLayoutParams, or binding throws
                    // ClassCastException. marginTop and paddingTop are in dp and are converted to
                    // pixels on every bind.
                    topMargin = ZXSystemUtil.dp2px(item.marginTop)
                }
                // Only the top padding comes from the item. The left, right and bottom padding are
                // forced to zero on every bind.
                binding.root.setPadding(0, ZXSystemUtil.dp2px(item.paddingTop), 0, 0)

                // The arrow only reflects isExpand. Tapping it does not flip the arrow here, so
                // the caller must change the item and rebind the row.
                binding.scheduleNoteExpandIcon.setImageResource(if (item.isExpand) R.mipmap.icon_triangle_up else R.mipmap.icon_triangle_down)
                binding.scheduleNoteExpandIcon.setOnClickListener {
                    // The position passed is the one captured at bind time, so the caller's list
                    // must still line up with the adapter when the tap arrives.
                    onExpandClick(position)
                }

                binding.scheduleNoteStatus.text = item.statusStr
                binding.scheduleNoteTitle.text = item.title
                binding.scheduleNoteTime.text = item.time
                // The three statuses differ in pill text colour, pill background colours, title
                // colour and step icon. Only REJECT greys the title, and only FINISH uses the
                // green icon.
                when (item.isFinish) {
                    AccidentCarScheduleStatusEnum.FINISH -> {
                        binding.scheduleNoteStatus.settingTextColor(R.color.color_48B142)
                        binding.scheduleNoteStatus.background = AccidentCarScheduleDrawableUtil.statusBg(R.color.color_F3FFF1, R.color.color_5AC944)
                        binding.scheduleNoteTitle.settingTextColor(R.color.color_000000)
                        binding.scheduleNoteIcon.setImageResource(R.mipmap.icon_circle_right_green)
                    }
                    AccidentCarScheduleStatusEnum.NO_FINISH -> {
                        binding.scheduleNoteStatus.settingTextColor(R.color.color_999999)
                        binding.scheduleNoteStatus.background = AccidentCarScheduleDrawableUtil.statusBg(R.color.color_F4F4F4, R.color.color_aaaaaa)
                        binding.scheduleNoteTitle.settingTextColor(R.color.color_000000)
                        binding.scheduleNoteIcon.setImageResource(R.mipmap.icon_circle_right_grey)
                    }
                    AccidentCarScheduleStatusEnum.REJECT -> {
                        binding.scheduleNoteStatus.settingTextColor(R.color.color_EA5A4F)
                        binding.scheduleNoteStatus.background = AccidentCarScheduleDrawableUtil.statusBg(R.color.color_FFEBE9, R.color.color_EA5A4F)
                        binding.scheduleNoteTitle.settingTextColor(R.color.color_8A8A8A)
                        binding.scheduleNoteIcon.setImageResource(R.mipmap.icon_circle_right_grey)
                    }
                }

                // Colours the vertical dash line that connects timeline steps, using the same
                // status as the styling above.
                binding.scheduleNoteLine.setLineColor(getDashLineColor(item.isFinish))
            },
            true
        )
    }

    /**
     * Renders a detail card under a step. Its top margin comes from the item, while its left and
     * right insets are fixed at 51dp and 15dp.
     */
    private fun getScheduleReceiptDelegate(): ViewBindingListAdapterDelegate<AccidentCarScheduleReceiptBean, DelegateAccidentCarScheduleReceiptBinding> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent ->
                DelegateAccidentCarScheduleReceiptBinding.inflate(layoutInflater, parent, false)
            },
            { item, items, position -> item is AccidentCarScheduleReceiptBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item, position, binding ->
                binding.scheduleReceiptLayout.layoutParams = (binding.scheduleReceiptLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = ZXSystemUtil.dp2px(item.marginTop)
                    leftMargin = ZXSystemUtil.dp2px(51.0f)
                    rightMargin = ZXSystemUtil.dp2px(15.0f)
                }
                // The background is rebuilt on each bind from the item's colour and its four
                // corner radii, so each card rounds only the corners its item asks for.
                binding.scheduleReceiptLayout.background = AccidentCarScheduleDrawableUtil.receiptBg(
                    item.bgColor,
                    item.topLeftRadius,
                    item.topRightRadius,
                    item.bottomLeftRadius,
                    item.bottomRightRadius,
                )
                // Shows or hides the divider at the card's bottom according to the item.
                binding.scheduleReceiptLine.setVisible(item.isShowBottomLine)
                binding.scheduleReceiptTitle.text = item.title
                binding.scheduleReceiptContent.text = item.content

                // Receipt rows draw their own segment of the timeline dash line, so the line stays
                // continuous through the card.
                binding.scheduleNoteLine.setLineColor(getDashLineColor(item.isFinish))
            },
            true
        )
    }

    /**
     * Renders a row with a left and a right action slot. Either slot may be empty when its bean is
     * null.
     */
    private fun getSchedulePermissionDelegate(
        onActionClick: (AccidentCarSchedulePermissionBtnBean) -> Unit,
    ): ViewBindingListAdapterDelegate<AccidentCarSchedulePermissionRowBean, DelegateAccidentCarSchedulePermissionBinding> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent ->
                DelegateAccidentCarSchedulePermissionBinding.inflate(layoutInflater, parent, false)
            },
            { item, items, position -> item is AccidentCarSchedulePermissionRowBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item, position, binding ->
                binding.schedulePermissionLayout.setPadding(0, ZXSystemUtil.dp2px(item.paddingTop), 0, 0)

                // Row views are recycled, so an empty slot must clear the text, make the
                // background transparent and remove the listener. Otherwise it would keep the
                // button and click action from the row it was last bound to.
                if (item.leftBtn == null) {
                    binding.schedulePermissionLeftBtn.text = ""
                    binding.schedulePermissionLeftBtn.background = AccidentCarScheduleDrawableUtil.btnBg(R.color.color_00FFFFFF)
                    binding.schedulePermissionLeftBtn.setOnClickListener(null)
                } else {
                    binding.schedulePermissionLeftBtn.text = item.leftBtn?.btnName
                    binding.schedulePermissionLeftBtn.background = AccidentCarScheduleDrawableUtil.btnBg()
                    // The click is wired through clickDelay. The bean handed to onActionClick is
                    // read from item.leftBtn at the moment of the tap.
                    binding.schedulePermissionLeftBtn.clickDelay {
                        onActionClick.invoke(item.leftBtn!!)
                    }
                }

                // Mirrors the left slot: a null rightBtn blanks the slot and detaches its click
                // handling.
                if (item.rightBtn == null) {
                    binding.schedulePermissionRightBtn.text = ""
                    binding.schedulePermissionRightBtn.background = AccidentCarScheduleDrawableUtil.btnBg(R.color.color_00FFFFFF)
                    binding.schedulePermissionRightBtn.setOnClickListener(null)
                } else {
                    binding.schedulePermissionRightBtn.text = item.rightBtn?.btnName
                    binding.schedulePermissionRightBtn.background = AccidentCarScheduleDrawableUtil.btnBg()
                    // The click is wired through clickDelay. The bean handed to onActionClick is
                    // read from item.rightBtn at the moment of the tap.
                    binding.schedulePermissionRightBtn.clickDelay {
                        onActionClick.invoke(item.rightBtn!!)
                    }
                }

                binding.scheduleNoteLine.setLineColor(getDashLineColor(item.isFinish))
            },
            true
        )
    }

    /**
     * The empty row has no content of its own. Binding only colours its dash line, so the timeline
     * continues through it.
     */
    private fun getScheduleEmptyDelegate(
    ): ViewBindingListAdapterDelegate<AccidentCarScheduleEmptyBean, DelegateAccidentCarScheduleEmptyBinding> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent ->
                DelegateAccidentCarScheduleEmptyBinding.inflate(layoutInflater, parent, false)
            },
            { item, items, position -> item is AccidentCarScheduleEmptyBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item, position, binding ->
                binding.scheduleNoteLine.setLineColor(getDashLineColor(item.isFinish))
            },
            true
        )
    }

    /**
     * FINISH gives the green line colour, and NO_FINISH and REJECT both give grey. The colour is
     * resolved against mActivity on each call, once per bound row.
     */
    private fun getDashLineColor(statusEnum: AccidentCarScheduleStatusEnum) = when (statusEnum) {
        AccidentCarScheduleStatusEnum.FINISH -> ContextCompat.getColor(mActivity, R.color.color_5AC944)
        else -> ContextCompat.getColor(mActivity, R.color.color_cccccc)
    }
}
