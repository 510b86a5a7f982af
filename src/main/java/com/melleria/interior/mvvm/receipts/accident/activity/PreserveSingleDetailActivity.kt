/*
 * Shows and edits one cost item of a preserve receipt as a list of keyed form rows, in add, edit,
 * account-correction or read-only detail mode. The mode comes from the type extra. Detail types
 * build their rows straight away. Every other type first loads the payee list and cost-type data
 * through the view model, and the rows are built when that result arrives. Each row carries a
 * string key. On submit, the rows are walked by key, checked in order and written back into the
 * detail bean, which is then posted on the event bus for the caller before the screen closes.
 * Deleting removes a local item directly or asks the server first, and either way ends in the same
 * delete event.
 */
package com.melleria.interior.mvvm.receipts.accident.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.recycle.IncludeType
import com.melleria.interior.mode.bean.recycle.PreserveUserBean
import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveSingleDetailBean
import com.melleria.interior.mode.bean.zip.UserTypeDestinationZip
import com.melleria.interior.mode.event.ReceiptsPreserveProjectEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.accident.viewmodel.PreserveSingleDetailViewModel
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.NavigationUtil
import com.melleria.interior.util.PreserveReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXClipboardUtil
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.EventBus

/**
 * Builds its content by calling addContent on rows the base document activity renders. It reads
 * them back through contentList, getItemIndex and the row keys, so a key string must match between
 * the method that adds a row and submitData or onViewClick.
 */
class PreserveSingleDetailActivity :
    DesignReceiptsDocumentActivity<PreserveSingleDetailViewModel>() {

    /**
     * Extra keys shared by newInstance and initData; renaming one side without the other makes
     * initData fall back to its defaults.
     */
    companion object {
        const val INTENT_TYPE = "type"
        const val INTENT_DETAIL = "detailBean"
        const val INTENT_PRE_ID = "preId"
        const val INTENT_PRE_TYPE = "preType"
        /**
         * Packs the mode, cost types, detail bean and receipt id into an explicit intent. The type
         * list goes in as a parcelable ArrayList so initData can read it back with
         * getParcelableArrayListExtra.
         */
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            typeList: ArrayList<IncludeType>,
            detailBean: ReceiptsPreserveSingleDetailBean,
            preId: String?
        ): Intent {
            return Intent(activity, PreserveSingleDetailActivity::class.java).apply {
                putExtra(INTENT_TYPE, type)
                putExtra(INTENT_DETAIL, detailBean)
                putExtra(INTENT_PRE_ID, preId)
                putParcelableArrayListExtra(INTENT_PRE_TYPE, typeList)
            }
        }
    }

    /**
     * Screen mode: 1 is add, 2 is edit, 3 and 5 are read-only detail, and 5 also shows the trailer
     * loading-position rows. Any other value loads data like an edit but is titled as an add.
     */
    private var mType = 3
    /**
     * Receipt id passed to getUserTypeList; a null id is sent as an empty string.
     */
    private var mPreId: String? = ""
    private var mTypeList: ArrayList<IncludeType> = ArrayList()
    /**
     * Maps cost type id to display name for the project selection dialog. A LinkedHashMap keeps
     * the dialog order the same as mTypeList.
     */
    private val mTypeText = LinkedHashMap<String, String>()
    /**
     * mUserList holds the raw payees and mUserText their dialog rows, filled in the same order by
     * showUserType; the payee callback finds the chosen user again by matching ids.
     */
    private val mUserList = ArrayList<PreserveUserBean>()
    private val mUserText = ArrayList<CommonRecycleDialogBean>()
    /**
     * One provinces dialog and one bank dialog are reused across clicks; their callbacks are
     * reassigned on each click so they update the row that was tapped last.
     */
    private var mProvincesDialog = CommonProvincesDialog.newInstance()
    private val mBankDialog = CommonBankBranchDialog.newInstance()
    /**
     * The item being shown and edited. Every build method reads from it, and the submit methods
     * write the form values back into this same instance before it is posted.
     */
    private lateinit var mDetailBean: ReceiptsPreserveSingleDetailBean
    /**
     * Set true only by a submit method whose checks all passed; onClickRightBtn resets it before
     * each attempt.
     */
    private var mSubmitOk = false

    override fun getViewModel(): PreserveSingleDetailViewModel =
        PreserveSingleDetailViewModel()

    /**
     * Reads every extra before calling super.initData, so mType, mDetailBean, mTypeList and mPreId
     * are already set if the base class goes on to load or title the screen.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A missing type extra gives 3, so the screen opens as a read-only detail.
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        // From API 33 the typed getParcelableExtra overload is used; older releases only have the
        // untyped, now deprecated form.
        val detailBean: ReceiptsPreserveSingleDetailBean? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(INTENT_DETAIL, ReceiptsPreserveSingleDetailBean::class.java)
        } else {
            intent?.getParcelableExtra(INTENT_DETAIL)
        }
        // A missing bean becomes an empty bean, so later code can use mDetailBean without null
        // checks on the bean itself.
        mDetailBean = detailBean ?: ReceiptsPreserveSingleDetailBean()
        val typeList: ArrayList<IncludeType>? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableArrayListExtra(INTENT_PRE_TYPE, IncludeType::class.java)
        } else {
            intent?.getParcelableArrayListExtra(INTENT_PRE_TYPE)
        }
        mTypeList = typeList ?: ArrayList()
        mPreId = intent.getStringExtra(INTENT_PRE_ID)

        // Must stay after the extras are read; moving it up would let the base class run with the
        // default mode and an empty bean.
        super.initData(savedInstanceState)
    }

    /**
     * Registers the two results of the view model: the payee and address bundle that builds
     * editable forms, and a string result that means a server delete succeeded.
     */
    override fun addSubscriptions() {
        observe(
            UserTypeDestinationZip::class.java,
            success = { result ->
                result.data?.let { data ->
                    showUserType(data.userList, data.address ?: "")
                }
            },
            fail = {
                showStatusError(it.msg ?: "")
            },
            loading = {}
        )
        // Any successful String result is treated as a finished delete and closes the screen, so
        // no other request in this view model may report a plain String.
        observe(
            String::class.java,
            success = {
                deleteProject()
            },
            fail = {
                deleteProjectError(it.msg ?: "")
            },
            loading = {}
        )
    }

    /**
     * Runs when getUserTypeList succeeds, so it is the entry point for modes 1, 2 and the others.
     * It fills the selection data first, because the rows built next and their dialogs read from
     * it, then picks the layout.
     */
    private fun showUserType(userList: List<PreserveUserBean>, address: String) {
        // A newly added item takes its destination from the loaded address; in other modes the
        // stored destination is kept.
        if (mType == 1) {
            mDetailBean.destination = address
        }
        // Clearing first keeps a repeated result from doubling the dialog entries.
        mUserList.clear()
        mTypeText.clear()
        mUserText.clear()
        mUserList.addAll(userList)
        // Types without an id are skipped, since the id is the map key and the value later stored
        // as the item kind.
        mTypeList.forEach {
            if (it.id != null) {
                mTypeText[it.id!!] = it.name.orEmpty()
            }
        }
        // Each dialog row shows "userName--bandNo" as its label and bandName as its second text,
        // and keeps the user id for the match in onViewClick.
        userList.forEach {
            mUserText.add(
                CommonRecycleDialogBean(
                    "${it.userName}--${it.bandNo}",
                    it.bandName.orEmpty(),
                    it.id.orEmpty()
                )
            )
        }
        // Add mode gets editable attachments. Status "99" gets the read-only layout with read-only
        // attachments. Every other status gets the full edit layout.
        if (mType == 1) {
            showAdd()
            addImageWithPdf(true)
        } else {
            // status "99": the payee account is wrong and only the payment info may be changed
            if (mDetailBean.status == "99") {
                showChangeBecauseAccountError()
                addImageWithPdf(false)
            } else {
                showChange()
                addImageWithPdf(true)
            }
        }
        // A single refresh and a switch to the content state happen after all rows are added,
        // rather than once per row.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * The add layout has only the project spinner, the amount, the pay rows and a remark.
     * Kind-specific rows such as trailer fields appear only after a project is chosen in
     * preserveProject.
     */
    private fun showAdd() {
        // With no kind the spinner value is "-1", which submitData rejects as "no project chosen";
        // for example a new bean has a null kind, so saving at once shows the project prompt.
        addContent(
            DesignSpinnerBean("费用项目", "name", (mDetailBean.kind ?: -1).toString(), mDetailBean.name)
        )
        // A null price is shown as "0.0", so the amount field is never empty when it first opens.
        addContent(
            DesignTitleEditBean(
                "申请金额",
                "price",
                (mDetailBean.price ?: 0.0).toString(),
                inputType = 3
            )
        )
        addContent(getPayInfo())
        addContent(
            DesignTitleEditMultiLineBean(
                "备注",
                "remark",
                mDetailBean.remark.getHtmlToSpanned()
            )
        )
        // Add mode gets a single-action bottom bar, without the delete action that showChange
        // configures.
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * The edit layout is built from the stored kind. The rows after the project spinner depend on
     * it, and preserveProject rebuilds them at fixed indexes when the project changes.
     */
    private fun showChange() {
        addContent(
            DesignSpinnerBean(
                "费用项目",
                "name",
                (mDetailBean.kind ?: -1).toString(),
                mDetailBean.name,
                1F
            )
        )
        // With a null kind, no amount or trailer rows are added at all, and only the pay rows and
        // remark follow the project spinner.
        val kind = mDetailBean.kind
        if (kind != null) {
            when {
                isPlatformCost(kind) -> {
                    addContent(
                        DesignTitleEditBean(
                            "申请金额", "price", (mDetailBean.price ?: 0.0).toString(), inputType = 3
                        ),
                        // 发票地址
                        DesignTitleEditBean(
                            "发票地址", "billUrl", mDetailBean.billUrl, isMust = false
                        )
                    )
                }
                isTrailerCost(kind) -> {
                    addContent(
                        DesignSpinnerBean(
                            "起点",
                            "origin",
                            mDetailBean.origin,
                            mDetailBean.origin
                        )
                    )
                    // The stored destination is "province-city-district-detail". For example
                    // "P-C-D-No 5 Road" gives the region "P-C-D" for the spinner and "No 5 Road"
                    // for the address field.
                    if (!mDetailBean.destination.isNullOrEmpty()) {
                        val cityArray = mDetailBean.destination!!.split("-")
                        // Exactly four parts are needed. A detail address that itself contains a
                        // hyphen gives five parts and takes the else branch, which puts the whole
                        // string into the address field and leaves the region empty.
                        if (cityArray.size == 4) {
                            addContent(
                                DesignSpinnerBean(
                                    "终点",
                                    "destination",
                                    "${cityArray[0]}-${cityArray[1]}-${cityArray[2]}",
                                    "${cityArray[0]}-${cityArray[1]}-${cityArray[2]}"
                                ),
                                DesignTitleEditBean(
                                    "详细地址",
                                    "address",
                                    cityArray[3],
                                    "请输入终点详细地址"
                                )
                            )
                        } else {
                            // The region spinner stays empty here, so submitData will ask for the
                            // destination region until one is picked again.
                            addContent(
                                DesignSpinnerBean(
                                    "终点", "destination",
                                    "",
                                    ""
                                ),
                                DesignTitleEditBean(
                                    "详细地址", "address", mDetailBean.destination,
                                    "请输入终点详细地址"
                                )
                            )
                        }
                    } else {
                        // No stored destination gives an empty region and an empty address, both
                        // of which submitData requires for a trailer cost.
                        addContent(
                            DesignSpinnerBean(
                                "终点", "destination",
                                "",
                                ""
                            ),
                            DesignTitleEditBean(
                                "详细地址", "address", "",
                                "请输入终点详细地址"
                            )
                        )
                    }
                    // The outsourcing flag is shown as text built from the mapping table and the
                    // stored isOut value, not as an input. Its "isOut" key is not read by
                    // submitData, so the form never changes that field.
                    addContent(
                        DesignTitleEditBean("总公里数", "kilometres", mDetailBean.kilometres, inputType = 6),
                        DesignTitleTextBean(
                            "是否拖车外包".notModifyTitleSpan(),
                            "isOut",
                            LocalDataAbnormalUtil.dataAbnormal(
                                PreserveReceipts.TYPE_TRAILER_TEXT,
                                mDetailBean.isOut
                            ).notModifyContentSpan()
                        ),
                        DesignTitleEditBean(
                            "费用", "price", (mDetailBean.price ?: 0.0).toString(), inputType = 3
                        )
                    )
                }
                else -> {
                    // Any kind other than platform or trailer only asks for the amount.
                    addContent(
                        DesignTitleEditBean(
                            "申请金额", "price", (mDetailBean.price ?: 0.0).toString(), inputType = 3
                        )
                    )
                }
            }
        }
        addContent(getPayInfo())
        addContent(
            DesignTitleEditMultiLineBean(
                "备注",
                "remark",
                mDetailBean.remark.getHtmlToSpanned()
            )
        )
        // The edit bar has a second, delete-labelled action, and onClickLeftBtn handles deletion
        // for this screen.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_delete,
                leftDrawable = DrawableUtil.receiptsEditDelete()
            )
        )
    }

    /**
     * For status "99", the item content is shown as text that cannot be changed, and only the pay
     * rows built by getPayInfo may stay editable. submitBecauseAccountError reads back only payee,
     * bank and receipt.
     */
    private fun showChangeBecauseAccountError() {
        // Uses the key "project" instead of "name", so the name row is not picked up by submitData
        // or by the project dialog.
        addContent(
            DesignTitleTextBean(
                "费用项目".notModifyTitleSpan(),
                "project",
                mDetailBean.name.notModifyContentSpan()
            )
        )
        val kind = mDetailBean.kind
        if (kind != null) {
            when {
                isPlatformCost(kind) -> {
                    addContent(
                        // 申请金额
                        DesignTitleTextBean(
                            "申请金额".notModifyTitleSpan(),
                            "money",
                            (mDetailBean.price ?: 0.0).toString().notModifyContentSpan()
                        ),
                        // 发票地址
                        DesignTitleTextBean(
                            "发票地址".notModifyTitleSpan(),
                            "billUrl",
                            mDetailBean.billUrl.notModifyContentSpan()
                        )
                    )
                }
                isTrailerCost(kind) -> {
                    addContent(
                        DesignTitleTextBean(
                            "起点".notModifyTitleSpan(),
                            "origin",
                            mDetailBean.origin.notModifyContentSpan()
                        )
                    )
                    if (!mDetailBean.destination.isNullOrEmpty()) {
                        val cityArray = mDetailBean.destination!!.split("-")
                        if (cityArray.size == 4) {
                            addContent(
                                DesignTitleTextBean(
                                    "终点".notModifyTitleSpan(),
                                    "destination",
                                    "${cityArray[0]}-${cityArray[1]}-${cityArray[2]}".notModifyContentSpan()
                                ),
                                DesignTitleTextBean(
                                    "详细地址".notModifyTitleSpan(),
                                    "address",
                                    cityArray[3].notModifyContentSpan()
                                )
                            )
                        } else {
                            addContent(
                                DesignTitleTextBean(
                                    "终点".notModifyTitleSpan(), "destination",
                                    ""
                                ),
                                DesignTitleTextBean(
                                    "详细地址".notModifyTitleSpan(), "address",
                                    mDetailBean.destination.notModifyContentSpan()
                                )
                            )
                        }
                    } else {
                        addContent(
                            DesignTitleTextBean(
                                "终点".notModifyTitleSpan(), "destination",
                                ""
                            ),
                            DesignTitleTextBean(
                                "详细地址".notModifyTitleSpan(), "address",
                                ""
                            )
                        )
                    }
                    addContent(
                        // 总公里数
                        DesignTitleTextBean(
                            "总公里数".notModifyTitleSpan(),
                            "kilometres",
                            mDetailBean.kilometres.notModifyContentSpan()
                        ),
                        // 是否拖车外包
                        DesignTitleTextBean(
                            "是否拖车外包".notModifyTitleSpan(),
                            "kilometres",
                            LocalDataAbnormalUtil.dataAbnormal(
                                PreserveReceipts.TYPE_TRAILER_TEXT,
                                mDetailBean.isOut
                            ).notModifyContentSpan()
                        ),
                        // 费用
                        DesignTitleTextBean(
                            "费用".notModifyTitleSpan(),
                            "money",
                            (mDetailBean.price ?: 0.0).toString().notModifyContentSpan()
                        )
                    )
                }
                else -> {
                    addContent(
                        DesignTitleTextBean(
                            "申请金额".notModifyTitleSpan(),
                            "money",
                            (mDetailBean.price ?: 0.0).toString().notModifyContentSpan()
                        )
                    )
                }
            }
        }
        addContent(getPayInfo())
        addContent(
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(),
                "remark",
                mDetailBean.remark.getHtmlToSpanned().notModifyContentSpan(),
                marginTop = 10F
            )
        )
        // The submit bar is set up only for payType "2", the case where getPayInfo offers editable
        // account fields. For other pay types this screen sets no bottom action.
        if (mDetailBean.payType == "2") {
            settingBottomAction(
                ReceiptsEditBottomConfig(2)
            )
        }
    }

    /**
     * The read-only layout, used for modes 3 and 5 without loading payee data. It therefore
     * refreshes and shows content itself instead of going through showUserType.
     */
    private fun showDetail() {
        addContent(
            DesignTitleTextBean(
                "费用项目".notModifyTitleSpan(),
                "project",
                mDetailBean.name
            )
        )
        val kind = mDetailBean.kind
        if (kind != null) {
            when {
                isPlatformCost(kind) -> {
                    addContent(
                        // 申请金额
                        DesignTitleTextBean(
                            "申请金额".notModifyTitleSpan(),
                            "money",
                            (mDetailBean.price ?: 0.0).toString()
                        ),
                        // 发票地址
                        DesignTitleTextBean(
                            "发票地址".notModifyTitleSpan(),
                            "billUrl",
                            mDetailBean.billUrl
                        )
                    )
                }
                isTrailerCost(kind) -> {
                    addContent(
                        DesignTitleTextBean(
                            "起点".notModifyTitleSpan(), "origin",
                            mDetailBean.origin
                        )
                    )
                    if (!mDetailBean.destination.isNullOrEmpty()) {
                        val cityArray = mDetailBean.destination!!.split("-")
                        if (cityArray.size == 4) {
                            addContent(
                                DesignTitleTextBean(
                                    "终点".notModifyTitleSpan(), "destination",
                                    "${cityArray[0]}-${cityArray[1]}-${cityArray[2]}"
                                ),
                                DesignTitleTextBean(
                                    "详细地址".notModifyTitleSpan(), "address",
                                    cityArray[3]
                                )
                            )
                        } else {
                            addContent(
                                DesignTitleTextBean(
                                    "终点".notModifyTitleSpan(), "destination",
                                    ""
                                ),
                                DesignTitleTextBean(
                                    "详细地址".notModifyTitleSpan(), "address",
                                    mDetailBean.destination
                                )
                            )
                        }
                    } else {
                        addContent(
                            DesignTitleTextBean(
                                "终点".notModifyTitleSpan(), "destination",
                                ""
                            ),
                            DesignTitleTextBean(
                                "详细地址".notModifyTitleSpan(), "address",
                                ""
                            )
                        )
                    }
                    addContent(
                        // 总公里数
                        DesignTitleTextBean(
                            "总公里数".notModifyTitleSpan(),
                            "kilometres",
                            mDetailBean.kilometres
                        ),
                        // 是否拖车外包
                        DesignTitleTextBean(
                            "是否拖车外包".notModifyTitleSpan(),
                            "kilometres",
                            LocalDataAbnormalUtil.dataAbnormal(
                                PreserveReceipts.TYPE_TRAILER_TEXT,
                                mDetailBean.isOut
                            )
                        ),
                        // 费用
                        DesignTitleTextBean(
                            "费用".notModifyTitleSpan(), "money",
                            (mDetailBean.price ?: 0.0).toString()
                        )
                    )
                    // Mode 5 adds the agreed and located parking places, the upload time and the
                    // distance from the loading photo position to the dispatch position, computed
                    // by NavigationUtil from the two latitude and longitude pairs.
                    if (mType == 5) {
                        addContent(
                            DesignTitleTextBean(
                                "协议车辆停放地".notModifyTitleSpan(),
                                "contractAddress",
                                mDetailBean.contractAddress
                            ),
                            DesignTitleTextBean(
                                "定位车辆停放地".notModifyTitleSpan(),
                                "sendImgAddress",
                                mDetailBean.sendImgAddress
                            ),
                            DesignTitleTextBean(
                                "上传装车照片时间".notModifyTitleSpan(),
                                "sendImgTime",
                                mDetailBean.sendImgTime
                            ),
                            DesignTitleTextBean(
                                "装车距离派车位置公里数".notModifyTitleSpan(), "distance",
                                NavigationUtil.calculateLineDistance(
                                    mDetailBean.latitude,
                                    mDetailBean.longitude,
                                    mDetailBean.sendLatitude,
                                    mDetailBean.sendLongitude
                                )
                            )
                        )
                    }
                }
                else -> {
                    addContent(
                        DesignTitleTextBean(
                            "申请金额".notModifyTitleSpan(), "money",
                            (mDetailBean.price ?: 0.0).toString()
                        )
                    )
                }
            }
        }
        addContent(getPayInfo())
        addContent(
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(), "remark",
                mDetailBean.remark.getHtmlToSpanned(), marginTop = 10F
            )
        )
        // Attachments are added last and read-only, and only then is the list refreshed once.
        addImageWithPdf(false)
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Adds the attachment section chosen by fyType: "102" gets expense images (system type
     * "101701") plus electronic invoices ("101702"), and "22" or "23" get person-and-vehicle
     * photos ("101703"). Any other fyType adds nothing, so submitData then collects empty
     * attachment lists.
     */
    private fun addImageWithPdf(isEdit: Boolean) {
        if (isEdit) {
            // 费用凭证
            if (isTravelExpenses(mDetailBean.fyType)) {
                addContent(
                    DesignTitleBean("费用凭证", "imgUrls", isRequired = false)
                )
                // With no uploaded or local images, only the add button is shown and 1 is passed
                // as the count. Otherwise the count is uploaded plus local plus the add button;
                // for example 2 uploaded and 1 local gives 4.
                if (mDetailBean.imgUrls.isNullOrEmpty() && mDetailBean.imgs.isNullOrEmpty()) {
                    // 图片添加按钮
                    addContent(
                        getDesignImageAdd(
                            "imgUrls",
                            "101701"
                        )
                    )
                    // 图片空白按钮
                    addContent(
                        getEmptyImage(
                            "imgUrls",
                            "101701", 1
                        )
                    )
                } else {
                    // 已选中的图片
                    mDetailBean.imgUrls?.forEach {
                        // Uploaded images use type 2 and local images type 1; submitData relies on
                        // this split to rebuild imgUrls and imgs.
                        addContent(
                            DesignImageBean(
                                "imgUrls",
                                it,
                                type = 2,
                                systemType = "101701"
                            )
                        )
                    }
                    // 未提交时的本地图片
                    mDetailBean.imgs?.forEach {
                        addContent(
                            DesignImageBean(
                                "imgUrls",
                                it,
                                type = 1,
                                systemType = "101701"
                            )
                        )
                    }
                    // 图片添加按钮
                    addContent(
                        getDesignImageAdd(
                            "imgUrls",
                            "101701"
                        )
                    )
                    // 图片空白按钮
                    addContent(
                        getEmptyImage(
                            "imgUrls",
                            "101701", (mDetailBean.imgUrls?.size
                                ?: 0) + (mDetailBean.imgs?.size
                                ?: 0) + 1
                        )
                    )
                }
                // The invoice section puts its add row before the documents, while the image
                // sections put the add button after the images.
                addContent(
                    DesignTitleBean("电子发票", "pdfUrls", isRequired = false)
                )
                // 电子发票添加
                addContent(
                    getDesignDocumentAdd(
                        "pdfUrls",
                        "101702"
                    )
                )
                // Local PDFs are added with editType 1 before uploaded ones; submitData sorts
                // documents by their type into pdfs and pdfUrls.
                mDetailBean.pdfs?.forEach {
                    addContent(
                        getDesignDocument(
                            "pdfUrls",
                            it,
                            "101702",
                            editType = 1
                        )
                    )
                }
                mDetailBean.pdfUrls?.forEach {
                    addContent(
                        getDesignDocument(
                            "pdfUrls",
                            it,
                            "101702"
                        )
                    )
                }
            }
            // 人车合影照片
            else if (isSubsidy(mDetailBean.fyType)) {
                // The subsidy section has photos only and no invoice rows.
                addContent(
                    DesignTitleBean("人车合影照片", "imgUrls", isRequired = false)
                )
                if (mDetailBean.imgUrls.isNullOrEmpty() && mDetailBean.imgs.isNullOrEmpty()) {
                    // 图片添加按钮
                    addContent(
                        getDesignImageAdd(
                            "imgUrls",
                            "101703"
                        )
                    )
                    // 图片空白按钮
                    addContent(
                        getEmptyImage(
                            "imgUrls",
                            "101703", 1
                        )
                    )
                } else {
                    // 已选中的图片
                    mDetailBean.imgUrls?.forEach {
                        addContent(
                            DesignImageBean(
                                "imgUrls",
                                it,
                                type = 2,
                                systemType = "101703"
                            )
                        )
                    }
                    // 未提交时的本地图片
                    mDetailBean.imgs?.forEach {
                        addContent(
                            DesignImageBean(
                                "imgUrls",
                                it,
                                type = 1,
                                systemType = "101703"
                            )
                        )
                    }
                    // 图片添加按钮
                    addContent(
                        getDesignImageAdd(
                            "imgUrls",
                            "101703"
                        )
                    )
                    // 图片空白按钮
                    addContent(
                        getEmptyImage(
                            "imgUrls",
                            "101703", (mDetailBean.imgUrls?.size
                                ?: 0) + (mDetailBean.imgs?.size
                                ?: 0) + 1
                        )
                    )
                }
            }
        } else {
            // 费用凭证
            if (isTravelExpenses(mDetailBean.fyType)) {
                // Read-only mode lists only uploaded images and uploaded PDFs; local imgs and pdfs
                // are not shown.
                addContent(
                    DesignTitleBean("费用凭证".notModifyTitleSpan(), "imgUrls", isRequired = false)
                )
                // 已选中的图片
                mDetailBean.imgUrls?.forEach {
                    addContent(
                        DesignImageBean(
                            "imgUrls",
                            it,
                            type = 2,
                            systemType = "101701",
                            isEdit = false
                        )
                    )
                }

                // The count here is the uploaded image count alone, since there is no add button;
                // with no images it is 0.
                addContent(
                    getEmptyImage(
                        "imgUrls",
                        "101701", mDetailBean.imgUrls?.size ?: 0
                    )
                )

                addContent(
                    DesignTitleBean(
                        "电子发票".notModifyTitleSpan(), "pdfUrls", isRequired = false
                    )
                )
                // 已选中的电子发票
                mDetailBean.pdfUrls?.forEach {
                    addContent(
                        getDesignDocument(
                            "pdfUrls",
                            it,
                            "101702",
                            false
                        )
                    )
                }
            }
            // 人车合影照片
            else if (isSubsidy(mDetailBean.fyType)) {
                addContent(
                    DesignTitleBean(
                        "人车合影照片".notModifyTitleSpan(), "imgUrls", isRequired = false
                    )
                )
                // 已选中的图片
                mDetailBean.imgUrls?.forEach {
                    addContent(
                        DesignImageBean(
                            "imgUrls",
                            it,
                            type = 2,
                            systemType = "101703",
                            isEdit = false
                        )
                    )
                }

                addContent(
                    getEmptyImage(
                        "imgUrls",
                        "101703", mDetailBean.imgUrls?.size ?: 0
                    )
                )
            }
        }
    }

    /**
     * Shared by the local delete path and the server success result. It posts the local id under
     * "preserveProjectDelete" so the list screen can drop the item, then closes.
     */
    private fun deleteProject() {
        postEventBus(mDetailBean.localId, "preserveProjectDelete")
        showMessage("删除成功")
        dissLoadingDialog()
        killMyself()
    }

    /**
     * On a failed delete the screen stays open and only the loading dialog is dismissed.
     */
    private fun deleteProjectError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    /**
     * Detail modes build from the passed bean. Every other mode requests payee data and builds its
     * form in showUserType.
     */
    override fun onLoadData() {
        when (mType) {
            3, 5 -> {
                showDetail()
            }
            2 -> {
                vm.getUserTypeList(mPreId ?: "")
            }
            else -> {
                vm.getUserTypeList(mPreId ?: "")
            }
        }
    }

    /**
     * Types other than 2, 3 and 5 fall back to the add title, matching the default case in
     * onLoadData.
     */
    override fun getTitleText(): String {
        return when (mType) {
            1 -> "费用项目添加"
            2 -> "费用项目编辑"
            3, 5 -> "费用项目详情"
            else -> "费用项目添加"
        }
    }

    override fun onClickRightBtn() {
        // Status "99" rewrites only data2; other statuses rewrite the whole bean. In both cases
        // the event is posted and the screen closed only when the submit method accepts the input.
        mSubmitOk = false
        if (mDetailBean.status == "99") {
            submitBecauseAccountError()
        } else {
            submitData()
        }
        // A failed check has already shown its prompt, so returning here keeps the screen open
        // with the user's input.
        if (!mSubmitOk) return
        EventBus.getDefault().post(ReceiptsPreserveProjectEvent(mDetailBean), "preserveProjectAdd")
        killMyself()
    }

    /**
     * Collects every row's value by key, checks them in a fixed order, and only then writes them
     * all into mDetailBean. A failed check returns before any field is changed.
     */
    private fun submitData() {
        var pdfUrls: ArrayList<String> = arrayListOf()
        var imgUrls: ArrayList<String> = arrayListOf()
        var pdfs: ArrayList<String> = arrayListOf()
        var imgs: ArrayList<String> = arrayListOf()
        var name: String? = null
        var nameType: String? = null
        var data2: String? = null
        var price: String? = null
        var data3: String? = null
        var destination: String? = null
        var destinationX: String? = null
        var remark: String? = null
        var receipt: String? = null
        var payee: String? = null
        var bank: String? = null
        var payType: String? = null
        var origin: String? = null
        var kilometres: String? = null
        var billUrl: String? = null
        // Rows with keys not listed here, such as "isOut", "project" or title rows, are passed
        // over.
        for (bean in contentList) {
            // Every row in contentList is assumed to be a DesignBaseBean; a row of another type
            // would throw here.
            val designBean = bean as DesignBaseBean
            when (designBean.key) {
                "name" -> {
                    // The spinner's text is the type name and its value is the type id; the id
                    // becomes mDetailBean.kind.
                    name = (bean as DesignSpinnerBean).valueTextContent
                    nameType = bean.valueContent
                }
                "price" -> {
                    price = designBean.valueContent
                }
                "data2" -> {
                    // For the payee spinner, the value (the user id) goes to data3 and the visible
                    // text goes to data2.
                    data3 = designBean.valueContent
                    data2 = (bean as DesignSpinnerBean).valueTextContent
                }
                "remark" -> {
                    // The remark is stored as HTML, the same form that getHtmlToSpanned reads when
                    // the form is built.
                    remark = designBean.valueContentToHtml
                }
                "destination" -> {
                    destination = designBean.valueContent
                }
                "address" -> {
                    destinationX = designBean.valueContent
                }
                "receipt" -> {
                    receipt = designBean.valueContent
                }
                "payee" -> {
                    payee = designBean.valueContent
                }
                "bank" -> {
                    bank = designBean.valueContent
                }
                "payType" -> {
                    payType = designBean.valueContent
                }
                "origin" -> {
                    origin = designBean.valueContent
                }
                "kilometres" -> {
                    kilometres = designBean.valueContent
                }
                "billUrl" -> {
                    billUrl = designBean.valueContent
                }
                "pdfUrls" -> {
                    // Documents and images are split by type, with 2 going to the uploaded URL
                    // lists and 1 to the local path lists; a null path is stored as an empty
                    // string.
                    if (designBean is DesignDocumentBean) {
                        if (designBean.type == 2) {
                            pdfUrls.add(designBean.documentPath ?: "")
                        } else if (designBean.type == 1) {
                            pdfs.add(designBean.documentPath ?: "")
                        }
                    }
                }
                "imgUrls" -> {
                    if (designBean is DesignImageBean) {
                        if (designBean.type == 2) {
                            imgUrls.add(designBean.imagePath ?: "")
                        } else if (designBean.type == 1) {
                            imgs.add(designBean.imagePath ?: "")
                        }
                    }
                }
            }
        }
        // Checks run in this order: project type, amount, the trailer fields, payee type, then the
        // payee fields. Only the first failure is shown, for example a missing project hides a
        // missing amount.
        if (nameType != null && !name.isNullOrEmpty() && nameType != "-1") {
            if (price != null && price.isNotEmpty()) {
                // Only a trailer cost (kind "2") requires origin, destination region, detail
                // address and kilometres.
                if (isTrailerCost(nameType)) {
                    if (origin.isNullOrEmpty()) {
                        "请选择起点省市区".show()
                        return
                    }
                    if (destination.isNullOrEmpty()) {
                        "请选择终点省市区".show()
                        return
                    }
                    if (destinationX.isNullOrEmpty()) {
                        "请输入终点详细地址".show()
                        return
                    }
                    if (kilometres.isNullOrEmpty()) {
                        "请输入公里数".show()
                        return
                    }
                }
                // A missing pay type row or a null value stops the save here.
                if (payType == null) {
                    "请选择收款人类型".show()
                    return
                }
                // For payType "2" the account fields are joined into data2. For example payee "A",
                // bank "B" and account "123" give "A--B--123". getPayInfo later reads back a
                // stored data2 only when it splits into four parts.
                if (payType == "2") {
                    if (payee.isNullOrEmpty()) {
                        "请输入收款人".show()
                        return
                    }
                    if (receipt.isNullOrEmpty()) {
                        "请输入收款账户".show()
                        return
                    }
                    if (bank.isNullOrEmpty()) {
                        "请选择收款银行".show()
                        return
                    }
                    data2 = "$payee--$bank--$receipt"
                } else {
                    // Other pay types need a chosen payee, whose visible text is in data2.
                    if (data2.isNullOrEmpty()) {
                        "请选择收款人".show()
                        return
                    }
                }
                // All fields are written together, so the posted bean never mixes old and new
                // values of one submit.
                mDetailBean.kind = nameType
                mDetailBean.name = name
                mDetailBean.remark = remark
                mDetailBean.price = price
                mDetailBean.data2 = data2
                mDetailBean.data3 = data3
                mDetailBean.payType = payType
                // A trailer destination is rebuilt as "region-detail", for example "P-C-D" and "No
                // 5" give "P-C-D-No 5", which the edit layouts split again. Other kinds keep the
                // current destination.
                mDetailBean.destination = if (isTrailerCost(nameType)) "$destination-$destinationX" else mDetailBean.destination
                mDetailBean.origin = origin
                mDetailBean.kilometres = kilometres
                mDetailBean.billUrl = billUrl
                // The attachment lists are replaced by what is on screen, so an attachment row
                // removed from the form is no longer in the bean.
                mDetailBean.pdfUrls = pdfUrls
                mDetailBean.pdfs = pdfs
                mDetailBean.imgUrls = imgUrls
                mDetailBean.imgs = imgs
                mSubmitOk = true
            } else {
                "请输入申请金额".show()
            }
        } else {
            "请选择项目类型".show()
        }
    }

    /**
     * The status "99" submit changes only data2, leaving the project, amount and other fields as
     * they were loaded.
     */
    private fun submitBecauseAccountError() {
        var payee: String? = null
        var receipt: String? = null
        var bank: String? = null
        for (bean in contentList) {
            val designBean = bean as DesignBaseBean
            when (designBean.key) {
                "payee" -> {
                    payee = designBean.valueContent
                }
                "bank" -> {
                    bank = designBean.valueContent
                }
                "receipt" -> {
                    receipt = designBean.valueContent
                }
            }
        }
        // A null kind becomes the string "null" here and so is not a platform cost.
        if (isPlatformCost(mDetailBean.kind.toString())) {
            if (payee.isNullOrEmpty()) {
                "请输入收款人".show()
                return
            }
        }
        // A receipt and a non-empty bank are both required. The prompts are checked in order:
        // account first, then bank.
        if (receipt != null && receipt.isNotEmpty()) {
            if (bank is String) {
                if (bank.isNotEmpty()) {
                    // Uses the same "payee--bank--receipt" joining as submitData.
                    mDetailBean.data2 = "$payee--$bank--$receipt"
                    mSubmitOk = true
                } else {
                    "请选择收款银行".show()
                }
            } else {
                "请选择收款银行".show()
            }
        } else {
            "请输入收款账户".show()
        }
    }

    /**
     * Asks for confirmation first. Items whose projectKind is "1" are removed locally at once, and
     * other items are deleted on the server, finishing in the String observer.
     */
    override fun onClickLeftBtn() {
        ZXDialogUtil.showYesNoDialog(this, "", "是否要删除此项目？") { _, _ ->
            showLoadingDialog("正在删除...")
            if (mDetailBean.projectKind == "1") {
                deleteProject()
            } else {
                vm.deleteProject(mDetailBean.id)
            }
        }
    }

    /**
     * Handles taps on keyed rows, and each key opens its own picker. Callbacks that capture
     * position assume the row list does not shift while the dialog is open.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position] as DesignBaseBean
        when (bean.key) {
            "name" -> {
                // The project dialog lists mTypeText, so it is empty until showUserType has run.
                val dialog = CommonSingleSelectDialog
                    .newInstance("费用项目", mTypeText)
                dialog.mSelectBack = {
                    preserveProject(it)
                }
                dialog.show(supportFragmentManager, "objectDialog")
            }
            "data2" -> {
                // The chosen entry's id is matched back to mUserList. If no user matches, both
                // value and text are cleared. The text becomes "userName--bandName--bandNo".
                val dialog = CommonRecycleDialog
                    .newInstance("选择收款人", mUserText)
                dialog.mItemsBack = {
                    val spinnerBean = contentList[position] as DesignSpinnerBean
                    if (it.isNotEmpty()) {
                        // 找出对应数据
                        val user =
                            mUserList.firstOrNull { it2 ->
                                it[0].id == it2.id
                            }
                        spinnerBean.value = user?.id.orEmpty()
                        spinnerBean.valueText =
                            if (user == null) "" else "${user.userName}--${user.bandName}--${user.bandNo}"
                    } else {
                        spinnerBean.value = ""
                        spinnerBean.valueText = ""
                    }
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "gatheringDialog")
            }
            "destination" -> {
                showPickCity(position)
            }
            "origin" -> {
                showPickCity(position)
            }
            "payType" -> {
                // A pay type change swaps the payee rows right below this row. Choosing the
                // current type again changes nothing.
                val dialog = CommonSingleSelectDialog
                    .newInstance(
                        "收款人类型",
                        PreserveReceipts.TYPE_PRESERVE_PERSONAL_TEXT
                    )
                dialog.mSelectBack = {
                    bean as DesignSpinnerBean
                    if (it.id != bean.value) {
                        // The removed payee rows all come after the pay type row, so this row's
                        // position stays valid for the inserts that follow.
                        removeCostItems()
                        bean.value = it.id
                        bean.valueText = it.name
                        // Type "2" inserts payee, account and bank rows at position+1 to
                        // position+3. Any other type inserts a single payee spinner keyed "data2".
                        if (it.id == "2") {
                            addContent(
                                position + 1,
                                DesignTitleEditBean("收款人", "payee", "")
                            )
                            addContent(
                                position + 2,
                                DesignTitleEditBean("收款账号", "receipt", "")
                            )
                            addContent(
                                position + 3,
                                DesignSpinnerBean("开户行", "bank", "", "")
                            )
                        } else {
                            addContent(
                                position + 1,
                                DesignSpinnerBean("收款人", "data2", "", "")
                            )
                        }
                        notifyDataChanged(-1)
                    }
                }
                dialog.show(supportFragmentManager, "typeDialog")
            }
            "bank" -> {
                // The bank row stores bankNumber as both its value and its text.
                mBankDialog.mCallBack = {
                    bean as DesignSpinnerBean
                    bean.value = it.bankNumber
                    bean.valueText = it.bankNumber
                    notifyDataChanged(position)
                }
                mBankDialog.show(supportFragmentManager, "bankDialog")
            }
            "billUrl" -> {
                // Only the invoice address row copies its value to the clipboard.
                ZXClipboardUtil.copyText(bean.valueContent)
                "已复制到剪贴板".show()
            }
        }
    }

    /**
     * Rebuilds the kind-specific rows after a new project is picked. The inserts use fixed indexes
     * from 1, which assumes the project row is at index 0, as every editable layout builds it
     * first.
     */
    private fun preserveProject(selectBean: CommonSingleSelectBean) {
        val position: Int = getItemIndex("name")
        if (position != -1) {
            val originBean = contentList[position] as DesignSpinnerBean
            // Picking the same project again leaves the rows and any typed values untouched.
            if (selectBean.id != originBean.valueContent) {
                originBean.valueText = selectBean.name
                originBean.value = selectBean.id
                // Removes every kind-specific row, including the amount. The new rows are filled
                // from mDetailBean, so an amount typed before the switch is replaced by the stored
                // price.
                removeItems()
                if (isTrailerCost(selectBean.id)) {
                    // Trailer rows go to indexes 1 to 6: origin, destination, address, kilometres,
                    // outsourcing flag and fee, in the same order as showChange.
                    addContent(
                        1,
                        DesignSpinnerBean(
                            "起点",
                            "origin",
                            mDetailBean.origin,
                            mDetailBean.origin
                        )
                    )
                    if (!mDetailBean.destination.isNullOrEmpty()) {
                        val cityArray = mDetailBean.destination!!.split("-")
                        if (cityArray.size == 4) {
                            addContent(
                                2,
                                DesignSpinnerBean(
                                    "终点",
                                    "destination",
                                    "${cityArray[0]}-${cityArray[1]}-${cityArray[2]}",
                                    "${cityArray[0]}-${cityArray[1]}-${cityArray[2]}"
                                )
                            )
                            addContent(
                                3,
                                DesignTitleEditBean(
                                    "详细地址", "address",
                                    cityArray[3],
                                    "请输入终点详细地址"
                                )
                            )
                        } else {
                            addContent(
                                2,
                                DesignSpinnerBean("终点", "destination", "", "")
                            )
                            addContent(
                                3,
                                DesignTitleEditBean(
                                    "详细地址", "address",
                                    mDetailBean.destination,
                                    "请输入终点详细地址"
                                )
                            )
                        }
                    } else {
                        addContent(
                            2,
                            DesignSpinnerBean(
                                "终点", "destination",
                                "",
                                ""
                            )
                        )
                        addContent(
                            3,
                            DesignTitleEditBean(
                                "详细地址", "address", "",
                                "请输入终点详细地址"
                            )
                        )
                    }
                    addContent(
                        4,
                        DesignTitleEditBean("总公里数", "kilometres", mDetailBean.kilometres, inputType = 6)
                    )
                    addContent(
                        5,
                        DesignTitleTextBean(
                            "是否拖车外包".notModifyTitleSpan(),
                            "isOut",
                            LocalDataAbnormalUtil.dataAbnormal(
                                PreserveReceipts.TYPE_TRAILER_TEXT,
                                mDetailBean.isOut
                            ).notModifyContentSpan()
                        )
                    )
                    addContent(
                        6,
                        DesignTitleEditBean(
                            "费用", "price",
                            (mDetailBean.price ?: 0.0).toString(),
                            inputType = 3
                        )
                    )
                } else if (isPlatformCost(selectBean.id)) {
                    // A platform cost gets the amount at 1 and the optional invoice address at 2.
                    addContent(
                        1,
                        DesignTitleEditBean("申请金额", "price", (mDetailBean.price ?: 0.0).toString(), inputType = 3)
                    )
                    // 发票地址
                    addContent(
                        2,
                        DesignTitleEditBean("发票地址", "billUrl", mDetailBean.billUrl, isMust = false)
                    )
                } else {
                    addContent(
                        1,
                        DesignTitleEditBean("申请金额", "price", (mDetailBean.price ?: 0.0).toString(), inputType = 3)
                    )
                }
                // Passes -1, as the pay type handler does, after rows have been inserted or
                // removed.
                notifyDataChanged(-1)
            }
        }
    }

    /**
     * These keys cover every row that showChange or preserveProject adds for a specific kind.
     */
    private fun removeItems() {
        removeItemsByKeys("origin", "destination", "kilometres", "isOut", "price", "address", "billUrl")
    }

    /**
     * These keys cover both pay layouts, the account rows and the payee spinner.
     */
    private fun removeCostItems() {
        removeItemsByKeys("payee", "receipt", "bank", "data2")
    }

    /**
     * Serves both origin and destination. The chosen combined area becomes both the value and the
     * text of the tapped spinner.
     */
    private fun showPickCity(position: Int) {
        mProvincesDialog.mChooseCallBack = {
            val spinnerBean = contentList[position] as DesignSpinnerBean
            spinnerBean.value = it.areaAfterCombination
            spinnerBean.valueText = it.areaAfterCombination
            notifyDataChanged(position)
        }
        mProvincesDialog.show(supportFragmentManager, "provincesDialog")
    }

    /**
     * Builds the pay rows for every layout. Detail modes get plain text. Other modes get editable
     * rows, except that status "99" locks the pay type and, unless the kind is a platform cost,
     * the payee name.
     */
    private fun getPayInfo(): List<DisplayableItem> {
        val list = ArrayList<DisplayableItem>()
        when (mType) {
            // In detail modes only the labels are marked as not modifiable, and the values are
            // shown as they are.
            3, 5 -> {
                list.add(
                    DesignTitleTextBean(
                        "收款人类型".notModifyTitleSpan(),
                        "payType",
                        LocalDataAbnormalUtil.dataAbnormal(
                            PreserveReceipts.TYPE_PRESERVE_PERSONAL_TEXT,
                            mDetailBean.payType
                        ),
                        marginTop = 10F
                    )
                )
                if (mDetailBean.payType == "2") {
                    // 收款人--开户行--收款账号
                    val data2 = mDetailBean.data2?.split("--")
                    // A four-part data2 such as "A--B1--B2--123" shows payee "A", account "123"
                    // and bank "B1--B2". Any other shape shows all three empty.
                    if (data2 != null && data2.size == 4) {
                        list.add(
                            DesignTitleTextBean(
                                "收款人".notModifyTitleSpan(),
                                "payee",
                                data2[0]
                            )
                        )
                        list.add(
                            DesignTitleTextBean(
                                "收款账户".notModifyTitleSpan(),
                                "receipt",
                                data2[3]
                            )
                        )
                        list.add(
                            DesignTitleTextBean(
                                "开户行".notModifyTitleSpan(),
                                "bank",
                                "${data2[1]}--${data2[2]}"
                            )
                        )
                    } else {
                        list.add(
                            DesignTitleTextBean(
                                "收款人".notModifyTitleSpan(), "payee",
                                ""
                            )
                        )
                        list.add(
                            DesignTitleTextBean(
                                "收款账户".notModifyTitleSpan(), "receipt",
                                ""
                            )
                        )
                        list.add(
                            DesignTitleTextBean(
                                "开户行".notModifyTitleSpan(), "bank",
                                ""
                            )
                        )
                    }
                } else {
                    // For other pay types data2 is shown whole as the payee, under the key
                    // "person".
                    list.add(
                        DesignTitleTextBean(
                            "收款人".notModifyTitleSpan(),
                            "person",
                            mDetailBean.data2
                        )
                    )
                }
            }
            else -> {
                // Status "99" shows the pay type as locked text, so the user cannot switch between
                // the account and payee layouts.
                if (mDetailBean.status == "99") {
                    list.add(
                        DesignTitleTextBean(
                            "收款人类型".notModifyTitleSpan(),
                            "payType",
                            LocalDataAbnormalUtil.dataAbnormal(
                                PreserveReceipts.TYPE_PRESERVE_PERSONAL_TEXT,
                                mDetailBean.payType
                            ).notModifyContentSpan(),
                            marginTop = 10F
                        )
                    )
                } else {
                    list.add(
                        DesignSpinnerBean(
                            "收款人类型",
                            "payType",
                            mDetailBean.payType,
                            LocalDataAbnormalUtil.dataAbnormal(
                                PreserveReceipts.TYPE_PRESERVE_PERSONAL_TEXT,
                                mDetailBean.payType
                            ),
                            10F
                        )
                    )
                }
                if (mDetailBean.payType == "2") {
                    // 收款人--开户行--收款账号
                    val data2 = mDetailBean.data2?.split("--")
                    if (data2 != null && data2.size == 4) {
                        // Under status "99" the payee name can be edited only for a platform cost,
                        // which is the one case where submitBecauseAccountError requires it.
                        if (mDetailBean.status == "99") {
                            if (isPlatformCost(mDetailBean.kind.toString())) {
                                list.add(
                                    DesignTitleEditBean("收款人", "payee", data2[0], "请输入")
                                )
                            } else {
                                list.add(
                                    DesignTitleTextBean(
                                        "收款人".notModifyTitleSpan(),
                                        "payee",
                                        data2[0].notModifyContentSpan()
                                    )
                                )
                            }
                        } else {
                            list.add(
                                DesignTitleEditBean("收款人", "payee", data2[0], "请输入")
                            )
                        }
                        // The account and bank rows stay editable in every non-detail mode, since
                        // both are required by either submit method.
                        list.add(
                            DesignTitleEditBean("收款账号", "receipt", data2[3], "请输入")
                        )
                        list.add(
                            DesignSpinnerBean(
                                "开户行",
                                "bank",
                                "${data2[1]}--${data2[2]}",
                                "${data2[1]}--${data2[2]}"
                            )
                        )
                    } else {
                        // A data2 that does not split into four parts leaves all three account
                        // rows empty for re-entry.
                        list.add(
                            DesignTitleEditBean("收款人", "payee", "")
                        )
                        list.add(
                            DesignTitleEditBean("收款账号", "receipt", "")
                        )
                        list.add(
                            DesignSpinnerBean("开户行", "bank", "", "")
                        )
                    }
                } else {
                    if (mDetailBean.status == "99") {
                        list.add(
                            DesignTitleTextBean(
                                "收款人".notModifyTitleSpan(),
                                "data2",
                                mDetailBean.data2.notModifyContentSpan()
                            )
                        )
                    } else {
                        // The payee spinner uses data3 as its value and data2 as its text, the
                        // reverse of how submitData reads them back.
                        list.add(
                            DesignSpinnerBean(
                                "收款人",
                                "data2",
                                mDetailBean.data3,
                                mDetailBean.data2
                            )
                        )
                    }
                }
            }
        }
        return list
    }

    /**
     * 判断是否是平台服务费
     * @param kind String?
     * @return Boolean
     */
    private fun isPlatformCost(kind: String?): Boolean {
        // Kinds are compared as strings, so the numeric kind 4 would not match; callers pass
        // kind.toString() where needed.
        return kind == "4"
    }

    /**
     * 判断是否是拖车费用
     * @param kind String?
     * @return Boolean
     */
    private fun isTrailerCost(kind: String?): Boolean {
        // Both submitData and preserveProject use this check to decide whether the trailer rows
        // are required or added.
        return kind == "2"
    }

    /**
     * 判断是否是差旅费
     * @param fyType String?
     * @return Boolean
     */
    private fun isTravelExpenses(fyType: String?): Boolean {
        return fyType == "102"
    }

    /**
     * 是否是补助资料
     */
    private fun isSubsidy(fyType: String?): Boolean {
        // Either of two fyType values selects the photo-only attachment section in
        // addImageWithPdf.
        return fyType == "22" || fyType == "23"
    }

    /**
     * 判断是否是拖车外包费用
     * @param kind Int
     * @return Boolean
     */
    private fun isTrailerEpibolyCost(kind: Int): Boolean {
        return kind == 20
    }

    override fun isRenameUUID(): Boolean = true
}
