/*
 * Shows one staff member's HR record as a list of row beans that the inherited receipts screen
 * renders, either as editable rows or as read-only rows. newInstance packs a staff id and an
 * action type into the intent, and initData reads them back before the base setup runs. onLoadData
 * asks the view model for the record, and the response observer stores it and builds the rows with
 * showEdit or showDetail, depending on mType. Row taps either open pickers that write their choice
 * back into the tapped spinner bean, or launch per-staff sub-list screens. The right button
 * gathers contentList by row key into a StaffInformationRequest and submits it, and a successful
 * submit closes the screen.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType

import androidx.fragment.app.FragmentActivity

import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.bean.DesignAvatarBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffInformationRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffInformationResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.InformationViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.StaffInformationReceipts

/**
 * Row state lives in the inherited contentList, and this class finds rows either by position
 * (click callbacks) or by their string key (getItemIndex and the submit loop), so the keys used in
 * showEdit and showDetail must match the ones in onViewClick and onClickRightBtn.
 */
class InformationActivity : DesignReceiptsActivity<InformationViewModel>() {

    /**
     * Stays empty when the launch intent carries no staff id, and that empty id is still passed to
     * getInformation and to every sub-list screen.
     */
    private var mStaffId = ""  //员工id
    /**
     * Only 2 selects the editable layout and title, and every other value, including the default
     * 3, gives the read-only view; onViewClick also treats 1 as allowing edits in sub-lists.
     */
    private var mType = 3  // 2 修改 3 查看
    /**
     * Assigned in showContent when the record arrives and read in onClickRightBtn for the request
     * id, so a submit has to come after a successful load or the lateinit access throws.
     */
    private lateinit var mResponse: StaffInformationResponse


    /**
     * Each call builds a new view model instance, so the base class is expected to call this once
     * and keep the result as vm.
     */
    override fun getViewModel(): InformationViewModel {
        return InformationViewModel()
    }

    /**
     * Extras are read before delegating to super.initData, so mStaffId and mType already hold the
     * launch values by the time the base initialization runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string rather than null.
        mStaffId = intent.getStringExtra(INTENT_STAFF_ID) ?: ""
        // The key must match the literal used in newInstance; when it is absent the screen falls
        // back to 3, the read-only view.
        mType = intent.getIntExtra("actionType", 3)
        super.initData(savedInstanceState)
    }

    /**
     * Two observers are registered, one keyed by StaffInformationResponse for the load and one
     * keyed by String for the update result from updateStaff.
     */
    override fun addSubscriptions() {
        // A success with null data still builds the rows from an empty response, so the user sees
        // blank fields instead of the error state.
        observe(
            StaffInformationResponse::class.java,
            success = {
                showContent(it.data ?: StaffInformationResponse())
            },
            fail = {
                showStatusError(it.msg)
            }
        )
        // The submit observer closes the screen only on success; on failure it shows the message
        // when there is one, hides the loading dialog and keeps the edited rows so the user can
        // retry.
        observe(String::class.java,
            success = {
                show("提交成功")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.let { it1 -> show(it1) }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在提交")
            })
    }

    /**
     * Loads the record for the id read in initData; the result arrives through the
     * StaffInformationResponse observer.
     */
    override fun onLoadData() {
        vm.getInformation(mStaffId)
    }

    /**
     * The title follows the same rule as showContent: 2 gives the edit title and any other type
     * gives the view title.
     */
    override fun getTitleText(): String {
        return when (mType) {
            2 -> "编辑员工信息"
            else -> "查看员工信息"
        }
    }

    /**
     * Handles the result of the avatar picker opened by onDocumentClickImp with
     * DocumentUtil.REQ_IMAGE_CHOOSE; other request codes and cancelled results fall through
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 头像图片选择结果
        if (RESULT_OK == resultCode && requestCode == DocumentUtil.REQ_IMAGE_CHOOSE) {
            // On API 33 and above the typed getParcelableArrayListExtra overload is used, and
            // older versions use the deprecated untyped one, whose warning is suppressed.
            val photos =
                @Suppress("DEPRECATION") if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data?.getParcelableArrayListExtra("keyOfEasyPhotosResult", Photo::class.java) else
                    data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            // A null or empty result is ignored, and when several photos come back only the first
            // one's path is used.
            if (photos != null && photos.size >= 1) {
                // The avatar row is found by key rather than by position, and the range check
                // skips the update when getItemIndex returns an index outside the list.
                val index = getItemIndex("avatar")
                if (index in contentList.indices) {
                    (contentList[index] as DesignAvatarBean).avatarUrl = photos[0].path
                    // Only the changed row is refreshed; the chosen local path is later sent as
                    // avatarFile by onClickRightBtn.
                    notifyDataChanged(index)
                }
            }
        }

        // Super is always called, so the base class still receives every result, including the
        // avatar one.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Tapping the avatar row (the position is cast straight to DesignAvatarBean) opens a one-image
     * picker in edit mode, or a full-size preview of the current avatar otherwise. A null avatar
     * URL is previewed as an empty string.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        val key = (contentList[position] as DesignAvatarBean)
        if (mType == 2) {
            DocumentUtil.chooseImage(this, 1, true)
            return
        }
        launchActivity(IMGPreviewActivity.newInstance(this, key.avatarUrl ?: "", ""))
    }

    /**
     * Row taps are dispatched by the row's key, not by its position or type, and every picker
     * callback casts the row to DesignSpinnerBean before writing the choice back and refreshing
     * just that row.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]
        // Rows that are not DesignBaseBean have no key, so taps on them do nothing.
        if (bean !is DesignBaseBean) {
            return
        }
        // Passed to every sub-list screen: true for type 1 or 2 and false for the default view
        // type 3. Type 1 therefore shows the read-only rows built by showDetail but still opens
        // the sub-lists as editable.
        val isEnableEvent = (mType == 2 || mType == 1)
        val key = bean.key
        // Keys with no branch, such as deptName or the free-text rows, fall into the empty else
        // branch and ignore the tap.
        when (key) {
            "sex" -> {
                // Sex picker over StaffInformationReceipts.SEX_MAP: the selected item's id becomes
                // the row value that is submitted, and its name becomes the displayed text.
                CommonSingleSelectDialog
                    .newInstance("请选择性别", StaffInformationReceipts.SEX_MAP)
                    .apply {
                        mSelectBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it.id
                            spinnerBean.valueText = it.name
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "sexDialog")
            }

            "education" -> {
                // Education picker: the same id and name split as the sex picker, using
                // StaffInformationReceipts.EDUCATION_TEXT as the options.
                CommonSingleSelectDialog
                    .newInstance("请选择学历", StaffInformationReceipts.EDUCATION_TEXT)
                    .apply {
                        mSelectBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it.id
                            spinnerBean.valueText = it.name
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "educationDialog")
            }

            "marriage" -> {
                // Marital status picker, using StaffInformationReceipts.MARITAL_STATUS_TEXT; the
                // id is stored as the value and the name as the text.
                CommonSingleSelectDialog
                    .newInstance("请选择婚姻状况", StaffInformationReceipts.MARITAL_STATUS_TEXT)
                    .apply {
                        mSelectBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it.id
                            spinnerBean.valueText = it.name
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "marriageDialog")
            }

            "brithdate1" -> {
                // Birth date picker: the returned string is stored both as the submitted value and
                // as the displayed text, so whatever format the dialog returns is the format sent
                // to the server.
                CommonDateDialog.getInstance("请选择生日日期")
                    .apply {
                        mCallBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it
                            spinnerBean.valueText = it
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "brithdateDialog")
            }

            "anmelden" -> {
                // Household registration picker: areaAfterCombination is stored as both value and
                // text, so the submitted value is the combined area string rather than separate
                // codes.
                CommonProvincesDialog
                    .newInstance("请选择户口所在地")
                    .apply {
                        this.mChooseCallBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it.areaAfterCombination
                            spinnerBean.valueText = it.areaAfterCombination
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "anmeldenDialog")
            }

            "province" -> {
                // The row keyed "province" is the one titled home address, and it gets the
                // combined area string in the same way; the detailed address is the separate
                // "live" text row.
                CommonProvincesDialog
                    .newInstance("请选择家庭住址")
                    .apply {
                        this.mChooseCallBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it.areaAfterCombination
                            spinnerBean.valueText = it.areaAfterCombination
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "liveDialog")
            }

            "domicile" -> {
                // Native-place picker over the same provinces dialog, writing the combined area
                // string into the "domicile" row.
                CommonProvincesDialog
                    .newInstance("请选择籍贯")
                    .apply {
                        this.mChooseCallBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it.areaAfterCombination
                            spinnerBean.valueText = it.areaAfterCombination
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "domicileDialog")
            }

            "hireDate" -> {
                // Hire date picker: the same string goes into both value and text, as with the
                // birth date.
                CommonDateDialog.getInstance("请选择入职日期")
                    .apply {
                        mCallBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it
                            spinnerBean.valueText = it
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "hireDateDialog")
            }

            "termDate" -> {
                // Leave date picker: same as the hire date. The row is not required (isMust is
                // false in showEdit), but once a date is picked this screen offers no way to clear
                // it.
                CommonDateDialog.getInstance("请选择离职日期")
                    .apply {
                        mCallBack = {
                            val spinnerBean = bean as DesignSpinnerBean
                            spinnerBean.value = it
                            spinnerBean.valueText = it
                            this@InformationActivity.notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "termDateDialog")
            }

            "ourCompanyRecord" -> launchActivity(
                OurCompanyRecordListActivity.newInstance(this, mStaffId, isEnableEvent)
            )

            "companyRecord" -> launchActivity(
                WorkExperienceListActivity.newInstance(this, mStaffId, isEnableEvent)
            )

            "learningRecord" -> launchActivity(
                LearningResumeListActivity.newInstance(this, mStaffId, isEnableEvent)
            )

            "ourCompanyTrainRecord" -> launchActivity(
                TrainingExperienceListActivity.newInstance(this, mStaffId, isEnableEvent)
            )

            "contractInformation" -> launchActivity(
                ContractInformationListActivity.newInstance(this, mStaffId, isEnableEvent)
            )

            "rewardsInformation" -> launchActivity(
                RewardsPunishmentsListActivity.newInstance(this, mStaffId, isEnableEvent)
            )

            "immediate" -> {
                // Unlike the other sub-list screens, which take the Boolean directly, this one
                // receives the edit flag as an Int: 1 when isEnableEvent is true and 0 otherwise.
                launchActivity(
                    KinsfolkInformationListActivity.newInstance(this, mStaffId, if (isEnableEvent) 1 else 0)
                )
            }

            else -> {

            }
        }
    }

    /**
     * 提交修改后的员工信息
     * */
    override fun onClickRightBtn() {
        // Validation is left to the inherited isCanSubmit, and nothing is sent when it fails.
        if (!isCanSubmit()) {
            return
        }
        // The request is rebuilt from the current rows on every submit, so it reflects picker
        // choices and text edits made since the load.
        val information = StaffInformationRequest().apply {
            // The record id comes from the loaded response, not from mStaffId.
            id = mResponse.id
            // Rows are read in list order, so if two rows ever shared a key, the later row's value
            // would win.
            for (content in contentList) {
                // Rows without a key cannot map to a request field and are skipped.
                if (content !is DesignBaseBean) {
                    continue
                }
                // Keys with no branch, such as deptName, immediate and the sub-list link rows, are
                // left out of the request.
                when (content.key) {
                    "avatar" -> {
                        // This holds the chosen local file path after a pick in onActivityResult,
                        // or the avatar URL from the response when no new image was chosen.
                        avatarFile = (content as DesignAvatarBean).avatarUrl
                    }

                    "nation" -> {
                        // For every key other than avatar the row's valueContent is sent, whether
                        // the row is a text field or a spinner.
                        nation = content.valueContent
                    }

                    "education" -> {
                        education = content.valueContent
                    }

                    "sex" -> {
                        sex = content.valueContent
                    }

                    "mobile" -> {
                        mobile = content.valueContent
                    }

                    "marriage" -> {
                        marriage = content.valueContent
                    }

                    "sysUserNo" -> {
                        sysUserNo = content.valueContent
                    }

                    "job" -> {
                        job = content.valueContent
                    }

                    "rank" -> {
                        rank = content.valueContent
                    }

                    "live" -> {
                        live = content.valueContent
                    }

                    "province" -> {
                        province = content.valueContent
                    }

                    "data2" -> {
                        data2 = content.valueContent
                    }

                    "domicile" -> {
                        domicile = content.valueContent
                    }

                    "idcard" -> {
                        idcard = content.valueContent
                    }

                    "hireDate" -> {
                        hireDate = content.valueContent
                    }

                    "termDate" -> {
                        termDate = content.valueContent
                    }

                    "anmelden" -> {
                        anmelden = content.valueContent
                    }

                    "brithdate1" -> {
                        brithdate1 = content.valueContent
                    }

                    "remark" -> {
                        remark = content.valueContent
                    }
                }
            }
        }
        // The outcome is delivered to the String observer in addSubscriptions, which shows the
        // loading dialog and closes the screen on success.
        vm.updateStaff(information)
    }

    /**
     * The response is stored before any rows are built, so the id that onClickRightBtn needs is
     * available as soon as the content is shown.
     */
    private fun showContent(response: StaffInformationResponse) {
        mResponse = response
        when (mType) {
            2 -> {
                showEdit(response)
            }

            else -> {
                showDetail(response)
            }
        }
    }

    /**
     * Builds the editable layout. Free-text fields are DesignTitleEditBean, and rows backed by a
     * picker or another screen are DesignSpinnerBean; the department stays a read-only text row.
     * Rows with isMust = false are the optional ones.
     */
    private fun showEdit(response: StaffInformationResponse) {
        addContent(
            DesignAvatarBean(
                name = response.userName,
                key = "avatar",
                value = "${response.deptName ?: ""} ${response.job ?: ""}",
                avatarUrl = response.avatar,
                operationCode = 4099
            ),
            DesignTitleEditBean(
                title = "员工编号",
                key = "sysUserNo",
                value = response.sysUserNo,
                marginTop = 10f
            ),
            DesignSpinnerBean(
                title = "性别",
                key = "sex",
                value = response.sex,
                valueText = response.sexText
            ),
            DesignSpinnerBean(
                title = "生日日期",
                key = "brithdate1",
                value = response.brithdate1,
                valueText = response.brithdate1
            ),
            DesignSpinnerBean(
                title = "婚姻状况",
                key = "marriage",
                value = response.marriage,
                valueText = response.marriageStatusText
            ),
            DesignSpinnerBean(
                title = "学历",
                key = "education",
                value = response.education,
                valueText = response.educationText
            ),
            DesignTitleEditBean(
                title = "民族",
                key = "nation",
                value = response.nation,
            ),
            DesignSpinnerBean(
                title = "籍贯",
                key = "domicile",
                value = response.domicile,
                valueText = response.domicile
            ),
            DesignSpinnerBean(
                title = "户口",
                key = "anmelden",
                value = response.anmelden,
                valueText = response.anmelden
            ),
            DesignSpinnerBean(
                title = "家庭住址",
                key = "province",
                value = response.province,
                valueText = response.province
            ),
            DesignTitleEditBean(
                title = "详细地址",
                key = "live",
                value = response.live,
            ),
            DesignTitleEditBean(
                title = "联系电话",
                key = "mobile",
                value = response.mobile,
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
            DesignTitleEditBean(
                title = "身份证号",
                key = "idcard",
                value = response.idcard,
            ),
            DesignSpinnerBean(
                title = "直系亲属信息",
                key = "immediate",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("部门"),
                key = "deptName",
                value = notModifyContentSpan(response.deptName),
                marginTop = 10f
            ),
            DesignTitleEditBean(
                title = "岗位",
                key = "job",
                value = response.job,
            ),
            DesignSpinnerBean(
                title = "入职日期",
                key = "hireDate",
                value = response.hireDate,
                valueText = response.hireDate
            ),
            DesignTitleEditBean(
                title = "现职级",
                key = "rank",
                value = response.rank,
                isMust = false
            ),
            DesignTitleEditBean(
                title = "工作地点",
                key = "data2",
                value = response.data2,
            ),
            DesignSpinnerBean(
                title = "离职日期",
                key = "termDate",
                value = response.termDate,
                valueText = response.termDate,
                isMust = false
            ),
            DesignSpinnerBean(
                title = "本公司任职履历",
                key = "ourCompanyRecord",
                value = "",
                valueText = "@100000@",
                marginTop = 10f,
                isMust = false
            ),
            DesignSpinnerBean(
                title = "以前工作经历",
                key = "companyRecord",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignSpinnerBean(
                title = "学习履历",
                key = "learningRecord",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignSpinnerBean(
                title = "本公司培训履历",
                key = "ourCompanyTrainRecord",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignSpinnerBean(
                title = "合同信息",
                key = "contractInformation",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignSpinnerBean(
                title = "奖惩信息",
                key = "rewardsInformation",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignTitleEditMultiLineBean(
                title = "备注",
                key = "remark",
                value = response.remark,
            )
        )
        // Only the editable layout configures the bottom action area; showDetail leaves it unset.
        val btnConfig = ReceiptsEditBottomConfig(2)
        settingBottomAction(btnConfig)
        // Called with -1 here, after all rows are added, unlike the single-row indices used by the
        // picker callbacks.
        notifyDataChanged(-1)
        // Switches from the loading or error state to the list only after the rows exist.
        showStatusContent()
    }

    /**
     * Builds the read-only layout. Every field is a text row showing display text (sexText and
     * similar labels instead of codes). The link rows for relatives and the sub-lists stay
     * DesignSpinnerBean so tapping them still opens the sub-list screens through onViewClick.
     */
    private fun showDetail(response: StaffInformationResponse) {
        addContent(
            DesignAvatarBean(
                name = response.userName,
                key = "avatar",
                value = "${response.deptName ?: ""} ${response.job ?: ""}",
                avatarUrl = response.avatar,
                operationCode = 4097
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("员工编号"),
                key = "sysUserNo",
                value = response.sysUserNo,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("性别"),
                key = "sex",
                value = response.sexText,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("出生日期"),
                key = "brithdate1",
                value = response.brithdate1
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("婚姻状况"),
                key = "marriage",
                value = response.marriageStatusText
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("学历"),
                key = "education",
                value = response.educationText,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("民族"),
                key = "nation",
                value = response.nation,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("籍贯"),
                key = "domicile",
                value = response.domicile
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("户口"),
                key = "anmelden",
                value = response.anmelden
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("家庭住址"),
                key = "province",
                value = response.province
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("详细地址"),
                key = "live",
                value = response.live,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("联系电话"),
                key = "mobile",
                value = response.mobile,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("身份证号"),
                key = "idcard",
                value = response.idcard,
            ),
            DesignSpinnerBean(
                title = notModifyTitleSpan("直系亲属信息"),
                key = "immediate",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("部门"),
                key = "deptName",
                value = response.deptName,
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("岗位"),
                key = "job",
                value = response.job,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("入职日期"),
                key = "hireDate",
                value = response.hireDate
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("现职级"),
                key = "rank",
                value = response.rank,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("工作地点"),
                key = "data2",
                value = response.data2,
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("离职日期"),
                key = "termDate",
                value = response.termDate
            ),
            DesignSpinnerBean(
                title = notModifyTitleSpan("本公司任职履历"),
                key = "ourCompanyRecord",
                value = "",
                valueText = "@100000@",
                marginTop = 10f,
                isMust = false
            ),
            DesignSpinnerBean(
                title = notModifyTitleSpan("以前工作经历"),
                key = "companyRecord",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignSpinnerBean(
                title = notModifyTitleSpan("学习履历"),
                key = "learningRecord",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignSpinnerBean(
                title = notModifyTitleSpan("本公司培训履历"),
                key = "ourCompanyTrainRecord",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignSpinnerBean(
                title = notModifyTitleSpan("合同信息"),
                key = "contractInformation",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignSpinnerBean(
                title = notModifyTitleSpan("奖惩信息"),
                key = "rewardsInformation",
                value = "",
                valueText = "@100000@",
                isMust = false
            ),
            DesignTitleTextBean(
                title = notModifyTitleSpan("备注"),
                key = "remark",
                value = response.remark,
                marginTop = 10f
            )
        )
        // Same refresh-then-show order as showEdit, without any bottom action setup.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * The key name constant is kept private, so newInstance is the only way to build a launch
     * intent that this screen reads correctly.
     */
    companion object {

        /**
         * Read back in initData; the action type uses the literal "actionType" in both places
         * instead of a constant.
         */
        private const val INTENT_STAFF_ID = "staffId"

        /**
         * @param mStaffId 员工id
         * @param type 2 修改 3 查看
         * */
        fun newInstance(activity: FragmentActivity, mStaffId: String?, type: Int): Intent {
            // Launched through launchActivity by callers, and the extras are read in initData when
            // the screen starts.
            val intent = Intent(activity, InformationActivity::class.java)
            // A null mStaffId is stored as a null extra, which initData turns into an empty
            // string.
            intent.putPairs(
                "actionType" to type,
                INTENT_STAFF_ID to mStaffId
            )
            return intent
        }
    }
}
