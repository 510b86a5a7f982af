package com.melleria.interior.mvvm.complaint.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonComplaintPersonBean
import com.melleria.interior.mvvm.common.bean.CommonComplaintReasonBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel

class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {
    private lateinit var mResponse: ComplaintV2Response 
    companion object

    /**
     * Picked reasons are joined with commas: codeNumber into value, codeName into valueText. For
     * example, numbers "3" and "7" give "3,7". An empty list clears both fields.
     */
    private fun onViewClickLambda3(activity: ComplaintV3PersonalActivity, i: Int, it: List<CommonComplaintReasonBean>) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            if (it.isEmpty()) {
                bean.value = ""
                bean.valueText = ""
            } else {
                val sb = StringBuilder()
                val sb2 = StringBuilder()
                it.forEach {
                    sb2.append(it.codeName).append(",")
                    sb.append(it.codeNumber).append(",")
                }
                // Drops the trailing comma left by the loop.
                if (sb2.isNotEmpty())
                    sb2.deleteCharAt(sb2.length - 1)
                if (sb.isNotEmpty())
                    sb.deleteCharAt(sb.length - 1)
                //返回多个字段用，分割
                bean.value = sb.toString()
                bean.valueText = sb2.toString()
            }
            activity.notifyDataChanged(i)
        }
    }

    /**
     * Row "memberId" is removed first, so choosing again never leaves two account rows. It is
     * re-added right below this spinner only when id is "1", filled from mResponse.memberId and
     * data1.
     */
    private fun onViewClickLambda4(activity: ComplaintV3PersonalActivity, i: Int, it: CommonSingleSelectBean) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            bean.value = it.id
            bean.valueText = it.name
            //新增memberId
            activity.removeItemsByKeys("memberId")
            if (it.id == "1") {
                activity.addContent(i + 1, DesignSpinnerBean(
                    "投诉人账号",
                    "memberId",
                    activity.mResponse.memberId,
                    activity.mResponse.data1
                ))
            }
            // The name and phone hints follow the chosen complainant type. Rows that are absent
            // are skipped.
            activity.getItemIndex("complaintName").takeIf { index -> index in activity.contentList.indices }?.let { index ->
                (activity.contentList[index] as DesignTitleEditBean).inputHint=activity.getComplaintName(it.id)
            }
            activity.getItemIndex("mobile").takeIf { index -> index in activity.contentList.indices }?.let { index ->
                (activity.contentList[index] as DesignTitleEditBean).inputHint=activity.getComplaintMobile(it.id)
            }
            // Rows may have been inserted or removed, so the whole list is refreshed, not just row
            // i.
            activity.notifyDataChanged()
        }
    }


    /**
     * Only the first picked person is used. Name and phone go into the "complaintName" and
     * "mobile" rows. The name and id are also kept in mResponse.data1 and memberId, which is where
     * the "memberId" row added on choice "1" takes its values.
     */
    private fun onViewClickLambda5(activity: ComplaintV3PersonalActivity, i: Int, it: List<CommonComplaintPersonBean>) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            val index1 = activity.getItemIndex("complaintName")
            val index2 = activity.getItemIndex("mobile")
            // Clearing the selection also empties the name, phone and cached account fields, so
            // the stale person cannot reappear.
            if (it.isEmpty()) {
                index1.takeIf { it in activity.contentList.indices }?.let { (activity.contentList[it] as DesignBaseBean).value = "" }
                index2.takeIf { it in activity.contentList.indices }?.let { (activity.contentList[it] as DesignBaseBean).value = "" }
                bean.value = ""
                bean.valueText = ""
                activity.mResponse.data1=""
                activity.mResponse.memberId=""

            } else {
                index1.takeIf { index -> index in activity.contentList.indices }?.let { index -> (activity.contentList[index] as DesignBaseBean).value = it[0].name }
                index2.takeIf { index -> index in activity.contentList.indices }?.let { index -> (activity.contentList[index] as DesignBaseBean).value = it[0].tele }
                bean.value = it[0].id
                bean.valueText = it[0].name
                activity.mResponse.data1=it[0].name
                activity.mResponse.memberId=it[0].id
            }
            activity.notifyDataChanged(i)
            activity.notifyDataChanged(index1)
            activity.notifyDataChanged(index2)
        }
    }

    private fun onViewClickLambda6(activity: ComplaintV3PersonalActivity, i: Int, it: CommonSingleSelectBean) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            bean.valueText = it.name
            bean.value = it.id
            activity.notifyDataChanged(i)
        }
    }

    /**
     * The opinions group appears only when the chosen person is the logged-in user. Picking the
     * same id as the current value changes nothing.
     */
    private fun onViewClickLambda7(activity: ComplaintV3PersonalActivity, i: Int, it: List<CommonComplaintPersonBean>) {
        (activity.contentList[i] as DesignSpinnerBean).let {bean ->
            when {
                it.isEmpty() -> {
                    bean.value = ""
                    bean.valueText = ""
                    activity.removeItemsByKeys("processingOpinionsGroup")
                }
                bean.value != it[0].id-> {
                    bean.value = it[0].id
                    bean.valueText = it[0].name
                    // For kind "2" the group also needs the "estimateId" row to have no content
                    // yet, and it goes two rows down instead of one.
                    if (activity.mResponse.kind=="2")
                    {
                        activity.getItemIndex("estimateId").takeIf { index -> index in activity.contentList.indices }?.let { index ->
                            val opinionBean = activity.contentList[index] as DesignBaseBean
                            if (it[0].id == LoginResponse.userId && opinionBean.valueContent.isNullOrEmpty()){
                                // Any existing group is removed before adding, so the group is
                                // never doubled.
                                activity.removeItemsByKeys("processingOpinionsGroup")
                                activity.addContent(i+2,DesignTitleFoldBean(name = "处理意见", key = "processingOpinionsGroup", bgColor = R.color.color_00FFFFFF, initialFold = false, childList = activity.getHandlingCarOpinions(activity.mResponse,true)))
                            }
                        }
                    }
                    else
                    {
                        if (it[0].id == LoginResponse.userId){
                            activity.removeItemsByKeys("processingOpinionsGroup")
                            activity.addContent(i+1,DesignTitleFoldBean(name = "处理意见", key = "processingOpinionsGroup", bgColor = R.color.color_00FFFFFF, initialFold = false, childList = activity.getHandlingPersonalOpinions(activity.mResponse)))
                        }
                    }
                }

            }
            activity.notifyDataChanged()
        }

    }

    /**
     * Picking anyone here removes the opinions group. Clearing this spinner brings it back only
     * when the "zjUserId" row holds the logged-in user. If that row is blank, the group is left as
     * it was.
     */
    private fun onViewClickLambda8(activity: ComplaintV3PersonalActivity, i: Int, it: List<CommonComplaintPersonBean>) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            if (it.isEmpty()) {
                bean.value = ""
                bean.valueText = ""
                activity.getItemIndex("zjUserId").takeIf { it in activity.contentList.indices }?.let {
                    val opinionBean =activity.contentList[it] as DesignBaseBean
                    // Returning here skips the removal below, so an empty "zjUserId" keeps the
                    // current group.
                    if (opinionBean.valueContent.isNullOrEmpty())return@let
                    activity.removeItemsByKeys("processingOpinionsGroup")
                    if (opinionBean.valueContent==LoginResponse.userId){
                        if (activity.mResponse.kind=="2")
                            activity.addContent(i+1,DesignTitleFoldBean(name = "处理意见", key = "processingOpinionsGroup", bgColor = R.color.color_00FFFFFF, initialFold = false, childList = activity.getHandlingCarOpinions(activity.mResponse,true)))
                        else
                            activity.addContent(i+1,DesignTitleFoldBean(name = "处理意见", key = "processingOpinionsGroup", bgColor = R.color.color_00FFFFFF, initialFold = false, childList = activity.getHandlingPersonalOpinions(activity.mResponse)))
                    }

                }
            } else {
                bean.value = it[0].id
                bean.valueText = it[0].name
                activity.removeItemsByKeys("processingOpinionsGroup")
            }
            activity.notifyDataChanged()
        }
    }

    /**
     * The remark becomes required for every choice except id "1".
     */
    private fun onViewClickLambda9(item: DisplayableItem, activity: ComplaintV3PersonalActivity, i: Int, it: CommonSingleSelectBean) {
        (item as DesignSpinnerBean).let { bean ->
            bean.value = it.id
            bean.valueText = it.name
            activity.notifyDataChanged(i)
            activity.getItemIndex("estimateRemark").takeIf { index -> index in activity.contentList.indices }?.let { index ->
                (activity.contentList[index] as DesignTitleEditMultiLineBean).let { remarkBean ->
                    remarkBean.required=it.id!="1"
                    activity.notifyDataChanged(index)
                }
            }
        }
    }

    /**
     * Single-person picker: only the first entry counts, and an empty list clears the field.
     */
    private fun onViewClickLambda12(activity: ComplaintV3PersonalActivity, i: Int, it: List<CommonComplaintPersonBean>) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            if (it.isEmpty()) {
                bean.value = ""
                bean.valueText = ""
            } else {
                bean.value = it[0].id
                bean.valueText = it[0].name
            }
            activity.notifyDataChanged(i)
        }
    
    }
}
