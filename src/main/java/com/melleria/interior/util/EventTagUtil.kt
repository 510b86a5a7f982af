/*
 * String tags that pair a posted object with its subscribers. Callers pass one as the tag argument
 * of postEventBus, which hands the object and tag to EventBus.getDefault().post, and receivers
 * registered with the same string get it. Only the string value is matched, so renaming a constant
 * is harmless, but changing its value cuts existing senders off from their receivers.
 */
package com.melleria.interior.util

/**
 * Event的TAG工具类
 */
object EventTagUtil {

    /**
     * Every value in this object is distinct, and a new tag should be too, so its posts do not
     * reach another tag's subscribers. Being const, each value is copied into calling code at
     * compile time, so callers must be recompiled after a value changes.
     */
    const val RECEIPTS_MANAGER_CHANGE = "receiptsChange"

    /**
     * The value is "loginSuccess", not the constant's name, and subscribers must use that string.
     */
    const val LOGIN_AFTER_REFRESH = "loginSuccess"

    const val COMPLAIN_REFRESH = "complainRefresh"

    const val ENQUIRY_ADD_SUCCESS = "enquiryAddSuccess"

    const val ENQUIRY_LOSS = "enquiryLoss"

    const val MEMBER_ADD_SUCCESS = "memberAddSuccess"

    const val PRESERVE_PROJECT_ADD = "preserveProjectAdd"

    const val PRESERVE_PROJECT_DELETE ="preserveProjectDelete"

    const val MEMBER_CERTIFICATION_SUBMIT = "memberCertificationSubmit"

    const val REVISED_RATE_SUBMIT = "revisedRateSubmit"

    const val OWNER_COLLECTION_SUBMIT = "ownerCollectionSubmit"

    const val RECEIPTS_PLAID_CAR_LIST = "receiptsPlaidCarList"

    const val RECEIPTS_SIGN_PROBLEM ="receiptsSignProblem"

    const val RECEIPTS_AUDIT_RESULT ="receiptsAuditResult"

    const val IMAGE_UPLOAD_SUCCESS = "imageUploadSuccess"

    const val IMAGE_UPLOAD_EDIT_IMAGE = "imageUploadEditImage"

    const val MAIN_JUMP_EVENT = "mainJumpEvent"

    const val AUCTION_BAIL_REFUND_CHANGE = "auctionBailRefundChange"

    const val TRANSFER_REFUND_CHANGE = "transferRefundChange"

    const val UNPAID_ITEM_CHANGE = "unpaidItemChange"

    const val VEHICLE_DISPATCHING_REFRESH = "vehicleDispatchingRefresh"

    const val COMPLAINT_FOLLOW_UP_RECORD = "complaintFollowUpRecord"

    const val CASH_COUPON_LIST_REFRESH = "cashCouponListRefresh"

    const val CAR_LIST_STATUS_REFRESH = "carListStatusRefresh"

    const val CAR_LIST_TYPE_REFRESH = "carListTypeRefresh"

    const val AUCTION_ASSISTANT_REFRESH = "auctionAssistantRefresh"

    const val UPDATE_CANCEL = "updateCancel"

    const val COCKPIT_COMMON_FUNCTION_REFRESH = "cockpitCommonFunctionRefresh"

    const val OA_MANAGER_RECEIPTS_APPLICANT = "oaManagerReceiptsApplicant"

    const val TENDER_HISTORY_ACCIDENT = "tenderHistoryAccident"

    const val TRAIN_EXERCISE_DONE = "trainExerciseDone"

    const val TRAILER_FEEDBACK_SUBMIT = "trailerFeedbackSubmit"

    const val AUDIT_TENDER_LIST_REFRESH = "auditTenderListRefresh"

    const val NEWLY_INCREASED_PRESERVE_INFORM = "newlyIncreasedPreserveInform"

    const val CAR_COST_COLLECTION_EDIT = "carCostCollectionEdit"

    /**
     * 会员转化审核
     */
    const val AUDIT_MEMBER_CONVERT = "auditMemberConvert"

}
