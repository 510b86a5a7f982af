/*
 * Builds and edits a list-based form for the transfer handover receipt of an auction-assistant
 * record, on top of the content list kept by DesignReceiptsFragment. newInstance packs a record
 * id, an AuctionAssistantResponse and a receipts type into arguments. initData unpacks them, and
 * onLoadData picks a layout from contractVersion: a read-only version-one list, or a version-two
 * list that is editable or read-only depending on isCanEdit. In the editable form, clicks on
 * spinner rows open selection dialogs that write the chosen id into both mResponse and the row,
 * and events tagged "auctionAssistantRefresh" rebuild parts of the list when carKind or isCarNo
 * change. getProcedureHandoverRequest later reads the rows back by key into a
 * ProcedureHandoverRequest and, unless a draft is being saved, validates it.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.fragment

import android.os.Build
import android.os.Bundle
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.event.AuctionAssistantEvent
import com.melleria.interior.mvvm.basics.appletAssistant.viewModel.AuctionAssistantDetailViewModel
import com.melleria.interior.mvvm.basics.mode.request.ProcedureHandoverRequest
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantResponse
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.fragment.DesignReceiptsFragment
import com.melleria.interior.util.AuctionAssistantReceipts
import com.melleria.interior.util.DocumentUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 过户交接照片
 */
class ProcedureHandoverFragment : DesignReceiptsFragment<AuctionAssistantDetailViewModel>() {
    /**
     * Holds the argument keys and the fixed choice list shared by the key-count and plate-count
     * dialogs.
     */
    companion object {
        private const val BUNDLE_PRE_ID = "preId"
        private const val BUNDLE_AUCTION_ASSISTANT = "auctionAssistant"
        /**
         * linkedMapOf keeps insertion order, so the selection dialog lists "0", "1", "2" in that
         * order. Because each id equals its display text, a row's value and valueText end up the
         * same after a pick.
         */
        private val KEY_CAR_NO_COUNT_MAP = linkedMapOf("0" to "0", "1" to "1", "2" to "2")

        /**
         * Packs the arguments that initData reads back. The receipts type is stored under the
         * literal "actionType" rather than a constant, so both places must keep the same spelling.
         */
        fun newInstance(
            preId: String?,
            response: AuctionAssistantResponse,
            receiptsType: Int
        ): ProcedureHandoverFragment {
            val bundle = Bundle()
            val fragment = ProcedureHandoverFragment()
            bundle.putString(BUNDLE_PRE_ID, preId)
            bundle.putParcelable(BUNDLE_AUCTION_ASSISTANT, response)
            bundle.putInt("actionType", receiptsType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set from the arguments in initData, and left empty when the argument is absent or null.
     */
    private var mPreId = ""
    private var mType = 3
    /**
     * Because this is lateinit, initData must assign it before onLoadData, changeItem, onViewClick
     * or getProcedureHandoverRequest read it, or Kotlin throws
     * UninitializedPropertyAccessException. It is also the live model that the dialog callbacks
     * update.
     */
    private lateinit var mResponse: AuctionAssistantResponse
    /**
     * Scratch list reused by changeItem to collect image rows. It is cleared before each use so
     * rows removed earlier are not passed to removeAllContent again.
     */
    private val removeItems = ArrayList<DisplayableItem>()

    override fun isShowToolBar(): Boolean {
        return false
    }

    override fun isNavigationBarShow(): Boolean {
        return false
    }

    /**
     * Returns a new view model instance on each call.
     */
    override fun getViewModel(): AuctionAssistantDetailViewModel {
        return AuctionAssistantDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getString with a default still returns null when the key is present but holds null,
        // hence the elvis operator.
        mPreId = arguments?.getString(BUNDLE_PRE_ID, "") ?: ""
        // The typed getParcelable overload exists only from API 33, and older releases use the
        // untyped one. Either path falls back to an empty response when the argument is missing,
        // so mResponse is always assigned here.
        mResponse = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                BUNDLE_AUCTION_ASSISTANT,
                AuctionAssistantResponse::class.java
            )
        } else {
            arguments?.getParcelable<AuctionAssistantResponse>(BUNDLE_AUCTION_ASSISTANT)
        }) ?: AuctionAssistantResponse()
        // getInt returns 0 for a missing key, so the fallback of 3 applies only when arguments
        // itself is null.
        mType = arguments?.getInt("actionType") ?: 3
        // The arguments are unpacked before the base initialisation runs.
        super.initData(savedInstanceState)
    }

    /**
     * Left empty because nothing from the view model is observed here.
     */
    override fun addSubscriptions() {}

    /**
     * Runs on the main thread for events posted with this tag, which matters because both handled
     * keys change the list.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "auctionAssistantRefresh")
    fun refreshData(event: AuctionAssistantEvent) {
        changeItem(event.key, event.value)
    }

    /**
     * 改变item
     */
    private fun changeItem(key: String, value: String?) = when (key) {
        "carKind" -> {
            // Only the image rows depend on carKind, so they alone are removed and rebuilt while
            // spinner rows keep their selections. For example, carKind "2" re-adds the
            // vehicle-information upload, a business-licence upload and the rows from
            // getDesignImageUploadEmpty(2). Any other value re-adds the vehicle-information upload
            // and getDesignImageUploadEmpty(1).
            mResponse.carKind = value
            removeItems.clear()
            contentList.forEach { if (it is DesignImageUploadBean) removeItems.add(it) }
            removeAllContent(removeItems)
            // Rebuilt with 101, the same edit type the editable layout uses. The rows go back at
            // the end of the list, which is where showEditVersionTwo placed them.
            showVersionTwoImage(mResponse, 101)
            notifyDataChanged(-1)
        }

        "isCarNo" -> {
            // isCarNo decides which spinner rows exist, so the whole list is cleared and rebuilt
            // in edit mode. Earlier picks survive only as far as the dialog callbacks wrote them
            // into mResponse.
            clearContentList()
            mResponse.isCarNo = value
            showEditVersionTwo(mResponse)
            notifyDataChanged()
        }

        else -> {}
    }

    override fun onLoadData() {
        // "1" gives the read-only layout, and "2" or "3" the editable or read-only one depending
        // on isCanEdit. Any other value, including null, shows an error state instead of content.
        when (mResponse.contractVersion) {
            "1" -> {
                showDetailVersionOne(mResponse)
                notifyDataChanged()
                showStatusContent()
            }

            "2", "3" -> {
                if (mResponse.isCanEdit) {
                    showEditVersionTwo(mResponse)
                    notifyDataChanged()
                    showStatusContent()
                } else {
                    showDetailVersionTwo(mResponse)
                    notifyDataChanged()
                    showStatusContent()
                }
            }

            else -> {
                showStatusError("没有获取到相关单据的版本号")
            }
        }
    }

    override fun onViewClick(position: Int) {
        // Only DesignBaseBean rows whose key is listed below react to a click; all other rows are
        // ignored.
        val contentBean = contentList[position]
        if (contentBean !is DesignBaseBean) return
        // Each spinner key has its own option map. Each lambda copies the chosen id into the
        // matching mResponse field so that a later rebuild by changeItem shows it again.
        when (contentBean.key) {
            "isRegist" -> showSingleWheelDialog(
                position,
                AuctionAssistantReceipts.CERTIFICATE_REGISTRATION_VERSION_TWO_TEXT,
                "isRegistDialog",
                contentBean.title.toString()
            ) { mResponse.isRegist = it }

            "carKeyNum" -> showSingleWheelDialog(
                position,
                KEY_CAR_NO_COUNT_MAP,
                "carKeyNum",
                contentBean.title.toString()
            ) { mResponse.carKeyNum = it }

            "isIns" -> showSingleWheelDialog(
                position,
                AuctionAssistantReceipts.COMPULSORY_INSURANCE_VERSION_TWO_TEXT,
                "isInsDialog",
                contentBean.title.toString()
            ) { mResponse.isIns = it }

            "place" -> {
                // Province picker: the combined area string becomes mResponse.place and both the
                // stored value and the displayed text of the row. The cast matches the
                // DesignSpinnerBean that the editable layout builds for this key.
                val dialog = CommonProvincesDialog.newInstance()
                dialog.mChooseCallBack = {
                    mResponse.place = it.areaAfterCombination
                    (contentBean as DesignSpinnerBean).apply {
                        value = it.areaAfterCombination
                        valueText = it.areaAfterCombination
                    }
                    notifyDataChanged(position)
                }
                dialog.show(childFragmentManager, "placeDialog")
            }

            "address" -> {
                // Copies the text that the edit row holds at click time into mResponse.address, so
                // the address survives a rebuild from mResponse.
                val bean = contentBean as DesignTitleEditBean
                mResponse.address = bean.valueContent
            }

            "isDriv" -> showSingleWheelDialog(
                position,
                AuctionAssistantReceipts.DRIVING_LICENSE_VERSION_TWO_TEXT,
                "isDrivDialog",
                contentBean.title.toString()
            ) { mResponse.isDriv = it }

            "carNoNum" -> showSingleWheelDialog(
                position,
                KEY_CAR_NO_COUNT_MAP,
                "carNoNumDialog",
                contentBean.title.toString()
            ) { mResponse.carNoNum = it }

            "isBuyBill" -> showSingleWheelDialog(
                position,
                AuctionAssistantReceipts.PURCHASE_INVOICE_VERSION_TWO_TEXT,
                "isBuyBillDialog",
                contentBean.title.toString()
            ) { mResponse.isBuyBill = it }

            "isAddBill" -> showSingleWheelDialog(
                position,
                AuctionAssistantReceipts.PURCHASE_SURCHARGE_VERSION_TWO_TEXT,
                "isAddBillDialog",
                contentBean.title.toString()
            ) { mResponse.isAddBill = it }
        }
    }

    /**
     * 显示单选对话框 key -> value
     */
    private fun showSingleWheelDialog(
        position: Int,
        data: LinkedHashMap<String, String>,
        tag: String,
        title: String = "请选择",
        onBackCall: ((String?) -> Unit)? = null
    ) {
        // The dialog receives the whole ordered map. Its callback gets a bean whose id and name
        // are written to the row at the position captured when the dialog opened.
        val dialog = CommonSingleSelectDialog.newInstance(title, data)
        // Order of updates: mResponse is changed through onBackCall first, then the row, and then
        // only that position is refreshed.
        dialog.mSelectBack = { bean ->
            onBackCall?.invoke(bean.id)
            (contentList[position] as DesignSpinnerBean).apply {
                value = bean.id
                valueText = bean.name
            }
            notifyDataChanged(position)
        }
        // The tag names the dialog in the child fragment manager.
        dialog.show(childFragmentManager, tag)
    }

    /**
     * 版本二编辑状态
     */
    private fun showEditVersionTwo(response: AuctionAssistantResponse) {
        // The status row stays display-only even in edit mode, styled with the notModify spans.
        addContent(
            DesignTitleTextBean("状态".notModifyTitleSpan(), "isHandover", response.handoverStatusText.notModifyContentSpan())
        )
        // "1" builds the set with the new-car certificate and invoice rows, and "0" the set with
        // driving licence and plate-count rows. Any other value adds neither set, leaving only the
        // status, review and image rows.
        when (response.isCarNo) {
            "1" -> {
                addContent(
                    DesignSpinnerBean("新车合格证", "isRegist", response.isRegist, response.isCertificateRegistrationText, 10f),
                    DesignSpinnerBean("交强险保单", "isIns", response.isIns, response.compulsoryInsuranceText),
                    DesignSpinnerBean("钥匙数", "carKeyNum", response.carKeyNum, response.carKeyNum),
                    DesignSpinnerBean("购车发票", "isBuyBill", response.isBuyBill, response.isBuyBillText, 10f),
                    DesignSpinnerBean("购置附加税", "isAddBill", response.isAddBill, response.isAddBillText),
                    DesignSpinnerBean("车辆停放地", "place", response.place ?: "", response.place ?: ""),
                    DesignTitleEditBean("车辆停放地详细地址", "address", response.address, null, 1f),
                )
            }

            "0" -> {
                addContent(
                    DesignSpinnerBean("车辆登记证书", "isRegist", response.isRegist, response.isCertificateRegistrationText, 10f),
                    DesignSpinnerBean("行车证", "isDriv", response.isDriv, response.drivingLicenseText),
                    DesignSpinnerBean("交强险保单", "isIns", response.isIns, response.compulsoryInsuranceText),
                    DesignSpinnerBean("车牌数", "carNoNum", response.carNoNum, response.carNoNum),
                    DesignSpinnerBean("钥匙数", "carKeyNum", response.carKeyNum, response.carKeyNum),
                    DesignSpinnerBean("车辆停放地", "place", response.place, response.place, 10f),
                    DesignTitleEditBean("车辆停放地详细地址", "address", response.address, null, 1f)
                )
            }
        }
        // Review comments stay read-only, and the upload title row comes before the image rows
        // that showVersionTwoImage appends.
        addContent(
            DesignTitleTextBean("审核意见".notModifyTitleSpan(), "checkHandover", response.checkHandover.notModifyContentSpan(), 10f),
            DesignTitleBean("图片上传", "imageUpload", 10f, false, R.color.color_ffffff),
        )
        // Images are appended last, which changeItem relies on when it removes and re-adds them.
        showVersionTwoImage(response, 101)
    }

    /**
     * 版本二详情状态
     */
    private fun showDetailVersionTwo(response: AuctionAssistantResponse) {
        // Read-only version two: the keys match the editable layout, but every row is a
        // DesignTitleTextBean showing a display text.
        addContent(
            DesignTitleTextBean("状态".notModifyTitleSpan(), "isHandover", response.handoverStatusText),
        )
        when (response.isCarNo) {
            "1" -> {
                addContent(
                    DesignTitleTextBean("新车合格证".notModifyTitleSpan(), "isRegist", response.isCertificateRegistrationText, 10f),
                    DesignTitleTextBean("交强险保单".notModifyTitleSpan(), "isIns", response.compulsoryInsuranceText),
                    DesignTitleTextBean("钥匙数".notModifyTitleSpan(), "carKeyNum", response.carKeyNum),
                    DesignTitleTextBean("购车发票".notModifyTitleSpan(), "isBuyBill", response.isBuyBillText),
                    DesignTitleTextBean("购置附加税".notModifyTitleSpan(), "isAddBill", response.isAddBillText),
                )
            }

            "0" -> {
                addContent(
                    DesignTitleTextBean("车辆登记证书".notModifyTitleSpan(), "isRegist", response.isCertificateRegistrationText, 10f),
                    DesignTitleTextBean("行车证".notModifyTitleSpan(), "isDriv", response.drivingLicenseText),
                    DesignTitleTextBean("交强险保单".notModifyTitleSpan(), "isIns", response.compulsoryInsuranceText),
                    DesignTitleTextBean("车牌数".notModifyTitleSpan(), "carNoNum", response.carNoNum),
                    DesignTitleTextBean("钥匙数".notModifyTitleSpan(), "carKeyNum", response.carKeyNum),
                )
            }
        }
        // Place and address come after the isCarNo-specific rows for both values, whereas the
        // editable layout places them inside each set.
        addContent(
            DesignTitleTextBean("车辆停放地".notModifyTitleSpan(), "place", response.place),
            DesignTitleTextBean("车辆停放地详细地址".notModifyTitleSpan(), "address", response.address),
            DesignTitleTextBean("审核意见".notModifyTitleSpan(), "checkHandover", response.checkHandover, 10f),
            DesignTitleBean("图片上传", "imageUpload", 10f, false, R.color.color_ffffff),
        )
        // The edit type passed here is 102, whereas the editable layout passes 101.
        showVersionTwoImage(response, 102)
    }

    /**
     * 显示版本二状态图片
     */
    private fun showVersionTwoImage(response: AuctionAssistantResponse, editType: Int) {
        // The image map for the vehicle-information upload follows isCarNo: "1" uses the TWO map,
        // and any other value, including null, uses the ONE map.
        when (response.isCarNo) {
            "1" -> {
                addContent(
                    DesignImageUploadBean(
                        "1",
                        R.mipmap.icon_vehicle_certificate,
                        R.string.string_vehicle_information,
                        response.preId ?: "",
                        editType,
                        false,
                        DocumentUtil.IMAGE_APPLET_VEHICLE_INFORMATION_TWO_MAP
                    )
                )
            }

            else -> {
                addContent(
                    DesignImageUploadBean(
                        "1",
                        R.mipmap.icon_vehicle_certificate,
                        R.string.string_vehicle_information,
                        response.preId ?: "",
                        editType,
                        false,
                        DocumentUtil.IMAGE_APPLET_VEHICLE_INFORMATION_ONE_MAP
                    )
                )
            }
        }
        // Only carKind "2" adds a business-licence upload. The count passed to
        // getDesignImageUploadEmpty also differs between the branches, 2 against 1.
        when (response.carKind) {
            "2" -> {
                addContent(
                    DesignImageUploadBean(
                        "1",
                        R.mipmap.icon_car_other,
                        R.string.string_business_license,
                        response.preId ?: "",
                        editType,
                        false,
                        DocumentUtil.IMAGE_APPLET_BUSINESS_LICENSE_MAP
                    ),
                    *getDesignImageUploadEmpty(2).toTypedArray(),
                )
            }

            else -> {
                addContent(getDesignImageUploadEmpty(1))
            }
        }
    }

    /**
     * 版本一过户状态
     */
    private fun showDetailVersionOne(response: AuctionAssistantResponse) {
        // Version one is always read-only: a fixed list of text rows, then three upload groups
        // with edit type 102, then a final DesignImageUploadBean with DOCUMENT_EMPTY and an empty
        // map.
        addContent(
            DesignTitleTextBean("状态".notModifyTitleSpan(), "isHandover", response.handoverStatusText),
            DesignTitleTextBean("车辆登记证书".notModifyTitleSpan(), "isRegist", response.isCertificateRegistrationText, 10f),
            DesignTitleTextBean("行车证".notModifyTitleSpan(), "isDriv", response.drivingLicenseText),
            DesignTitleTextBean("交强险保单".notModifyTitleSpan(), "isIns", response.compulsoryInsuranceText),
            DesignTitleTextBean("车牌数".notModifyTitleSpan(), "carNoNum", response.carNoNum),
            DesignTitleTextBean("钥匙数".notModifyTitleSpan(), "carKeyNum", response.carKeyNum),
            DesignTitleTextBean("车主/法人身份证复印件".notModifyTitleSpan(), "isOwnerCard", response.isOwnerCardText, 10f),
            DesignTitleTextBean("代理人身份证复印件".notModifyTitleSpan(), "isAgentCard", response.isAgentCardText),
            DesignTitleTextBean("授权委托书".notModifyTitleSpan(), "isPreBook", response.isPreBookText),
            DesignTitleTextBean("购车发票".notModifyTitleSpan(), "isBuyBill", response.isBuyBillText),
            DesignTitleTextBean("购置附加税(单)".notModifyTitleSpan(), "isAddBill", response.isAddBillText),
            DesignTitleTextBean("营业执照复印件(加盖公章)".notModifyTitleSpan(), "isBusiness", response.isBusinessText),
            DesignTitleTextBean("一次性赔付协议".notModifyTitleSpan(), "isOneCompensate", response.isOneCompensateText),
            DesignTitleTextBean("车辆一致性证书".notModifyTitleSpan(), "isUnityBook", response.isUnityBookText),
            DesignTitleTextBean("12123交管截图".notModifyTitleSpan(), "isTrafficPicth", response.isTrafficScreenshotText),
            DesignTitleTextBean("省市县区".notModifyTitleSpan(), "place", response.place),
            DesignTitleTextBean("详细地址".notModifyTitleSpan(), "address", response.address),
            DesignTitleTextBean("备注".notModifyTitleSpan(), "handoverRemark", response.handoverRemark, 10f),
            DesignTitleTextBean("审核意见".notModifyTitleSpan(), "checkHandover", response.checkHandover, 10f),
            DesignTitleBean("手续照片", "", 10f, false, R.color.color_ffffff),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_vehicle_certificate,
                R.string.string_vehicle_certificate,
                response.preId ?: "",
                102,
                false,
                DocumentUtil.IMAGE_APPLET_CAR_VEHICLE_CERTIFICATE_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_personal_formalities,
                R.string.string_personal_formalities,
                response.preId ?: "",
                102,
                false,
                DocumentUtil.IMAGE_APPLET_PERSONAL_FORMALITIES_MAP
            ),
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_other,
                R.string.string_other_cost,
                response.preId ?: "",
                102,
                false,
                DocumentUtil.IMAGE_APPLET_OTHER_FORMALITIES_MAP
            ),
            DesignImageUploadBean(
                "",
                0,
                0,
                "",
                DocumentUtil.DOCUMENT_EMPTY,
                false,
                LinkedHashMap()
            )
        )
    }

    /**
     * 获取过户交接请求
     * @param isHold 是否暂存
     * @return 过户交接请求
     */
    fun getProcedureHandoverRequest(isHold: Boolean): ProcedureHandoverRequest? {
        // 请求参数
        val request = ProcedureHandoverRequest()
        // Walks every row and copies valueContent by key, skipping non-DesignBaseBean rows and
        // unlisted keys. A key missing from the list leaves its request field at the default.
        contentList.forEach {
            if (it !is DesignBaseBean) return@forEach
            when (it.key) {
                "isAddBill" -> request.isAddBill = it.valueContent
                "isDriv" -> request.isDriv = it.valueContent
                "address" -> request.address = it.valueContent
                "carKeyNum" -> request.carKeyNum = it.valueContent
                "isBuyBill" -> request.isBuyBill = it.valueContent
                "isRegist" -> request.isRegist = it.valueContent
                "carNoNum" -> request.carNoNum = it.valueContent
                "isIns" -> request.isIns = it.valueContent
                "place" -> request.place = it.valueContent
            }
        }
        // Saving a draft returns the collected values without any checks.
        if (isHold) return request
        // Checks run in a fixed order and stop at the first failure, which shows a message and
        // returns null, so the caller gets either a request that passed every check or null.
        // Example: with isCarNo "0", a valid isRegist and a null isDriv, containsKey(null) is
        // false, "请选择行车证" is shown, and null is returned before carNoNum or any shared field is
        // examined.
        if (mResponse.isCarNo == "1") {
            when {
                // Option rows must hold a key of their own option map; null or an unlisted value
                // fails containsKey.
                !AuctionAssistantReceipts.CERTIFICATE_REGISTRATION_VERSION_TWO_TEXT.containsKey(request.isRegist) -> {
                    show("请选择新车合格证")
                    return null
                }

                !AuctionAssistantReceipts.PURCHASE_INVOICE_VERSION_TWO_TEXT.containsKey(request.isBuyBill) -> {
                    show("请选择购车发票")
                    return null
                }

                !AuctionAssistantReceipts.PURCHASE_SURCHARGE_VERSION_TWO_TEXT.containsKey(request.isAddBill) -> {
                    show("请选择购置附加税")
                    return null
                }
            }
        } else {
            // Any isCarNo other than "1" takes this branch, including null.
            when {
                !AuctionAssistantReceipts.CERTIFICATE_REGISTRATION_VERSION_TWO_TEXT.containsKey(request.isRegist) -> {
                    show("请选择车辆登记证书")
                    return null
                }

                !AuctionAssistantReceipts.DRIVING_LICENSE_VERSION_TWO_TEXT.containsKey(request.isDriv) -> {
                    show("请选择行车证")
                    return null
                }

                // Counts only need to be non-empty, since the picker can only supply keys of
                // KEY_CAR_NO_COUNT_MAP.
                request.carNoNum.isNullOrEmpty() -> {
                    show("请选择车牌号数量")
                    return null
                }
            }
        }
        when {
            // Checks shared by both vehicle kinds, reached only after the branch above has passed.
            !AuctionAssistantReceipts.COMPULSORY_INSURANCE_VERSION_TWO_TEXT.containsKey(request.isIns) -> {
                show("请选择交强险保单")
                return null
            }

            request.carKeyNum.isNullOrEmpty() -> {
                show("请选择钥匙数量")
                return null
            }

            request.place.isNullOrEmpty() -> {
                show("请选择车辆停放地")
                return null
            }

            // address holds the text the edit row contained when the rows were collected above.
            request.address.isNullOrEmpty() -> {
                show("请输入车辆停放地详细地址")
                return null
            }
        }
        // Reached only when every check has passed.
        return request
    }
}
