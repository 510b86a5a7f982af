/*
 * Drives a form for submitting or viewing one member's company certification, built as rows in
 * contentList, which the inherited document activity displays. The member id arrives in the
 * intent, onLoadData asks the view model for the stored record, and the response observer passes
 * it to showContent, which lays out either read-only rows or editable rows with image cells,
 * depending on status. Dialog choices in onViewClick rewrite spinner rows, and two of them remove
 * and reinsert dependent rows. onClickRightBtn gathers the rows by key into a request, validates
 * it and sends it. mResponse is shared state: showContent must set it before any dependent rows
 * are rebuilt or the form is submitted.
 */
package com.melleria.interior.mvvm.member.certification.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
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
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.certification.viewmodel.CertificationCompanyViewModel
import com.melleria.interior.mvvm.member.mode.request.CertificationCompanyRequest
import com.melleria.interior.mvvm.member.mode.response.CertificationCompanyResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil
import com.melleria.interior.util.postEventBus

class CertificationCompanyActivity : DesignReceiptsDocumentActivity<CertificationCompanyViewModel>() {

    companion object {
        /**
         * Flags passed to observe and to the view model, so the two String-typed results, upload
         * and image delete, reach separate observers.
         */
        private const val OBSERVABLE_FLAG_UPLOAD = 1
        private const val OBSERVABLE_FLAG_DELETE = 2
        private const val INTENT_MEMBER_ID = "memberId"
        /**
         * A null memberId is stored as-is in the extra and comes back as null from getStringExtra.
         */
        fun newInstance(mActivity: FragmentActivity, memberId: String?): Intent {
            val intent = Intent(mActivity, CertificationCompanyActivity::class.java)
            intent.putExtra(INTENT_MEMBER_ID, memberId)
            return intent
        }
    }

    /**
     * The empty default is replaced in initData by the intent extra, so this can be null
     * afterwards; the callers substitute "" where a non-null id is needed.
     */
    private var mMemberId: String? = ""
    /**
     * Assigned only in showContent. The trustee and long-term row rebuilders read it, and so does
     * submission, for id and versionCode.
     */
    private lateinit var mResponse: CertificationCompanyResponse
    /**
     * Buffer that collects the trustee rows so isCorpotation can insert them as one block at a
     * single position.
     */
    private val temporaryItems = mutableListOf<DisplayableItem>()

    override fun getViewModel(): CertificationCompanyViewModel {
        return CertificationCompanyViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before super.initData, so it is already set for anything the base
        // initialisation starts.
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID)
        super.initData(savedInstanceState)
    }

    /**
     * Each observe call registers a lambda for the result, one that handles the failure message
     * and, for the two String results, one that shows the loading dialog.
     */
    override fun addSubscriptions() {
        /** 查询基本信息的状态监听 */
        observe(CertificationCompanyResponse::class.java, null, false, {
            // A null data payload still builds the form from a default-constructed response, so
            // the screen does not stay in an error state when there is no record.
            showContent(it.data ?: CertificationCompanyResponse())
        }, {
            showStatusError(it.msg ?: "")
        })

        /** 提交基本信息的状态监听 */
        observe(String::class.java, OBSERVABLE_FLAG_UPLOAD, false, {
            "提交成功".show()
            // Broadcasts the member id under this tag before closing, so listeners can react to
            // the new submission.
            postEventBus(mMemberId, "memberCertificationSubmit")
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.show()
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在提交认证信息...")
        })

        /** 删除图片状态监听 */
        observe(String::class.java, OBSERVABLE_FLAG_DELETE, false, {
            // The local image cell is removed only from this success path, after the server
            // confirms the delete.
            deleteImageSuccess()
        }, {
            deleteImageError(it.msg ?: "")
        }, {
            showLoadingDialog("正在删除")
        })
    }

    /**
     * Chooses one layout per load: a rejection state, a read-only view, or an editable form with a
     * bottom action.
     */
    private fun showContent(response: CertificationCompanyResponse) {
        mResponse = response
        // An isqy of "2" stops here with an error state and no rows. The submit path always sends
        // isqy "1" for this screen.
        if (response.isqy == "2") {
            showStatusError("已做过报废厂企业认证，请返回选择报废厂企业认证查看")
            return
        }

        when {
            // 状态为1或2时只读展示
            response.status == "2" || response.status == "1" -> {
                // Read-only branch: status "1" or "2" gets plain text rows, image cells built with
                // isEdit false, no add cells, and no bottom action.
                addContent(DesignTitleTextBean(notModifyTitleSpan("认证状态"), "status", LocalDataAbnormalUtil.dataAbnormalStatus(MemberUtil.MEMBER_CERTIFICATION_STATUS_TEXT, response.status)))
                addContent(DesignTitleTextBean(notModifyTitleSpan("单位名称"), "comname", response.comname, 10f))
                addContent(DesignTitleTextBean(notModifyTitleSpan("统一社会编码"), "societalCode", response.societalCode))
                // When isCardLongTime is true, fixed text replaces the stored date.
                addContent(DesignTitleTextBean(notModifyTitleSpan("营业截止期限"), "officeHours", if (response.isCardLongTime) "长期" else response.officeHours))

                addContent(DesignTitleBean(notModifyTitleSpan("营业执照扫描件或照片"), "officeAddress"))
                // A null list adds no image cells and skips getEmptyImage. An empty list still
                // calls getEmptyImage with a count of 0.
                response.officeAddress?.let { officeAddress ->
                    officeAddress.forEach {
                        addContent(DesignImageBean(key = "officeAddress", imagePath = it, type = 2, systemType = "100103", isEdit = false))
                    }
                    // getEmptyImage receives how many cells are already placed for the key. With
                    // no add cell here, three licence images pass 3.
                    addContent(getEmptyImage("officeAddress", "100103", officeAddress.size))
                }

                addContent(DesignTitleTextBean(notModifyTitleSpan("法定代表人"), "comPerson", response.comPerson, 10f))
                addContent(DesignTitleTextBean(notModifyTitleSpan("法人联系电话"), "tele", response.tele))
                addContent(DesignTitleTextBean(notModifyTitleSpan("是否是企业法人"), "isCorporation", LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_CERTIFICATION_CORPORATION_TEXT, response.isCorporation)))
                // Trustee rows appear only when isCorporation is "0". The editable branch and
                // isCorpotation use the same rule.
                if (response.isCorporation == "0") {
                    addContent(DesignTitleTextBean(notModifyTitleSpan("参拍受托人"), "stperson", response.stperson, 10f))
                    addContent(DesignTitleTextBean(notModifyTitleSpan("参拍受托人联系电话"), "sttele", response.sttele))
                    addContent(DesignTitleTextBean(notModifyTitleSpan("参拍委托书有效期限"), "letterTime", response.letterTime))
                    addContent(DesignTitleBean(notModifyTitleSpan("授权委托书"), "letterMany"))
                    response.letterMany?.let { letterMany ->
                        letterMany.forEach {
                            addContent(DesignImageBean(key = "letterMany", imagePath = it, type = 2, systemType = "100104", isEdit = false))
                        }
                        addContent(getEmptyImage("letterMany", "100104", letterMany.size))
                    }

                    addContent(DesignTitleBean(notModifyTitleSpan("参拍受托人身份证"), "cardPaths"))
                    response.cardPaths?.let { cardPaths ->
                        cardPaths.forEach {
                            addContent(DesignImageBean(key = "cardPaths", imagePath = it, type = 2, systemType = "100102", isEdit = false))
                        }
                        addContent(getEmptyImage("cardPaths", "100102", cardPaths.size))
                    }
                }
                addContent(DesignTitleBean(notModifyTitleSpan("维修场地照片"), "placeAddress", 10f))
                response.placeAddress?.let { placeAddress ->
                    placeAddress.forEach {
                        addContent(DesignImageBean(key = "placeAddress", imagePath = it, type = 2, systemType = "100106", isEdit = false))
                    }
                    addContent(getEmptyImage("placeAddress", "100106", placeAddress.size))
                }
            }
            // 其他状态可编辑
            else -> {
                // 认证状态
                val statusText = if (MemberUtil.MEMBER_CERTIFICATION_STATUS_TEXT.containsKey(response.status))
                    LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_CERTIFICATION_STATUS_TEXT, response.status)
                else "未提交"
                // A status that is not a key of the status map shows the fixed fallback text
                // instead of a looked-up label.
                addContent(DesignTitleTextBean(notModifyTitleSpan("认证状态"), "status", notModifyContentSpan(statusText)))
                // 公司名称
                addContent(DesignTitleEditBean("单位名称", "comname", response.comname, "请输入", 10f))
                // 统一社会编码
                addContent(DesignTitleEditBean("统一社会编码", "societalCode", response.societalCode, "请输入", 1f))
                // The long-term spinner holds "1" or "0". The officeHours date row exists only for
                // "0", matching what cardLongTime inserts and removes later.
                if (response.isCardLongTime) {
                    addContent(DesignSpinnerBean("营业截止期限是否长期", "longTime", "1", LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_CERTIFICATION_LONG_TIME_TEXT, "1")))
                } else {
                    addContent(DesignSpinnerBean("营业截止期限是否长期", "longTime", "0", LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_CERTIFICATION_LONG_TIME_TEXT, "0")))
                    addContent(DesignSpinnerBean("营业截止期限", "officeHours", response.officeHours, response.officeHours)
                    )
                }
                addContent(DesignTitleBean("营业执照扫描件或照片", "officeAddress", isRequired = true,))
                // Stored images become editable type-2 cells followed by one add cell. The count
                // passed on covers the images plus the add cell: two images pass 3, and an empty
                // or null list passes 1.
                if (!response.officeAddress.isNullOrEmpty()) {
                    // 如果有数据，显示数据
                    response.officeAddress?.forEach {
                        addContent(DesignImageBean(key = "officeAddress", imagePath = it, type = 2, systemType = "100103", isEdit = true))
                    }
                    addContent(getDesignImageAdd("officeAddress", "100103"))
                    addContent(getEmptyImage("officeAddress", "100103", (response.officeAddress?.size
                            ?: 0) + 1))
                } else {
                    // 图片 没数据，直接显示图片添加,在第一个位置
                    addContent(getDesignImageAdd("officeAddress", "100103"))
                    addContent(getEmptyImage("officeAddress", "100103", 1))
                }
                // 法定代表人
                addContent(DesignTitleEditBean("法定代表人", "comPerson", response.comPerson, marginTop = 10f))
                // 法人联系电话
                addContent(DesignTitleEditBean("法人联系电话", "tele", response.tele, inputType = 2))
                // 是否是企业法人
                addContent(DesignSpinnerBean(title = "本人是否是企业法人", key = "isCorporation", value = mResponse.isCorporation, valueText = LocalDataAbnormalUtil.dataAbnormalChoose(MemberUtil.MEMBER_CERTIFICATION_CORPORATION_TEXT, response.isCorporation)))

                // mResponse is the same object as response at this point, because it was assigned
                // at the top of showContent.
                if (mResponse.isCorporation == "0") {
                    // 参拍受托人
                    addContent(DesignTitleEditBean("参拍受托人", "stperson", response.stperson, marginTop = 10f))
                    // 参拍受托人电话
                    addContent(DesignTitleEditBean("参拍受托人联系电话", "sttele", response.sttele, inputType = 2))
                    // 授权委托有效期限
                    addContent(DesignSpinnerBean(title = "授权委托书有效期限", key = "letterTime", value = mResponse.letterTime, valueText = mResponse.letterTime))
                    // 授权委托书  后加图片框
                    addContent(DesignTitleBean("授权委托书", "letterMany", isRequired = true,))
                    if (!response.letterMany.isNullOrEmpty()) {
                        // 如果有数据，显示数据
                        response.letterMany?.forEach {
                            addContent(DesignImageBean(key = "letterMany", imagePath = it, type = 2, systemType = "100104", isEdit = true))
                        }
                        addContent(getDesignImageAdd("letterMany", "100104"))
                        addContent(getEmptyImage("letterMany", "100104", (response.letterMany?.size
                                ?: 0) + 1))
                    } else {
                        // 图片 没数据，直接显示图片添加,在第一个位置
                        addContent(getDesignImageAdd("letterMany", "100104"))
                        addContent(getEmptyImage("letterMany", "100104", 1))
                    }
                    // 受托人身份证  后加图片框
                    addContent(DesignTitleBean("参拍受托人身份证", "cardPaths", isRequired = true,))
                    // The ID images are capped at two. With one stored image, an add cell follows
                    // and getEmptyImage gets 2. With two or more images there is no add cell, and
                    // the count equals the image count.
                    if (!response.cardPaths.isNullOrEmpty()) {
                        // 如果有数据，显示数据
                        response.cardPaths.forEach {
                            addContent(DesignImageBean(key = "cardPaths", imagePath = it, type = 2, systemType = "100102", isEdit = true))
                        }
                        if (response.cardPaths.size < 2) {
                            addContent(getDesignImageAdd("cardPaths", "100102"))
                            addContent(getEmptyImage("cardPaths", "100102", response.cardPaths.size + 1))
                        } else {
                            addContent(getEmptyImage("cardPaths", "100102", response.cardPaths.size))
                        }

                    } else {
                        // 图片 没数据，直接显示图片添加,在第一个位置
                        addContent(getDesignImageAdd("cardPaths", "100102"))
                        addContent(getEmptyImage("cardPaths", "100102", 1))
                    }
                }
                // 维修场地照片
                addContent(DesignTitleBean("维修场地照片", "placeAddress", 10f))
                if (!response.placeAddress.isNullOrEmpty()) {
                    // 如果有数据，显示数据
                    response.placeAddress?.forEach {
                        addContent(DesignImageBean(key = "placeAddress", imagePath = it, type = 2, systemType = "100106", isEdit = true))
                    }
                    addContent(getDesignImageAdd("placeAddress", "100106"))
                    addContent(getEmptyImage("placeAddress", "100106", (response.placeAddress?.size
                            ?: 0) + 1))
                } else {
                    // 图片 没数据，直接显示图片添加,在第一个位置
                    addContent(getDesignImageAdd("placeAddress", "100106"))
                    addContent(getEmptyImage("placeAddress", "100106", 1))
                }
                // Only the editable branch configures the bottom action.
                settingBottomAction(ReceiptsEditBottomConfig(2))
            }
        }
        // The adapter is refreshed once, after every row for this load has been added, and only
        // then is the content state shown.
        notifyDataChanged()
        showStatusContent()
    }

    override fun onLoadData() {
        // The fixed "1" is sent together with the member id; a null id is sent as "".
        vm.initCertification("1", mMemberId ?: "")
    }

    override fun removeInternetDocument(position: Int) {
        // A position of -1 is ignored. Any other position must hold a DesignImageBean, or the cast
        // throws.
        if (position != -1) {
            contentList[position].let {
                // systemType is translated through MEMBER_CERTIFICATION_IMAGE_TYPE, and an
                // unmapped type is sent as "". The delete flag routes the result to the delete
                // observer.
                vm.deleteImage(mMemberId ?: "", (it as DesignImageBean).valueContent
                        ?: "", MemberUtil.MEMBER_CERTIFICATION_IMAGE_TYPE[it.systemType]
                        ?: "", OBSERVABLE_FLAG_DELETE)
            }
        }
    }

    override fun getImagesType(): MutableMap<String, Int> {
        return DocumentUtil.IMAGE_CERTIFICATION_COMPANY_MAP
    }

    private fun deleteImageSuccess() {
        showMessage("删除成功")
        // Removing the local cell only after server success means a failed delete leaves the cell
        // on screen, with just the message shown.
        deleteLocalDocument()
        dissLoadingDialog()
    }

    private fun deleteImageError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    override fun onViewClick(position: Int) {
        // Every clicked row is cast to DesignBaseBean. Keys with no branch below do nothing.
        val item = contentList[position] as DesignBaseBean
        when (item.key) {
            //营业期限是否长期
            "longTime" -> {
                CommonSingleSelectDialog.newInstance("营业截止期限是否长期", MemberUtil.MEMBER_CERTIFICATION_LONG_TIME_TEXT).apply {
                    // The chosen option goes to cardLongTime, which updates this row and adds or
                    // removes the officeHours row.
                    mSelectBack = {
                        cardLongTime(it)
                    }
                }
                        .show(supportFragmentManager, "longTimeDialog")
            }
            //营业截止期限
            "officeHours" -> {
                CommonDateDialog.getInstance("营业截止期限").apply {
                    // The picked date string becomes both the value and the displayed text of the
                    // row at the position captured at click time, and only that row is refreshed.
                    mCallBack = {
                        (contentList[position] as DesignSpinnerBean).apply {
                            value = it
                            valueText = it
                        }
                        notifyDataChanged(position = position)
                    }
                }.show(supportFragmentManager, "officeHoursDialog")
            }
            //授权委托书有效期限
            "letterTime" -> {
                CommonDateDialog.getInstance("授权委托书有效期限").apply {
                    mCallBack = {
                        (contentList[position] as DesignSpinnerBean).apply {
                            value = it
                            valueText = it
                        }
                        notifyDataChanged(position = position)
                    }
                }.show(supportFragmentManager, "letterTimeDialog")
            }
            //是否是企业法人
            "isCorporation" -> {
                CommonSingleSelectDialog.newInstance("本人是否是企业法人", MemberUtil.MEMBER_CERTIFICATION_CORPORATION_TEXT).apply {
                    // The choice goes to isCorpotation, which rewrites this spinner and rebuilds
                    // the trustee rows below it.
                    mSelectBack = {
                        //企业法人插入view
                        isCorpotation(it)
                    }
                }
                        .show(supportFragmentManager, "isCorporationDialog")
            }
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_certification_company)
    }

    override fun onClickRightBtn() {
        // The request is filled from the rows currently on screen. Only isqy, memberId, id and
        // versionCode come from elsewhere.
        val request = CertificationCompanyRequest()
        // The long-term answer is not a request field. It only decides whether officeHours is
        // forced to "1" or must hold a date.
        var tempLongTime: String? = null
        // 各类图片的数量
        var cardPathsImage = 0
        // These counters include both new and stored image cells, so images already on the server
        // count toward the minimums.
        var letterManyImage = 0
        var officeAddressImage = 0
        // Rows that are not DesignBaseBean are skipped. For the image keys, the DesignImageBean
        // checks leave out any other row that shares the key, such as its title.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "longTime" -> {
                        tempLongTime = it.valueContent
                    }
                    "officeHours" -> {
                        request.officeHours = it.valueContent
                    }
                    "sttele" -> {
                        request.sttele = it.valueContent
                    }
                    "societalCode" -> {
                        request.societalCode = it.valueContent
                    }
                    "cardPaths" -> {
                        if (it is DesignImageBean) {
                            // Type-1 cells add their valueContent to the request and are counted.
                            // Type-2 cells, the type given to images from the response, are only
                            // counted. Any other type is ignored.
                            when (it.type) {
                                1 -> {
                                    request.iDfiles.add(it.valueContent ?: "")
                                    cardPathsImage++
                                }
                                2 -> {
                                    cardPathsImage++
                                }
                                else -> {

                                }
                            }
                        }
                    }
                    "tele" -> {
                        request.tele = it.valueContent
                    }
                    "placeAddress" -> {
                        // Site photos only collect type-1 paths. They are not counted, and no
                        // check below requires them.
                        if (it is DesignImageBean) {
                            when (it.type) {
                                1 -> {
                                    request.address.add(it.valueContent ?: "")
                                }
                                else -> {

                                }
                            }
                        }
                    }
                    "comname" -> {
                        request.comname = it.valueContent
                    }
                    "letterMany" -> {
                        if (it is DesignImageBean) {
                            when (it.type) {
                                1 -> {
                                    request.letter.add(it.valueContent ?: "")
                                    letterManyImage++
                                }
                                2 -> {
                                    letterManyImage++
                                }
                                else -> {

                                }
                            }
                        }
                    }
                    "letterTime" -> {
                        request.letterTime = it.valueContent
                    }
                    "isCorporation" -> {
                        request.isCorporation = it.valueContent
                    }
                    "stperson" -> {
                        request.stperson = it.valueContent
                    }
                    "officeAddress" -> {
                        if (it is DesignImageBean) {
                            when (it.type) {
                                1 -> {
                                    request.officeAddress.add(it.valueContent ?: "")
                                    officeAddressImage++
                                }
                                2 -> {
                                    officeAddressImage++
                                }
                                else -> {

                                }
                            }
                        }
                    }
                    "comPerson" -> {
                        request.comPerson = it.valueContent
                    }
                }
            }
        }
        // These fields are set after the loop. id and versionCode come from mResponse, so
        // showContent must already have run.
        request.isqy = "1"
        request.memberId = mMemberId
        request.id = mResponse.id
        request.versionCode = mResponse.versionCode

        // Checks run in form order. The first one that fails shows a toast and returns without
        // sending.
        if (request.comname.isNullOrEmpty()) {
            "请输入单位名称".show()
            return
        }
        if (request.societalCode.isNullOrEmpty()) {
            "请输入统一社会编码".show()
            return
        }
        // Only "1" or "0" passes. A spinner that was never given either value is rejected here.
        if (tempLongTime != "1" && tempLongTime != "0") {
            "请选择营业截止期限是否长期".show()
            return
        }
        // For a long-term licence, officeHours is sent as "1" instead of a date. Otherwise the
        // date row must have a value.
        if (tempLongTime == "1") {
            request.officeHours = "1"
        } else {
            if (request.officeHours.isNullOrEmpty()) {
                "请选择营业截止期限".show()
                return
            }
        }
        // One licence image is enough, whether it is stored or newly added.
        if (officeAddressImage <= 0) {
            "请添加营业执照扫描件或照片".show()
            return
        }
        if (request.comPerson.isNullOrEmpty()) {
            "请输入法定代表人".show()
            return
        }
        if (request.tele.isNullOrEmpty()) {
            "请输入法人联系电话".show()
            return
        }
        if (request.isCorporation != "1" && request.isCorporation != "0") {
            "请选择本人是否是企业法人".show()
            return
        }
        // Trustee checks run only for "0". With "1" those rows are absent, so their request fields
        // are never set by the loop.
        if (request.isCorporation == "0") {
            if (request.stperson.isNullOrEmpty()) {
                "请输入参拍受托人".show()
                return
            }
            if (request.sttele.isNullOrEmpty()) {
                "请输入参拍受托人联系电话".show()
                return
            }
            if (request.letterTime.isNullOrEmpty()) {
                "请选择授权委托书有效期限".show()
                return
            }
            if (letterManyImage <= 0) {
                "请添加授权委托书照片".show()
                return
            }
            // Two ID images are required; for example, one stored image plus one new image passes.
            if (cardPathsImage < 2) {
                "请添加受托人身份证正反面".show()
                return
            }
        }
        // Sent with the upload flag, so success triggers the upload observer, which closes the
        // screen.
        vm.saveCertification(request, OBSERVABLE_FLAG_UPLOAD)
    }

    /**
     * 是否是企业法人 -- 处理企业法人选择
     */
    private fun isCorpotation(selectBean: CommonSingleSelectBean) {
        // If the spinner row is not found or the index is out of range, nothing changes and no
        // refresh happens.
        val isCorporationPosition = getItemIndex("isCorporation")
        if (isCorporationPosition >= 0 && isCorporationPosition < contentList.size) {
            contentList[isCorporationPosition].also {
                (it as DesignSpinnerBean).apply {
                    value = selectBean.id
                    valueText = selectBean.name
                }
            }
            //移除插入在本人是否是企业法人之后的受托人相关字段
            removeItemsByKeys("stperson", "sttele", "letterTime", "letterMany", "cardPaths")

            // The trustee rows are removed for either answer, so repeated choices never duplicate
            // them. For "0" they are rebuilt from mResponse, so text typed in those rows before
            // the change is not kept.
            if (selectBean.id == "0") {
                // Cleared so rows from an earlier "0" choice are not inserted a second time.
                temporaryItems.clear()
                temporaryItems.add(DesignTitleEditBean("参拍受托人", "stperson", mResponse.stperson, hint = "请输入", marginTop = 10f))
                temporaryItems.add(DesignTitleEditBean("参拍受托人联系电话", "sttele", mResponse.sttele, hint = "请输入", marginTop = 1f))
                temporaryItems.add(DesignSpinnerBean("授权委托书有效期限", "letterTime", mResponse.letterTime, mResponse.letterTime))
                temporaryItems.add(DesignTitleBean(title = "授权委托书", key = "letterMany", isRequired = true,))
                if (!mResponse.letterMany.isNullOrEmpty()) {
                    // 如果有数据，显示数据
                    mResponse.letterMany?.let { letterMany ->
                        letterMany.forEach {
                            temporaryItems.add(DesignImageBean(key = "letterMany", imagePath = it, type = 2, systemType = "100104", isEdit = true))
                        }
                        temporaryItems.add(getDesignImageAdd("letterMany", "100104"))
                        // The count covers the stored images plus the add cell, so one stored
                        // image passes 2.
                        temporaryItems.addAll(getEmptyImage("letterMany", "100104", letterMany.size + 1))
                    }
                } else {
                    // 图片 没数据，直接显示图片添加,在第一个位置
                    temporaryItems.add(getDesignImageAdd("letterMany", "100104"))
                    temporaryItems.addAll(getEmptyImage("letterMany", "100104", 1))
                }
                temporaryItems.add(DesignTitleBean(title = "参拍受托人身份证", key = "cardPaths", isRequired = true,))
                if (!mResponse.cardPaths.isNullOrEmpty()) {
                    // 如果有数据，显示数据
                    mResponse.cardPaths?.let { cardPaths ->
                        cardPaths.forEach {
                            temporaryItems.add(DesignImageBean(key = "cardPaths", imagePath = it, type = 2, systemType = "100102", isEdit = true))
                        }
                        temporaryItems.add(getDesignImageAdd("cardPaths", "100102"))
                        temporaryItems.addAll(getEmptyImage("cardPaths", "100102", cardPaths.size + 1))
                    }
                } else {
                    // 图片 没数据，直接显示图片添加,在第一个位置
                    temporaryItems.add(getDesignImageAdd("cardPaths", "100102"))
                    temporaryItems.addAll(getEmptyImage("cardPaths", "100102", 1))
                }
                // The whole block goes directly after the spinner, the same order showContent
                // uses.
                addContent(isCorporationPosition + 1, temporaryItems)
            }

            notifyDataChanged()
        }
    }

    /**
     * 营业截止期限是否长期 -- 处理
     */
    private fun cardLongTime(selectBean: CommonSingleSelectBean) {
        // Same pattern as isCorpotation: update the spinner, drop the dependent row, and reinsert
        // it only for "0".
        val longTimePosition = getItemIndex("longTime")
        if (longTimePosition >= 0 && longTimePosition < contentList.size) {
            contentList[longTimePosition].also {
                (it as DesignSpinnerBean).apply {
                    value = selectBean.id
                    valueText = selectBean.name
                }
            }
            removeItemsByKeys("officeHours")
            // For "0", a date row prefilled from mResponse goes directly after the spinner. For
            // "1" it stays removed, and submission then sends officeHours as "1".
            if (selectBean.id == "0") {
                addContent(longTimePosition + 1,
                        DesignSpinnerBean("营业截止时间", "officeHours", mResponse.officeHours, mResponse.officeHours))
            }
            notifyDataChanged(-1)
        }
    }
}
