/*
 * Shows the rows of the transfer-image audit list and sends each row's action buttons to the
 * screen that handles them. The init block registers one view-binding delegate. That delegate
 * accepts only AuditTransferImageBean items, inflates the row layout and fills it from the bean.
 * ReceiptsCarTypeManager supplies the car-type label, background and text color, all from the same
 * carType value. The permission-button row gets a new callback on every bind, so a recycled row
 * always acts on the item it currently shows.
 */
package com.melleria.interior.mvvm.receipts.audit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditTransferImageBinding
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.recycle.AuditTransferImageBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditTransferImageActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.util.DocumentUtil

/**
 * @Description 图片过渡listAdapter
 */
class AuditTransferImageAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // The cast turns the List<DisplayableItem> delegate into the List<out DisplayableItem>
        // type the manager accepts. Doing this in init means the delegate is registered before the
        // adapter binds any row.
        delegatesManager.addDelegate(getDelegate() as AdapterDelegate<List<out DisplayableItem>>)
    }

    /**
     * Builds the delegate from, in order: the row-binding inflater, the type check, the
     * LayoutInflater taken from the parent's context, two boolean flags and the bind block.
     */
    fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateAuditTransferImageBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is AuditTransferImageBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: AuditTransferImageBean, _: Int, binding: DelegateAuditTransferImageBinding ->
                binding.apply {
                    // All three car-type lookups use item.carType, so the label, background and
                    // color of the badge always belong to one car type.
                    auditTransferImageCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
                    auditTransferImageCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                    auditTransferImageCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))
                    // Each field is set on every bind because rows are recycled; a null car number
                    // or brand number shows as empty text instead of keeping the previous row's
                    // value.
                    auditTransferImageCarNo.text = item.carNo ?: ""
                    auditTransferImageBrandNo.text = item.brandNo ?: ""
                    auditTransferImageStatus.text = item.statusText
                    auditTransferImageCreateUser.text = "提交人:${item.createUserName ?: ""}"
                    auditTransferImageTime.text = "申请时间:${item.createTime ?: ""}"
                    // The button codes that the button row reports back come from
                    // item.userRightsBtns.
                    auditTransferImageUserRights.setUserRightsButton(item.userRightsBtns)
                    // Each code is cast to String, so a non-String value would throw here. Codes
                    // other than the three below do nothing.
                    auditTransferImageUserRights.mCallBack = {
                        when (it as String) {
                            "200009001" -> {//审核
                                // Opens the image audit screen with the row's preId and carType
                                // passed as they are, nulls included.
                                mActivity.startActivity(
                                    AuditTransferImageActivity.newInstance(
                                        mActivity,
                                        item.preId,
                                        item.carType
                                    )
                                )
                            }

                            "200009002" -> {//补传
                                // For the re-upload action, a null carType or preId is passed as
                                // an empty string, since this builder takes non-null values.
                                mActivity.startActivity(
                                    ImageUploadActivity.newInstance(
                                        mActivity,
                                        item.carType ?: "",
                                        item.preId ?: "",
                                        101,
                                        R.string.string_procedure,
                                        false,
                                        ImageTypeIntent(DocumentUtil.IMAGE_PROCEDURE_SERVICE_MAP),
                                    )
                                )
                            }

                            "200009003" -> {//审核流程
                                // Opens the audit-flow screen for this row's preId, with the fixed
                                // code "21".
                                mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(
                                        mActivity,
                                        item.preId,
                                        "21"
                                    )
                                )
                            }
                        }
                    }
                }
            },
            true
        ) as AdapterDelegate<List<DisplayableItem>>
    }

}
