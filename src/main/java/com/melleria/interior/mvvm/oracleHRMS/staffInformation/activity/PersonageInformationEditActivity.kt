/*
 * Shows an editable form of one employee's personal details, filled from a
 * StaffInformationResponse passed in the Intent, and sends the edited values through the view
 * model. initData reads the response, and showContent turns it into a list of rows, each
 * identified by a string key. Clicks on spinner rows open selection dialogs that write the choice
 * back into that row, and an image-picker result updates the avatar row. The right button gathers
 * row values by key into a StaffInformationRequest. The outcome comes back through the String
 * observer, which shows a message and closes the screen on success.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignAvatarBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffInformationRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffInformationResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.PersonageInformationEditViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.StaffInformationReceipts

/**
 * 员工个人信息编辑界面
 */
class PersonageInformationEditActivity  :
    DesignReceiptsActivity<PersonageInformationEditViewModel>() {
    /**
     * Set once in initData and never null afterwards, because a missing extra falls back to an
     * empty response; reading it before initData throws.
     */
    private lateinit var mResponse: StaffInformationResponse

    companion object {
        /**
         * Extra key shared by newInstance when writing and initData when reading, so both must use
         * this constant.
         */
        private const val INTENT_STAFF_RESPONSE = "staffResponse"
        /**
         * 入口Intent
         * @param activity
         * @param response 个人信息
         */
        fun newInstance(activity: FragmentActivity, response: StaffInformationResponse): Intent {
            return Intent(activity, PersonageInformationEditActivity::class.java).apply {
                putExtra(INTENT_STAFF_RESPONSE, response)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // API 33 and later use the typed overload, and older versions use the generic one. A null
        // intent or missing extra yields a default StaffInformationResponse, so later field reads
        // get that object's defaults instead of failing.
        mResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(INTENT_STAFF_RESPONSE, StaffInformationResponse::class.java)
        } else {
            intent?.getParcelableExtra<StaffInformationResponse>(INTENT_STAFF_RESPONSE)
        } ?: StaffInformationResponse()
        // mResponse is assigned before super.initData continues the base setup, so it is ready
        // before anything that setup triggers.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // On success the screen hides the loading dialog and closes itself. On failure it shows
        // the message only when one is present and stays open, so the user can edit and submit
        // again.
        observe(String::class.java, success = {
            "提交成功".show()
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    override fun onLoadData() {
        showContent()
    }

    override fun getViewModel(): PersonageInformationEditViewModel {
        return PersonageInformationEditViewModel()
    }

    override fun getTitleText() = "员工信息编辑"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == DocumentUtil.REQ_IMAGE_CHOOSE){
                // Reads the picker result under the "keyOfEasyPhotosResult" key, using the typed
                // overload on API 33 and later.
                val photoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableArrayListExtra("keyOfEasyPhotosResult", Photo::class.java)
                } else {
                    data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                }
                if (!photoList.isNullOrEmpty()){
                    // Only the first chosen photo is used. getItemIndex may return an index
                    // outside the list, and the range check below skips the update in that case.
                    val index = getItemIndex("avatar")
                    // The cast relies on showContent building the "avatar" row as a
                    // DesignAvatarBean. Only that row is refreshed.
                    if (index in contentList.indices){
                        (contentList[index] as DesignAvatarBean).avatarUrl = photoList[0].path
                        notifyDataChanged(index)
                    }
                }
            }
        }
        // Called for every result, not only image choices, so base-class handling still runs.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        // operationCode and position are ignored, so any document click opens the image picker.
        DocumentUtil.chooseImage(this,1,true)
    }

    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean){
            // Keys not listed here, such as "mobile", "live" and "avatar", do nothing on a row
            // click. The DesignSpinnerBean casts below rely on showContent creating these keys as
            // spinner rows.
            when(item.key) {
                "marriage" -> {
                    val chooseDialog = CommonSingleSelectDialog.newInstance(
                        "请选择婚姻状况",
                        StaffInformationReceipts.MARITAL_STATUS_TEXT
                    )
                    // Stores the selected id as the submitted value and its name as the shown
                    // text, then refreshes only the clicked row.
                    chooseDialog.mSelectBack = {
                        (item as DesignSpinnerBean).apply {
                            value = it.id
                            valueText = it.name
                        }
                        notifyDataChanged(position)
                    }
                    chooseDialog.show(
                        supportFragmentManager,
                        "marriageDialog"
                    )
                }
                "province" -> {
                    val provincesDialog =
                        CommonProvincesDialog.newInstance("请选择家庭住址")
                    // The combined area string serves as both value and text, matching how
                    // showContent fills this row from mResponse.province.
                    provincesDialog.mChooseCallBack = {
                        (item as DesignSpinnerBean).apply {
                            value = it.areaAfterCombination
                            valueText = it.areaAfterCombination
                        }
                        notifyDataChanged(position)
                    }
                    provincesDialog.show(supportFragmentManager, "liveDialog")
                }
                "anmelden" -> {
                    val anmeldenDialog =
                        CommonProvincesDialog.newInstance("请选择户口所在地")
                    // Same as the province row, but the result goes into the "anmelden" row.
                    anmeldenDialog.mChooseCallBack = {
                        (item as DesignSpinnerBean).apply {
                            value = it.areaAfterCombination
                            valueText = it.areaAfterCombination
                        }
                        notifyDataChanged(position)
                    }
                    anmeldenDialog.show(supportFragmentManager, "anmeldenDialog")
                }
                "immediate" -> {
                    // Passes the staff id, or an empty string when it is null. This row opens a
                    // list screen instead of a dialog.
                    launchActivity(KinsfolkInformationListActivity.newInstance(this,mResponse.id.orEmpty(),1,"personalEdit"))
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // When isCanSubmit returns false, no request is sent.
        if (!isCanSubmit()) {
            return
        }
        // The request takes its id from mResponse and each field from the row with the matching
        // key. The "immediate" row matches no branch and is not sent. avatarFile gets either the
        // original avatar from the response or the path of a newly chosen photo.
        vm.updateStaff(StaffInformationRequest().also { request ->
            request.id = mResponse.id
            contentList.forEach {
                if (it is DesignBaseBean){
                    when(it.key){
                        "live" -> request.live = it.valueContent
                        "mobile" -> request.mobile = it.valueContent
                        "marriage" -> request.marriage = it.valueContent
                        "province" -> request.province = it.valueContent
                        "anmelden" -> request.anmelden = it.valueContent
                        "avatar" -> request.avatarFile = (it as DesignAvatarBean).avatarUrl
                    }
                }
            }
        })
    }

    /**
     * Row order here sets the display order. The keys must match those used in onViewClick,
     * onClickRightBtn and the getItemIndex("avatar") lookup.
     */
    private fun showContent() {
        val list = ArrayList<DisplayableItem>().apply {
            add(
                DesignAvatarBean(
                    "照片", key = "avatar", "",
                    avatarUrl = mResponse.avatar,
                    operationCode = 4099
                )
            )
            add(
                DesignSpinnerBean(
                    "婚姻状况",
                    key = "marriage",
                    value = mResponse.marriage,
                    valueText = mResponse.marriageStatusText
                )
            )
            add(
                DesignTitleEditBean(
                    "联系电话",
                    key = "mobile",
                    value = mResponse.mobile,
                    hint = "请输入",
                    inputType = 2
                )
            )
            add(
                DesignSpinnerBean(
                    "户口", key = "anmelden",
                    value = mResponse.anmelden,
                    valueText = mResponse.anmelden
                )
            )
            add(
                DesignSpinnerBean(
                    "家庭住址",
                    key = "province",
                    value = mResponse.province,
                    valueText = mResponse.province
                )
            )
            add(
                DesignTitleEditBean(
                    "详细地址",
                    key = "live",
                    value = mResponse.live
                )
            )
            // Unlike the other rows, this one carries no value from the response. It serves only
            // as an entry point to the relatives list.
            add(
                DesignSpinnerBean(
                    "直系亲属信息",
                    "immediate",
                    "",
                    "@100000@",
                    10f,
                    false
                )
            )
        }

        // Spreads the built list into addContent's varargs.
        addContent(*list.toTypedArray())
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2,
            )
        )
        // Passes -1 instead of a row position, unlike the single-row refreshes elsewhere.
        notifyDataChanged(-1)
        showStatusContent()
    }
}
