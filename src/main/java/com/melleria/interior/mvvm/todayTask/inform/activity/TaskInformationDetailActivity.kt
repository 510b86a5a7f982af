/*
 * Shows, edits and acts on one "today task information" receipt as a list of form rows, in one of
 * several modes taken from the launching intent. initData reads the receipt id, completion flag
 * and mode; onLoadData then shows an empty form or asks the view model for the detail, whose reply
 * reaches showContent. showContent stores the response in mResponse and builds rows through
 * showEdit, showDetail or showEditRead. Row clicks open pickers or other screens that write back
 * into the row beans, and the bottom right button reads those rows to save, mark as read or submit
 * a handling record. Each of the three write calls carries its own flag, and the matching observer
 * toasts, posts a change event and closes the screen.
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
import com.melleria.interior.mvvm.todayTask.common.activity.RecipientChooseActivity
import com.melleria.interior.mvvm.todayTask.common.activity.TaskInformationPerformanceActivity
import com.melleria.interior.mvvm.todayTask.inform.viewmodel.TaskInformationViewModel
import com.melleria.interior.mvvm.todayTask.mode.recycle.SectionInstitutionStaffDialogBean
import com.melleria.interior.mvvm.todayTask.mode.request.TodayTaskInformationRequest
import com.melleria.interior.mvvm.todayTask.mode.response.TodayTaskInformationResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformationReceipts
import com.melleria.interior.util.postEventBus

/**
 * Rows are located by their string keys ("type", "receiverId", "picth", "feedback" and so on), so
 * the keys given in the show* builders must match those read in onViewClick, onResultCallBack and
 * onClickRightBtn.
 */
class TaskInformationDetailActivity : DesignReceiptsDocumentActivity<TaskInformationViewModel>() {

    /*任务id*/
    private var mReceiptsId = ""

    /*是否展示完成情况*/
    private var mIsCompletion = false

    /*展示类型：1、2编辑，4阅读或处理，其它查看详情*/
    private var mType = 1

    /*填充的数据*/
    private lateinit var mResponse: TodayTaskInformationResponse

    /**
     * The base class uses this as the `vm` that getDetail, save and dispose are called on.
     */
    override fun getViewModel() = TaskInformationViewModel()

    /**
     * The three fields are filled before delegating to super, so any base initialisation that
     * reaches onLoadData or showContent already sees the intent values.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A missing id becomes "", which is what getDetail and the performance screens then
        // receive.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mIsCompletion = intent.getBooleanExtra(INTENT_IS_COMPLETION, false)
        // The key "actionType" is a literal here and in newInstance and must stay the same in both
        // places; a missing extra gives mode 1, which never loads from the server.
        mType = intent.getIntExtra("actionType", 1)
        // Called last, so the base setup runs with the intent values already in place.
        super.initData(savedInstanceState)
    }

    /**
     * Four observers: one for the detail reply, and three String replies told apart by FLAG_SAVE,
     * FLAG_READ and FLAG_SUBMIT, which must match the flag passed to vm.save or vm.dispose.
     */
    override fun addSubscriptions() {
        observe(TodayTaskInformationResponse::class.java, null, false, {
            // A null payload is replaced by an empty response, so the form still renders with
            // blank rows rather than staying in the loading state.
            showContent(it.data ?: TodayTaskInformationResponse())
        }, {
            showStatusError(it.msg)
        })
        // The third callback puts up the loading dialog that the success and error callbacks take
        // down.
        observe(String::class.java, FLAG_SAVE, false, {
            show("提交成功")
            // Other screens listening for the "receiptsChange" event can refresh their lists
            // before this one closes.
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            // The screen closes only on success; on error it stays open with the user's input
            // intact.
            killMyself()
        }, {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("提交中")
        })
        // Reply to the plain "read" acknowledgement sent from mode 4 when the task type is not
        // "2".
        observe(String::class.java, FLAG_READ, false, {
            show("已阅读")
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("提交中")
        })
        // Reply to a submitted handling record (mode 4, task type "2"), which includes the
        // feedback text and attached images.
        observe(String::class.java, FLAG_SUBMIT, false, {
            show("已提交")
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("提交中")
        })
    }

    /**
     * Mode 1 builds the editable form from an empty response without a network call; every other
     * mode fetches the receipt by mReceiptsId first.
     */
    override fun onLoadData() {
        if (mType == 1) {
            showContent(TodayTaskInformationResponse())
        } else {
            vm.getDetail(mReceiptsId)
        }
    }

    override fun getTitleText() = "下达任务"

    /**
     * The base class uses this image-type map when it handles the image rows this screen adds.
     */
    override fun getImagesType() = DocumentUtil.IMAGE_TODAY_TASK_INFORMATION_MAP

    /**
     * Receives the recipient picker started from the "receiverId" row; the result is a
     * comma-separated id string such as "a,b,c".
     */
    override fun onResultCallBack(result: ActivityResult?) {
        if (result?.resultCode == RESULT_OK) {
            val resultId = result.data?.getStringExtra("intentResult") ?: ""
            // The empty check is needed because "".split(",") yields one empty element, which
            // would show "1个" instead of "0个".
            val idList = if (resultId.isEmpty()) mutableListOf() else resultId.split(",")
            // The row is looked up by key, so this only updates the form when a "receiverId" row
            // exists and its index is in range.
            val index = getItemIndex("receiverId")
            if (index >= 0 && index < contentList.size) {
                val item = contentList[index] as DesignSpinnerBean
                item.value = resultId
                // Only the count is shown; for "a,b,c" the list has 3 entries and the row reads
                // "3个", while the raw ids stay in value for the save request.
                item.valueText = "${idList.size}个"
                notifyDataChanged(index)
            }
        }
    }

    /**
     * Dispatches by the clicked row's key; rows that are not DesignBaseBean, or whose key has no
     * branch, are ignored.
     */
    override fun onViewClick(position: Int) {
        when (val item = contentList[position]) {
            is DesignBaseBean -> {
                when (item.key) {
                    "type" -> {
                        /*任务类型*/
                        val dialog = CommonSingleSelectDialog.newInstance(
                            "请选择任务类型", TodayTaskInformationReceipts.TYPE_TEXT
                        )
                        // The picker result writes both the stored code (id) and the shown label
                        // (name), then refreshes only this row.
                        dialog.mSelectBack = {
                            (item as DesignSpinnerBean).value = it.id
                            item.valueText = it.name
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "typeDialog")
                    }
                    "startTime" -> {
                        /*开始时间*/
                        val dialog = CommonDateTimeDialog.getInstance(
                            "请选择执行日期"
                        )
                        // The date dialog returns one string, used both as the stored value and as
                        // the shown text.
                        dialog.mCallBack = {
                            (item as DesignSpinnerBean).value = it
                            item.valueText = it
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "startTimeDialog")
                    }
                    "expiryTime" -> {
                        /*结束时间*/
                        val dialog = CommonDateTimeDialog.getInstance(
                            "请选择完成日期"
                        )
                        dialog.mCallBack = {
                            (item as DesignSpinnerBean).value = it
                            item.valueText = it
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "startTimeDialog")
                    }
                    "receiverType" -> {
                        /*接收类型*/
                        val dialog = CommonSingleSelectDialog.newInstance(
                            "请选择接收类型", TodayTaskInformationReceipts.RECEIVE_TYPE_TEXT
                        )
                        dialog.mSelectBack = {
                            (item as DesignSpinnerBean).value = it.id
                            item.valueText = it.name
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "receiverTypeDialog")
                    }
                    "receiverId" -> {
                        /*接收人*/
                        if (mType == 2 || mType == 1) {
                            // Editable modes (1 and 2) need a valid receiver type first, because
                            // it decides which kind of recipient list the picker opens.
                            val selectType = getItemIndex("receiverType")
                            if (selectType >= 0 && selectType < contentList.size) {
                                val type =
                                    (contentList[selectType] as DesignSpinnerBean).valueContent
                                // Guards against an empty or unknown receiver type before the
                                // picker is opened.
                                if (!TodayTaskInformationReceipts.RECEIVE_TYPE_TEXT.containsKey(type)) {
                                    show("请选择接收类型")
                                    return
                                }
                                // Receiver type "1" maps to 2, "2" to 3 and "3" to 5 (anything
                                // else to 0), and the current ids are passed along as the existing
                                // selection; the result comes back through onResultCallBack.
                                startResultActivity(
                                    RecipientChooseActivity.newInstance(
                                        this,
                                        when (type) {
                                            "1" -> 2
                                            "2" -> 3
                                            "3" -> 5
                                            else -> 0
                                        },
                                        item.valueContent ?: ""
                                    )
                                )
                            } else {
                                show("数据异常，请从新进入此页面")
                            }
                        } else {
                            // In read-only modes the "receiverId" row shows "查看详情", and clicking
                            // it opens the performance list for this receipt with code 3 instead
                            // of a picker.
                            launchActivity(
                                TaskInformationPerformanceActivity.newInstance(
                                    this,
                                    mReceiptsId,
                                    3
                                )
                            )
                        }
                    }
                    "orgiceId" -> {
                        /*下发人*/
                        val orgiceDialog =
                            CommonSectionInstitutionStaffDialog.newInstance(6)
                        // The dialog returns a list; only its first element is used, and an empty
                        // list clears both the value and the label.
                        orgiceDialog.mItemsBack = {
                            item as DesignSpinnerBean
                            if (it.isEmpty()) {
                                item.value = ""
                                item.valueText = ""
                            } else {
                                // The dialog's id is stored as the value and its title is shown,
                                // so a save sends the id and not the name.
                                item.value = (it[0] as SectionInstitutionStaffDialogBean).dialogId
                                item.valueText =
                                    (it[0] as SectionInstitutionStaffDialogBean).title
                            }
                            notifyDataChanged(position)
                        }
                        orgiceDialog.show(supportFragmentManager, "orgiceDialog")
                    }
                    "undone" -> {
                        /*未完成人数*/
                        launchActivity(
                            TaskInformationPerformanceActivity.newInstance(
                                this,
                                mReceiptsId,
                                2
                            )
                        )
                    }
                    "exceed" -> {
                        /*超期完成人数*/
                        launchActivity(
                            TaskInformationPerformanceActivity.newInstance(
                                this,
                                mReceiptsId,
                                5
                            )
                        )
                    }
                    "checked" -> {
                        /*审核通过人数*/
                        launchActivity(
                            TaskInformationPerformanceActivity.newInstance(
                                this,
                                mReceiptsId,
                                1
                            )
                        )
                    }
                    "rejected" -> {
                        /*审核驳回人数*/
                        launchActivity(
                            TaskInformationPerformanceActivity.newInstance(
                                this,
                                mReceiptsId,
                                4
                            )
                        )
                    }
                    "uncheck" -> {
                        /*待审核人数*/
                        launchActivity(
                            TaskInformationPerformanceActivity.newInstance(
                                this,
                                mReceiptsId,
                                6
                            )
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * mResponse is assigned in showContent, so this relies on content having been shown first;
     * mode 4 acknowledges or handles the task, and every other mode validates the form and saves
     * it.
     */
    override fun onClickRightBtn() {
        if (mType == 4) {
            /*已阅读或提交处理记录*/
            val temIds = mutableListOf<String>()
            // Matches the branch in showContent: task type "2" showed the handling-record form
            // (feedback plus "imgs"), and other types showed a plain detail with a read button.
            if (mResponse.type == "2") {
                var feedback: String? = ""
                for (index in contentList.indices) {
                    val item = contentList[index]
                    if (item is DesignBaseBean) {
                        when (item.key) {
                            "feedback" -> {
                                feedback = item.valueContent
                            }
                            "imgs" -> {
                                // Only image beans of type 1 are collected from the "imgs" rows;
                                // type 2 beans are left out of the list sent to dispose.
                                if (item is DesignImageBean && item.type == 1) {
                                    temIds.add(item.valueContent ?: "")
                                }
                            }
                            else -> Unit
                        }
                    }
                }
                // A null or empty feedback stops the submit with a prompt, so dispose is never
                // called with an empty record.
                if (feedback.isNullOrEmpty()) {
                    show("请输入处理记录内容")
                    return
                }
                // FLAG_SUBMIT routes the reply to the "已提交" observer.
                vm.dispose(mReceiptsId, feedback, temIds, FLAG_SUBMIT)
            } else {
                // A read acknowledgement sends no feedback and an empty image list.
                vm.dispose(mReceiptsId, "", temIds, FLAG_READ)
            }
        } else {
            // Each row's value is copied into the request by key, and any row without a matching
            // branch is skipped.
            val request = TodayTaskInformationRequest()
            // In mode 1 this is whatever a newly built empty response holds, since no detail was
            // loaded.
            request.id = mResponse.id
            val imgs = StringBuilder()
            for (index in contentList.indices) {
                when (val item = contentList[index]) {
                    is DesignBaseBean -> {
                        when (item.key) {
                            "type" -> request.type = item.valueContent
                            "title" -> request.title = item.valueContent
                            "receiverType" -> request.receiverType =
                                item.valueContent
                            "receiverId" -> request.receiverId =
                                item.valueContent
                            "orgiceId" -> request.orgiceId = item.valueContent
                            "startTime" -> request.startTime =
                                item.valueContent
                            "expiryTime" -> request.expiryTime =
                                item.valueContent
                            "context" -> request.context = item.valueContent
                            "picth" -> {
                                // Image rows split two ways: type 1 values go into the
                                // request.imgs list, and type 2 values are joined into the
                                // comma-separated picth string; showEdit adds existing URLs as
                                // type 2.
                                if (item is DesignImageBean) {
                                    if (item.type == 1) {
                                        request.imgs.add(item.valueContent ?: "")
                                    } else if (item.type == 2) {
                                        // Every type 2 value is followed by a comma, so two URLs
                                        // "a" and "b" give "a,b," here.
                                        imgs.append(item.valueContent).append(",")
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
            /*检查类型*/
            if (!TodayTaskInformationReceipts.TYPE_TEXT.containsKey(request.type)) {
                // Checks run in form order and stop at the first failure, so the user sees one
                // prompt at a time and nothing is sent until all pass.
                show("请选择任务类型")
                return
            }
            /*任务标题*/
            if (request.title.isNullOrEmpty()) {
                show("请输入标题")
                return
            }
            /*开始时间*/
            if (request.startTime.isNullOrEmpty()) {
                show("请选择执行日期")
                return
            }
            /*结束时间*/
            if (request.expiryTime.isNullOrEmpty()) {
                show("请选择完成日期")
                return
            }
            /*接收类型*/
            if (!TodayTaskInformationReceipts.RECEIVE_TYPE_TEXT.containsKey(request.receiverType)) {
                show("请选择接收类型")
                return
            }
            /*接收人*/
            if (request.receiverId.isNullOrEmpty()) {
                show("请选择接收人")
                return
            }
            /*下发人*/
            if (request.orgiceId.isNullOrEmpty()) {
                show("请选择下发人")
                return
            }
            /*任务描述*/
            if (request.context.isNullOrEmpty()) {
                show("请输入任务描述")
                return
            }
            // Removes the trailing comma left by the loop: "a,b," becomes "a,b"; if there are no
            // type 2 images, picth is not set at all.
            if (imgs.isNotEmpty()) {
                request.picth = imgs.deleteCharAt(imgs.length - 1).toString()
            }
            // FLAG_SAVE routes the reply to the "提交成功" observer.
            vm.save(request, FLAG_SAVE)
        }
    }

    /**
     * Entry point for both an empty form and a loaded detail; the response is kept because
     * onClickRightBtn reads its id and type later.
     */
    private fun showContent(response: TodayTaskInformationResponse) {
        mResponse = response
        when (mType) {
            // Modes 1 and 2 share the editable layout; they differ only in whether data was
            // fetched and in how the "receiverId" row behaves when clicked.
            2, 1 -> showEdit(response)
            4 -> {
                // Task type "2" gets the form with a feedback input and the default bottom button;
                // other types get the read-only detail with a "read" button.
                if (response.type == "2") {
                    showEditRead(response)
                    settingBottomAction(
                        ReceiptsEditBottomConfig(2)
                    )
                } else {
                    showDetail(response, false)
                    settingBottomAction(
                        ReceiptsEditBottomConfig(
                            2,
                            rightText = R.string.string_read
                        )
                    )
                }
            }
            else -> showDetail(response, mIsCompletion)
        }
        // Runs once, after the builders have added all rows, so the list refreshes in a single
        // pass.
        notifyDataChanged()
        showStatusContent()
    }

    /*添加修改内容*/
    private fun showEdit(response: TodayTaskInformationResponse) {
        // The receiver row shows a count, not names; the raw id string stays as the row value so
        // it is passed to the picker and to the save request unchanged.
        val receivers = response.receiverId
        // The null or empty guard gives 0 instead of the 1 that split would return; "x,y" gives
        // "2个".
        val receiverSize = if (receivers.isNullOrEmpty()) 0 else receivers.split(",").size
        addContent(
            DesignSpinnerBean(
                "任务类型",
                "type",
                response.type,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    TodayTaskInformationReceipts.TYPE_TEXT,
                    response.type
                )
            ),
            DesignTitleEditBean(
                "标题", "title", response.title
            ),
            DesignSpinnerBean(
                "执行日期",
                "startTime",
                response.startTime,
                response.startTime
            ),
            DesignSpinnerBean(
                "完成日期",
                "expiryTime",
                response.expiryTime,
                response.expiryTime
            ),
            DesignSpinnerBean(
                "接收类型",
                "receiverType",
                response.receiverType,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    TodayTaskInformationReceipts.RECEIVE_TYPE_TEXT,
                    response.receiverType
                )
            ),
            DesignSpinnerBean(
                "接收人", "receiverId", response.receiverId, "${receiverSize}个"
            ),
            DesignSpinnerBean(
                "下发人",
                "orgiceId",
                response.orgiceId,
                response.orgiceName
            ),
            DesignTitleEditMultiLineBean(
                "任务描述",
                "context",
                getHtmlToText(response.context),
                isMust = true
            ),
            DesignTitleBean("相关图片", "picth", 10f)
        )
        // Existing pictures are a comma-separated URL string, and each URL becomes its own image
        // cell followed by an add cell.
        val images = response.picth
        if (images.isNullOrEmpty()) {
            // With no pictures there is only the add cell, so the third argument to getEmptyImage
            // is 1.
            addContent(
                getDesignImageAdd(
                    "picth", "100703"
                ),
                *getEmptyImage("picth", "100703", 1).toTypedArray()
            )
        } else {
            // Existing URLs are added as type 2, so on save they go back into the picth string
            // rather than the imgs list.
            val urlList = images.split(",")
            for (url in urlList) {
                addContent(
                    DesignImageBean("picth", url, type = 2, systemType = "100703")
                )
            }
            // The third argument counts the cells added so far, the URLs plus the add cell: three
            // URLs give 4.
            addContent(
                getDesignImageAdd(
                    "picth", "100703"
                ), *getEmptyImage(
                    "picth", "100703", urlList.size + 1
                ).toTypedArray()
            )
        }
        // Sets the bottom action for both edit modes; mode 4 sets its own action in showContent.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /*查看详情界面*/
    private fun showDetail(
        response: TodayTaskInformationResponse, isCompletion: Boolean
    ) {
        // Read-only layout: titles use notModifyTitleSpan, and the only clickable row here is
        // "receiverId", which leads to the performance list in read-only modes.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "任务类型"
                ),
                "type",
                value = LocalDataAbnormalUtil.dataAbnormalChoose(
                    TodayTaskInformationReceipts.TYPE_TEXT, response.type
                )
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "标题"
                ), "title", value = response.title
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "下发日期"
                ), "createTime", value = response.createTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "执行日期"
                ), "startTime", value = response.startTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "完成日期"
                ), "expiryTime", value = response.expiryTime
            ),
            DesignSpinnerBean(
                notModifyTitleSpan("接收人"),
                "receiverId",
                response.receiverId,
                "查看详情",
                isMust = false
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "下发人"
                ), "orgiceName", value = response.orgiceName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "制单人"
                ), "createName", value = response.createName
            )
        )
        // The completion counts are shown only when the launcher asked for them; each row's key
        // opens the matching performance list in onViewClick.
        if (isCompletion) {
            val undone = response.undone
            val uncheck = response.uncheck
            val exceed = response.exceed
            val checked = response.checked
            val rejected = response.rejected
            // An empty or null count is shown as "0", while the raw value stays in the bean.
            addContent(
                DesignSpinnerBean(
                    notModifyTitleSpan("未完成人数"),
                    "undone",
                    response.undone,
                    if (undone.isNullOrEmpty()) "0" else undone,
                    marginTop = 10f,
                    isMust = false
                ),
                DesignSpinnerBean(
                    notModifyTitleSpan("待审核人数"),
                    "uncheck",
                    response.uncheck,
                    if (uncheck.isNullOrEmpty()) "0" else uncheck,
                    isMust = false
                ),
                DesignSpinnerBean(
                    notModifyTitleSpan("超期完成人数"),
                    "exceed",
                    response.exceed,
                    if (exceed.isNullOrEmpty()) "0" else exceed,
                    isMust = false
                ),
                DesignSpinnerBean(
                    notModifyTitleSpan("审核通过人数"),
                    "checked",
                    response.checked,
                    if (checked.isNullOrEmpty()) "0" else checked,
                    isMust = false
                ),
                DesignSpinnerBean(
                    notModifyTitleSpan("审核驳回人数"),
                    "rejected",
                    response.rejected,
                    if (rejected.isNullOrEmpty()) "0" else rejected,
                    isMust = false
                )
            )
        }
        // The HTML description is flattened to plain text here, whereas showEditRead keeps it as
        // styled text through getHtmlToSpanned.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "任务描述"
                ),
                "context",
                value = getHtmlToText(response.context), marginTop = 10f
            ),
            DesignTitleBean(notModifyTitleSpan("相关图片"), "picth", 10f)
        )
        val picth = response.picth
        // With no pictures, only the "相关图片" title is shown and no image cells are added.
        if (!picth.isNullOrEmpty()) {
            val illegalPics = picth.split(",")
            for (string in illegalPics) {
                addContent(DesignImageBean("picth", string, type = 2, systemType = "100703", isEdit = false))
            }
            // There is no add cell in read-only mode, so only the number of URLs is passed to
            // getEmptyImage.
            addContent(getEmptyImage("picth", "100703", illegalPics.size))
        }
    }

    /*阅读并填写处理记录界面*/
    private fun showEditRead(response: TodayTaskInformationResponse) {
        // Same read-only fields as showDetail, except that values are also wrapped with
        // notModifyContentSpan and completion counts are never shown.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "任务类型"
                ),
                "type",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormalChoose(
                        TodayTaskInformationReceipts.TYPE_TEXT, response.type
                    )
                )
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("标题"), "title", value = notModifyContentSpan(response.title)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "下发日期"
                ), "createTime", value = notModifyContentSpan(response.createTime)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "执行日期"
                ), "startTime", value = notModifyContentSpan(response.startTime)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "完成日期"
                ), "expiryTime", value = notModifyContentSpan(response.expiryTime)
            ),
            DesignSpinnerBean(
                notModifyTitleSpan("接收人"),
                "receiverId",
                response.receiverId,
                notModifyContentSpan("查看详情"),
                isMust = false
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "下发人"
                ), "orgiceName", value = notModifyContentSpan(response.orgiceName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "制单人"
                ), "createName", value = notModifyContentSpan(response.createName)
            )
        )
        // The description is kept as Spanned HTML, so its formatting is preserved in this view.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan(
                    "任务描述"
                ), "context", value = notModifyContentSpan(getHtmlToSpanned(response.context)),
                marginTop = 10f
            ),
            DesignTitleBean(notModifyTitleSpan("相关图片"), "picth", 10f)
        )
        // Pictures are added as non-editable type 2 cells, followed by the fill that getEmptyImage
        // adds for that count.
        val picth = response.picth
        if (!picth.isNullOrEmpty()) {
            val illegalPics = picth.split(",")
            for (string in illegalPics) {
                addContent(DesignImageBean("picth", string, type = 2, systemType = "100703", isEdit = false))
            }
            addContent(getEmptyImage("picth", "100703", illegalPics.size))
        }
        // The editable "feedback" and "imgs" rows are the ones onClickRightBtn reads for a task of
        // type "2"; they use image type "100704" to stay apart from the task's own "picth" images.
        addContent(
            DesignTitleEditBean(
                "处理记录", "feedback", "", marginTop = 10f
            ), DesignTitleBean(
                "相关图片", "imgs", marginTop = 10f, bgColor = R.color.color_ffffff
            ), getDesignImageAdd("imgs", "100704")
        )
        // Only the add cell sits in the "imgs" row at first, so the count passed is 1.
        addContent(
            getEmptyImage(
                "imgs", "100704", 1
            )
        )
    }

    /**
     * The three flags only need to be distinct, since they tell apart the String observers that
     * share the same result type.
     */
    companion object {

        /*已阅读*/
        private const val FLAG_READ = 2

        /*保存*/
        private const val FLAG_SAVE = 1

        /*提交处理记录*/
        private const val FLAG_SUBMIT = 3

        /**
         * Extra keys for the receipt id and completion flag; the mode uses the literal
         * "actionType" in both newInstance and initData.
         */
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        private const val INTENT_IS_COMPLETION = "isCompletion"

        /*创建新的Intent*/
        fun newInstance(
            activity: FragmentActivity,
            receiptsId: String?,
            isCompletion: Boolean = false,
            type: Int = 1
        ) = Intent(activity, TaskInformationDetailActivity::class.java).apply {
            // A null receiptsId is put as is, and initData then reads it as "".
            putPairs(
                INTENT_RECEIPTS_ID to receiptsId, INTENT_IS_COMPLETION to isCompletion, "actionType" to type
            )
        }

    }
}
