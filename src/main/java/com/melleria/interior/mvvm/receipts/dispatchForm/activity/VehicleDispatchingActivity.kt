/*
 * Runs a vehicle dispatch form: it loads either pre-dispatch data (type 1) or an existing receipt,
 * builds form rows from the returned car bean and submits a VehicleDispatchingRequest through the
 * view model. showContent decides from type and car status whether the rows are read-only
 * (showDetail) or editable (showEdit). The editable form is a cascade in which getPreserveData,
 * getLocalFlagData, getTrailerFlagData, getOutFlagData and getNotPreserveReasonData insert
 * dependent rows at offsets computed from a parent row's index. onViewClick opens selection
 * dialogs, writes each choice into the row and into mResponse, and removes and rebuilds the
 * dependent rows. onClickRightBtn collects row values by key, validates them branch by branch and
 * saves, and it needs mResponse to have been set by showContent first.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.htmlToSpanned
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.VehicleDispatchingRequest
import com.melleria.interior.mode.bean.response.VehicleDispatchingCarBean
import com.melleria.interior.mode.bean.response.VehicleDispatchingResponse
import com.melleria.interior.mode.event.CarListTypeEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonInsuranceDialog
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonTowingCompanyDialog
import com.melleria.interior.mvvm.common.dialog.CommonWarehouseDialog
import com.melleria.interior.mvvm.receipts.dispatchForm.viewmodel.VehicleDispatchingViewModel
import com.melleria.interior.util.NavigationUtil
import com.melleria.interior.util.VehicleDispatchingReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXTimeUtil
import java.util.ArrayList

/**
 * 车辆派车单
 */
class VehicleDispatchingActivity : DesignReceiptsActivity<VehicleDispatchingViewModel>() {

  /**
   * Both ids start from the intent; showContent later replaces receiptsId with the loaded car's
   * id, so a save carries that id.
   */
  private var receiptsId: String? = ""
  private var preId: String? = ""
  /**
   * Chooses which load call onLoadData makes and, together with the car status, whether
   * showContent builds editable or read-only rows.
   */
  private var type = 1
  /**
   * Set only in showContent. The dialog callbacks write choices into it because the row builders
   * decide from mResponse, not from the rows.
   */
  private lateinit var mResponse: VehicleDispatchingCarBean

  /**
   * Kept nullable and sent as strings, empty when null. The end pair is overwritten when a
   * warehouse whose kind is not "2" is picked.
   */
  private var sendLatitude: Double? = null//出发地纬度
  private var sendLongitude: Double? = null//出发地经度
  private var endLatitude: Double? = null//目的地纬度
  private var endLongitude: Double? = null//目的地经度

  /**
   * These dialogs are created once per activity and reused; each click assigns a new callback, so
   * a callback always acts on the row clicked last.
   */
  private var mTowingCompanyDialog = CommonTowingCompanyDialog.newInstance()
  private var mWarehouseDialog = CommonWarehouseDialog.newInstance()
  private var mInsuranceDialog = CommonInsuranceDialog.getInstance()
  private var mProvincesDialog = CommonProvincesDialog.newInstance("请选择省市县", true)
  /**
   * Filled from response.codeList in showContent by appending. A feedbackReason passes validation
   * only if its id equals one entry's id.
   */
  private var reasonText = ArrayList<CommonRecycleDialogBean>()//未保全原因类型

  companion object {
    const val INTENT_PRE_ID = "preId"
    const val INTENT_RECEIPTS_ID = "receiptsId"
    // 3 * 30 * 24 * 60 * 60 * 1000 = 7,776,000,000 ms, which is 90 days; it is the upper bound of
    // the towing time picker.
    private const val TIME_INTERVAL = 3 * 30 * 24 * 60 * 60 * 1000L //3个月

    fun newInstance(
      mActivity: FragmentActivity,
      preId: String? = "",
      receiptsId: String? = "",
      type: Int = 1, //页面打开类型：1-派车；2-编辑；其他-查看详情
    ): Intent {
      // The extra keys here must match the ones initData reads; "actionType" is written as a
      // literal in both places.
      val intent = Intent(mActivity, VehicleDispatchingActivity::class.java)
      intent.putPairs(
        "actionType" to type,
        INTENT_RECEIPTS_ID to receiptsId,
        INTENT_PRE_ID to preId,
      )
      return intent
    }
  }

  override fun initData(savedInstanceState: Bundle?) {
    receiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
    preId = intent.getStringExtra(INTENT_PRE_ID)
    type = intent.getIntExtra("actionType", 1)

    // With neither id there is nothing to fetch, so the flag is cleared before the super call
    // runs.
    if (receiptsId.isNullOrEmpty() && preId.isNullOrEmpty()) isLoadData = false

    super.initData(savedInstanceState)
    // Without a load, showContent runs right away on an empty response, so mResponse is still
    // initialized and the form is built from an empty car bean.
    if (!isLoadData) {
      //如果不需要加载数据完成显示
      showContent(VehicleDispatchingResponse())
    }
  }

  override fun addSubscriptions() {
    // A success with null data falls back to an empty response, so the form still appears; a
    // failure shows the error state instead.
    observe(VehicleDispatchingResponse::class.java, success = {
      //获取内容数据成功
      showContent(it.data ?: VehicleDispatchingResponse())
    }, fail = {
      //获取内容数据失败
      showStatusError(it.msg)
    })
    // On a successful save, the car lists (keyed by preId, or "" if it is null) and the dispatch
    // list are told to refresh and the screen closes. On failure the screen stays open with the message shown.
    observe(String::class.java, success = {
      "提交成功".show()
      CarListTypeEvent(preId ?: "", -1).postEventBus("carListTypeRefresh")
      postEventBus("refresh", "vehicleDispatchingRefresh")
      dissLoadingDialog()
      killMyself()
    }, fail = {
      it.msg?.show()
      dissLoadingDialog()
    }, loading = {
      showLoadingDialog("提交中")
    })
  }

  override fun onLoadData() {
    // Type 1 starts a new dispatch from preId; every other type fetches an existing receipt by
    // receiptsId. A null id is sent as "".
    if (type == 1) {
      vm.initData(preId ?: "")
    } else {
      vm.getDetail(receiptsId ?: "")
    }
  }

  override fun getViewModel(): VehicleDispatchingViewModel = VehicleDispatchingViewModel()

  override fun getTitleText(): String = getString(R.string.string_vehicle_dispatching)

  override fun onClickRightBtn() {
    // A fresh request is built on each press from the current rows plus the stored coordinates.
    val request = VehicleDispatchingRequest()
    request.id = receiptsId
    request.preId = preId
    request.sendLatitude = sendLatitude?.toString().orEmpty()
    request.sendLongitude = sendLongitude?.toString().orEmpty()
    request.endLatitude = endLatitude?.toString().orEmpty()
    request.endLongitude = endLongitude?.toString().orEmpty()

    //所选仓库的类型
    var storageKind: String? = null
    // Only DesignBaseBean rows with a known key contribute. Rows the cascade has removed are
    // absent, so their request fields keep their initial values.
    contentList.forEach {
      if (it is DesignBaseBean) {
        when (it.key) {
          "comId" -> {
            // In edit mode the comId row is a spinner whose id and display name go into separate
            // fields.
            val spinnerBean = it as DesignSpinnerBean
            request.comId = spinnerBean.valueContent
            request.comName = spinnerBean.valueTextContent
          }
          "carNo" -> {
            // Spaces are removed before the checks below, so "A 12 345" becomes "A12345".
            request.carNo = it.valueContent?.replace(" ", "")
          }
          "brandNo" -> request.brandNo = it.valueContent
          "carTele" -> request.carTele = it.valueContent
          "isBq" -> request.isBq = it.valueContent

          /*保全相关*/
          "isGround" -> request.isGround = it.valueContent
          "carStorageId" -> {
            val spinnerBean = it as DesignSpinnerBean
            request.carStorageId = spinnerBean.valueContent
            // The warehouse kind stored in the row tag by the warehouse dialog or getPreserveData
            // drives the endAddress check further down.
            storageKind = spinnerBean.tag as? String
          }
          "endAddress" -> request.endAddress = it.valueContent
          "city" -> {
            request.city = it.valueContent
          }
          "carAddress" -> request.carAddress = it.valueContent
          "isLocal" -> request.isLocal = it.valueContent
          "trailerFlag" -> request.trailerFlag = it.valueContent

          /*不保全相关----------------------*/
          "feedbackReason" -> request.feedbackReason = it.valueContent
          /*不保全相关----------------------*/

          /*拖车相关*/
          "isOut" -> request.isOut = it.valueContent
          "trailerId" -> {
            // The trailerId row is a spinner when editing and a text row when read-only; the text
            // row holds only the name, so the id comes from mResponse.
            if (it is DesignSpinnerBean) {
              request.trailerId = it.valueContent
            } else if (it is DesignTitleTextBean) {
              request.trailerId = mResponse.trailerId
            }
          }
          "trailerTele" -> request.trailerTele = it.valueContent//拖车电话
          "trailerCarNo" -> request.trailerCarNo = it.valueContent//拖车车牌号
          "sendCarTime" -> request.sendCarTime = it.valueContent
          "cost" -> request.cost = it.valueContent
          /*拖车相关*/

          "remark" -> request.remark = it.valueContent
        }
      }
    }

    // The checks run in order and stop at the first failure with a toast; nothing is saved until
    // every check for the chosen branch passes.
    if (request.carNo.isNullOrEmpty()) {
      "请输入车牌号".show()
      return
    } else if (request.carNo!!.contains("*")) {
      "不可用星号替代车牌号，请修改".show()
      return
    } else if (request.carNo!!.length < 3) {
      "车牌号至少2位，请修改".show()
      return
    } else if (request.comId.isNullOrEmpty()) {
      "请选择委托方".show()
      return
    } else if (request.carTele.isNullOrEmpty()) {
      "请输入车主电话".show()
      return
    } else if (!VehicleDispatchingReceipts.IS_PRESERVE_TEXT.containsKey(request.isBq)) {
      "请选择是否保全".show()
      return
    }

    // The "1" branch mirrors the row cascade: warehouse, dispatch address, on-site choice, then
    // either towing details or a reason.
    if (request.isBq == "1") {
      if (request.carStorageId.isNullOrEmpty()) {
        "请选择仓库".show()
        return
      } else if (storageKind == "2" && request.endAddress.isNullOrEmpty()) {
        "请输入仓库详细地址".show()
        return
      }
      if (request.city.isNullOrEmpty()) {
        "请选择派车地址".show()
        return
      } else if (request.carAddress.isNullOrEmpty()) {
        "请输入派车详细地址".show()
        return
      } else if (!VehicleDispatchingReceipts.IS_LOCAL_TEXT.containsKey(request.isLocal)) {
        "请选择是否就地保全".show()
        return
      } else if (request.isLocal == "0") {
        //不就地保全
        if (!VehicleDispatchingReceipts.IS_TRAILER_FLAG_TEXT.containsKey(request.trailerFlag ?: -1)) {
          "请选择是否符合拖车条件".show()
          return
        } else if (request.trailerFlag == "1") {
          //符合拖车条件
          if (!VehicleDispatchingReceipts.IS_OUT_TEXT.containsKey(request.isOut)) {
            "请选择是否拖车外包".show()
            return
          } else if (request.trailerTele.isNullOrEmpty() && request.trailerCarNo.isNullOrEmpty()) {
            "请输入拖车电话或者拖车车牌号".show()
            return
          } else if (request.sendCarTime.isNullOrEmpty()) {
            "请选择预估拖车时间".show()
            return
          }
        } else {
          //不符合拖车条件
          var isTrue = false
          reasonText.forEach {
            if (request.feedbackReason == it.id) {
              isTrue = true
            }
          }
          if (!isTrue) {
            "请选择未保全原因".show()
            return
          } else if (request.remark.isNullOrEmpty()) {
            "请输入备注信息".show()
            return
          }
        }
      }
      // The result arrives through the String observer in addSubscriptions, which closes the
      // screen on success.
      vm.save(request)
    } else {
      // For any other valid isBq value only the remark is required. The save then waits for the
      // confirm dialog, and cancel only dismisses it.
      if (request.remark.isNullOrEmpty()) {
        "请输入备注信息".show()
        return
      }
      //选择不保全 的提示
      ZXDialogUtil.showYesNoDialog(this,
        "提示!",
        "是否选择永不保全？\n注意: 确认此操作车辆状态将改为保全失败",
        "确认",
        "取消",
        { dialog: DialogInterface, _: Int ->
          vm.save(request)
          dialog.dismiss()
        },
        { dialog: DialogInterface, _: Int ->
          dialog.dismiss()
        })
    }
  }


  override fun onViewClick(position: Int) {
    // Rows that are not DesignBaseBean ignore clicks.
    val item = contentList[position]
    if (item is DesignBaseBean) {
      when (item.key) {
        "comId" -> {
          //选择委托方
          mInsuranceDialog.mItemsBack = {
            item as DesignSpinnerBean
            if (it.isNotEmpty()) {
              // The dialog returns a list and only its first entry is used; an empty list clears
              // the row.
              item.value = it[0].id
              item.valueText = it[0].name
            } else {
              item.value = ""
              item.valueText = ""
            }
            notifyDataChanged(position)
          }
          mInsuranceDialog.show(supportFragmentManager, "insuranceDialog")
        }
        "isBq" -> {
          //是否保全
          val dialog = CommonSingleSelectDialog.newInstance("是否保全",
            VehicleDispatchingReceipts.IS_PRESERVE_TEXT)
          dialog.mSelectBack = {
            item as DesignSpinnerBean
            if (item.value != it.id) {
              item.value = it.id
              item.valueText = it.name
              // mResponse is updated before the rebuild, because getPreserveData decides from
              // mResponse.
              mResponse.isBq = it.id
              //移除之前的item
              removeItemsByKeys("isGround",
                "carStorageId",
                "endAddress",
                "city",
                "carAddress",
                "isLocal",
                "trailerFlag",
                "isOut",
                "trailerId",
                "trailerTele",
                "trailerCarNo",
                "note",
                "sendCarTime",
                "cost",
                "feedbackReason")
              // For "1" the cascade is reinserted after the isBq row; getPreserveData still adds
              // nothing unless mResponse.isPreserveFlag is true.
              if (it.id == "1") {
                getPreserveData(position)
              }
              // The remark is required for "0", and otherwise only when the car is not kept on
              // site and not fit for towing, which is the same rule as isMust in showEdit.
              if (it.id == "0") {
                //备注必填
                val notePosition = getItemIndex("remark")
                if (notePosition in 0 until contentList.size) {
                  (contentList[notePosition] as DesignBaseBean).required = true
                }
              } else {
                if (mResponse.isLocalNoFlag && !mResponse.isTrailerFlag) {
                  //备注必填
                  val notePosition = getItemIndex("remark")
                  if (notePosition in 0 until contentList.size) {
                    (contentList[notePosition] as DesignBaseBean).required = true
                  }
                } else {
                  val notePosition = getItemIndex("remark")
                  if (notePosition in 0 until contentList.size) {
                    (contentList[notePosition] as DesignBaseBean).required = false
                  }
                }
              }
              // The -1 argument is used wherever rows were added or removed; the row's own
              // position is passed when only that row changed.
              notifyDataChanged(-1)
            }
          }
          dialog.show(supportFragmentManager, "bqDialog")
        }
        "carStorageId" -> {
          //车辆所在仓库
          mWarehouseDialog.mItemsBack = {
            item as DesignSpinnerBean
            removeItemsByKeys("endAddress")
            if (it.isNotEmpty()) {
              item.value = it[0].id
              item.valueText = it[0].name
              item.tag = it[0].kind
              // Kind "2" inserts a required editable address right after the warehouse row; any
              // other kind inserts a read-only address and takes the warehouse's coordinates as
              // the destination.
              if (it[0].kind == "2") {
                addContent(position + 1,
                  DesignTitleEditBean("仓库详细地址",
                    "endAddress",
                    "",
                    "请输入详细地址",
                    isMust = true))
              } else {
                addContent(position + 1,
                  DesignTitleTextBean("仓库详细地址".notModifyTitleSpan(),
                    "endAddress",
                    it[0].address.notModifyContentSpan()))
                endLatitude = it[0].wd
                endLongitude = it[0].jd
              }
            } else {
              // An empty pick clears value, text and tag; the address row is already gone and none
              // is added.
              item.value = ""
              item.valueText = ""
              item.tag = ""
            }

            notifyDataChanged()
          }
          mWarehouseDialog.show(supportFragmentManager, "warehouseDialog")
        }
        "city" -> {
          //派车地址
          if (item is DesignTitleTextBean) {
            //显示导航
            if (mResponse.sendLatitude.isNullOrEmpty() || mResponse.sendLongitude.isNullOrEmpty()) {
              "未获取到坐标信息,请手动开启地图导航".show()
              return
            }
            val lat = mResponse.sendLatitude?.toDouble() ?: 0.0
            val lon = mResponse.sendLongitude?.toDouble() ?: 0.0
            NavigationUtil.toMapApp(lat, lon, mResponse.carAddress ?: "", this)
            return
          } else {
            // In edit mode the three parts are joined with hyphens into both value and text; for
            // example province "A", city "B" and area "C" give "A-B-C".
            mProvincesDialog.mChooseCallBack = {
              val bean = (contentList[position] as DesignSpinnerBean)
              bean.value = "${it.province}-${it.city}-${it.area}"
              bean.valueText = "${it.province}-${it.city}-${it.area}"
              notifyDataChanged(position)
            }
            mProvincesDialog.show(supportFragmentManager, "provincesDialog")
          }
        }
        "isGround" -> {
          //是否地上
          val dialog = CommonSingleSelectDialog.newInstance("是否地上",
            VehicleDispatchingReceipts.IS_GROUND_TEXT)
          dialog.mSelectBack = {
            item as DesignSpinnerBean
            item.value = it.id
            item.valueText = it.name
            notifyDataChanged(position)
          }
          dialog.show(supportFragmentManager, "groundDialog")
        }
        "isLocal" -> {
          //是否就地保全
          val dialog =
            CommonSingleSelectDialog.newInstance("是否就地保全",
              VehicleDispatchingReceipts.IS_LOCAL_TEXT)
          dialog.mSelectBack = {
            item as DesignSpinnerBean
            if (item.value != it.id) {
              item.value = it.id
              item.valueText = it.name
              mResponse.isLocal = it.id
              //移除之前的item
              removeItemsByKeys("trailerFlag",
                "isOut",
                "trailerId",
                "trailerTele",
                "trailerCarNo",
                "note",
                "sendCarTime",
                "cost",
                "feedbackReason")
              // Only "0" (not on site) brings back the towing-eligibility row and its cascade.
              if (it.id == "0") {
                getLocalFlagData(position)
              }
              // The remark becomes required only when the car is not on site and mResponse says it
              // is not fit for towing.
              if (it.id == "0") {
                if (!mResponse.isTrailerFlag) {
                  //备注必填
                  val notePosition = getItemIndex("remark")
                  if (notePosition in 0 until contentList.size) {
                    (contentList[notePosition] as DesignBaseBean).required = true
                  }
                } else {
                  val notePosition = getItemIndex("remark")
                  if (notePosition in 0 until contentList.size) {
                    (contentList[notePosition] as DesignBaseBean).required = false
                  }
                }
              } else {
                val notePosition = getItemIndex("remark")
                if (notePosition in 0 until contentList.size) {
                  (contentList[notePosition] as DesignBaseBean).required = false
                }
              }
              notifyDataChanged(-1)
            }
          }
          dialog.show(supportFragmentManager, "localDialog")
        }
        "trailerFlag" -> {
          //是否符合拖车条件
          val dialog = CommonSingleSelectDialog.newInstance("是否符合拖车条件",
            VehicleDispatchingReceipts.IS_TRAILER_FLAG_TEXT)
          dialog.mSelectBack = {
            item as DesignSpinnerBean
            if (item.value != it.id) {
              item.value = it.id
              item.valueText = it.name
              mResponse.trailerFlag = it.id
              //移除之前的item
              removeItemsByKeys("isOut",
                "trailerId",
                "trailerTele",
                "trailerCarNo",
                "note",
                "sendCarTime",
                "cost",
                "feedbackReason")
              // "1" adds the outsourcing and towing rows and makes the remark optional; any other
              // value adds the reason row and makes the remark required.
              if (it.id == "1") {
                //符合拖车条件
                getTrailerFlagData(position)
                val notePosition = getItemIndex("remark")
                if (notePosition in 0 until contentList.size) {
                  (contentList[notePosition] as DesignBaseBean).required = false
                }
              } else {
                //不符合拖车条件,显示未保全原因
                getNotPreserveReasonData(position)
                val notePosition = getItemIndex("remark")
                if (notePosition in 0 until contentList.size) {
                  (contentList[notePosition] as DesignBaseBean).required = true
                }
              }
              notifyDataChanged(-1)
            }
          }
          dialog.show(supportFragmentManager, "trailerFlagDialog")
        }
        "feedbackReason" -> {
          //未保全原因类型
          if (reasonText.isEmpty()) {
            "没有获取到未保全原因类型数据".show()
            return
          }
          val dialog: CommonRecycleDialog = CommonRecycleDialog.newInstance("请选择未保全原因类型", reasonText)
          dialog.mItemsBack = {
            item as DesignSpinnerBean
            if (it.isEmpty()) {
              item.value = ""
              item.valueText = ""
            } else {
              item.value = it[0].id
              item.valueText = it[0].title
            }
            notifyDataChanged(position)
          }
          dialog.show(supportFragmentManager, "preserveFeedbackReasonDialog")
        }
        "trailerId" -> {
          //拖车公司
          mTowingCompanyDialog.mItemsBack = {
            item as DesignSpinnerBean
            var teleItem: DesignBaseBean? = null
            val teleIndex = getItemIndex("trailerTele")
            if (teleIndex in 0 until contentList.size) {
              teleItem = contentList[teleIndex] as DesignBaseBean
            }
            if (it.isEmpty()) {
              item.value = ""
              item.valueText = ""
              //拖车公司可能有电话号码
              teleItem?.value = ""
            } else {
              // The chosen company's mobile number prefills the towing phone, and the towing plate
              // is cleared on every pick, including an empty one.
              item.value = it[0].id
              item.valueText = it[0].name
              //拖车公司可能有电话号码
              teleItem?.value = it[0].mobile
            }

            //清空车牌号
            var carNoItem: DesignBaseBean? = null
            val index = getItemIndex("trailerCarNo")
            if (index in 0 until contentList.size) {
              carNoItem = contentList[index] as DesignBaseBean
            }
            carNoItem?.value = ""

            notifyDataChanged(-1)
          }
          mTowingCompanyDialog.show(supportFragmentManager, "towingCompanyDialog")
        }
        "isOut" -> {
          //是否拖车外包
          val dialog = CommonSingleSelectDialog.newInstance("是否拖车外包",
            VehicleDispatchingReceipts.IS_OUT_TEXT)
          dialog.mSelectBack = {
            item as DesignSpinnerBean
            if (item.value != it.id) {
              item.value = it.id
              item.valueText = it.name
              mResponse.isOut = it.id
              notifyDataChanged(position)
            }
          }
          dialog.show(supportFragmentManager, "outDialog")
        }
        "sendCarTime" -> {
          //预估拖车时间
          val startTime = ZXTimeUtil.getCurrentTime()//现在
          // The selectable range runs from now to 90 days later, as set by TIME_INTERVAL.
          val endTime = ZXTimeUtil.millis2String(System.currentTimeMillis() + TIME_INTERVAL)//3个月后
          val instance = CommonDateTimeDialog.getInstance("请选择预估拖车时间", startTime, endTime)
          instance.mCallBack = { time ->
            item as DesignSpinnerBean
            item.value = time
            item.valueText = time
            notifyDataChanged(-1)
          }
          instance.show(supportFragmentManager, "carTimeDialog")
        }
      }
    }
  }

  /**
   * 打开页面，编辑，显示详情
   */
  private fun showContent(response: VehicleDispatchingResponse) {
    // A missing car falls back to an empty bean, so mResponse is always initialized once this
    // method has run.
    mResponse = response.car ?: VehicleDispatchingCarBean()
    receiptsId = mResponse.id

    endLatitude = mResponse.endLatitude?.toDoubleOrNull()
    endLongitude = mResponse.endLongitude?.toDoubleOrNull()
    sendLatitude = mResponse.sendLatitude?.toDoubleOrNull()
    sendLongitude = mResponse.sendLongitude?.toDoubleOrNull()

    // The codes are added before any rows are built, because getNotPreserveReasonData and
    // showDetail look up the reason titles in reasonText.
    response.codeList?.forEach {
      reasonText.add(CommonRecycleDialogBean(it.name ?: "", id = it.id ?: ""))
    }

    // Type 1 is read-only only when status is "2". Type 2 is editable for statuses "1", "3", "4",
    // "5" and "6". Any other type is always read-only.
    when (type) {
      1 -> {
        if (mResponse.status == "2") {
          showDetail(mResponse)
        } else {
          showEdit(mResponse)
        }
      }
      2 -> {
        if (mResponse.status == "4" || mResponse.status == "1" || mResponse.status == "3" || mResponse.status == "5" || mResponse.status == "6") {
          showEdit(mResponse)
        } else {
          // This branch refreshes the list and shows the content itself and then returns, ending
          // with the same two steps as the other paths.
          showDetail(mResponse)
          notifyDataChanged(-1)
          showStatusContent()
          return
        }
      }
      else -> {
        showDetail(mResponse)
      }
    }

    notifyDataChanged(-1)
    showStatusContent()
  }

  private fun showEdit(response: VehicleDispatchingCarBean) {
    // These six rows come first in a fixed order, with isBq last so the cascade can be inserted
    // after it.
    addContent(
      DesignTitleEditBean("车牌号", "carNo", response.carNo, "请输入"),
      DesignNoteBean("请认真核对车牌号，如车牌号错误将影响电子合同签署。", "carNoNote"),
      DesignTitleEditBean("车型号", "brandNo", response.brandNo, "请输入", isMust = false),
      DesignSpinnerBean("委托方", "comId", response.comId, response.comName),
      DesignTitleEditBean("车主电话", "carTele", response.carTele,
        inputType = InputType.TYPE_CLASS_NUMBER),
      DesignSpinnerBean("是否保全", "isBq", response.isBq, response.preserve)
    )

    // If the list held only these six rows, isBq would be at index 5, isGround would go to 6 and
    // isLocal to 11. The remark row is appended after the whole cascade.
    getPreserveData(contentList.size - 1)

    // The remark is required when the car is not preserved, or when it is preserved but neither
    // kept on site nor fit for towing.
    addContent(
      DesignTitleEditMultiLineBean(
        "备注",
        "remark",
        response.remark.htmlToSpanned,
        isMust = mResponse.isPreserveFlag.let {
          if (it) {
            mResponse.isLocalNoFlag && !mResponse.isTrailerFlag
          } else {
            true
          }
        })
    )

    settingBottomAction(ReceiptsEditBottomConfig(2))
  }

  /**
   * 保全需要填写关于是否保全的内容
   */
  private fun getPreserveData(position: Int) {
    // The six rows go at position+1 through position+6 in a fixed order, and the index of the
    // isLocal row is passed on to the next level.
    if (mResponse.isPreserveFlag) {
      //保全
      addContent(position + 1,
        DesignSpinnerBean("是否地上", "isGround", mResponse.isGround, mResponse.ground))
      addContent(position + 2,
        DesignSpinnerBean("仓库", "carStorageId", mResponse.carStorageId,
          mResponse.carStorageName, tag = mResponse.kind))
      // Only kind "2" gets an editable address. Other kinds show the stored address read-only.
      if (mResponse.kind == "2") {
        addContent(position + 3, DesignTitleEditBean("仓库详细地址", "endAddress",
          mResponse.endAddress, "请输入详细地址"))
      } else {
        addContent(position + 3, DesignTitleTextBean("仓库详细地址".notModifyTitleSpan(),
          "endAddress", mResponse.endAddress.notModifyContentSpan()))
      }
      addContent(position + 4, DesignSpinnerBean("派车地址", "city", mResponse.city, mResponse.city))
      addContent(position + 5,
        DesignTitleEditBean("详细地址", "carAddress", mResponse.carAddress, "请输入派车详细地址"))
      addContent(position + 6,
        DesignSpinnerBean("是否就地保全", "isLocal", mResponse.isLocal, mResponse.localFlag,
          marginTop = 10f))

      getLocalFlagData(position + 6)
    }
  }

  /**
   *  是否就地保全需要填写关于是否符合拖车条件的内容
   */
  private fun getLocalFlagData(position: Int) {
    // Only a car not kept on site gets the towing-eligibility row, placed directly after the
    // isLocal row.
    if (mResponse.isLocalNoFlag) {
      addContent(position + 1,
        DesignSpinnerBean(
          "是否符合拖车条件",
          "trailerFlag",
          mResponse.trailerFlag,
          mResponse.trailerFlagText
        ))
      getTrailerFlagData(position + 1)
    }
  }

  /**
   * 是否符合拖车条件填写内容
   */
  private fun getTrailerFlagData(position: Int) {
    // A car fit for towing gets the outsourcing row and the towing rows after it. Otherwise the
    // reason row goes directly after the eligibility row, so position itself is passed on.
    if (mResponse.isTrailerFlag) {
      //符合
      addContent(position + 1,
        DesignSpinnerBean(
          "是否拖车外包",
          "isOut",
          mResponse.isOut,
          mResponse.out))

      getOutFlagData(position + 1)
    } else {
      //不符合
      getNotPreserveReasonData(position)
    }
  }

  /**
   * 是否拖车外包填写内容
   */
  private fun getOutFlagData(position: Int) {
    // Six rows follow the outsourcing row: company, phone, plate, note, time and cost. For
    // example, with isOut at 13 the cost row lands at 19.
    addContent(
      position + 1,
      DesignSpinnerBean(
        "拖车公司",
        "trailerId",
        mResponse.trailerId,
        mResponse.trailerName,
        10f,
        false))
    // The phone row's top margin is 1f when mResponse.isOutFlag is true and 10f otherwise.
    addContent(
      position + 2,
      DesignTitleEditBean(
        "拖车电话",
        "trailerTele",
        mResponse.trailerTele,
        marginTop = mResponse.isOutFlag.let {
          if (it) {
            1f
          } else {
            10f
          }
        },
        isMust = false))
    addContent(
      position + 3,
      DesignTitleEditBean(
        "拖车车牌号",
        "trailerCarNo",
        mResponse.trailerCarNo,
        isMust = false
      ))
    addContent(
      position + 4,
      DesignNoteBean(
        "[拖车电话]或者[拖车车牌号]至少添加一个",
        "note"
      ))
    // The stored time string is used as both the row's value and its shown text.
    addContent(
      position + 5,
      DesignSpinnerBean(
        "预估拖车时间",
        "sendCarTime",
        mResponse.sendCarTime,
        mResponse.sendCarTime,
        isMust = true
      ))
    addContent(
      position + 6,
      DesignTitleEditBean(
        "费用(¥)",
        "cost",
        mResponse.cost,
        isMust = false,
        inputType = InputType.TYPE_CLASS_PHONE
      ))
  }

  /**
   * 不符合拖车条件需要填写未保全原因类型
   */
  private fun getNotPreserveReasonData(position: Int) {
    // The title is found by matching the id against reasonText. With no match the row keeps the id
    // as its value but shows empty text.
    var contentText = ""
    mResponse.feedbackReason?.let { s ->
      reasonText.forEach {
        if (s == it.id) {
          contentText = it.title
        }
      }
    }
    addContent(position + 1, DesignSpinnerBean("未保全原因类型", "feedbackReason",
      mResponse.feedbackReason, contentText))
  }

  /**
   * Rows are appended in the same order and under the same conditions as the editable cascade, so
   * no offsets are needed.
   */
  private fun showDetail(response: VehicleDispatchingCarBean) {
    addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
      DesignTitleTextBean("车型号".notModifyTitleSpan(), "brandNo", response.brandNo),
      DesignTitleTextBean("委托方".notModifyTitleSpan(), "comId", response.comName),
      DesignTitleTextBean(
        "车主电话".notModifyTitleSpan(),
        "carTele", response.carTele),
      DesignTitleTextBean("是否保全".notModifyTitleSpan(), "isBq", response.preserve)
    )

    if (response.isPreserveFlag) {
      //保全
      addContent(DesignTitleTextBean("是否地上".notModifyTitleSpan(), "isGround", response.ground),
        DesignTitleTextBean("仓库".notModifyTitleSpan(),
          "carStorageId", response.carStorageName),
        DesignTitleTextBean("仓库详细地址".notModifyTitleSpan(),
          "endAddress", response.endAddress))

      //显示导航
      if (!response.sendLatitude.isNullOrEmpty() && !response.sendLongitude.isNullOrEmpty()) {
        // The row is marked clickable and gets the navigation hint only when both dispatch
        // coordinates are present; the "city" branch of onViewClick then navigates.
        addContent(DesignTitleTextBean("派车地址".notModifyTitleSpan(), "city",
          "${response.city ?: ""}(点击此处导航)", isCanClick = true))
      } else {
        addContent(DesignTitleTextBean("派车地址".notModifyTitleSpan(), "city",
          response.city ?: ""))
      }
      addContent(
        DesignTitleTextBean("详细地址".notModifyTitleSpan(), "carAddress", response.carAddress),
        DesignTitleTextBean(
          "是否就地保全".notModifyTitleSpan(),
          "isLocal",
          response.localFlag,
          marginTop = 10f
        ))
      if (response.isLocalNoFlag) {
        //非就地保全
        addContent(DesignTitleTextBean("是否符合拖车条件".notModifyTitleSpan(), "trailerFlag",
          response.trailerFlagText))
        if (response.isTrailerFlag) {
          //符合拖车条件
          addContent(DesignTitleTextBean("是否拖车外包".notModifyTitleSpan(), "isOut", response.out))
          // Every call from showContent passes mResponse, so reading mResponse here gives the same
          // values as reading response.
          addContent(DesignTitleTextBean(
            "拖车公司".notModifyTitleSpan(),
            "trailerId", mResponse.trailerName,10f))
          addContent(DesignTitleTextBean("拖车电话".notModifyTitleSpan(), "trailerTele",
            mResponse.trailerTele))
          addContent(DesignTitleTextBean("拖车车牌号".notModifyTitleSpan(), "trailerCarNo",
            mResponse.trailerCarNo))
          addContent(DesignNoteBean("[拖车电话]或者[拖车车牌号]至少添加一个，如果要修改拖车信息请添加改派单", "note"))
          addContent(DesignTitleTextBean("预估拖车时间".notModifyTitleSpan(), "sendCarTime",
            mResponse.sendCarTime))
          addContent(DesignTitleTextBean("费用(¥)".notModifyTitleSpan(), "cost", mResponse.cost))
        } else {
          // 不符合拖车条件
          var contentText = ""
          // This uses the same id-to-title lookup as getNotPreserveReasonData, so an unmatched id
          // shows empty text.
          mResponse.feedbackReason?.let { s ->
            reasonText.forEach {
              if (s == it.id) {
                contentText = it.title
              }
            }
          }
          addContent(DesignTitleTextBean("未保全原因类型".notModifyTitleSpan(),
            "feedbackReason",
            contentText))
        }
      }
    }

    // The remark is always the last row, whatever the branch.
    addContent(DesignTitleTextBean("备注".notModifyTitleSpan(),
      "remark",
      response.remark.htmlToSpanned,marginTop = 10f))
  }
}
