/*
 * Shows a paged, filterable list of members and turns each row action into either a new screen or
 * a confirmed server request. Filter values live in the private fields: btnSure writes them from
 * the drawer items that setDrawLayout builds, and loadData reads them into the request map passed
 * to vm.getList. Server requests made from row actions carry a flag constant, and addSubscriptions
 * registers a handler under each flag that shows the result and, in most cases, reloads the list
 * through resetData. Two event bus subscribers react to outside events: a new member triggers a
 * full reload with filters cleared, and a certification submit updates one row in place.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.CommonMarketingBean
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.common.dialog.CommonMarketingDialog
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
 * @describe :会员列表
 */
class MemberListActivity : RecyclerDrawerActivity<MemberListViewModel>() {
    /**
     *记录会员名字查找
     */
    private var mMemberName = ""

    /**
     *记录服务名字查找
     */
    private var mService = ""

    /**
     *记录开始时间
     */
    private var mStartTime = ""

    /**
     *记录结束时间
     */
    private var mEndTime = ""

    /**
     * 记录会员等级
     */
    private var mMemberLevel = "-100"

    /**
     * 记录资金情况
     */
    private var mMemberCost = "-100"

    /**
     * 记录参拍情况
     */
    private var mMemberCompete = "-100"

    /**
     * 适配器初始化
     */
    private var mAdapter: MemberListAdapter =
        MemberListAdapter(this) { bean: MemberBean, action: String ->
            when (action) {
                "300000001002" -> { //会员详情
                    // Detail and info-change both open MemberInfoActivity; only the last argument
                    // differs, 3 here and 2 for the info-change action.
                    launchActivity(
                        MemberInfoActivity.newInstance(
                            this,
                            bean.id,
                            3
                        )
                    )
                }
                "300000001003" -> { //拍卖保证金收取
                    launchActivity(
                        AuctionBailCollectionActivity.newInstance(
                            this,
                            bean.id,
                            type = 1
                        )
                    )
                }
                "300000001004" -> { //会员兑换
                    launchActivity(
                        MemberConvertActivity.newInstance(
                            this,
                            bean.id,
                            type = 1
                        )
                    )
                }
                "300000001006" -> { //企业认证
                    // Company certification first asks which kind to open; the chosen list index
                    // selects the screen, and an index outside 0 and 1 does nothing.
                    ZXDialogUtil.showListDialog(
                        this, "请选择认证类型", "关闭", listOf(
                            "维修厂企业认证",
                            "报废厂企业认证"
                        )
                    ) { dialog, which ->
                        dialog.dismiss()
                        // Index 0 is the first list entry (repair-shop certification) and index 1
                        // is the second (scrap-yard certification), so the order of the list above
                        // must match these branches.
                        when (which) {
                            0 -> { //维修厂企业认证
                                launchActivity(
                                    CertificationCompanyActivity.newInstance(
                                        this,
                                        bean.id
                                    )
                                )
                            }

                            1 -> { //报废厂企业认证
                                launchActivity(
                                    CertificationScrapActivity.newInstance(
                                        this,
                                        bean.id
                                    )
                                )
                            }

                            else -> Unit
                        }
                    }
                }
                "300000001005" -> { //个人认证
                    launchActivity(
                        CertificationPersonActivity.newInstance(
                            this,
                            bean.id
                        )
                    )
                }
                "300000001008" -> { //重置密码
                    // The password reset is sent only after the user confirms; a null id is sent
                    // as an empty string, and the result comes back to the observer registered
                    // under HTTP_FLAG_RESET_PASSWORD.
                    ZXDialogUtil.showYesNoDialog(this, "重置密码",
                        "是否要重置【姓名:${bean.name ?: ""}】  【ID:${bean.id ?: ""}】的密码?",
                        "是的", "不是",
                        DialogInterface.OnClickListener { dialog, _ ->
                            vm.resetPassword(bean.id ?: "", HTTP_FLAG_RESET_PASSWORD)
                            dialog.dismiss()
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                }
                "300000001007" -> { //会员信息变更
                    launchActivity(
                        MemberInfoActivity.newInstance(
                            this,
                            bean.id,
                            2
                        )
                    )
                }
                "300000001009" -> { //设置营销客服
                    // The callback is reassigned on every click, so it captures the bean of the
                    // row that was clicked rather than an earlier one; the lambda reads
                    // mMarketingDialog only when it runs, so that field may be declared after
                    // mAdapter.
                    mMarketingDialog.mItemsBack = { items ->
                        if (items.isEmpty()) {
                            show("请选择客服")
                        } else {
                            // Only the first selected item is used; an empty selection shows a
                            // prompt and sends nothing.
                            allotClient(bean, items[0])
                        }
                    }
                    mMarketingDialog.show(supportFragmentManager, "marketingDialog")
                }
                "300000001010" -> { //优惠券
                    launchActivity(
                        CashCouponActivity.newInstance(
                            this,
                            null,
                            bean.name ?: "",
                            bean.id ?: "",
                            1
                        )
                    )
                }
                "300000001011" -> { //账户冻结
                    // Freeze and recover call the same view model method and are told apart only
                    // by the flag, MEMBER_FREEZE here and MEMBER_RECOVE below, which also picks
                    // the observer that handles the reply.
                    ZXDialogUtil.showYesNoDialog(
                        this, "账户冻结", "是否要冻结【姓名:${bean.name ?: ""}】  " +
                                "【ID:${bean.id ?: ""}】的账户?",
                        "是的", "不是",
                        DialogInterface.OnClickListener { dialog, _ ->
                            vm.memberFreezeRecover(
                                bean.id ?: "",
                                MEMBER_FREEZE
                            )
                            dialog.dismiss()
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                }
                "300000001012" -> { //账户恢复
                    ZXDialogUtil.showYesNoDialog(this,
                        "账户恢复",
                        "是否要恢复【姓名:${bean.name ?: ""}】  【ID:${bean.id ?: ""}】的账户?",
                        "是的", "不是",
                        DialogInterface.OnClickListener { dialog, _ ->
                            vm.memberFreezeRecover(bean.id ?: "", MEMBER_RECOVE)
                            dialog.dismiss()
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                }
                "300000001013" -> { //拍卖保证金退还
                    launchActivity(
                        AuctionBailRefundActivity.newInstance(
                            this,
                            bean.id
                        )
                    )
                }
                "300000001014" -> { //报废厂企业认证

                    launchActivity(
                        CertificationScrapActivity.newInstance(
                            this,
                            bean.id
                        )
                    )
                }
                "300000001015" -> { //报名报价

                    launchActivity(
                        ApplicationBidActivity.newInstance(
                            this,
                            null,
                            bean.id ?: "",
                            bean.name ?: ""
                        )
                    )
                }
                "300000001016" -> { //会员跟踪
                    // Tracking and tracking-record screens both receive the member id and the
                    // fixed string "2".
                    launchActivity(MemberTrackActivity.newInstance(this, bean.id, "2"))
                }
                "300000001017" -> { //会员跟踪记录
                    launchActivity(MemberTrackRecordActivity.newInstance(this, bean.id, "2"))
                }
                "300000001018" -> { //期车权限
                    // The dialog text depends on the member's current state; for example,
                    // isHavePhaseSale true gives the word 关闭 and the buttons 确认取消/暂不取消, and
                    // confirming sends action 2 with FLAG_PHASE_SALE_CLOSE.
                    val temBaseText: String = if (!bean.isHavePhaseSale) "开通" else closeText
                    // The second argument of openOrClosePermission is 1 for this permission and 2
                    // for the scrap permission below; the third is 1 to open and 2 to close.
                    ZXDialogUtil.showYesNoDialog(
                        this,
                        "期车权限",
                        "是否要${temBaseText}【姓名:${bean.name ?: ""}】  【ID:${bean.id ?: ""}】的期车权限?",
                        if (bean.isHavePhaseSale) "确认取消" else "确认开通",
                        if (bean.isHavePhaseSale) "暂不取消" else "暂不开通",
                        DialogInterface.OnClickListener { dialog, _ ->
                            vm.openOrClosePermission(
                                bean.id,
                                1,
                                if (bean.isHavePhaseSale) 2 else 1,
                                if (bean.isHavePhaseSale) FLAG_PHASE_SALE_CLOSE else FLAG_PHASE_SALE_OPEN
                            )
                            dialog.dismiss()
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                }
                "300000001019" -> { //不可修复车权限
                    // Same flow as the phase-sale permission, driven by isHaveScrap; for example,
                    // false gives 开通 and action 1 with FLAG_SCRAP_OPEN.
                    val temBaseText: String = if (!bean.isHaveScrap) "开通" else closeText
                    ZXDialogUtil.showYesNoDialog(
                        this,
                        "不可修复车权限",
                        "是否要${temBaseText}【姓名:${bean.name ?: ""}】  【ID:${bean.id ?: ""}】的不可修复车权限?",
                        if (bean.isHaveScrap) "确认取消" else "确认开通",
                        if (bean.isHaveScrap) "暂不取消" else "暂不开通",
                        DialogInterface.OnClickListener { dialog, _ ->
                            vm.openOrClosePermission(
                                bean.id,
                                2,
                                if (bean.isHaveScrap) 2 else 1,
                                if (bean.isHaveScrap) FLAG_SCRAP_CLOSE else FLAG_SCRAP_OPEN
                            )
                            dialog.dismiss()
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                }
                "300000001020" -> { //缴纳会费
                    launchActivity(
                        MembershipDuesDetailActivity.newInstance(
                            this,
                            1,
                            null,
                            bean.id,
                            bean.name
                        )
                    )
                }
                "300000001021" -> { //保证金转票
                    launchActivity(
                        CashDepositTransformActivity.newInstance(
                            this,
                            bean.id,
                            bean.name,
                            type = 1
                        )
                    )
                }
                "300000001022" -> { //会员活动
                    // Both member activity actions open the same screen; the second argument is
                    // "1" here and "2" for the next action.
                    launchActivity(
                        MemberActivityActivity.newInstance(
                            this,
                            "1",
                            memberId = bean.id ?: "",
                            memberName = bean.name ?: "",
                            type = 1
                        )
                    )
                }
                "300000001023" -> { //会员活动
                    launchActivity(
                        MemberActivityActivity.newInstance(
                            this,
                            "2",
                            memberId = bean.id ?: "",
                            memberName = bean.name ?: "",
                            type = 1
                        )
                    )
                }
                "300000001024" -> { //会员活动（合同）
                    launchActivity(
                        MemberActivityContractActivity.newInstance(
                            this,
                            bean.id,
                            bean.name,
                            "",
                            1
                        )
                    )
                }
                "300000001025" -> { //会员参拍详情
                    launchActivity(MemberBidDetailActivity.newInstance(this, bean.id))
                }
                "300000001026" -> { //期车白条限额复工
                    launchActivity(
                        PhaseSaleCreditLimitReshipmentActivity.newInstance(
                            this,
                            bean.id
                        )
                    )
                }
                else -> {
                }
            }
        }

    /**
     * 营销客服选择器
     */
    private var mMarketingDialog: CommonMarketingDialog = CommonMarketingDialog.newInstance()

    /**
     * 待分配的营销客服
     */
    private var allotMarketing: CommonMarketingBean? = null

    /**
     * 营销客服转移会员
     */
    private var allotMember: MemberBean? = null

    /**
     * setDrawLayout runs after super.initData, so the drawer is filled only once the base class
     * has done its own setup.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setDrawLayout()
    }

    /**
     * Each call builds a new view model; the base class decides when to call it.
     */
    override fun getViewModel(): MemberListViewModel = MemberListViewModel()

    /**
     * Each observe call pairs a flag with success, error and, for the operations, loading
     * handlers; the flags must stay distinct, or one request's reply would reach another handler.
     */
    override fun addSubscriptions() {
        // The list request has no flag; if the response carries no data, the list and the plus
        // button are left unchanged.
        observe(MemberListResponse::class.java, null, false, {
            val bean = it.data
            if (bean != null) {
                // A null rows value is shown as an empty list rather than skipped.
                showList(bean.rows ?: arrayListOf())
                // Whether the add button appears is taken from the server's isShowPlus value on
                // each list response.
                settingShowPlus(bean.isShowPlus)
            }
        }, {
            showError(it.msg ?: "")
        })
        //重置密码
        observe(String::class.java, HTTP_FLAG_RESET_PASSWORD, false, {
            // The server's text is shown when it is non-blank; otherwise the default success
            // message is shown.
            dissLoadingDialog()
            ZXDialogUtil.showInfoDialog(
                this, "提示信息", if (!it.data.isNullOrBlank())
                    it.data!!
                else
                    "密码重置成功"
            )
        }, {
            // Errors without a message show nothing, but the loading dialog is still dismissed.
            if (it.msg != null) {
                show(it.msg!!)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("重置中")
        })
        //设置营销客服
        observe(String::class.java, HTTP_FLAG_SET_MARKETING, false, {
            // After the customer service person is changed, the list is reloaded so the row shows
            // the new assignment; resetData also closes the loading dialog.
            show("修改成功")
            resetData()
            dissLoadingDialog()
        }, {
            if (it.msg != null) {
                show(it.msg!!)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在修改客服")
        })
        //会员恢复
        observe(String::class.java, MEMBER_RECOVE, false, {
            // Freeze and recover show the server's text when there is any, then reload; no
            // separate dismiss is needed because resetData does it.
            if (it.data != null) {
                show(it.data!!)
            }
            resetData()
        }, {
            if (it.msg != null) {
                show(it.msg!!)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在恢复账户")
        })
        //会员冻结
        observe(String::class.java, MEMBER_FREEZE, false, {
            if (it.data != null) {
                show(it.data!!)
            }
            resetData()
        }, {
            if (it.msg != null) {
                show(it.msg!!)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在冻结账户")
        })
        //开通期车权限
        observe(String::class.java, FLAG_PHASE_SALE_OPEN, false, {
            // The reload matters: the next toggle reads isHavePhaseSale from the row bean, so
            // stale rows would offer the wrong direction.
            show("已经开通期车权限")
            resetData()
        }, {
            if (it.msg != null) {
                show(it.msg!!)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在开通期车权限")
        })
        //关闭期车权限
        observe(String::class.java, FLAG_PHASE_SALE_CLOSE, false, {
            // Closing phase-sale permission mirrors the open case, with its own fixed message and
            // a reload.
            show("已经关闭期车权限")
            resetData()
        }, {
            if (it.msg != null) {
                show(it.msg!!)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在关闭期车权限")
        })
        //开通不可修复车权限
        observe(String::class.java, FLAG_SCRAP_OPEN, false, {
            // Scrap permission success reloads so isHaveScrap on the row beans matches the server.
            show("已经开通不可修复车权限")
            resetData()
        }, {
            if (it.msg != null) {
                show(it.msg!!)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在开通不可修复车权限")
        })
        //关闭不可修复车权限
        observe(String::class.java, FLAG_SCRAP_CLOSE, false, {
            show("已经关闭不可修复车权限")
            resetData()
        }, {
            if (it.msg != null) {
                show(it.msg!!)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在关闭不可修复车权限")
        })
    }

    /**
     * Reloads from the start with the current filters; resetOffset runs before loadData because
     * loadData reads limitOffsetArrayMap to build the request.
     */
    private fun resetData() {
        resetOffset()
        loadData()
        // The status loading view is shown while the new page is fetched, and the modal loading
        // dialog from the operation is dismissed.
        showStatusLoading()
        dissLoadingDialog()
    }

    /**
     * Builds the request from the current filter fields; the three choice filters use "-100" to
     * mean no filter and send an empty string instead.
     */
    override fun loadData() {
        // The filter keys are written on top of the map returned by limitOffsetArrayMap, so a key
        // set on an earlier call is overwritten with the current value.
        val temMap = limitOffsetArrayMap
        temMap["member"] = mMemberName
        temMap["client"] = mService
        temMap["beginTime"] = mStartTime
        temMap["endTime"] = mEndTime
        // Example: mMemberLevel "-100" sends kind as "", while a drawer choice with id "2" sends
        // kind as "2".
        temMap["kind"] = if (mMemberLevel == "-100") "" else mMemberLevel
        temMap["money"] = if (mMemberCost == "-100") "" else mMemberCost
        temMap["canpai"] = if (mMemberCompete == "-100") "" else mMemberCompete
        vm.getList(temMap)
    }

    /**
     * Returns the single adapter created with the field, so item updates such as
     * certificationSubmit go through the same instance.
     */
    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * 修改会员客服弹出框
     */
    private fun allotClient(memberBean: MemberBean, marketingBean: CommonMarketingBean) {
        // The chosen member and service person are stored before the confirmation dialog opens.
        allotMember = memberBean
        allotMarketing = marketingBean
        // Null names are shown as empty text; confirming sends the member id and the service
        // person id, each defaulting to an empty string, under HTTP_FLAG_SET_MARKETING.
        ZXDialogUtil.showYesNoDialog(this,
            "营销客服修改",
            "是否要将 ${memberBean.clientName ?: ""} 名下的会员 ${memberBean.name ?: ""} 转移到 ${marketingBean.name ?: ""} 名下",
            "是的",
            "不是",
            DialogInterface.OnClickListener { dialog, _ ->
                //调用接口
                vm.setOneMarketing(memberBean.id ?: "", marketingBean.id ?: "", HTTP_FLAG_SET_MARKETING)
                dialog.dismiss()
            },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
    }

    /**
     * Every filter is reset before the selected items are read, so a filter missing from sureItems
     * is cleared rather than keeping its earlier value; loadData is not called here.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mMemberName = ""
        mService = ""
        mStartTime = ""
        mEndTime = ""
        mMemberLevel = "-100"
        mMemberCost = "-100"
        mMemberCompete = "-100"
        // When several items set the same field, the last one in the list wins.
        for (bean in sureItems) {
            when (bean) {
                is DrawerEditBean -> { //名字
                    // Types 1 and 2 match the two DrawerEditBean entries built in setDrawLayout;
                    // other types are ignored.
                    when (bean.type) {
                        1 -> { //会员
                            mMemberName = bean.content
                        }
                        2 -> { //服务
                            mService = bean.content
                        }
                    }
                }
                is DrawerDateChooseBean -> { //修改时间
                    // The date range is copied as given, so an empty selection leaves both bounds
                    // empty.
                    mStartTime = bean.startDate
                    mEndTime = bean.endDate
                }
                is DrawerContentBean -> { //列表类型筛选
                    // Types 4, 5 and 6 match the drawerContentList groups in setDrawLayout; an
                    // item of another type changes no filter.
                    when (bean.type) {
                        4 -> { //会员类型
                            mMemberLevel = bean.id
                        }
                        5 -> { //资金情况
                            mMemberCost = bean.id
                        }
                        6 -> { //参拍情况
                            mMemberCompete = bean.id
                        }
                    }
                }
            }
        }
    }

    /**
     * The plus button opens the add screen; the list is refreshed by the memberAddSuccess event,
     * not here.
     */
    override fun onPlusClick() {
        launchActivity(MemberAddActivity.newInstance(this))
    }

    /**
     * 设置布局
     */
    private fun setDrawLayout() {
        // Each title and its input share a type number (1 to 6); btnSure relies on these numbers
        // to know which field each input fills.
        initializeDrawerData { bar ->
            //会员名字
            bar.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_member_id_phone),
                    false,
                    false
                )
            )
            // Type 1 starts with empty content and feeds mMemberName.
            bar.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_member_id_phone_input)
                )
            )
            //服务名字
            bar.add(
                DrawerTitleBean(
                    2,
                    getString(R.string.string_member_service),
                    false,
                    false
                )
            )
            // Type 2 starts with empty content and feeds mService.
            bar.add(
                DrawerEditBean(
                    2,
                    "",
                    getString(R.string.string_member_service_input)
                )
            )
            //修改时间
            bar.add(DrawerTitleBean(3, "注册时间", false, false))
            // The current time is read once, when the drawer is built, so a drawer kept open past
            // midnight keeps the earlier value.
            val temTime = ZXTimeUtil.getCurrentTime()
            // The chooser starts with empty start and end values; the last two arguments are a
            // fixed earliest date and the time read just above.
            bar.add(
                DrawerDateChooseBean(
                    3,
                    "",
                    "",
                    "2016-01-01 00:00:00",
                    temTime
                )
            )
            //会员类型
            bar.add(DrawerTitleBean(4, "会员等级"))
            // "-100" is passed as the default choice id, the same value loadData treats as no
            // filter.
            drawerContentList(bar, 4, MemberFiltrate.LEVEL_TEXT, "-100")
            //资金情况
            bar.add(DrawerTitleBean(5, "资金情况"))
            // Funding-status options use type 5, which btnSure maps to mMemberCost.
            drawerContentList(
                bar,
                5,
                MemberFiltrate.CAPITAL_CASE_TEXT,
                "-100"
            )
            //参拍情况
            bar.add(DrawerTitleBean(6, "参拍情况"))
            // Bidding-status options use type 6, which btnSure maps to mMemberCompete.
            drawerContentList(
                bar,
                6,
                MemberFiltrate.COMPETE_TEXT,
                "-100"
            )
        }
    }

    /**
     * The event payload is not read; the method is matched by the tag and runs on the main thread.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscriber(tag = "memberAddSuccess", mode = ThreadMode.MAIN)
    fun memberAddSuccess(tag: String) {
        // The offset, drawer inputs and filter fields are all cleared before reloading, so the new
        // member is looked for in an unfiltered first page.
        resetOffset()
        resetDrawerData()
        mMemberName = ""
        mService = ""
        mStartTime = ""
        mEndTime = ""
        mMemberLevel = "-100"
        mMemberCost = "-100"
        mMemberCompete = "-100"
        // The status loading view is shown before the request is sent.
        showStatusLoading()
        loadData()
    }

    /**
     * 订阅更改认证状态
     */
    @Subscriber(tag = "memberCertificationSubmit", mode = ThreadMode.MAIN)
    fun certificationSubmit(memberId: String) {
        // temIndex stays -1 when no row matches memberId.
        var temIndex = -1
        for (index in contentItems.indices) {
            val temBean = contentItems[index]
            if (temBean is MemberBean) {
                // Only the first row with a matching id is changed, because the loop breaks there;
                // non-member items are skipped.
                if (temBean.id == memberId) {
                    temBean.authenticationstatusVal = "提交认证"
                    temIndex = index
                    break
                }
            }
        }
        // The range check skips the update when no row matched, so notifyItemChanged is never
        // called with -1.
        if (temIndex in 0 until contentItems.size) {
            mAdapter.notifyItemChanged(temIndex)
        }
    }

    /**
     * Title resource used by the base activity.
     */
    override fun settingTitleText(): Int = R.string.string_member_list

    companion object {
        /**
         * Request flags used to route replies to their observers; each must differ from every
         * other flag in this object.
         */
        private const val HTTP_FLAG_RESET_PASSWORD = 101
        private const val HTTP_FLAG_SET_MARKETING = 102
        /**
         * The freeze and recover flags are also the values sent to memberFreezeRecover, so
         * changing them changes the request as well as the routing.
         */
        private const val MEMBER_RECOVE = 1
        private const val MEMBER_FREEZE = 2

        //开通期车权限
        private const val FLAG_PHASE_SALE_OPEN = 103

        //关闭期车权限
        private const val FLAG_PHASE_SALE_CLOSE = 104

        //开通不可修复车
        private const val FLAG_SCRAP_OPEN = 105

        //关闭不可修复车
        private const val FLAG_SCRAP_CLOSE = 106

        /**
         * 关闭
         */
        private const val closeText = "关闭"

        /**
         * @param mActivity    要获取 activity实例
         * @return 当前 intent
         */
        fun newInstance(mActivity: FragmentActivity): Intent =
            Intent(mActivity, MemberListActivity::class.java)
    }
}
