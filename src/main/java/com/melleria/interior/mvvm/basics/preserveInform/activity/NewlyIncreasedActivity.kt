/*
 * Runs a form screen that creates, edits or shows a preservation notice for a vehicle, built as a
 * list of row beans and submitted through NewlyIncreasedViewModel. newInstance packs the entry
 * source, mode and ids into the Intent, initData reads them back, and onLoadData either builds a
 * blank response locally or asks the view model for one. Responses come back through the observers
 * registered in addSubscriptions and go to showContent, which stores mResponse and appends every
 * row to contentList. Row taps open pickers that write the choice back into the tapped bean, and
 * onClickRightBtn walks contentList by key to fill a NewlyIncreasedPreserveInformRequest.
 * Submission and image deletion both read mResponse, so they rely on showContent having run first.
 */
package com.melleria.interior.mvvm.basics.preserveInform.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.basics.mode.request.NewlyIncreasedPreserveInformRequest
import com.melleria.interior.mvvm.basics.mode.response.NewlyIncreasedPreserveInformResponse
import com.melleria.interior.mvvm.basics.preserveInform.viewmodel.NewlyIncreasedViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonInsuranceDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.NewlyIncreasedPreserveInformReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 保全通知  新增保全通知单
 */

class NewlyIncreasedActivity : DesignReceiptsDocumentActivity<NewlyIncreasedViewModel>() {

    /**
     * Last response shown on screen. It is set only in showContent and read for ids and flags on
     * submit and for the record id on image deletion, so reading it before any response has been
     * shown throws.
     */
    private lateinit var mResponse: NewlyIncreasedPreserveInformResponse

    /**
     * Entry point, one of the ACTIVITY_SOURCE_ constants; onLoadData and showContent branch on it,
     * and a value that is neither constant makes onLoadData load nothing.
     */
    private var mActivitySource = ACTIVITY_SOURCE_CAR_LIST
    private var mQuoteQueryId = ""
    private var mQuoteQueryKind = ""
    /**
     * Form mode taken from the "actionType" extra: 1 gives the new-notice title and, from the car
     * list, a blank form built locally; 2 gives the modify title; any other value gives the view
     * title. Modes other than 1 fetch their details by mPreId.
     */
    private var mReceiptsType = 1
    /**
     * Record id passed to vm.getDetail when the screen opens from the car list in a mode other
     * than 1.
     */
    private var mPreId = ""


    /**
     * Both pickers are created once per activity and reused. The branch office picker serves two
     * rows, so its callback is registered again before each show to target the row that was just
     * tapped.
     */
    private val mInsuranceDialog = CommonInsuranceDialog.getInstance()
    private val mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()

    companion object {
        // Flag of the delete-image observer; it has the same value as the last argument
        // removeInternetDocument passes to vm.deleteImage.
        private const val OBSERVABLE_FLAG_DELETE = 2

        const val ACTIVITY_SOURCE_CAR_LIST = 101    //入口: 车辆列表
        const val ACTIVITY_SOURCE_QUOTE_QUERY = 102    //入口: 询价查看

        private const val INTENT_ACTIVITY_TYPE = "activityType"
        private const val INTENT_PRE_ID = "preId"
        private const val INTENT_QUOTE_QUERY_ID = "quoteQueryId"
        private const val INTENT_QUOTE_QUERY_KIND = "quoteQueryKind"

        // Builds the launch Intent. The keys here must match the ones initData reads, and
        // "actionType" is written as a literal in both places. Null strings are stored as given
        // and become empty strings when read back.
        fun newInstance(
            activity: FragmentActivity,
            receiptsType: Int,
            activityType: Int,
            quoteQueryId: String? = "",
            quoteQueryKind: String? = "",
            preId: String? = ""
        ): Intent {
            val intent = Intent(activity, NewlyIncreasedActivity::class.java)
            intent.putPairs(
                INTENT_ACTIVITY_TYPE to activityType,
                INTENT_QUOTE_QUERY_ID to quoteQueryId,
                INTENT_QUOTE_QUERY_KIND to quoteQueryKind,
                "actionType" to receiptsType,
                INTENT_PRE_ID to preId
            )
            return intent
        }
    }

    override fun getViewModel(): NewlyIncreasedViewModel {
        return NewlyIncreasedViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras fall back to the car-list entry and mode 1, so a bare launch opens a
        // blank new form.
        mActivitySource = intent.getIntExtra(INTENT_ACTIVITY_TYPE, ACTIVITY_SOURCE_CAR_LIST)
        mQuoteQueryId = intent.getStringExtra(INTENT_QUOTE_QUERY_ID) ?: ""
        mQuoteQueryKind = intent.getStringExtra(INTENT_QUOTE_QUERY_KIND) ?: ""
        mReceiptsType = intent.getIntExtra("actionType", 1)
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        // Extras are copied into fields before super.initData runs, so anything it goes on to call
        // sees the right source and mode.
        super.initData(savedInstanceState)
    }


    override fun addSubscriptions() {
        // Detail and init responses land here. A null data payload is replaced by an empty
        // response, so the form is still built, with blank rows.
        observe(
            NewlyIncreasedPreserveInformResponse::class.java,
            success = {
                showContent(it.data ?: NewlyIncreasedPreserveInformResponse())
            },
            fail = {
                showStatusError(it.msg)
            }
        )
        // Submit result. On success an event tagged "newlyIncreasedPreserveInform" is posted, a
        // toast is shown, the loading dialog is closed and the screen finishes. On failure only
        // the dialog is closed, so the form stays open for another try.
        observe(
            String::class.java,
            success = {
                postEventBus("", "newlyIncreasedPreserveInform")
                show("提交成功")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("提交中")
            }
        )
        //删除图片成功
        observe(
            String::class.java,
            flag = OBSERVABLE_FLAG_DELETE,
            success = {
                showMessage("删除成功")
                deleteLocalDocument()
                dissLoadingDialog()
            },
            fail = {
                showMessage(it.msg ?: "")
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在删除")
            }
        )

    }

    /**
     * Picks the data source. From the car list, mode 1 needs no request: the local response sets
     * carType 1 and sscom 0. Every other car-list mode fetches by mPreId, and the quote-query
     * entry asks the view model with the query id and kind. Fetched results reach showContent
     * through the first observer.
     */
    override fun onLoadData() {
        //根据入口判断接口调用
        when (mActivitySource) {
            ACTIVITY_SOURCE_CAR_LIST -> {
                when (mReceiptsType) {
                    1 -> {
                        showContent(NewlyIncreasedPreserveInformResponse(carType = 1, sscom = 0))
                    }
                    else -> {
                        vm.getDetail(mPreId)    //查看保全通知单、修改保全通知单，获取详情
                    }

                }
            }
            ACTIVITY_SOURCE_QUOTE_QUERY -> {
                vm.initData(mQuoteQueryId, mQuoteQueryKind)
            }
        }

    }

    /**
     * 获取标题内容
     */
    override fun getTitleText(): String {
        // Only 1 and 2 are checked; every other mode, such as 3, gets the view title.
        return when (mReceiptsType) {
            1 -> {
                "新增保全通知"
            }
            2 -> {
                "修改保全通知"
            }
            else -> {
                "查看保全通知"
            }
        }

    }

    /**
     * Each case opens a picker for the tapped row, writes the pick into that same DesignBaseBean
     * and refreshes only that position. Keys with no case here do nothing on tap.
     */
    override fun onViewClick(position: Int) {
        val item: DisplayableItem = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "useCharacter" -> {
                    //使用性质
                    val singleSelectDialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择使用性质",
                            NewlyIncreasedPreserveInformReceipts.USE_CHARACTER_TEXT
                        )
                    // The selected entry's id becomes the stored value and its name the shown
                    // text.
                    singleSelectDialog.setMSelectBack {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    singleSelectDialog.show(supportFragmentManager, "useCharacterDialog")
                }
                "orgDeptId" -> {
                    //车辆询残分公司
                    mBranchOfficeDialog.setMItemsBack {
                        item as DesignSpinnerBean
                        // An empty selection clears both the value and the text; otherwise only
                        // the first selected branch is used, so picks A and B keep A.
                        item.value = if (it.isEmpty()) {
                            ""
                        } else {
                            it[0].id
                        }
                        item.valueText = if (it.isEmpty()) {
                            ""
                        } else {
                            it[0].name
                        }
                        notifyDataChanged(position)
                        //同步设置实际停放分公司
                        val deptIndex = getItemIndex("deptId")
                        // The parked branch row is found by key and gets the same choice. The
                        // range check skips the copy when the returned index falls outside
                        // contentList.
                        if (deptIndex >= 0 && deptIndex < contentList.size) {
                            val deptBean = contentList[deptIndex] as DesignSpinnerBean
                            deptBean.value = if (it.isEmpty()) {
                                ""
                            } else {
                                it[0].id
                            }
                            deptBean.valueText = if (it.isEmpty()) {
                                ""
                            } else {
                                it[0].name
                            }
                            notifyDataChanged(deptIndex)
                        }
                    }
                    mBranchOfficeDialog.show(supportFragmentManager, "mBranchOfficeDialog")
                }
                "deptId" -> {
                    //实际停放分公司
                    mBranchOfficeDialog.setMItemsBack {
                        // This callback is registered anew on the shared dialog before it is
                        // shown, so picking here updates only this row and leaves the inquiry
                        // branch row as it was.
                        item as DesignSpinnerBean
                        item.value = if (it.isEmpty()) {
                            ""
                        } else {
                            it[0].id
                        }
                        item.valueText = if (it.isEmpty()) {
                            ""
                        } else {
                            it[0].name
                        }
                        notifyDataChanged(position)
                    }
                    mBranchOfficeDialog.show(supportFragmentManager, "mBranchOfficeDialog")
                }

                "modelNo" -> {
                    //车辆类型
                    val singleSelectDialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择车辆类型",
                            NewlyIncreasedPreserveInformReceipts.MODEINO_TEXT
                        )
                    singleSelectDialog.setMSelectBack {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    singleSelectDialog.show(supportFragmentManager, "modelNoDialog")
                }
                "zfstatus" -> {
                    //是否二询车
                    val singleSelectDialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否二询车",
                            NewlyIncreasedPreserveInformReceipts.TWO_PATROL_CAR_TEXT
                        )
                    // Besides storing the choice, this sets whether the picPath title row is
                    // marked required: id "2" makes it required, and any other id clears the mark.
                    singleSelectDialog.setMSelectBack {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                        // Index of the picPath title row, -1 until one is found; every matching
                        // row gets the flag, but only the last match is refreshed.
                        var picIndex = -1
                        for ((index, i) in contentList.withIndex()) {
                            if (i is DesignTitleBean) {
                                when (i.key) {
                                    "picPath" -> {
                                        //二询车时图片为必填
                                        i.required = it.id == "2"
                                        picIndex = index
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                        // Refreshes the title row only when one was found.
                        if (picIndex >= 0 && picIndex < contentList.size) {
                            notifyDataChanged(picIndex)
                        }
                    }
                    singleSelectDialog.show(supportFragmentManager, "zfStatusDialog")
                }
                "pcDate" -> {
                    //派车时间
                    val timeDialog =
                        CommonDateTimeDialog.getInstance("请选择派车时间")
                    // The picked date string is used as both the stored value and the shown text.
                    timeDialog.setMCallBack {
                        item as DesignSpinnerBean
                        item.value = it
                        item.valueText = it
                        notifyDataChanged(position)
                    }
                    timeDialog.show(supportFragmentManager, "pcDateDialog")
                }
                "wtDate" -> {
                    //委托时间
                    val timeDialog =
                        CommonDateTimeDialog.getInstance("请选择委托时间")
                    timeDialog.setMCallBack {
                        item as DesignSpinnerBean
                        item.value = it
                        item.valueText = it
                        notifyDataChanged(position)
                    }
                    timeDialog.show(supportFragmentManager, "wtDateDialog")
                }
                "bidFlag" -> {
                    //中标方
                    val singleSelectDialog =
                        CommonSingleSelectDialog.newInstance(
                            "请选择中标方",
                            NewlyIncreasedPreserveInformReceipts.BID_FLAG_TEXT
                        )
                    singleSelectDialog.setMSelectBack {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    singleSelectDialog.show(supportFragmentManager, "bidFlagDialog")
                }
                "comId" -> {
                    //保险公司
                    mInsuranceDialog.setMItemsBack {
                        // Same first-item-or-blank rule as the branch office pickers.
                        item as DesignSpinnerBean
                        item.value = if (it.isEmpty()) {
                            ""
                        } else {
                            it[0].id
                        }
                        item.valueText = if (it.isEmpty()) {
                            ""
                        } else {
                            it[0].name
                        }
                        notifyDataChanged(position)
                    }
                    mInsuranceDialog.show(supportFragmentManager, "insuranceDialog")
                }
            }
        }
    }

    /**
     * Asks the server to delete an image already saved on the record, and -1 means no row, so
     * nothing is sent. The row is removed locally only after the delete observer reports success,
     * through deleteLocalDocument.
     */
    override fun removeInternetDocument(position: Int) {
        if (position == -1) {
            return
        }
        //获取删除选中的bean
        val removeBean = contentList[position] as DesignImageBean
        // The row at position must be a DesignImageBean. Its valueContent is sent as the image
        // reference, together with the record id from mResponse, each blank when null.
        vm.deleteImage(mResponse.id ?: "", removeBean.valueContent ?: "", removeBean.systemType, 2)
    }

    /**
     * 底部按钮 submit
     */
    override fun onClickRightBtn() {
        // Submission stops here when isCanSubmit returns false.
        if (!isCanSubmit()) {
            return
        }
        val saveData = NewlyIncreasedPreserveInformRequest()
        // Collects images that already exist on the record; it is used only for the required-image
        // check below and is not sent.
        val documentArray = arrayListOf<String>()
        // Copies each row's value into the request by key. Rows whose key has no case, such as the
        // image note, are skipped, and picPath, which several rows share, is handled row by row.
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    "backRellId" -> {
                        //返拍车关联ID
                        saveData.backRellId = item.valueContent
                    }
                    "useCharacter" -> {
                        //使用性质
                        saveData.useCharacter = item.valueContent
                    }
                    "deptId" -> {
                        //实际停放分公司
                        saveData.deptId = (item as DesignSpinnerBean).valueContent
                        // The spinner rows send both the id and the shown name.
                        saveData.deptName = item.valueTextContent
                    }
                    "pcDate" -> {
                        //派车时间
                        saveData.pcDate = item.valueContent
                    }
                    "wtDate" -> {
                        //委托时间
                        saveData.wtDate = item.valueContent
                    }
                    "inbranchOffice" -> {
                        //险企分公司
                        saveData.inbranchOffice = item.valueContent
                    }
                    "picPath" -> {
                        //照片
                        if (item is DesignImageBean) {
                            // Type 1 paths go into the request's files list. Type 2 images are the
                            // ones built from mResponse.picthList in showContent and are only
                            // counted. A null path is added as an empty string.
                            when (item.type) {
                                1 -> {
                                    saveData.files.add(item.imagePath ?: "")
                                }
                                2 -> {
                                    documentArray.add(item.imagePath ?: "")
                                }
                                else -> {
                                }
                            }
                        }

                    }
                    "comlinktele" -> {
                        //定损员电话
                        saveData.comlinktele = item.valueContent
                    }
                    "bidFlag" -> {
                        //中标方
                        saveData.bidFlag = item.valueContent
                    }
                    "carNo" -> {
                        //车牌号
                        saveData.carNo = item.valueContent
                    }
                    "comId" -> {
                        //保险公司
                        saveData.comId = (item as DesignSpinnerBean).valueContent
                        saveData.comName = item.valueTextContent
                    }
                    "data1" -> {
                        //4S店费用
                        saveData.data1 = item.valueContent
                    }
                    "place" -> {
                        //车辆停放地
                        saveData.place = item.valueContent
                    }
                    "brandNo" -> {
                        //车辆型号
                        saveData.brandNo = item.valueContent
                    }
                    "enquiryNo" -> {
                        //询价编号
                        saveData.enquiryNo = item.valueContent
                    }
                    "modelNo" -> {
                        //车辆类型
                        saveData.modelNo = item.valueContent
                    }
                    "orgDeptId" -> {
                        //车辆询残分公司
                        saveData.orgDeptId = (item as DesignSpinnerBean).valueContent
                        saveData.orgDeptName = item.valueTextContent
                    }
                    "zfstatus" -> {
                        //是否二询车
                        saveData.zfstatus = item.valueContent
                    }
                    "comLinkMan" -> {
                        //定损员
                        saveData.comLinkMan = item.valueContent
                    }
                    "originalPrice" -> {
                        //保留价
                        saveData.originalPrice = item.valueContent
                    }
                }
            }
        }
        // Ids and flags that have no row come from the stored response. sscom is always 1 on
        // submit, while the blank new form was built with 0.
        saveData.id = mResponse.id
        saveData.bcId = mResponse.bcId
        saveData.paId = mResponse.paId
        saveData.sscom = 1
        saveData.sourceFlag = mResponse.sourceFlag
        saveData.rellId = mResponse.rellId
        // Second-inquiry cars (zfstatus "2") and overdue entries (overTimeFlag "2") need at least
        // one image, old or new. Example: zfstatus "2" with one saved image and no new one gives
        // documentArray size 1, so the submit goes ahead; with neither it shows the message and
        // returns.
        if (saveData.zfstatus == "2" || mResponse.overTimeFlag == "2") {
            //二询车、超期车 要求必须上传一张
            if (saveData.files.isEmpty() && documentArray.isEmpty()) {
                show("二询车或超期委托车辆，需要先上传与险企或评估师沟通记录截图，方可提交")
                return
            }
        }
        // The outcome reaches the String observer registered in addSubscriptions.
        vm.submitData(saveData)
    }

    /**
     * Builds the whole form from one response; it is reached either straight from onLoadData or
     * through the detail observer.
     */
    private fun showContent(response: NewlyIncreasedPreserveInformResponse) {
        // For the quote-query entry only, a yes/no prompt shows dialogContent: confirm just
        // dismisses it, while cancel dismisses it and finishes the screen. The form below is built
        // either way.
        if (mActivitySource == ACTIVITY_SOURCE_QUOTE_QUERY && response.isShowDialog) {
            ZXDialogUtil.showYesNoDialog(
                this,
                "提示！",
                response.dialogContent,
                "确认",
                "取消",
                { dialogInterface, i ->
                    dialogInterface.dismiss()
                },
                { dialogInterface, i ->
                    dialogInterface.dismiss()
                    killMyself()
                },
                false
            )
        }
        // Stored before any rows are added; submission and image deletion later read their ids
        // from it.
        mResponse = response
        // Rows are appended in the order they appear on screen. Each row's key string is what
        // onViewClick and onClickRightBtn match on.
        addContent(
            //保险公司
            DesignSpinnerBean(
                "保险公司", "comId",
                response.comId, response.comName
            ),
            //车辆询残分公司
            DesignSpinnerBean(
                "车辆询残分公司",
                "orgDeptId",
                response.orgDeptId,
                response.orgDeptName
            ),
            //实际停放分公司
            DesignSpinnerBean(
                "实际停放分公司",
                "deptId",
                response.deptId,
                response.deptName
            ),
            //车辆停放地
            DesignTitleEditBean(
                "车辆停放地",
                "place",
                response.place
            )
        )

        // Use character defaults to "1" when the response has none, for both the value and the
        // looked-up text.
        addContent(
            DesignTitleEditBean(
                "险企分公司(例如河南分公司)",
                "inbranchOffice",
                response.inbranchOffice, marginTop = 10f
            ),
            DesignSpinnerBean(
                "使用性质",
                "useCharacter",
                response.useCharacter ?: "1",
                LocalDataAbnormalUtil.dataAbnormal(
                    NewlyIncreasedPreserveInformReceipts.USE_CHARACTER_TEXT,
                    response.useCharacter ?: "1"
                )
            )
        )

        val data1 = response.data1

        // The two date rows are read-only text rows. The dispatch time always shows the current
        // time, not a value from the response.
        addContent(
            //车牌号
            DesignTitleEditBean(
                "车牌号",
                "carNo",
                response.carNo, marginTop = 10f
            ),
            //车辆型号
            DesignTitleEditBean(
                "车辆型号",
                "brandNo",
                response.brandNo
            ),
            //询价编号
            DesignTitleEditBean(
                "询价编号",
                "enquiryNo",
                response.enquiryNo
            ),
            //委托时间
            DesignTitleTextBean(
                notModifyTitleSpan("委托时间"),
                "wtDate",
                notModifyContentSpan(response.wtDate), marginTop = 10f
            ),
            //派车时间
            DesignTitleTextBean(
                notModifyTitleSpan("派车时间"),
                "pcDate",
                notModifyContentSpan(ZXTimeUtil.getCurrentTime())
            ),
            //4s店费用
            DesignTitleEditBean(
                "4S店费用",
                "data1",
                data1, inputType = 3, marginTop = 10f
            )
        )
        //保留价
        if (response.isSetOriginalPrice()) {
            // The reserve price is editable only when isSetOriginalPrice() is true and is shown
            // read-only otherwise. Both rows keep the key originalPrice, so the submit loop reads
            // it under the same key.
            addContent(
                DesignTitleEditBean(
                    "保留价",
                    "originalPrice",
                    response.originalPrice, inputType = 3
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保留价"),
                    "originalPrice",
                    notModifyContentSpan(response.originalPrice)
                )
            )
        }
        // The damage assessor name and phone are not mandatory, and the bid party falls back to
        // "1" in the same way as use character.
        addContent(
            //车辆类型
            DesignSpinnerBean(
                "车辆类型",
                "modelNo",
                response.modelNo,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    NewlyIncreasedPreserveInformReceipts.MODEINO_TEXT,
                    response.modelNo
                ), marginTop = 10f
            ),
            //定损员
            DesignTitleEditBean(
                "定损员",
                "comLinkMan",
                response.comLinkMan, isMust = false, marginTop = 10f
            ),
            //定损员电话
            DesignTitleEditBean(
                "定损员电话",
                "comlinktele",
                response.comlinktele, isMust = false, inputType = 2
            ),
            //是否二询车
            DesignSpinnerBean(
                "是否二询车",
                "zfstatus",
                response.zfstatus,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    NewlyIncreasedPreserveInformReceipts.TWO_PATROL_CAR_TEXT,
                    response.zfstatus
                )
            ),
            //中标方
            DesignSpinnerBean(
                "中标方",
                "bidFlag",
                response.bidFlag ?: "1",
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    NewlyIncreasedPreserveInformReceipts.BID_FLAG_TEXT,
                    response.bidFlag ?: "1"
                )
            )
        )
        // The return-auction link id row appears only on a new notice opened from the car list,
        // and it starts empty.
        if (mReceiptsType == 1 && mActivitySource == ACTIVITY_SOURCE_CAR_LIST) {
            addContent(
                DesignTitleEditBean(
                    "返拍车关联ID",
                    "backRellId", isMust = false
                )
            )
        }
        // Title row of the image block. It starts not required, and the zfstatus picker switches
        // that mark.
        addContent(
            DesignTitleBean(
                "图片",
                "picPath", marginTop = 10f, isRequired = false
            )
        )
        // With no saved images the block is the add button plus an empty placeholder given 1.
        // Otherwise each saved URL becomes an editable type 2 image, followed by the add button
        // and a placeholder given the count plus one, so 3 saved images give 4.
        if (mResponse.picthList.isNullOrEmpty()) {
            addContent(
                getDesignImageAdd(
                    "picPath",
                    "2000"
                )
            )
            addContent(
                getEmptyImage(
                    "picPath",
                    "2000", 1
                )
            )
        } else {
            for (i in mResponse.picthList ?: arrayListOf()) {
                addContent(
                    DesignImageBean(
                        "picPath",
                        i,
                        type = 2, systemType = "2000",
                        isEdit = true
                    )
                )
            }
            addContent(
                getDesignImageAdd(
                    "picPath",
                    "2000"
                )
            )
            addContent(
                getEmptyImage(
                    "picPath",
                    "2000", (mResponse.picthList?.size ?: 0) + 1
                )
            )
        }

        // Fixed hint row under the images. Its key has no case in the submit loop, so it sends
        // nothing.
        addContent(
            DesignNoteBean(
                "二询车或超期委托车辆需上传与险企或评估师沟通记录。",
                "imageNote"
            )
        )
        // A single refresh is requested with -1 once every row has been added, rather than one per
        // row; the bottom buttons are then set up and the content state is shown.
        notifyDataChanged(-1)
        //配置底部按钮内容
        settingBottomAction(ReceiptsEditBottomConfig(2))
        showStatusContent()
    }


}
