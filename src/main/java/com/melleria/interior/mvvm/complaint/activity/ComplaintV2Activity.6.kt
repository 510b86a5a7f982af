package com.melleria.interior.mvvm.complaint.activity

import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mode.bean.zip.ComplaintV2DataWithRecordZip
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.zx.zxutils.util.ZXDialogUtil

class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {

    /**
     * Stays null until showContent runs.
     */
    private var mOldStatus: String? = null
    /**
     * Assigned only in showContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ComplaintV2Response
    /**
     * With the default 3, showContent falls to the else branch and calls showDetail.
     */
    private var mType: Int = 3
    /**
     * The default "-99" never equals "2", so mode 1 shows the plain add screen unless a real type
     * is set.
     */
    private var mComplainType: String = "-99"

    /**
     * 展示数据
     */
    private fun showContent(responseZip: ComplaintV2DataWithRecordZip) {
        mResponse = responseZip.response
        // The status is captured before handleRejectStatus runs. The later "mOldStatus !=
        // mResponse.status" checks are true only when the status changed after this capture.
        mOldStatus = mResponse.status
        handleRejectStatus(responseZip.recordList)

        // Only modes 1 and 5 branch further. Any other value shows the read-only detail.
        when (mType) {
            1 -> {
                if ("2" == mComplainType) {
                    showCarAdd(mResponse)
                } else {
                    showAdd()
                }
            }

            5 -> {
                // Status is a string code. Any code not listed here goes to showAuditStatusError.
                when (mResponse.status) {
                    "1" -> {
                        if ("1" == mResponse.tsKind) {
                            val kind = mResponse.kind
                            if ("2" == kind) {
                                // 车辆
                                if (mResponse.carNo.isNullOrEmpty()) {
                                    // A vehicle complaint with no car number yet starts from the
                                    // auction lookup.
                                    showCarInfoFromAuction(mResponse)
                                } else {
                                    if (mResponse.lastHanleUser == LoginResponse.getUserId() && mOldStatus != mResponse.status) {
                                        showFirstProcessingProcessing(mResponse, false, false, true)
                                    } else {
                                        showComplaintPostProcessing(mResponse, true, true)
                                    }
                                }
                            } else if ("1" == kind) {
                                // 个人
                                if (mResponse.preId.isNullOrEmpty()) {
                                    showPersonalInfoFromAuction(mResponse)
                                } else {
                                    showComplaintPostProcessing(mResponse, true, true)
                                }
                            }
                        } else {
                            if (mResponse.lastHanleUser == LoginResponse.getUserId() && mOldStatus != mResponse.status) {
                                showFirstProcessingProcessing(mResponse, false, false, true)
                            } else {
                                showComplaintPostProcessing(mResponse, true, true)
                            }
                        }
                    }

                    "2" -> {
                        showEstimateProcessing(mResponse)
                    }

                    "3" -> {
                        if (mResponse.zjUserId == LoginResponse.getUserId() && mOldStatus != mResponse.status) {
                            showFirstProcessingProcessing(mResponse, false, true, true)
                        } else {
                            showFirstProcessingProcessing(
                                mResponse,
                                mResponse.operType == 1,
                                true,
                                false
                            )
                        }
                    }

                    "4", "5" -> {
                        if (mResponse.zjUserId == LoginResponse.getUserId() && mOldStatus != mResponse.status) {
                            showFirstProcessingProcessing(mResponse, false, false, true)
                        } else {
                            // The last flag is true only when the current user is the zjUserId
                            // handler.
                            showFirstProcessingProcessing(
                                mResponse,
                                false,
                                false,
                                mResponse.zjUserId == LoginResponse.getUserId()
                            )
                        }
                    }

                    "6" -> {
                        showFirstProcessingProcessing(mResponse, true, false, true)
                    }

                    "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "51" -> {
                        showAuditContent(mResponse)
                    }

                    "30" -> {
                        // The first flag is true only when no estimate is attached yet.
                        showComplaintPostProcessing(mResponse, mResponse.estimateId.isNullOrEmpty(), false)
                    }

                    "99" -> {
                        // 账号有问题
                        ZXDialogUtil.showInfoDialog(
                            this,
                            "账号出错",
                            "会员【${mResponse.data1 ?: ""}】ID【${mResponse.memberId ?: ""}】银行账号有误，请联系客服【${mResponse.clientName ?: ""}】进行修改",
                            { d, _ ->
                                d.dismiss()
                                // The dialog is created non-cancelable, so closing it always ends
                                // this screen.
                                killMyself()
                            },
                            false
                        )
                    }

                    else -> {
                        showAuditStatusError(mResponse)
                    }
                }
            }

            else -> {
                showDetail(mResponse)
            }
        }
    }
}
