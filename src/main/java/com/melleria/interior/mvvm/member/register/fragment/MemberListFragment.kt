/*
 * Shows a paged, filterable list of members and turns each row action coming from
 * MemberListAdapter into a screen launch, a confirmation dialog or a view-model request. The m*
 * fields hold the filter values. btnSure fills them from the drawer items that setDrawLayout
 * builds, and loadData copies them into the request map. Each view-model request carries an
 * integer flag, and addSubscriptions registers one observer per flag, so each result shows its own
 * loading text and message. Most successful writes call resetData to reload from the first page,
 * and two event-bus subscribers reload the list after a member is added or patch one row after a
 * certification.
 */
package com.melleria.interior.mvvm.member.register.fragment

import android.app.Activity
import android.os.Bundle
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.bean.CommonMarketingBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.common.dialog.CommonMarketingDialog
import com.melleria.interior.mvvm.common.fragment.RecyclerDrawerFragment
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityActivity
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityContractActivity
import com.melleria.interior.mvvm.member.applicationBid.activity.ApplicationBidActivity
import com.melleria.interior.mvvm.member.cashDepositTransform.activity.CashDepositTransformActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationCompanyActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationPersonActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationScrapActivity
import com.melleria.interior.mvvm.member.coupon.activity.CashCouponActivity
import com.melleria.interior.mvvm.member.memebershipDues.activity.MembershipDuesDetailActivity
import com.melleria.interior.mvvm.member.mode.recycle.MemberBean
import com.melleria.interior.mvvm.member.mode.response.MemberListResponse
import com.melleria.interior.mvvm.member.prepare.activity.MemberTrackActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberTrackRecordActivity
import com.melleria.interior.mvvm.member.register.activity.MemberAddActivity
import com.melleria.interior.mvvm.member.register.activity.MemberBidDetailActivity
import com.melleria.interior.mvvm.member.register.activity.MemberConvertActivity
import com.melleria.interior.mvvm.member.register.activity.MemberInfoActivity
import com.melleria.interior.mvvm.member.register.adapter.MemberListAdapter
import com.melleria.interior.mvvm.member.register.viewmodel.MemberListViewModel
import com.melleria.interior.mvvm.receipts.collection.activity.AuctionBailCollectionActivity
import com.melleria.interior.mvvm.receipts.refund.activity.AuctionBailRefundActivity
import com.melleria.interior.util.MemberFiltrate
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXTimeUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Gets its drawer, paging, list display and observe helpers from RecyclerDrawerFragment, and
 * supplies the adapter, the request parameters and the filter handling.
 */
class MemberListFragment : RecyclerDrawerFragment<MemberListViewModel>() {

    companion object {

        /**
         * Flags sent with view-model requests and matched by the observers in addSubscriptions, so
         * each String response reaches the handler for the request that produced it.
         */
        private const val HTTP_FLAG_RESET_PASSWORD = 101
        private const val HTTP_FLAG_SET_MARKETING = 102

        private const val FLAG_PHASE_SALE_OPEN = 103
        private const val FLAG_PHASE_SALE_CLOSE = 104
        private const val FLAG_SCRAP_OPEN = 105
        private const val FLAG_SCRAP_CLOSE = 106

        /**
         * Passed as the second argument of memberFreezeRecover and also used as the observer flags
         * for those results, so they must stay distinct from the flags above.
         */
        private const val MEMBER_RECOVE = 1
        private const val MEMBER_FREEZE = 2

        fun newInstance() = MemberListFragment()
    }

    /**
     * Assigned in initData before super.initData runs; getAdapter reads it, and any earlier access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: MemberListAdapter

    /**
     * Current filter values. In the three choice filters "-100" means nothing chosen, and loadData
     * sends that as an empty string.
     */
    private var mMemberName: String = ""
    private var mService: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    private var mMemberLevel: String = "-100"
    private var mMemberCost: String = "-100"
    private var mMemberCompete: String = "-100"
    /**
     * One dialog instance for the whole fragment; onAdapterClick replaces its selection callback
     * each time it is opened.
     */
    private var mMarketingDialog: CommonMarketingDialog = CommonMarketingDialog.newInstance()

    /**
     * Set by allotClient to the member and service person of the latest reassignment request.
     */
    private var allotMember: MemberBean? = null
    private var allotMarketing: CommonMarketingBean? = null

    override fun settingTitleText(): Int = R.string.string_member_list

    override fun getViewModel(): MemberListViewModel = MemberListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The callback casts every clicked item to MemberBean, so an item of another type would
        // throw ClassCastException here.
        mAdapter = MemberListAdapter(requireActivity()) { item, code ->
            onAdapterClick(item as MemberBean, code)
        }
        super.initData(savedInstanceState)
        // Builds the filter drawer only after the base setup has run.
        setDrawLayout()
    }

    override fun loadData() {
        // Starts from the paging map and adds the filters. For example, mMemberLevel "-100" sends
        // kind "", while "3" sends kind "3".
        val map = getLimitOffsetArrayMap()
        map["member"] = mMemberName
        map["client"] = mService
        map["beginTime"] = mStartTime
        map["endTime"] = mEndTime
        map["kind"] = if (mMemberLevel == "-100") "" else mMemberLevel
        map["money"] = if (mMemberCost == "-100") "" else mMemberCost
        map["canpai"] = if (mMemberCompete == "-100") "" else mMemberCompete
        getVm()?.getList(map)
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * Chooses the action by the code string the adapter passes. A code with no branch does
     * nothing. enable holds the wording used when a permission is already granted.
     */
    private fun onAdapterClick(bean: MemberBean, code: String) {
        val enable = "关闭"
        when (code) {
            "300000001002" -> {
                launchActivity(MemberInfoActivity.newInstance(requireActivity(), bean.id, 3))
            }
            "300000001007" -> {
                launchActivity(MemberInfoActivity.newInstance(requireActivity(), bean.id, 2))
            }
            "300000001004" -> {
                launchActivity(MemberConvertActivity.newInstance(requireActivity(), bean.id, type = 1))
            }
            "300000001003" -> { //竞拍保证金缴纳
                launchActivity(AuctionBailCollectionActivity.newInstance(requireActivity(), bean.id, type = 1))
            }
            "300000001006" -> {
                // Index 0 of the list opens company certification and index 1 opens scrap
                // certification. Any other choice only closes the dialog.
                ZXDialogUtil.showListDialog(requireContext(), "请选择认证类型", "关闭",
                        listOf("维修厂企业认证", "报废厂企业认证")
                ) { dialog, which ->
                    dialog.dismiss()
                    if (which == 0) {
                        launchActivity(CertificationCompanyActivity.newInstance(requireActivity(), bean.id))
                    } else if (which == 1) {
                        launchActivity(CertificationScrapActivity.newInstance(requireActivity(), bean.id))
                    }
                }
            }
            "300000001005" -> {
                launchActivity(CertificationPersonActivity.newInstance(requireActivity(), bean.id))
            }
            "300000001008" -> {
                // Asks for confirmation first. A null id is sent as an empty string, and the reply
                // arrives on HTTP_FLAG_RESET_PASSWORD.
                ZXDialogUtil.showYesNoDialog(requireContext(), "重置密码",
                        "是否要重置【姓名:${bean.name ?: ""}】  【ID:${bean.id ?: ""}】的密码?",
                        "是的", "不是",
                        { dialog, _ ->
                            getVm()?.resetPassword(bean.id ?: "", HTTP_FLAG_RESET_PASSWORD)
                            dialog.dismiss()
                        },
                        { dialog, _ -> dialog.dismiss() })
            }
            "300000001009" -> {
                // The callback is replaced on each open so that the selection applies to this
                // row's bean. An empty selection only shows a prompt, and only the first selected
                // item is used.
                mMarketingDialog.setMItemsBack {
                    if (it.isEmpty()) show("请选择客服") else allotClient(bean, it[0] as CommonMarketingBean)
                }
                mMarketingDialog.show(childFragmentManager, "marketingDialog")
            }
            "300000001010" -> {
                launchActivity(CashCouponActivity.newInstance(requireActivity(), memberName = bean.name ?: "", memberId = bean.id
                        ?: "", type = 1))
            }
            "300000001011" -> {
                // Freeze and recover share memberFreezeRecover and differ only in the second
                // argument, MEMBER_FREEZE here and MEMBER_RECOVE below.
                ZXDialogUtil.showYesNoDialog(requireContext(), "账户冻结",
                        "是否要冻结【姓名:${bean.name ?: ""}】  【ID:${bean.id ?: ""}】的账户?",
                        "是的", "不是",
                        { dialog, _ ->
                            getVm()?.memberFreezeRecover(bean.id ?: "", MEMBER_FREEZE)
                            dialog.dismiss()
                        },
                        { dialog, _ -> dialog.dismiss() })
            }
            "300000001012" -> {
                ZXDialogUtil.showYesNoDialog(requireContext(), "账户恢复",
                        "是否要恢复【姓名:${bean.name ?: ""}】  【ID:${bean.id ?: ""}】的账户?",
                        "是的", "不是",
                        { dialog, _ ->
                            getVm()?.memberFreezeRecover(bean.id ?: "", MEMBER_RECOVE)
                            dialog.dismiss()
                        },
                        { dialog, _ -> dialog.dismiss() })
            }
            "300000001013" -> { //竞拍保证金退回
                launchActivity(AuctionBailRefundActivity.newInstance(requireActivity(), bean.id))
            }
            "300000001014" -> { //不可维修
                launchActivity(CertificationScrapActivity.newInstance(requireActivity(), bean.id))
            }
            "300000001015" -> {
                launchActivity(ApplicationBidActivity.newInstance(requireActivity(), memberId = bean.id ?: "", memberName = bean.name
                        ?: ""))
            }
            "300000001016" -> {
                launchActivity(MemberTrackActivity.newInstance(requireActivity(), bean.id, "2"))
            }
            "300000001017" -> {
                launchActivity(MemberTrackRecordActivity.newInstance(requireActivity(), bean.id, "2"))
            }
            "300000001018" -> {
                // The wording, buttons and request all flip on isHavePhaseSale. For example, false
                // sends (id, 1, 1, FLAG_PHASE_SALE_OPEN) and true sends (id, 1, 2,
                // FLAG_PHASE_SALE_CLOSE).
                ZXDialogUtil.showYesNoDialog(requireContext(), "期车权限",
                        "是否要${if (!bean.isHavePhaseSale) "开通" else enable}【姓名:${bean.name ?: ""}】  【ID:${bean.id
                                ?: ""}】的期车权限?",
                        if (bean.isHavePhaseSale) "确认取消" else "确认开通",
                        if (bean.isHavePhaseSale) "暂不取消" else "暂不开通",
                        { dialog, _ ->
                            getVm()?.openOrClosePermission(bean.id,
                                    1,
                                    if (bean.isHavePhaseSale) 2 else 1,
                                    if (bean.isHavePhaseSale) FLAG_PHASE_SALE_CLOSE else FLAG_PHASE_SALE_OPEN)
                            dialog.dismiss()
                        },
                        { dialog, _ ->
                            dialog.dismiss()
                        })
            }
            "300000001019" -> {
                // Same pattern as the branch above, with 2 as the second argument and isHaveScrap
                // choosing between FLAG_SCRAP_OPEN and FLAG_SCRAP_CLOSE.
                ZXDialogUtil.showYesNoDialog(requireContext(), "不可修复车权限",
                        "是否要${if (!bean.isHaveScrap) "开通" else enable}【姓名:${bean.name ?: ""}】  【ID:${bean.id
                                ?: ""}】的不可修复车权限?",
                        if (bean.isHaveScrap) "确认取消" else "确认开通",
                        if (bean.isHaveScrap) "暂不取消" else "暂不开通",
                        { dialog, _ ->
                            getVm()?.openOrClosePermission(bean.id,
                                    2,
                                    if (bean.isHaveScrap) 2 else 1,
                                    if (bean.isHaveScrap) FLAG_SCRAP_CLOSE else FLAG_SCRAP_OPEN)
                            dialog.dismiss()
                        },
                        { dialog, _ ->
                            dialog.dismiss()
                        })
            }
            "300000001020" -> {//会员费
                launchActivity(MembershipDuesDetailActivity.newInstance(activity = requireActivity(), type = 1, memberId = bean.id, memberName = bean.name))
            }
            "300000001021" -> //保证金转全款
                launchActivity(CashDepositTransformActivity.newInstance(requireActivity(), bean.id, bean.name, type = 1))
            "300000001022" -> {
                // This branch and the next open the same screen and differ only in the second
                // argument, "1" or "2".
                launchActivity(MemberActivityActivity.newInstance(requireActivity() as Activity, "1", memberId = bean.id ?: "", memberName = bean.name
                        ?: "", type = 1))
            }
            "300000001023" -> {
                launchActivity(MemberActivityActivity.newInstance(requireActivity() as Activity, "2", memberId = bean.id ?: "", memberName = bean.name
                        ?: "", type = 1))
            }
            "300000001024" -> {
                launchActivity(MemberActivityContractActivity.newInstance(requireActivity() as Activity, bean.id, bean.name, "", 1))
            }
            "300000001025" -> { //出价情况
                launchActivity(MemberBidDetailActivity.newInstance(requireActivity(), bean.id))
            }
        }
    }

    /**
     * 营销客服修改
     */
    private fun allotClient(memberBean: MemberBean, marketingBean: CommonMarketingBean) {
        allotMember = memberBean
        allotMarketing = marketingBean
        // Only the "yes" button sends the request, under HTTP_FLAG_SET_MARKETING. Null names show
        // as empty text, and null ids are sent as empty strings.
        ZXDialogUtil.showYesNoDialog(requireContext(), "营销客服修改",
                "是否要将 ${memberBean.clientName ?: ""} 名下的会员 ${memberBean.name
                        ?: ""} 转移到 ${marketingBean.name ?: ""} 名下",
                "是的", "不是",
                { dialog, _ ->
                    getVm()?.setOneMarketing(memberBean.id ?: "", marketingBean.id
                            ?: "", HTTP_FLAG_SET_MARKETING)
                    dialog.dismiss()
                },
                { dialog, _ ->
                    dialog.dismiss()
                })
    }

    /**
     * Restores every filter to its default first, so a drawer item that is missing from sureItems
     * leaves its filter cleared. The type numbers must match the group numbers used in
     * setDrawLayout. This method only sets fields and does not call loadData itself.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mMemberName = ""
        mService = ""
        mStartTime = ""
        mEndTime = ""
        mMemberLevel = "-100"
        mMemberCost = "-100"
        mMemberCompete = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        // Type 1 is the edit box for member ID or phone and type 2 is the
                        // service-person box, matching the two DrawerEditBean entries.
                        1 -> mMemberName = it.content
                        2 -> mService = it.content
                    }
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    when (it.type) {
                        // The id of the chosen DrawerContentBean becomes the filter value.
                        // Choosing the "-100" option clears that filter again.
                        4 -> mMemberLevel = it.id
                        5 -> mMemberCost = it.id
                        6 -> mMemberCompete = it.id
                    }
                }
            }
        }
    }

    override fun onPlusClick() {
        launchActivity(MemberAddActivity.newInstance(requireActivity()))
    }

    /**
     * Group numbers 1 to 6 tie each title to its input and to the type checks in btnSure. The date
     * range runs by default from 2016-01-01 to the current time.
     */
    private fun setDrawLayout() {
        initializeDrawerData {
            it.add(DrawerTitleBean(1, getString(R.string.string_member_id_phone)))
            it.add(DrawerEditBean(1, "", getString(R.string.string_member_id_phone_input)))

            it.add(DrawerTitleBean(2, getString(R.string.string_member_service)))
            it.add(DrawerEditBean(2, "", getString(R.string.string_member_service_input)))

            it.add(DrawerTitleBean(3, "注册时间"))
            it.add(DrawerDateChooseBean(3, "", "", "2016-01-01 00:00:00", ZXTimeUtil.getCurrentTime()))

            it.add(DrawerTitleBean(4, "会员等级"))
            // Adds one option per entry of the MemberFiltrate text list, with "-100" as the value
            // that means no filter.
            drawerContentList(it, 4, MemberFiltrate.LEVEL_TEXT, "-100")

            it.add(DrawerTitleBean(5, "资金情况"))
            drawerContentList(it, 5, MemberFiltrate.CAPITAL_CASE_TEXT, "-100")

            it.add(DrawerTitleBean(6, "参拍情况"))
            drawerContentList(it, 6, MemberFiltrate.COMPETE_TEXT, "-100")
        }
    }

    override fun addSubscriptions() {
        // For the list response, null rows are shown as an empty list, and isShowPlus from the
        // same data decides whether the add button shows.
        observe(MemberListResponse::class.java, success = { responses ->
            responses.data?.apply {
                showList(rows ?: arrayListOf())
                settingShowPlus(isShowPlus)
            }
        }, fail = { responses ->
            showError(responses.msg ?: "")
        })

        // Shows the server text when it is not blank, otherwise a default success message. The
        // loading dialog is closed on both paths.
        observe(String::class.java, HTTP_FLAG_RESET_PASSWORD, success = { responses ->
            dissLoadingDialog()
            ZXDialogUtil.showInfoDialog(requireContext(), "提示信息", responses.data?.takeIf { it.isNotBlank() }
                    ?: "密码重置成功")
        }, fail = { responses ->
            responses.msg?.apply {
                show(this)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("重置中")
        })

        // A successful reassignment reloads the list so the row shows its new service person.
        observe(String::class.java, HTTP_FLAG_SET_MARKETING, success = { responses ->
            show("修改成功")
            resetData()
            dissLoadingDialog()
        }, fail = { responses ->
            responses.msg?.apply {
                show(this)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在修改客服")
        })

        // The success path does not close the loading dialog itself; resetData does.
        observe(String::class.java, MEMBER_RECOVE, success = { responses ->
            //冻结或恢复
            responses.data?.apply {
                show(this)
            }
            resetData()
        }, fail = { responses ->
            responses.msg?.apply {
                show(this)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在恢复账户")
        })

        observe(String::class.java, MEMBER_FREEZE, success = { responses ->
            //冻结或恢复
            responses.data?.apply {
                show(this)
            }
            resetData()
        }, fail = { responses ->
            responses.msg?.apply {
                show(this)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在冻结账户")
        })

        // These four observers differ only in their messages. Each success reloads the list so the
        // row picks up the new permission state.
        observe(String::class.java, FLAG_PHASE_SALE_OPEN, success = {
            //期车权限
            show("已经开通期车权限")
            resetData()
        }, fail = { responses ->
            responses.msg?.apply {
                show(this)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在开通期车权限")
        })

        observe(String::class.java, FLAG_PHASE_SALE_CLOSE, success = {
            //期车权限
            show("已经关闭期车权限")
            resetData()
        }, fail = { responses ->
            responses.msg?.apply {
                show(this)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在关闭期车权限")
        })

        observe(String::class.java, FLAG_SCRAP_OPEN, success = {
            //不可修复车权限
            show("已经开通不可修复车权限")
            resetData()
        }, fail = { responses ->
            responses.msg?.apply {
                show(this)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在开通不可修复车权限")
        })

        observe(String::class.java, FLAG_SCRAP_CLOSE, success = {
            //不可修复车权限
            show("已经关闭不可修复车权限")
            resetData()
        }, fail = { responses ->
            responses.msg?.apply {
                show(this)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在关闭不可修复车权限")
        })

    }

    /**
     * Resets the offset before loadData so the reload starts at the first page. It then shows the
     * loading status and closes any loading dialog left open by the request.
     */
    private fun resetData() {
        resetOffset()
        loadData()
        showStatusLoading()
        dissLoadingDialog()
    }

    /**
     * Runs on the main thread when an event tagged memberAddSuccess is posted. It clears the
     * drawer and every filter, then reloads from the first page so the new member can appear. The
     * tag argument is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "memberAddSuccess")
    fun memberAddSuccess(tag: String) {
        resetOffset()
        resetDrawerData()
        mMemberName = ""
        mService = ""
        mStartTime = ""
        mEndTime = ""
        mMemberLevel = "-100"
        mMemberCost = "-100"
        mMemberCompete = "-100"
        showStatusLoading()
        loadData()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "memberCertificationSubmit")
    fun certificationSubmit(memberId: String) {
        //修改点击认证之后，按钮显示
        val index = getContentItems().indexOfFirst {
            if (it is MemberBean && it.id == memberId) {
                it.authenticationstatusVal = "提交认证"
                true
            } else false
        }
        // Redraws only the changed row. When there is no match the index is -1 and nothing is
        // redrawn.
        if (index in 0 until getContentItems().size) {
            mAdapter.notifyItemChanged(index)
        }
    }

}
