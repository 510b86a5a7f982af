/*
 * Builds and submits a form, shown as a list of design beans, for applying for, editing or viewing
 * a loss-reduction reward, in a mode picked by the "actionType" extra: 1 adds, 2 edits, and any
 * other value shows read-only detail. initData reads the extras, onLoadData asks the view model
 * for data, and the zip result reaches showContent, which stores ids, the profit/loss amount and
 * account info before building rows for the chosen mode. In edit rows, onViewClick swaps the rows
 * that depend on the selected type and recomputes the reward through getDerogatoryMoney.
 * onClickRightBtn collects every row by key into a DerogatoryDrawingRequest and sends it to
 * vm.save, whose String result closes the screen on success.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oam.branchBusiness.viewmodel.DerogatoryDrawingViewModel
import com.melleria.interior.mvvm.oam.mode.request.DerogatoryDrawingRequest
import com.melleria.interior.mvvm.oam.mode.response.DerogatoryDrawingResponse
import com.melleria.interior.mvvm.oam.mode.zip.DerogatoryDrawingAccountZip
import com.melleria.interior.util.DerogatoryDrawingApplicantReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 减损提奖申请
 */
class DerogatoryDrawingActivity : DesignReceiptsDocumentActivity<DerogatoryDrawingViewModel>() {

    /**
     * Receipt id sent with the request and used by getDetail; it starts from the intent extra and
     * is replaced by the loaded response's id in showContent.
     */
    private var mId: String? = ""

    /**
     * Id used by vm.initData in add mode; it is also replaced by the response value in showContent
     * and sent back with the request.
     */
    private var mPreId: String? = ""

    /**
     * Screen mode: 1 adds, 2 edits, any other value is read-only; it picks the loader, the title
     * and the rows that are built.
     */
    private var mType = 1

    /**
     * Assigned only in showContent and read by the "deptId" click handler; that spinner row exists
     * only after showContent has run, so the value is set before it is read.
     */
    private lateinit var mInfoResponse: LoginUserAccountInfoResponse

    /**
     * Parsed from response.yk in showContent; it is the base for the type "4" reward, so its value
     * drives that computed figure.
     */
    private var mProfitLossAmount: Double = 0.0

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_PRE_ID = "preId"

        /**
         * Builds the launch intent; the literal "actionType" key must match the key read in
         * initData, and the defaults open an empty add form.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            id: String? = "",
            preId: String? = "",
            type: Int = 1,
        ): Intent {
            val intent = Intent(mActivity, DerogatoryDrawingActivity::class.java)
            intent.putPairs(
                "actionType" to type,
                INTENT_RECEIPTS_ID to id,
                INTENT_PRE_ID to preId
            )
            return intent
        }
    }

    override fun getViewModel(): DerogatoryDrawingViewModel {
        return DerogatoryDrawingViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Extras are read before super.initData so that any loading the base class starts already
        // sees the mode and ids.
        mId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        mType = intent.getIntExtra("actionType", 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A success without data falls back to an empty response and an empty account info, so the
        // form is still built with blank rows instead of failing.
        observe(DerogatoryDrawingAccountZip::class.java, success = {
            showContent(
                it.data ?: DerogatoryDrawingAccountZip(
                    DerogatoryDrawingResponse(),
                    LoginUserAccountInfoResponse()
                )
            )
        }, fail = {
            showStatusError(it.msg)
        })

        // String results come from the save call: success shows a toast, posts an event-bus
        // message tagged "oaManagerReceiptsApplicant", hides the loading dialog and closes the
        // screen; failure shows any message and keeps the form open for another try.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus("", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })

    }


    override fun onLoadData() {
        // Add mode loads by mPreId; edit and view modes load the saved receipt by mId.
        if (mType == 1) {
            vm.initData(mPreId)
        } else {
            vm.getDetail(mId)
        }
    }

    override fun getTitleText(): String {
        return when (mType) {
            1 -> {
                "申请减损提奖"
            }
            2 -> {
                "修改减损提奖"
            }
            else -> {
                "查看减损提奖"
            }
        }
    }

    override fun getImagesType(): Map<String, Int> {
        return DocumentUtil.IMAGE_OA_DEROGATORY_DRAWING_MAP
    }

    override fun onViewClick(position: Int) {
        // The position comes from the list adapter, so the item is looked up in the same
        // contentList the rows were added to.
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "deptId" -> {
                    // 申请人部门
                    val list = arrayListOf<CommonRecycleDialogBean>()
                    // Lists every department of the logged-in user; an empty or null deptList
                    // gives an empty dialog.
                    with(mInfoResponse) {
                        deptList?.forEach { dept ->
                            list.add(
                                CommonRecycleDialogBean(
                                    dept.deptName ?: "'",
                                    id = dept.deptId ?: ""
                                )
                            )
                        }
                    }

                    val dialog = CommonRecycleDialog.newInstance("请选择部门", list)
                    // An empty selection clears both the id and the shown text; otherwise only the
                    // first selected entry is used.
                    dialog.mItemsBack = {
                        with(item as DesignSpinnerBean) {
                            if (it.isEmpty()) {
                                value = ""
                                valueText = ""
                            } else {
                                value = it[0].id
                                valueText = it[0].title
                            }
                            notifyDataChanged(position)
                        }
                    }
                    dialog.show(supportFragmentManager, "deptDialog")
                }
                "bsType" -> {
                    // 减损类型
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择减损类型",
                        DerogatoryDrawingApplicantReceipts.DETRACTION_TYPE_TEXT
                    )
                    // Picking a type rebuilds the rows that follow bsType, because the set of rows
                    // and how the reward is computed both depend on the type.
                    dialog.mSelectBack = {
                        with(item as DesignSpinnerBean) {
                            this.value = it.id
                            this.valueText = it.name
                            // Relies on the "decreaseMoney" row existing; showEditReceiptsInfo
                            // always adds it, so the typed amount can be kept across the rebuild.
                            val index = getItemIndex("decreaseMoney")
                            // 记录之前的减损金额
                            val decreaseMoney = contentList[index] as DesignTitleEditBean
                            val decreaseMoneyValue = decreaseMoney.valueContent
                            // 清除显示数据
                            removeItemsByKeys(
                                "fromType",
                                "decreaseMoney",
                                "reward"
                            )
                            // The rows removed all come after bsType, so bsType keeps its position
                            // and the new rows are inserted right after it; type "5" gets an
                            // editable reward that starts empty.
                            if (it.id == "5") {
                                addContent(position + 1, DesignTitleEditBean(
                                    "减损金额", "decreaseMoney",
                                    decreaseMoneyValue,
                                    isMust = true, inputType = 11, inputMaxLength = 0
                                ))
                                addContent(
                                    position + 2,
                                    DesignTitleEditBean(
                                        "减损提奖",
                                        "reward",
                                        "",
                                        inputType = 11, inputMaxLength = 0
                                    )
                                )
                            } else if (it.id == "4") {
                                // Only type "4" gets a vehicle-source spinner, added empty; until
                                // a source is picked, getDerogatoryMoney returns "" for this type.
                                addContent(position + 1, DesignSpinnerBean(
                                    "车辆来源", "fromType", "", ""
                                ))
                                addContent(position + 2, DesignTitleEditBean(
                                    "减损金额", "decreaseMoney",
                                    decreaseMoneyValue,
                                    isMust = true, inputType = 11, inputMaxLength = 0
                                ))
                                // fromType is passed as null because the new source row is still
                                // empty, so the reward shown at first is "".
                                addContent(position + 3, DesignTitleTextBean(
                                    notModifyTitleSpan("减损提奖"), "reward",
                                    notModifyContentSpan(getDerogatoryMoney(it.id, null, decreaseMoney.valueContent))
                                ))

                            } else {
                                // For the remaining types the reward is computed from the kept
                                // amount, e.g. type "1" with "1000" gives "100.0", and type "3"
                                // gives "200" whatever the amount.
                                addContent(position + 1, DesignTitleEditBean(
                                    "减损金额", "decreaseMoney",
                                    decreaseMoneyValue,
                                    isMust = true, inputType = 11, inputMaxLength = 0
                                ))
                                addContent(
                                    position + 2, DesignTitleTextBean(
                                        notModifyTitleSpan("减损提奖"), "reward",
                                        notModifyContentSpan(getDerogatoryMoney(it.id, null, decreaseMoney.valueContent))
                                    )
                                )
                            }
                            // The attachment title is marked required only for type "5";
                            // onClickRightBtn checks the same rule at submit time.
                            contentList.forEach { design ->
                                if (design is DesignBaseBean && design.key == "image" && design is DesignTitleBean) {
                                    design.required = it.id == "5"
                                }
                            }
                            // A full refresh is needed because rows were removed and inserted, not
                            // just changed.
                            notifyDataChanged()
                        }
                    }
                    dialog.show(supportFragmentManager, "bsTypeDialog")
                }
                "decreaseMoney" -> {
                    // 减损金额输入，计算提奖
                    // 减损类型
                    val typeIndex = getItemIndex("bsType")
                    // Recomputes the reward from the current type, the source and the amount of
                    // this row.
                    val type = contentList[typeIndex] as DesignSpinnerBean
                    // Type "5" keeps a hand-entered reward, and in that case the reward row is an
                    // edit bean, so the cast below is applied only for the other types.
                    if (type.valueContent != "5") {
                        // 二询不做处理
                        val fromTypeIndex =
                            getItemIndex("reward")
                        // The variable holds the reward row's index, so the refresh below redraws
                        // only that row.
                        val reward = contentList[fromTypeIndex] as DesignTitleTextBean
                        // 车辆来源
                        val fromTypeIndex2 =
                            getItemIndex("fromType")
                        // The source row exists only for type "4"; checking the index against
                        // contentList.indices turns a missing row into null, which
                        // getDerogatoryMoney accepts.
                        val fromType = if (fromTypeIndex2 in contentList.indices) {
                            contentList[fromTypeIndex2] as DesignSpinnerBean
                        } else {
                            null
                        }
                        reward.value = notModifyContentSpan(
                            getDerogatoryMoney(
                                type.valueContent,
                                fromType?.valueContent, item.valueContent
                            )
                        )
                        notifyDataChanged(fromTypeIndex)
                    }
                }
                "fromType" -> {
                    // 车辆来源
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择车辆来源",
                        DerogatoryDrawingApplicantReceipts.DETRACTION_FROM_TYPE_TEXT
                    )
                    // After a source is picked, the source row is refreshed and the reward is
                    // recomputed with the amount already entered.
                    dialog.mSelectBack = {
                        with(item as DesignSpinnerBean) {
                            value = it.id
                            valueText = it.name
                            notifyDataChanged(position)
                            // 减损类型
                            val typeIndex =
                                getItemIndex("bsType")
                            val type = contentList[typeIndex] as DesignSpinnerBean
                            // Same recomputation as the "decreaseMoney" branch, except that the
                            // amount is read from its row; it becomes "" when that row is missing.
                            if (type.valueContent != "5") {
                                // 二询不做处理
                                val fromTypeIndex =
                                    getItemIndex("reward")
                                val reward = contentList[fromTypeIndex] as DesignTitleTextBean
                                // 车辆来源
                                val fromTypeIndex2 =
                                    getItemIndex("fromType")
                                val fromType = if (fromTypeIndex2 in contentList.indices) {
                                    contentList[fromTypeIndex2] as DesignSpinnerBean
                                } else {
                                    null
                                }
                                val index =
                                    getItemIndex("decreaseMoney")
                                // 记录之前的减损金额
                                val decreaseMoneyValue = if (index in contentList.indices) {
                                    (contentList[index] as DesignTitleEditBean).valueContent
                                } else {
                                    ""
                                }
                                // For example, with yk "800" parsed into mProfitLossAmount, source
                                // "1" gives "400.0" and source "2" gives "200.0".
                                reward.value = notModifyContentSpan(
                                    getDerogatoryMoney(
                                        type.valueContent,
                                        fromType?.valueContent, decreaseMoneyValue
                                    )
                                )
                                notifyDataChanged(fromTypeIndex)
                            }
                        }
                    }
                    dialog.show(supportFragmentManager, "fromTypeDialog")
                }
                else -> {
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // isCanSubmit runs before any request is built; if it returns false, nothing is sent.
        if (isCanSubmit()) {
            val request = DerogatoryDrawingRequest()
            request.id = mId
            request.preId = mPreId
            // Collects the URLs of images that are already uploaded, so they can be joined into
            // one comma-separated string.
            val builder = StringBuilder()
            contentList.forEach { design ->
                if (design is DesignBaseBean) {
                    when (design.key) {
                        "deptId" -> {
                            // In add mode, a user with a single department gets a read-only text
                            // row whose id is kept in the row's tag; spinner rows hold the id as
                            // value and the name as value text.
                            if (design is DesignTitleTextBean) {
                                request.deptName = design.valueContent
                                request.deptId = design.tag.toString()
                            } else if (design is DesignSpinnerBean) {
                                request.deptId = design.valueContent
                                request.deptName = design.valueTextContent
                            }
                        }
                        "image" -> {
                            // The "image" key is shared by the attachment title row and the image
                            // rows; only DesignImageBean rows carry files, so the others are
                            // skipped.
                            if (design !is DesignImageBean) {
                                return@forEach
                            }
                            // Type 2 entries are existing URLs joined into picth, type 1 entries
                            // go into request.files, and image rows of other types are not
                            // collected.
                            if (design.type == 2) {
                                builder.append(design.valueContent).append(",")
                            } else if (design.type == 1) {
                                request.files.add(design.valueContent ?: "")
                            }
                        }
                        "bsType" -> {
                            request.bsType = design.valueContent
                        }
                        "decreaseMoney" -> {
                            request.decreaseMoney = design.valueContent
                        }
                        "fromType" -> {
                            request.fromType = design.valueContent
                        }
                        "remark" -> {
                            request.remark = design.valueContent
                        }
                        "reward" -> {
                            request.reward = design.valueContent
                        }
                        "time" -> {
                            request.applicantTime = design.valueContent
                        }
                    }
                }
            }
            // Removes the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; a blank
            // builder is left as it is.
            if (builder.isNotBlank()) {
                builder.deleteCharAt(builder.length - 1)
            }
            request.picth = builder.toString()

            // Type "5" needs at least one attachment, either an existing URL or a new file, before
            // save is called.
            if (request.bsType == "5" && request.picth.isNullOrEmpty() && request.files.isEmpty()) {
                show("请添加附件")
                return
            }
            vm.save(request)
        }
    }

    private fun showContent(zipResponse: DerogatoryDrawingAccountZip) {
        mId = zipResponse.response.id
        mPreId = zipResponse.response.preId
        // A yk that is not all digits, or cannot be parsed, falls back to 0.0, so type "4" rewards
        // then come out as "0.0".
        mProfitLossAmount = if (isAllNum(zipResponse.response.yk)) {
            zipResponse.response.yk?.toDoubleOrNull() ?: 0.0
        } else {
            0.0
        }
        // Must be set before any row that opens the department dialog can be clicked.
        mInfoResponse = zipResponse.infoResponse
        // Chooses the row builder by the same mode values that getTitleText uses.
        when (mType) {
            1 -> {
                showAdd(zipResponse.infoResponse, zipResponse.response)
            }
            2 -> {
                showEdit(zipResponse.response)
            }
            else -> {
                showDetail(zipResponse.response)
            }
        }
        // Runs after every row for the mode has been added, and then the status view switches from
        // loading to content.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Read-only view: every field is plain text, and the saved text fields typeText and
     * fromTypeText are shown rather than ids.
     */
    private fun showDetail(
        response: DerogatoryDrawingResponse,
    ) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"), "userName",
                response.applicant
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请部门"), "deptId",
                response.deptName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请时间"), "time",
                response.applicantTime
            ),
            DesignTitleBean(
                spannable(this) {
                    "车辆信息".color(ContextCompat.getColor(this@DerogatoryDrawingActivity, R.color.color_707070))
                }, "carInfo",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"), "brandNo",
                response.brandNo
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"), "carNo",
                response.carNo
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("询价编号"), "enquiryNo",
                response.enquiryNo
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"), "comName",
                response.comName
            ),
            DesignTitleBean(
                spannable(this) {
                    "减损信息".color(ContextCompat.getColor(this@DerogatoryDrawingActivity, R.color.color_707070))
                },
                "derogatoryInfo",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("减损类型"), "bsType",
                response.typeText
            )
        )
        // The vehicle-source row is shown only when the saved type is "4", matching the edit form.
        if (response.bsType == "4") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车辆来源"), "fromType",
                    response.fromTypeText
                ),
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("减损金额"), "decreaseMoney",
                response.decreaseMoney
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("减损提奖"), "reward",
                response.reward
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("备注"), "remark",
                response.remark, marginTop = 10f
            ),
            DesignTitleBean(
                notModifyTitleSpan("上传附件（二询车辆需上传沟通截图）"), "image",
                marginTop = 10f
            )
        )
        // picth holds comma-separated URLs; each one becomes a non-editable image row, and the
        // count of image rows added is passed to getEmptyImage.
        if (!response.picth.isNullOrBlank()) {
            val list = response.picth!!.split(",")
            list.forEach { url ->
                addContent(
                    DesignImageBean(
                        "image",
                        url, type = 2, systemType = "100209", isEdit = false
                    )
                )
            }
            addContent(
                getEmptyImage(
                    "image",
                    "100209",
                    list.size
                )
            )
        }
    }

    /**
     * Edit mode shows the saved applicant and date as fixed text but always gives a department
     * spinner preset with the saved id and name, even for a single department.
     */
    private fun showEdit(
        response: DerogatoryDrawingResponse,
    ) {
        // 编辑
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"), "userName",
                notModifyContentSpan(response.applicant)
            ),
            DesignSpinnerBean(
                "申请人部门", "deptId",
                response.deptId,
                response.deptName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"), "time",
                notModifyContentSpan(response.applicantTime)
            )
        )
        // Both edit and add modes share the vehicle, type, amount, reward, remark and attachment
        // rows built here.
        showEditReceiptsInfo(
            response
        )
    }

    /**
     * Add mode takes the applicant from the logged-in account and the date from the current time
     * rather than from the response.
     */
    private fun showAdd(
        infoResponse: LoginUserAccountInfoResponse,
        response: DerogatoryDrawingResponse,
    ) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"), "userName",
                notModifyContentSpan(infoResponse.userName)
            )
        )
        // 判断登录用户部门
        if (!infoResponse.deptList.isNullOrEmpty()) {
            // More than one department gives an empty spinner the user must pick from; exactly one
            // is fixed, with its id stored in tag for submit; none gives a blank row.
            if (infoResponse.deptList!!.size > 1) {
                addContent(
                    DesignSpinnerBean(
                        "申请人部门", "deptId", "", ""
                    )
                )
            } else {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("申请人部门"), "deptId",
                        notModifyContentSpan(infoResponse.deptList!![0].deptName),
                        tag = infoResponse.deptList!![0].deptId
                    )
                )
            }
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("申请人部门"), "deptId", ""
                )
            )
        }

        // The date row shows ZXTimeUtil.getCurrentTime() and is sent back as applicantTime on
        // submit.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"), "time",
                notModifyContentSpan(ZXTimeUtil.getCurrentTime())
            )
        )
        showEditReceiptsInfo(response)
    }


    /**
     * The row order matters to onViewClick: bsType is followed by fromType (type "4" only), then
     * decreaseMoney, then reward, which the type dialog removes and inserts again right after
     * bsType.
     */
    private fun showEditReceiptsInfo(
        response: DerogatoryDrawingResponse,
    ) {
        addContent(
            DesignTitleBean(
                spannable(this) {
                    "车辆信息".color(ContextCompat.getColor(this@DerogatoryDrawingActivity, R.color.color_707070))
                }, "carInfo",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"), "brandNo",
                notModifyContentSpan(response.brandNo)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"), "carNo",
                notModifyContentSpan(response.carNo),
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("询价编号"), "enquiryNo",
                notModifyContentSpan(response.enquiryNo)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"), "comName",
                notModifyContentSpan(response.comName)
            ),
            DesignTitleBean(
                spannable(this) {
                    "减损信息".color(ContextCompat.getColor(this@DerogatoryDrawingActivity, R.color.color_707070))
                },
                "derogatoryInfo",
                bgColor = R.color.color_00FFFFFF
            ),
            DesignSpinnerBean(
                "减损类型", "bsType",
                response.bsType, response.typeText
            )
        )
        // The saved source preselects the spinner only for type "4"; for other types the row is
        // absent.
        if (response.bsType == "4") {
            addContent(
                DesignSpinnerBean(
                    "车辆来源", "fromType",
                    response.fromType, response.fromTypeText,
                ),
            )
        }
        addContent(
            DesignTitleEditBean(
                "减损金额", "decreaseMoney",
                value = response.decreaseMoney,
                isMust = true, inputType = 11, inputMaxLength = 0
            )
        )

        // For type "5" the reward is entered by hand; otherwise it is a read-only text row showing
        // the saved value until a click recomputes it.
        if (response.bsType == "5") {
            addContent(
                DesignTitleEditBean(
                    "减损提奖", "reward", value = response.reward,
                    inputType = 11, inputMaxLength = 0
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("减损提奖"), "reward",
                    notModifyContentSpan(response.reward)
                )
            )
        }


        addContent(
            DesignTitleEditMultiLineBean(
                "备注", "remark",
                value = response.remark, marginTop = 10f
            ),
            DesignTitleBean(
                "上传附件（二询车辆需上传沟通截图）", "image",
                marginTop = 10f
            )
        )

        // 处理图片
        if (!response.picth.isNullOrBlank()) {
            // Existing attachments stay editable image rows, and an add-image row follows them.
            val list = response.picth!!.split(",")
            list.forEach { url ->
                addContent(
                    DesignImageBean(
                        "image",
                        url, type = 2, systemType = "100209"
                    )
                )
            }
            addContent(getDesignImageAdd("image", "100209"))

            // The count passed is the number of image rows before it, including the add row, e.g.
            // two saved URLs give 3.
            addContent(
                getEmptyImage(
                    "image",
                    "100209",
                    list.size + 1
                )
            )
        } else {
            addContent(getDesignImageAdd("image", "100209"))
            addContent(
                getEmptyImage(
                    "image",
                    "100209",
                    1
                )
            )
        }

        // Edit and add modes get the bottom action bar built from ReceiptsEditBottomConfig(2);
        // view mode does not call this.
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * 根据根据减损类型返回计算减损提奖
     */
    private fun getDerogatoryMoney(
        bsType: String?,
        fromType: String?,
        decreaseMoney: String?,
    ): String {
        // Types "1" and "2" pay 10% of the amount, "3" a fixed "200", "4" a share of
        // mProfitLossAmount chosen by the source, and any other type, including null, gives "0".
        return when (bsType) {
            "1", "2" -> {
                // A null, empty or unparsable amount counts as 0.0, so the result is "0.0"; "2500"
                // gives "250.0". The result is Double.toString, not a rounded currency string.
                val money = (decreaseMoney?.let {
                    if (it.isEmpty()) {
                        0.0
                    } else {
                        it.toDoubleOrNull() ?: 0.0
                    }
                } ?: 0.0) * 0.1
                money.toString()
            }
            "3" -> {
                "200"
            }
            "4" -> {
                // Source "1" takes half of mProfitLossAmount and "2" a quarter; any other source,
                // including null before one is picked, gives "".
                if (fromType == "1") {
                    (mProfitLossAmount * 0.5).toString()
                } else if (fromType == "2") {
                    (mProfitLossAmount * 0.25).toString()
                } else {
                    ""
                }
            }
            else -> {
                "0"
            }
        }
    }

}
