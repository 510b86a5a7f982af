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
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.util.ComplaintReceipts

/**
 * Handles taps on form rows by their key. Rows added at run time carry keys like
 * "staffLossAdd--<id>--<field>", so they are matched by prefix after the fixed keys.
 */
class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {
    /**
     * This must be assigned before a "reasons" or "carNo-tender" row is tapped. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ComplaintV2Response
    private val mRemoveItems = ArrayList<DisplayableItem>()

    override fun onViewClick(position: Int) {
        // The position must be a valid index into contentList. Rows that are not DesignBaseBean
        // have no key and are ignored.
        val item = contentList[position]
        if (item !is DesignBaseBean) return
        val itemKey = item.key
        when (itemKey) {
            //投诉级别
            "compLevel" -> {
                CommonSingleSelectDialog.newInstance("请选择投诉级别", ComplaintReceipts.LEVEL_TEXT)
                    .let { dialog ->
                        dialog.mSelectBack = { onViewClickLambda6(position, it) }
                        dialog.show(supportFragmentManager, "compLevelDialog")
                    }
            }

            //投诉类型
            "kind" -> {
                CommonSingleSelectDialog.newInstance("请选择投诉类型", ComplaintReceipts.KIND_TEXT)
                    .let { dialog ->
                        dialog.mSelectBack = { onViewClickLambda0(position, it) }
                        dialog.show(supportFragmentManager, "complaintKindDialog")
                    }
            }

            //选择投诉车辆
            "carNo" -> {
                CommonComplaintCarDialog.newInstance()
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda1(position, it) }
                        dialog.show(supportFragmentManager, "complaintCarDialog")
                    }
            }

            //投诉原因
            "reasons" -> {
                //判断是否选择投诉类型
                if (!ComplaintReceipts.KIND_TEXT.containsKey(mResponse.kind)) {
                    "请先选择投诉类型".show()
                    // The reason picker depends on the complaint kind, so it only opens once the
                    // kind is one of the keys in KIND_TEXT.
                    return
                }
                CommonComplaintReasonDialog.newInstance(mResponse.kind ?: "1")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda3(position, it) }
                        dialog.show(supportFragmentManager, "complaintReasonDialog")
                    }
            }
            //选择受投诉人
            "respondent" -> {
                CommonComplaintPersonDialog.newInstance("2")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda2(position, it) }
                        dialog.show(supportFragmentManager, "respondentDialog")
                    }
            }

            //投诉联系人类型
            "memberType" -> {
                CommonSingleSelectDialog.newInstance(
                    "请选择投诉联系人类型",
                    ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT
                )
                    .let { dialog ->
                        dialog.mSelectBack = { onViewClickLambda4(position, it) }
                        dialog.show(supportFragmentManager, "memberTypeDialog")
                    }
            }

            //投诉联系人
            "memberId" -> {
                //判断是否选择投诉人类型
                val memberTypeIndex = getItemIndex("memberType")
                // If the "memberType" row is not in the list, the tap does nothing and shows no
                // message.
                if (memberTypeIndex < 0 || memberTypeIndex >= contentList.size) return
                // This assumes the "memberType" row is a DesignSpinnerBean. Any other row type
                // throws ClassCastException.
                val mainType = (contentList[memberTypeIndex] as DesignSpinnerBean).valueContent
                if (!ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT.containsKey(mainType)) {
                    "请选择投诉联系人类型".show()
                    return
                }
                CommonComplaintPersonDialog.newInstance(mainType ?: "")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda5(position, it) }
                        dialog.show(supportFragmentManager, "complaintPersonDialog")
                    }
            }

            "estimateId" -> {
                CommonComplaintPersonDialog.newInstance("3")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda8(position, it) }
                        dialog.show(supportFragmentManager, "estimateIdDialog")
                    }
            }

            "processResult" -> {
                //---处理方案选择--
                val currentItem = (item as DesignMultipleChoiceBean)
                //1-查找到原有数据则需要特殊处理删除改变
                mRemoveItems.clear()
                // Switching the result first removes every loss row from both places it can live:
                // the fold group's children and the flat list. Without this, a second choice would
                // stack a new set on top of the old one.
                contentList.forEach { innerItem ->
                    if (innerItem is DesignBaseBean) {
                        if (innerItem.key == "processingOpinionsGroup") {
                            val removeList = arrayListOf<DisplayableItem>()
                            (innerItem as DesignTitleFoldBean).foldData.forEach { foldItem ->
                                if (foldItem is DesignBaseBean) {
                                    // This key set must match the keys created in the isFlag
                                    // branch below. A new loss row with another key would survive
                                    // a switch.
                                    val is2Error = foldItem.key?.startsWith("staffLossAdd--") == true ||
                                        foldItem.key == "smoney" ||
                                        foldItem.key == "companyLoss" ||
                                        foldItem.key == "staffLoss" ||
                                        foldItem.key == "ownerLoss"
                                    if (is2Error) {
                                        removeList.add(foldItem)
                                    }
                                }
                            }
                            innerItem.foldData.removeAll(removeList.toSet())
                        }
                        val isItemError = innerItem.key?.startsWith("staffLossAdd--") == true ||
                            innerItem.key == "smoney" ||
                            innerItem.key == "companyLoss" ||
                            innerItem.key == "staffLoss" ||
                            innerItem.key == "ownerLoss"
                        if (isItemError) {
                            mRemoveItems.add(innerItem)
                        }
                    }
                }
                removeAllContent(mRemoveItems)
                // mRemoveItems is reused below to hold the rows being added, so the removed rows
                // must be cleared out first.
                mRemoveItems.clear()
                //2-选中第一种处理结果时添加责任划分及赔偿项
                val isFlag = currentItem.valueContent == ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0].id
                if (isFlag) {
                    // The time in milliseconds tags this triplet. Its rows share
                    // "staffLossAdd--<id>--", and the delete branch later gets the id back with
                    // split("--")[1].
                    val index = System.currentTimeMillis()
                    mRemoveItems.add(
                        DesignSpinnerBean(
                            "责任划分",
                            "staffLossAdd--${index}--sysUserName",
                            null,
                            null,
                            0.0F,
                            false
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "扣款（元）",
                            "staffLossAdd--${index}--money",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    mRemoveItems.add(
                        DesignFlowMultipleButtonBean(
                            key = "staffLossAdd--${index}--flow",
                            buttons = listOf(
                                DesignFlowMultipleButtonBean.MultipleButtonBean(
                                    name = "新增",
                                    nameColor = R.color.color_ff6600,
                                    valueContent = "btnAdd"
                                )
                            )
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "总赔偿金额（元）",
                            "smoney",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "公司承担（元）",
                            "companyLoss",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "员工承担（元）",
                            "staffLoss",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "车主承担（元）",
                            "ownerLoss",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    // The same bean instances go into the flat list after the tapped row and into
                    // the fold group after "processResult". The two lists then share these
                    // objects.
                    addContent(position + 1, mRemoveItems)

                    //3-添加到处理意见的容器中
                    val index2 = getItemIndex("processingOpinionsGroup")
                    if (index2 >= 0 && index2 < contentList.size) {
                        val titleGroup = contentList[index2] as DesignTitleFoldBean
                        var index3 = -1
                        // If "processResult" occurs more than once, the last match wins. If it is
                        // absent, index3 stays -1 and the group is left unchanged.
                        titleGroup.foldData.forEachIndexed { index, item ->
                            if ((item as? DesignBaseBean)?.key == "processResult") {
                                index3 = index
                            }
                        }
                        if (index3 >= 0 && index3 < titleGroup.foldData.size) {
                            titleGroup.foldData.addAll(index3 + 1, mRemoveItems)
                        }
                    }
                    // The list is cleared only after both insertions, because each one reads it.
                    mRemoveItems.clear()
                }
                // This runs for every choice, so a choice that only removes rows still refreshes
                // the view.
                notifyDataChanged()
            }

            "estimateFault" -> {
                //选择 机构责任 是否
                CommonSingleSelectDialog.newInstance(
                    "请选择机构责任",
                    ComplaintReceipts.IS_ESTIMATE_FAULT
                )
                    .let { dialog ->
                        dialog.mSelectBack = { onViewClickLambda9(item, position, it) }
                        dialog.show(supportFragmentManager, "estimateFaultDialog")
                    }
            }


            "carNo-tender" -> {
                //跳转到招标信息
                launchActivity(
                    AccidentTenderActivity.newInstance(
                        this,
                        mResponse.preId,
                        3
                    )
                )
            }

            "zjUserId" -> {
                CommonComplaintPersonDialog.newInstance("4")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda7(position, it) }
                        dialog.show(supportFragmentManager, "zjUserIdDialog")
                    }
            }
        }

        //跟进查询按钮
        if (itemKey?.startsWith("followUpRecords--") == true) {
            // The key must have at least four parts, for example "followUpRecords--a--b--2" gives
            // a, b and 2. If there are fewer parts, indexing throws. A non-numeric fourth part
            // makes toInt() throw NumberFormatException.
            val keyS = itemKey.split("--")
            launchActivity(
                FollowUpRecordListActivity.newInstance(
                    this,
                    keyS[1],
                    keyS[2],
                    (item as DesignBaseBean).valueContent,
                    keyS[3].toInt()
                )
            )
            // This return stops the tap from reaching the prefix checks below.
            return
        }

        //2-添加类型项目
        if (itemKey?.startsWith("voucherAdd--") == true) {
            // On the flow-button row, valueContent holds which button was pressed.
            val clickType = (item as DesignBaseBean).valueContent//btnAdd btnDelete
            if (clickType == "btnAdd") {
                val valueTime = System.currentTimeMillis()
                addContent(
                    position + 1,
                    DesignTitleEditBean(
                        "代金券赔偿（元）",
                        "voucherAdd--${valueTime}--money",
                        "",
                        null,
                        0.0F,
                        false,
                        false,
                        4
                    )
                )
                // The index is position + 2 because the money row was just inserted at position +
                // 1, so the button row lands after it.
                addContent(
                    position + 2,
                    DesignFlowMultipleButtonBean(
                        key = "voucherAdd--${valueTime}--flow",
                        buttons = listOf()
                    )
                )
            } else if (clickType == "btnDelete") {
                // This rebuilds the sibling keys from the tapped key's first two parts. For
                // example, "voucherAdd--123--flow" removes "voucherAdd--123--money" and
                // "voucherAdd--123--flow".
                removeItemsByKeys(
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--money",
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--flow"
                )
            }
            // This runs after every add or delete, and is passed only the voucher prefix.
            handMultipleBtn("voucherAdd--")
        }

        if (itemKey?.startsWith("staffLossAdd--") == true) {
            //1-责任划分选择人员
            if (itemKey.endsWith("sysUserName")) {
                // The person picker uses type "2", the same type as the "respondent" row.
                CommonComplaintPersonDialog.newInstance("2")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda12(position, it) }
                        dialog.show(supportFragmentManager, "staffLossDialog")
                    }
                // The spinner row has no button value, so the add/delete handling below must not
                // run for it.
                return
            }
            //2-添加类型项目
            val clickType = (item as DesignBaseBean).valueContent//btnAdd btnDelete
            if (clickType == "btnAdd") {
                val valueTime = System.currentTimeMillis()
                // The triplet is inserted at +1, +2 and +3 so the order stays person, amount,
                // buttons. This matches the order built in the "processResult" branch.
                addContent(
                    position + 1,
                    DesignSpinnerBean(
                        "责任划分",
                        "staffLossAdd--${valueTime}--sysUserName",
                        null,
                        null,
                        0.0F,
                        false
                    )
                )
                addContent(
                    position + 2,
                    DesignTitleEditBean(
                        "扣款（元）",
                        "staffLossAdd--${valueTime}--money",
                        null,
                        null,
                        0.0F,
                        false,
                        false,
                        4
                    )
                )
                addContent(
                    position + 3,
                    DesignFlowMultipleButtonBean(
                        key = "staffLossAdd--${valueTime}--flow",
                        buttons = listOf()
                    )
                )
            } else if (clickType == "btnDelete") {
                // This removes all three rows that share the tapped row's id, for example
                // "staffLossAdd--123--sysUserName", "--money" and "--flow".
                removeItemsByKeys(
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--sysUserName",
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--money",
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--flow",
                )
            }
            // This runs after every add or delete, and is passed only the staff-loss prefix.
            handMultipleBtn("staffLossAdd--")
        }
    }
}
