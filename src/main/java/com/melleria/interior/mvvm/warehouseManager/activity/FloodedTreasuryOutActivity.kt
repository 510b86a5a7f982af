/*
 * Shows a flooded-vehicle warehouse-out receipt either as an editable form or as a read-only
 * detail, chosen by the action type passed in the intent. initData reads the receipt id and type,
 * onLoadData asks the view model for the detail, and the TreasuryOutResponse observer builds the
 * row list through showEdit or showDetail. In edit mode, row clicks open pickers that write into
 * spinner beans. The right button gathers rows by key into a TreasuryOutRequest for saveData, and
 * the String result of that save closes the screen.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.TreasuryOutRequest
import com.melleria.interior.mode.bean.response.TreasuryOutResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.warehouseManager.viewmodel.FloodedTreasuryOutViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.TreasuryReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 * @desc 泡水出库
 */
class FloodedTreasuryOutActivity : DesignReceiptsDocumentActivity<FloodedTreasuryOutViewModel>() {

	/**
	 * Builds the launch intent; the default type 3 opens the read-only detail, and a null
	 * receiptId becomes an empty id in initData.
	 */
	companion object {
		private const val INTENT_RECEIPT_ID = "receiptId"
		fun newInstance(activity: FragmentActivity, receiptId: String? = "", type: Int = 3): Intent {
			val i = Intent(activity, FloodedTreasuryOutActivity::class.java)
			i.putExtra(INTENT_RECEIPT_ID, receiptId)
			i.putExtra("actionType",type)
			return i
		}

	}

	// 1、2 为编辑，其余为详情
	private var mType = 3
    /**
     * Receipt id sent to getDetail and copied into the save request; it is empty when none was
     * passed.
     */
    private var mId = ""
	override fun getViewModel(): FloodedTreasuryOutViewModel = FloodedTreasuryOutViewModel()

	/**
	 * Both extras are read before super.initData, so the fields are already set when the base
	 * initialization runs.
	 */
	override fun initData(savedInstanceState: Bundle?) {
		mType = intent.getIntExtra("actionType",3)
        mId = intent.getStringExtra(INTENT_RECEIPT_ID) ?: ""
		super.initData(savedInstanceState)
	}

	override fun addSubscriptions() {
		// A null payload is replaced by an empty TreasuryOutResponse, so the form still renders
		// with blank values.
		observe(TreasuryOutResponse::class.java, success = {
			showContent(it.data ?: TreasuryOutResponse())
		}, fail = {
			showStatusError(it.msg)
		})
		// Only success closes the screen and posts the receiptsChange event.
		observe(String::class.java, success = {
			"出库成功".show()
			postEventBus("", "receiptsChange")
			dissLoadingDialog()
			killMyself()
		}, fail = {
			it.msg?.show()
			dissLoadingDialog()
		},loading = {
			showLoadingDialog("出库中")
		})
	}

	override fun onLoadData(){
		vm.getDetail(mId)
	}

	override fun getTitleText() = "出库"

	override fun getImagesType(): MutableMap<String, Int> = DocumentUtil.IMAGE_TREASURY_OUT_MAP

	/**
	 * Only the inOutType and outTime rows react to clicks; the casts rely on showEdit having
	 * created those keys as DesignSpinnerBean.
	 */
	override fun onViewClick(position: Int) {
		val item = contentList[position]
		if (item is DesignBaseBean) {
			when (item.key) {
				"inOutType" -> {
					val dialog = CommonSingleSelectDialog.newInstance(
						"请选择出库方式",
						TreasuryReceipts.FLOODED_OUT_TYPE_TEXT
					)
					// The chosen option's id becomes the submitted value and its name the shown
					// text; only this row is refreshed.
					dialog.mSelectBack = {
                        (item as DesignSpinnerBean).let { bean ->
                            bean.value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                        }
					}
					dialog.show(supportFragmentManager, "inOutTypeDialog")
				}
				"outTime" -> {
					// The picker gets the current time, formatted by ZXTimeUtil, next to a fixed
					// start string.
					val time = ZXTimeUtil.millis2String(System.currentTimeMillis())
					val instance = CommonDateTimeDialog.getInstance(
						"请选择出库时间",
						"2015-01-01 00:00:00",
						time
					)
					// The picked time string serves as both the submitted value and the shown
					// text.
					instance.mCallBack = {
                        (item as DesignSpinnerBean).let { bean ->
                            bean.value = it
                            bean.valueText = it
                            notifyDataChanged(position)
                        }
					}
					instance.show(supportFragmentManager, "outTimeDialog")
				}
			}
		}
	}

	/**
	 * Nothing is sent unless isCanSubmit passes; otherwise every row is matched by key and copied
	 * into the request.
	 */
	override fun onClickRightBtn() {
		if (!isCanSubmit()) return
		val request = TreasuryOutRequest()
		request.id = mId
		val images = arrayListOf<String>()
		contentList.forEach {
			if (it is DesignBaseBean) {
				when (it.key) {
					"inOutType"->{
						request.inOutType = it.valueContent
					}
					"outTime"->{
						request.outTime = it.valueContent
					}
					"remark"->{
						request.outRemark = it.valueContent
					}
					"image"->{
						// Type 1 images add their valueContent to outPicths, or an empty string if
						// it is null; type 2 images add their imagePath to the list joined below;
						// images of other types add nothing.
						if (it is DesignImageBean){
							if (it.type==1){
								request.outPicths.add(it.valueContent?:"")
							}else if (it.type==2){
								images.add(it.imagePath?:"")
							}
						}
					}
				}
			}
		}
		// For example, two type-2 images with paths a and b give outPicth "a,b"; with none it is
		// an empty string.
		request.outPicth = images.joinToString(",")
		vm.saveData(request)
	}

	/**
	 * Action types 1 and 2 build the editable form and any other value builds the detail; the list
	 * is refreshed and the content state shown only after the rows are added.
	 */
	private fun showContent(response: TreasuryOutResponse) {
		when (mType) {
			1,2 -> showEdit(response)
			else -> showDetail(response)
		}
		notifyDataChanged()
		showStatusContent()
	}

	/**
	 * The plate number stays read-only, while time and type are spinner rows that onViewClick can
	 * change.
	 */
	private fun showEdit(response: TreasuryOutResponse) {
		addContent(
			DesignTitleTextBean(
				title = notModifyTitleSpan("车牌号"),
				key = "carNo",
				value = notModifyContentSpan(response.carNo)
			),
			DesignSpinnerBean(
				title = "出库时间",
				key = "outTime",
				value = response.outTime,
				valueText = response.outTime
			),
			DesignSpinnerBean(
				title = "出库类型",
				key = "inOutType",
				value = response.inOutType,
				valueText = response.floodedOutTypeText
			),
			DesignTitleBean(
				title = "出库照片",
				key = "image",
				marginTop = 1F
			)
		)
		// Without stored photos the section gets an add item and an empty-image item with count 1;
		// with three URLs it gets three type-2 images, the add item and a count of 4.
		if (response.outPicth.isNullOrEmpty()) {
			addContent(getDesignImageAdd("image", "100402"))
			addContent(getEmptyImage("image", "100402", 1))
		} else {
			val images = response.outPicth?.split(",") ?: return
			images.forEach { url ->
				addContent(
					DesignImageBean(
						key = "image",
						imagePath = url,
						type = 2,
						systemType = "100402"
					)
				)
			}
			addContent(getDesignImageAdd("image", "100402"))
			addContent(getEmptyImage("image", "100402", images.size + 1))
		}
		addContent(
			DesignTitleEditMultiLineBean(
				title = "备注",
				key = "remark",
				value = response.outRemark
			)
		)
		// Only edit mode sets the bottom action bar.
		settingBottomAction(config = ReceiptsEditBottomConfig(2))
	}

	/**
	 * Every row is read-only text and images carry isEdit false; with no photos the section shows
	 * only its title.
	 */
	private fun showDetail(response: TreasuryOutResponse) {
		addContent(
			DesignTitleTextBean(
				title = notModifyTitleSpan("车牌号"),
				key = "carNo",
				value = response.carNo
			),
			DesignTitleTextBean(
				title = notModifyTitleSpan("出库时间"),
				key = "outTime",
				value = response.outTime
			),
			DesignTitleTextBean(
				title = notModifyTitleSpan("出库类型"),
				key = "inOutType",
				value = response.floodedOutTypeText
			),
			DesignTitleBean(
				title = notModifyTitleSpan("出库照片"),
				key = "image",
				marginTop = 10F
			)
		)
		if (!response.outPicth.isNullOrEmpty()) {
			val images = response.outPicth?.split(",") ?: return
			images.forEach { url ->
				addContent(
					DesignImageBean(
						key = "image",
						imagePath = url,
						type = 2,
						systemType = "100402",
						isEdit = false
					)
				)
			}
			// Here the count equals the number of images, since no add item is present.
			addContent(getEmptyImage("image", "100402", images.size))
		}
		addContent(
			DesignTitleTextBean(
				title = notModifyTitleSpan("备注"),
				key = "remark",
				value = response.outRemark,
				marginTop = 1F
			)
		)
	}
}
