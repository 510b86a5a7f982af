/*
 * Shows one relative record of a staff member, either as a read-only page or as an editable form,
 * and submits new or changed records. The launch type decides the path: type 1 starts from an
 * empty response, and any other type first fetches the record by receipt id. Loaded data becomes
 * rows keyed by field name. onClickRightBtn reads those same keys back from contentList to fill
 * the request. A successful save posts a receiptsChange event and closes the page.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.KinsfolkInformationRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.KinsfolkInformationResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.KinsfolkInformationViewModel
import com.melleria.interior.util.postEventBus

/**
 * @Description  亲属信息详情页
 */
class KinsfolkInformationActivity : DesignReceiptsActivity<KinsfolkInformationViewModel>() {

    /**
     * Set from the actionType extra: 1 adds a record, 3 and 5 show it read-only, and any other
     * value edits an existing one.
     */
    private var mType = 1
    private var mStaffId = ""          // 当前员工ID
    private var mReceiptsId = ""       // 当前单子ID
    override fun getViewModel(): KinsfolkInformationViewModel = KinsfolkInformationViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mType = intent.getIntExtra("actionType", 1)
        // The fields are filled before super.initData runs, so any loading the base class starts
        // already sees the mode and ids.
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        // 类型 1 为新增，直接展示空白内容
        if (mType == 1) {
            showContent(KinsfolkInformationResponse())
        } else {
            // The fetched detail comes back through the KinsfolkInformationResponse subscription,
            // which calls showContent.
            vm.getDetail(mReceiptsId)
        }
    }

    /**
     * A detail response with null data still renders as empty rows, and a failed fetch shows an
     * error status instead. When a save fails, the loading dialog is dismissed and the page stays
     * open so the user can try again.
     */
    override fun addSubscriptions() {
        /**
         * 详细信息
         */
        observe(KinsfolkInformationResponse::class.java, success = {
            showContent(it.data ?: KinsfolkInformationResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        /**
         * 提交结果
         */
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    // 刷新内容，类型 3、5 只读查看，其余为编辑
    private fun showContent(bean: KinsfolkInformationResponse) {
        // Example: type 5 builds read-only text rows, while type 2 builds the edit form.
        when (mType) {
            3, 5 -> showDetail(bean)
            else -> showEdit(bean)
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    // 查看单子的详情
    private fun showDetail(bean: KinsfolkInformationResponse) {
        addContent(
            DesignTitleTextBean("关系".notModifyTitleSpan(), "relation", bean.relation),
            DesignTitleTextBean("姓名".notModifyTitleSpan(), "name", bean.name),
            DesignTitleTextBean("电话".notModifyTitleSpan(), "tel", bean.tel),
            DesignTitleTextBean("身份证".notModifyTitleSpan(), "card", bean.card),
            DesignTitleTextBean("居住地".notModifyTitleSpan(), "address", bean.address),
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(),
                "remark",
                bean.remark,
                10f
            )
        )
    }

    // 提交单子
    private fun showEdit(bean: KinsfolkInformationResponse) {
        // Each key here must match one read in onClickRightBtn, or that field is left out of the
        // request.
        addContent(
            DesignTitleEditBean("关系", "relation", bean.relation),
            DesignTitleEditBean("姓名", "name", bean.name),
            DesignTitleEditBean("电话", "tel", bean.tel),
            DesignTitleEditBean("身份证", "card", bean.card, isMust = false),
            DesignSpinnerBean("居住地", "address", bean.address, bean.address),
            DesignTitleEditMultiLineBean("备注", "remark", bean.remark)
        )
        // The bottom action bar is configured only on the edit path.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    override fun getTitleText(): String = getString(R.string.string_kinsfolk_information)

    /**
     * 居住地选择对话框
     */
    private val mProvincesDialog: CommonProvincesDialog =
        CommonProvincesDialog.newInstance("请选择居住地")

    /**
     * Only the row keyed address opens the province picker. The dialog instance is shared, so its
     * callback is replaced on each click to write into the clicked row. The combined area text
     * becomes both the stored value and the shown text.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]
        if (bean is DesignBaseBean && bean.key == "address") {
            mProvincesDialog.mChooseCallBack = {
                (bean as DesignSpinnerBean).apply {
                    value = it.getAreaAfterCombination()
                    valueText = it.getAreaAfterCombination()
                }
                notifyDataChanged(position)
            }
            mProvincesDialog.show(supportFragmentManager, "addressDialog")
        }
    }

    // 提交数据
    override fun onClickRightBtn() {
        if (!isCanSubmit()) return

        KinsfolkInformationRequest().apply {
            // The id is empty when adding; an update sends the receipt id taken from the intent.
            id = mReceiptsId
            userId = mStaffId
            // Rows that are not DesignBaseBean, or that have other keys, are skipped. If a key
            // repeats, the last row's value wins.
            contentList.forEach { data ->
                if (data is DesignBaseBean) {
                    when (data.key) {
                        "relation" -> relation = data.getValueContent()
                        "name" -> name = data.getValueContent()
                        "tel" -> tel = data.getValueContent()
                        "card" -> card = data.getValueContent()
                        "address" -> address = data.getValueContent()
                        "remark" -> remark = data.getValueContent()
                    }
                }
            }

            when (mType) {
                // Type 1 creates a record, and every other type sends an update.
                1 -> vm.add(this)
                else -> vm.update(this)        // 修改单子
            }
        }
    }

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * 创建一个新实例对象
         * @param activity 上下文对象
         * @param type 编辑类型
         */
        fun newInstance(
            activity: FragmentActivity, staffId: String?, receiptsId: String?, type: Int
        ): Intent =
            Intent(activity, KinsfolkInformationActivity::class.java).apply {
                // These literal keys match the companion constants and the actionType key read in
                // initData.
                putPairs(
                    "staffId" to staffId,
                    "receiptsId" to receiptsId,
                    "actionType" to type
                )
            }
    }

}
