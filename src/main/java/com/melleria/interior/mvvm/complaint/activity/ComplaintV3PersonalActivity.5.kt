package com.melleria.interior.mvvm.complaint.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ComplaintV2Request
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.util.DrawableUtil

class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {

    /**
     * Must be assigned before addData runs; reading a lateinit property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ComplaintV2Response

    /**
     * -1 means no action is set. On the right button it matches no branch and does nothing.
     */
    private var bottomLeftAction: Int = -1
    private var bottomRightAction: Int = -1

    /**
     * 每次Item的最后一项需要设置对应的（删除，新增按钮）
     */
    private val mBtnItems = ArrayList<DisplayableItem>()
    private val mBtnWithRowItems = ArrayList<DisplayableItem>()

    private val mRemoveItems = ArrayList<DisplayableItem>()
    /**
     * Gives each row group whose key starts with keyStart its buttons: with one button row it gets
     * only "新增"; with several, the last gets "新增" and "删除" and the rest only "删除". The rows are
     * then moved back into the processingOpinionsGroup fold.
     */
    private fun handMultipleBtn(keyStart: String) {
        //筛选按钮
        mRemoveItems.clear()
        mBtnItems.clear()
        mBtnWithRowItems.clear()
        contentList.forEach {
            if (it is DesignBaseBean) {
                // The "== true" check skips items whose key is null.
                if (it.key?.startsWith(keyStart) == true) {
                    mBtnWithRowItems.add(it)
                    if (it is DesignFlowMultipleButtonBean) {
                        mBtnItems.add(it)
                    }
                }
            }
        }

        //处理按钮
        if (mBtnItems.size <= 1) {
            (mBtnItems[0] as DesignFlowMultipleButtonBean).btnList = listOf(
                DesignFlowMultipleButtonBean.MultipleButtonBean(
                    "新增", R.color.color_ff6600, btnId = "btnAdd"
                )
            )
        } else {
            mBtnItems.forEachIndexed { index, designFlowMultipleButtonBean ->
                if (index == (mBtnItems.size - 1)) {
                    (designFlowMultipleButtonBean as DesignFlowMultipleButtonBean).btnList =
                        listOf(
                            DesignFlowMultipleButtonBean.MultipleButtonBean(
                                "新增", R.color.color_ff6600, btnId = "btnAdd"
                            ), DesignFlowMultipleButtonBean.MultipleButtonBean(
                                "删除",
                                R.color.color_ff0000,
                                DrawableUtil.commonDeleteProject(),
                                "btnDelete"
                            )
                        )
                } else {
                    (designFlowMultipleButtonBean as DesignFlowMultipleButtonBean).btnList =
                        listOf(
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
        //移除按钮
        var firstIndex = -1
        // Only runs when the group is found in contentList, so a missing group leaves the fold
        // data untouched.
        getItemIndex("processingOpinionsGroup").apply {
            if (this in 0 until contentList.size) {
                (contentList[this] as DesignTitleFoldBean).apply {
                    this.foldData.forEachIndexed { index, displayableItem ->
                        if (displayableItem is DesignBaseBean) {
                            if (displayableItem.key?.startsWith(keyStart) == true) {
                                if (firstIndex == -1) {
                                    firstIndex = index
                                }
                                mRemoveItems.add(displayableItem)
                            }
                        }
                    }
                    // Removing all matching rows and re-adding them at the first match's position
                    // keeps the group together, in contentList order.
                    this.foldData.removeAll(mRemoveItems.toSet())
                    this.foldData.addAll(firstIndex, mBtnWithRowItems)
                }
            }
        }
        // Refreshes the list after changing the fold data. The work lists are then cleared so they
        // hold no items between calls.
        notifyDataChanged()
        mBtnItems.clear()
        mRemoveItems.clear()
        mBtnWithRowItems.clear()
    }

    override fun onClickRightBtn() {
        when (bottomRightAction) {
            1 -> addData()
            2 -> saveProcessingResult()
            3 -> auditReceipts(3)
        }
    }

    override fun onClickLeftBtn() {
        // The left action code goes straight to auditReceipts, even when it is still -1.
        auditReceipts(bottomLeftAction)
    }


    private fun addData() {

        // Nothing is built or saved while isCanSubmit is false.
        if (isCanSubmit) {
            val request = ComplaintV2Request()
            var buildBs = StringBuilder()
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "memberType" -> {
                            // toIntOrNull leaves memberType null for blank or non-numeric input.
                            request.memberType = it.valueContent?.toIntOrNull()

                        }
                        "mobile" -> {
                            request.mobile = it.valueContent

                        }
                        "appeals" -> {
                            request.appeals = it.valueContent

                        }
                        "memberId" -> {
                            val spinnerBean = it as DesignSpinnerBean
                            request.memberId = spinnerBean.valueContent
                            request.data1 = spinnerBean.valueTextContent


                        }
                        "respondent" -> {
                            val spinnerBean = it as DesignSpinnerBean
                            // preId is set here, but the "carNo" branch overwrites it with
                            // mResponse.preId when that item comes later in contentList.
                            request.preId = spinnerBean.valueContent
                            request.respondent = spinnerBean.valueTextContent

                        }
                        "kind" -> {
                            if (it is DesignSpinnerBean) {
                                request.kind = it.valueContent
                            } else {
                                // When kind is not a spinner, the value from the loaded response
                                // is used.
                                request.kind = mResponse.kind
                            }
                        }
                        "path" -> {
                            if (it is DesignImageBean) {
                                if (it.type == 1) {
                                    // A null type-1 value is added as an empty string.
                                    request.files.add(it.valueContent ?: "")
                                }
                                if (it.type == 2) {
                                    // Type-2 image paths are joined with commas, so "a.jpg" and
                                    // "b.jpg" become "a.jpg,b.jpg" once the trailing comma is
                                    // dropped.
                                    buildBs.append(it.imagePath)
                                    buildBs.append(",")
                                }
                            }
                        }
                        "carNo" -> {
                            // The "carNo" item only triggers copying the vehicle and company
                            // fields from mResponse; the item's own value is not read.
                            request.carId = mResponse.carId
                            request.preId = mResponse.preId
                            request.carNo = mResponse.carNo
                            request.place = mResponse.place
                            request.comId = mResponse.comId
                            request.comName = mResponse.comName
                            request.auctionResultId = mResponse.auctionResultId
                        }
                        "data2" -> {
                            request.data2 = it.valueContent
                        }
                        "complaintName" -> {
                            request.complaintName = it.valueContent
                        }
                        "reasons" -> {
                            request.reasons = it.valueContent
                        }
                        "videoUrl" -> {
                            if (it is DesignImageBean) {
                                if (it.type == 1) {
                                    request.video = it.valueContent
                                }
                                if (it.type == 2) {
                                    request.videoUrl = it.valueContent
                                }
                            }
                        }
                    }
                }
            }
            // Drops the trailing comma. With no type-2 images, path stays empty.
            if (buildBs.isNotEmpty()) {
                buildBs.deleteCharAt(buildBs.length - 1)
            }
            request.path = buildBs.toString()
            // Identity and version come from the loaded response, not from the form.
            request.id = mResponse.id
            request.tsKind = mResponse.tsKind
            request.versionCode = mResponse.versionCode
            request.version = mResponse.version
            vm.save(request, 1)
        }
    }
}
