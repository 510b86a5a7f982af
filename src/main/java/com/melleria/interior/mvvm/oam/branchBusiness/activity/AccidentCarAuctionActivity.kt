/*
 * Builds an accident-car auction application screen that shows either an editable form or a
 * read-only record. newInstance packs an action type and a record id into the Intent, and initData
 * reads them back. Type 1 draws a blank editable form at once; other types fetch the record
 * through the view model, and the response observer passes it to showContent. showContent picks
 * showEdit or showDetail, and each appends key-tagged rows to contentList. onViewClick writes
 * picker results into those rows, and onClickRightBtn walks them by key to build the request for
 * vm.save.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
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
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oam.branchBusiness.viewmodel.AccidentCarAuctionViewModel
import com.melleria.interior.mvvm.oam.mode.request.AccidentCarAuctionApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.AccidentCarAuctionApplicantResponse
import com.melleria.interior.util.AccidentCarAuctionApplicantStatus
import com.melleria.interior.util.DocumentUtil

import org.simple.eventbus.EventBus

/**
 *desc   : OA系统 --> 网点业务 --> 事故车拍卖申请
 */
class AccidentCarAuctionActivity : DesignReceiptsDocumentActivity<AccidentCarAuctionViewModel>() {

    /**
     * Each call returns a new view model instance.
     */
    override fun getViewModel(): AccidentCarAuctionViewModel = AccidentCarAuctionViewModel()

    /**
     * Set three times: from the Intent extra (null when absent), then from the loaded or blank
     * response in showContent. onClickRightBtn sends it as the request id.
     */
    private var mId: String? = ""
    /**
     * 1 means a blank editable form, 2 means editable only for some record statuses, and any other
     * value means read-only.
     */
    private var mType = 1

    /**
     * One dialog is reused for every branch click, and its callback is reassigned on each click,
     * so it always writes into the row clicked last.
     */
    private var mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        fun newInstance(
            mActivity: FragmentActivity,
            type: Int = 1,
            id: String? = "",
        ): Intent =
            Intent(mActivity, AccidentCarAuctionActivity::class.java).apply {
                // The "actionType" key here must match the literal read in initData.
                putPairs("actionType" to type, INTENT_RECEIPTS_ID to id)
            }
    }


    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mType = intent.getIntExtra("actionType", 1)
        // Only types other than 1 rely on onLoadData to fetch an existing record.
        isLoadData = mType != 1

        super.initData(savedInstanceState)

        // Type 1 has no stored record, so the form is built from an empty response instead of
        // waiting for a fetch.
        if (mType == 1) showContent(AccidentCarAuctionApplicantResponse())

    }

    override fun addSubscriptions() {
        // Detail load result. Null data falls back to an empty response, so the rows still render.
        observe(AccidentCarAuctionApplicantResponse::class.java, success = {
            showContent(it.data ?: AccidentCarAuctionApplicantResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })

        // Save result. On success it posts an empty event tagged "oaManagerReceiptsApplicant" for
        // other subscribers, hides the loading dialog and closes the screen. On failure it only
        // shows a message if there is one.
        observe(String::class.java, success = {
            show("提交成功")
            EventBus.getDefault().post("", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    override fun onLoadData() {
        // A null id is sent as an empty string.
        vm.getDetail(mId ?: "")
    }

    override fun getTitleText(): String = getString(R.string.string_accident_car_auction_applicant)

    /**
     * Unchecked cast of the shared image-type map to the key and value types the base class
     * expects.
     */
    override fun getImagesType(): Map<String, Int> =
        DocumentUtil.IMAGE_OA_ACCIDENT_CAR_AUCTION_MAP as Map<String, Int>

    override fun onViewClick(position: Int) {
        // Rows that are not DesignBaseBean, and keys other than deptId and type, are ignored here.
        contentList[position].let { data ->
            if (data !is DesignBaseBean) return@let

            when (data.key) {
                "deptId" -> {
                    mBranchOfficeDialog.mItemsBack = { list ->
                        (data as DesignSpinnerBean).let {
                            // An empty selection clears the row. Otherwise only the first selected
                            // branch is kept.
                            if (list.isEmpty()) {
                                it.value = ""
                                it.valueText = ""
                            } else {
                                it.value = list[0].id
                                it.valueText = list[0].name
                            }
                        }
                        notifyDataChanged(position)
                    }
                    mBranchOfficeDialog.show(supportFragmentManager, "branchOfficeDialog")
                }

                "type" -> CommonSingleSelectDialog.newInstance("请选择类型", AccidentCarAuctionApplicantStatus.CAR_TYPE_TEXT)
                    .apply {
                        // The selected id becomes the submitted value, and the name becomes the
                        // displayed text.
                        mSelectBack = { selected ->
                            (data as DesignSpinnerBean).let {
                                it.value = selected.id
                                it.valueText = selected.name
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "typeDialog")
            }
        }
    }

    override fun onClickRightBtn() {
        if (!isCanSubmit()) return

        val saveBean = AccidentCarAuctionApplicantRequest()
        saveBean.id = mId
        val builder = StringBuilder()

        // Each row is matched by its key to one request field. Rows without a key are skipped.
        contentList.forEach {
            if (it !is DesignBaseBean) return@forEach
            val keyType = it.key ?: return@forEach
            when (keyType) {
                "deptId" -> saveBean.deptId = it.valueContent
                "carNo" -> saveBean.carNo = it.valueContent
                "brandNo" -> saveBean.brandNo = it.valueContent
                "type" -> saveBean.type = it.valueContent
                "reason" -> saveBean.reason = it.valueContent
                "remark" -> saveBean.remark = it.valueContent
                "image" -> {
                    if (it is DesignImageBean) {
                        // Type 2 rows are the existing paths that showEdit built from picPath, and
                        // they are joined into a comma list.
                        if (it.type == 2) {
                            builder.append(it.valueContent).append(",")
                        }
                        // Type 1 rows go into files one each, with a null value stored as an empty
                        // string.
                        if (it.type == 1) {
                            saveBean.files.add(it.valueContent ?: "")
                        }
                    }
                }
            }
        }

        // Drops the trailing comma. For example, paths a and b build "a,b," which becomes "a,b".
        if (builder.isNotBlank()) builder.deleteCharAt(builder.lastIndex)
        // At least one image is required, either an existing path or a new file.
        if (builder.isBlank() && saveBean.files.isEmpty()) {
            show("请添加图片")
            return
        }
        saveBean.picPath = builder.toString()

        vm.save(saveBean)
    }


    private fun showContent(mData: AccidentCarAuctionApplicantResponse) {
        mId = mData.id
        // For example, type 2 with status "5" shows the edit form, while type 2 with status "4"
        // shows details.
        when (mType) {
            2 -> {
                // only these statuses may still be edited
                when (mData.status) {
                    "3",
                    "5",
                    "9",
                    "7" -> showEdit(mData)

                    else -> showDetail(mData)
                }
            }

            1 -> showEdit(mData)

            else -> showDetail(mData)
        }

        // Called once, after all rows for the chosen mode have been appended.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 显示详情
     */
    private fun showDetail(mData: AccidentCarAuctionApplicantResponse) {
        addContent(DesignTitleTextBean("分公司".notModifyTitleSpan(), "deptId", mData.orgName))
        addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", mData.carNo))
        addContent(DesignTitleTextBean("车型号".notModifyTitleSpan(), "brandNo", mData.brandNo))
        addContent(DesignTitleTextBean("类型".notModifyTitleSpan(), "type", mData.typeText))

        addContent(DesignTitleBean("图片".notModifyTitleSpan(), "image"))
        // A null picPath adds no image rows, only the title row.
        mData.picPath?.let {
            // Splitting "a,b" yields two read-only image rows. The path count is then passed to
            // getEmptyImage.
            it.split(",").apply {
                forEach { item ->
                    addContent(
                        DesignImageBean(
                            key = "image",
                            imagePath = item,
                            type = 2,
                            systemType = "100203",
                            isEdit = false
                        )
                    )
                }
                addContent(getEmptyImage("image", "100203", size))
            }
        }

        addContent(
            DesignTitleTextBean(
                "事由".notModifyTitleSpan(), "reason",
                mData.reason.getHtmlToSpanned(), 10f
            )
        )
        addContent(
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(), "remark",
                mData.remark.getHtmlToSpanned(), 10f
            )
        )
    }


    /**
     * 显示编辑
     */
    private fun showEdit(mData: AccidentCarAuctionApplicantResponse) {
        // The branch row keeps deptId as its value and orgName as its display text, so that
        // onClickRightBtn submits the id.
        addContent(
            DesignSpinnerBean(
                "分公司", "deptId", mData.deptId, mData.orgName
            )
        )
        addContent(DesignTitleEditBean("车牌号", "carNo", mData.carNo, "请输入"))
        addContent(DesignTitleEditBean("车辆型号", "brandNo", mData.brandNo, "请输入"))
        addContent(DesignSpinnerBean("类型", "type", mData.type, mData.typeText))

        addContent(DesignTitleBean("图片", "image", isRequired = true))
        // With no stored paths, the form gets an add-image row and an empty image row built with
        // count 1.
        if (mData.picPath.isNullOrBlank()) {
            addContent(getDesignImageAdd("image", "100203"))
            addContent(getEmptyImage("image", "100203", 1))
        } else {
            // Reached only when picPath is not null or blank. Each path becomes an editable image
            // row of type 2, followed by the add row.
            mData.picPath!!.split(",").apply {
                forEach { item ->
                    addContent(DesignImageBean(key = "image", imagePath = item, type = 2, systemType = "100203"))
                }
                addContent(getDesignImageAdd("image", "100203"))
                addContent(getEmptyImage("image", "100203", size))
            }
        }

        addContent(
            DesignTitleEditMultiLineBean(
                "事由", "reason",
                mData.reason.getHtmlToSpanned(), isMust = true
            )
        )
        addContent(DesignTitleEditMultiLineBean("备注", "remark", mData.remark.getHtmlToSpanned()))

        // The bottom action config is set only in edit mode. showDetail sets none.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }


}
