/*
 * Shows one reward/punishment record of a staff member as a form built from row beans, in a mode
 * read from the intent: add starts from an empty response, while update and detail fetch the
 * stored record through the view model first. Edit modes show a type spinner, a date spinner and
 * two text fields; the dialogs opened from those spinners write the choice back into the row
 * beans. Submitting reads the rows by key into a request and sends it through add or update. On
 * success the screen shows a toast, posts a "receiptsChange" event and closes itself.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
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
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRecordRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceRecordResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.StaffPerformanceRecordViewModel
import com.melleria.interior.util.StaffInformationReceipts
import com.melleria.interior.util.postEventBus

class RewardsPunishmentsActivity : DesignReceiptsActivity<StaffPerformanceRecordViewModel>() {

    companion object {
        private const val INTENT_STAFF_ID = "staffId"
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        fun newInstance(
                activity: FragmentActivity,
                staffId: String?,
                receiptsId: String?,
                type: Int
        ): Intent {
            val intent = Intent(activity, RewardsPunishmentsActivity::class.java)
            // The mode is stored under a literal key that initData reads back. Either id may be
            // null, and a null id comes back as an empty string.
            intent.putPairs(INTENT_STAFF_ID to staffId, INTENT_RECEIPTS_ID to receiptsId, "actionType" to type)
            return intent
        }
    }

    // 1 = add, 2 = update, 3 = detail
    private var mType = 3
    /**
     * Both ids stay empty when their extras are missing, and in add mode the empty receipts id is
     * still copied into the request's id.
     */
    private var mStaffId = ""
    private var mReceiptsId = ""

    override fun getViewModel(): StaffPerformanceRecordViewModel {
        return StaffPerformanceRecordViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        // A missing extra falls back to 1 (add), not to the field's initial 3.
        mType = intent.getIntExtra("actionType", 1)
        // The extras are read before the base initialisation runs, so anything it triggers already
        // sees the mode and ids.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // The detail fetch may return null data; an empty response is used instead so the form
        // still builds.
        observe(
                StaffPerformanceRecordResponse::class.java,
                success = {
                    showContent((it.data as StaffPerformanceRecordResponse?) ?: StaffPerformanceRecordResponse())
                },
                fail = {
                    showStatusError(it.msg)
                })
        // String results come from add or update. The loading callback opens the progress dialog,
        // and both the success and fail branches close it.
        observe(String::class.java,
                success = {
                     "提交成功".show()
                    postEventBus("refresh", "receiptsChange")
                    dissLoadingDialog()
                    killMyself()
                }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    override fun onLoadData() {
        when (mType) {
            1 -> {
                showContent(StaffPerformanceRecordResponse())
            }
            else -> {
                // Update and detail both load the existing record; the response observer then
                // passes it to showContent, which picks the layout by mode.
                vm.getDetail(mReceiptsId, "4")
            }
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_reward_punishment_information)
    }

    override fun onViewClick(position: Int) {
        // Only DesignBaseBean rows keyed "type" or "beginTime" react to clicks; any other row is
        // ignored.
        val bean = contentList[position] as DisplayableItem
        when (bean) {
            is DesignBaseBean -> {
                when (bean.key) {
                    "type" -> {
                        CommonSingleSelectDialog.newInstance(
                                "请选择奖惩类型",
                                StaffInformationReceipts.REWARDS_PUNISHMENTS_TYPE_MAP
                        ).apply {
                            // The selected entry's id becomes the stored value and its name the
                            // shown text, then only that row is redrawn.
                            this.mSelectBack = {
                                (bean as DesignSpinnerBean).run {
                                    this.value = it.id
                                    this.valueText = it.name
                                    notifyDataChanged(position)
                                }
                            }
                        }.show(supportFragmentManager, "typeDialog")
                    }
                    "beginTime" -> {
                        CommonDateDialog.getInstance("请选择生效日期").apply {
                            // The picked date string is used as both value and display text.
                            this.mCallBack = {
                                (bean as DesignSpinnerBean).run {
                                    this.value = it
                                    this.valueText = it
                                    notifyDataChanged(position)
                                }
                            }
                        }.show(supportFragmentManager, "beginTimeDialog")
                    }
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // When isCanSubmit returns false, nothing is built or sent.
        if (isCanSubmit()) {
            StaffPerformanceRecordRequest().apply {
                id = mReceiptsId
                userId = mStaffId
                kind = "4"
                // Fields are filled by row key, so a key with no row leaves that request field at
                // its default.
                contentList.forEach {
                    if (it is DesignBaseBean) {
                        val bean = it
                        when (bean.key) {
                            "type" -> {
                                // The type is sent as the spinner's displayed text, not its stored
                                // id value.
                                type = (it as DesignSpinnerBean).valueTextContent
                            }
                            "beginTime" -> {
                                beginTime = bean.valueContent
                            }
                            "lever" -> {
                                lever = bean.valueContent
                            }
                            "remark" -> {
                                remark = bean.valueContent
                            }
                        }
                    }
                }
            }.run {
                // Only modes 1 and 2 submit; mode 3 matches no branch, so the built request is
                // dropped.
                when (mType) {
                    1 -> {
                        vm.add(this)
                    }
                    2 -> {
                        vm.update(this)
                    }
                }
            }
        }
    }

    private fun showContent(response: StaffPerformanceRecordResponse) {
        when (mType) {
            3 -> {
                showDetail(response)
            }
            else -> {
                showEdit(response)
            }
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(response: StaffPerformanceRecordResponse) {
        // The type spinner starts with the response's key as its value and the response's type as
        // its text; the date uses beginTime for both.
        addContent(
                DesignSpinnerBean(
                        "类型",
                        "type",
                        response.keyOfRewardsPunishmentsType,
                        response.type
                ),
                DesignSpinnerBean(
                        "生效日期",
                        "beginTime",
                        response.beginTime,
                        response.beginTime
                ),
                DesignTitleEditBean(
                        "奖惩名称",
                        "lever",
                        response.lever
                ),
                DesignTitleEditMultiLineBean(
                        "备注",
                        "remark",
                        response.remark
                )
        )
        // Only edit mode sets up the bottom action bar, because detail mode shows read-only rows.
        settingBottomAction(
                ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * Every title is marked not-modifiable, and the remark row gets an extra size argument, unlike
     * the other rows.
     */
    private fun showDetail(response: StaffPerformanceRecordResponse) {
        addContent(
                DesignTitleTextBean(
                        "类型".notModifyTitleSpan(),
                        "type",
                        response.type
                ),
                DesignTitleTextBean(
                        "生效日期".notModifyTitleSpan(),
                        "beginTime",
                        response.beginTime
                ),
                DesignTitleTextBean(
                        "奖惩名称".notModifyTitleSpan(),
                        "lever",
                        response.lever
                ),
                DesignTitleTextBean(
                        "备注".notModifyTitleSpan(),
                        "remark",
                        response.remark,
                        10f
                )
        )
    }
}
