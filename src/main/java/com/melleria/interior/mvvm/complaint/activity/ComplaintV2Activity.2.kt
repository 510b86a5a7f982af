package com.melleria.interior.mvvm.complaint.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.dialog.CommonComplaintCarDialog
import com.melleria.interior.mvvm.common.dialog.CommonComplaintPersonDialog
import com.melleria.interior.mvvm.common.dialog.CommonComplaintReasonDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.util.ComplaintReceipts

class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {

    /**
     * mResponse must be set before kind, reasons or tender clicks arrive, or reading it throws.
     */
    private lateinit var mResponse: ComplaintV2Response
    private val mRemoveItems = ArrayList<DisplayableItem>()

    // Click handling for the complaint form: opens the selection dialogs, adds and removes the
    // dynamic rows of the staff-loss and voucher groups, and launches the follow-up and tender screens.
    override fun onViewClick(position: Int) {

        // position must be a valid index into contentList.
        val item = contentList[position]

        // Only DesignBaseBean rows carry a key; any other row is ignored.
        if (item !is DesignBaseBean) {
            return
        }

        when (item.key) {
            "kind" -> {
                CommonSingleSelectDialog.newInstance(
                    "请选择投诉类型", ComplaintReceipts.KIND_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda0(position, it) }
                }.show(supportFragmentManager, "complaintKindDialog")
                return
            }

            "carNo" -> {

                CommonComplaintCarDialog.newInstance().apply {
                    mItemsBack = { onViewClickLambda1(position, it) }
                }.show(supportFragmentManager, "complaintCarDialog")
                return
            }

            "respondent" -> {
                CommonComplaintPersonDialog.newInstance("2").apply {
                    mItemsBack = { onViewClickLambda2(position, it) }
                }.show(supportFragmentManager, "respondentDialog")
                return
            }

            "reasons" -> {
                // A reason list depends on the complaint kind, so the kind must already be one of
                // the KIND_TEXT keys.
                if (!ComplaintReceipts.KIND_TEXT.containsKey(mResponse.kind)) {
                    "请先选择投诉类型".show()
                    return
                }

                CommonComplaintReasonDialog.newInstance(mResponse.kind ?: "1").apply {
                    mItemsBack = { onViewClickLambda3(position, it) }
                }.show(supportFragmentManager, "complaintReasonDialog")
                return
            }

            "memberType" -> {
                CommonSingleSelectDialog.newInstance(
                    "请选择投诉联系人类型", ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda4(position, it) }
                }.show(supportFragmentManager, "memberTypeDialog")
                return
            }

            "memberId" -> {
                // The person search needs the chosen member type. If the memberType row is absent,
                // the click does nothing.
                val index = getItemIndex("memberType")
                if (index in contentList.indices) {
                    val content = contentList[index]
                    val memberType = (content as DesignSpinnerBean).valueContent
                    // A member type that is not a key of SEARCH_PERSON_TYPE_CHOICE_TEXT, including
                    // null, blocks the dialog with a prompt.
                    if (!ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT.containsKey(memberType)) {
                        "请选择投诉联系人类型".show()
                        return
                    }

                    CommonComplaintPersonDialog.newInstance(memberType ?: "").apply {
                        mItemsBack = { onViewClickLambda5(position, it) }
                    }.show(supportFragmentManager, "complaintPersonDialog")
                }
                return
            }

            "compLevel" -> {
                CommonSingleSelectDialog.newInstance(
                    "请选择投诉级别", ComplaintReceipts.LEVEL_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda6(position, it) }
                }.show(supportFragmentManager, "compLevelDialog")
                return
            }

            "zjUserId" -> {

                CommonComplaintPersonDialog.newInstance("4").apply {
                    mItemsBack = { onViewClickLambda7(position, it) }
                }.show(supportFragmentManager, "zjUserIdDialog")

                return
            }

            "estimateId" -> {
                CommonComplaintPersonDialog.newInstance("3").apply {
                    mItemsBack = { onViewClickLambda8(position, it) }
                }.show(supportFragmentManager, "estimateIdDialog")
                return
            }
            "estimateFault" -> {
                CommonSingleSelectDialog.newInstance(
                    "请选择机构责任", ComplaintReceipts.IS_ESTIMATE_FAULT
                ).apply {
                    // This callback also receives the clicked item, unlike the other select
                    // callbacks.
                    mSelectBack = { onViewClickLambda9(item, position, it) }
                }.show(supportFragmentManager, "estimateFaultDialog")
                return
            }
            "carNo-tender" -> {
                launchActivity(
                    AccidentTenderActivity.newInstance(this, mResponse.preId, 3)
                )
                return
            }
            "processResult" -> {
                val processResultItem = item as DesignMultipleChoiceBean

                // Drop the loss rows from the list and from the processing-opinions group
                mRemoveItems.clear()
                contentList.forEach { item ->
                    if (item is DesignBaseBean) {
                        if (item.key == "processingOpinionsGroup") {
                            val rmList = mutableListOf<DisplayableItem>()
                            (item as DesignTitleFoldBean).foldData.forEach { foldItem ->
                                if (foldItem is DesignBaseBean) {
                                    if (
                                        foldItem.key?.startsWith("staffLossAdd--") == true || foldItem.key == "smoney"
                                        || foldItem.key == "companyLoss" || foldItem.key == "staffLoss" || foldItem.key == "ownerLoss"
                                    ) {
                                        rmList.add(foldItem)
                                    }
                                }
                            }

                            // The matching rows are removed from the fold group's own foldData as
                            // well as from contentList, so both lists stay in step.
                            item.foldData.removeAll(rmList.toSet())
                        }

                        if (
                            item.key?.startsWith("staffLossAdd--") == true || item.key == "smoney"
                            || item.key == "companyLoss" || item.key == "staffLoss" || item.key == "ownerLoss"
                        ) {
                            mRemoveItems.add(item)
                        }
                    }
                }

                // Rows are removed only after the forEach has finished, so contentList is never
                // changed while it is being iterated.
                removeAllContent(mRemoveItems)
                mRemoveItems.clear()

                // The first process result brings the loss rows back after this item
                if (processResultItem.valueContent == ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0].id) {
                    val staffLossAdd = System.currentTimeMillis()
                    val staffLossAddKey = "staffLossAdd--${staffLossAdd}"

                    mRemoveItems.add(
                        DesignSpinnerBean(
                            showTitle = "责任划分",
                            key = "$staffLossAddKey--sysUserName",
                            isMust = false
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            showTitle = "扣款（元）",
                            key = "$staffLossAddKey--money",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    mRemoveItems.add(
                        DesignFlowMultipleButtonBean(
                            key = "$staffLossAddKey--flow",
                            list = listOf(
                                DesignFlowMultipleButtonBean.MultipleButtonBean(
                                    "新增",
                                    R.color.color_ff6600,
                                    key = "btnAdd"
                                )
                            )
                        )
                    )

                    mRemoveItems.add(
                        DesignTitleEditBean(
                            showTitle = "总赔偿金额（元）",
                            key = "smoney",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            showTitle = "公司承担（元）",
                            key = "companyLoss",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            showTitle = "员工承担（元）",
                            key = "staffLoss",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            showTitle = "车主承担（元）",
                            key = "ownerLoss",
                            isMust = false,
                            inputType = 4
                        )
                    )

                    // The rows are inserted right after the processResult row in this order: a
                    // staff-loss entry (name, money, add button), then total, company, staff and
                    // owner amounts.
                    addContent(position + 1, mRemoveItems)

                    var index = getItemIndex("processingOpinionsGroup")
                    if (index in contentList.indices) {
                        val titleFoldBean = contentList[index] as DesignTitleFoldBean

                        // The index is reset to -1, so if no processResult row exists in foldData
                        // nothing is inserted. If there are several, the last match wins.
                        index = -1
                        titleFoldBean.foldData.forEachIndexed { indexForEach, foldItem ->
                            if (foldItem is DesignBaseBean) {
                                if (foldItem.key == "processResult") {
                                    index = indexForEach
                                }
                            }
                        }

                        if (index in titleFoldBean.foldData.indices) {
                            // The same item instances go into foldData as into contentList. That
                            // is why the list is cleared only after both inserts.
                            titleFoldBean.foldData.addAll(index + 1, mRemoveItems)
                        }
                    }

                    mRemoveItems.clear()
                }

                notifyDataChanged()
                return
            }

            else -> {}
        }


        // Dynamic keys have the form "prefix--id--field"
        val itemKey = item.key ?: ""
        when {
            itemKey.startsWith("followUpRecords--") -> {
                // Dynamic keys have the form "prefix--id--field". This key must split into at
                // least four parts, and the fourth must parse as an Int, or toInt() throws.
                val key = itemKey.split("--")
                val baseBean = contentList[position] as DesignBaseBean
                launchActivity(
                    FollowUpRecordListActivity.newInstance(this, key[1], key[2], baseBean.valueContent, key[3].toInt())
                )
                return
            }
            itemKey.startsWith("voucherAdd--") -> {
                if (item.valueContent == "btnAdd") {
                    // The current time in millis is the group id. Two adds in the same millisecond
                    // would produce duplicate keys, and one delete would remove both groups.
                    val millis = System.currentTimeMillis()
                    addContent(
                        position + 1, DesignTitleEditBean(
                            showTitle = "代金券赔偿（元）",
                            key = "voucherAdd--$millis--money",
                            content = "",
                            isMust = false,
                            inputType = 4
                        )
                    )

                    addContent(
                        position + 2, DesignFlowMultipleButtonBean(
                            key = "voucherAdd--$millis--flow",
                            list = emptyList()
                        )
                    )
                } else if (item.valueContent == "btnDelete") {
                    // Every row of one voucher group shares "voucherAdd--<millis>". Rebuilding
                    // that prefix from the clicked key removes the whole group's money and flow
                    // rows together.
                    val key = itemKey.split("--")
                    removeItemsByKeys("${key[0]}--${key[1]}--money", "${key[0]}--${key[1]}--flow")
                }

                // This runs after every add or delete in the voucher group, once the rows have
                // changed.
                handMultipleBtn("voucherAdd--")
                return
            }
            itemKey.startsWith("staffLossAdd--") -> {

                // The name row is checked before the buttons, so clicking it opens the person
                // picker instead of adding or deleting.
                if (itemKey.endsWith("sysUserName")) {
                    CommonComplaintPersonDialog.newInstance("2").apply {
                        mItemsBack = { onViewClickLambda12(position, it) }
                    }.show(supportFragmentManager, "staffLossDialog")

                    return
                }

                if (item.valueContent == "btnAdd") {
                    val millis = System.currentTimeMillis()
                    val key = "staffLossAdd--$millis"

                    // New entries are placed directly below the clicked button row, at position+1
                    // through position+3. Their flow row starts with an empty button list.
                    addContent(
                        position + 1, DesignSpinnerBean(
                            showTitle = "责任划分",
                            key = "$key--sysUserName",
                            isMust = false
                        )
                    )

                    addContent(
                        position + 2, DesignTitleEditBean(
                            showTitle = "扣款（元）",
                            key = "$key--money",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    addContent(
                        position + 3, DesignFlowMultipleButtonBean(
                            key = "$key--flow",
                            list = emptyList()
                        )
                    )
                } else if (item.valueContent == "btnDelete") {
                    // The group is rebuilt from the first two segments, so the name, money and
                    // flow rows of one staff-loss entry are removed together. This relies on all
                    // three keys sharing the same millis id.
                    val key = itemKey.split("--")
                    removeItemsByKeys("${key[0]}--${key[1]}--sysUserName", "${key[0]}--${key[1]}--money", "${key[0]}--${key[1]}--flow")
                }

                // This runs after every add or delete in the staff-loss group, once the rows have
                // changed.
                handMultipleBtn("staffLossAdd--")
                return
            }
        }
    }
}
