/*
 * Builds a cost form for a receipt as a list of display beans that the base receipts activity
 * renders, in the mode given by the "type" extra. initData reads the extras, onLoadData asks the
 * view model for the cost detail together with the cost type list, and showDetail turns that
 * result into rows: a type row, a scrap-car flag, one spinner row per cost item, a total row and,
 * for most types, image-upload rows. Cost items are edited in PreserveSingleDetailActivity, and
 * the results come back as EventBus events that patch the rows and recompute the total. preTypeId
 * and costTypeList are shared state that every later lookup reads, so showDetail must have run
 * before any click handler can work. The right button gathers the item beans from the row tags and
 * submits them as an update or as a new cost.
 */
package com.melleria.interior.mvvm.receipts.accident.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.recycle.IncludeType
import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveSingleDetailBean
import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveTypeBean
import com.melleria.interior.mode.bean.response.ReceiptsPreserveCostDetailResponse
import com.melleria.interior.mode.bean.zip.ReceiptsPreserveCostDetailTypeZip
import com.melleria.interior.mode.event.ReceiptsPreserveProjectEvent
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.accident.viewmodel.PreserveCostViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXSystemUtil

import java.math.BigDecimal
import java.util.UUID

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Row building, clicks and submit hooks come from DesignReceiptsActivity; this class fills in the
 * rows and reacts to them.
 */
class PreserveCostActivity : DesignReceiptsActivity<PreserveCostViewModel>() {
    companion object {
        const val INTENT_TYPE = "type"
        const val INTENT_BILL_NO = "billNo"
        const val INTENT_ID = "preId"
        /**
         * Builds the launch intent; initData reads the same three keys back, and a missing type
         * falls back to 3 there.
         */
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            billNo: String?,
            preId: String?
        ) = Intent(activity, PreserveCostActivity::class.java).apply {
            putExtra(INTENT_TYPE, type)
            putExtra(INTENT_BILL_NO, billNo)
            putExtra(INTENT_ID, preId)
        }

        /**
         * 这里的key很重要
         */
        private const val PRESERVE_KEY = "preserveKey"
        /**
         * Key of the cost-item title row: new item rows are inserted right after it, and clicking
         * it opens the add-item screen.
         */
        private const val PRESERVE_ADD_PROJECT = "preserveAddProject"
    }


    override fun getViewModel(): PreserveCostViewModel = PreserveCostViewModel()

    /**
     * 表单数据
     */
    private lateinit var mResponse: ReceiptsPreserveCostDetailResponse

    /**
     * 新增 1  修改 2  查看 3
     */
    private var mType: Int = 3

    /**
     * 业务号
     */
    private var mBillNo: String? = ""

    /**
     * 费用单号
     */
    private var mPreId: String? = ""

    /**
     * 作为rellId
     */
    private var mRellId: String = ""

    /**
     * Selected cost type id. It stays null until showDetail copies it from the response or the
     * user picks a type, and adding items or opening images is refused while it is null.
     */
    private var preTypeId: String? = null


    /**
     * The extras are read before super.initData, so mType, mBillNo and mPreId already hold the
     * intent values when the base initialisation runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        mBillNo = intent.getStringExtra(INTENT_BILL_NO)
        mPreId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)

    }

    /**
     * The two observers are keyed by result class: the zipped detail plus type list feeds
     * showDetail, and a String result ends a submit.
     */
    override fun addSubscriptions() {
        // 获取到所有数据的返回
        observe(ReceiptsPreserveCostDetailTypeZip::class.java, success = {
            showDetail(it.data?.response, it.data?.typeList)
        }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = { })

        // Both vm.update and vm.addPreserveCost report through this String observer, so edit and
        // add share the same success and failure handling.
        observe(String::class.java, success = {
            updateSuccess()
        }, fail = {
            updateError(it.msg ?: "")
        }, loading = { })


    }

    override fun onLoadData() {
        // Null bill or cost numbers are sent as empty strings; mType is passed on to the load as
        // well.
        vm.getDetailAndTypeList(mBillNo ?: "", mPreId ?: "", mType)
    }

    /**
     * view层展示详细数据
     * 这里主要是根据不同的类型展示不同的内容
     */
    private fun showDetail(
        response: ReceiptsPreserveCostDetailResponse?,
        typeList: List<ReceiptsPreserveTypeBean>?
    ) {
        // A null response is replaced by an empty bean, so mResponse is always set before
        // getElvCarFlagItem, onDocumentClickImp and onClickRightBtn read it.
        mResponse = response ?: ReceiptsPreserveCostDetailResponse()

        preTypeId = mResponse.preType

        // Cleared first so that a repeated load does not append the types twice.
        costTypeList.clear()

        if (typeList != null) {
            // In mode 1 only types whose isShow is "1" can be picked; the other modes keep the
            // whole list, so an existing record's type is still found by id in getTypeResponse.
            if (mType == 1) {
                for (bean in typeList) {
                    if (bean.isShow == "1") {
                        costTypeList.add(bean)
                    }
                }
            } else {
                costTypeList.addAll(typeList)
            }
        }

        /***填充这个类型的名称列表 */
        initTypeNameList()


        /***
         * 费用合计
         */
        var totalCost = BigDecimal(0.0)
        // Prepares each loaded item for local editing. mRellId ends up holding the rellId of the
        // last item. projectKind is set to "2", whereas items added here get "1". Each price is
        // added to the total, and a null price counts as "0.0"; for example, prices "12.5" and
        // null give 12.5.
        mResponse.detailList?.forEach {
            mRellId = it.rellId ?: ""
            // getIsOut looks up preTypeId, which is why preTypeId is assigned before this loop.
            it.isOut = getIsOut()
            // localId 非常重要 作为Id
            it.localId = UUID.randomUUID().toString()

            it.projectKind = "2"
            // BigDecimal built from the price string keeps decimals exact; a price that is not a
            // number throws NumberFormatException here.
            totalCost = totalCost.add(BigDecimal(it.price ?: "0.0"))
        }

        /**
         * 根据不同的类型展示不同的内容
         */
        when (mType) {
            // Mode 1 starts from an empty form: a type spinner with no value, a blank scrap flag,
            // a title row with an add button, and a zero total. No loaded items are listed.
            1 -> {
                addContent(
                    DesignSpinnerBean(
                        title = "费用类型",
                        key = "preType",
                        value = "",
                        valueText = "请选择"
                    ), DesignTitleTextBean(
                        title = "是否不可修复车".notModifyTitleSpan(),
                        key = "elvCarFlag",
                        value = "",
                        marginTop = 10f
                    ), DesignTitleBean(
                        title = "费用项目", key = PRESERVE_ADD_PROJECT,
                        buttonName = "添加", marginTop = 10f
                    ), DesignNoteBean(
                        title = "费用合计:¥0.0",
                        key = "total", gravity = Gravity.END
                    )
                )

            }
            // Mode 2 shows the type as fixed text resolved through costTypeList, and lists the
            // existing items as tappable spinner rows whose tag carries the detail bean.
            2 -> {
                addContent(
                    DesignTitleTextBean(
                        title = "费用类型".notModifyTitleSpan(),
                        key = "preType",
                        value = getTypeResponse(typeId = preTypeId)?.codeName.notModifyContentSpan()
                    ), getElvCarFlagItem(), DesignTitleBean(
                        title = "费用项目", key = PRESERVE_ADD_PROJECT,
                        marginTop = 10f
                    )
                )
                mResponse.detailList?.forEach {
                    val costTitleBean = DesignSpinnerBean(
                        title = it.name,
                        key = PRESERVE_KEY,
                        value = it.localId,
                        valueText = "¥${it.price}",
                        isMust = false,
                        tag = it
                    )
                    addContent(costTitleBean)

                }
                addContent(
                    DesignNoteBean(
                        "费用合计:¥${totalCost.toDouble()}",
                        key = "total", gravity = Gravity.END
                    )
                )

            }
            else -> {
                //查看
                addContent(
                    DesignTitleTextBean(
                        title = "费用类型".notModifyTitleSpan(),
                        key = "preType",
                        value = getTypeResponse(typeId = preTypeId)?.codeName
                    ), getElvCarFlagItem(true), DesignTitleBean(
                        title = "费用项目".notModifyTitleSpan(), key = PRESERVE_ADD_PROJECT,
                        marginTop = 10f
                    )
                )
                // View mode builds the same item rows but styles each title with
                // notModifyTitleSpan; the tag still carries the bean so a tap can open the item
                // read-only.
                mResponse.detailList?.forEach {
                    val costTitleBean = DesignSpinnerBean(
                        title = it.name.notModifyTitleSpan(),
                        key = PRESERVE_KEY, value = it.localId, valueText = "¥${it.price}",
                        isMust = false
                    )
                    // 这里的tag 为了保存每个项目的数据
                    costTitleBean.tag = it
                    addContent(costTitleBean)
                }
                addContent(
                    DesignNoteBean(
                        "费用合计:¥${totalCost.toDouble()}",
                        key = "total", gravity = Gravity.END
                    )
                )

            }
        }
        // The image section is added for every type except "102", including a null preTypeId in
        // mode 1. changeType later adds or removes the same three rows when the type changes.
        if (preTypeId != "102") {
            // 添加图片
            addContent(
                DesignTitleBean(title = "图片上传", key = "image", marginTop = 10f),
                DesignImageUploadBean(
                    carType = "",
                    icon = R.mipmap.icon_cost_voucher,
                    titleId = R.string.string_cost_pick,
                    preId = "",
                    editType = 101, isCanSort = false,
                    imageTypes = LinkedHashMap(),
                    isSpecialHandling = true
                )
            )
            addContent(getDesignImageUploadEmpty(1))
        }
        showStatusContent()

        // All rows are added first, and the list is refreshed once at the end.
        notifyDataChanged(-1)
    }

    /**
     * 是否不可修复车
     */
    private fun getElvCarFlagItem(isCheck: Boolean = false): DesignTitleTextBean {
        val isCanBzxTip = ReceiptsManagerUtil.SCRAP_CAR_TEXT
        val cpsRpt3Cause = mResponse.elvCarFlag
        val ecFlagStr = LocalDataAbnormalUtil.dataAbnormal(isCanBzxTip, cpsRpt3Cause)
        // A flag of "1" takes precedence over isCheck and is always coloured with color_ff6600.
        // Otherwise view mode shows plain text and edit mode uses the not-modify content style.
        if (mResponse.elvCarFlag == "1") {
            return DesignTitleTextBean(
                title = "是否不可修复车".notModifyTitleSpan(),
                key = "elvCarFlag", value = ecFlagStr.spannable {
                    color(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600))
                }, marginTop = 10f
            )
        } else if (isCheck) {
            return DesignTitleTextBean(
                title = "是否不可修复车".notModifyTitleSpan(),
                key = "elvCarFlag",
                value = ecFlagStr,
                marginTop = 10f
            )
        } else {
            return DesignTitleTextBean(
                title = "是否不可修复车".notModifyTitleSpan(),
                key = "elvCarFlag",
                value = ecFlagStr.notModifyContentSpan(),
                marginTop = 10f
            )
        }

    }

    /**
     * 新增或者修改成功
     */
    private fun updateSuccess() {
        // Only an edit posts the "receiptsChange" event; both an edit and an add then show a
        // message and close the screen.
        if (mType == 2) {
            postEventBus("", "receiptsChange")
        }
        showMessage(if (mType == 2) "修改成功" else "保存成功")
        dissLoadingDialog()
        killMyself()
    }

    /**
     * 新增或者修改失败
     */
    private fun updateError(msg: String) {
        showMessage(msg)
        // On failure only the loading dialog is closed, so the form stays open with its data and
        // can be submitted again.
        dissLoadingDialog()
    }


    /***
     * 添加费用项目之后的回调
     */
    @Subscriber(tag = "preserveProjectAdd", mode = ThreadMode.MAIN)
    fun addPreserveProject(event: ReceiptsPreserveProjectEvent) {
        // An event whose localId already matches an item row is treated as an edit of that row;
        // anything else is a new item.
        val index = getContentList().indexOfFirst {
            return@indexOfFirst it is DesignSpinnerBean && it.key == PRESERVE_KEY && it.valueContent == event.bean.localId
        }
        //表示有相同的 只需要变更当前的数据即可
        if (index in 0 until getContentList().size) {
            (getContentList()[index] as DesignSpinnerBean).apply {
                this.title = event.bean.name
                this.valueText = "¥${event.bean.price}"
                this.tag = event.bean
            }
        } else {
            //新增
            event.bean.localId = UUID.randomUUID().toString()
            val position = getItemIndex(PRESERVE_ADD_PROJECT)
            // If the title row is missing, the new item is dropped without a message, but the
            // total is still recomputed.
            if (position in 0 until getContentList().size) {
                addContent(
                    index = position + 1,
                    items = listOf(
                        DesignSpinnerBean(
                            title = event.bean.name,
                            key = PRESERVE_KEY,
                            value = event.bean.localId,
                            valueText = "¥${event.bean.price}",
                            isMust = false,
                            tag = event.bean
                        )
                    )
                )
            }
        }
        // The total is recomputed on both paths because an edit can change the price.
        countMoney()
    }


    /**
     * 删除 通过localID
     */
    @Subscriber(tag = "preserveProjectDelete", mode = ThreadMode.MAIN)
    fun deleteProject(mLocalId: String) {
        // An empty id is ignored, since it cannot match a row that was created with a UUID.
        if (mLocalId.isEmpty()) {
            return
        }
        val index = getContentList().indexOfFirst {
            return@indexOfFirst it is DesignSpinnerBean && it.key == PRESERVE_KEY && it.valueContent == mLocalId
        }
        // An unknown id changes nothing, and the total is recomputed only when a row is actually
        // removed.
        if (index != -1) {
            removeContentAt(
                index
            )
            countMoney()
        }
    }


    /**
     * 计算所有的费用
     */
    private fun countMoney() {
        /**
         * 费用合计
         */
        var totalCost = BigDecimal(0.0)
        // index ends up at the last note row keyed "total", and stays -1 if there is none.
        var index = -1
        getContentList().forEachIndexed { i, it ->
            if (it is DesignNoteBean) {
                if (it.key == "total") {
                    index = i
                }
            } else if (it is DesignSpinnerBean && it.key == PRESERVE_KEY) {
                // Every item row must carry a ReceiptsPreserveSingleDetailBean tag, or this cast
                // throws. For example, items priced "100" and "20.5" set the title to
                // "费用合计:¥120.5".
                totalCost =
                    totalCost.add(BigDecimal((it.tag as ReceiptsPreserveSingleDetailBean).price ?: "0.0"))
            }
        }
        if (index in 0 until getContentList().size) {
            (getContentList()[index] as DesignNoteBean).title =
                "费用合计:¥${totalCost.toDouble()}"
        }
        // The list is refreshed even when no total row was found.
        notifyDataChanged(-1)
    }

    /**
     * 标题
     */
    override fun getTitleText(): String = "费用单据"

    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        // View mode (3) gets the default bottom config; add and edit get type 2.
        return if (mType != 3) ReceiptsEditBottomConfig(type = 2) else ReceiptsEditBottomConfig()
    }

    /**
     * 底部右侧按钮点击
     */
    override fun onClickRightBtn() {
        // The keyboard is closed first so that input still in focus does not stay on screen while
        // the form is submitted.
        ZXSystemUtil.closeKeybord(this)
        val submitList = arrayListOf<ReceiptsPreserveSingleDetailBean>()

        /***根据tag 获取*/
        getContentList().forEach {
            if (it is DesignSpinnerBean && it.key == PRESERVE_KEY) {
                // The beans are taken from the row tags in display order, so the submitted order
                // follows the screen.
                submitList.add(it.tag as ReceiptsPreserveSingleDetailBean)
            }
        }
        // A form with no cost items is not submitted.
        if (submitList.isEmpty()) {
            show("请添加费用项目")
            return
        }
        showLoadingDialog("提交中...")
        // Edit sends update with the loaded versionCode. Add first sets every item's rellId to
        // mPreId and then calls addPreserveCost with the same fields.
        if (mType == 2) {
            vm.update(
                ReceiptsPreserveCostDetailResponse(
                    detailList = submitList, preType = preTypeId,
                    preId = this.mPreId, versionCode = mResponse.versionCode
                )
            )

        } else {
            submitList.forEach {
                it.rellId = mPreId
            }
            vm.addPreserveCost(
                ReceiptsPreserveCostDetailResponse(
                    detailList = submitList, preType = preTypeId,
                    preId = this.mPreId, versionCode = mResponse.versionCode
                )
            )
        }
        submitList.clear()
    }


    /**
     * Only image rows react to this click; operationCode is not used.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        val item = getContentList()[position]
        // 只有图片条目要进行跳转
        if (item is DesignImageUploadBean) {
            if (preTypeId == null) {
                show("请选择类型")
                return
            }
            // In mode 1 the code is 101 and in view mode it is 102. In mode 2 it depends on the
            // first loaded item: status "99" gives 102 and any other status gives 101. With no
            // loaded items, a new bean's status is used instead.
            val message: Int = when (mType) {
                1 -> {
                    101
                }
                2 -> {
                    val bean = if (mResponse.detailList.isNullOrEmpty()) {
                        ReceiptsPreserveSingleDetailBean()
                    } else {
                        mResponse.detailList!![0]
                    }
                    if (bean.status != "99") 101 else 102
                }
                else -> {
                    102
                }
            }
            /**
             * 需要根据不同的类型传不同的参数过去
             */
            val map = LinkedHashMap<String, Int>()
            // The map holds each image codeNumber of the selected type, mapped to DocumentUtil's
            // count for it. Entries with a null codeNumber are skipped, and LinkedHashMap keeps
            // the imgList order.
            costTypeList.forEach {
                if (it.codeId != null && it.codeId == preTypeId) {
                    //属于当前的项目了
                    it.imgList?.forEach { total ->
                        if (total.codeNumber != null) {
                            map[total.codeNumber] = (DocumentUtil.getImageTotalMapText(
                                total.codeNumber
                            ))
                        }
                    }
                }
            }

            launchActivity(
                ImageUploadActivity.newInstance(
                    this,
                    "1",
                    mPreId ?: "",
                    message, R.string.string_cost_pick, false,
                    ImageTypeIntent(map)
                )
            )
        }

    }


    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                PRESERVE_ADD_PROJECT -> {
                    // The new bean gets the bill number, the shared mRellId, projectKind "1", the
                    // current isOut, and fyType set to the selected type.
                    if (preTypeId == null) {
                        show("请选择类型")
                        return
                    }
                    val clickBean = ReceiptsPreserveSingleDetailBean(
                        billNo = mBillNo,
                        rellId = mRellId,
                        projectKind = "1",
                        isOut = getIsOut()
                        , fyType = preTypeId
                    )
                    // getCostType(null) offers only kinds that no item row uses yet; when every
                    // kind is taken, the screen is not opened.
                    val costType = getCostType(null)
                    if (costType.isEmpty()) {
                        show("没有可供选择的费用项目")
                        return
                    }
                    launchActivity(
                        PreserveSingleDetailActivity.newInstance(
                            this, 1, costType, clickBean, mPreId
                        )
                    )
                }
                PRESERVE_KEY -> {
                    val costDetailBean = item as DesignSpinnerBean
                    val tag = costDetailBean.tag as ReceiptsPreserveSingleDetailBean
                    // Passing the row's bean keeps its own kind selectable, so editing a row can
                    // keep its current kind. The detail screen opens in mode 2 for add or edit and
                    // in mode 3 for view.
                    val costType = getCostType(tag)
                    if (costType.isEmpty()) {
                        show("没有可供选择的费用项目")
                        return
                    }
                    launchActivity(
                        PreserveSingleDetailActivity.newInstance(
                            this, if (mType == 1 || mType == 2) 2 else 3, costType, tag,
                            mPreId
                        )
                    )

                }
                "preType" -> {
                    // With no type names there is nothing to choose from, so the screen shows a
                    // message and closes.
                    if (costTypeText.isEmpty()) {
                        show("没有获取到费用项目")
                        killMyself()
                        return
                    }
                    // The dialog lists costTypeText, and the choice goes to changeType together
                    // with the clicked row's position.
                    CommonSingleSelectDialog.newInstance(
                        title = "费用项目",
                        data1 = costTypeText
                    )
                        .apply {
                            mSelectBack = {
                                changeType(it, position)
                            }
                            show(supportFragmentManager, "preserveDialog")
                        }
                }
            }
        }
    }

    /***
     * 更改类型
     */
    private fun changeType(selectBean: CommonSingleSelectBean, position: Int) {
        // position must be the type spinner row, which only mode 1 builds as a DesignSpinnerBean.
        val bean = getContentList()[position] as DesignSpinnerBean
        // The first pick has no previous value, so the type is set and the image rows are synced
        // without asking.
        if (bean.valueContent.isNullOrEmpty()) {
            //更改类型
            preTypeId = selectBean.id
            bean.value = selectBean.id
            bean.valueText = selectBean.name
            //收集图片相关的条目
            val array = ArrayList<DisplayableItem>()
            getContentList().forEach {
                if (it is DesignTitleBean && it.key == "image") {
                    array.add(it)
                } else if (it is DesignImageUploadBean) {
                    array.add(it)
                }
            }
            // Type "102" removes the image title and upload rows. Any other type adds them only
            // when none exist, so picking again does not duplicate them.
            if (selectBean.id == "102") {
                // 类型为102时删除所有的图片
                removeAllContent(array)
            } else {
                if (array.isEmpty()) {
                    addContent(
                        DesignTitleBean(title = "图片上传", key = "image", marginTop = 10f),
                        DesignImageUploadBean(
                            carType = "",
                            icon = R.mipmap.icon_cost_voucher,
                            titleId = R.string.string_cost_pick,
                            preId = "", editType = 101, isCanSort = false,
                            imageTypes = LinkedHashMap(), isSpecialHandling = true
                        )
                    )
                    addContent(getDesignImageUploadEmpty(1))
                }
            }
            notifyDataChanged()
            return
        }
        // Picking the type that is already selected does nothing.
        if (bean.valueContent == selectBean.id) {
            return
        }
        val array = ArrayList<DisplayableItem>()

        // 是否还没有添加任何费用项目
        var isEmpty = true
        // One pass finds whether any item row exists and collects the image rows for the sync
        // below.
        getContentList().forEach {
            when (it) {
                is DesignSpinnerBean -> {
                    if (it.key == PRESERVE_KEY) {
                        isEmpty = false
                    }
                }
                is DesignTitleBean -> {
                    if (it.key == "image") {
                        array.add(it)
                    }
                }
                is DesignImageUploadBean -> {
                    array.add(it)
                }
            }
        }
        val oldValueContent = bean.valueContent
        // With no items there is nothing to lose, so the type switches directly, the same way as
        // the first pick.
        if (isEmpty) {
            preTypeId = selectBean.id
            bean.value = selectBean.id
            bean.valueText = selectBean.name
            if (selectBean.id == "102") {
                // 类型为102时删除所有的图片
                removeAllContent(array)
            } else {
                if (array.isEmpty()) {
                    addContent(
                        DesignTitleBean(title = "图片上传", key = "image", marginTop = 10f),
                        DesignImageUploadBean(
                            carType = "",
                            icon = R.mipmap.icon_cost_voucher,
                            titleId = R.string.string_cost_pick,
                            preId = "", editType = 101, isCanSort = false,
                            imageTypes = LinkedHashMap(), isSpecialHandling = true
                        )
                    )
                    addContent(getDesignImageUploadEmpty(1))
                }
            }
            notifyDataChanged()
            return
        }
        // When items exist, a confirm dialog names the new and the old type. On yes, all item rows
        // are removed, the image rows are synced and the total resets; declining leaves everything
        // unchanged.
        ZXDialogUtil.showYesNoDialog(
            this,
            "",
            "即将切换到${selectBean.name},${
                getTypeResponse(typeId = oldValueContent)?.codeName ?: ""
            }的费用项目会被清空,是否清空？？"
        ) { _, _ ->
            preTypeId = selectBean.id
            bean.value = selectBean.id
            bean.valueText = selectBean.name
            removeItemsByKeys(PRESERVE_KEY)
            if (selectBean.id == "102") {
                // 类型为102时删除所有的图片
                removeAllContent(array)
            } else {
                if (array.isEmpty()) {
                    addContent(
                        DesignTitleBean(title = "图片上传", key = "image", marginTop = 10f),
                        DesignImageUploadBean(
                            carType = "",
                            icon = R.mipmap.icon_cost_voucher,
                            titleId = R.string.string_cost_pick,
                            preId = "", editType = 101, isCanSort = false,
                            imageTypes = LinkedHashMap(), isSpecialHandling = true
                        )
                    )
                    addContent(getDesignImageUploadEmpty(1))
                }
            }
            // The total is reset to zero directly instead of calling countMoney, because every
            // item row has just been removed.
            val countMoneyPosition = getItemIndex("total")
            if (countMoneyPosition in 0 until getContentList().size) {
                (getContentList()[countMoneyPosition] as DesignNoteBean).title = "费用合计:¥0.0"
            }
            notifyDataChanged(-1)
        }
    }

    /**
     * 获取当前类型的isOut
     */
    private fun getIsOut(): String {
        // Returns the isOut of the type whose codeId equals preTypeId; if several match, the last
        // one wins, and if none match the result is an empty string.
        var isOut = ""
        costTypeList.forEach {
            if (it.codeId == preTypeId) {
                isOut = it.isOut
            }
        }

        return isOut
    }

    /**
     * 获取当前选中的费用类型
     * 需要 删除掉已经添加的类型,使用过得拿出来进行比较
     */
    private fun getCostType(clickBean: ReceiptsPreserveSingleDetailBean?): ArrayList<IncludeType> {

        // Takes the includeType list of the selected type; if several types match, the last one
        // wins.
        var response: List<IncludeType>? = null

        for (it in costTypeList) {
            if (it.codeId == preTypeId) {
                response = it.includeType
            }
        }
        val showArray = ArrayList<IncludeType>()
        response?.forEach { total ->
            //进行判断
            var isFind = false

            // A kind is hidden when an item row already uses it, unless it is clickBean's own
            // kind. For example, with kinds A, B and C and rows using A and B, adding offers only
            // C, while editing row A offers A and C.
            if (clickBean == null || clickBean.kind == null || clickBean.kind != total.id) {

                getContentList().forEach {
                    if (it is DesignSpinnerBean && it.key == PRESERVE_KEY) {
                        if (it.tag is ReceiptsPreserveSingleDetailBean) {
                            /**
                             * 添加过了 就移除
                             */
                            val mWaitTuple = it.tag as ReceiptsPreserveSingleDetailBean
                            if (mWaitTuple.kind != null && mWaitTuple.kind == total.id) {
                                isFind = true
                            }
                        }
                    }
                }
            }

            //未添加过的才展示
            if (!isFind) {
                showArray.add(total)
            }
        }

        return showArray

    }

    /**
     * 费用类型id与名称
     */
    private val costTypeText = LinkedHashMap<String, String>()

    /**
     * 所有类型列表
     */
    private val costTypeList = arrayListOf<ReceiptsPreserveTypeBean>()


    /**
     * 初始化费用项目名称
     */
    private fun initTypeNameList() {
        // Maps codeId to codeName, with a null name becoming an empty string and types without
        // codeId left out. The map is not cleared, so entries from an earlier load remain unless
        // the same id overwrites them.
        costTypeList.forEach {
            if (it.codeId != null) {
                costTypeText[it.codeId!!] = it.codeName ?: ""
            }
        }
    }

    /**
     * 根据费用值 获取费用对象
     */
    private fun getTypeResponse(
        position: Int? = null,
        typeId: String? = null
    ): ReceiptsPreserveTypeBean? {
        // An empty list gives null. position takes precedence over typeId and must be within
        // range. A typeId match keeps the last matching type, and when neither argument is given
        // the result is null.
        if (costTypeList.isEmpty()) {
            return null
        }
        when {
            position != null -> {
                return costTypeList[position]
            }
            typeId != null -> {
                var bean: ReceiptsPreserveTypeBean? = null
                costTypeList.forEach {
                    if (it.codeId == typeId) {
                        bean = it
                    }
                }
                return bean
            }
        }
        return null
    }
}
