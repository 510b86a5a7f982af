/*
 * Shows a form for recording one follow-up on a member and saves it. The member id and level come
 * from the intent, and onLoadData uses them to fetch the member details. showEdit then builds the
 * form rows, each tagged with a key. onViewClick and onClickRightBtn find rows by those keys: the
 * first to place a call or open the track-type dialog, the second to collect, check and save the
 * values. A String result from the view model means the save finished: on success the page closes,
 * on failure it stays open.
 */
package com.melleria.interior.mvvm.member.prepare.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.mode.request.PrepareMemberTrackRequest
import com.melleria.interior.mvvm.member.mode.response.MemberTrackPeopleInfoResponse
import com.melleria.interior.mvvm.member.prepare.viewmodel.MemberTrackViewModel
import com.melleria.interior.tools.makeCall
import com.melleria.interior.util.PrepareMemberRegisterReceipts

/**
 * 描述 : 会员跟进
 */
class MemberTrackActivity : DesignReceiptsDocumentActivity<MemberTrackViewModel>() {

    companion object {

        private const val INTENT_MEMBER_ID = "memberId"
        private const val INTENT_LEVEL = "level"

        fun newInstance(
            activity: FragmentActivity,
            memberId: String?,
            level: String,
        ): Intent {
            val intent = Intent(activity, MemberTrackActivity::class.java)
            intent.putExtra(INTENT_MEMBER_ID, memberId)
            intent.putExtra(INTENT_LEVEL, level)
            return intent
        }

    }

    override fun getViewModel() = MemberTrackViewModel()

    override fun getTitleText() = "会员跟进"

    private var mMemberId = ""

    private var mLevel = "1"

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before calling super, so the values are already set for anything the
        // base setup starts.
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        // A missing level falls back to "1", the same as the field's initial value.
        mLevel = intent.getStringExtra(INTENT_LEVEL) ?: "1"
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        vm.getDetail(mMemberId, mLevel)
    }

    override fun addSubscriptions() {
        // When the response data is null, an empty response is used, so the form is still built.
        observe(MemberTrackPeopleInfoResponse::class.java, success = {
            showEdit(it.data ?: MemberTrackPeopleInfoResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // This String-typed observer carries only the save result. On failure the message is
        // shown, if there is one, and the dialog is closed, but the page stays open so the user
        // can try again.
        observe(String::class.java,
            success = {
                "提交成功".show()
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { msg -> msg.show() }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("正在提交")
            })
    }

    private fun showEdit(response: MemberTrackPeopleInfoResponse) {
        // The keys "tele", "type", "content" and "image" are the ones onViewClick and
        // onClickRightBtn look for. Renaming a key here breaks those lookups.
        addContent(
            DesignTitleTextBean(
                "会员名称".notModifyTitleSpan(),
                "memberName",
                response.memberName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "电话".notModifyTitleSpan(),
                "tele",
                response.tele.notModifyContentSpan(),
                isCanClick = true
            ),
            DesignSpinnerBean(
                "跟踪方式",
                "type",
                "",
                "",
                10f
            ),
            DesignTitleEditMultiLineBean(
                title = "跟进详情",
                key = "content",
                value = "",
                marginTop = 1f,
                isMust = true
            ),
            DesignTitleBean(
                "上传图片",
                "image",
                10f
            ),
            getDesignImageAdd(
                "image", "101101"
            )
        )

        addContent(getEmptyImage("image", "101101", 1))

        settingBottomAction(ReceiptsEditBottomConfig(2))

        // The whole list is refreshed after the rows are added, and only then is the content state
        // shown.
        notifyDataChanged()

        showStatusContent()
    }

    override fun onViewClick(position: Int) {
        // The position indexes contentList directly, so it must match the adapter's order.
        val item = contentList[position]

        if (item is DesignBaseBean) {
            when (item.key) {
                "tele" -> {
                    // On the phone row, valueContent holds the number shown from response.tele.
                    makeCall(item.valueContent)
                }

                "type" -> {
                    // The dialog lists the same MEMBER_TRACK_TEXT map that onClickRightBtn later
                    // checks the chosen kind against.
                    CommonSingleSelectDialog.newInstance(
                        "请选择跟进方式",
                        PrepareMemberRegisterReceipts.MEMBER_TRACK_TEXT
                    ).apply {
                        // The chosen id goes into value and its name into valueText. Only this row
                        // is redrawn. The cast holds because showEdit gives the key "type" only to
                        // the DesignSpinnerBean.
                        mSelectBack = {
                            val bean = item as DesignSpinnerBean
                            bean.value = it.id
                            bean.valueText = it.name
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "trackTypeDialog")
                }
            }
        }

    }

    /**
     * 保存跟进记录
     */
    override fun onClickRightBtn() {
        val request = PrepareMemberTrackRequest()
        request.proMemberId = mMemberId

        // Every row is visited. Several rows share the key "image", and of these only a
        // DesignImageBean with type 1 adds a path, with a null path added as "".
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "type" -> {
                        request.kind = it.valueContent
                    }
                    "content" -> {
                        request.remark = it.valueContent
                    }
                    "image" -> {
                        if (it is DesignImageBean && it.type == 1) {
                            request.files.add(it.imagePath ?: "")
                        }
                    }
                }
            }
        }

        // The kind must be a key of MEMBER_TRACK_TEXT. Any other value stops the save with a
        // prompt.
        if (!PrepareMemberRegisterReceipts.MEMBER_TRACK_TEXT.containsKey(request.kind)) {
            "请选择跟进方式".show()
            return
        }

        // A null or empty remark stops the save. Text made only of spaces passes, because
        // isNullOrEmpty does not trim.
        if (request.remark.isNullOrEmpty()) {
            "请添加跟进详情".show()
            return
        }

        // The level from the intent is set only after both checks pass.
        request.level = mLevel

        // The result of the save comes back through the String observer registered in
        // addSubscriptions.
        vm.save(request)

    }

}
