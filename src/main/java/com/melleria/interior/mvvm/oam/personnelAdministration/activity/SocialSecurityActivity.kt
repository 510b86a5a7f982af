/*
 * Runs a social security application form that is either filled in as a new request or loaded by
 * id and shown as an editable or read-only list of rows. The launch intent sets the action type
 * and id, and initData decides from them whether a detail request is needed. Every detail
 * response, or an empty one for a new form, passes through showContent, which picks edit or detail
 * rows. On submit, the rows are read back by key into a request. A successful save posts the id on
 * an event bus tag and closes the screen.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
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
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.oam.mode.request.SocialSecurityRequest
import com.melleria.interior.mvvm.oam.mode.response.SocialSecurityResponse
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.SocialSecurityViewModel

import org.simple.eventbus.EventBus

class SocialSecurityActivity : DesignReceiptsActivity<SocialSecurityViewModel>() {

    companion object {

        private const val INTENT_ID = "receiptsId"

        /**
         * The type defaults to 1 (a new, blank form) and the id to an empty string; both are
         * stored under the keys that initData reads back.
         */
        fun newInstance(mActivity: FragmentActivity, type: Int = 1, id: String? = ""): Intent {
            return Intent(mActivity, SocialSecurityActivity::class.java).apply {
                putPairs(
                    "actionType" to type,
                    INTENT_ID to id
                )
            }
        }
    }

    /**
     * 1 always opens the edit form, 2 chooses edit or detail by the record status, and any other
     * value shows details only.
     */
    private var mType: Int = 1

    /**
     * The intent value is overwritten by the id of each response shown, and that id is the one
     * sent with save and posted after a successful save.
     */
    private var mId: String? = ""
    override fun getTitleText(): String = getString(R.string.string_social_security_applicant)

    /**
     * One dialog instance serves every branch click, so its callback is replaced on each click and
     * writes into the row clicked last.
     */
    private var mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()


    override fun getViewModel(): SocialSecurityViewModel {
        return SocialSecurityViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        // Only type 1 skips loading; types 2 and above make the screen fetch the detail through
        // onLoadData.
        isLoadData = mType != 1
        super.initData(savedInstanceState)
        // A new form has no response to wait for, so an empty response is rendered straight away
        // to build blank edit rows.
        if (!isLoadData) showContent(SocialSecurityResponse())
    }

    override fun addSubscriptions() {
        observe(SocialSecurityResponse::class.java, {
            // A success without data still renders, using an empty response, so the rows are never
            // left unbuilt.
            showContent(it.data ?: SocialSecurityResponse())
        }, { showStatusError(it.msg) })

        observe(String::class.java, {
            show("提交成功")
            // SocialSecurityListActivity.reloadData listens on this tag: an empty id reloads its
            // whole list, and a non-empty id marks that row with status "1".
            EventBus.getDefault().post(mId ?: "", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, { it.msg?.let { msg -> show(msg) };dissLoadingDialog() }, { showLoadingDialog("提交中") })
    }

    override fun onLoadData() {
        vm.getDetail(mId ?: "")
    }

    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            // Only the branch and entry-time rows open pickers; other keys, and the read-only text
            // rows, do nothing here.
            when (item.key) {
                "deptId" -> {
                    mBranchOfficeDialog.mItemsBack = {
                        (item as DesignSpinnerBean).apply {
                            // An empty selection clears the row; otherwise only the first picked
                            // office is kept, with its id as value and its name as display text.
                            if (it.isEmpty()) {
                                value = ""
                                valueText = ""
                            } else {
                                value = it[0].id
                                valueText = it[0].name
                            }
                        }
                        notifyDataChanged(position)
                    }
                    mBranchOfficeDialog.show(supportFragmentManager, "officeDialog")
                }
                "workTime" -> {
                    // A new date dialog is created on each click, so its callback is bound to this
                    // row only.
                    val dialog = CommonDateTimeDialog.getInstance("请选择入职时间")
                    dialog.mCallBack = {
                        (item as DesignSpinnerBean).apply {
                            // The picked string serves both as the submitted value and as the
                            // displayed text.
                            value = it
                            valueText = it
                        }
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "dateDialog")
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Nothing is sent unless isCanSubmit passes; the loading dialog appears only through the
        // save observer's loading callback.
        if (!isCanSubmit()) return
        vm.save(SocialSecurityRequest().apply {
            id = mId
            // Rows are matched by key, so their order does not matter; rows with other keys are
            // skipped, and if two rows share a key the later one wins.
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "deptId" -> {
                            deptId = it.getValueContent()
                        }
                        "workTime" -> {
                            workTime = it.getValueContent()
                        }
                        "position" -> {
                            position = it.getValueContent()
                        }
                        "reason" -> {
                            reason = it.getValueContent()
                        }
                        "remark" -> {
                            remark = it.getValueContent()
                        }
                    }
                }
            }

        })
    }

    private fun showContent(data: SocialSecurityResponse) {
        mId = data.id
        when (mType) {
            2 -> {
                // For type 2, only these six status values reopen the editable form; for example
                // status "3" gives edit rows, while status "1" gives read-only rows.
                if (data.status == "7" || data.status == "9" || data.status == "13" || data.status == "5" || data.status == "3" || data.status == "11") {
                    showEdit(data)
                } else {
                    showDetail(data)
                }
            }
            1 -> {
                showEdit(data)
            }
            else -> {
                showDetail(data)
            }
        }
        showStatusContent()
    }

    private fun showEdit(data: SocialSecurityResponse) {
        // The branch row stores the id as its value and the organisation name as its text, so save
        // sends the id while the user sees the name.
        addContent(
            DesignSpinnerBean("分公司", "deptId", data.deptId, data.orgName),
            DesignSpinnerBean("入职时间", "workTime", data.workTime, data.workTime),
            DesignTitleEditBean("职位名称", "position", data.position, "请输入"),
            DesignTitleEditBean(
                "申请事由",
                "reason",
                data.reason.getHtmlToSpanned(),
                "请输入"
            ),
            DesignTitleEditMultiLineBean("备注", "remark", data.remark.getHtmlToSpanned())
        )
        // The bottom submit bar is set up only in edit mode; detail mode adds rows without any
        // bottom action.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    private fun showDetail(data: SocialSecurityResponse) {
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("分公司"), "deptId", data.orgName),
            DesignTitleTextBean(notModifyTitleSpan("入职时间"), "workTime", data.workTime),
            DesignTitleTextBean(notModifyTitleSpan("职位名称"), "position", data.position),
            DesignTitleTextBean(
                notModifyTitleSpan("申请事由"),
                "reason",
                data.reason.getHtmlToSpanned()
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("备注"),
                "remark",
                data.remark.getHtmlToSpanned(),
                10f
            )
        )
    }
}
