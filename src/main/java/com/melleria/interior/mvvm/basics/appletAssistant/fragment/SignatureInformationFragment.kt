/*
 * Builds the signature-information screen for an auction assistant record as a list of keyed rows.
 * The layout depends on the response's contractVersion: versions one and two get read-only rows,
 * and version three gets either read-only rows or an editable form when isCanEdit is true.
 * initData unpacks the preId, the parcelled response and a type from the arguments, and onLoadData
 * then appends rows through the base class's addContent and refreshes the list. In the editable
 * form, onViewClick opens a picker for each row key, and its callback rewrites that row and may
 * add or remove dependent rows, so the list's shape follows the user's choices.
 * getSignatureInformationRequest later walks the same list by key to build and check the
 * submission request.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.fragment

import android.os.Build
import android.os.Bundle
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.event.AuctionAssistantEvent
import com.melleria.interior.mvvm.basics.appletAssistant.viewModel.AuctionAssistantDetailViewModel
import com.melleria.interior.mvvm.basics.mode.request.SignatureInformationRequest
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantResponse
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.fragment.DesignReceiptsFragment
import com.melleria.interior.util.AuctionAssistantReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 * Rows are held and refreshed by DesignReceiptsFragment through contentList, addContent,
 * removeItemsByKeys, getItemIndex and notifyDataChanged. Rows that are DesignBaseBean carry a
 * string key, and the logic below finds rows by that key rather than by a fixed position.
 */
class SignatureInformationFragment : DesignReceiptsFragment<AuctionAssistantDetailViewModel>() {

    /**
     * Record id taken from the arguments in initData; it stays empty until then.
     */
    private var mPreId = ""
    /**
     * The loaded document. It is lateinit but is always assigned in initData, which falls back to
     * an empty response. The isMyCar callback writes back into it so the image rows can be rebuilt
     * from it.
     */
    private lateinit var mResponse: AuctionAssistantResponse
    /**
     * Type passed in as actionType; it is 3 until initData runs.
     */
    private var mType = 3
    /**
     * Collects the image rows to drop before the image block is rebuilt in the isMyCar callback,
     * and is then handed to removeAllContent.
     */
    private val removeItems = mutableListOf<DisplayableItem>()

    companion object {
        // Argument keys. The third key, actionType, is written and read as a literal in
        // newInstance and initData, so both spellings must stay equal.
        private const val INTENT_PRE_ID = "preId"
        private const val BUNDLE_AUCTION_ASSISTANT = "auctionAssistant"
        // Packs the three inputs into the fragment arguments so they survive the system
        // re-creating the fragment. The response must be Parcelable for putParcelable, and preId
        // may be null.
        fun newInstance(preId: String?, response: AuctionAssistantResponse, receiptsType: Int) =
            SignatureInformationFragment().apply {
                arguments = Bundle().apply {
                    putString(INTENT_PRE_ID, preId)
                    putParcelable(BUNDLE_AUCTION_ASSISTANT, response)
                    putInt("actionType", receiptsType)
                }
            }
    }

    /**
     * Hands the base class a new view model instance each time it asks.
     */
    override fun getViewModel(): AuctionAssistantDetailViewModel = AuctionAssistantDetailViewModel()

    /**
     * The arguments are read before super.initData, so all three fields are set before any
     * base-class setup runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // getString with a default returns the default both for a missing key and for an
        // explicitly stored null, so a null preId from newInstance ends up as an empty string.
        mPreId = arguments?.getString(INTENT_PRE_ID, "") ?: ""
        // The typed getParcelable overload exists only from API 33 (TIRAMISU), so older devices
        // use the untyped, deprecated one. A missing parcel yields an empty
        // AuctionAssistantResponse, so the lateinit field is always set.
        mResponse = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(BUNDLE_AUCTION_ASSISTANT, AuctionAssistantResponse::class.java)
        } else {
            arguments?.getParcelable<AuctionAssistantResponse>(BUNDLE_AUCTION_ASSISTANT)
        }) ?: AuctionAssistantResponse()
        // getInt returns 0 for a missing key, so the fallback 3 applies only when arguments itself
        // is null.
        mType = arguments?.getInt("actionType") ?: 3
        super.initData(savedInstanceState)
    }

    /**
     * Appends the rows for the document's version, then refreshes the list and shows the content
     * state once.
     */
    override fun onLoadData() {
        // contractVersion is compared as a string. For example, "3" with isCanEdit true builds the
        // editable form, while "3" with isCanEdit false or null builds read-only rows.
        when (mResponse.contractVersion) {
            "1" -> {
                showDetailVersionOne(mResponse)
            }
            "2" -> {
                showDetailVersionTwo(mResponse)
            }
            "3" -> {
                if (mResponse.isCanEdit == true) {
                    showEditVersionThree(mResponse)
                } else {
                    showDetailVersionThree(mResponse)
                }
            }
            else -> {
                // Any other value, including null, shows an error state and returns before the
                // refresh, so no rows appear.
                showStatusError("没有获取到相关单据的版本号")
                return
            }
        }
        notifyDataChanged()
        // Reached for versions one to three; version one has already refreshed and shown content
        // inside its own builder.
        showStatusContent()
    }

    /**
     * Handles taps on rows of the editable version-three form. Each key opens its own dialog. The
     * dialog's callback stores the chosen id or text in value and the display text in valueText,
     * then refreshes either the single position or, when rows were added or removed, the whole
     * list.
     */
    override fun onViewClick(position: Int) {
        val dataItem = contentList[position]
        when (dataItem) {
            is DesignBaseBean -> {
                // The casts to DesignSpinnerBean in the callbacks rely on rows with these keys
                // being spinner rows, as showEditVersionThree and the insertions below create
                // them. A row of another type with the same key would throw ClassCastException
                // once a choice is made.
                when (dataItem.key) {
                    "annualYear" -> {
                        // Date picker for the annual inspection expiry; the picked string is
                        // stored and displayed unchanged.
                        CommonDateDialog.getInstance(
                            "请选择车辆年检有效期止", null, null, false
                        ).apply {
                            mCallBack = {
                                (dataItem as DesignSpinnerBean).value = it
                                dataItem.valueText = it
                                notifyDataChanged(position)
                            }
                        }.show(childFragmentManager, "annualYearDialog")
                    }

                    "isMortgage" -> {
                        // Picker over IS_MORTGAGE_TEXT. The chosen entry's id is stored for
                        // submission and its name is displayed; the other single-select pickers
                        // below follow the same pattern.
                        CommonSingleSelectDialog.newInstance(
                            "请选择抵押情况",
                            AuctionAssistantReceipts.IS_MORTGAGE_TEXT
                        ).apply {
                            mSelectBack = {
                                (dataItem as DesignSpinnerBean).value = it.id
                                dataItem.valueText = it.name
                                notifyDataChanged(position)
                            }
                        }.show(childFragmentManager, "isMortgageDialog")
                    }

                    "isBreakRules" -> {
                        // Picker over IS_BREAK_RULES_TEXT for the traffic-violation status. Its
                        // row is also the anchor after which the isCarNo callback inserts
                        // annualYear.
                        CommonSingleSelectDialog.newInstance(
                            "请选择违章情况",
                            AuctionAssistantReceipts.IS_BREAK_RULES_TEXT
                        ).apply {
                            mSelectBack = {
                                (dataItem as DesignSpinnerBean).value = it.id
                                dataItem.valueText = it.name
                                notifyDataChanged(position)
                            }
                        }.show(childFragmentManager, "isBreakRulesDialog")
                    }

                    "bank" -> {
                        // Bank picker. The callback stores the chosen bankNumber as both the value
                        // and the displayed text, and getSignatureInformationRequest reads it
                        // under the bank key.
                        CommonBankBranchDialog.newInstance().apply {
                            mCallBack = {
                                (dataItem as DesignSpinnerBean).value = it.bankNumber
                                dataItem.valueText = it.bankNumber
                                notifyDataChanged(position)
                            }
                        }.show(childFragmentManager, "bankDialog")
                    }

                    "firstTime" -> {
                        // Date-time picker for the first registration date, given the current time
                        // from ZXTimeUtil as its third argument. The field is optional on
                        // submission.
                        CommonDateTimeDialog.getInstance(
                            "初登日期", null, ZXTimeUtil.getCurrentTime()
                        ).apply {
                            mCallBack = {
                                (dataItem as DesignSpinnerBean).value = it
                                dataItem.valueText = it
                                notifyDataChanged(position)
                            }
                        }.show(childFragmentManager, "firstTimeDialog")
                    }

                    "carKind" -> {
                        // Changing the vehicle ownership rebuilds the owner rows. An
                        // auctionAssistantRefresh event with the carKind key and chosen id is
                        // posted first, then the old carUserName and cardNo rows are removed and
                        // new ones are inserted right after the engineNo row.
                        CommonSingleSelectDialog.newInstance(
                            "请选择车辆所属",
                            AuctionAssistantReceipts.CAR_KIND_TEXT
                        ).apply {
                            mSelectBack = {
                                postEventBus(
                                    AuctionAssistantEvent(
                                        "carKind",
                                        it.id
                                    ), "auctionAssistantRefresh"
                                )
                                (dataItem as DesignSpinnerBean).value = it.id
                                dataItem.valueText = it.name

                                removeItemsByKeys(
                                    "carUserName",
                                    "cardNo"
                                )
                                var index = getItemIndex("engineNo")
                                if (index in contentList.indices) {
                                    // Worked case with engineNo at index 6: id "1" inserts the
                                    // owner name at 7 and the owner ID at 8, and id "2" inserts
                                    // only the company name at 7, reusing the carUserName key. Any
                                    // other id leaves the owner rows absent. New rows are filled
                                    // from mResponse, not from the removed rows, and if engineNo
                                    // is missing the indices check fails and nothing is inserted.
                                    when (it.id) {
                                        "1" -> {
                                            addContent(
                                                index + 1, DesignTitleEditBean(
                                                    "车主姓名",
                                                    "carUserName",
                                                    mResponse.carUserName,
                                                    marginTop = 10f
                                                )
                                            )
                                            addContent(
                                                index + 2, DesignTitleEditBean(
                                                    "车主身份证号",
                                                    "cardNo",
                                                    mResponse.cardNo,
                                                    inputType = 8
                                                )
                                            )
                                        }

                                        "2" -> {
                                            addContent(
                                                index + 1, DesignTitleEditBean(
                                                    "公司名称",
                                                    "carUserName",
                                                    mResponse.carUserName,
                                                    marginTop = 10f
                                                )
                                            )
                                        }
                                    }
                                }

                                notifyDataChanged()
                            }
                        }.show(childFragmentManager, "carKindDialog")
                    }

                    "isCloseDown" -> {
                        // Picker over IS_CLOSE_DOWN_TEXT for the seizure status, with the same
                        // id/name storage as the other single-select rows.
                        CommonSingleSelectDialog.newInstance(
                            "请选择查封情况",
                            AuctionAssistantReceipts.IS_CLOSE_DOWN_TEXT
                        ).apply {
                            mSelectBack = {
                                (dataItem as DesignSpinnerBean).value = it.id
                                dataItem.valueText = it.name
                                notifyDataChanged(position)
                            }
                        }.show(childFragmentManager, "isCloseDownDialog")
                    }

                    "isInsTime" -> {
                        // Date picker for the compulsory insurance expiry, created with only a
                        // title, unlike the annualYear picker.
                        CommonDateDialog.getInstance(
                            "请选择交强险有效期止"
                        ).apply {
                            mCallBack = {
                                (dataItem as DesignSpinnerBean).value = it
                                dataItem.valueText = it
                                notifyDataChanged(position)
                            }
                        }.show(childFragmentManager, "isInsTimeDialog")
                    }

                    "isCarNo" -> {
                        // Answering whether the car is an unregistered new car posts a refresh
                        // event with the isCarNo key, then always removes annualYear and re-adds
                        // it only for id "0".
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否为未上牌新车",
                            AuctionAssistantReceipts.HAVE_REGISTRATION_TEXT
                        ).apply {
                            mSelectBack = {
                                postEventBus(
                                    AuctionAssistantEvent(
                                        "isCarNo",
                                        it.id
                                    ), "auctionAssistantRefresh"
                                )
                                (dataItem as DesignSpinnerBean).value = it.id
                                dataItem.valueText = it.name

                                //无论选择那个都会移除车辆年检有效期止
                                removeItemsByKeys("annualYear")

                                //选择已经挂牌才显示年检有效期止
                                if (it.id == "0") {
                                    // The row goes right after isBreakRules, where
                                    // showEditVersionThree also puts it. It is refilled from
                                    // mResponse.annualYear rather than from a date picked earlier,
                                    // and without an isBreakRules row nothing is inserted.
                                    val index =
                                        getItemIndex("isBreakRules")
                                    if (index in contentList.indices) {
                                        addContent(
                                            index + 1, DesignSpinnerBean(
                                                "车辆年检有效期止",
                                                "annualYear",
                                                mResponse.annualYear,
                                                mResponse.annualYear
                                            )
                                        )
                                    }
                                }

                                notifyDataChanged()
                            }
                        }.show(childFragmentManager, "isCarNoDialog")
                    }

                    "isMyCar" -> {
                        // Answering whether the owner signs in person rebuilds the trustee rows
                        // and then the whole image block, since both depend on this choice.
                        CommonSingleSelectDialog.newInstance(
                            "请选择是否车主本人签约",
                            AuctionAssistantReceipts.IS_SELF_CAR_TEXT
                        ).apply {
                            // mResponse.isMyCar is overwritten first because
                            // showImageVersionThree, called at the end of this callback, reads it
                            // to decide whether the trustee ID image is included.
                            mSelectBack = {
                                mResponse.isMyCar = it.id
                                (dataItem as DesignSpinnerBean).value = it.id
                                dataItem.valueText = it.name

                                //无论选择那个都会移除受托人
                                removeItemsByKeys(
                                    "entrustUserName",
                                    "entrustUserCard"
                                )
                                val index = getItemIndex("cardNo")
                                val index1 = getItemIndex("carUserName")
                                val index2 = getItemIndex("engineNo")
                                val mIndex = when {
                                    // Trustee rows are anchored after the last owner row present:
                                    // cardNo for a personal owner, otherwise carUserName,
                                    // otherwise engineNo. For example, with carKind "2" there is
                                    // no cardNo row, so the trustee rows follow the company name.
                                    index in contentList.indices -> index
                                    index1 in contentList.indices -> index1
                                    index2 in contentList.indices -> index2
                                    else -> -1
                                }
                                if (it.id == "0" && mIndex in contentList.indices) {
                                    // Only id "0" adds the two trustee rows, filled from
                                    // mResponse; any other id leaves them removed.
                                    addContent(
                                        mIndex + 1, DesignTitleEditBean(
                                            "受托人姓名",
                                            "entrustUserName",
                                            mResponse.entrustUserName,
                                            "请输入"
                                        )
                                    )
                                    addContent(
                                        mIndex + 2, DesignTitleEditBean(
                                            "受托人身份证号",
                                            "entrustUserCard",
                                            mResponse.entrustUserCard,
                                            "请输入",
                                            inputType = 8
                                        )
                                    )
                                }

                                // 图片项依"是否车主本人签约"重新生成
                                val iterator: Iterator<DisplayableItem> = contentList.iterator()
                                while (iterator.hasNext()) {
                                    // Image rows are first collected and then removed in one
                                    // removeAllContent call, so contentList is not changed while
                                    // its iterator is in use.
                                    val item = iterator.next()
                                    if (item is DesignImageUploadBean) {
                                        // Once removed, the image rows are appended again at the
                                        // end of the list with type 101, the type the editable
                                        // form uses.
                                        removeItems.add(item)
                                    }
                                }
                                removeAllContent(removeItems)

                                showImageVersionThree(
                                    mResponse,
                                    101
                                )

                                notifyDataChanged()
                            }
                        }.show(childFragmentManager, "isMyCarDialog")
                    }
                }
            }
        }
    }

    /**
     * 获取单据提交时的信息
     * */
    fun getSignatureInformationRequest(isHold: Boolean): SignatureInformationRequest? {

        // Builds the submission request from the current rows. With isHold true it is returned as
        // collected, without any checks. Otherwise the checks run in a fixed order, and the first
        // failure shows its message and returns null, so each call shows at most one message.
        val request = SignatureInformationRequest()

        // Rows are matched by key, so the request reflects whichever rows currently exist. A row
        // removed by a picker callback leaves its field null, keys such as isMsg, checkMsg or
        // bankNote are ignored, and a later row sharing a key would overwrite an earlier one.
        for (item in contentList) {
            if (item is DesignBaseBean) {
                // Spaces are stripped from the owner ID before it is stored, so a number typed in
                // spaced groups still measures 18 characters in the length check below. The
                // trustee ID is taken as typed.
                when (item.key) {
                    "bankCode" -> request.bankCode = item.valueContent
                    "cardNo" -> request.cardNo =
                        item.valueContent?.replace(" ", "")

                    "annualYear" -> request.annualYear = item.valueContent
                    "isMortgage" -> request.isMortgage = item.valueContent
                    "isBreakRules" -> request.isBreakRules =
                        item.valueContent

                    "entrustUserCard" -> request.entrustUserCard =
                        item.valueContent

                    "entrustUserName" -> request.entrustUserName =
                        item.valueContent

                    "userTele" -> request.userTele = item.valueContent
                    "vin" -> request.vin = item.valueContent
                    "bank" -> request.bank = item.valueContent
                    "carNo" -> request.carNo = item.valueContent
                    "payee" -> request.payee = item.valueContent
                    "firstTime" -> request.firstTime = item.valueContent
                    "carUserName" -> request.carUserName =
                        item.valueContent

                    "carKind" -> request.carKind = item.valueContent
                    "isCloseDown" -> request.isCloseDown = item.valueContent
                    "isInsTime" -> request.isInsTime = item.valueContent
                    "engineNo" -> request.engineNo = item.valueContent
                    "isCarNo" -> request.isCarNo = item.valueContent
                    "isMyCar" -> request.isMyCar = item.valueContent
                }
            }
        }

        if (isHold) {
            return request
        } else {
            // Ownership must be a key of CAR_KIND_TEXT. Worked case: carKind "2" with isMyCar "1"
            // fails with the company-account message, while any other valid kind only needs
            // isMyCar to be some key of IS_SELF_CAR_TEXT.
            if (AuctionAssistantReceipts.CAR_KIND_TEXT.containsKey(request.carKind)) {
                if (request.carKind == "2") {
                    if (request.isMyCar != "0") {
                        show("公司户必须选择不是车主本人签约")
                        return null
                    }
                } else {
                    if (!AuctionAssistantReceipts.IS_SELF_CAR_TEXT.containsKey(request.isMyCar)) {
                        show("请选择是否车主本人签约")
                        return null
                    }
                }
            } else {
                show("请选择车辆所属")
                return null
            }

            // The unregistered-new-car answer must be a key of HAVE_REGISTRATION_TEXT; the plate
            // number is checked next for every answer.
            if (!AuctionAssistantReceipts.HAVE_REGISTRATION_TEXT.containsKey(request.isCarNo)) {
                show("请选择是否为未上牌新车")
                return null
            }

            if (request.carNo.isNullOrEmpty()) {
                show("请输入车牌号")
                return null
            }

            // Company accounts (carKind "2") need only a company name. Every other kind needs an
            // owner name and an owner ID of exactly 18 characters.
            if (request.carKind == "2") {
                if (request.carUserName.isNullOrEmpty()) {
                    show("请输入公司名称")
                    return null
                }
            } else {
                if (request.carUserName.isNullOrEmpty()) {
                    show("请输入车主姓名")
                    return null
                }

                if (request.cardNo.isNullOrEmpty()) {
                    show("请输入车主身份证号")
                    return null
                }

                // The !! cannot throw here, because the empty check just above has already
                // returned for null.
                if (request.cardNo!!.length != 18) {
                    show("车主身份证号位数不对，请核对")
                    return null
                }
            }

            // A trustee name and an 18-character trustee ID are required only when isMyCar is "0",
            // the same answer that makes the trustee rows appear.
            if (request.isMyCar == "0") {
                if (request.entrustUserName.isNullOrEmpty()) {
                    show("请输入受托人姓名")
                    return null
                }

                if (request.entrustUserCard.isNullOrEmpty()) {
                    show("请输入受托人身份证号")
                    return null
                }

                if (request.entrustUserCard!!.length != 18) {
                    show("受托人身份证号位数不对，请核对")
                    return null
                }
            }

            if (request.userTele.isNullOrEmpty()) {
                show("请输入联系电话")
                return null
            }

            // The phone number must be exactly 11 characters and the VIN below exactly 17. Only
            // the length is checked, not which characters are used.
            if (request.userTele!!.length != 11) {
                show("联系电话位数不对，请核对")
                return null
            }

            if (request.vin.isNullOrEmpty()) {
                show("请输入车辆识别码")
                return null
            }

            if (request.vin!!.length != 17) {
                show("车辆识别码位数不对，请核对")
                return null
            }

            // Each status must be a key of its text map, so a null or unknown value fails with the
            // matching prompt.
            if (!AuctionAssistantReceipts.IS_MORTGAGE_TEXT.containsKey(request.isMortgage)) {
                show("请选择抵押情况")
                return null
            }

            if (!AuctionAssistantReceipts.IS_CLOSE_DOWN_TEXT.containsKey(request.isCloseDown)) {
                show("请选择查封情况")
                return null
            }

            if (!AuctionAssistantReceipts.IS_BREAK_RULES_TEXT.containsKey(request.isBreakRules)) {
                show("请选择违章情况")
                return null
            }

            // The annual inspection date is required only for isCarNo "0", the same answer that
            // makes the annualYear row appear.
            if (request.isCarNo == "0") {
                if (request.annualYear.isNullOrEmpty()) {
                    show("请选择车辆年检有效期止")
                    return null
                }
            }

            // The remaining required fields only need to be non-empty.
            if (request.isInsTime.isNullOrEmpty()) {
                show("请选择交强险有效期止")
                return null
            }

            if (request.payee.isNullOrEmpty()) {
                show("请输入收款人")
                return null
            }

            if (request.bank.isNullOrEmpty()) {
                show("请选择收款银行")
                return null
            }

            if (request.bankCode.isNullOrEmpty()) {
                show("请输入银行卡号")
                return null
            }

            // Reached only when every check above has passed.
            return request
        }
    }

    /**
     * Builds the editable version-three form in display order, so later insertions by onViewClick
     * can find anchors such as engineNo, cardNo and isBreakRules. Spinner rows receive the stored
     * value and its display text, and firstTime and engineNo are marked not required, which
     * matches their absence from the submission checks.
     */
    private fun showEditVersionThree(response: AuctionAssistantResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("状态"),
                "isMsg",
                notModifyContentSpan(response.informationStatusText)
            ),//消息
            DesignSpinnerBean(
                "是否车主本人签约",
                "isMyCar",
                response.isMyCar,
                response.isSelfCarText,
                10f
            ),//是否车主本人签约
            DesignSpinnerBean(
                "是否为未上牌新车",
                "isCarNo",
                response.isCarNo,
                response.isCarNoText
            ),//是否为未上牌新车
            DesignSpinnerBean(
                "车辆所属",
                "carKind",
                response.carKind,
                response.carKindText
            ),//车辆所属
            DesignTitleEditBean(
                "车牌号",
                "carNo",
                response.carNo,
                "请输入"
            ),//车牌号
            DesignSpinnerBean(
                "初登日期",
                "firstTime",
                response.firstTime ?: "",
                response.firstTime,
                isMust = false
            ),//初登日期
            DesignTitleEditBean(
                "发动机号",
                "engineNo",
                response.engineNo,
                "请输入",
                isMust = false
            ),//发动机号
        )
        // Same rule as the carKind callback: "1" gives the owner name and ID rows, "2" gives a
        // company name under the carUserName key, and any other value gives none.
        when (response.carKind) {
            "1" -> {
                addContent(
                    DesignTitleEditBean(
                        "车主姓名",
                        "carUserName",
                        response.carUserName,
                        marginTop = 10f
                    ),
                    DesignTitleEditBean(
                        "车主身份证号",
                        "cardNo",
                        response.cardNo,
                        inputType = 8
                    ),
                )
            }

            "2" -> {
                addContent(
                    DesignTitleEditBean(
                        "公司名称",
                        "carUserName",
                        response.carUserName,
                        marginTop = 10f
                    )
                )
            }
        }
        // Trustee rows exist only for isMyCar "0" and sit after the owner rows, where the isMyCar
        // callback would also place them.
        if (response.isMyCar == "0") {
            addContent(
                DesignTitleEditBean(
                    "受托人姓名",
                    "entrustUserName",
                    response.entrustUserName,
                    "请输入"
                ),
                DesignTitleEditBean(
                    "受托人身份证号",
                    "entrustUserCard",
                    response.entrustUserCard,
                    "请输入",
                    inputType = 8
                )
            )
        }
        addContent(
            DesignTitleEditBean(
                "联系电话",
                "userTele",
                response.userTele,
                inputType = 2
            ),//联系电话
            DesignTitleEditBean(
                "车辆识别码",
                "vin",
                response.vin,
                "请输入"
            ),//车辆识别码
            DesignSpinnerBean(
                "抵押情况",
                "isMortgage",
                response.isMortgage,
                response.isMortgageText,
                10f
            ),//抵押情况
            DesignSpinnerBean(
                "查封情况",
                "isCloseDown",
                response.isCloseDown,
                response.isCloseDownText
            ),//查封情况
            DesignSpinnerBean(
                "违章情况",
                "isBreakRules",
                response.isBreakRules,
                response.isBreakRulesText
            ),//违章情况
        )
        // annualYear appears only for isCarNo "0", directly after isBreakRules.
        if (response.isCarNo == "0") {
            addContent(
                DesignSpinnerBean(
                    "车辆年检有效期止",
                    "annualYear",
                    response.annualYear,
                    response.annualYear
                )
            )//车辆年检有效期止
        }
        // The form ends with the payment rows, a note, the review message and the image title, so
        // the images added next are the last rows of the list.
        addContent(
            DesignSpinnerBean(
                "交强险有效期止",
                "isInsTime",
                response.isInsTime,
                response.isInsTime
            ),//交强险有效期止
            DesignTitleEditBean(
                "收款人",
                "payee",
                response.payee,
                "请输入",
                marginTop = 10f
            ),//收款人
            DesignSpinnerBean(
                "收款银行",
                "bank",
                response.bank,
                response.bank
            ),//收款银行
            DesignTitleEditBean(
                "账号",
                "bankCode",
                response.bankCode,
                inputType = 5
            ),//账号
            DesignNoteBean(
                "如收款人账号非车主本人，需提供委托书",
                "bankNote"
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("审核意见"),
                "checkMsg",
                notModifyContentSpan(response.checkMsg)
            ),
            DesignTitleBean(
                "图片上传",
                "",
                10f,
                false,
                R.color.color_ffffff
            )
        )
        // Type 101 is passed for the editable form, while the read-only builders pass 102.
        showImageVersionThree(response, 101)
    }

    /**
     * Read-only counterpart of the editable form. It uses the same keys and the same conditional
     * owner, trustee and annualYear rows, but as title-text rows that show display texts instead
     * of stored ids.
     */
    private fun showDetailVersionThree(response: AuctionAssistantResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("状态"),
                "isMsg",
                response.informationStatusText
            ),//消息
            DesignTitleTextBean(
                notModifyTitleSpan("是否车主本人签约"),
                "isMyCar",
                response.isSelfCarText,
                10f
            ),//是否车主本人签约
            DesignTitleTextBean(
                notModifyTitleSpan("是否为未上牌新车"),
                "isCarNo",
                response.isCarNoText
            ),//是否为未上牌新车
            DesignTitleTextBean(
                notModifyTitleSpan("车辆所属"),
                "carKind",
                response.carKindText
            ),//车辆所属
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                response.carNo
            ),//车牌号
            DesignTitleTextBean(
                notModifyTitleSpan("初登日期"),
                "firstTime",
                response.firstTime
            ),//初登日期
            DesignTitleTextBean(
                notModifyTitleSpan("发动机号"),
                "engineNo",
                response.engineNo
            ),//发动机号
        )
        // Same carKind rule as the editable form: "1" shows the owner name and ID, and "2" shows
        // only the company name.
        when (response.carKind) {
            "1" -> {
                addContent(
                    DesignTitleTextBean(
                        "车主姓名",
                        "carUserName",
                        response.carUserName
                    ),
                    DesignTitleTextBean(
                        "车主身份证号码",
                        "cardNo",
                        response.cardNo
                    ),
                )
            }

            "2" -> {
                addContent(
                    DesignTitleTextBean(
                        "公司名称",
                        "carUserName",
                        response.carUserName
                    )
                )
            }
        }
        // Trustee rows are shown only for isMyCar "0".
        if (response.isMyCar == "0") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("受托人姓名"),
                    "entrustUserName",
                    response.entrustUserName,
                    10f
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("受托人身份证号"),
                    "entrustUserCard",
                    response.entrustUserCard
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("联系电话"),
                "userTele",
                response.userTele
            ),//联系电话
            DesignTitleTextBean(
                notModifyTitleSpan("车辆识别码"),
                "vin",
                response.vin
            ),//车辆识别码
            DesignTitleTextBean(
                notModifyTitleSpan("抵押情况"),
                "isMortgage",
                response.isMortgageText,
                10f
            ),//抵押情况
            DesignTitleTextBean(
                notModifyTitleSpan("查封情况"),
                "isCloseDown",
                response.isCloseDownText
            ),//查封情况
            DesignTitleTextBean(
                notModifyTitleSpan("违章情况"),
                "isBreakRules",
                response.isBreakRulesText
            ),//违章情况
        )
        // annualYear is shown only for isCarNo "0".
        if (response.isCarNo == "0") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车辆年检有效期止"),
                    "annualYear",
                    response.annualYear
                )
            )//车辆年检有效期止
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("交强险有效期止"),
                "isInsTime",
                response.isInsTime
            ),//交强险有效期止
            DesignTitleTextBean(
                notModifyTitleSpan("收款人"),
                "payee",
                response.payee,
                10f
            ),//收款人
            DesignTitleTextBean(
                notModifyTitleSpan("收款银行"),
                "bank",
                response.bank
            ),//收款银行
            DesignTitleTextBean(
                notModifyTitleSpan("账号"),
                "bankCode",
                response.bankCode
            ),//账号
            DesignTitleTextBean(
                notModifyTitleSpan("审核意见"),
                "checkMsg",
                response.checkMsg,
                10f
            ),
        )
        // Images use type 102, and no image title row is added before them here.
        showImageVersionThree(response, 102)
    }

    /**
     * Appends the image block shared by both version-three layouts: the bank card and owner ID
     * images, then, for isMyCar "0", a trustee ID image plus getDesignImageUploadEmpty(3),
     * otherwise getDesignImageUploadEmpty(2). The given type is copied into each image row, and a
     * null preId becomes an empty string.
     */
    private fun showImageVersionThree(response: AuctionAssistantResponse, type: Int) {
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_bank_card_image_update,
                response.preId ?: "",
                type,
                false,
                DocumentUtil.IMAGE_APPLET_CAR_OWNER_BANK_CARD_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_owner_card_id,
                R.string.string_original_photo_owner_id_card,
                response.preId ?: "",
                type,
                false,
                DocumentUtil.IMAGE_APPLET_CAR_OWNER_CARD_ID_MAP
            ),
        )
        // Reads response.isMyCar, which the isMyCar callback updates on mResponse before calling
        // here.
        if (response.isMyCar == "0") {
            addContent(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_agent_information_upload,
                    R.string.string_photo_trustee_id_card,
                    response.preId ?: "",
                    type,
                    false,
                    DocumentUtil.IMAGE_APPLET_UPLOAD_CLIENT_INFORMATION_MAP
                ),
                *getDesignImageUploadEmpty(3).toTypedArray()
            )
        } else {
            // Without the trustee image, the empty helper is asked for one fewer entry than in the
            // trustee branch.
            addContent(getDesignImageUploadEmpty(2))
        }
    }

    /**
     * Read-only layout for version two, with no firstTime, engineNo or owner-kind rows. The
     * carUserName, cardNo and userTele rows always appear, labelled either for the owner or for a
     * principal.
     */
    private fun showDetailVersionTwo(response: AuctionAssistantResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("状态"),
                "isMsg",
                response.informationStatusText
            ),//消息
            DesignTitleTextBean(
                notModifyTitleSpan("是否车主本人签约"),
                "isMyCar",
                response.isSelfCarText,
                10f
            ),//是否车主本人签约
            DesignTitleTextBean(
                notModifyTitleSpan("是否为未上牌新车"),
                "isCarNo",
                response.isCarNoText
            ),//是否为未上牌新车
            DesignTitleTextBean(
                notModifyTitleSpan("车辆所属"),
                "carKind",
                response.carKindText
            ),//车辆所属
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                response.carNo
            ),//车牌号
        )
        // Only isMyCar "1" gives the owner labels. Any other value, including null, gives the
        // principal labels while keeping the same keys.
        if (response.isMyCar == "1") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车主姓名"),
                    "carUserName",
                    response.carUserName,
                    10f
                ),//车主姓名
                DesignTitleTextBean(
                    notModifyTitleSpan("车主身份证号"),
                    "cardNo",
                    response.cardNo
                ),//车主身份证号
                DesignTitleTextBean(
                    notModifyTitleSpan("车主联系电话"),
                    "userTele",
                    response.userTele
                ),//车主联系电话
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("委托人姓名"),
                    "carUserName",
                    response.carUserName,
                    10f
                ),//委托人姓名
                DesignTitleTextBean(
                    notModifyTitleSpan("委托人身份证号"),
                    "cardNo",
                    response.cardNo
                ),//委托人身份证号
                DesignTitleTextBean(
                    notModifyTitleSpan("委托人联系电话"),
                    "userTele",
                    response.userTele
                ),//委托人联系电话
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆识别码"),
                "vin",
                response.vin
            ),//车辆识别码
            DesignTitleTextBean(
                notModifyTitleSpan("抵押情况"),
                "isMortgage",
                response.isMortgageText,
                10f
            ),//抵押情况
            DesignTitleTextBean(
                notModifyTitleSpan("查封情况"),
                "isCloseDown",
                response.isCloseDownText
            ),//查封情况
            DesignTitleTextBean(
                notModifyTitleSpan("违章情况"),
                "isBreakRules",
                response.isBreakRulesText
            ),//违章情况
        )

        // annualYear is shown only for isCarNo "0".
        if (response.isCarNo == "0") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车辆年检有效期止"),
                    "annualYear",
                    response.annualYear
                )
            )//车辆年检有效期止
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("交强险有效期止"),
                "isInsTime",
                response.isInsTime
            ),//交强险有效期止

            DesignTitleTextBean(
                notModifyTitleSpan("收款人"),
                "payee",
                response.payee,
                10f
            ),//收款人
            DesignTitleTextBean(
                notModifyTitleSpan("收款银行"),
                "bank",
                response.bank
            ),//收款银行
            DesignTitleTextBean(
                notModifyTitleSpan("账号"),
                "bankCode",
                response.bankCode
            ),//账号
            DesignTitleTextBean(
                notModifyTitleSpan("审核意见"),
                "checkMsg",
                response.checkMsg,
                10f
            ),

            DesignTitleBean("图片上传", "", 10f, false, R.color.color_ffffff)
        )
        // Same image rows as showImageVersionThree with type 102, built inline after the image
        // title row.
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_bank_card_image_update,
                response.preId ?: "",
                102,
                false,
                DocumentUtil.IMAGE_APPLET_CAR_OWNER_BANK_CARD_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_owner_card_id,
                R.string.string_original_photo_owner_id_card,
                response.preId ?: "",
                102,
                false,
                DocumentUtil.IMAGE_APPLET_CAR_OWNER_CARD_ID_MAP
            ),
        )
        // The trustee ID image and three empty entries are added for isMyCar "0"; otherwise two
        // empty entries are added.
        if (response.isMyCar == "0") {
            addContent(
                DesignImageUploadBean(
                    "1",
                    R.mipmap.icon_agent_information_upload,
                    R.string.string_photo_trustee_id_card,
                    response.preId ?: "",
                    102,
                    false,
                    DocumentUtil.IMAGE_APPLET_UPLOAD_CLIENT_INFORMATION_MAP
                ),
                *getDesignImageUploadEmpty(3).toTypedArray()
            )
        } else {
            addContent(getDesignImageUploadEmpty(2))
        }
    }

    /**
     * Read-only layout for version one: a fixed list with no conditional rows, including accident,
     * vehicle-query and remark rows. It ends with a bank-card title, two images and two blank
     * placeholder image rows built with DOCUMENT_EMPTY and empty maps.
     */
    private fun showDetailVersionOne(response: AuctionAssistantResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("状态"),
                "isMsg",
                response.informationStatusText
            ),//状态
            DesignTitleTextBean(
                notModifyTitleSpan("是否本人车辆"),
                "isMyCar",
                response.isSelfCarText,
                10f
            ),//是否本人车辆
            DesignTitleTextBean(
                notModifyTitleSpan("是否上牌"),
                "isCarNo",
                response.isCarNoText
            ),//是否上牌
            DesignTitleTextBean(
                notModifyTitleSpan("车辆所属"),
                "carKind",
                response.carKindText
            ),//车辆所属
            DesignTitleTextBean(
                notModifyTitleSpan("车主姓名"),
                "carUserName",
                response.carUserName,
                10f
            ),//车主姓名
            DesignTitleTextBean(
                notModifyTitleSpan("车主身份证号"),
                "cardNo",
                response.cardNo
            ),//车主身份证号
            DesignTitleTextBean(
                notModifyTitleSpan("车主联系电话"),
                "userTele",
                response.userTele
            ),//车主联系电话
            DesignTitleTextBean(
                notModifyTitleSpan("车辆识别码"),
                "vin",
                response.vin
            ),//车辆识别码
            DesignTitleTextBean(
                notModifyTitleSpan("抵押情况"),
                "isMortgage",
                response.isMortgageText,
                10f
            ),//抵押情况
            DesignTitleTextBean(
                notModifyTitleSpan("查封情况"),
                "isCloseDown",
                response.isCloseDownText
            ),//查封情况
            DesignTitleTextBean(
                notModifyTitleSpan("违章情况"),
                "isBreakRules",
                response.isBreakRulesText
            ),//违章情况
            DesignTitleTextBean(
                notModifyTitleSpan("交通事故处理情况"),
                "isTrafficAccident",
                response.isTrafficAccidentText
            ),//交通事故处理情况
            DesignTitleTextBean(
                notModifyTitleSpan("机动车信息查询结果"),
                "isCarInfo",
                response.isCarInfoText
            ),//机动车信息查询结果
            DesignTitleTextBean(
                notModifyTitleSpan("年检有效期"),
                "annualYear",
                response.annualYear
            ),//年检有效期
            DesignTitleTextBean(
                notModifyTitleSpan("银行账户"),
                "bankCode",
                response.bankCode,
                10f
            ),//银行账户
            DesignTitleTextBean(
                notModifyTitleSpan("银行支行"),
                "bank",
                response.bank
            ),//银行支行
            DesignTitleTextBean(
                notModifyTitleSpan("收款人"),
                "payee",
                response.payee
            ),//收款人
            DesignTitleTextBean(
                notModifyTitleSpan("备注"),
                "msgRemark",
                response.msgRemark,
                10f
            ),//备注
            DesignTitleTextBean(
                notModifyTitleSpan("审核意见"),
                "checkMsg",
                response.checkMsg,
                10f
            ),//审核意见

            DesignTitleBean("银行卡照片", "", 10f, false, R.color.color_ffffff),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_bank_card_image,
                response.preId ?: "",
                102,
                false,
                DocumentUtil.IMAGE_APPLET_CAR_OWNER_BANK_CARD_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_other,
                R.string.string_other_formalities,
                response.preId ?: "",
                102,
                false,
                DocumentUtil.IMAGE_APPLET_CAR_OWNER_OTHER_FORMALITIES_MAP
            ),
            // 空白占位项
            DesignImageUploadBean("", 0, 0, "", DocumentUtil.DOCUMENT_EMPTY, false, LinkedHashMap()),
            DesignImageUploadBean("", 0, 0, "", DocumentUtil.DOCUMENT_EMPTY, false, LinkedHashMap())
        )

        // This builder refreshes and shows content itself, and onLoadData then refreshes again as
        // it does for the other versions.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Returns false for the base class's toolbar flag; the navigation bar flag below is false as
     * well.
     */
    override fun isShowToolBar() = false

    override fun isNavigationBarShow() = false

    /**
     * Registers nothing. This fragment only posts refresh events, through postEventBus, from the
     * carKind and isCarNo picker callbacks.
     */
    override fun addSubscriptions() {

    }
}
