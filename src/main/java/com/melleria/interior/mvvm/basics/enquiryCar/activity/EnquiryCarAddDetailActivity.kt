/*
 * Drives one screen for adding, editing or viewing an enquiry vehicle, laid out as a list of form
 * rows from DesignReceiptsActivity. The mode comes in through the intent: 1 builds an empty
 * editable form at once, while 2 and 3 first request the record via onLoadData, whose
 * EnquiryCarBean result is stored in response before showData builds the rows. Picker dialogs
 * write the user's choices back into spinner rows, and saveCar copies every row's value into
 * response by key, validates it, then submits through the view model. The save and total-loss
 * results come back through separate String observers, told apart by flag, which post EventBus
 * notices and close the screen.
 */
package com.melleria.interior.mvvm.basics.enquiryCar.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.recycle.EnquiryCarBean
import com.melleria.interior.mode.event.EnquiryCarSubmitEvent
import com.melleria.interior.mvvm.basics.enquiryCar.viewmodel.EnquiryCarAddDetailViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

import org.simple.eventbus.EventBus

/**
 * Screen modes are 1 = add, 2 = edit and 3 = view, matching the titles in getTitleText and the
 * "add"/"edit" events posted after saving.
 */
class EnquiryCarAddDetailActivity  : DesignReceiptsActivity<EnquiryCarAddDetailViewModel>() {
    companion object {
        const val INTENT_TYPE = "type"
        const val INTENT_CAR_ID = "carId"
        /**
         * Request flags passed to the view model calls; both results arrive as String, so the flag
         * is the only thing telling the save observer from the total-loss observer.
         */
        const val SUBSCRIPTIONS_SAVE = 1
        const val SUBSCRIPTIONS_LOSS = 2

        /**
         * Builds the launch intent; carId may be null, as it is when adding a new vehicle.
         */
        fun newInstance(mActivity: FragmentActivity, type: Int, carId: String?): Intent {
            val intent = Intent()
            intent.setClass(mActivity, EnquiryCarAddDetailActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_CAR_ID, carId)
            return intent
        }
    }

    /**
     * Defaults to 1, the same fallback initData uses when the intent has no type.
     */
    private var mType = 1
    private var mCarId :String? = ""
    /**
     * Holds the record being shown, and it is the object saveCar fills and submits; it is replaced
     * whenever a detail result arrives.
     */
    private lateinit var response: EnquiryCarBean

    override fun getViewModel(): EnquiryCarAddDetailViewModel {
        return EnquiryCarAddDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are read before super.initData runs, and isLoadData is true only for modes 2
        // and 3, which load an existing record.
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        isLoadData = mType != 1
        super.initData(savedInstanceState)
        response = EnquiryCarBean()
        // In add mode there is nothing to fetch, so the form is built at once from the empty bean;
        // other modes wait for the detail observer.
        if (mType == 1) {
            //新增
            showData()
        }
    }

    /**
     * The rows' keys must match the keys handled in saveCar and onViewClick, or values would not
     * be copied back or pickers would not open.
     */
    private fun showData() {
        val mCarCarAge = CarUtil.ENQUIRY_GEARS_TEXT
        // The stored gear and vehicle-type codes are turned into display text for the spinner rows
        // and the read-only rows.
        val  mCarCarAgeText =LocalDataAbnormalUtil.dataAbnormalChoose(mCarCarAge,response.gears)
        val mCarCarKind = CarUtil.ENQUIRY_NATURE_CAR_TEXT
        val mCarKindText =LocalDataAbnormalUtil.dataAbnormalChoose(mCarCarKind,response.carType)
        // View mode, or any record whose status is "3", gets read-only text rows and returns
        // early, so the edit rows below are never added.
        if (mType == 3||response.status == "3"){
            addContent(DesignTitleTextBean(notModifyTitleSpan("报价金额"),"offerMoney", response.offerMoney))
            addContent(DesignTitleTextBean(notModifyTitleSpan("报价备注"),"offerRemark", getHtmlToSpanned(response.offerRemark)))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车牌号"),"carNo", response.carNo,10f))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车辆停放地"),"place",response.place))
            addContent(DesignTitleTextBean(notModifyTitleSpan("详细地址"),"data1",response.data1))
            addContent(DesignTitleTextBean(notModifyTitleSpan("档位"),"gears",  mCarCarAgeText))
            addContent(DesignTitleTextBean(notModifyTitleSpan("车辆性质"), "carType", mCarKindText))
            addContent(DesignTitleTextBean(notModifyTitleSpan("初登日期"),"firstTime", response.firstTime))
            addContent(DesignTitleTextBean(notModifyTitleSpan("保险金额"), "insureMoney", response.insureMoney))
            addContent(DesignTitleTextBean(notModifyTitleSpan("预估定损金额"), "payPalMoney", response.payPalMoney))
            addContent(DesignTitleTextBean(notModifyTitleSpan("特殊情况备注"), "carRemark", getHtmlToSpanned(response.carRemark),10f))
            // Only a record with status "2" gets the total-loss button; onClickRightBtn sends that
            // press to enquiryLoss when the mode is 3.
            if (response.status == "2") {
                settingBottomAction(ReceiptsEditBottomConfig(2, rightText = R.string.string_constructive_total_loss))
            }
            notifyDataChanged(-1)
            showStatusContent()
            return
        }
        addContent(
            DesignTitleEditBean(
                "车牌号", "carNo",
                response.carNo, "请输入"
            )
        )
        addContent(
            DesignSpinnerBean(
                "车辆停放地", "place",
                response.place, response.place, isMust = false
            )
        )
        addContent(
            DesignTitleEditBean(
                "详细地址", "data1",
                response.data1, "请输入车辆停放地详细地址",1f, false
            )
        )
        // A missing gear code becomes "-1" as the spinner value, so saveCar rejects it unless the
        // user picks a gear, unless the gear map happens to have a "-1" key.
        addContent(
            DesignSpinnerBean(
                "档位", "gears",
                (response.gears ?: -1).toString(), mCarCarAgeText
            )
        )

        addContent(
            DesignSpinnerBean(
                "车辆性质", "carType",
                (response.carType ?: -1).toString(), mCarKindText
            )
        )
        addContent(
            DesignSpinnerBean(
                "初次登记日期", "firstTime",
                response.firstTime,response.firstTime
            )
        )
        addContent(
            DesignTitleEditBean(
                "保险金额", "insureMoney",
                response.insureMoney, "请输入",1f, false, inputType = 3
            )
        )
        addContent(
            DesignTitleEditBean(
                "预估定损金额", "payPalMoney",
                response.payPalMoney, "请输入",1f, false, inputType = 3
            )
        )
        addContent(DesignTitleEditMultiLineBean("特殊情况备注", "carRemark", getHtmlToSpanned(response.carRemark)))
        // Unlike the read-only branch, the edit form always gets the plain bottom bar, whose right
        // button saves.
        settingBottomAction(ReceiptsEditBottomConfig(2))
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun addSubscriptions() {
        // The detail result rebuilds the form from the loaded bean; a null data payload falls back
        // to an empty bean and so gives a blank form.
        observe(EnquiryCarBean::class.java, success = {
            response = it.data ?: EnquiryCarBean()
            showData()
        }, fail = {
            showStatusError(it.msg ?: "")
        })
        // Total-loss success posts the car id under "enquiryLoss"; a null mCarId is sent as the
        // text "null" because Kotlin's toString on null gives that.
        observe(
            String::class.java, flag = SUBSCRIPTIONS_LOSS, success = {
                show("推定成功")
                EventBus.getDefault().post(mCarId.toString(), "enquiryLoss")
                dissLoadingDialog()
                this.finish()
            }, fail = {
                if (it.msg!=null){
                    show(it.msg!!)
                }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("推定全损")
            })


        // Save success tells listeners whether a record was edited or added; for any other mode
        // nothing is posted, but the screen still closes.
        observe(
            String::class.java, flag = SUBSCRIPTIONS_SAVE, success = {
                show("提交成功")
                if (mType == 2) {
                    EventBus.getDefault().post(
                        EnquiryCarSubmitEvent(
                            mCarId,
                            response.carNo,
                            "edit"
                        ), "enquiryAddSuccess"
                    )
                } else if (mType == 1) {
                    EventBus.getDefault().post(
                        EnquiryCarSubmitEvent(
                            mCarId,
                            response.carNo,
                            "add"
                        ), "enquiryAddSuccess"
                    )
                }
                dissLoadingDialog()
                killMyself()
            }, fail = {
                if (it.msg!=null){
                    show(it.msg!!)
                }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("正在提交")
            })
    }

    override fun onLoadData() {
        // A null car id is sent as an empty string.
        vm.getDetail(mCarId ?: "")
    }

    override fun getTitleText(): String {
        return when (mType) {
            1 -> {
                "添加车辆"
            } 2 -> {
                "修改车辆信息"
            }3->{
                "查看车辆信息"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * A press goes to the total-loss request only in view mode with status "2"; every other case,
     * including edit mode with status "2", saves.
     */
    override fun onClickRightBtn() {
        if (mType == 3) {
            if (response.status == "2") {
                vm.enquiryLoss(mCarId ?: "", SUBSCRIPTIONS_LOSS)
                return
            }
        }
        saveCar()
    }
    private fun saveCar() {
        // Rows without a recognised key, or that are not DesignBaseBean, are skipped, so a missing
        // row leaves that field of response unchanged.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "carNo" -> response.carNo = it.valueContent
                    "place" -> response.place = it.valueContent
                    "data1" -> response.data1 = it.valueContent
                    "carType" -> response.carType = it.valueContent
                    "gears" -> response.gears = it.valueContent
                    "firstTime" -> response.firstTime = it.valueContent
                    "insureMoney" -> response.insureMoney = it.valueContent
                    "payPalMoney" -> response.payPalMoney = it.valueContent
                    "carRemark" -> response.carRemark = it.valueContent
                }
            }
        }
        // Checks run in order: plate number, gear, vehicle type, first registration date; the
        // first failure shows its message and stops. Place, address, amounts and remark may be
        // left empty.
        if (response.carNo.isNullOrEmpty()) {
            show("请输入车牌号")
            return
        }
        // The gear must be a key of the same map the gear dialog offers, so "-1" from an untouched
        // spinner fails here.
        if (!CarUtil.ENQUIRY_GEARS_TEXT.containsKey(response.gears)) {
            show("请选择档位")
            return
        }
        if (!CarUtil.ENQUIRY_NATURE_CAR_TEXT.containsKey(response.carType)) {
            show("请选择车辆性质")
            return
        }
        if (response.firstTime.isNullOrEmpty()) {
            show("请选择初次登记日期")
            return
        }
        vm.saveCar(response, SUBSCRIPTIONS_SAVE)
    }

    /**
     * One provinces dialog is made with the activity and reused; its callback is reassigned on
     * each click so it writes to the row that was tapped.
     */
    private var mProvincesDialog = CommonProvincesDialog.newInstance()

    /**
     * Only rows with the keys below open a picker; taps on any other row do nothing.
     */
    override fun onViewClick(position: Int) {
        val mBean = contentList[position]
        if (mBean is DesignBaseBean) {
            when (mBean.key) {
                "gears" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "档位",
                        CarUtil.ENQUIRY_GEARS_TEXT
                    )
                    // The selected entry's id becomes the stored value and its name the shown
                    // text.
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(supportFragmentManager, "tenderGearsDialog")
                }
                "firstTime" -> {
                    val dialog =
                        CommonDateTimeDialog.getInstance("初次登记日期")
                    // The date dialog gives one string, used both as the stored value and as the
                    // shown text.
                    dialog.mCallBack = {
                        changeTenderData(position, it, it)
                    }
                    dialog.show(supportFragmentManager, "tenderPrimaryDateDialog")
                }
                "place" -> {
                    // Place stores the combined area text as both value and display text, so
                    // saveCar submits that text.
                    mProvincesDialog.mChooseCallBack = {
                        val dBean = mBean as DesignSpinnerBean
                        dBean.value = it.areaAfterCombination
                        dBean.valueText = it.areaAfterCombination
                        notifyDataChanged(position)
                    }
                    mProvincesDialog.show(supportFragmentManager, "provincesDialog")
                }
                "carType" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "车辆性质",
                        CarUtil.ENQUIRY_NATURE_CAR_TEXT
                    )
                    dialog.mSelectBack = {
                        changeTenderData(position, it.id, it.name)
                    }
                    dialog.show(supportFragmentManager, "tenderUseKindDialog")
                }
            }
        }
    }

    /**
     * Assumes the row at position is a DesignSpinnerBean, which holds for the gear, vehicle-type
     * and date rows built by the edit form; the row is then redrawn through notifyDataChanged.
     */
    private fun changeTenderData(position: Int, mValue: String?, mValueText: String?) {
        val bean = contentList[position] as DesignSpinnerBean
        bean.value = mValue
        bean.valueText = mValueText
        notifyDataChanged(position)
    }
}
