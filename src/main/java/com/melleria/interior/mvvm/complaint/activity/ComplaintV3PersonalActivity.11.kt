package com.melleria.interior.mvvm.complaint.activity

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2ProcessingRecordsBean
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mode.bean.response.ComplaintV2ResponsibilityAllocationBean
import com.melleria.interior.mode.bean.response.ComplaintV2VoucherBean
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Read-only complaint document screen. Each builder returns display rows for one section, and
 * isOriginal only selects the text colour through getTextColorRes.
 */
class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {

		/**
		 * Rows for vehicle and bid details, in a fixed display order.
		 */
		private fun getComplainCarInfo(response: ComplaintV2Response, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				// The spinner carries preId as its value and shows carNo as its content. It is
				// read-only.
				list.add(DesignSpinnerBean(titleSpan = notModifyTitleSpan("车牌号"), code = "carNo-tender", text = response.preId, contentAnother = notModifyContentSpan(response.carNo, getTextColorRes(isOriginal)), isEdit = false, hint = "",))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("车辆ID"), code = "carIdSpinner", contentSpan = notModifyContentSpan(response.carId, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("车辆型号"), code = "brandNo", contentSpan = notModifyContentSpan(response.brandNo, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("所属区域"), code = "place", contentSpan = notModifyContentSpan(response.place, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("保险公司"), code = "comName", contentSpan = notModifyContentSpan(response.comName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("车主姓名"), code = "memberCarName", contentSpan = notModifyContentSpan(response.memberCarName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("车主电话"), code = "memberCarTele", contentSpan = notModifyContentSpan(response.memberCarTele, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("合手价"), code = "hsjStrs", contentSpan = notModifyContentSpan(response.hsjStrs, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("中标人姓名"), code = "bidUserName", contentSpan = notModifyContentSpan(response.bidUserName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("中标人电话"), code = "bidUserTele", contentSpan = notModifyContentSpan(response.bidUserTele, getTextColorRes(isOriginal)),))

				return list
		}

		/**
		 * Rows for complainant details. memberType shows the memberTypeText label.
		 */
		private fun getComplainPersonInfo(response: ComplaintV2Response, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("投诉人类型"), code = "memberType", contentSpan = notModifyContentSpan(response.memberTypeText, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("投诉人账号"), code = "data1", contentSpan = notModifyContentSpan(response.data1, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("投诉人姓名"), code = "complaintName", contentSpan = notModifyContentSpan(response.complaintName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("投诉人电话"), code = "mobile", contentSpan = notModifyContentSpan(response.mobile, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("保全人姓名"), code = "bqUserName", contentSpan = notModifyContentSpan(response.bqUserName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("客服姓名"), code = "clientName", contentSpan = notModifyContentSpan(response.clientName, getTextColorRes(isOriginal)),))

				return list
		}

		private fun getComplainSubmitPersonInfo(response: ComplaintV2Response, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("提交人姓名"), code = "createUserName", contentSpan = notModifyContentSpan(response.createUserName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("提交人电话"), code = "createUserTele", contentSpan = notModifyContentSpan(response.createUserTele, getTextColorRes(isOriginal)),))

				return list
		}

		/**
		 * Estimate rows come first, then one collapsible group per handling record.
		 */
		private fun getProcessingCarRecords(response: ComplaintV2Response, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("评估师"), code = "estimateId", contentSpan = notModifyContentSpan(response.estimateName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("评估赔偿价（元）"), code = "estimateMoney", contentSpan = notModifyContentSpan(response.estimateMoney, getTextColorRes(isOriginal)),))
				// estimateFault is shown through dataAbnormal with IS_ESTIMATE_FAULT, not as the
				// raw value.
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("机构责任"), code = "estimateFault", contentSpan = notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.IS_ESTIMATE_FAULT, response.estimateFault), getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("备注"), code = "estimateRemark", contentSpan = notModifyContentSpan(response.estimateRemark, getTextColorRes(isOriginal)),))

				// Records keep handleList order. A null list adds no fold groups after the
				// estimate rows.
				response.handleList?.forEachIndexed { index, processingRecordsBean ->
						list.add(DesignTitleFoldBean(
								titleSpan = spannable("${processingRecordsBean.createTime ?: ""}    ${processingRecordsBean.sysUserName ?: ""}") {
										textAppearance(Typeface.BOLD, resources.getDimensionPixelSize(R.dimen.text_default_size), ContextCompat.getColor(this@ComplaintV3PersonalActivity, R.color.color_333333))
								},
								code = "${"processingRecordsGroup"}--$index", groupLayoutResId = R.drawable.icon_arrow_down_666666,
								sonAdapterItems = getProcessingCarRecordsGroup(processingRecordsBean, isOriginal)
						))
				}

				return list
		}

		/**
		 * Builds the child rows shown inside one handling record's fold group.
		 */
		private fun getProcessingCarRecordsGroup(recordsBean: ComplaintV2ProcessingRecordsBean, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				// The code joins rellId, with null shown as empty, and sysUserId. The trailing 0
				// is fixed.
				list.add(DesignSpinnerBean(
						titleSpan = "跟进记录", code = "followUpRecords--${recordsBean.rellId ?: ""}--${recordsBean.sysUserId}--0", text = recordsBean.id, contentAnother = "@100000@", isEdit = false,
				))

				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("车辆处理"), code = "old_disposeCar", contentSpan = notModifyContentSpan(recordsBean.disposeCarText, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("现金赔偿（元）"), code = "old_cash", contentSpan = notModifyContentSpan(recordsBean.cash, getTextColorRes(isOriginal)),))

				// The index suffix keeps voucher codes distinct. Each voucher gets its own row.
				recordsBean.voucherList?.forEachIndexed { index, voucherBean ->
						list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("代金券赔偿（元）"), code = "${"voucherCheck"}--$index", contentSpan = notModifyContentSpan(voucherBean.money, getTextColorRes(isOriginal)),))
				}

				// Loss split, per-staff deductions and totals appear only when processResult
				// equals the id of the first COMPLAINT_PROGRESS_TEXT entry. The cast throws if
				// that entry is not a MultipleChoiceData.
				if (recordsBean.processResult == (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id) {
						recordsBean.staffLossList?.forEachIndexed { index, staffLossBean ->
								list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("责任划分"), code = "${"staffLossCheck"}--$index--sysUserName", contentSpan = notModifyContentSpan("${staffLossBean.userName ?: ""}(扣款金额：${staffLossBean.money ?: ""}元)", getTextColorRes(isOriginal)),))
						}
						// Each loss string that is null or not a whole number counts as 0. For
						// example "100" + "50" + null gives 150, and "12.5" adds nothing, so the
						// shown total can differ from the separate amounts below.
						val total = (recordsBean.companyLoss?.toIntOrNull() ?: 0) +
										(recordsBean.staffLoss?.toIntOrNull() ?: 0) +
										(recordsBean.ownerLoss?.toIntOrNull() ?: 0)
						list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("总赔偿金额(元)"), code = "old_smoney", contentSpan = notModifyContentSpan(total.toString(), getTextColorRes(isOriginal)),))
						list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("公司承担(元)"), code = "old_companyLoss", contentSpan = notModifyContentSpan(recordsBean.companyLoss, getTextColorRes(isOriginal)),))
						list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("员工承担(元)"), code = "old_staffLoss", contentSpan = notModifyContentSpan(recordsBean.staffLoss, getTextColorRes(isOriginal)),))
						list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("车主承担(元)"), code = "old_ownerLoss", contentSpan = notModifyContentSpan(recordsBean.ownerLoss, getTextColorRes(isOriginal)),))
				}
				list.add(DesignTitleTextBean(titleSpan = notModifyTitleSpan("补充意见"), code = "old_remark", contentSpan = notModifyContentSpan(recordsBean.remark, getTextColorRes(isOriginal)),))
				list.add(DesignTitleBean(titleSpan = "相关照片", code = "old_picture"))
				// A null or empty picture string adds no images and no placeholder cells, but the
				// "相关照片" title above is still shown.
				if (!recordsBean.picture.isNullOrEmpty()) {
						// Paths are comma-separated, so "a.jpg,b.jpg" yields two image rows.
						val pictures = recordsBean.picture!!.split(",")
						pictures.forEach { imagePath ->
								list.add(DesignImageBean(code = "old_picture", imageUrl = imagePath, imageType = 2, documentType = "100602", isEdit = false,))
						}
						// The placeholder count is based on how many paths were parsed.
						list.addAll(getEmptyImage("old_picture", "100602", pictures.size))
				}

				return list
		}

}
