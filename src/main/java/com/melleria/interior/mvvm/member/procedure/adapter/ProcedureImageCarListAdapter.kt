/*
 * Shows one row per ProcedureImageCarBean with its plate and brand numbers, and opens
 * ImageUploadActivity for that vehicle when the row is tapped. The delegate is a getter, so every
 * read builds a new ViewBindingListAdapterDelegate. Only the init block reads it, so exactly one
 * delegate is registered with delegatesManager. This delegate matches no other item types.
 */
package com.melleria.interior.mvvm.member.procedure.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateProcedureImageCarListBinding
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.recycle.ProcedureImageCarBean
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil

class ProcedureImageCarListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // Reading delegate here works even though it is declared below, because a getter has no
        // backing field that must be initialised first.
        delegatesManager.addDelegate(delegate)
    }

    /**
     * 设置公共的Delegate
     */
    private val delegate: AdapterDelegate<List<DisplayableItem>>
        get() = ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateProcedureImageCarListBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is ProcedureImageCarBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: ProcedureImageCarBean, _: Int, mBinding: DelegateProcedureImageCarListBinding ->
                mBinding.procedureCarNo.text = item.carNo.orEmpty()
                // orEmpty turns a null brand number into empty text rather than the string "null".
                mBinding.procedureBrandNo.text = item.brandNo.orEmpty()
                mBinding.root.background = DrawableUtil.commonClickPressed()
                // clickDelay wraps the tap handler; the screen it opens reuses this list's title
                // and turns sorting off.
                mBinding.root.clickDelay {
                    // The vehicle's carType and preId are passed on as empty strings when null,
                    // and the image types come from DocumentUtil.IMAGE_MARKETING_PROCEDURE_MAP.
                    mActivity.startActivity(
                        ImageUploadActivity.newInstance(
                            activity = mActivity,
                            carType = item.carType.orEmpty(),
                            preId = item.preId.orEmpty(),
                            editType = 102,
                            titleId = R.string.string_procedure_query,
                            isCanSort = false,
                            imageTypes = ImageTypeIntent(DocumentUtil.IMAGE_MARKETING_PROCEDURE_MAP)
                        )
                    )
                }
            },
            true
        )

}
