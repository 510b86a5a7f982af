package com.melleria.interior.mvvm.complaint.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ComplaintV2Request
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonComplaintPersonBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.util.DrawableUtil

class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {
    private lateinit var mResponse: ComplaintV2Response
    private var bottomLeftAction = -1
    private var bottomRightAction = -1
    private val mBtnItems = ArrayList<DisplayableItem>()
    private val mBtnWithRowItems = ArrayList<DisplayableItem>()
    private val mRemoveItems = ArrayList<DisplayableItem>()

    /**
     * An empty selection clears the field. If the zjUserId row holds the logged-in user, the
     * processing opinions group is rebuilt right below this row. Kind "2" gets the car variant.
     * Picking anyone drops the group.
     */
    private fun onViewClickSpinnerWithOpinions(activity: ComplaintV2Activity, position: Int, selected: MutableList<CommonComplaintPersonBean>) {
        val bean = activity.contentList[position] as DesignSpinnerBean
        if (selected.isEmpty()) {
            bean.setValue("")
            bean.setValueText("")
            val itemIndex = activity.getItemIndex("zjUserId")
            if (itemIndex >= 0 && itemIndex < activity.contentList.size) {
                val zjUserBean = activity.contentList[itemIndex] as DesignBaseBean
                val valueContent = zjUserBean.valueContent
                if (!valueContent.isNullOrEmpty()) {
                    // The group is removed before it is re-added, so repeated clears never leave
                    // two copies.
                    activity.removeItemsByKeys("processingOpinionsGroup")
                    if (zjUserBean.valueContent == LoginResponse.userId) {
                        if (activity.mResponse.kind == "2") {
                            activity.addContent(
                                position + 1,
                                DesignTitleFoldBean("处理意见", "processingOpinionsGroup",
                                    0f, false, R.color.color_00FFFFFF, 0, false, activity.getHandlingCarOpinions(activity.mResponse, true)
                                )
                            )
                        } else {
                            activity.addContent(
                                position + 1,
                                DesignTitleFoldBean("处理意见", "processingOpinionsGroup",
                                    0f, false, R.color.color_00FFFFFF, 0, false, activity.getHandlingPersonalOpinions(activity.mResponse)
                                )
                            )
                        }
                    }
                }
            }
        } else {
            bean.setValue(selected[0].id)
            bean.setValueText(selected[0].name)
            activity.removeItemsByKeys("processingOpinionsGroup")
        }
        activity.notifyDataChanged()
    }

    private fun onViewClickSingleSelected(item: DisplayableItem, activity: ComplaintV2Activity, position: Int, selected: CommonSingleSelectBean) {
        val bean = item as DesignSpinnerBean
        bean.setValue(selected.id)
        bean.setValueText(selected.name)
        activity.notifyDataChanged(position)
        val itemIndex = activity.getItemIndex("estimateRemark")
        if (itemIndex >= 0 && itemIndex < activity.contentList.size) {
            (activity.contentList[itemIndex] as DesignTitleEditMultiLineBean).required = selected.id != "1"
            activity.notifyDataChanged(itemIndex)
        }
    }

    private fun onViewClickPersonCleared(activity: ComplaintV2Activity, position: Int, selected: MutableList<CommonComplaintPersonBean>) {
        val bean = activity.contentList[position] as DesignSpinnerBean
        if (selected.isEmpty()) {
            bean.setValue("")
            bean.setValueText("")
        } else {
            bean.setValue(selected[0].id)
            bean.setValueText(selected[0].name)
        }
        activity.notifyDataChanged(position)
    }

    // Sets the add/delete buttons on the rows whose keys start with keyStart
    // and moves those rows into the processing opinions group.
    private fun handMultipleBtn(keyStart: String) {
        // These lists are scratch space for this call. They are cleared at the start and again at
        // the end.
        mRemoveItems.clear()
        mBtnItems.clear()
        mBtnWithRowItems.clear()
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                val key = item.key
                if (key?.startsWith(keyStart) == true) {
                    mBtnWithRowItems.add(item)
                    if (item is DesignFlowMultipleButtonBean) {
                        mBtnItems.add(item)
                    }
                }
            }
        }
        // With only one button row it gets just the add button, so the last remaining row can
        // never be deleted.
        if (mBtnItems.size <= 1) {
            (mBtnItems[0] as DesignFlowMultipleButtonBean).btnList = listOf(
                DesignFlowMultipleButtonBean.MultipleButtonBean("新增", R.color.color_ff6600, null, "btnAdd")
            )
        } else {
            // When there are several rows, only the last one carries add, so the add button
            // appears once at the end; every row can be deleted.
            mBtnItems.forEachIndexed { index, buttonItem ->
                val item = buttonItem as DesignFlowMultipleButtonBean
                if (index == mBtnItems.size - 1) {
                    item.btnList = listOf(
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "新增",
                            R.color.color_ff6600,
                            null,
                            "btnAdd"
                        ),
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "删除",
                            R.color.color_ff0000,
                            DrawableUtil.commonDeleteProject(),
                            "btnDelete"
                        )
                    )
                } else {
                    item.btnList = listOf(
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "删除",
                            R.color.color_ff0000,
                            DrawableUtil.commonDeleteProject(),
                            "btnDelete"
                        )
                    )
                }
            }
        }
        val itemIndex = getItemIndex("processingOpinionsGroup")
        if (itemIndex >= 0 && itemIndex < contentList.size) {
            val bean = contentList[itemIndex] as DesignTitleFoldBean
            var insertIndex = -1
            // insertIndex is the first position in the fold group holding a row whose key starts
            // with keyStart. The rows are put back there, in contentList order.
            bean.foldData.forEachIndexed { index, item ->
                if (item is DesignBaseBean) {
                    val key = item.key
                    if (key?.startsWith(keyStart) == true) {
                        if (insertIndex == -1) {
                            insertIndex = index
                        }
                        mRemoveItems.add(item)
                    }
                }
            }
            // The old rows are removed before the re-add so they are not duplicated in the group.
            bean.foldData.removeAll(mRemoveItems.toSet())
            bean.foldData.addAll(insertIndex, mBtnWithRowItems)
        }
        notifyDataChanged()
        mBtnItems.clear()
        mRemoveItems.clear()
        mBtnWithRowItems.clear()
    }

    /**
     * A right action of -1 (the initial value) or any unlisted value does nothing.
     */
    override fun onClickRightBtn() {
        when (bottomRightAction) {
            1 -> addData()
            2 -> saveProcessingResult()
            3 -> auditReceipts(3)
        }
    }

    override fun onClickLeftBtn() {
        // The left action is passed straight through as the audit argument.
        auditReceipts(bottomLeftAction)
    }

    private fun addData() {
        if (!isCanSubmit) {
            return
        }
        val request = ComplaintV2Request()
        val builder = StringBuilder()
        for (item in contentList) {
            if (item !is DesignBaseBean) {
                continue
            }
            val bean = item as DesignBaseBean
            // Rows without a key cannot map to a request field and are skipped.
            val key = bean.key ?: continue
            when (key) {
                "isExtract" -> request.extract = bean.valueContent
                "memberType" -> request.memberType = bean.valueContent?.toIntOrNull()
                "mobile" -> request.mobile = bean.valueContent
                "appeals" -> request.appeals = bean.valueContent
                "memberId" -> {
                    val spinnerBean = item as DesignSpinnerBean
                    request.memberId = spinnerBean.valueContent
                    request.data1 = spinnerBean.valueTextContent
                }
                "respondent" -> {
                    // The respondent row writes preId, and the carNo row also writes preId from
                    // mResponse. Whichever of the two comes later in contentList wins.
                    val spinnerBean = item as DesignSpinnerBean
                    request.preId = spinnerBean.valueContent
                    request.respondent = spinnerBean.valueTextContent
                }
                "kind" -> {
                    // An editable kind spinner supplies the value; otherwise the kind loaded in
                    // mResponse is sent.
                    if (item is DesignSpinnerBean) {
                        request.kind = item.valueContent
                    } else {
                        request.kind = mResponse.kind
                    }
                }
                "path" -> {
                    if (item is DesignImageBean) {
                        // Type 1 images go into the files list, with a null value sent as "". Type
                        // 2 images are already paths and are joined with commas.
                        if (item.type == 1) {
                            request.files.add((bean as DesignImageBean).valueContent ?: "")
                        } else if (item.type == 2) {
                            builder.append((bean as DesignImageBean).imagePath)
                            builder.append(",")
                        }
                    }
                }
                "carNo" -> {
                    // The car fields always come from mResponse, not from the row. The row only
                    // marks that they are sent.
                    request.carId = mResponse.carId
                    request.preId = mResponse.preId
                    request.carNo = mResponse.carNo
                    request.place = mResponse.place
                    request.comId = mResponse.comId
                    request.comName = mResponse.comName
                }
                "data2" -> request.data2 = bean.valueContent
                "complaintName" -> request.complaintName = bean.valueContent
                "reasons" -> request.reasons = bean.valueContent
                "videoUrl" -> {
                    if (item is DesignImageBean) {
                        if (item.type == 1) {
                            request.video = bean.valueContent
                        } else if (item.type == 2) {
                            request.videoUrl = bean.valueContent
                        }
                    }
                }
            }
        }
        // The trailing comma is dropped, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg". With no type 2
        // images, path is "".
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length - 1)
        }
        request.path = builder.toString()
        // Id, type and version are taken from the loaded record so the save applies to that same
        // record.
        request.id = mResponse.id
        request.tsKind = mResponse.tsKind
        request.versionCode = mResponse.versionCode
        request.version = mResponse.version
        vm.save(request, 1)
    }
}
