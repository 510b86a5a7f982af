/*
 * Drives a form screen for a notification receipt that works in one of three modes. In the new and
 * edit modes it builds an editable form, and submitting it turns the rows into a request. In the
 * read-only mode it shows the saved values and can offer a mark-as-read button. Data flows from
 * onLoadData, either as an empty response or through vm.getDetail, into showContent, which fills
 * contentList with rows. Taps on rows arrive in onViewClick, which opens dialogs or other screens
 * and writes the chosen values back into the same row objects. onClickRightBtn then reads those
 * rows back by key to submit through vm.save, or calls vm.read instead.
 */
package com.melleria.interior.mvvm.todayTask.inform.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.getHtmlToText
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSectionInstitutionStaffDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.todayTask.common.activity.InformPerformanceActivity
import com.melleria.interior.mvvm.todayTask.common.activity.RecipientChooseActivity
import com.melleria.interior.mvvm.todayTask.inform.viewmodel.InformDetailViewModel
import com.melleria.interior.mvvm.todayTask.mode.recycle.SectionInstitutionStaffDialogBean
import com.melleria.interior.mvvm.todayTask.mode.request.TodayTaskInformRequest
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformReceipts
import com.melleria.interior.util.postEventBus

/**
 * Rows are identified by their key strings, such as "orgiceType", "receiverId" and "picth". The
 * builders, onViewClick, onResultCallBack and onClickRightBtn must all use the same keys, or
 * values are lost on submit.
 */
class InformDetailActivity : DesignReceiptsDocumentActivity<InformDetailViewModel>() {

    /**
     * Read from the intent in initData and passed as isReadNum to showDetail when mType is neither
     * 1, 2 nor 4, so only that detail view gets the read and unread count rows.
     */
    private var mIsCompletion: Boolean = false//是否是已完成页面
    /**
     * Holds the response last passed to showContent.
     */
    private var mResponse: TodayTaskInformResponse? = null
    /**
     * Empty when the extra is absent, which is the case for a new notification. It becomes
     * requestBean.id on save and is also the id sent to getDetail, read and
     * InformPerformanceActivity.
     */
    private var mReceiptsId: String = ""//带过来的数据
    /**
     * Mode switch. 1 shows an empty edit form, 2 loads and edits, 4 loads a detail view with a
     * read button, and any other value loads a plain detail view.
     */
    private var mType: Int = 1

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_IS_COMPLETION = "isCompletion"

        /**
         * Request tags. Each vm call carries one, and the matching observe in addSubscriptions
         * uses it to route that call's String result to its own callbacks.
         */
        private const val FLAG_SAVE = 1
        private const val FLAG_READ = 2

        /**
         * Builds the launch intent. The type defaults to 1, which opens an empty new-notification
         * form, and isCompletion defaults to false.
         */
        fun newInstance(
            activity: FragmentActivity,
            receiptsId: String?,
            isCompletion: Boolean = false,
            type: Int = 1
        ): Intent =
            Intent(activity, InformDetailActivity::class.java).apply {
                // The "actionType" literal must match the key read in initData, because it is not
                // one of the companion constants.
                putPairs(
                    INTENT_RECEIPTS_ID to receiptsId,
                    INTENT_IS_COMPLETION to isCompletion,
                    "actionType" to type
                )
            }
    }

    override fun getViewModel(): InformDetailViewModel = InformDetailViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData is called, because onLoadData and showContent
        // branch on mType and use mReceiptsId.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mIsCompletion = intent.getBooleanExtra(INTENT_IS_COMPLETION, false)
        mType = intent.getIntExtra("actionType", 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A failed detail load shows the error state. A successful load with null data still
        // builds the screen from an empty response, so the form appears blank rather than failing.
        observe(TodayTaskInformResponse::class.java, success = {
            showContent(it.data ?: TodayTaskInformResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        //提交
        observe(String::class.java, FLAG_SAVE, success = {
            "提交成功".show()
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })

        //已阅读
        observe(String::class.java, FLAG_READ, success = {
            "已阅读".show()
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })

    }

    /**
     * 获取图片固定类型
     * */
    override fun getImagesType(): MutableMap<String, Int> {
        // Returns the shared map from DocumentUtil itself, not a copy.
        return DocumentUtil.IMAGE_TODAY_TASK_INFORM_MAP
    }

    override fun onLoadData() {
        // Only mode 1 skips the network. Every other mode, including 2 and 4, fetches the stored
        // notification first.
        if (mType == 1) {
            // 新增
            showContent(TodayTaskInformResponse())
        } else {
            // 详情
            vm.getDetail(mReceiptsId)
        }
    }

    override fun getTitleText(): String {
        return "通知"
    }

    override fun onClickRightBtn() {
        // In mode 4 the right button only marks the notification as read; no form values are
        // collected.
        if (mType == 4) {
            //已阅读
            vm.read(mReceiptsId, FLAG_READ)
        } else {
            //新增提交
            val requestBean = TodayTaskInformRequest()
            requestBean.id = mReceiptsId
            // File and image rows of type 2 are joined into comma-separated strings here.
            // showReceiptsEdit re-adds the response's stored picth paths as type 2 rows, so those
            // paths go back to the server in the same comma-joined form. Rows of type 1 go into
            // the request's lists instead.
            val filepathBuilder = StringBuilder()
            val picthBuilder = StringBuilder()
            // Only DesignBaseBean rows carry a key. Rows with keys not listed here, such as header
            // rows, are ignored.
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "filepath" -> {
                            if (it is DesignDocumentBean) {
                                if (it.type == 1) {
                                    // A null valueContent is added as an empty string, so the
                                    // files list always gets one entry per type 1 row.
                                    requestBean.files.add(it.valueContent ?: "")
                                } else if (it.type == 2) {
                                    // Each path is followed by a comma. For example, "a" and "b"
                                    // build "a,b,"; the trailing comma is trimmed after
                                    // validation.
                                    filepathBuilder.append(it.valueContent).append(",")
                                }
                            }
                        }
                        "picth" -> {
                            if (it is DesignImageBean) {
                                if (it.type == 1) {
                                    // Same rule as for files: a null value becomes an empty string
                                    // in the imgs list.
                                    requestBean.imgs.add(it.valueContent ?: "")
                                } else if (it.type == 2) {
                                    picthBuilder.append(it.valueContent).append(",")
                                }
                            }
                        }
                        "title" -> {
                            // If a key appears in more than one row, the last row in list order
                            // wins for these single-value fields.
                            requestBean.title = it.valueContent
                        }
                        "expiryTime" -> {
                            requestBean.expiryTime = it.valueContent
                        }
                        "receiverType" -> {
                            requestBean.receiverType = it.valueContent
                        }
                        "receiverId" -> {
                            requestBean.receiverId = it.valueContent
                        }
                        "orgiceType" -> {
                            requestBean.orgiceType = it.valueContent
                        }
                        "orgiceId" -> {
                            requestBean.orgiceId = it.valueContent
                        }
                        "context" -> {
                            requestBean.context = it.valueContent
                        }
                    }
                }
            }

            //标题
            if (requestBean.title.isNullOrEmpty()) {
                "请输入标题".show()
                // Validation stops at the first problem, shows one toast and returns without
                // calling save. The checks run in order: title, notification type, source,
                // receiver type, receivers, content.
                return
            } else {

                //通知类型
                if (!TodayTaskInformReceipts.SEND_TYPE_TEXT.containsKey(requestBean.orgiceType)) {
                    "请选择通知类型".show()
                    // orgiceType must be a key of SEND_TYPE_TEXT, so an empty or unknown code
                    // fails here.
                    return
                } else {
                    //通知来源
                    if (requestBean.orgiceType == "1") {
                        // For type "1", whatever the orgiceId row holds is replaced by the fixed
                        // id "1"; that row is only a text row reading head office.
                        requestBean.orgiceId = "1"
                    } else {
                        if (requestBean.orgiceId.isNullOrEmpty()) {
                            "请选择通知来源".show()
                            // Any other type needs a source chosen through the orgiceId dialog.
                            return
                        }
                    }
                }

                //接收类型
                if (!TodayTaskInformReceipts.RECEIVE_TYPE_TEXT.containsKey(requestBean.receiverType)) {
                    "请选择接收类型".show()
                    // receiverType must be a key of RECEIVE_TYPE_TEXT, so an empty or unknown code
                    // fails here.
                    return
                } else {
                    //接收人
                    if (requestBean.receiverType == "1") {
                        // Type "1" means all staff: any receiver ids are cleared so that none are
                        // sent.
                        requestBean.receiverId = ""
                    } else {
                        if (requestBean.receiverId.isNullOrEmpty()) {
                            "请选择接收人".show()
                            // Other receiver types need ids from RecipientChooseActivity, which
                            // arrive through onResultCallBack.
                            return
                        }
                    }
                }

                //通知内容
                if (requestBean.context.isNullOrEmpty()) {
                    "请输入通知内容".show()
                    // The content row is the multi-line edit row built from the response's HTML in
                    // showReceiptsEdit.
                    return
                }
            }

            if (filepathBuilder.isNotEmpty()) {
                // Drops the final comma, so "a,b," becomes "a,b". An empty builder is left as an
                // empty string.
                filepathBuilder.deleteCharAt(filepathBuilder.length - 1)
            }
            if (picthBuilder.isNotEmpty()) {
                picthBuilder.deleteCharAt(picthBuilder.length - 1)
            }
            requestBean.filepath = filepathBuilder.toString()
            requestBean.picth = picthBuilder.toString()
            // The FLAG_SAVE tag routes the result to the submit observer, which closes the screen
            // on success.
            vm.save(requestBean, FLAG_SAVE)
        }
    }

    /**
     * Handles the receiver selection returned by RecipientChooseActivity, which is started from
     * the receiverId row.
     */
    override fun onResultCallBack(result: ActivityResult?) {
        result?.apply {
            if (resultCode == RESULT_OK) {
                // The selected ids come back as one comma-separated string under "intentResult"; a
                // missing extra counts as empty.
                val intentResult = data?.getStringExtra("intentResult") ?: ""
                //获取值
                val resultList = if (intentResult.isEmpty()) arrayListOf() else intentResult.split(",")
                //接收人
                val receiverIdIndex = getItemIndex("receiverId")
                // The bounds check skips the update when no receiverId row exists, for example
                // after the receiver type was set to all staff and the row was removed.
                if (receiverIdIndex >= 0 && receiverIdIndex < contentList.size) {
                    (contentList[receiverIdIndex] as DesignSpinnerBean).apply {
                        value = intentResult
                        valueText = "${resultList.size}个"
                        notifyDataChanged(receiverIdIndex)
                    }
                }
            }
        }
    }

    /**
     * Tap handler for form rows. Because of the apply block, unqualified members below, such as
     * valueContent, refer to the tapped row.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        item.apply {
            if (this is DesignBaseBean) {
                when (this.key) {
                    "expiryTime" -> {
                        //截止时间
                        CommonDateTimeDialog.getInstance("请选择截止日期").apply {
                            // The picked date is stored as both value and display text, and only
                            // this row is refreshed.
                            mCallBack = {
                                (item as DesignSpinnerBean).value = it
                                item.valueText = it
                                notifyDataChanged(position)
                            }
                        }.show(supportFragmentManager, "expiryTimeDialog")
                    }
                    "receiverType" -> {
                        //接收类型
                        CommonSingleSelectDialog.newInstance(
                            "请选择接收类型",
                            TodayTaskInformReceipts.RECEIVE_TYPE_TEXT
                        ).apply {
                            // Changing the receiver type always rebuilds the receiverId row
                            // directly below it, which drops the previous selection. No row is
                            // added for "1" (all staff). Since rows are inserted and removed, the
                            // whole list is refreshed.
                            mSelectBack = {
                                (item as DesignSpinnerBean).value = it.id
                                item.valueText = it.name
                                removeItemsByKeys("receiverId")
                                if (it.id != "1") {
                                    addContent(
                                        position + 1,
                                        DesignSpinnerBean("接收人", "receiverId", "", "")
                                    )
                                }
                                notifyDataChanged()
                            }
                        }.show(supportFragmentManager, "receiverTypeDialog")
                    }
                    "receiverId" -> {
                        // In the new and edit modes the receiver row opens a picker. In the other
                        // modes the row reads as a view-details link to the receiver list.
                        if (mType == 2 || mType == 1) {
                            val receiverTypePosition = getItemIndex("receiverType")
                            if (receiverTypePosition < 0 || receiverTypePosition >= contentList.size) {
                                // Stops silently if no receiverType row exists.
                                return
                            }
                            // The current type is read from the form row, not from the response,
                            // so unsaved edits are respected.
                            val receiverType =
                                (contentList[receiverTypePosition] as DesignSpinnerBean).valueContent
                            if (!TodayTaskInformReceipts.RECEIVE_TYPE_TEXT.containsKey(receiverType)) {
                                "请选择接收类型".show()
                                // The picker needs a known receiver type, so the user is told to
                                // choose one first.
                                return
                            }
                            //全部人员不可选
                            if (receiverType == "1") {
                                // All staff has no individual picker; the row is only removed in
                                // edit flows, so this guards rows loaded from data.
                                return
                            }
                            //接收人
                            val position = when (receiverType) {
                                "2" -> {
                                    1
                                }
                                "3" -> {
                                    2
                                }
                                "4" -> {
                                    3
                                }
                                "5" -> {
                                    4
                                }
                                else -> {
                                    0
                                }
                            }
                            // The current ids are passed in so the picker can start from them. The
                            // new selection comes back in onResultCallBack.
                            startResultActivity(
                                RecipientChooseActivity.newInstance(
                                    this@InformDetailActivity,
                                    position,
                                    valueContent ?: ""
                                )
                            )
                        } else {
                            //接收人查看详情
                            launchActivity(
                                InformPerformanceActivity.newInstance(
                                    this@InformDetailActivity,
                                    mReceiptsId,
                                    3
                                )
                            )
                        }
                    }
                    "haveRead" -> {
                        //已阅读人数
                        launchActivity(
                            InformPerformanceActivity.newInstance(
                                this@InformDetailActivity,
                                mReceiptsId,
                                1
                            )
                        )
                    }
                    "unRead" -> {
                        //未阅读人数
                        launchActivity(
                            InformPerformanceActivity.newInstance(
                                this@InformDetailActivity,
                                mReceiptsId,
                                2
                            )
                        )
                    }
                    "orgiceType" -> {
                        //通知类型
                        CommonSingleSelectDialog.newInstance(
                            "请选择通知类型",
                            TodayTaskInformReceipts.SEND_TYPE_TEXT,
                        ).apply {
                            // Same rebuild pattern as receiver type: the orgiceId row below is
                            // replaced every time. Type "1" gets a fixed, non-editable head-office
                            // text row; any other type gets an empty spinner that has to be chosen
                            // again.
                            mSelectBack = {
                                (item as DesignSpinnerBean).value = it.id
                                item.valueText = it.name
                                removeItemsByKeys("orgiceId")
                                if (it.id == "1") {
                                    // Inserting at position + 1 depends on the orgiceId row
                                    // sitting right after orgiceType, as laid out in
                                    // showReceiptsEdit.
                                    addContent(
                                        position + 1, DesignTitleTextBean(
                                            notModifyTitleSpan("通知来源"),
                                            "orgiceId", notModifyContentSpan("总公司")
                                        )
                                    )
                                } else {
                                    addContent(
                                        position + 1,
                                        DesignSpinnerBean("通知来源", "orgiceId", "", "")
                                    )
                                }
                                notifyDataChanged()
                            }
                        }.show(supportFragmentManager, "orgiceTypeDialog")
                    }
                    "orgiceId" -> {
                        //通知来源，根据通知类型决定去选择的来源
                        val typePosition = getItemIndex("orgiceType")
                        if (typePosition < 0 || typePosition >= contentList.size) {
                            // Stops silently when no orgiceType row exists or the type is unknown.
                            // Unlike the receiver row, no toast is shown.
                            return
                        }
                        val orgiceType =
                            (contentList[typePosition] as DesignSpinnerBean).valueContent
                        if (!TodayTaskInformReceipts.SEND_TYPE_TEXT.containsKey(orgiceType)) {
                            return
                        }
                        //公司类型不可选
                        if (orgiceType == "1") {
                            // For the head-office type the source row is the fixed text row, so
                            // there is nothing to pick.
                            return
                        }
                        // Same mapping as the receiver picker: "2"–"5" become 1–4, for example "5"
                        // gives 4, and anything else gives 0.
                        val chooseType = when (orgiceType) {
                            "2" -> {
                                1
                            }
                            "3" -> {
                                2
                            }
                            "4" -> {
                                3
                            }
                            "5" -> {
                                4
                            }
                            else -> {
                                0
                            }
                        }
                        CommonSectionInstitutionStaffDialog.newInstance(chooseType).apply {
                            // Only the first selected entry is used as the source. Its dialogId
                            // and title become the value and the display text, and an empty
                            // selection clears the row.
                            mItemsBack = { list ->
                                (item as DesignSpinnerBean).also {
                                    if (list.isEmpty()) {
                                        it.value = ""
                                        it.valueText = ""
                                    } else {
                                        it.value = (list[0] as SectionInstitutionStaffDialogBean).dialogId
                                        it.valueText = (list[0] as SectionInstitutionStaffDialogBean).title
                                    }
                                    notifyDataChanged(position)
                                }
                            }
                        }.show(supportFragmentManager, "orgiceDialog")
                    }
                }
            }
        }
    }

    /**
     * Both the new-form path and the loaded-detail path go through here. Rows are appended to
     * contentList, then the screen switches to its content state.
     */
    private fun showContent(response: TodayTaskInformResponse) {
        this.mResponse = response
        // Modes 1 and 2 share the editable layout and differ only in where the response came from.
        if (mType == 1 || mType == 2) {
            //编辑
            showReceiptsEdit(response)
        } else if (mType == 4) {
            //已阅读-显示详情数据，底部显示已阅读按钮
            showDetail(response, false, true)
        } else {
            //详情
            showDetail(response, mIsCompletion, false)
        }
        // Refreshes after all rows have been added, not after each one.
        notifyDataChanged(-1)
        showStatusContent()
    }

    //编辑状态，表单提交的格式
    private fun showReceiptsEdit(response: TodayTaskInformResponse) {

        "标题".let { title ->
            DesignTitleEditBean(title, "title", response.title).apply {
                addContent(this)
            }
        }

        "通知类型".let {
            DesignSpinnerBean(
                it,
                "orgiceType",
                response.orgiceType,
                LocalDataAbnormalUtil.dataAbnormalChoose(TodayTaskInformReceipts.SEND_TYPE_TEXT, response.orgiceType)
            ).apply {
                addContent(this)
            }
            val isExist = TodayTaskInformReceipts.SEND_TYPE_TEXT.containsKey(response.orgiceType)
            // A source row is only added for a known notification type. Otherwise it first appears
            // once a type is chosen in onViewClick.
            if (isExist) {
                //通知来源
                "通知来源".let { content ->
                    //只要选了总公司，通知来源就是总公司
                    if ("1" == response.orgiceType) {
                        DesignTitleTextBean(
                            notModifyTitleSpan(content),
                            "orgiceId",
                            notModifyContentSpan("总公司")
                        ).let { addContent(it) }
                    } else {
                        // For other types the stored source id and name are restored so that an
                        // edit keeps the previous source.
                        DesignSpinnerBean(
                            content,
                            "orgiceId",
                            response.orgiceId, response.orgiceName
                        ).apply {
                            addContent(this)
                        }
                    }
                }
            }
        }

        //接收类型
        "接收类型".let {
            DesignSpinnerBean(
                it,
                "receiverType",
                response.receiverType,
                LocalDataAbnormalUtil.dataAbnormalChoose(TodayTaskInformReceipts.RECEIVE_TYPE_TEXT, response.receiverType)
            ).apply {
                addContent(this)
            }
            // No receiver row is built for an unknown type, or for type "1" (all staff).
            if (TodayTaskInformReceipts.RECEIVE_TYPE_TEXT.containsKey(response.receiverType)) {
                if (response.receiverType != "1") {
                    // The count is the number of comma-separated parts, so "a,b,c" shows "3个". A
                    // null receiverId shows "0个".
                    val receiverNum = response.receiverId?.split(",")?.let {
                        if (it.isNotEmpty()) it.size else 0
                    } ?: 0
                    //接收人
                    DesignSpinnerBean("接收人", "receiverId", response.receiverId, "${receiverNum}个").apply {
                        addContent(this)
                    }
                }
            }
        }

        "截止日期".let {
            DesignSpinnerBean(
                it,
                "expiryTime",
                response.expiryTime,
                response.expiryTime,
                10f,
                isMust = false
            ).apply {
                addContent(this)
            }
        }

        "通知内容".let {
            // The stored HTML content is converted to a Spanned for editing.
            DesignTitleEditMultiLineBean(
                it,
                "context",
                response.context.getHtmlToSpanned(),
                isMust = true
            ).apply {
                addContent(this)
            }
        }

        //相关附件
        DesignTitleBean("附件", "filepath", 10f).apply {
            addContent(this)
        }
        // Each stored path becomes its own document row, followed by one add row so more files can
        // be attached.
        if (!response.filepath.isNullOrEmpty()) {
            response.filepath!!.split(",").toTypedArray().forEach {
                addContent(getDesignDocument("filepath", it, "100702"))
            }
        }
        addContent(getDesignDocumentAdd("filepath", "100702"))

        //相关图片
        DesignTitleBean("相关图片", "picth", 10f).apply {
            addContent(this)
        }
        if (!response.picth.isNullOrEmpty()) {
            // Stored images come back as type 2 rows, which onClickRightBtn joins into picth again
            // on submit.
            val picths = response.picth!!.split(",").toTypedArray()
            picths.forEach {
                addContent(DesignImageBean("picth", it, type = 2, systemType = "100701"))
            }
            addContent(getDesignImageAdd("picth", "100701"))
            // Passes the count of image rows above plus the add row; for "a,b,c" that is 4.
            addContent(getEmptyImage("picth", "100701", picths.size + 1))
        } else {
            addContent(getDesignImageAdd("picth", "100701"))
            // With no stored images only the add row precedes it, hence 1.
            addContent(getEmptyImage("picth", "100701", 1))
        }

        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 详情展示
     *
     * @param response 详情值
     * @param isReadNum 是否是已完成列表 是的话有已读字段
     * @param readStatus 是否显示已读按钮
     * */
    private fun showDetail(response: TodayTaskInformResponse, isReadNum: Boolean, readStatus: Boolean) {

        notModifyTitleSpan("标题").let {
            DesignTitleTextBean(
                it,
                "title",
                response.title
            ).apply {
                addContent(this)
            }
        }
        "通知来源".let { content ->
            //只要选了总公司，通知来源就是总公司
            if ("1" == response.orgiceType) {
                DesignTitleTextBean(
                    notModifyTitleSpan(content),
                    "receiverId",
                    "总公司"
                ).let { addContent(it) }
            } else {
                DesignTitleTextBean(
                    content,
                    "receiverId",
                    response.orgiceName
                ).apply {
                    addContent(this)
                }
            }
        }

        notModifyTitleSpan("下发时间").let {
            DesignTitleTextBean(
                it,
                "createTime",
                response.createTime
            ).apply {
                addContent(this)
            }
        }

        notModifyTitleSpan("截止时间").let {
            DesignTitleTextBean(
                it,
                "expiryTime",
                response.expiryTime
            ).apply {
                addContent(this)
            }
        }

        // Receiver type "1" shows a fixed "全体人员" (all staff) label. Other types show a "查看详情"
        // (view details) row that onViewClick opens as the receiver list.
        if ("1" == response.receiverType) {
            notModifyTitleSpan("接收人").let {
                DesignTitleTextBean(
                    it,
                    "receiverId",
                    "全体人员"
                ).apply {
                    addContent(this)
                }
            }
        } else {
            notModifyTitleSpan("接收人").let {
                DesignSpinnerBean(
                    it,
                    "receiverId",
                    "",
                    "查看详情",
                    isMust = false
                ).apply {
                    addContent(this)
                }
            }
        }

        notModifyTitleSpan("制单人").let {
            DesignTitleTextBean(
                it,
                "createName",
                response.createName
            ).apply {
                addContent(this)
            }
        }

        notModifyTitleSpan("通知内容").let {
            DesignTitleTextBean(
                it,
                "context",
                response.context.getHtmlToText(),
                10f
            ).apply {
                addContent(this)
            }
        }

        val fileType = false
        notModifyTitleSpan("附件").let {
            DesignTitleBean(
                it,
                "filepath",
                10f
            ).apply {
                addContent(this)
            }
        }
        // Attachments are listed without an add row, so files cannot be added in this view.
        if (!response.filepath.isNullOrEmpty()) {
            response.filepath!!.split(",").toTypedArray().forEach {
                addContent(getDesignDocument("filepath", it, "100702", fileType))
            }
        }

        if (isReadNum) {
            //已阅读人数
            notModifyTitleSpan("已阅读人数").let { content ->
                response.haveRead.let {
                    DesignSpinnerBean(
                        content,
                        "haveRead",
                        "",
                        if (it.isNullOrEmpty()) "0" else it,
                        10f,
                        isMust = false
                    ).apply {
                        addContent(this)
                    }
                }
            }
            //未阅读人数
            notModifyTitleSpan("未阅读人数").let { content ->
                response.unRead.let {
                    DesignSpinnerBean(
                        content,
                        "unRead",
                        "",
                        if (it.isNullOrEmpty()) "0" else it,
                        isMust = false
                    ).apply {
                        addContent(this)
                    }
                }
            }
        }

        //相关图片
        notModifyTitleSpan("相关图片").let {
            DesignTitleBean(
                it,
                "picth",
                10f
            ).apply {
                addContent(this)
            }
        }
        if (!response.picth.isNullOrEmpty()) {
            val picths = response.picth!!.split(",").toTypedArray()
            picths.forEach {
                // Images are built with isEdit = false, and no add row follows, so getEmptyImage
                // receives only picths.size.
                addContent(DesignImageBean("picth", it, type = 2, systemType = "100701", isEdit = false))
            }
            addContent(getEmptyImage("picth", "100701", picths.size))
        }

        // Only mode 4 passes readStatus as true. Its right button is the one onClickRightBtn turns
        // into vm.read.
        if (readStatus) {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    2,
                    rightText = R.string.string_read
                )
            )
        }
    }
}
