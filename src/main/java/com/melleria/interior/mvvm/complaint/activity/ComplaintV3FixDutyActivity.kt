/*
 * Builds a complaint responsibility form as a list of display beans, showing compensation details
 * and letting the user split the loss between company, staff and owner, with staff rows added or
 * removed at runtime and screenshots attached. Intent extras are read in initData, onLoadData
 * sends one view-model request chosen by mType, and the observers from addSubscriptions render the
 * reply through the show* methods, which fill the content list. Those render methods also set
 * mRightBtnType, which decides whether the right bottom button submits the form or voids the
 * record. Submit and void results are told apart by their observer flags; on success each posts a
 * refresh event, shows a toast and closes the screen.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyInitResponse
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyMySelfResponse
import com.melleria.interior.mode.bean.response.ComplaintV3ResponsibilityAllocationBean
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonComplaintPersonDialog
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3FixDutyViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

class ComplaintV3FixDutyActivity :
    DesignReceiptsDocumentActivity<ComplaintV3FixDutyViewModel>() {


    /**
     * Intent keys and factory, plus the constants that build the dynamic staff-row keys and tag
     * the two String result streams.
     */
    companion object {
        private const val INTENT_COMPLAINT_ID = "complaintId"
        private const val INTENT_FIX_DUTY_ID = "fixDutyId"
        /**
         * Null ids are passed through to putPairs unchanged; initData later turns a missing string
         * extra into "". The "actionType" literal must match the key read in initData, and its
         * default of 3 matches the default used there.
         */
        fun newInstance(
            activity: FragmentActivity,
            complaintId: String? = "",
            fixDutyId: String? = "",
            type: Int = 3
        ): Intent {
            val intent = Intent(activity, ComplaintV3FixDutyActivity::class.java)
            intent.putPairs(
                INTENT_COMPLAINT_ID to complaintId,
                INTENT_FIX_DUTY_ID to fixDutyId,
                "actionType" to type
            )
            return intent
        }

        /**
         * Prefix shared by every dynamically added staff row. A row's keys have the form
         * prefix--stamp--field, for example "StaffLoseAdd--12345--userId",
         * "StaffLoseAdd--12345--money" and "StaffLoseAdd--12345--flow".
         */
        private const val STAFF_LOSE_ADD = "StaffLoseAdd"
        private const val SEPARATE_SYMBOL = "--"
        /**
         * Values compared against a flow-button bean's valueContent in onViewClick to tell an add
         * click from a delete click.
         */
        private const val BTN_ADD = "btnAdd"
        private const val BTN_DELETE = "btnDelete"
        /**
         * Request flags passed to the view model and to observe, so the submit and void replies,
         * both typed as String, reach separate observers.
         */
        private const val FLAG_SUBMIT = 1
        private const val FLAG_CANCEL = 2

        /**
         * Values of mRightBtnType, chosen by the render methods and read by onClickRightBtn.
         */
        private const val BTN_SUBMIT = 1
        private const val BTN_CANCEL = 2
    }

    /**
     * Stays 0 until a render method sets it, and with 0 the right button triggers neither submit
     * nor void.
     */
    private var mRightBtnType = 0
    /**
     * Request mode from the intent: 1 loads by complaint id, 3 loads by fix-duty id.
     */
    private var mType = 3
    private var mComplaintId = ""
    private var mFixDutyId = ""
    /**
     * Scratch list used only inside handMultipleBtn, which clears it at both the start and the
     * end.
     */
    private val mBtnItems = ArrayList<DisplayableItem>()


    override fun getViewModel(): ComplaintV3FixDutyViewModel {
        return ComplaintV3FixDutyViewModel()
    }

    /**
     * The extras are copied into fields before super.initData runs, so the ids and mode are
     * already set when the base class starts its own setup.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 3)
        mComplaintId = intent.getStringExtra(INTENT_COMPLAINT_ID) ?: ""
        mFixDutyId = intent.getStringExtra(INTENT_FIX_DUTY_ID) ?: ""
        super.initData(savedInstanceState)
    }


    /**
     * Four observers: two render the load responses by type, and two handle the String results of
     * submit and void, told apart by FLAG_SUBMIT and FLAG_CANCEL. A null load payload is replaced
     * by an empty response object, so the form still renders, just with blank values.
     */
    override fun addSubscriptions() {
        observe(
            ComplaintV3FixDutyInitResponse::class.java,
            success = {
                showRegionalGeneralContent(
                    it.data as ComplaintV3FixDutyInitResponse? ?: ComplaintV3FixDutyInitResponse()
                )
            },
            fail = { showStatusError(it.msg) }
        )
        observe(
            ComplaintV3FixDutyMySelfResponse::class.java,
            success = {
                showMySelfCheck(
                    it.data as ComplaintV3FixDutyMySelfResponse? ?: ComplaintV3FixDutyMySelfResponse()
                )
            },
            fail = { showStatusError(it.msg) }
        )


        // Submit result: the loading dialog opens on loading, and on success the "complainRefresh"
        // event is posted before the screen closes, so other listeners can reload.
        observe(
            String::class.java,
            FLAG_SUBMIT,
            success = {
                postEventBus("", "complainRefresh")
                dissLoadingDialog()
                "提交成功".show()
                killMyself()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("提交中") }
        )


        // Void result, handled the same way as submit but with its own loading and success texts.
        observe(
            String::class.java,
            FLAG_CANCEL,
            success = {
                postEventBus("", "complainRefresh")
                dissLoadingDialog()
                "已作废".show()
                killMyself()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("作废中") }
        )
    }

    /**
     * Only modes 1 and 3 send a request; any other mType loads nothing.
     */
    override fun onLoadData() {
        when (mType) {
            1 -> {
                getVm().initFixDuty(mComplaintId)
            }
            3 -> {
                getVm().checkFixDuty(mFixDutyId)
            }
        }
    }

    override fun getTitleText(): String {
        return "投诉定责"
    }

    /**
     * Handles two kinds of taps on dynamic staff rows, told apart by key suffix: the "userId"
     * spinner opens a person picker, and the "flow" button row adds or removes a row group.
     */
    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        if (item is DesignBaseBean) {
            val key = item.key ?: ""
            when {
                key.startsWith(STAFF_LOSE_ADD) && key.endsWith("userId") -> {
                    // The callback reads the list entry at position again when it fires and casts
                    // it to DesignSpinnerBean. It relies on the "userId" key only ever being given
                    // to spinner beans. An empty selection clears both value and text; otherwise
                    // only the first picked person is used.
                    CommonComplaintPersonDialog.newInstance("2").run {
                        mItemsBack = {
                            (getContentList()[position] as DesignSpinnerBean).apply {
                                if (it.isEmpty()) {
                                    value = ""
                                    valueText = ""
                                } else {
                                    value = it[0].id
                                    valueText = it[0].name
                                }
                            }
                            notifyDataChanged(position)
                        }
                        show(supportFragmentManager, "staffLossDialog")
                    }
                }
                // The button bean's valueContent holds the key of the tapped button, BTN_ADD or
                // BTN_DELETE.
                key.startsWith(STAFF_LOSE_ADD) && key.endsWith("flow") -> {
                    when (item.valueContent) {
                        BTN_ADD -> {
                            // One timestamp is shared by the three new beans, so their keys differ
                            // only in the last segment and can later be found together for
                            // deletion or grouped by submitData.
                            val time = System.currentTimeMillis()
                            // The three beans are inserted right after the tapped button row, at
                            // position+1 to position+3, keeping the order spinner, money, buttons
                            // that the other row groups use.
                            addContent(
                                position + 1,
                                DesignSpinnerBean(
                                    title = "责任划分",
                                    key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "userId")
                            )
                            addContent(
                                position + 2,
                                DesignTitleEditBean(
                                    title = "扣款（元）",
                                    key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "money",
                                    inputType = 4)
                            )
                            addContent(
                                position + 3,
                                DesignFlowMultipleButtonBean(
                                    key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "flow",
                                    btnList = emptyList()
                                )
                            )
                        }
                        BTN_DELETE -> {
                            // Rebuilds the three sibling keys from the tapped key's middle
                            // segment. For "StaffLoseAdd--12345--flow", split gives
                            // ["StaffLoseAdd","12345","flow"], so the spinner, money and button
                            // beans of that group are removed.
                            val keys = Array(3) { "" }
                            val keyList = key.split(SEPARATE_SYMBOL)
                            keys[0] = keyList[0] + SEPARATE_SYMBOL + keyList[1] + SEPARATE_SYMBOL + "userId"
                            keys[1] = keyList[0] + SEPARATE_SYMBOL + keyList[1] + SEPARATE_SYMBOL + "money"
                            keys[2] = keyList[0] + SEPARATE_SYMBOL + keyList[1] + SEPARATE_SYMBOL + "flow"
                            removeItemsByKeys(*keys)
                        }
                    }
                    //重置新增/删除按钮
                    handMultipleBtn()
                }
            }
        }
    }




    /**
     * Re-labels every staff-row button bean after an add or delete. When more than one row exists,
     * all but the last get a delete button and the last gets an add button, so with three rows,
     * rows one and two show delete and row three shows add. With exactly one row, that row gets
     * add.
     */
    private fun handMultipleBtn(keyStart: String = STAFF_LOSE_ADD + SEPARATE_SYMBOL){
        mBtnItems.clear()
        getContentList().forEach {
            // Only DesignFlowMultipleButtonBean entries whose key starts with the default prefix
            // "StaffLoseAdd--" are collected, so the other beans of the same group are skipped.
            if (it is DesignBaseBean && it.key?.startsWith(keyStart) == true && it is DesignFlowMultipleButtonBean){
                mBtnItems.add(it)
            }
        }
        when {
            mBtnItems.size > 1 -> {
                mBtnItems.forEachIndexed { index, basicPageBeans ->
                    if (index == mBtnItems.size - 1) {
                        (basicPageBeans as DesignFlowMultipleButtonBean).btnList = listOf(
                            DesignFlowMultipleButtonBean.MultipleButtonBean(
                                btnText = "新增",
                                btnKey = BTN_ADD,
                                btnTextColor = R.color.color_ff6600
                            )
                        )
                    }else {
                        (basicPageBeans as DesignFlowMultipleButtonBean).btnList = listOf(
                            DesignFlowMultipleButtonBean.MultipleButtonBean(
                                btnText = "删除",
                                btnKey = BTN_DELETE,
                                btnTextColor = R.color.color_ff0000
                            )
                        )
                    }
                }
            }
            else -> {
                (mBtnItems[0] as DesignFlowMultipleButtonBean).btnList = listOf(
                    DesignFlowMultipleButtonBean.MultipleButtonBean(
                        btnText = "新增",
                        btnKey = BTN_ADD,
                        btnTextColor = R.color.color_ff6600
                    )
                )
            }

        }
        // Refreshes the whole list because btnList was changed in place on existing beans.
        notifyDataChanged()
        mBtnItems.clear()
    }

    /**
     * mRightBtnType, set while rendering, decides the action: submit for the editable form, void
     * for a checked record that allows it.
     */
    override fun onClickRightBtn() {
        super.onClickRightBtn()
        when (mRightBtnType) {
            BTN_SUBMIT -> {
                submitData()
            }
            BTN_CANCEL -> {
                cancelData()
            }
        }
    }

    //提交
    private fun submitData() {
        // Walks the content list once, collecting the three loss fields, the total compensation,
        // images and staff rows, then checks the sums and sends a form map with local image paths.
        val photos = StringBuilder()
        val imagePath = mutableListOf<String>()
        var smoney: String? = ""
        var companyLoss: String? = ""
        var staffLoss: String? = ""
        var ownerLoss: String? = ""
        // One bean per staff row group, matched by the timestamp segment of its keys, so a group's
        // userId and money entries merge into a single bean whichever one is read first.
        var staffLossList = mutableListOf<ComplaintV3ResponsibilityAllocationBean>()
        getContentList().forEach {
            if (it is DesignBaseBean) {
                // Each value is read as valueContent from the bean with that key, so this works
                // only while the list still holds the beans added by showRegionalGeneralEdit.
                when(it.key) {
                    "smoney" -> smoney = it.valueContent ?: ""
                    "companyLoss" -> companyLoss = it.valueContent ?: ""
                    "staffLoss" -> staffLoss = it.valueContent ?: ""
                    "ownerLoss" -> ownerLoss = it.valueContent ?: ""
                    "path" -> {
                        if (it is DesignImageBean ){
                            when (it.type) {
                                //选择的照片
                                1 -> {
                                    imagePath.add(it.imagePath ?: "")
                                }
                                //网络图片
                                2 -> {
                                    photos.append(it.imagePath).append(",")
                                }
                            }
                        }
                    }
                }
                // The staff-row checks run for every bean, apart from the key switch above. The
                // "flow" button beans match the prefix but neither suffix, so they add nothing.
                val key = it.key ?: ""
                when {
                    key.startsWith(STAFF_LOSE_ADD) -> {
                        when {
                            key.endsWith("userId") -> {
                                var hasChange = false
                                // keyList[1] is the group timestamp. For
                                // "StaffLoseAdd--12345--userId" that is "12345", used as the bean
                                // id for merging.
                                val keyList = key.split(SEPARATE_SYMBOL)
                                staffLossList.forEach { complaintStaffLossBean ->
                                    if (complaintStaffLossBean.id == keyList[1]) {
                                        hasChange = true
                                        complaintStaffLossBean.userId = it.valueContent
                                    }
                                }
                                if (!hasChange) {
                                    staffLossList.add(ComplaintV3ResponsibilityAllocationBean(
                                        id = keyList[1],
                                        userId = it.valueContent,
                                    ))
                                }
                            }
                            key.endsWith("money") -> {
                                var hasChange = false
                                val keyList = key.split(SEPARATE_SYMBOL)
                                // Same merge as for userId: update the existing bean with this id,
                                // or start a new one with only money set.
                                staffLossList.forEach { complaintStaffLossBean ->
                                    if (complaintStaffLossBean.id == keyList[1]) {
                                        hasChange = true
                                        complaintStaffLossBean.money = it.valueContent
                                    }
                                }
                                if (!hasChange) {
                                    staffLossList.add(ComplaintV3ResponsibilityAllocationBean(
                                        id = keyList[1],
                                        money = it.valueContent,
                                    ))
                                }
                            }

                        }
                    }
                }
            }

        }

        // Amounts are compared as whole integers, and a blank or non-integer value counts as 0.
        // For example company "100", staff "50" and owner "" add up to 150, which must equal the
        // total compensation of "150". A value such as "10.5" counts as 0.
        if (((companyLoss?.toIntOrNull()?:0)+(staffLoss?.toIntOrNull()?:0)+(ownerLoss?.toIntOrNull()?:0))
            != (smoney?.toIntOrNull()?:0)) {
            "公司承担+员工承担+车主承担必须等于总赔偿金额".show()
            return
        }
        // The second rule: the staff row deductions must add up to the staff loss total. With rows
        // of "30" and "20" against a staff loss of "50", the check passes.
        var staffMoney = 0
        staffLossList.forEach {
            staffMoney += it.money?.toIntOrNull()?:0
        }
        if (staffMoney != (staffLoss?.toIntOrNull()?:0)) {
            "每个员工承担的金额之和必须等于员工承担总金额".show()
            return
        }

        // Drops the trailing comma left by the append loop, so "a,b," is sent as "a,b".
        if (photos.isNotEmpty()) photos.deleteCharAt(photos.length -1)

        // The form uses indexed keys for the staff list, for example staffLossList[0].userId and
        // staffLossList[0].money, numbered in the order the groups first appeared. The two ids
        // come from the fields, which the init response may have overwritten.
        val formMap = ArrayMap<String, String?>().apply {
            this["id"] = mFixDutyId
            this["rellId"] = mComplaintId
            this["companyLoss"] = companyLoss
            this["ownerLoss"] = ownerLoss
            this["staffLoss"] = staffLoss
            var index = 0
            staffLossList.forEach {
                this["staffLossList[$index].userId"] = it.userId
                this["staffLossList[$index].money"] = it.money
                index++
            }
            this["path"] = photos.toString()
        }
        // Local images chosen on the device go separately as imagePath; the existing network
        // images travel as the comma-joined "path" field. The reply arrives at the FLAG_SUBMIT
        // observer.
        getVm().saveFixDuty(params = formMap, imagePath = imagePath, FLAG_SUBMIT)
    }

    // 作废
    private fun cancelData(){
        // Asks for confirmation before voiding. Confirming sends the void request tagged
        // FLAG_CANCEL, whose observer shows the outcome; the last argument is passed as false.
        ZXDialogUtil.showYesNoDialog(
            this,
            "提示",
            "是否要作废此定责信息？",
            "作废",
            "取消",
            { _, _ ->
                getVm().cancelFixDuty(mFixDutyId, FLAG_CANCEL)
                dissLoadingDialog()
            },
            {dialog,_ ->
                dialog.dismiss()
            },
            false
        )
    }



    /**
     * 区域负责人填写
     */
    private fun showRegionalGeneralContent(complaintDetailBean: ComplaintV3FixDutyInitResponse) {
        // The ids in the response replace those from the intent, so a screen opened by complaint
        // id also gets the fix-duty id used later by submit and void.
        mComplaintId = complaintDetailBean.rellId ?: ""
        mFixDutyId = complaintDetailBean.id ?: ""
        // Status 2 renders the read-only layout; every other status renders the editable form.
        when (complaintDetailBean.status) {
            2 -> {
                showRegionalGeneralCheck(complaintDetailBean)
            }
            else -> {
                showRegionalGeneralEdit(complaintDetailBean)
            }
        }
        // Refreshes the list and swaps from the loading state to content after either branch has
        // appended its beans.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Editable layout: the compensation figures are fixed text, and the three loss amounts plus
     * each staff row are input fields whose keys submitData reads back.
     */
    private fun showRegionalGeneralEdit(complaintDetailBean: ComplaintV3FixDutyInitResponse) {
        addContent(
            DesignTitleBean(
                title = "处理意见", key = "handInformation",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆处理"),
                "disposeCar",
                notModifyContentSpan(
                    DesignMultipleChoiceBean.getMultipleChoiceTextById(
                        ComplaintReceipts.VEHICLE_HANDLING_TEXT,
                        complaintDetailBean.disposeCar
                    )
                )
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("总赔偿金额（元）"),
                "smoney",
                notModifyContentSpan(complaintDetailBean.smoney)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("现金赔偿（元）"),
                "cash",
                notModifyContentSpan(complaintDetailBean.cash)
                ),
            DesignTitleTextBean(
                notModifyTitleSpan("代金券赔偿（元）"),
                "voucher",
                notModifyContentSpan(complaintDetailBean.voucher)
            ),
            DesignTitleBean(
                title = "承担损失", key = "bearLossesInfo",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleEditBean(
                title = "公司承担（元）",
                key="companyLoss",
                value = complaintDetailBean.companyLoss,
                inputType = 4
            ),
            DesignTitleEditBean(
                title = "员工承担（元）",
                key="staffLoss",
                value = complaintDetailBean.staffLoss,
                inputType = 4
            ),
            DesignTitleEditBean(
                title = "车主承担（元）",
                key="ownerLoss",
                value = complaintDetailBean.ownerLoss,
                inputType = 4
            ),
            DesignTitleBean(
                title = "员工承担", key = "staffLoseInfo",
                bgColor = R.color.color_00FFFFFF
            )
        )

        // One row group (spinner, money, buttons) is added for each saved staff entry. Every group
        // except the last gets a delete button and the last gets add, the same pattern
        // handMultipleBtn keeps later on.
        val staffLossList = complaintDetailBean.staffLossList
        if (!staffLossList.isNullOrEmpty()) {
            staffLossList.forEachIndexed { index, responsibilityAllocationBean ->
                if (index != staffLossList.size - 1) {
                    // Subtracting index*100 gives every group a distinct timestamp segment even
                    // when the loop runs within a single millisecond. For example, indexes 0, 1
                    // and 2 get t, t-100 and t-200.
                    val time = System.currentTimeMillis() - index * 100
                    addContent(
                        DesignSpinnerBean(
                            title = "员工",
                            key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "userId",
                            value = responsibilityAllocationBean.userId,
                            valueText = responsibilityAllocationBean.userName
                        ),
                        DesignTitleEditBean(
                            title = "扣款（元）",
                            key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "money",
                            inputType = 4,
                            value = responsibilityAllocationBean.money
                        ),
                        DesignFlowMultipleButtonBean(
                            key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "flow",
                            btnList = listOf(
                                DesignFlowMultipleButtonBean.MultipleButtonBean(
                                    btnText = "删除",
                                    btnKey = BTN_DELETE,
                                    btnTextColor = R.color.color_ff6600
                                )
                            )
                        )
                    )
                } else {
                    val time = System.currentTimeMillis() - index * 100
                    addContent(
                        DesignSpinnerBean(
                            title = "员工",
                            key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "userId",
                            value = responsibilityAllocationBean.userId,
                            valueText = responsibilityAllocationBean.userName
                        ),
                        DesignTitleEditBean(
                            title = "扣款（元）",
                            key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "money",
                            inputType = 4,
                            value = responsibilityAllocationBean.money
                        ),
                        DesignFlowMultipleButtonBean(
                            key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "flow",
                            btnList = listOf(
                                DesignFlowMultipleButtonBean.MultipleButtonBean(
                                    btnText = "新增",
                                    btnKey = BTN_ADD,
                                    btnTextColor = R.color.color_ff6600
                                )
                            )
                        )
                    )
                }
            }
        } else {
            // With no saved staff entries, one blank group with an add button is shown, so
            // handMultipleBtn always finds at least one button bean.
            val time = System.currentTimeMillis()
            addContent(
                DesignSpinnerBean(
                    title = "员工",
                    key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "userId",
                    value = "",
                    valueText = ""
                ),
                DesignTitleEditBean(
                    title = "扣款（元）",
                    key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "money",
                    inputType = 4,
                    value = "",
                ),
                DesignFlowMultipleButtonBean(
                    key = STAFF_LOSE_ADD + SEPARATE_SYMBOL + time + SEPARATE_SYMBOL + "flow",
                    btnList = listOf(
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            btnText = "新增",
                            btnKey = BTN_ADD,
                            btnTextColor = R.color.color_ff6600
                        )
                    )
                )
            )
        }

        // Screenshot section: each saved comma-separated path becomes an editable network image
        // (type 2), followed by the add entry.
        addContent(
            DesignTitleBean("定责沟通截图", "path", 5f, false)
        )
        val list = complaintDetailBean.path?.split(",")
        list?.forEach {
            addContent(
                DesignImageBean(
                    imagePath = it,
                    type = 2,
                    isEdit = true,
                    key = "path",
                    systemType = "100605"
                )
            )
        }
        addContent(
            getDesignImageAdd("path", "100605")
        )
        // In edit mode the count passed is one more than the number of path entries, in step with
        // the add entry appended just before; the read-only layouts pass the bare count.
        addContent(
            getEmptyImage("path", "100605", (list?.size ?: 0) + 1)
        )
        //初始化底部状态栏
        mRightBtnType = BTN_SUBMIT
        // Marks the right button as submit before configuring the bottom bar.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
    }

    /**
     * Read-only layout for status 2. Saved staff entries are shown as plain text under "old_"
     * keys, which the STAFF_LOSE_ADD checks in onViewClick and submitData do not match.
     */
    private fun showRegionalGeneralCheck(complaintDetailBean: ComplaintV3FixDutyInitResponse) {
        addContent(
            DesignTitleBean(
                title = "处理意见", key = "handInformation",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆处理"),
                "disposeCar",
                DesignMultipleChoiceBean.getMultipleChoiceTextById(
                    ComplaintReceipts.VEHICLE_HANDLING_TEXT,
                    complaintDetailBean.disposeCar
                )
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("总赔偿金额（元）"),
                "smoney",
                complaintDetailBean.smoney
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("现金赔偿（元）"),
                "cash",
                complaintDetailBean.cash
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("代金券赔偿（元）"),
                "voucher",
                complaintDetailBean.voucher
            ),
            DesignTitleBean(
                title = "承担损失", key = "bearLossesInfo",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("公司承担（元）"),
                "companyLoss",
                complaintDetailBean.companyLoss
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("员工承担（元）"),
                "staffLoss",
                complaintDetailBean.staffLoss
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车主承担（元）"),
                "ownerLoss",
                complaintDetailBean.ownerLoss
            ),
            DesignTitleBean(
                title = "员工承担", key = "staffLoseInfo",
                bgColor = R.color.color_00FFFFFF
            )
        )

        complaintDetailBean.staffLossList?.forEach {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("员工"),
                    "old_userId",
                    it.userName
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("扣款(元)"),
                    "old_money",
                    it.money
                )
            )
        }
        addContent(
            DesignTitleBean("定责沟通截图", "path", 5f, false)
        )
        val list = complaintDetailBean.path?.split(",")
        list?.forEach {
            addContent(
                DesignImageBean(
                    imagePath = it,
                    type = 2,
                    isEdit = false,
                    key = "path",
                    systemType = "100605"
                )
            )
        }
        addContent(
            getEmptyImage("path", "100605", list?.size ?: 0)
        )
        // A void button is offered only when isCheck is 1. Otherwise no bottom action is set here
        // and mRightBtnType keeps its earlier value.
        if (complaintDetailBean.isCheck == 1) {
            mRightBtnType = BTN_CANCEL
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 2,
                    rightText = R.string.string_cancellation
                )
            )
        }
    }

    /**
     * Read-only layout for the other response type: it shows a single staff name and deduction
     * instead of a list, and has no bottom action. Unlike showRegionalGeneralContent, it refreshes
     * and shows content by itself.
     */
    private fun showMySelfCheck(data: ComplaintV3FixDutyMySelfResponse) {
        addContent(
            DesignTitleBean(
                title = "处理意见", key = "handInformation",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆处理"),
                "disposeCar",
                DesignMultipleChoiceBean.getMultipleChoiceTextById(
                    ComplaintReceipts.VEHICLE_HANDLING_TEXT,
                    data.disposeCar
                )
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("总赔偿金额（元）"),
                "smoney",
                data.smoney
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("现金赔偿（元）"),
                "cash",
                data.cash
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("代金券赔偿（元）"),
                "voucher",
                data.voucher
            ),
            DesignTitleBean(
                title = "承担损失", key = "bearLossesInfo",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("公司承担（元）"),
                "companyLoss",
                data.companyLoss
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("员工承担（元）"),
                "staffLoss",
                data.staffLoss
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车主承担（元）"),
                "ownerLoss",
                data.ownerLoss
            ),
            DesignTitleBean(
                title = "员工承担", key = "staffLoseInfo",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("员工"),
                "old_userId",
                data.userName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("扣款(元)"),
                "old_money",
                data.money
            )
        )
        addContent(
            DesignTitleBean("定责沟通截图", "path", 5f, false)
        )
        // A null path adds no images, and the empty-image entry is then given a count of 0.
        val list = data.path?.split(",")
        list?.forEach {
            addContent(
                DesignImageBean(
                    imagePath = it,
                    type = 2,
                    isEdit = false,
                    key = "path",
                    systemType = "100605"
                )
            )
        }
        addContent(
            getEmptyImage("path", "100605", list?.size ?: 0)
        )

        notifyDataChanged()
        showStatusContent()
    }
}
