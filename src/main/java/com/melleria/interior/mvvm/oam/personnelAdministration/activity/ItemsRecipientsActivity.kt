/*
 * Shows an items-recipients receipt either as an editable form or as a read-only detail list, and
 * submits the edited form. initData reads the action type and id from the intent: type 1 draws an
 * empty form at once, and any other type loads the detail through the view model. That result
 * arrives through the observer in addSubscriptions and goes to showContent, which picks the edit
 * or detail layout and fills contentList with addContent. onViewClick fills spinner rows through
 * dialogs, and onClickRightBtn walks contentList by row key to build the request. A successful
 * save posts an event carrying the id and closes the screen.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oam.mode.request.ItemsRecipientsRequest
import com.melleria.interior.mvvm.oam.mode.response.ItemsRecipientsResponse
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.ItemsRecipientsViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.ItemsRecipientsApplicantReceipt

import org.simple.eventbus.EventBus

class ItemsRecipientsActivity : DesignReceiptsDocumentActivity<ItemsRecipientsViewModel>() {

    companion object {

        private const val INTENT_ID = "receiptsId"

        /**
         * Builds the launch intent; type defaults to 1, which opens a blank form that loads
         * nothing.
         */
        fun newInstance(mActivity: FragmentActivity, type: Int = 1, id: String? = "") =
            Intent(mActivity, ItemsRecipientsActivity::class.java).apply {
                putPairs("actionType" to type, INTENT_ID to id)
            }
    }

    /**
     * 1 means a new form, 2 means edit or detail depending on the loaded status, and any other
     * value means detail only.
     */
    private var mType = 1
    /**
     * Replaced by the response id in showContent, so the save request and the posted event use the
     * id held at that point.
     */
    private var mId: String? = ""

    /**
     * One dialog instance is reused, and its callback is reassigned on every click of the office
     * row.
     */
    private var mBranchOfficeDialog: CommonBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()

    override fun getViewModel(): ItemsRecipientsViewModel = ItemsRecipientsViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        // Set before super.initData so the base class sees it; only type 1 skips loading.
        isLoadData = mType != 1
        super.initData(savedInstanceState)
        if (!isLoadData) {
            // Nothing is fetched for a new form, so it is built from an empty response.
            showContent(ItemsRecipientsResponse())
        }
    }

    override fun addSubscriptions() {
        // A success with null data falls back to an empty response, so the screen still builds its
        // rows.
        observe(ItemsRecipientsResponse::class.java, success = {
            showContent(it.data ?: ItemsRecipientsResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // The save result arrives as a String. Success shows a toast, posts mId (or "" if null)
        // under the tag "oaManagerReceiptsApplicant", hides the loading dialog and closes the
        // screen. Failure shows the message and keeps the screen open.
        observe(String::class.java, success = {
            "提交成功".show()
            EventBus.getDefault().post(mId ?: "", "oaManagerReceiptsApplicant")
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
        vm.getDetail(mId ?: "")
    }

    override fun getTitleText(): String = getString(R.string.string_items_recipients)

    override fun getImagesType(): Map<String, Int> = DocumentUtil.IMAGE_OA_ITEMS_RECIPIENTS_MAP

    override fun onViewClick(position: Int) {
        // Only DesignBaseBean rows with the key deptId or billType react; clicks on other rows do
        // nothing.
        when (val item = contentList[position]) {
            is DesignBaseBean -> {
                when (item.key) {
                    "deptId" -> {
                        // An empty selection clears both value and text. Otherwise only the first
                        // selected office is used. The callback captures item and position, so
                        // only that row is refreshed.
                        mBranchOfficeDialog.mItemsBack = { it: List<CommonBranchOfficeBean> ->
                            item as DesignSpinnerBean
                            if (it.isEmpty()) {
                                item.value = ""
                                item.valueText = ""
                            } else {
                                item.value = it[0].id
                                item.valueText = it[0].name
                            }
                            notifyDataChanged(position)
                        }
                        mBranchOfficeDialog.show(supportFragmentManager, "officeDialog")
                    }
                    "billType" -> {
                        // A new dialog is created on each click. The chosen option's id becomes
                        // the row value and its name the shown text.
                        val dialog = CommonSingleSelectDialog.newInstance(
                            "请选择类型",
                            ItemsRecipientsApplicantReceipt.TYPE_TEXT
                        )
                        dialog.mSelectBack = { it: CommonSingleSelectBean ->
                            item as DesignSpinnerBean
                            item.value = it.id
                            item.valueText = it.name
                            notifyDataChanged(position)
                        }
                        dialog.show(supportFragmentManager, "typeDialog")
                    }
                }

            }
        }
    }

    override fun onClickRightBtn() {
        // Nothing is built or sent unless the base class check passes.
        if (isCanSubmit()) {
            val request = ItemsRecipientsRequest()
            request.id = mId
            val builder = StringBuilder()
            // Each row is mapped by key onto a request field; note that billType fills
            // request.kind.
            contentList.forEach { entity ->
                if (entity is DesignBaseBean) {
                    when (entity.key) {
                        "deptId" -> request.deptId = entity.valueContent
                        "reason" -> request.reason = entity.valueContent
                        "remark" -> request.remark = entity.valueContent
                        "picture" -> {
                            if (entity is DesignImageBean) {
                                //已有图片
                                if (entity.type == 2) {
                                    // Existing images (type 2) are joined with commas; for
                                    // example, images a and b give "a,b,", and the trailing comma
                                    // is removed further down.
                                    builder.append(entity.valueContent).append(",")
                                }
                                //新增图片
                                if (entity.type == 1) {
                                    // New images (type 1) go into files; a null value is added as
                                    // "".
                                    request.files.add(entity.valueContent ?: "")
                                }
                            }
                        }
                        "goodNum" -> request.goodNum = entity.valueContent
                        "billType" -> request.kind = entity.valueContent
                        "goodName" -> request.goodName = entity.valueContent
                    }
                }
            }
            // At least one existing or new picture is required; otherwise a toast is shown and no
            // request is sent.
            if (builder.isBlank() && request.files.isEmpty()) {
                "请添加相关照片".show()
                return
            }
            // The builder is non-blank only if something was appended, and every append ends with
            // a comma, so the last character is always that comma.
            if (builder.isNotBlank()) {
                builder.deleteCharAt(builder.length - 1)
            }
            request.picture = builder.toString()
            vm.save(request)
        }
    }

    private fun showContent(response: ItemsRecipientsResponse) {
        mId = response.id
        when (mType) {
            1 -> {
                showEdit(response)
            }
            2 -> {
                // In type 2, statuses 5, 7, 3 and 9 open the editable form; every other status
                // shows the detail.
                if (response.status == "5" ||
                    response.status == "7" ||
                    response.status == "3" ||
                    response.status == "9") {//修改
                    showEdit(response)
                } else {//详情
                    showDetail(response)
                }
            }
            else -> {
                showDetail(response)
            }
        }

        // Called once, after all rows for the chosen layout have been added.
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(response: ItemsRecipientsResponse) {
        addContent(
            DesignSpinnerBean(
                "分公司", "deptId", response.deptId, response.orgName,
            ),
            DesignSpinnerBean(
                "类型", "billType", response.billType, response.typeText,
            ),
            DesignTitleEditBean(
                "物品名称", "goodName", response.goodName
            ),
            DesignTitleEditBean(
                "物品数量", "goodNum", response.goodNum, inputType = 6
            ),
            DesignTitleEditBean(
                "物品用途", "reason", response.reason.getHtmlToSpanned()
            ),
            DesignTitleBean(
                "图片", "picture", isRequired = true,
            )
        )
        // A null or blank picture gives the add button and an empty image built with count 1.
        // Otherwise, for example "a,b" gives two existing image rows (type 2), then the add
        // button, then getEmptyImage with count 3 (list.size + 1).
        val picture = response.picture
        if (picture.isNullOrBlank()) {
            addContent(getDesignImageAdd("picture", "100206"))
            addContent(getEmptyImage("picture", "100206", 1))
        } else {
            val list = picture.split(",")
            list.forEach {
                addContent(DesignImageBean("picture", it, type = 2))
            }
            addContent(getDesignImageAdd("picture", "100206"))
            addContent(getEmptyImage("picture", "100206", list.size + 1))
        }
        addContent(
            DesignTitleEditMultiLineBean("备注", "remark", response.remark.getHtmlToSpanned())
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    private fun showDetail(response: ItemsRecipientsResponse) {
        addContent(
            DesignTitleTextBean(
                "分公司".notModifyTitleSpan(), "deptId", response.orgName,
            ),
            DesignTitleTextBean(
                "类型".notModifyTitleSpan(), "billType", response.typeText,
            ),
            DesignTitleTextBean("物品名称".notModifyTitleSpan(), "goodName", response.goodName),
            DesignTitleTextBean("物品数量".notModifyTitleSpan(), "goodNum", response.goodNum),
            DesignTitleTextBean(
                "物品用途".notModifyTitleSpan(), "reason",
                response.reason.getHtmlToSpanned()
            ),
            DesignTitleBean(
                "图片".notModifyTitleSpan(), "picture",
            )
        )
        // A null picture adds no image rows and no empty image. Otherwise each entry becomes a
        // non-editable image row, followed by an empty image built with count list.size.
        response.picture?.let {
            val list = it.split(",")
            list.forEach {
                addContent(DesignImageBean("picture", it, type = 2, isEdit = false))
            }
            addContent(getEmptyImage("picture", "100206", list.size))
        }

        // Unlike the rows above, the remark title has no notModifyTitleSpan, and the row gets a
        // top margin of 10.
        addContent(
            DesignTitleTextBean(
                "备注",
                "remark",
                response.remark.getHtmlToSpanned(),
                marginTop = 10f
            )
        )
    }
}
