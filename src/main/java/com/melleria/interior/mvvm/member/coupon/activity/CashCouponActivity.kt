/*
 * Builds, submits or only shows one cash coupon record as a list of form rows held in the base
 * class's contentList. newInstance packs the extras, and initData copies them into fields.
 * onLoadData then either shows an empty add form or asks the view model for the detail, which
 * comes back through the CashCouponResponse observer into showContent. Row clicks go to
 * onViewClick, whose dialogs write the chosen values back into rows. onClickRightBtn gathers row
 * values by key into a CashCouponRequest for vm.add or vm.update, and the String observer reports
 * the result and closes the screen.
 */
package com.melleria.interior.mvvm.member.coupon.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToText
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.CashCouponRequest
import com.melleria.interior.mode.bean.response.CashCouponResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonAuctionDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleMultiSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.coupon.viewmodel.CashCouponViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil
import org.simple.eventbus.EventBus

/**
 *代金券新增，更新
 */
class CashCouponActivity : DesignReceiptsActivity<CashCouponViewModel>() {

    /**
     * Mode read from the intent. 1 builds an add form and submits through vm.add. In showContent,
     * 2 picks an editable or a read-only layout by status, and any other value goes straight to
     * read-only. onClickRightBtn treats every value other than 1 as an update.
     */
    private var mType: Int = 1

    /**
     * Starts as the intent extra, which may be null when absent. showContent then replaces it with
     * response.id, and onClickRightBtn sends it as request.id.
     */
    private var mCashCouponId: String? = ""
    /**
     * Used only for the read-only member rows of the add form in member-list mode.
     */
    private var mMemberName: String? = ""
    /**
     * Used for the read-only member ID row in member-list mode, and sent unchanged as
     * request.memberId when adding from there.
     */
    private var mMemberId: String? = ""
    /**
     * Decides where the member ID of a new coupon comes from: the fixed intent value
     * (ACTIVITY_MEMBER_LIST) or a row the user types into (ACTIVITY_COUPON_LIST).
     */
    private var mActivityType = ACTIVITY_MEMBER_LIST

    /**
     * A single instance is shared by the "rellId" and "auctionId" rows. Each click reassigns
     * mItemsBack, so the selection lands in whichever of those rows was clicked last.
     */
    private val mAuctionDialog = CommonAuctionDialog.newInstance()

    companion object {
        /**
         * 代金券是在会员列表中点击,列表中已经含有会员Name ,id
         */
        const val ACTIVITY_MEMBER_LIST = 1

        /**
         * 代金券列表，添加时手动输入会员ID
         */
        const val ACTIVITY_COUPON_LIST = 2

        // Keys shared by newInstance and initData. The mode is stored under the literal
        // "actionType", which both places must spell the same way.
        private const val INTENT_CASH_COUPON_ID = "cashCouponId"
        private const val INTENT_MEMBER_NAME = "memberName"
        private const val INTENT_MEMBER_ID = "memberId"
        private const val INTENT_ACTIVITY_TYPE = "activityType"

        // type becomes mType: 1 adds, and any other value loads cashCouponId.
        fun newInstance(
            mActivity: FragmentActivity,
            cashCouponId: String? = "",
            memberName: String? = "",
            memberId: String = "",
            activityType: Int = ACTIVITY_MEMBER_LIST,
            type: Int = 1
        ): Intent {
            val intent = Intent(mActivity, CashCouponActivity::class.java)
            // memberId is a non-null String here, while the other two strings may be null.
            intent.putPairs(
                INTENT_CASH_COUPON_ID to cashCouponId, INTENT_MEMBER_NAME to memberName,
                INTENT_MEMBER_ID to memberId, "actionType" to type,
                INTENT_ACTIVITY_TYPE to activityType
            )
            return intent
        }
    }

    override fun getViewModel(): CashCouponViewModel = CashCouponViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra yields null for a missing extra, which is why onLoadData falls back to ""
        // before calling getDetail.
        mCashCouponId = intent.getStringExtra(INTENT_CASH_COUPON_ID)
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID)
        mMemberName = intent.getStringExtra(INTENT_MEMBER_NAME)
        mType = intent.getIntExtra("actionType", 1)
        mActivityType = intent.getIntExtra(INTENT_ACTIVITY_TYPE, ACTIVITY_MEMBER_LIST)
        // The fields are filled before the base call, so a load triggered from there sees the
        // intent values and not the defaults.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Detail result. A missing data payload falls back to an empty response, so the screen
        // still builds rows instead of staying blank; a failure shows the error status with its
        // message.
        observe(CashCouponResponse::class.java, success = {
            showContent(it.data ?: CashCouponResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // Submit result from add or update. On success it posts an empty string tagged
        // "cashCouponListRefresh" through EventBus, shows a toast, hides the loading dialog and
        // closes the screen. A failure only hides the dialog and shows the message when there is
        // one.
        observe(String::class.java, success = {
            EventBus.getDefault().post("", "cashCouponListRefresh")
            show("上传成功")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("上传中")
        })
    }

    override fun onLoadData() {
        // Add mode needs no request and builds rows from an empty response at once. Every other
        // mode waits for getDetail to answer through the observer above.
        when (mType) {
            1 -> {
                showContent(CashCouponResponse())
            }
            else -> {
                vm.getDetail(mCashCouponId ?: "")
            }
        }
    }

    override fun getTitleText(): String = getString(R.string.string_cash_coupon)

    /**
     * @description : 点击提交
     * activityType  列表添加时类型:  会员列表添加 1     代金券列表添加是:2
     * mType 更新/添加    ：1：添加    2：修改
     * kind:  1:单人添加   2： 批量添加
     */
    override fun onClickRightBtn() {

        // For adds, kind chooses the path. "1" is a single coupon handled by submitData, "2" is a
        // batch handled by submitBatchData, and anything else only shows a toast.
        val request = CashCouponRequest()
        request.id = mCashCouponId
        if (mType == 1) {            //添加
            when (mActivityType) {
                // Member-list adds are always single and take the member ID from the intent.
                ACTIVITY_MEMBER_LIST -> {
                    request.kind = "1"
                    request.memberId = mMemberId
                }
                ACTIVITY_COUPON_LIST -> {
                    // Coupon-list adds read kind and member ID from rows. showAdd presets the
                    // "couponType" row to "1" and showBatchAdd to "2". The batch layout has no
                    // "memberId" row, so memberId stays unset for batches.
                    contentList.forEach {
                        if (it is DesignBaseBean) {
                            when (it.key) {
                                "couponType" -> {
                                    request.kind = it.valueContent
                                }
                                "memberId" -> {
                                    request.memberId = it.valueContent
                                }
                            }
                        }
                    }
                }
            }
            when (request.kind) {
                "1" -> submitData(request)
                "2" -> submitBatchData(request)
                else -> show("请选择新增类型")
            }
        } else {
            // Updates are always treated as single coupons and go through submitData, which then
            // calls vm.update because mType is not 1.
            request.kind = "1"
            submitData(request)
        }
    }

    private fun submitData(request: CashCouponRequest) {
        // Aborts when the base class's isCanSubmit check fails, before any row is read.
        if (!isCanSubmit()) {
            return
        }
        // Copies every row whose key matches a request field. Keys with no row in the current
        // layout leave that field untouched, for example quantity in the edit layout.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "activeId" -> {
                        request.activeId = it.valueContent
                    }
                    "quantity" -> {
                        request.quantity = it.valueContent
                    }
                    "expiryTime" -> {
                        request.expiryTime = it.valueContent
                    }
                    "data3" -> {
                        request.data3 = it.valueContent
                    }
                    "point" -> {
                        request.point = it.valueContent
                    }
                    "pointName" -> {
                        request.pointName = it.valueContent
                    }
                    "activeKind" -> {
                        request.activeKind = it.valueContent
                    }
                    "activeType" -> {
                        request.activeType = it.valueContent
                    }
                }
            }
        }
        if (mType == 1) {
            // quantity is null here only when no row with key "quantity" assigned it.
            if (request.quantity == null) {
                show("请输入数量")
                return
            }
            // Non-numeric text or a failed parse both count as 0. For example, "abc" gives 0 and
            // is rejected, "0" is rejected, and "3" passes. This check runs for adds only.
            val quantity = if (request.quantity.isAllNum()) request.quantity?.toIntOrNull() ?: 0 else 0
            if (quantity < 1) {
                show("数量必须大于0")
                return
            }
        }
        if (mType == 1) {
            vm.add(request)
        } else {
            vm.update(request)
        }
    }

    /**
     * Batch adds pass the same isCanSubmit check and always end in vm.add.
     */
    private fun submitBatchData(request: CashCouponRequest) {
        if (!isCanSubmit()) {
            return
        }
        // The "memberAuction" row's value is stored in request.activeType, since the batch layout
        // has that row in place of "activeType".
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "rellId" -> request.rellId = it.valueContent
                    "expiryTime" -> request.expiryTime = it.valueContent
                    "auctionId" -> request.auctionId = it.valueContent
                    "auctionType" -> request.auctionType = it.valueContent
                    "data3" -> request.data3 = it.valueContent
                    "point" -> request.point = it.valueContent
                    "pointName" -> request.pointName = it.valueContent
                    "activeKind" -> request.activeKind = it.valueContent
                    "memberAuction" -> request.activeType = it.valueContent
                }
            }
        }
        //批量添加
        request.quantity = "1"
        // quantity is forced to "1" because the batch layout has no quantity row.
        vm.add(request)
    }

    /**
     * Rows are appended to contentList, and nothing here clears it first. In mode 2, a status of
     * "1" gives the editable layout and any other status the read-only one.
     */
    private fun showContent(response: CashCouponResponse) {
        mCashCouponId = response.id
        when (mType) {
            1 -> showAdd()
            2 -> {
                if (response.status == "1") {
                    showEdit(response)
                } else {
                    showDetail(response)
                }
            }
            else -> showDetail(response)
        }
        // Refreshes the rows before switching the screen from its loading or error state to
        // content.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Every branch opens a dialog whose callback writes into contentList and refreshes the view.
     * Rows are found again by key or position inside the callbacks, because the list may have
     * changed by then.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "couponType" -> {

                    // Picking a type clears the whole list and rebuilds it. "1" runs showAdd,
                    // which in coupon-list mode adds the type and member ID rows itself, and "2"
                    // runs showBatchAdd. Any other id leaves only an empty type row.
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择新增类型",
                        MemberUtil.COUPON_ADD_TYPE_TEXT
                    )
                    dialog.mSelectBack = {
                        clearContentList()  //先清空列表
                        when (it.id) {
                            "1" -> showAdd()
                            "2" -> showBatchAdd()
                            else -> addContent(
                                DesignSpinnerBean(
                                    "新增类型",
                                    "couponType",
                                    "",
                                    ""
                                )
                            )
                        }
                        notifyDataChanged()
                    }
                    dialog.show(supportFragmentManager, "couponTypeDialog")
                }
                "activeType" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择获取方式",
                        MemberUtil.COUPON_ACCESS_TEXT
                    )
                    // Besides storing the choice, it makes the "activeId" row required exactly
                    // when the chosen id is "3", which is the same rule showEdit applies. The
                    // bounds check skips this when no such row exists.
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).value = it.id
                        item.valueText = it.name

                        val activeId = getItemIndex("activeId")
                        if (activeId >= 0 && activeId < contentList.size) {
                            (contentList[activeId] as DesignTitleEditBean)
                                .required = (it.id == "3")
                        }

                        notifyDataChanged(-1)
                    }
                    dialog.show(supportFragmentManager, "couponAccessDialog")

                }
                "activeKind" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择获取类型",
                        MemberUtil.COUPON_TYPE_TEXT
                    )
                    // Renames the "point" row to a day-count title when the id is "5" and to an
                    // amount title otherwise, matching the rule in showEdit and showDetail.
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                        //改变字段名称
                        val pointIndex = getItemIndex("point")
                        (contentList[pointIndex] as DesignBaseBean).title =
                            if (it.id == "5") "天数" else "金额"
                        notifyDataChanged()
                    }
                    dialog.show(supportFragmentManager, "couponTypeDialog")
                }
                "rellId" -> {
                    // Only the first selected auction is kept. An empty selection clears both the
                    // value and the shown text.
                    mAuctionDialog.mItemsBack = {
                        if (it.isEmpty()) {
                            (contentList[position] as DesignSpinnerBean).value = ""
                            (contentList[position] as DesignSpinnerBean).valueText = ""
                        } else {
                            (contentList[position] as DesignSpinnerBean).value = it[0].id
                            (contentList[position] as DesignSpinnerBean).valueText = it[0].name
                        }
                        notifyDataChanged(position)
                    }
                    mAuctionDialog.show(supportFragmentManager, "fromAuctionDialog")
                }
                "expiryTime" -> {
                    val dialog = CommonDateDialog.getInstance("请选择过期时间")
                    // The chosen date d is stored as "d 23:59:59" in both the value and the shown
                    // text.
                    dialog.mCallBack = {
                        (item as DesignSpinnerBean).value = "$it 23:59:59"
                        item.valueText = "$it 23:59:59"
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "dateDialog")
                }
                "memberAuction" -> {
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择获取方式",
                        MemberUtil.COUPON_MEMBER_AUCTION
                    )
                    // First removes the auctionId, auctionType and rellId rows so that repeated
                    // choices do not stack them. Then "20", "21" and "23" insert two optional rows
                    // right after this one, while "3" and "11" insert a required rellId row plus
                    // the same two. Any other id inserts nothing.
                    dialog.mSelectBack = {
                        (contentList[position] as DesignSpinnerBean).value = it.id
                        (contentList[position] as DesignSpinnerBean).valueText = it.name
                        //业务问题，split相关filed, 先清除
                        removeItemsByKeys("auctionId", "auctionType", "rellId")
                        when (it.id) {
                            "20", "21", "23"
                            -> {
                                // The rows just removed were inserted after this row, so position
                                // still points at the clicked row, and position+1 onward places
                                // the new rows directly below it.
                                addContent(
                                    position + 1,
                                    DesignSpinnerBean(
                                        "使用拍卖会",
                                        "auctionId",
                                        "",
                                        "",
                                        isMust = false
                                    ))
                                addContent(
                                    position + 2,
                                    DesignSpinnerBean(
                                        "使用拍卖会类型",
                                        "auctionType", "", "",
                                        isMust = false
                                    ))

                            }
                            "3", "11" -> {
                                addContent(
                                    position + 1,
                                    DesignSpinnerBean("来源拍卖会", "rellId", "", "", isMust = true)
                                )
                                addContent(
                                    position + 2,
                                    DesignSpinnerBean("使用拍卖会", "auctionId", "", "", isMust = false
                                    ))
                                addContent(
                                    position + 3,
                                    DesignSpinnerBean("使用拍卖会类型", "auctionType", "", "", isMust = false
                                    ))
                            }
                        }
                        notifyDataChanged()
                    }
                    dialog.show(supportFragmentManager, "memberAuctionDialog")
                }
                "auctionId" -> {

                    // Auction and auction type are mutually exclusive. A non-empty auctionType
                    // value blocks choosing an auction, and the "auctionType" branch below does
                    // the reverse.
                    val auctionTypeIndex = getItemIndex("auctionType")
                    if (auctionTypeIndex >= 0 && auctionTypeIndex < contentList.size) {
                        val text = (contentList[auctionTypeIndex] as DesignSpinnerBean).valueContent
                        if (!text.isNullOrEmpty()) {
                            show("已经选择使用拍卖会类型，拍卖会不可选择")
                            return
                        }
                    }

                    mAuctionDialog.mItemsBack = {
                        if (it.isEmpty()) {
                            (contentList[position] as DesignSpinnerBean).value = ""
                            (contentList[position] as DesignSpinnerBean).valueText = ""
                        } else {
                            (contentList[position] as DesignSpinnerBean).value = it[0].id
                            (contentList[position] as DesignSpinnerBean).valueText = it[0].name
                        }
                        notifyDataChanged(position)
                    }
                    mAuctionDialog.show(supportFragmentManager, "auctionDialog")
                }
                "auctionType" -> {

                    val auctionIdIndex = getItemIndex("auctionId")
                    if (auctionIdIndex >= 0 && auctionIdIndex < contentList.size) {
                        val text = (contentList[auctionIdIndex] as DesignSpinnerBean).valueContent
                        if (!text.isNullOrEmpty()) {
                            show("已经选择使用拍卖会，拍卖会类型不可选择")
                            return
                        }
                    }

                    val dialog = CommonRecycleMultiSelectDialog.newInstance(
                        "请选择拍卖会类型",
                        MemberUtil.AUCTION_TYPE_MAP
                    )
                    // Joins the chosen titles and ids with commas. Picks A and B build "A,B," and
                    // the last comma is then dropped, giving "A,B". An empty pick leaves both
                    // strings empty.
                    dialog.mCallBack = { items ->
                        val businessText: StringBuilder = StringBuilder()
                        val businessId: StringBuilder = StringBuilder()
                        items.forEach {
                            businessText.append(it.title)
                            businessId.append(it.id)

                            businessText.append(",")
                            businessId.append(",")
                        }

                        // 如果字符串不为空，删除最后一个逗号
                        if (businessText.isNotEmpty()) {
                            businessText.deleteCharAt(businessText.length - 1)
                        }

                        // 如果字符串不为空，删除最后一个逗号
                        if (businessId.isNotEmpty()) {
                            businessId.deleteCharAt(businessId.length - 1)
                        }
                        (item as DesignSpinnerBean).valueText = businessText.toString()
                        item.value = businessId.toString()
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "auctionTypeDialog")
                }

            }
        }
    }

    /**
     * 新增
     * 1.选择类型
     * 2.获取方式
     * 3.获取类型
     * 4.代金券名称
     * 5.成交车ID
     * 6.金额
     * 7.数量
     * 8.过期时间
     * 9.备注
     * */
    private fun showAdd() {
        // In member-list mode the type and member rows are read-only text, so onClickRightBtn
        // takes kind and memberId from code. In coupon-list mode they are an editable spinner
        // preset to "1" and a required member ID input, which onClickRightBtn reads back.
        when (mActivityType) {
            ACTIVITY_MEMBER_LIST -> {
                addContent(
                    DesignTitleTextBean(notModifyTitleSpan("新增类型"), "couponType", notModifyContentSpan("单人代金券")),
                    DesignTitleTextBean(notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(mMemberName)),
                    DesignTitleTextBean(notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(mMemberId))
                )
            }
            ACTIVITY_COUPON_LIST -> {
                addContent(
                    DesignSpinnerBean(
                        "新增类型", "couponType", "1",
                        LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_ADD_TYPE_TEXT, "1")
                    ),
                    DesignTitleEditBean("会员ID", "memberId", "", isMust = true, inputType = 6)
                )
            }
        }

        // Each key here must match a key that submitData reads, or the value never reaches the
        // request.
        addContent(
            DesignSpinnerBean("获取方式", "activeType", "", ""),
            DesignSpinnerBean("获取类型", "activeKind", "", ""),
            DesignTitleEditBean("代金券名称", "pointName", "", "", inputMaxLength = 10),
            DesignTitleEditBean("成交车ID", "activeId", "", marginTop = 10f, inputType = 6),
            DesignTitleEditBean("金额", "point", "", inputType = 4),
            DesignTitleEditBean("张数", "quantity", "", inputType = 6),
            DesignSpinnerBean("过期时间", "expiryTime", "", ""),
            DesignTitleEditMultiLineBean("备注", "data3", "")
        )
        //底部按钮提交
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 批量新增
     * 1.选择类型
     * 2.获取方式
     * 3.获取类型
     * 4.代金券名称
     * 5.金额
     * 6.过期时间
     * 7.备注
     * */
    private fun showBatchAdd() {
        // Differs from showAdd in these ways: the type is preset to "2", "memberAuction" replaces
        // "activeType", and there are no member ID, "activeId" or quantity rows, because
        // submitBatchData fixes quantity itself.
        addContent(
            DesignSpinnerBean(
                "新增类型", "couponType", "2",
                LocalDataAbnormalUtil.dataAbnormal(MemberUtil.COUPON_ADD_TYPE_TEXT, "2")
            ),
            DesignSpinnerBean("获取方式", "memberAuction", "", ""),
            DesignSpinnerBean("获取类型", "activeKind", "", ""),
            DesignTitleEditBean("代金券名称", "pointName", "", "", inputMaxLength = 10),
            DesignTitleEditBean("金额", "point", "", inputType = 4),
            DesignSpinnerBean("过期时间", "expiryTime", "", ""),
            DesignTitleEditMultiLineBean("备注", "data3", "")
        )
        //底部按钮提交
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 修改 ：  可编辑修改
     * 1.编号
     * 2.会员名称
     * 3.会员ID
     * 4.获取方式
     * 5.获取类型
     * 6.代金券名称
     * 7.成交车ID
     * 8.金额
     * 9.创建时间
     * 10.过期时间
     * 11.备注
     * */
    private fun showEdit(response: CashCouponResponse) {
        // Number, member and creation time are read-only, and the rest can be edited. The activeId
        // row starts required when activeType is "3". The "point" row's title and input follow
        // activeKind "5", and the remark's HTML is converted to plain text first.
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("编号"), "data1", notModifyContentSpan(response.data1)),
            DesignTitleTextBean(notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(response.memberName)),
            DesignTitleTextBean(notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(response.memberId)),
            DesignSpinnerBean(
                "获取方式", "activeType",
                response.activeType, response.accessText
            ),
            DesignSpinnerBean(
                "获取类型", "activeKind",
                response.activeKind, response.typeText
            ),
            DesignTitleEditBean("代金券名称", "pointName", response.pointName.orEmpty(), inputMaxLength = 10),
            DesignTitleEditBean(
                "成交车ID", "activeId", response.activeId,
                marginTop = 10f, isMust = response.activeType == "3", inputType = 6
            ),
            if (response.activeKind == "5") {
                DesignTitleEditBean("天数", "point", response.point, inputType = 6)
            } else {
                DesignTitleEditBean("金额", "point", response.point, inputType = 4)
            },
            DesignTitleTextBean(
                notModifyTitleSpan("创建时间"), "createTime",
                notModifyContentSpan(response.createTime), 1f
            ),
            DesignSpinnerBean(
                "过期时间", "expiryTime",
                response.expiryTime, response.expiryTime
            ),
            DesignTitleEditMultiLineBean("备注", "data3", response.data3.getHtmlToText())
        )

        //底部按钮提交
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 详情
     * 1.编号          新增未写
     * 2.会员名称
     * 3.会员ID
     * 4.获取方式
     * 5.获取类型
     * 6.代金券名称
     * 7.成交车ID
     * 8.金额
     * 9.创建时间
     * 10.过期时间
     * 11.备注
     * */
    private fun showDetail(response: CashCouponResponse) {
        // Every row is read-only text, and settingBottomAction is not called here, unlike the add
        // and edit layouts. The "point" title still follows activeKind "5".
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("编号"), "data1", response.data1),
            DesignTitleTextBean(notModifyTitleSpan("会员名称"), "memberName", response.memberName),
            DesignTitleTextBean(notModifyTitleSpan("会员ID"), "memberId", response.memberId),
            DesignTitleTextBean(notModifyTitleSpan("获取方式"), "activeType", response.accessText),
            DesignTitleTextBean(notModifyTitleSpan("获取类型"), "activeKind", response.typeText),
            DesignTitleTextBean(notModifyTitleSpan("代金券名称"), "pointName", response.pointName),
            DesignTitleTextBean(notModifyTitleSpan("成交车ID"), "activeId", response.activeId, 10f),
            DesignTitleTextBean(
                notModifyTitleSpan(if (response.activeKind == "5") "天数" else "金额"),
                "point", response.point, 1f
            ),
            DesignTitleTextBean(notModifyTitleSpan("创建时间"), "createTime", response.createTime, 1f),
            DesignTitleTextBean(notModifyTitleSpan("过期时间"), "expiryTime", response.expiryTime, 1f),
            DesignTitleTextBean(notModifyTitleSpan("备注"), "data3", response.data3.getHtmlToText())
        )
    }
}
