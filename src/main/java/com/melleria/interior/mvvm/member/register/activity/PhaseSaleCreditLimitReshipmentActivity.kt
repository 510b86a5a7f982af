/*
 * Shows one member's details by id and lets the user edit and submit that member's "fpxyMoney"
 * value. The id from the launching intent is stored in mId during initData, and both view-model
 * calls use it. onLoadData requests the member info, and the MemberInfoResponse observer hands the
 * result to showDetail, which builds the rows. The submit button reads the edited value back out
 * of contentList by its key and sends it. A String result on that observer means success: it shows
 * a toast and closes the screen.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.MemberInfoResponse
import com.melleria.interior.mvvm.member.register.viewmodel.PhaseSaleCreditLimitReshipmentViewModel

class PhaseSaleCreditLimitReshipmentActivity : DesignReceiptsActivity<PhaseSaleCreditLimitReshipmentViewModel>() {
    /**
     * Starts empty and is set only in initData, so an intent with no id sends an empty id to both
     * requests.
     */
    private var mId: String = ""

    companion object {
        private const val INTENT_ID = "id"

        /**
         * The id may be null. A null extra comes back as null from getStringExtra, and initData
         * turns it into an empty string.
         */
        fun newInstance(activity: FragmentActivity, id: String?): Intent {
            return Intent(activity, PhaseSaleCreditLimitReshipmentActivity::class.java)
                .apply { putExtra(INTENT_ID, id) }
        }
    }

    override fun getViewModel(): PhaseSaleCreditLimitReshipmentViewModel {
        return PhaseSaleCreditLimitReshipmentViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before super.initData, so mId is already set when the base class
        // continues its setup.
        mId = intent.getStringExtra(INTENT_ID).orEmpty()
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Null data falls back to an empty response, so the rows still render, with empty values,
        // instead of failing.
        observe(MemberInfoResponse::class.java,
            success = { showDetail(it.data ?: MemberInfoResponse()) },
            fail = { showStatusError(it.msg.orEmpty()) })

        // The String type serves as the submit channel. Both success and failure dismiss the
        // loading dialog shown by the loading callback, but only failure keeps the screen open. A
        // null message shows no toast.
        observe(String::class.java,
            success = {
                show("提交成功")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.apply { show(this) }
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("提交中") })
    }

    override fun onLoadData() {
        vm.getMemberInfo(mId)
    }

    override fun getTitleText(): String {
        return "返拍信用额度"
    }

    /**
     * Three read-only rows are followed by one editable row. The "fpxyMoney" key on that last row
     * is the only link onClickRightBtn uses to find the edited value, so the two must stay in
     * step.
     */
    private fun showDetail(response: MemberInfoResponse) {
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("用户名"),
                key = "account",
                notModifyContentSpan(response.account)
            )
        )

        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("昵称"),
                key = "nickname",
                notModifyContentSpan(response.nickname)
            )
        )

        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("姓名"),
                key = "name",
                notModifyContentSpan(response.name),
                marginTop = 10f
            )
        )

        addContent(
            DesignTitleEditBean(
                title = "返拍信用额度",
                key = "fpxyMoney",
                response.fpxyMoney,
                null,
                0f,
                true,
                false,
                4
            )
        )

        // The notify call runs only after all four rows are added, so the list refreshes once per
        // response.
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return ReceiptsEditBottomConfig(
            2,
            rightText = R.string.string_submit
        )
    }

    override fun onClickRightBtn() {
        // Nothing is sent while isCanSubmit reports false.
        if (!isCanSubmit()) return
        // If several beans share the key, lastOrNull picks the last one. If none matches, the
        // value is null and an empty string is submitted.
        val fpxyMoney = contentList
            .filterIsInstance<DesignBaseBean>()
            .lastOrNull { it.key == "fpxyMoney" }
            ?.getValueContent()

        vm.creditLimitReshipment(mId, fpxyMoney.orEmpty())
    }
}
