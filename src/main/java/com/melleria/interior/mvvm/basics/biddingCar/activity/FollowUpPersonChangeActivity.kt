/*
 * Reassigns a receipt to a new follower. newInstance packs the brand, plate, receipt id, enquiry
 * number and current follower into extras, and initData unpacks them with empty-string defaults
 * before the base initialisation runs. onLoadData shows four read-only rows plus a
 * "newFollowPersonal" picker row. Tapping the picker opens a staff dialog whose first selection
 * fills the row's value, text and tag. The right button first passes the isCanSubmit check, then
 * sends the receipt id with the tag as "deptId" and the value as "userId" to changeFollowPersonal.
 * The observer shows a loading dialog; on success it shows a message, posts "receiptsChange" and
 * closes.
 */
package com.melleria.interior.mvvm.basics.biddingCar.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.basics.biddingCar.viewmodel.FollowUpPersonChangeViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSectionInstitutionStaffDialog
import com.melleria.interior.mvvm.todayTask.mode.recycle.SectionInstitutionStaffDialogBean
import com.melleria.interior.util.postEventBus

/**
 * @description :更换跟进人
 */
class FollowUpPersonChangeActivity : DesignReceiptsActivity<FollowUpPersonChangeViewModel>() {

    private var mBrandNo = ""
    private var mCarNo = ""
    private var mReceiptId = ""
    private var mEnquiryNo = ""
    /**
     * Used only for display in a read-only row. It is never sent with the change request.
     */
    private var mOriginalFollowPersonal = ""

    override fun getViewModel(): FollowUpPersonChangeViewModel = FollowUpPersonChangeViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Any missing extra becomes an empty string, so the rows below never show null.
        mBrandNo = intent.getStringExtra(INTENT_BRAND_NO) ?: ""
        mCarNo = intent.getStringExtra(INTENT_CAR_NO) ?: ""
        mReceiptId = intent.getStringExtra(INTENT_RECEIPT_ID) ?: ""
        mEnquiryNo = intent.getStringExtra(INTENT_ENQUIRY_NO) ?: ""
        mOriginalFollowPersonal = intent.getStringExtra(INTENT_ORIGINAL_FOLLOW_PERSONAL) ?: ""

        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        addContent(
            DesignTitleTextBean(
                title = "询价编号".notModifyTitleSpan(),
                key = "enquiryNo",
                value = mEnquiryNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = mCarNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = mBrandNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "原跟进人".notModifyTitleSpan(),
                key = "originalFollowPersonal",
                value = mOriginalFollowPersonal.notModifyContentSpan()
            ),
            DesignSpinnerBean(
                title = "新跟进人",
                key = "newFollowPersonal"
            )
        )
        // Applies the bottom action layout here, after the rows are added.
        settingBottomAction(ReceiptsEditBottomConfig(2))
        showStatusContent()
    }

    override fun getTitleText(): String = "修改跟进人"

    override fun addSubscriptions() {
        // On success it shows the message, hides the loading dialog, broadcasts "receiptsChange"
        // with an empty payload and then closes the screen.
        observe<String>({
            show("修改成功")
            dissLoadingDialog()
            postEventBus("", "receiptsChange")
            //通知外部刷新询单数据
            killMyself()
        }, {
            // The error text is shown only when it is non-null. The loading dialog is hidden
            // either way.
            it.msg?.let {
                show(it)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("修改中")
        })
    }

    override fun onViewClick(position: Int) {
        val contentBean = getContentList()[position]
        // Only the picker row opens the staff dialog; the other rows are plain text.
        if(contentBean is DesignSpinnerBean){
            CommonSectionInstitutionStaffDialog.newInstance(
                10,
                "请选择新跟进人"
            ).apply {

                mItemsBack = {
                    if (it.isEmpty()) {
                        contentBean.apply {
                            value = ""
                            valueText = ""
                            tag = ""
                        }
                    } else {
                        contentBean.apply {
                            // Only the first selected item is used. The shown text joins
                            // subheading and title with a dash, so "X" and "Y" display as "X-Y".
                            // The tag keeps the subheading id for the request.
                            value = (it[0] as SectionInstitutionStaffDialogBean).dialogId
                            valueText = (it[0] as SectionInstitutionStaffDialogBean).dialogSubheading + "-" + (it[0] as SectionInstitutionStaffDialogBean).title
                            tag = (it[0] as SectionInstitutionStaffDialogBean).subheadIngId
                        }
                    }
                    notifyDataChanged(position)
                }
            }.show(supportFragmentManager,"personalDialog")
        }
    }

    override fun onClickRightBtn() {
        // The base handler runs first, and nothing is sent unless isCanSubmit passes.
        super.onClickRightBtn()
        if(!isCanSubmit()){
            return
        }
        var userId = ""
        var deptId = ""
        getContentList().forEach {
            if(it is DesignBaseBean){
                // Takes the picker row's tag as the department id and its value as the user id,
                // falling back to "" when the value is null.
                if(it is DesignSpinnerBean){
                    deptId = it.tag.toString()
                    userId = it.getValueContent() ?: ""
                }
            }
        }
        // The request pairs the receipt id from the intent with the chosen department and user
        // ids.
        getVm().changeFollowPersonal(arrayMapOf(
            "id" to mReceiptId,
            "deptId" to deptId,
            "userId" to userId
        ))
    }


    companion object {
        private const val INTENT_BRAND_NO = "brandNo"
        private const val INTENT_CAR_NO = "carNo"
        private const val INTENT_ENQUIRY_NO = "enquiryNo"
        private const val INTENT_ORIGINAL_FOLLOW_PERSONAL = "originalFollowPersonal"

        private const val INTENT_RECEIPT_ID = "receiptId"

        /**
         * 实例化方法
         */
        fun newInstance(
            activity: FragmentActivity,
            brandNo: String?,
            carNo: String?,
            receiptId: String?,
            enquiryNo: String?,
            followPersonal: String?
        ): Intent {
            val intent = Intent(activity, FollowUpPersonChangeActivity::class.java)
            // Whatever putPairs stores for a null argument, initData reads a missing or null extra
            // back as an empty string.
            intent.putPairs(
                INTENT_BRAND_NO to brandNo,
                INTENT_CAR_NO to carNo,
                INTENT_RECEIPT_ID to receiptId,
                INTENT_ENQUIRY_NO to enquiryNo,
                INTENT_ORIGINAL_FOLLOW_PERSONAL to followPersonal
            )
            return intent
        }
    }
}
