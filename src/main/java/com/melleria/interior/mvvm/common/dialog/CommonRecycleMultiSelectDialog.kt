/*
 * Shows a bottom sheet where several CommonRecycleDialogBean items can be picked, and reports the
 * picked ones through mCallBack. Both newInstance overloads write the same title and list keys
 * into the arguments, so initData reads them the same way whichever overload was used. initData
 * copies the beans into mDisplayableItems and gives that list to the adapter. The Sure button then
 * reads isSelected from those same bean objects, collects the selected ones, invokes the callback
 * and dismisses.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.melleria.basics.base.BaseBottomSheetDialogFragment
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.R
import com.melleria.interior.databinding.DialogRecycleMultiSelectBinding
import com.melleria.interior.mvvm.common.adapter.DialogRecycleMultiSelectAdapter
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.viewmodel.CommonRecycleMultiSelectDialogViewModel
import com.zx.zxutils.util.ZXScreenUtil
import com.zx.zxutils.views.ZXStatusBarCompat

class CommonRecycleMultiSelectDialog :
    BaseBottomSheetDialogFragment<CommonRecycleMultiSelectDialogViewModel, DialogRecycleMultiSelectBinding>() {

    companion object {
        const val BUNDLE_TITLE = "title"
        const val BUNDLE_DIALOG_BEAN = "recycleDialogBean"

        fun newInstance(
            title: String,
            mDialogBeans: ArrayList<CommonRecycleDialogBean>,
        ): CommonRecycleMultiSelectDialog {
            val bundle = Bundle().apply {
                putString(BUNDLE_TITLE, title)
                putParcelableArrayList(BUNDLE_DIALOG_BEAN, mDialogBeans)
            }
            return CommonRecycleMultiSelectDialog().apply { arguments = bundle }
        }

        fun newInstance(
            title: String,
            data1: LinkedHashMap<String, String>,
        ): CommonRecycleMultiSelectDialog {
            // Each map key becomes the id and each value the first constructor argument.
            // LinkedHashMap keeps insertion order, so the list follows the caller's order.
            val mDialogBeans: ArrayList<CommonRecycleDialogBean> = arrayListOf()
            data1.entries.forEach {
                mDialogBeans.add(CommonRecycleDialogBean(it.value, id = it.key))
            }
            // The Bundle layout matches the list overload exactly.
            val bundle = Bundle().apply {
                putString(BUNDLE_TITLE, title)
                putParcelableArrayList(BUNDLE_DIALOG_BEAN, mDialogBeans)
            }
            return CommonRecycleMultiSelectDialog().apply { arguments = bundle }
        }
    }

    //标题
    private var mTitle = ""

    //列表数据
    private lateinit var mDialogBean: ArrayList<CommonRecycleDialogBean>
    private lateinit var multiSelectAdapter: DialogRecycleMultiSelectAdapter
    /**
     * Holds references to the same bean instances as mDialogBean, not copies. Any isSelected
     * change made on these objects is what the Sure button later reads.
     */
    private val mDisplayableItems = ArrayList<DisplayableItem>()

    /**
     * Stays null unless the caller sets it. If it is null, Sure still dismisses the dialog but
     * reports nothing.
     */
    var mCallBack: ((ArrayList<CommonRecycleDialogBean>) -> Unit)? = null

    override fun getViewBinding(container: ViewGroup?): DialogRecycleMultiSelectBinding {
        return DialogRecycleMultiSelectBinding.inflate(layoutInflater, container, false)
    }

    override fun getViewModel(): CommonRecycleMultiSelectDialogViewModel {
        return CommonRecycleMultiSelectDialogViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mTitle = requireArguments().getString(BUNDLE_TITLE, "")
        // Unlike CommonRecycleDialog, this uses only the untyped getter on every API level. A
        // missing list becomes empty, which shows an empty list.
        mDialogBean =
            requireArguments().getParcelableArrayList(BUNDLE_DIALOG_BEAN) ?: arrayListOf()
        mDisplayableItems.addAll(mDialogBean)

        multiSelectAdapter = DialogRecycleMultiSelectAdapter(requireActivity())
        getBinding()?.apply {
            commonRecycleDialogTitle.text = mTitle
            multiSelectAdapter.setItems(mDisplayableItems)
            commonRecycleDialogRecycler.adapter = multiSelectAdapter
            commonRecycleDialogRecycler.setHasFixedSize(false)
            commonRecycleDialogClose.clickDelay { dismiss() }
            commonRecycleDialogSure.clickDelay {
                val data = arrayListOf<CommonRecycleDialogBean>()
                mDisplayableItems.forEach {
                    // The cast holds because the list only ever receives CommonRecycleDialogBean,
                    // from the addAll above.
                    if ((it as CommonRecycleDialogBean).isSelected) {
                        data.add(it)
                    }
                }
                // The list keeps adapter order and may be empty when nothing was ticked.
                mCallBack?.invoke(data)
                dismiss()
            }
        }
    }

    override fun getBottomDialogHeight(): Int {
        // Fills the screen below the action bar and the status bar. For example, with a 2400 px
        // screen, a 168 px action bar and a 72 px status bar, the height is 2400 - 168 - 72 = 2160
        // px.
        return ZXScreenUtil.getScreenHeight() - resources.getDimensionPixelOffset(R.dimen.actionbar_height) - ZXStatusBarCompat.getStatusbarHeight()
    }

    /**
     * Nothing is observed from the view model.
     */
    override fun addSubscriptions() {
    }
}
