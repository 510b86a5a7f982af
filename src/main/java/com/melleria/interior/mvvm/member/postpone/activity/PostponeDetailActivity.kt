/*
 * Builds the application screen for extending a transfer (过户延期) in either an editable or a
 * read-only form, then submits the edited form. Launch extras chosen in newInstance are read in
 * initData, and onLoadData uses them to ask the view model for either a new-form init or an
 * existing detail. The loaded PostponeResponse reaches showContent, which keeps it in mResponse
 * and picks showEdit or showCheck from mType and the response status. On submit, onClickRightBtn
 * reads the rendered contentList back into a request map, adds identity fields from mResponse, and
 * hands both to the view model, whose String result closes the screen.
 */
package com.melleria.interior.mvvm.member.postpone.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.PostponeResponse
import com.melleria.interior.mvvm.member.postpone.viewmodel.PostponeDetailViewModel
import com.melleria.interior.util.postEventBus

/**
 * 业务：设计部-会员-过户延期 - 申请界面
 */
class PostponeDetailActivity : DesignReceiptsDocumentActivity<PostponeDetailViewModel>() {

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_PRE_ID = "preId"
        /**
         * The default type 3 falls into the else branch of showContent, so callers that pass no
         * type get the read-only view; preId only matters when type is 1.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            receiptsId: String?,
            preId: String? = "",
            type: Int = 3
        ): Intent {
            val intent = Intent(mActivity, PostponeDetailActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            // Stored under a literal key rather than a constant, so initData must read the same
            // "actionType" string.
            intent.putExtra("actionType", type)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }

    override fun getViewModel(): PostponeDetailViewModel = PostponeDetailViewModel()

    // 单据ID
    private var mReceiptsId: String? = ""

    //1 新增  2 待办
    private var mType = 3

    /**
     * Set only by showContent, so onClickRightBtn must not run before a detail response has
     * arrived, or reading it throws.
     */
    private lateinit var mResponse: PostponeResponse
    private var mPreId: String = "" //延期预保存单ID

    /**
     * The extras are copied into fields before delegating to the base class, so onLoadData sees
     * the launch values if the base triggers it from there.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mType = intent.getIntExtra("actionType", 3)
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        super.initData(savedInstanceState)
    }

    /**
     * Two result streams are told apart by payload type: PostponeResponse for loading and String
     * for saving.
     */
    override fun addSubscriptions() {
        //加载详情
        observe(PostponeResponse::class.java, success = {
            showContent(it.data ?: PostponeResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        //保存
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.run {
                // A failure with a null message only dismisses the dialog and shows no toast.
                show(this)
            }
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    /**
     * Type 1 starts a new application from the pre-saved id. Every other type, including the
     * default 3, loads an existing document, with a null id sent as an empty string.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.addInit(mPreId)
        } else {
            vm.getDetail(mReceiptsId ?: "")
        }
    }

    override fun getTitleText(): String = "过户延期申请"

    /**
     * Calls isCanSubmit again before building the request, so a form that fails that check sends
     * nothing.
     */
    override fun onClickRightBtn() {
        //在寻求一次验证
        if (!isCanSubmit()) {
            return
        }
        val body = ArrayMap<String, Any>()
        val listImage: MutableList<String> = mutableListOf()
        val listImageZl: MutableList<String> = mutableListOf()
        // 过滤需要的数据
        for (item in contentList) {
            if (item is DesignBaseBean) {
                when (item.key) {
                    "remark" -> {
                        body["remark"] = item.valueContent
                    }
                    "image" -> {
                        if (item is DesignImageBean) {
                            // Type 2 images are the pitch images that showEdit restores from
                            // pitchArrays, and they are sent back as one comma-joined field. Type
                            // 1 images go to save as a separate list. Images of any other type are
                            // dropped.
                            if (item.type == 2) {
                                listImageZl.add(item.imagePath ?: "")
                            } else if (item.type == 1) {
                                listImage.add(item.imagePath ?: "")
                            }
                        }
                    }
                    "delayDay" -> {
                        body["delayDay"] = item.valueContent
                    }
                }
            }
        }
        // These fields come from the loaded response rather than from the form, so they keep the
        // values the server returned even in edit mode.
        body["id"] = mResponse.id
        body["carId"] = mResponse.carId
        body["preId"] = mResponse.preId
        body["brandNo"] = mResponse.brandNo
        body["carNo"] = mResponse.carNo
        body["sucessTime"] = mResponse.sucessTime
        body["memberId"] = mResponse.memberId
        body["pitchArrays"] = listImageZl.joinToString(",")
        // The view model's String result drives the save observer, which posts receiptsChange and
        // closes this screen.
        vm.save(body, listImage)
    }

    private fun showContent(data: PostponeResponse) {
        mResponse = data
        // Type 1 always edits. Type 2 edits only when the status is "3" and is read-only
        // otherwise. Every other type is read-only.
        when (mType) {
            1 -> {
                showEdit(data)
            }
            2 -> {
                if (data.status == "3") {
                    showEdit(data)
                } else {
                    showCheck(data)
                }
            }
            else -> {
                showCheck(data)
            }
        }
    }

    /**
     * The fixed rows use the not-modify spans, so only delay days and remark are editable. Images
     * follow the image title row, and the bottom action bar is set up before the list is
     * refreshed.
     */
    private fun showEdit(data: PostponeResponse) {
        addContent(
            DesignTitleTextBean(
                title = "车型号".notModifyTitleSpan(),
                key = "brandNo",
                value = data.brandNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = data.carNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "申请人".notModifyTitleSpan(),
                key = "createName",
                value = data.createName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "成交人".notModifyTitleSpan(),
                key = "memberName",
                value = data.memberName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "成交时间".notModifyTitleSpan(),
                key = "successTime",
                value = data.sucessTime.notModifyContentSpan()
            ),
            DesignTitleEditBean(
                title = "延期时间(天)",
                key = "delayDay",
                value = data.delayDay,
                isMust = true,
                inputType = 6
            ),
            DesignTitleEditVerticalBean(
                title = "延期原因",
                key = "remark",
                value = data.remark,
                isMust = true
            ),
            DesignTitleBean(
                title = "申请延期原因",
                key = "image"
            ),
        )
        val pitchArrays = data.pitchArrays
        if (pitchArrays.isNullOrBlank()) {
            //详情图片
            addContent(getDesignImageAdd("image", "-1"))
            addContent(getEmptyImage("image", "-1", 1))
        } else {
            // split keeps empty segments, so "a,,b" yields three image rows, one of them with an
            // empty path.
            val itemPitchArrays = pitchArrays.split(",")
            for (path in itemPitchArrays) {
                addContent(DesignImageBean(key = "image", imagePath = path, type = 2, systemType = "-1", isEdit = true))
            }
            addContent(getDesignImageAdd("image", "-1"))
            // The count passed is the number of images plus one for the add tile. For example,
            // "a,b" adds two images, one add tile, then getEmptyImage with 3; a blank value passes
            // 1.
            addContent(getEmptyImage("image", "-1", itemPitchArrays.size + 1))
        }
        //审核驳回
        if (data.status == "3") {
            // Positional arguments are used here, with value given third.
            addContent(DesignTitleTextBean("审核意见".notModifyTitleSpan(), key = "finalRejection", data.finalRejection.notModifyContentSpan()))
        }
        //底部按钮
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
        // Rows are only queued by addContent, so the list is refreshed before the content state
        // replaces the loading state.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Values are shown as plain text without the content span, and no bottom action is configured,
     * so this view offers no submit path.
     */
    private fun showCheck(data: PostponeResponse) {
        addContent(
            DesignTitleTextBean(
                title = "车型号".notModifyTitleSpan(),
                key = "brandNo",
                value = data.brandNo
            ),
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = data.carNo
            ),
            DesignTitleTextBean(
                title = "申请人".notModifyTitleSpan(),
                key = "createName",
                value = data.createName
            ),
            DesignTitleTextBean(
                title = "成交人".notModifyTitleSpan(),
                key = "memberName",
                value = data.memberName
            ),
            DesignTitleTextBean(
                title = "成交时间".notModifyTitleSpan(),
                key = "sucessTime",
                value = data.sucessTime
            ),
            DesignTitleTextBean(
                title = "到期时间".notModifyTitleSpan(),
                key = "oldTime",
                value = data.oldTime
            ),
            DesignTitleTextBean(
                title = "延期时间(天)".notModifyTitleSpan(),
                key = "delayDay",
                value = data.delayDay
            ),
            DesignTitleTextBean(
                title = "延期原因".notModifyTitleSpan(),
                key = "remark",
                value = data.remark
            ),
            DesignTitleBean(
                title = "申请延期原因".notModifyTitleSpan(),
                key = "image"
            ),
        )
        val pitchArrays = data.pitchArrays
        if (!pitchArrays.isNullOrBlank()) {
            val itemPitchArrays = pitchArrays.split(",")
            for (path in itemPitchArrays) {
                addContent(DesignImageBean(key = "image", imagePath = path, type = 2, systemType = "-1", isEdit = false))
            }
            // Unlike showEdit there is no add tile, so the count equals the number of images, and
            // nothing is added when pitchArrays is blank.
            addContent(getEmptyImage("image", "-1", itemPitchArrays.size))
        }
        // The review opinion row is shown for status "2" as well as "3", whereas showEdit adds it
        // only for "3".
        if (data.status == "2" || data.status == "3") {
            addContent(DesignTitleTextBean("审核意见".notModifyTitleSpan(), key = "finalRejection", value = data.finalRejection))
        }
        notifyDataChanged()
        showStatusContent()
    }

}
