/*
 * Builds and submits a form for a used-car tender record, driven by the integer type passed in the
 * launching Intent. Type 1 starts from an empty response. Other types fetch the record by id
 * through the view model. In either case showDetail fills contentList with rows keyed by field
 * name and, except for type 1, adds image upload rows. Type 3 shows read-only text rows; other
 * types show edit and spinner rows, whose spinners open selection dialogs that write back into the
 * row. The bottom buttons call saveData, which reads every row by key into mResponse and then
 * either holds it at once or validates in order before submitting, with tagged observers routing
 * each result to its success or error handler.
 */
package com.melleria.interior.mvvm.receipts.second.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.verifyLicensePlateNum
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsSecondTenderResponse
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonComAddressBean
import com.melleria.interior.mvvm.common.bean.CommonEntrustingPartyBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonEntrustingPartyDialog
import com.melleria.interior.mvvm.common.dialog.CommonOutletsDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.second.viewmodel.SecondTenderViewModel
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

/**
 * 二手车车辆收单及标书制作
 */
class SecondTenderActivity : DesignReceiptsActivity<SecondTenderViewModel>() {

    /**
     * INTENT_TYPE and INTENT_ID are the extra keys read back in initData. The two private tags let
     * the two String observers tell a hold result from a submit result.
     */
    companion object {
        private const val OBSERVABLE_TAG_HOLD = 1
        private const val OBSERVABLE_TAG_SUBMIT = 2
        const val INTENT_TYPE = "type"
        const val INTENT_ID = "id"
        /**
         * Builds the Intent that initData reads back; id defaults to an empty string when the
         * caller omits it.
         */
        fun newInstance(
            activity: FragmentActivity, type: Int?, id: String? = ""
        ): Intent {
            return Intent(activity, SecondTenderActivity::class.java).apply {
                putExtra(INTENT_TYPE, type)
                putExtra(INTENT_ID, id)
            }
        }
    }

    /**
     * Screen mode, also the fallback in initData when the Intent carries no type. The code below
     * branches on 1 (local empty form, selectable intake institution, no images), 2 (different
     * success message) and 3 (read-only rows, default bottom bar).
     */
    private var mType: Int = 3
    private var mId: String? = ""
    /**
     * Set only by showDetail and then edited in place by saveData, so saveData and the carId
     * dialog must not run before the first showDetail. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ReceiptsSecondTenderResponse //保存信息
    /**
     * Created once with the activity and reused for every tap on the entrusting-party row; only
     * its callback is replaced on each tap.
     */
    private var mEntrustingPartyDialog: CommonEntrustingPartyDialog =
        CommonEntrustingPartyDialog.newInstance()
    /**
     * Created on the first tap of the carId row with the mResponse.id of that moment, then reused,
     * so a later change of that id does not reach it.
     */
    private var mOutletsDialog: CommonOutletsDialog? = null
    override fun getViewModel(): SecondTenderViewModel = SecondTenderViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        // getStringExtra can return null here; every later use replaces a null id with an empty
        // string.
        mId = intent.getStringExtra(INTENT_ID)
        // For type 1, setLoadData(false) is called before super.initData so it is already in place
        // during base setup. The form is then built below from a blank response instead of waiting
        // for the detail observer.
        if (mType == 1) {
            setLoadData(false)
        }
        super.initData(savedInstanceState)
        if (mType == 1) {
            showDetail(ReceiptsSecondTenderResponse())
        }
    }

    /**
     * 观察返回对象添加订阅
     */
    override fun addSubscriptions() {
        // Untagged observer for the detail request started in onLoadData. A missing or mistyped
        // payload falls back to a blank response so the form still renders, and a failure shows
        // the error state with the message or an empty string.
        observe(
            ReceiptsSecondTenderResponse::class.java,
            success = { showDetail(it.data as? ReceiptsSecondTenderResponse ?: ReceiptsSecondTenderResponse()) },
            fail = { showStatusError(it.msg ?: "") },
            loading = {})

        // Hold and submit both return a String, so the tag passed to the view model call in
        // saveData picks which of these two observers handles the result.
        observe(String::class.java, OBSERVABLE_TAG_HOLD,
            loading = { showLoadingDialog("正在暂存数据") },
            success = { holdSuccess() },
            fail = { holdError(it.msg ?: "") })

        observe(String::class.java, OBSERVABLE_TAG_SUBMIT,
            loading = { showLoadingDialog("正在提交数据") },
            success = { submitSuccess() },
            fail = { submitError(it.msg ?: "") })
    }

    override fun onLoadData() {
        // A null id is sent as an empty string.
        vm.getDetail(mId ?: "")
    }

    private fun showDetail(response: ReceiptsSecondTenderResponse) {
        // Stored first because saveData and the carId dialog later read and write this same
        // object.
        mResponse = response
        val userName = LoginResponse.getUserName()
        // Falls back to a fixed label when the logged-in user name is empty. It is only displayed:
        // saveData reads neither the userName nor the qcUserId key.
        val saleName = if (userName.isEmpty()) {
            "自己"
        } else {
            userName
        }
        // Each coded field is turned into display text by looking its value up in the matching
        // CarUtil table through LocalDataAbnormalUtil. In editable mode the raw code stays in the
        // spinner's value and this text goes to valueText.
        val natureCarTranslate =
            LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_NATURE_CAR_TEXT, response.natureCar)
        val carOwnerTranslate =
            LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_OWNER_TEXT, response.carOwner)
        val carTypeTranslate =
            LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_CAR_TYPE_TEXT, response.carKind)
        val fuelTypeTranslate =
            LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_FUEL_TYPE_TEXT, response.fuelType)
        val epTypeTranslate =
            LocalDataAbnormalUtil.dataAbnormal(CarUtil.TENDER_EP_TYPE_TEXT, response.epType)
        // Type 3 is read-only: every row is a title-text row, and coded fields show only their
        // translated text.
        if (mType == 3) {
            addContent( DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", "二手车"))
            addContent( DesignTitleTextBean("委托方".notModifyTitleSpan(), "insuranceCom", response.wtName))
            addContent( DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo))
            addContent( DesignTitleTextBean("车辆品牌及型号".notModifyTitleSpan(), "brandNo", response.brandNo))
            addContent( DesignTitleTextBean("车架号".notModifyTitleSpan(), "vin", response.vin))
            addContent( DesignTitleTextBean("发动机号".notModifyTitleSpan(), "engineNo", response.engineNo))
            addContent( DesignTitleTextBean("使用性质".notModifyTitleSpan(), "natureCar", natureCarTranslate))
            addContent( DesignTitleTextBean("车辆所有人".notModifyTitleSpan(), "carOwner", carOwnerTranslate))
            addContent( DesignTitleTextBean("车辆类型".notModifyTitleSpan(), "carKind", carTypeTranslate))
            addContent( DesignTitleTextBean("综合车况".notModifyTitleSpan(), "vehicleStatus", response.vehicleStatus))
            addContent( DesignTitleTextBean(
                "表显里程".notModifyTitleSpan(),
                "data2",
                response.data2, marginTop = 10f
            ))
            addContent( DesignTitleTextBean("车身颜色".notModifyTitleSpan(), "data1", response.data1))
            addContent( DesignTitleTextBean("钥匙数量".notModifyTitleSpan(), "ysnum", response.ysnum))
            addContent( DesignTitleTextBean("排量".notModifyTitleSpan(), "dismp", response.dismp))
            addContent( DesignTitleTextBean("燃油类型".notModifyTitleSpan(), "fuelType", fuelTypeTranslate))
            addContent( DesignTitleTextBean("排放标准".notModifyTitleSpan(), "epType", epTypeTranslate))
            addContent( DesignTitleTextBean("过户次数".notModifyTitleSpan(), "ghnum", response.ghnum))
            addContent( DesignTitleTextBean("出厂日期".notModifyTitleSpan(), "outFactory", response.outFactory))
            addContent( DesignTitleTextBean("初次登记日期".notModifyTitleSpan(), "firstTime", response.firstTime))
            addContent( DesignTitleTextBean("年检截止日期".notModifyTitleSpan(), "njDate", response.njDate))
            addContent( DesignTitleTextBean("交强险截止日期".notModifyTitleSpan(), "jqDate", response.jqDate))
            addContent( DesignTitleTextBean(
                "实际费用".notModifyTitleSpan(),
                "assistfee",
                response.assistfee, marginTop = 10f
            ))
            addContent( DesignTitleTextBean("会员过户押金".notModifyTitleSpan(), "wxMoney", response.wxMoney))
            addContent( DesignTitleTextBean(
                "车辆入库机构".notModifyTitleSpan(),
                "wdName",
                response.wdName, marginTop = 10f
            ))
            addContent( DesignTitleTextBean("车辆停放地".notModifyTitleSpan(), "place", response.place))
            addContent( DesignTitleTextBean("详细地址".notModifyTitleSpan(), "fullAddress", response.fullAddress))
            addContent( DesignTitleTextBean("过户时效(天)".notModifyTitleSpan(), "wxsx", response.wxsx))
            addContent( DesignTitleTextBean("保全人".notModifyTitleSpan(), "userName", saleName))
            // The remark is kept as HTML and converted to a Spanned for display; saveData reads it
            // back through valueContentToHtml.
            addContent( DesignTitleTextBean(
                "车辆摘要(注意事项)".notModifyTitleSpan(),
                "remark",
                mResponse.remark.htmlToSpanned,
                marginTop = 10f
            ))
        } else {
            // Editable layout. Spinner rows carry value and display text separately. For
            // vehicleStatus and the four dates both are the same string, which matches what the
            // pickers in onViewClick write back for them.
            addContent( DesignTitleTextBean(
                "业务类型".notModifyTitleSpan(),
                "carType",
                "二手车".notModifyContentSpan()
            ))
            addContent( DesignSpinnerBean("委托方", "insuranceCom", response.insuranceCom, response.wtName))
            addContent( DesignTitleEditBean("车牌号", "carNo", response.carNo))
            addContent( DesignTitleEditBean("车辆品牌及型号", "brandNo", response.brandNo))
            addContent( DesignTitleEditBean("车架号", "vin", response.vin,
                inputType = 9
            ))
            addContent( DesignTitleEditBean("发动机号", "engineNo", response.engineNo))
            addContent( DesignSpinnerBean("使用性质", "natureCar", response.natureCar, natureCarTranslate))
            addContent( DesignSpinnerBean("车辆所有人", "carOwner", response.carOwner, carOwnerTranslate))
            addContent( DesignSpinnerBean("车辆类型", "carKind", response.carKind, carTypeTranslate))
            addContent( DesignSpinnerBean("综合车况", "vehicleStatus", response.vehicleStatus, response.vehicleStatus))
            addContent( DesignTitleEditBean("表显里程", "data2", response.data2,
                marginTop = 10f
            ))
            addContent( DesignTitleEditBean("车身颜色", "data1", response.data1))
            addContent( DesignTitleEditBean("钥匙数量", "ysnum", response.ysnum))
            addContent( DesignTitleEditBean("排量", "dismp", response.dismp))
            addContent( DesignSpinnerBean("燃油类型", "fuelType", response.fuelType, fuelTypeTranslate))
            addContent( DesignSpinnerBean("排放标准", "epType", response.epType, epTypeTranslate))
            addContent( DesignTitleEditBean("过户次数", "ghnum", response.ghnum))
            addContent( DesignSpinnerBean("出厂日期", "outFactory", response.outFactory, response.outFactory))
            addContent( DesignSpinnerBean("初次登记日期", "firstTime", response.firstTime, response.firstTime))
            addContent( DesignSpinnerBean("年检截止日期", "njDate", response.njDate, response.njDate))
            addContent( DesignSpinnerBean("交强险截止日期", "jqDate", response.jqDate, response.jqDate))
            addContent( DesignTitleEditBean("实际费用", "assistfee", response.assistfee,
                marginTop = 10f, inputType = 3
            ))
            addContent( DesignTitleEditBean("会员过户押金", "wxMoney", response.wxMoney,
                inputType = 3
            ))
            // Only type 1 can choose the intake institution, as a carId spinner. Other types show
            // wdName as fixed text, so no carId row exists and saveData keeps the loaded
            // mResponse.carId.
            if(mType == 1) {
                addContent( DesignSpinnerBean(
                    "车辆入库机构",
                    "carId",
                    mResponse.carId,
                    mResponse.wdName,
                    marginTop = 10f
                ))
            } else {
                addContent( DesignTitleTextBean(
                    "车辆入库机构".notModifyTitleSpan(),
                    "wdName",
                    response.wdName.notModifyContentSpan(),
                    marginTop = 10f
                ))
            }
            // The carId dialog callback writes into the two rows right after the carId row, so
            // place and fullAddress must stay directly below it, in this order.
            addContent( DesignTitleEditBean("车辆停放地", "place", mResponse.place))
            addContent( DesignTitleEditBean("详细地址", "fullAddress", mResponse.fullAddress,
                hint = "请输入车辆停放地详细地址"
            ))
            addContent( DesignTitleEditBean("过户时效", "wxsx", mResponse.wxsx,
                inputType = 6
            ))
            // The qcUserId key here is display only; saveData sets qcUserId from
            // LoginResponse.getUserId() instead.
            addContent( DesignTitleTextBean(
                "保全人".notModifyTitleSpan(),
                "qcUserId",
                saleName.notModifyContentSpan()
            ))
            addContent( DesignTitleEditMultiLineBean(
                "车辆摘要(注意事项)",
                "remark",
                mResponse.remark.htmlToSpanned,
                marginTop = 10f
            ))
        }
        // Type 1 gets no image section; the content view is then shown in every case.
        if (mType != 1) {
            getTenderImages()
        }
        showStatusContent()
    }

    /**
     * 获取标书制作照片
     */
    private fun getTenderImages() {
        // Image type code handed to each upload row: 102 for type 3, 101 for every other type.
        val imageType = if (mType == 3) {
            102
        } else {
            101
        }
        // A title row followed by five upload rows. They share the record id (empty when absent)
        // and the image type, and each has its own DocumentUtil map; only the last one passes
        // false for the boolean flag.
        addContent( DesignTitleBean(getString(R.string.string_image_upload).notModifyTitleSpan(), "image"))
        addContent( DesignImageUploadBean(
            "2",
            R.mipmap.icon_car_appearance,
            R.string.string_appearance,
            mId ?: "",
            imageType,
            true, DocumentUtil.IMAGE_APPEARANCE_MAP
        ))
        addContent( DesignImageUploadBean(
            "2",
            R.mipmap.icon_car_trim,
            R.string.string_trim,
            mId ?: "",
            imageType,
            true, DocumentUtil.IMAGE_TRIM_MAP
        ))
        addContent( DesignImageUploadBean(
            "2",
            R.mipmap.icon_car_brvbar,
            R.string.string_this_accident_point,
            mId ?: "",
            imageType,
            true, DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP
        ))
        addContent( DesignImageUploadBean(
            "2",
            R.mipmap.icon_procedure,
            R.string.string_vehicle_formalities_tender,
            mId ?: "",
            imageType,
            true, DocumentUtil.IMAGE_VEHICLE_FORMALITIES_TENDER_MAP
        ))

        addContent( DesignImageUploadBean(
            "2",
            R.mipmap.icon_procedure,
            R.string.string_procedure,
            mId ?: "",
            imageType,
            false,
            DocumentUtil.IMAGE_PROCEDURE_TENDER_SECOND_MAP
        ))
        addContent( getDesignImageUploadEmpty(5))
    }

    override fun getTitleText(): String {
        return "标书制作"
    }

    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        // Type 3 gets the default bottom bar configuration; every other type asks for bar type 3.
        if (mType == 3) {
            return ReceiptsEditBottomConfig()
        }
        return ReceiptsEditBottomConfig(type = 3)
    }

    /**
     * The right button submits with full validation, while the left button holds without any
     * checks.
     */
    override fun onClickRightBtn() {
        saveData(isHold = false)
    }

    override fun onClickLeftBtn() {
        saveData(isHold = true)
    }

    override fun onViewClick(position: Int) {
        // Only spinner rows react to taps. Each key opens its own picker, whose callback writes
        // back into the row at the same position; other keys and other row kinds do nothing.
        val item = contentList[position]
        if (item is DesignSpinnerBean) {
            when (item.key) {
                "insuranceCom" -> {
                    // The shared dialog's callback is reassigned on every tap so it closes over
                    // the row tapped now. An empty selection clears value and text; otherwise the
                    // first item's id and name are stored.
                    mEntrustingPartyDialog.mItemsBack = {
                        if (it.isEmpty()) {
                            item.value = ""
                            item.valueText = ""
                        } else {
                            item.value = (it[0] as? CommonEntrustingPartyBean)?.id
                            item.valueText = (it[0] as? CommonEntrustingPartyBean)?.name
                        }
                        notifyDataChanged(position)
                    }
                    mEntrustingPartyDialog.show(supportFragmentManager, "entrustingPartyDialog")
                }
                "carKind" -> {
                    // A new single-select dialog is made per tap over the matching CarUtil table;
                    // the chosen item's id becomes the value and its name the text.
                    CommonSingleSelectDialog.newInstance("车辆类型", CarUtil.TENDER_CAR_TYPE_TEXT)
                        .apply {
                            mSelectBack = {
                                changeTenderData(position, it.id, it.name)
                            }
                        }.show(supportFragmentManager, "tenderCarKindDialog")
                }
                "carOwner" -> {
                    CommonSingleSelectDialog.newInstance("车辆所有人", CarUtil.TENDER_CAR_OWNER_TEXT)
                        .apply {
                            mSelectBack = {
                                changeTenderData(position, it.id, it.name)
                            }
                        }.show(supportFragmentManager, "tenderCarOwnerDialog")
                }
                "natureCar" -> {
                    CommonSingleSelectDialog.newInstance("车辆性质", CarUtil.TENDER_NATURE_CAR_TEXT)
                        .apply {
                            mSelectBack = {
                                changeTenderData(position, it.id, it.name)
                            }
                        }.show(supportFragmentManager, "tenderNatureCarDialog")
                }
                "fuelType" -> {
                    CommonSingleSelectDialog.newInstance("燃油类型", CarUtil.TENDER_FUEL_TYPE_TEXT)
                        .apply {
                            mSelectBack = {
                                changeTenderData(position, it.id, it.name)
                            }
                        }.show(supportFragmentManager, "tenderFuelTypeDialog")
                }
                "epType" -> {
                    CommonSingleSelectDialog.newInstance("排放标准", CarUtil.TENDER_EP_TYPE_TEXT)
                        .apply {
                            mSelectBack = {
                                changeTenderData(position, it.id, it.name)
                            }
                        }.show(supportFragmentManager, "tenderEpTypeDialog")
                }
                "vehicleStatus" -> {
                    CommonSingleSelectDialog.newInstance("综合车况", CarUtil.TENDER_CAR_VEHICLE_STATUS)
                        .apply {
                            // Unlike the other single-select pickers, vehicle status stores the
                            // name as both value and text, so the submitted value is the text
                            // itself.
                            mSelectBack = {
                                changeTenderData(position, it.name, it.name)
                            }
                        }.show(supportFragmentManager, "tenderVehicleStatusDialog")
                }
                "firstTime" -> {
                    // Date pickers pass the selected string as both value and text.
                    CommonDateTimeDialog.getInstance("初次登记日期")
                        .apply {
                            mCallBack = {
                                changeTenderData(position, it, it)
                            }
                        }.show(supportFragmentManager, "tenderPrimaryDateDialog")
                }

                "njDate" -> {
                    CommonDateTimeDialog.getInstance("年检截止日期")
                        .apply {
                            mCallBack = {
                                changeTenderData(position, it, it)
                            }
                        }.show(supportFragmentManager, "tenderAnnualDateDialog")
                }
                "jqDate" -> {
                    CommonDateTimeDialog.getInstance("交强险截止日期")
                        .apply {
                            mCallBack = {
                                changeTenderData(position, it, it)
                            }
                        }.show(supportFragmentManager, "tenderTrafficDateDialog")
                }
                "outFactory" -> {
                    CommonDateTimeDialog.getInstance("出厂日期")
                        .apply {
                            mCallBack = {
                                changeTenderData(position, it, it)
                            }
                        }.show(supportFragmentManager, "tenderOutFactoryDateDialog")
                }
                "carId" -> {
                    if (mOutletsDialog == null) {
                        mOutletsDialog = CommonOutletsDialog.newInstance("2", mResponse.id ?: "")
                    }
                    // An empty pick clears the institution and both address rows below it.
                    // Otherwise the first CommonComAddressBean fills id, name, place and address,
                    // and the three rows starting at position are refreshed together.
                    mOutletsDialog?.mItemsBack = {
                        val mItemIt = contentList[position] as DesignSpinnerBean
                        if (it.isEmpty()) {
                            mItemIt.value = ""
                            mItemIt.valueText = ""
                            // These casts rely on place and fullAddress sitting directly after
                            // carId, as showDetail builds them for type 1. A row of another kind
                            // at either offset makes the cast throw ClassCastException.
                            val mItemAdress = contentList[position + 1] as DesignTitleEditBean
                            mItemAdress.value = ""
                            val mItemAdressSpec =
                                contentList[position + 2] as DesignTitleEditBean
                            mItemAdressSpec.value = ""
                        } else {
                            mItemIt.value = (it[0] as? CommonComAddressBean)?.id
                            mItemIt.valueText = (it[0] as? CommonComAddressBean)?.name
                            val mItemAdress = contentList[position + 1] as DesignTitleEditBean
                            mItemAdress.value = (it[0] as? CommonComAddressBean)?.place
                            val mItemAdressSpec =
                                contentList[position + 2] as DesignTitleEditBean
                            mItemAdressSpec.value = (it[0] as? CommonComAddressBean)?.adress
                        }
                        notifyItemRangeChanged(position, 3)
                    }
                    mOutletsDialog?.show(supportFragmentManager, "outletsDialog")
                }
                else -> {
                }
            }
        }
    }

    /**
     * 暂存成功
     */
    private fun holdSuccess() {
        // Posts a receiptsChange event with an empty payload, shows a message, dismisses the
        // loading dialog and closes the screen.
        postEventBus("", "receiptsChange")
        showMessage("暂存成功")
        dissLoadingDialog()
        killMyself()
    }

    /**
     * 暂存失败
     */
    private fun holdError(msg: String) {
        // On failure the screen stays open with the form intact, so the user can retry.
        showMessage(msg)
        dissLoadingDialog()
    }

    /**
     * 提交成功
     */
    private fun submitSuccess() {
        // Type 2 gets a different success message; after that come the same event, dismissal and
        // exit as a successful hold.
        showMessage(if (mType == 2) {
            "修改成功"
        } else {
            "保存成功"
        })
        postEventBus("", "receiptsChange")
        dissLoadingDialog()
        killMyself()
    }

    /**
     * 提交失败
     */
    private fun submitError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    /**
     * Shared write-back for the single-select and date pickers. The row at position must be a
     * DesignSpinnerBean, or the cast throws.
     */
    private fun changeTenderData(position: Int, mValue: String?, mValueText: String?) {
        (contentList[position] as DesignSpinnerBean).apply {
            value = mValue
            valueText = mValueText
        }
        notifyDataChanged(position)
    }

    /**
     * Once the user confirms a short VIN, this stays true for the rest of this activity, so the
     * length check is skipped from then on.
     */
    private var isShowNote = false //是否提示过车架号提示（只提示一次）

    /**
     * 从列表中收集填写的信息，暂存或校验后提交
     */
    private fun saveData(isHold: Boolean) {
        // carId starts from the loaded response and is replaced only when a carId row exists,
        // which happens only for type 1.
        var carId: String? = mResponse.carId  //车辆入库机构ID
        // Every other field starts null and stays null if no row carries its key; that null is
        // then written over mResponse.
        var carNo: String? = null
        var engineNo: String? = null
        var data2: String? = null
        var data1: String? = null
        var vin: String? = null
        var brandNo: String? = null
        var carKind: String? = null
        var fuelType: String? = null
        var dismp: String? = null
        var assistfee: String? = null
        var epType: String? = null
        var fullAdress: String? = null
        var place: String? = null
        var firstTime: String? = null
        var ysnum: String? = null
        var remark: String? = null
        var vehicleStatus: String? = null
        var wxMoney: String? = null
        var ghnum: String? = null
        var jqDate: String? = null
        var njDate: String? = null
        var wxsx: String? = null
        var insuranceCom: String? = null
        var natureCar: String? = null
        var outFactory: String? = null
        var carOwner: String? = null
        // Scans all rows once. Rows whose key is not listed are ignored, and if a key appears
        // twice the later row wins. Plate text is uppercased here, so a plate typed in lower case
        // is stored and checked in upper case.
        for (it in contentList) {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "carId" -> carId = it.valueContent
                    "carNo" ->carNo = (it.valueContent)?.uppercase() //转大写
                    "brandNo" ->brandNo = it.valueContent
                    "carOwner" ->carOwner = it.valueContent
                    "carKind" ->carKind = it.valueContent
                    "fuelType" ->fuelType = it.valueContent
                    "vehicleStatus" ->vehicleStatus = it.valueContent
                    "data2" ->data2 = it.valueContent
                    "data1" ->data1 = it.valueContent
                    "ysnum" ->ysnum = it.valueContent
                    "dismp" ->dismp = it.valueContent
                    "epType" ->epType = it.valueContent
                    "ghnum" ->ghnum = it.valueContent
                    "firstTime" ->firstTime = it.valueContent
                    "jqDate" ->jqDate = it.valueContent
                    "njDate" ->njDate = it.valueContent
                    "assistfee" ->assistfee = it.valueContent
                    "wxMoney" ->wxMoney = it.valueContent
                    "fullAddress" ->fullAdress = it.valueContent
                    "place" ->place = it.valueContent
                    "wxsx" ->wxsx = it.valueContent
                    "remark" ->remark = it.valueContentToHtml
                    "natureCar" ->natureCar = it.valueContent
                    "outFactory" ->outFactory = it.valueContent
                    "engineNo" ->engineNo = it.valueContent
                    "vin" ->vin = it.valueContent
                    "insuranceCom" ->insuranceCom = it.valueContent
                }
            }
        }
        //赋值
        mResponse.apply {
            // Every collected field is written into mResponse before the hold branch, so a hold
            // also sends the current form, together with the current user id and a fixed carType
            // of "2".
            this.carId = carId //车辆入库机构ID
            this.carNo = carNo
            this.engineNo = engineNo
            this.data2 = data2
            this.data1 = data1
            this.vin = vin
            this.brandNo = brandNo
            this.carKind = carKind
            this.fuelType = fuelType
            this.dismp = dismp
            this.assistfee = assistfee
            this.epType = epType
            this.fullAddress = fullAdress
            this.place = place
            this.firstTime = firstTime
            this.ysnum = ysnum
            this.remark = remark
            this.vehicleStatus = vehicleStatus
            this.ghnum = ghnum
            this.wxMoney = wxMoney
            this.wxsx = wxsx
            this.jqDate = jqDate
            this.njDate = njDate
            this.insuranceCom = insuranceCom
            this.natureCar = natureCar
            this.carOwner = carOwner
            this.outFactory = outFactory
            this.qcUserId = LoginResponse.getUserId()
            this.carType = "2"
            this.natureCar = natureCar
        }
        // Hold returns right after sending and checks no field, so a partly filled form can be
        // saved.
        if (isHold) {
            vm.holdTender(mResponse, OBSERVABLE_TAG_HOLD)
            return
        }
        // Checks run in form order and stop at the first failure with a message, so only one
        // problem is reported per tap. For example, a form lacking both brand and engine number
        // reports only the brand.
        if (insuranceCom.isNullOrEmpty()) {
            show("请选择委托方")
            return
        }
        // A plate that verifyLicensePlateNum does not accept is refused. carNo was
        // uppercased during collection, so the check sees the uppercased text.
        if (!carNo.verifyLicensePlateNum()) {
            show("请输入正确的车牌号")
            return
        }
        if (brandNo.isNullOrEmpty()) {
            show("请输入车辆品牌及型号")
            return
        }
        if (vin.isNullOrEmpty()) {
            show("请输入车架号")
            return
        }
        // A VIN shorter than 17 characters asks for confirmation and ends this attempt. Confirming
        // sets isShowNote but does not resubmit, so the user taps again and the check is skipped.
        // Choosing to go back leaves the flag false, and the dialog returns on the next attempt.
        if (vin.length < 17 && !isShowNote) {
            //是否提示过车架号提示（只提示一次）
            ZXDialogUtil.showYesNoDialog(
                this,
                getString(R.string.string_info),
                getString(R.string.string_vin_error),
                "确认无误",
                "返回修改", { dialog: DialogInterface, _: Int ->
                    run {
                        isShowNote = true
                        dialog.dismiss()
                    }
                }, { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
            )
            return
        }
        if (engineNo.isNullOrEmpty()) {
            show("请输入发动机号")
            return
        }
        if (natureCar.isNullOrEmpty()) {
            show("请选择使用性质")
            return
        }
        if (carOwner.isNullOrEmpty()) {
            show("请选择车辆所有人")
            return
        }
        if (carKind.isNullOrEmpty()) {
            show("请选择车辆类型")
            return
        }
        if (vehicleStatus.isNullOrEmpty()) {
            show("请选择综合车况")
            return
        }
        if (data2.isNullOrEmpty()) {
            show("请输入表显里程")
            return
        }
        if (data1.isNullOrEmpty()) {
            show("请输入车身颜色")
            return
        }
        if (ysnum.isNullOrEmpty()) {
            show("请输入钥匙数量")
            return
        }
        if (dismp.isNullOrEmpty()) {
            show("请输入排量")
            return
        }
        if (fuelType.isNullOrEmpty()) {
            show("请选择燃油类型")
            return
        }
        if (epType.isNullOrEmpty()) {
            show("请选择排放标准")
            return
        }
        if (ghnum.isNullOrEmpty()) {
            show("请输入过户次数")
            return
        }
        if (outFactory.isNullOrEmpty()) {
            show("请选择出厂日期")
            return
        }
        if (firstTime.isNullOrEmpty()) {
            show("请选择初次登记日期")
            return
        }
        if (njDate.isNullOrEmpty()) {
            show("请选择年检截止日期")
            return
        }
        if (jqDate.isNullOrEmpty()) {
            show("请选择交强险截止日期")
            return
        }
        if (assistfee.isNullOrEmpty()) {
            show("请输入实际费用")
            return
        }
        if (wxMoney.isNullOrEmpty()) {
            show("请输入会员过户押金")
            return
        }
        // The institution is required only for type 1, the only type that has a carId row.
        if (mType == 1) {
            if (carId.isNullOrEmpty()) {
                show("请选择车辆所属机构")
                return
            }
        }
        if (place.isNullOrEmpty()) {
            show("请输入车辆停放地")
            return
        }
        if (fullAdress.isNullOrEmpty()) {
            show("请输入停放地详细地址")
            return
        }
        if (wxsx.isNullOrEmpty()) {
            show("请输入过户时效")
            return
        }
        // remark came from valueContentToHtml, so it is the HTML form of the text that is checked
        // for emptiness.
        if (remark.isNullOrEmpty()) {
            show("请输入注意事项")
            return
        }
        // Reached only when every check passes; the result comes back to the observer registered
        // with the submit tag.
        vm.submitTender(mResponse, OBSERVABLE_TAG_SUBMIT)
    }
}
