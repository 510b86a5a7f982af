/*
 * A screen for adding a member, built as a list of form rows whose keys are MemberAddRequest
 * property names. showContent fills the rows once during initData. Taps on picker rows open
 * dialogs whose callbacks write the chosen value and display text back into that row and refresh
 * it. The right button copies each row's valueContent into a MemberAddRequest field, matched by
 * key, and hands the request to vm.addMember. The String result then comes back through the
 * observer registered in addSubscriptions, which closes the screen on success.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonMarketingBean
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonMarketingDialog
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleMultiSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.mode.request.MemberAddRequest
import com.melleria.interior.mvvm.member.register.viewmodel.MemberAddViewModel
import com.melleria.interior.util.MemberUtil
import com.melleria.interior.util.postEventBus

/**
 * @describe:添加会员
 *
 */
class MemberAddActivity : DesignReceiptsActivity<MemberAddViewModel>() {
    override fun getViewModel(): MemberAddViewModel {
        return MemberAddViewModel()
    }

    companion object {
        /**
         * Builds the Intent that callers use to open this screen from any FragmentActivity.
         */
        fun newInstance(mActivity: FragmentActivity) = Intent(mActivity, MemberAddActivity::class.java)
    }

    /**
     * Options for the tag picker, filled in initData from MemberUtil.MEMBER_TAG, with each entry's
     * value as the first argument and its key as the id that is later joined into the submitted
     * isActive value.
     */
    private var mRecycleDialogBeans = arrayListOf<CommonRecycleDialogBean>()

    /**
     * Created once and reused on every area tap; its callback is replaced on each tap so that it
     * writes into the row that was tapped.
     */
    private var mProvincesDialog = CommonProvincesDialog.newInstance()

    /**
     * Reused like mProvincesDialog; mItemsBack is reassigned on each tap of the service row.
     */
    private var mMarketingDialog = CommonMarketingDialog.newInstance()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The tag options must be ready before any tag row can be tapped, so they are built ahead
        // of showContent.
        MemberUtil.MEMBER_TAG.forEach {
            mRecycleDialogBeans.add(CommonRecycleDialogBean(it.value, id = it.key))
        }
        showContent()

    }


    override fun addSubscriptions() {
        // Handles the addMember result: success shows a message, posts "success" under
        // "memberAddSuccess" and closes the screen; failure shows the server message if there is
        // one and keeps the form open.
        observe(String::class.java, success = {
            show("添加成功")
            "success" postEventBus "memberAddSuccess"
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交会员信息..")
        })
    }


    override fun getTitleText(): String {
        return getString(R.string.string_member_add)
    }

    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return ReceiptsEditBottomConfig(2, rightText = R.string.string_sure_add)
    }

    override fun onLoadData() {

    }

    /**
     * The row order here is the on-screen order, and every key must match a case in
     * onClickRightBtn or that row's input is never sent. Picker rows start with an empty value and
     * empty text until a dialog fills them.
     */
    private fun showContent() {
        addContent(DesignTitleEditBean("用户名", MemberAddRequest::account.name, ""))
        addContent(DesignTitleEditBean("密码", MemberAddRequest::password.name, ""))
        addContent(DesignTitleEditBean("昵称", MemberAddRequest::nickname.name, "", marginTop = 10f, isMust = false))
        addContent(DesignTitleEditBean("手机号", MemberAddRequest::tele.name, "", inputType = 2))
        addContent(DesignSpinnerBean("所在区域", MemberAddRequest::address.name, "", ""))
        addContent(DesignTitleEditBean("姓名", MemberAddRequest::name.name, "", marginTop = 10f, isMust = false))
        addContent(DesignTitleEditBean("身份证号", MemberAddRequest::iscard.name, "", isMust = false))
        addContent(DesignSpinnerBean("所属客服", MemberAddRequest::clientId.name, "", ""))

        addContent(DesignSpinnerBean("会员标签", MemberAddRequest::isActive.name, "", "", isMust = false))
        addContent(DesignTitleEditMultiLineBean("备注", MemberAddRequest::remark.name, ""))

        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * position indexes contentList; rows that are not DesignBaseBean are ignored, and the row key
     * chooses which picker opens.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item !is DesignBaseBean) return
        when (item.key) {
            MemberAddRequest::address.name -> {
                //地址
                mProvincesDialog.mChooseCallBack = {
                    (item as DesignSpinnerBean).run {
                        // The combined area string is used both as the submitted value and as the
                        // text shown.
                        value = it.areaAfterCombination
                        valueText = it.areaAfterCombination
                    }
                    notifyDataChanged(position)
                }
                mProvincesDialog.show(supportFragmentManager, "provincesDialog")
            }

            "isGh" -> {
                CommonSingleSelectDialog.newInstance("是否是管户", MemberUtil.MEMBER_GH_TEXT).apply {
                    mSelectBack = {
                        (item as DesignSpinnerBean).run {
                            value = it.id
                            valueText = it.name
                        }
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "ghDialog")
            }

            MemberAddRequest::isActive.name -> {
                CommonRecycleMultiSelectDialog.newInstance("选择会员标签", mRecycleDialogBeans).apply {
                    this.mCallBack = {
                        if (position in 0 until contentList.size) {
                            // Picking tags with ids "1" and "3" and titles "A" and "B" gives value
                            // "1,3" and display text "A | B"; an empty pick gives "" for both.
                            val workId = it.joinToString(",") { result -> result.id }
                            val workName = it.joinToString(" | ") { result -> result.title }
                            (item as DesignSpinnerBean).run {
                                value = workId
                                valueText = workName
                            }
                            notifyDataChanged(position)
                        }
                    }
                }.show(supportFragmentManager, "tagDialog")
            }

            //市场id
            MemberAddRequest::clientId.name -> {
                mMarketingDialog.mItemsBack = {
                    (item as DesignSpinnerBean).run {

                        // An empty pick clears the row; otherwise only the first selected item is
                        // used, so there is at most one service per member.
                        if (it.isEmpty()) {
                            value = ""
                            valueText = ""
                        } else {
                            value = (it[0] as CommonMarketingBean).id
                            valueText = (it[0] as CommonMarketingBean).name
                        }
                    }
                    notifyDataChanged(position)
                }
                mMarketingDialog.show(supportFragmentManager, "marketingDialog")
            }
        }


    }

    override fun onClickRightBtn() {
        // isCanSubmit comes from the base class; submitting stops here when it returns false.
        if (!isCanSubmit()) return
        MemberAddRequest().apply {
            contentList.forEachIndexed { _, displayableItem ->
                (displayableItem as DesignBaseBean).run {
                    when (key) {
                        MemberAddRequest::account.name -> {
                            account = valueContent
                        }

                        MemberAddRequest::password.name -> {
                            password = valueContent
                        }

                        MemberAddRequest::nickname.name -> {
                            nickname = valueContent
                        }

                        MemberAddRequest::tele.name -> {
                            tele = valueContent
                        }

                        MemberAddRequest::address.name -> {
                            address = valueContent
                        }

                        MemberAddRequest::name.name -> {
                            name = valueContent
                        }

                        MemberAddRequest::iscard.name -> {
                            iscard = valueContent
                        }

                        MemberAddRequest::remark.name -> {
                            remark = valueContent
                        }

                        MemberAddRequest::isActive.name -> {
                            isActive = valueContent
                        }
                        MemberAddRequest::clientId.name -> {
                            clientId = valueContent
                            // Only this row also sends its display name; the cast holds because
                            // showContent creates the clientId row as a DesignSpinnerBean.
                            clientName = (this as DesignSpinnerBean).valueTextContent
                        }
                    }
                }
            }
            // The outcome of this call reaches the success, fail and loading handlers registered
            // in addSubscriptions.
            vm.addMember(this)
        }
    }
}
