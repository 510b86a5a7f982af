package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.graphics.Typeface

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2ProcessingRecordsBean
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {
	/**
	 * 汽车部处理
	 */
	private fun getProcessingCarSettings(response: ComplaintV2Response, isEstimateEdit: Boolean): ArrayList<DisplayableItem> {
		val bodyList = ArrayList<DisplayableItem>()

		// 投诉级别
		if (ComplaintReceipts.LEVEL_TEXT.containsKey(response.compLevel)) {
			bodyList.add(
				DesignSpinnerBean(
					"投诉级别", "compLevel", response.compLevel.toString(),
					LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, response.compLevel),
				)
			)
		} else {
			// A compLevel with no entry in LEVEL_TEXT falls back to level "1", so the spinner
			// never holds a value it has no label for.
			bodyList.add(
				DesignSpinnerBean(
					"投诉级别", "compLevel", "1",
					LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, "1"),
				)
			)
		}

		bodyList.add(DesignSpinnerBean("第一处理人", "zjUserId", response.zjUserId, response.zjUserName))

		// Both branches submit under the key "estimateId" with response.estimateId as the value;
		// only whether the field can be edited differs.
		if (isEstimateEdit) {
			// 可编辑的评估师
			bodyList.add(DesignSpinnerBean("评估师", "estimateId", response.estimateId, response.estimateName, heightRow = false))
		} else {
			// 评估师不可编辑
			bodyList.add(
				DesignTitleTextBean(title = notModifyTitleSpan("评估师"), key = "estimateId", content = notModifyContentSpan(response.estimateName), value = response.estimateId)
			)
		}
		return bodyList
	}

	/**
	 * 汽车部意见
	 */
	private fun getHandlingCarOpinions(response: ComplaintV2Response, isComplaintPost: Boolean): ArrayList<DisplayableItem> {
		// The follow-up key is "followUpRecords--<id>--<userId>--1". A null id leaves the segment
		// empty, giving "followUpRecords----<userId>--1". History rows in
		// getProcessingPersonalRecordsGroup end in "--0" instead.
		val bodyList = ArrayList<DisplayableItem>()

		// 跟进记录
		bodyList.add(
			DesignSpinnerBean(
				"跟进记录", "followUpRecords" + "--" + (response.id ?: "") + "--" + LoginResponse.userId + "--1", value = "", content = "@100000@",
				heightRow = false,
			)
		)

		// 汽车处理 复选框
		bodyList.add(DesignMultipleChoiceBean("车辆处理", "disposeCar", labelList = ComplaintReceipts.VEHICLE_HANDLING_TEXT))

		// 现金赔偿
		bodyList.add(DesignTitleEditBean("现金赔偿（元）", "cash", "", heightRow = false, inputType = 4))

		// 代金券赔偿
		val addVoucher = System.currentTimeMillis()
		// The money field and its add button share the addVoucher timestamp in the middle of the
		// key ("voucherAdd--<millis>--money" and "voucherAdd--<millis>--flow"), which pairs them.
		bodyList.add(
			DesignTitleEditBean(
				"代金券赔偿（元）",
				keys = "voucherAdd" + "--" + addVoucher + "--money",
				content = "",
				heightRow = false,
				inputType = 4
			)
		)
		// 代金券按钮
		bodyList.add(
			DesignFlowMultipleButtonBean(
				key = "voucherAdd" + "--" + addVoucher + "--flow", dataList = listOf(
					DesignFlowMultipleButtonBean.MultipleButtonBean("新增", R.color.color_ff6600, keyNickname = "btnAdd"),
				)
			)
		)

		// A post complaint gets the liability and compensation split. Otherwise only the progress
		// choice is shown.
		if (isComplaintPost) {
			// 员工责任划分
			val addDiv = System.currentTimeMillis()
			// addDiv can equal addVoucher within the same millisecond. The "staffLossAdd" prefix
			// still keeps these keys apart from the voucher keys.
			bodyList.add(DesignSpinnerBean(
				"责任划分", keys = "staffLossAdd" + "--" + addDiv + "--sysUserName", heightRow = false
			))
			// 扣款
			bodyList.add(DesignTitleEditBean(
				"扣款（元）", keys = "staffLossAdd" + "--" + addDiv + "--money",
				heightRow = false,
				inputType = 4
			))
			// 责任划分按钮
			bodyList.add(
				DesignFlowMultipleButtonBean(
					key = "staffLossAdd" + "--" + addDiv + "--flow", dataList = listOf(
						DesignFlowMultipleButtonBean.MultipleButtonBean("新增", R.color.color_ff6600, keyNickname = "btnAdd"),
					)
				)
			)
			// 总赔偿金额
			bodyList.add(DesignTitleEditBean("总赔偿金额（元）", "smoney", heightRow = false, inputType = 4))
			// 公司承担
			bodyList.add(DesignTitleEditBean("公司承担（元）", "companyLoss", heightRow = false, inputType = 4))
			// 员工承担
			bodyList.add(DesignTitleEditBean("员工承担（元）", "staffLoss", heightRow = false, inputType = 4))
			// 车主承担
			bodyList.add(DesignTitleEditBean("车主承担（元）", "ownerLoss", heightRow = false, inputType = 4))

		} else {
			// 投诉进度
			bodyList.add(DesignMultipleChoiceBean("投诉进度", "processResult", labelList = ComplaintReceipts.COMPLAINT_PROGRESS_TEXT))
		}
		// 补充意见
		bodyList.add(DesignTitleEditMultiLineBean("补充意见", "remark", "", hint = "请输入补充意见", weight = 1F, heightRow = true))
		// 相关照片
		bodyList.add(DesignTitleBean("相关照片", "picture"))
		// One add tile is placed, so the filler count passed below is 1.
		bodyList.add(getDesignImageAdd("picture", "100602"))
		bodyList.addAll(getEmptyImage("picture", "100602", 1))
		return bodyList
	}

	/**
	 * 处理终端部投诉记录
	 */
	private fun getProcessingPersonalRecords(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem> {
		val bodyList = ArrayList<DisplayableItem>()
		// A null handleList yields an empty list. The index keeps each group key unique, e.g.
		// "processingRecordsGroup--0".
		response.handleList?.forEachIndexed { index, any ->
			// 投诉处理记录
			bodyList.add(
				DesignTitleFoldBean(
					title = spannable("${any.createTime ?: ""}    ${any.sysUserName ?: ""}") {
						textAppearance(Typeface.BOLD, resources.getDimensionPixelSize(R.dimen.text_default_size), ContextCompat.getColor(this@ComplaintV3PersonalActivity, R.color.color_333333))
					},
					key = "processingRecordsGroup--$index", foldIcon = R.drawable.icon_arrow_down_666666, displayableList = getProcessingPersonalRecordsGroup(any, isCheck)
				)
			)
		}
		return bodyList
	}

	/**
	 * 处理终端部记录分组
	 */
	private fun getProcessingPersonalRecordsGroup(recordsBean: ComplaintV2ProcessingRecordsBean, isCheck: Boolean): ArrayList<DisplayableItem> {
		val bodyList = ArrayList<DisplayableItem>()
		// 跟进记录
		bodyList.add(
			DesignSpinnerBean(
				"跟进记录", "followUpRecords" + "--" + (recordsBean.rellId ?: "") + "--" + recordsBean.sysUserId + "--0", value = recordsBean.id,
				content = "@100000@",
				heightRow = false,
			)
		)
		// 扣款
		bodyList.add(
			DesignTitleTextBean(
				title = notModifyTitleSpan("扣款（元）"), key = "old_money",
				content = notModifyContentSpan(recordsBean.staffLoss, getTextColorRes(isCheck))
			)
		)
		// 补充意见
		bodyList.add(
			DesignTitleTextBean(
				title = notModifyTitleSpan("补充意见"), key = "old_remark",
				content = notModifyContentSpan(recordsBean.remark, getTextColorRes(isCheck))
			)
		)
		// 相关照片
		bodyList.add(DesignTitleBean("相关照片", "old_picture"))
		// A null or empty picture string adds only the title, with no image or filler tiles.
		if (!recordsBean.picture.isNullOrEmpty()) {
			// The picture field holds comma-separated entries. Each entry becomes one read-only
			// image, and photoList.size is passed as the filler count.
			val photoList = recordsBean.picture.split(",")
			photoList.forEach {
				bodyList.add(DesignImageBean("old_picture", it, imageType = 2, typeNumb = "100602", isDelete = false))
			}
			bodyList.addAll(getEmptyImage("old_picture", "100602", photoList.size))
		}
		return bodyList
	}

	/**
	 * 处理终端部设置
	 */
	private fun getProcessingPersonalSettings(): ArrayList<DisplayableItem> {
		val bodyList = ArrayList<DisplayableItem>()

		// 第一处理人
		bodyList.add(DesignSpinnerBean("第一处理人", "zjUserId", ""))

		return bodyList
	}

	/**
	 * 处理终端部意见
	 */
	private fun getHandlingPersonalOpinions(response: ComplaintV2Response): ArrayList<DisplayableItem> {
		// This form submits the deduction as "downMoney" rather than the car form's "cash" and
		// "staffLoss" fields.
		val bodyList = ArrayList<DisplayableItem>()

		// 跟进记录
		bodyList.add(
			DesignSpinnerBean(
				"跟进记录", "followUpRecords" + "--" + (response.id ?: "") + "--" + LoginResponse.userId + "--1", value = "", content = "@100000@",
				heightRow = false,
			)
		)

		// 扣款
		bodyList.add(DesignTitleEditBean("扣款（元）", "downMoney", heightRow = false, inputType = 4))
		// 补充意见
		bodyList.add(DesignTitleEditMultiLineBean("补充意见", "remark", "", hint = "请输入补充意见", weight = 1F, heightRow = true))
		// 相关照片
		bodyList.add(DesignTitleBean("相关照片", "picture"))
		bodyList.add(getDesignImageAdd("picture", "100602"))
		bodyList.addAll(getEmptyImage("picture", "100602", 1))
		return bodyList
	}

	/**
	 * Type "1", "2" and "3" pick a member, staff or owner hint. Null or any other value gets the
	 * generic hint.
	 */
	private fun getComplaintName(type: String?): String {
		return when (type) {
			"1" -> "请输入会员姓名"
			"2" -> "请输入员工姓名"
			"3" -> "请输入车主姓名"
			else -> "请输入投诉人的姓名"
		}
	}

	private fun getComplaintMobile(type: String?): String {
		return when (type) {
			"1" -> "请输入会员电话"
			"2" -> "请输入员工电话"
			"3" -> "请输入车主电话"
			else -> "请输入投诉人的电话"
		}
	}

	/**
	 * Checked history records use the darker text color; unchecked ones are greyed.
	 */
	@ColorRes private fun getTextColorRes(isCheck: Boolean): Int {
		return if (isCheck) R.color.color_333333 else R.color.color_999999
	}

	companion object {

		/**
		 * receiptsKind defaults to "-99" and type to 3. type is stored under the extra
		 * "actionType", not "type".
		 */
		fun newInstance(mActivity: FragmentActivity, receiptsId: String? = "", preId: String? = "", memberId: String? = "",
			receiptsKind: String = "-99", type: Int = 3): Intent {
			val intent = Intent(mActivity, ComplaintV3PersonalActivity::class.java)
			intent.putPairs(
				"receiptsId" to receiptsId,
				"preId" to preId,
				"receiptsKind" to receiptsKind,
				"actionType" to type,
				"memberId" to memberId
			)
			return intent
		}
	}
}
