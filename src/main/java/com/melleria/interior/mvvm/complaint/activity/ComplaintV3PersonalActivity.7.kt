package com.melleria.interior.mvvm.complaint.activity

import com.melleria.basics.ktx.isAllNum
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mode.bean.zip.ComplaintV2DataWithRecordZip
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.zx.zxutils.util.ZXDialogUtil

class ComplaintV3PersonalActivity: DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {

    private var mOldStatus: String? = null
    private lateinit var mResponse: ComplaintV2Response

    private var mType = 3
    private var mComplainType = "-99"

    private fun handleRejectStatus(recordList: List<DesignReviewProcessBean>) {
        // Only these reject codes are remapped. Every other status goes on to the dispatch
        // unchanged.
        if (mResponse.status in listOf("10", "12", "14", "16", "18", "51")) {
            // Ends one past the current user's record, or at the list size if there is none
            var nowPosition = 0
            var nowRecordBean: DesignReviewProcessBean? = null
            for (designReviewProcessBean in recordList) {
                // Counting before the match leaves nowPosition pointing at the record after the
                // current user's. For example, with the user at index 1 of 4 records, nowPosition
                // is 2.
                nowPosition++
                if (designReviewProcessBean.userId == LoginResponse.userId) {
                    nowRecordBean = designReviewProcessBean
                    break
                }
            }
            // False when the user has no record or holds the last one, because nowPosition then
            // equals the list size. In that case the next record's status is not used.
            if (nowPosition in recordList.indices) {
                var checkStatus: String? = ""
                if (recordList[nowPosition].checkStatus.isAllNum()) {
                    checkStatus = recordList[nowPosition].checkStatus
                }
                // A status that is not all digits stays "" and becomes 0. A digit string too long
                // for Int also gives 0 through toIntOrNull. Either way the status is left as it
                // was.
                val recordStatusInt = checkStatus?.toIntOrNull() ?: 0
                if (recordStatusInt > 0) {
                    mResponse.status = recordList[nowPosition].checkStatus
                }
            }

            //!如果选中的人是专家，那么变更历史的状态为3
            if (mResponse.zjUserId == LoginResponse.userId) {
                mResponse.status = "3"
            }
            //!如果自己是上次操作人且上次操作人不是专家，那么变更
            if (mResponse.lastHanleUser == LoginResponse.userId && mResponse.zjUserId != LoginResponse.userId) {
                mResponse.status = "4"
            }
            //!当前登录人的审核记录状态为3、4、5时，变更为4
            if (mResponse.status in listOf("10", "12", "14", "16", "18", "51")) {
                when (nowRecordBean?.checkStatus) {
                    "3", "4", "5" -> {
                        mResponse.status = "4"
                    }
                }
            }
        }
    }

    private fun showContent(responseZip: ComplaintV2DataWithRecordZip) {
        mResponse = responseZip.response
        // Captured before handleRejectStatus rewrites the status, so the later "mOldStatus !=
        // mResponse.status" checks can tell a status rewritten on this screen from the one the
        // server sent.
        mOldStatus = mResponse.status

        handleRejectStatus(responseZip.recordList)

        // mType chooses the screen mode. 1 adds, 3 and any unlisted value show the detail, and 5
        // picks a processing view from the status.
        when (mType) {
            1 -> {
                if (mComplainType == "2") {
                    //!车的异议
                    showCarAdd(mResponse)
                } else {
                    //!仪器异议
                    showAdd()
                }
            }
            3 -> {
                showDetail(mResponse)
            }
            5 -> {
                when (mResponse.status) {
                    "1" -> {
                        if (mResponse.tsKind == "1") {
                            // A car objection with no car number does not take this branch. It
                            // falls to showCarInfoFromAuction below.
                            if (mResponse.kind == "2" && !mResponse.carNo.isNullOrEmpty()) {
                                //!车辆异议
                                if (mResponse.lastHanleUser == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                                    showFirstProcessingProcessing(
                                        mResponse,
                                        isComplaintPost = false,
                                        isRefuse = false,
                                        isOnlySubmit = true
                                    )
                                } else {
                                    showComplaintPostProcessing(
                                        mResponse,
                                        isEstimateEdit = true,
                                        isShowRefuse = true
                                    )
                                }
                            } else if (mResponse.kind == "2" || mResponse.kind == "1") {
                                if (mResponse.kind == "2") {//!车但是无车
                                    showCarInfoFromAuction(
                                        mResponse
                                    )
                                } else
                                    if (mResponse.kind == "1" && !mResponse.preId.isNullOrEmpty()) {
                                        //!已经有业务卡号
                                        showComplaintPostProcessing(
                                            mResponse,
                                            isEstimateEdit = true,
                                            isShowRefuse = true
                                        )
                                    } else {
                                        //?个人异议
                                        showPersonalInfoFromAuction(
                                            mResponse
                                        )
                                    }
                            }
                        } else {
                            //!如果不是第一次初审，那么旧的状态与新的状态是不一样的
                            if (mResponse.lastHanleUser == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                                showFirstProcessingProcessing(
                                    mResponse,
                                    isComplaintPost = false,
                                    isRefuse = false,
                                    isOnlySubmit = true
                                )
                            } else {
                                showComplaintPostProcessing(
                                    mResponse,
                                    isEstimateEdit = true,
                                    isShowRefuse = true
                                )
                            }
                        }
                    }
                    "2" -> {
                        showEstimateProcessing(mResponse)
                    }
                    "3" -> {
                        // True only when handleRejectStatus turned a reject code into "3" for the
                        // expert. That case gets a submit-only form.
                        if (mResponse.zjUserId == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = true,
                                isOnlySubmit = true
                            )
                        } else {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = mResponse.operType == 1,
                                isRefuse = true,
                                isOnlySubmit = false
                            )
                        }
                    }
                    "4" -> {
                        if (mResponse.zjUserId == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = false,
                                isOnlySubmit = true
                            )
                        } else {
                            // In this branch the status was not rewritten, so isOnlySubmit is true
                            // only for the expert.
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = false,
                                isOnlySubmit = mResponse.zjUserId == LoginResponse.userId
                            )
                        }

                    }
                    "5" -> {
                        if (mResponse.zjUserId == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = false,
                                isOnlySubmit = true
                            )
                        } else {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = false,
                                isOnlySubmit = mResponse.zjUserId == LoginResponse.userId
                            )
                        }
                    }
                    "6" -> {
                        showFirstProcessingProcessing(
                            mResponse,
                            isComplaintPost = true,
                            isRefuse = false,
                            isOnlySubmit = true
                        )
                    }
                    "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "51" -> {
                        showAuditContent(mResponse)
                    }
                    "99" -> {
                        // Null fields are shown as empty text inside the brackets of the message.
                        val bankData = mResponse.data1 ?: ""
                        val memberId = mResponse.memberId ?: ""
                        val clientName = mResponse.clientName
                        // The final false argument is passed together with the dismiss handler.
                        // Closing the dialog also ends the activity, so the screen cannot be used
                        // with a bad bank account.
                        ZXDialogUtil.showInfoDialog(
                            this,
                            "账号出错",
                            "会员【${bankData}】ID【${memberId}】银行账号有误，请联系客服【${clientName ?: ""}】进行修改",
                            { dialog, _ ->
                                dialog.dismiss()
                                killMyself()
                            },
                            false
                        )
                    }
                    "30" -> {
                        showComplaintPostProcessing(
                            mResponse,
                            isEstimateEdit = mResponse.estimateId.isNullOrEmpty(),
                            isShowRefuse = false
                        )
                    }
                    else -> {
                        // Any status not matched above ends here, including codes this screen does
                        // not handle.
                        showAuditStatusError(mResponse)
                    }
                }
            }
            else -> showDetail(mResponse)
        }
    }

}
