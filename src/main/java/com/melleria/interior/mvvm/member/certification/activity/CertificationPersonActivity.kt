/*
 * Loads, shows and submits a member's personal certification form, built as a list of keyed design
 * beans. initData stores the member id, onLoadData asks the view model for the record, and the
 * CertificationPersonResponse observer hands it to showContent, which builds read-only rows when
 * status is "2" and editable rows otherwise. Clicks on spinner rows open dialogs that write their
 * choice back into the matching bean, and onClickRightBtn reads every bean by key, validates and
 * submits under the upload flag. Deleting a server image goes out under the delete flag. mResponse
 * is set only by showContent and read by submit and cardLongTime, so those need the record loaded
 * first.
 */
package com.melleria.interior.mvvm.member.certification.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.certification.viewmodel.CertificationPersonViewModel
import com.melleria.interior.mvvm.member.mode.request.CertificationPersonRequest
import com.melleria.interior.mvvm.member.mode.response.CertificationPersonResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil
import com.melleria.interior.util.postEventBus

/**
 * 个人认证界面
 */
class CertificationPersonActivity : DesignReceiptsDocumentActivity<CertificationPersonViewModel>() {

    /**
     * The two flags let the two String observers in addSubscriptions tell an upload result from a
     * delete result.
     */
    companion object {
        private const val INTENT_MEMBER_ID = "memberId"
        private const val OBSERVABLE_FLAG_UPLOAD = 1
        private const val OBSERVABLE_FLAG_DELETE = 2
        /**
         * A null memberId is stored as is; later view-model calls turn it into an empty string.
         */
        fun newInstance(mActivity: FragmentActivity, memberId: String?): Intent {
            val intent = Intent(mActivity, CertificationPersonActivity::class.java)
            intent.putExtra(INTENT_MEMBER_ID, memberId)
            return intent
        }
    }

    override fun getViewModel(): CertificationPersonViewModel = CertificationPersonViewModel()
    /**
     * Assigned only in showContent; onClickRightBtn and cardLongTime read it, so reaching either
     * before the record arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: CertificationPersonResponse
    private var mMemberId: String? = ""
    /**
     * A single dialog instance is reused for every tap; its callback is replaced on each
     * "province" click.
     */
    private val mProvincesDialog = CommonProvincesDialog.newInstance()

    /**
     * 界面初始化
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Read before calling super so mMemberId is already set for anything the base
        // initialisation triggers.
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID)
        super.initData(savedInstanceState)
    }

    /**
     * 绑定VM
     */
    override fun addSubscriptions() {
        // A null data payload is swapped for an empty response, so the form is still built, with
        // every field blank and status shown as not submitted.
        observe(
            CertificationPersonResponse::class.java,
            success = {
                showContent(it.data ?: CertificationPersonResponse())
            },
            fail = {
                showStatusError(it.msg ?: "")
            }
        )
        // On success the page reports, posts the member id on the event bus, closes the dialog and
        // finishes itself; on failure it stays open so the user can retry.
        observe(
            String::class.java, flag = OBSERVABLE_FLAG_UPLOAD,
            success = {
                show("提交成功")
                postEventBus(mMemberId, "memberCertificationSubmit")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { show(it) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在提交认证信息")
            }
        )

        observe(
            String::class.java, flag = OBSERVABLE_FLAG_DELETE,
            success = {
                deleteImageSuccess()
            },
            fail = {
                deleteImageError(it.msg ?: "")
            },
            loading = {
                showLoadingDialog("正在删除")
            }
        )
    }

    /**
     * 展示页面UI
     */
    private fun showContent(response: CertificationPersonResponse) {
        mResponse = response
        // A status code found in the text map is shown through the util's mapping; any other code,
        // including null, falls back to the not-submitted label.
        val status = if (MemberUtil.MEMBER_CERTIFICATION_STATUS_TEXT.containsKey(response.status)) {
            LocalDataAbnormalUtil.dataAbnormalStatus(
                MemberUtil.MEMBER_CERTIFICATION_STATUS_TEXT,
                response.status
            )
        } else {
            "未提交"
        }
        // 状态为 "2" 时只展示，不可编辑
        if (response.status == "2") {
            // Row keys must match the keys that onClickRightBtn and onViewClick switch on; display
            // rows here use plain text beans, so they are never collected as editable values.
            addContent(DesignTitleTextBean("认证状态".notModifyTitleSpan(), "status", status))
            addContent(
                DesignTitleTextBean(
                    "真实姓名".notModifyTitleSpan(),
                    "memberName",
                    response.memberName,
                    marginTop = 10f
                )
            )
            addContent(
                DesignTitleTextBean(
                    "通信地址".notModifyTitleSpan(),
                    "province",
                    response.province
                )
            )
            addContent(
                DesignTitleTextBean(
                    "详细地址".notModifyTitleSpan(),
                    "comAddress",
                    response.comAddress
                )
            )
            addContent(
                DesignTitleTextBean(
                    "紧急联系人".notModifyTitleSpan(),
                    "emcontperson",
                    response.emcontperson
                )
            )
            addContent(
                DesignTitleTextBean(
                    "紧急联系人电话".notModifyTitleSpan(),
                    "emContTele",
                    response.emContTele
                )
            )
            addContent(
                DesignTitleTextBean(
                    "身份证号".notModifyTitleSpan(),
                    "card",
                    response.card,
                    marginTop = 10f
                )
            )
            // When the card is long-term, the fixed long-term label replaces the stored date.
            addContent(
                DesignTitleTextBean(
                    "身份证有效期".notModifyTitleSpan(),
                    "iddatetime",
                    if (response.isCardLongTime) {
                        "长期"
                    } else {
                        response.iddatetime
                    }
                )
            )
            addContent(
                DesignTitleBean(
                    "身份证正反面照片".notModifyTitleSpan(),
                    "cardPaths"
                )
            )
            // Existing photos are added as type 2 beans with editing off, so no delete control is
            // offered.
            if (!response.cardPaths.isNullOrEmpty()) {
                response.cardPaths?.forEach {
                    addContent(
                        DesignImageBean(
                            "cardPaths",
                            it,
                            type = 2,
                            systemType = "100101",
                            isEdit = false
                        )
                    )
                }
            }
            // A single trailing empty-image slot follows the photos, given the photo count (two
            // photos gives 2). No slot is added when cardPaths is null.
            response.cardPaths?.let { addContent(getEmptyImage("cardPaths", "100101", it.size)) }

        } else {
            // Editable branch: the same keys as above, but built from edit and spinner beans so
            // the user can change them.
            addContent(
                DesignTitleTextBean(
                    "认证状态".notModifyTitleSpan(),
                    "status",
                    status.notModifyContentSpan()
                )
            )
            addContent(
                DesignTitleEditBean(
                    "真实姓名", "memberName", response.memberName, marginTop = 10f
                )
            )

            // Spinner rows (province, longTime, iddatetime) take no typed input; their value is
            // set through the dialogs opened in onViewClick.
            addContent(
                DesignSpinnerBean(
                    "通信地址",
                    "province",
                    response.province,
                    response.province
                )
            )
            addContent(
                DesignTitleEditBean(
                    "详细地址", "comAddress", response.comAddress,
                    hint = "请输入详细地址"
                )
            )
            addContent(
                DesignTitleEditBean(
                    "紧急联系人", "emcontperson", response.emcontperson
                )
            )
            addContent(
                DesignTitleEditBean(
                    "紧急联系人电话", "emContTele", response.emContTele,
                    inputType = 2
                )
            )
            addContent(
                DesignTitleEditBean(
                    "身份证号", "card", response.card, marginTop = 10f, inputType = 8

                )
            )
            // The longTime spinner stores "1" or "0". The iddatetime row exists only for "0";
            // cardLongTime later adds or removes it when the choice changes.
            if (response.isCardLongTime) {
                addContent(
                    DesignSpinnerBean(
                        "身份证有效期是否长期",
                        "longTime",
                        "1",
                        LocalDataAbnormalUtil.dataAbnormal(
                            MemberUtil.MEMBER_CERTIFICATION_LONG_TIME_TEXT,
                            "1"
                        )
                    )
                )
            } else {
                addContent(
                    DesignSpinnerBean(
                        "身份证有效期是否长期",
                        "longTime",
                        "0",
                        LocalDataAbnormalUtil.dataAbnormal(
                            MemberUtil.MEMBER_CERTIFICATION_LONG_TIME_TEXT,
                            "0"
                        )
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        "身份证有效期",
                        "iddatetime",
                        response.iddatetime,
                        response.iddatetime
                    )
                )
            }

            // Marked required here; onClickRightBtn enforces this by demanding at least two
            // counted photos.
            addContent(DesignTitleBean("身份证正反面照片", "cardPaths", isRequired = true))
            if (!response.cardPaths.isNullOrEmpty()) {
                response.cardPaths?.forEach {
                    addContent(
                        DesignImageBean(
                            "cardPaths",
                            it,
                            type = 2,
                            systemType = "100101",
                            isEdit = true
                        )
                    )
                }
                val list = response.cardPaths ?: arrayListOf()
                // An add tile appears only while fewer than two photos exist. For one saved photo,
                // the add tile is followed by an empty slot given 2. For two saved photos there is
                // no add tile and the empty slot is also given 2.
                if (list.size < 2) {
                    addContent(getDesignImageAdd("cardPaths", "100101"))
                    addContent(getEmptyImage("cardPaths", "100101", list.size + 1))
                } else {
                    addContent(getEmptyImage("cardPaths", "100101", list.size))
                }
            } else {
                // With no saved photos, the list gets the add tile plus an empty slot given 1.
                addContent(getDesignImageAdd("cardPaths", "100101"))
                addContent(getEmptyImage("cardPaths", "100101", 1))
            }
            // The bottom action bar is configured only in the editable branch, so a read-only form
            // gets no submit action from here.
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    2
                )
            )
        }
        // Passes -1, as cardLongTime does after adding or removing rows, whereas single-row edits
        // in onViewClick pass their own position.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 加载数据
     */
    override fun onLoadData() {
        // A null member id is sent as an empty string.
        vm.initCertification("0", mMemberId ?: "")
    }

    /**
     * 删除照片
     */
    override fun removeInternetDocument(position: Int) {
        // Returns at once for -1. Otherwise the row at position is cast to DesignImageBean, so the
        // position must point at an image row or the cast throws.
        if (position == -1) return
        val imageBean = contentList[position] as DesignImageBean
        // The server image type comes from the bean's systemType via the util map; an unmapped
        // systemType sends an empty string.
        vm.deleteImage(
            mMemberId ?: "",
            imageBean.valueContent ?: "",
            MemberUtil.MEMBER_CERTIFICATION_IMAGE_TYPE[imageBean.systemType] ?: "",
            OBSERVABLE_FLAG_DELETE
        )
    }

    /**
     * 获取图片类型
     */
    override fun getImagesType(): MutableMap<String, Int> {
        return DocumentUtil.IMAGE_CERTIFICATION_PERSON_MAP
    }

    /**
     * 删除成功
     */
    private fun deleteImageSuccess() {
        showMessage("删除成功")
        // The local row is dropped only after the server confirms, so a failed delete leaves the
        // image in the list.
        deleteLocalDocument()
        dissLoadingDialog()
    }

    /**
     * 删除失败
     */
    private fun deleteImageError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    override fun onViewClick(position: Int) {
        // Every row that can be clicked must be a DesignBaseBean, or this cast throws.
        val item = contentList[position] as DesignBaseBean
        when (item.key) {
            "longTime" -> {
                val dialog = CommonSingleSelectDialog.newInstance(
                    "身份证有效期是否长期",
                    MemberUtil.MEMBER_CERTIFICATION_LONG_TIME_TEXT
                )
                dialog.mSelectBack = {
                    cardLongTime(it)
                }
                dialog.show(supportFragmentManager, "longTimeDialog")
            }
            "iddatetime" -> {
                val dialog = CommonDateDialog.getInstance("身份证有效期")
                // The chosen date string becomes both the stored value and the shown text of the
                // row at the clicked position.
                dialog.mCallBack = {
                    val bean = contentList[position] as DesignSpinnerBean
                    bean.value = it
                    bean.valueText = it
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "cardDateDialog")
            }
            "province" -> {

                // The callback captures this click's item and position, and writes the combined
                // area string into both value and text.
                mProvincesDialog.mChooseCallBack = {
                        (item as DesignSpinnerBean).apply {
                            value = it.areaAfterCombination
                            valueText = it.areaAfterCombination
                        }
                        notifyDataChanged(position)
                }
                mProvincesDialog.show(supportFragmentManager, "provincesDialog")
            }
        }
    }

    /**
     * 获取顶部名称
     */
    override fun getTitleText(): String {
        return getString(R.string.string_person_certification)
    }

    /**
     * 右侧按钮操作 -- 提交审批
     */
    override fun onClickRightBtn() {
        // Walks every row once, copying each keyed bean's value into the request. The longTime
        // choice goes into a local because it governs validation rather than being sent directly.
        val request = CertificationPersonRequest()
        var cardPathCount = 0
        var longTime: String? = null
        contentList.forEach { design ->
            if (design is DesignBaseBean) {
                when (design.key) {
                    "card" -> request.card = design.valueContent
                    "cardPaths" -> {
                        if (design is DesignImageBean) {
                            // Type 1 photos add their value to request.paths and count toward the
                            // total. Type 2 photos, which showContent uses for images already on
                            // the server, only count. Other types, such as the add tile and empty
                            // slot, are ignored.
                            if (design.type == 1) {
                                cardPathCount++
                                request.paths.add(design.valueContent ?: "")
                            } else if (design.type == 2) {
                                cardPathCount++
                            }
                        }
                    }
                    "province" -> request.province = design.valueContent
                    "iddatetime" -> request.iddatetime = design.valueContent
                    "memberName" -> request.memberName = design.valueContent
                    "emContTele" -> request.emContTele = design.valueContent
                    "comAddress" -> request.comAddress = design.valueContent
                    "longTime" -> longTime = design.valueContent
                    "emcontperson" -> request.emcontperson = design.valueContent
                }
            }
        }
        // Fixed fields are filled after the scan. id, memberId and versionCode come from the
        // loaded response, which is why mResponse must already be set.
        request.isqy = "0"
        request.id = mResponse.id
        request.memberId = mResponse.memberId
        request.versionCode = mResponse.versionCode
        // Checks run in order and only the first missing field is reported, so a blank name hides
        // every later problem.
        when {
            request.memberName.isNullOrEmpty() -> show("请输入会员真实姓名")
            request.province.isNullOrEmpty() -> show("请选择通信地址")
            request.comAddress.isNullOrEmpty() -> show("请输入详细地址")
            request.emcontperson.isNullOrEmpty() -> show("请输入紧急联系人")
            request.emContTele.isNullOrEmpty() -> show("请输入紧急联系人电话")
            request.card.isNullOrEmpty() -> show("请输入身份证号")
            else -> {
                when {
                    // With longTime "1", iddatetime is forced to "1" whatever any date row held.
                    // With "0", a date is required. Any other value, including null when no
                    // longTime row exists, asks the user to choose.
                    longTime == "1" || longTime == "0" -> {
                        if (longTime == "1") {
                            request.iddatetime = "1"
                        } else if (request.iddatetime.isNullOrEmpty()) {
                            show("请选择身份证有效期")
                            // Returns from the whole method, so the photo check and the submit are
                            // skipped.
                            return
                        }
                        when {
                            // Example: one saved type 2 photo plus one new type 1 photo gives a
                            // count of 2, so the request is submitted; a single photo of either
                            // kind is rejected.
                            cardPathCount < 2 -> show("请添加身份证正反面照片")
                            else -> vm.saveCertification(request, OBSERVABLE_FLAG_UPLOAD)
                        }
                    }
                    else -> show("请选择身份证有效期是否长期")
                }
            }
        }
    }

    /**
     * 身份证是否长期更新数据
     */
    private fun cardLongTime(selectBean: CommonSingleSelectBean) {
        // An index outside the list, such as when no longTime row exists, leaves everything
        // unchanged.
        val cardTimeIndex = getItemIndex("longTime")
        if (cardTimeIndex in 0 until contentList.size) {
            val bean = contentList[cardTimeIndex] as DesignSpinnerBean
            bean.value = selectBean.id
            bean.valueText = selectBean.name
            // Any iddatetime row is removed first, so switching to long-term drops it and
            // switching back never duplicates it. For "0", it is re-inserted right after the
            // longTime row, prefilled from mResponse rather than from any date picked earlier.
            removeItemsByKeys("iddatetime")
            if (selectBean.id == "0") {
                addContent(
                    cardTimeIndex + 1,
                    DesignSpinnerBean(
                        "身份证有效期",
                        "iddatetime",
                        mResponse.iddatetime,
                        mResponse.iddatetime
                    )
                )
            }
            notifyDataChanged(-1)
        }
    }
}
