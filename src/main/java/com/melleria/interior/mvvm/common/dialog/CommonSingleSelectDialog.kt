/*
 * Shows a single-choice list dialog built from an ordered key/value map, and returns the chosen
 * entry through mSelectBack. newInstance serializes the map to JSON in the arguments. initData
 * parses the JSON back into a LinkedHashMap and turns each entry into a CommonSingleSelectBean in
 * mData. A row click marks exactly that bean selected and clears the rest. The Sure button passes
 * the selected bean, or a fresh empty bean when none is selected, to the callback and then
 * dismisses.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.melleria.basics.base.BaseDialogFragment
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.databinding.DialogSingleSelectBinding
import com.melleria.interior.mvvm.common.adapter.DialogSingleSelectAdapter
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.util.GsonUtil
import com.melleria.interior.util.toJson
import com.zx.zxutils.util.ZXScreenUtil

class CommonSingleSelectDialog : BaseDialogFragment<DialogSingleSelectBinding>() {

    companion object {
        private const val BUNDLE_DATA = "data"
        private const val BUNDLE_TITLE = "title"

        fun newInstance(
            title: String?,
            data1: LinkedHashMap<String, String>,
        ): CommonSingleSelectDialog {
            val bundle = Bundle().apply {
                // Stored as a JSON string. Parsing it back into a LinkedHashMap with Gson keeps
                // the caller's entry order.
                putString(BUNDLE_DATA, data1.toJson())
                putString(BUNDLE_TITLE, title)
            }
            return CommonSingleSelectDialog().apply { arguments = bundle }
        }
    }

    private lateinit var mAdapter: DialogSingleSelectAdapter
    private var mTitle = ""
    private var mLinkedMap: LinkedHashMap<String, String>? = null
    private val mData = arrayListOf<CommonSingleSelectBean>()

    var mSelectBack: ((CommonSingleSelectBean) -> Unit)? = null

    /** Sets mSelectBack, for callers that call the setter. */
    @JvmName("mSelectBackOf")
    fun setMSelectBack(callBack: ((CommonSingleSelectBean) -> Unit)?) {
        mSelectBack = callBack
    }

    override fun getViewBinding(container: ViewGroup?): DialogSingleSelectBinding {
        return DialogSingleSelectBinding.inflate(layoutInflater, container, false)
    }

    override fun getDialogHeight(): Int {
        // Uses 61.8% of the screen height, truncated toward zero. For example, 2400 px gives
        // 1483.2, which becomes 1483 px.
        return (ZXScreenUtil.getScreenHeight() * 0.618).toInt()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The title may be null. A null passed to newInstance is stored as is and shown as an
        // empty title here.
        mTitle = requireArguments().getString(BUNDLE_TITLE) ?: ""
        val data1 = requireArguments().getString(BUNDLE_DATA)
        // A missing JSON string leaves mLinkedMap null, so mData stays empty and the list shows no
        // rows.
        mLinkedMap = data1?.run {
            GsonUtil.fromJson<LinkedHashMap<String, String>>(this, object :
                TypeToken<LinkedHashMap<String, String>>() {}.type)
        }
        // Clearing first means a second initData call rebuilds the list instead of appending
        // duplicates.
        mData.clear()
        mLinkedMap?.let { maps ->
            if (!maps.isEmpty()) {
                // The map key becomes id and the map value becomes name, in insertion order.
                maps.entries.forEach { ent ->
                    mData.add(
                        CommonSingleSelectBean(
                            id = ent.key,
                            name = ent.value
                        )
                    )
                }
            }
        }
        getBinding()?.commonWheelDialogTitle?.text = mTitle
        // The click callback receives the row index, which must be a valid index into mData. With
        // three rows and a tap on index 1, the flags become false, true, false.
        mAdapter = DialogSingleSelectAdapter(requireActivity()) {
            mData[it].isSelected = true
            mData.forEachIndexed { index1, commonSingleSelectBean ->
                if (index1 != it) {
                    commonSingleSelectBean.isSelected = false
                }
            }
            // The whole list is refreshed so that the previously selected row also redraws as
            // unselected.
            mAdapter.notifyDataSetChanged()
        }
        mAdapter.setItems(mData)
        getBinding()?.commonSingleRecycler?.adapter = mAdapter
        getBinding()?.commonSingleRecycler?.setHasFixedSize(true)
        getBinding()?.commonWheelDialogClose?.clickDelay {
            dismiss()
        }
        getBinding()?.commonWheelDialogSure?.clickDelay {
            // Starts from an empty bean, so the callback always receives a non-null value. If
            // several beans were flagged, the last flagged one in list order wins.
            var data = CommonSingleSelectBean()
            mData.forEach {
                if (it.isSelected) {
                    data = it
                }
            }
            // When mSelectBack is null, the dialog still closes without reporting a choice.
            mSelectBack?.invoke(data)
            dismiss()
        }
    }
}
