/*
 * Shows a read-only detail page for one manual re-auction request and lets the user confirm,
 * cancel or void it. The request id comes in through the intent built by newInstance and is read
 * in initData; onLoadData then asks the view model for the detail. The detail reply goes through
 * showContent, which fills the rows and chooses the bottom buttons and the toolbar void action
 * from the status. Confirm, cancel and void each send a String request tagged 2, 1 or 3, and the
 * matching observer reports the outcome, posts receiptsChange and closes the page.
 */
package com.melleria.interior.mvvm.member.replay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.OneKeyReplayResponse
import com.melleria.interior.mvvm.member.replay.viewmodel.OneKeyReplayViewModel
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

class OneKeyReplayActivity : DesignReceiptsActivity<OneKeyReplayViewModel>() {
    companion object {
        /**
         * Intent extra key used by both newInstance and initData; the id only arrives if both use
         * it.
         */
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        fun newInstance(activity: Activity, receiptsId: String): Intent {
            val intent = Intent(activity, OneKeyReplayActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }

    /**
     * Request id used by every view model call in this page; it is set once in initData.
     */
    private var mReceiptsId = ""

    override fun getViewModel(): OneKeyReplayViewModel = OneKeyReplayViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Read before super.initData so the id is already set for whatever the base class starts
        // from there.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)?:""
        super.initData(savedInstanceState)
    }

    /**
     * Four observers are registered: one for the detail, and three for String results keyed 2, 1
     * and 3, the same numbers that sureReplay, cancelReplay and voidReplay are called with. Each
     * success hides the loading dialog, posts a receiptsChange event and finishes the page; each
     * failure only hides the dialog and shows the message.
     */
    override fun addSubscriptions() {
        // A missing data body falls back to an empty response, so the page still renders with
        // blank values.
        observe(OneKeyReplayResponse::class.java, success = {
            showContent(it.data ?: OneKeyReplayResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        /**
         * 提交一键人工返拍
         */
        observe(String::class.java, 2, success = {
            "提交成功".show()
            dissLoadingDialog()
            postEventBus("","receiptsChange")
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        }, loading = {
            showLoadingDialog("提交返拍中")
        })

        /**
         * 取消一键人工返拍
         */
        observe(String::class.java, 1, success = {
            "取消成功".show()
            dissLoadingDialog()
            postEventBus("","receiptsChange")
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        }, loading = {
            showLoadingDialog("取消返拍中")
        })

        /**
         * 作废返拍
         */
        observe(String::class.java, 3, success = {
            "作废成功".show()
            dissLoadingDialog()
            postEventBus("","receiptsChange")
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        }, loading = {
            showLoadingDialog("作废中")
        })

    }

    override fun onLoadData() {
        // The reply is delivered to the OneKeyReplayResponse observer.
        vm.getDetail(mReceiptsId)
    }

    override fun getTitleText(): String = "查看详情"

    private fun showContent(response: OneKeyReplayResponse) {
        // Every row title uses notModifyTitleSpan, and each row's key matches the response field
        // it displays.
        addContent(
            DesignTitleTextBean("会员名称".notModifyTitleSpan(), "memberName", response.memberName),
            DesignTitleTextBean("会员ID".notModifyTitleSpan(), "memberId", response.memberId),
            DesignTitleTextBean("联系方式".notModifyTitleSpan(), "memberTele", response.memberTele),
            DesignTitleTextBean("车辆ID".notModifyTitleSpan(), "ycarId", response.ycarId,10f),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo),
            DesignTitleTextBean("分公司名称".notModifyTitleSpan(), "deptName", response.deptName),
            DesignTitleTextBean("停放地".notModifyTitleSpan(), "place", response.place),
            DesignTitleTextBean("最低可成交价".notModifyTitleSpan(), "data1", response.data1,10f),
            DesignTitleTextBean("提交时间".notModifyTitleSpan(), "createTime", response.createTime),
            DesignTitleTextBean("所属客服".notModifyTitleSpan(), "clientName", response.clientName),
        )
        // Only status 1 sets the cancel/confirm bottom bar; other statuses leave the bottom bar as
        // the base class set it.
        if (response.status == "1") {
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 3,
                    leftText = R.string.string_cancel,
                    rightText = R.string.string_sure_replay_auction
                )
            )
        }
        // Example: status 3 gets the void action but no bottom bar, and status 2 gets neither.
        if (response.status == "1" || response.status=="3"){//状态为1或3时显示作废
            settingToolbarCancel(true)
        }else{
            settingToolbarCancel(false)
        }


        // Called only after all rows and actions are set; the content state then replaces the
        // loading view.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * 取消返拍
     */
    override fun onClickLeftBtn() {
        // Yes dismisses the dialog first and then sends cancelReplay tagged 1, so the result
        // reaches the tag-1 observer; No only dismisses.
        ZXDialogUtil.showYesNoDialog(this, "提示!", "是否取消申请返拍?", "是", "否",
            { dialog, _ ->
                dialog.dismiss()
                vm.cancelReplay(mReceiptsId,1)//取消一键人工返拍
            }, { dialog, _ -> dialog.dismiss() }, false
        )
    }

    /**
     * 确认返拍
     */
    override fun onClickRightBtn() {
        // Same pattern as cancel, but it sends sureReplay tagged 2.
        ZXDialogUtil.showYesNoDialog(this, "提示!", "是否确认返拍?", "是", "否",
            { dialog, _ ->
                dialog.dismiss()
                vm.sureReplay(mReceiptsId,2)//提交一键人工返拍
            }, { dialog, _ -> dialog.dismiss() }, false
        )
    }

    /**
     * 是否显示作废.公用
     */
    private fun settingToolbarCancel(isCancel: Boolean) {
        // Runs on every detail load. When voiding is allowed the click handler is set again;
        // otherwise the right text is hidden.
        if (isCancel) {
            binding.interiorToolBar.setRightText("作废")
            binding.interiorToolBar.setOnRightTextClick {
                // Unlike the other dialogs, voidReplay is sent before the dismiss; tag 3 routes
                // its reply to the void observer.
                ZXDialogUtil.showYesNoDialog(this, "作废!", "是否要作废此车返拍?", "作废", "取消",
                    {dialog, _ ->
                        //作废
                        vm.voidReplay(mReceiptsId,3)
                        dialog.dismiss()
                    },
                    { dialog, _ -> dialog.dismiss() }, false
                )
            }
        } else {
            binding.interiorToolBar.setRightGone()
        }
    }
}
