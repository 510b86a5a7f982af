/*
 * Shows the logged-in user's own personnel record as a read-only form and sends taps on its rows
 * to other screens. initData takes the staff id from the login data, and onLoadData requests the
 * record. The success observer hands the record to showDetail, which keeps it in mResponse and
 * adds the rows. Tapping the avatar row opens the edit screen with that stored response, and a
 * document click on it previews the avatar image. Each record row opens the matching list activity
 * for the same staff id.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.bean.DesignAvatarBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffInformationResponse
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.PersonageInformationViewModel

class PersonageInformationActivity : DesignReceiptsActivity<PersonageInformationViewModel>() {
    companion object {
        fun newInstance(activity: FragmentActivity): Intent = Intent(activity, PersonageInformationActivity::class.java)
    }

    private var mStaffId = ""

    /**
     * 保存当前的请求回来的数据
     */
    private lateinit var mResponse: StaffInformationResponse

    override fun getViewModel(): PersonageInformationViewModel = PersonageInformationViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The id is read before super.initData so it is already set when the base setup runs.
        mStaffId = LoginResponse.getUserId()
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observe(StaffInformationResponse::class.java, success = {
            showDetail(it.data ?: StaffInformationResponse())
        }, fail = {
            showStatusError(it.msg)
        })
    }

    override fun onLoadData() {
        vm.getInformation(mStaffId)
    }

    override fun getTitleText(): String = "我的个人信息"

    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        // The cast assumes the click came from the avatar row, the only row built in showDetail
        // with an operationCode. A missing avatarUrl is passed on as an empty string.
        val bean = contentList[position] as DesignAvatarBean
        launchActivity(IMGPreviewActivity.newInstance(this, bean.avatarUrl ?: "", ""))
    }


    override fun onViewClick(position: Int) {
        // Rows are dispatched by key, so each key here must match a key given in showDetail. Rows
        // whose key is not listed, such as the plain text fields, do nothing when tapped, and
        // items that are not DesignBaseBean are ignored.
        when (val bean = contentList[position]) {
            is DesignBaseBean -> {
                when (bean.key) {
                    "avatar" -> {
                        launchActivity(PersonageInformationEditActivity.newInstance(this,mResponse))
                    }
                    "contractInformation" -> {
                        launchActivity(ContractInformationListActivity.newInstance(this, mStaffId))
                    }
                    "ourCompanyRecord" -> {
                        // Opened with isEdit false, so that list shows no plus button for adding
                        // records.
                        launchActivity(OurCompanyRecordListActivity.newInstance(this, mStaffId, false))
                    }
                    "learningRecord" -> {
                        launchActivity(LearningResumeListActivity.newInstance(this, mStaffId))
                    }
                    "ourCompanyTrainRecord" -> {
                        launchActivity(TrainingExperienceListActivity.newInstance(this, mStaffId))
                    }
                    "companyRecord" -> {
                        launchActivity(WorkExperienceListActivity.newInstance(this, mStaffId))
                    }
                    "immediate" -> {
                        launchActivity(KinsfolkInformationListActivity.newInstance(this, mStaffId, 0, "personalView"))
                    }
                    "rewardsInformation" -> {
                        launchActivity(RewardsPunishmentsListActivity.newInstance(this, mStaffId))
                    }
                }
            }
        }
    }


    private fun showDetail(response: StaffInformationResponse) {
        //保存当前的对象,后面头像需要使用
        mResponse = response
        // Rows appear in this order, and marginTop 10f starts each new group: the avatar, then the
        // personal details with the relatives link, then the job details, then the record links,
        // then the remark. The avatar subtitle joins department and job with a space and turns
        // null into empty, so deptName "Sales" with a null job gives "Sales " with a trailing
        // space.
        addContent(
                DesignAvatarBean(response.userName, "avatar", "${response.deptName ?: ""} ${response.job ?: ""}", avatarUrl = response.avatar, operationCode = 4098),
                DesignTitleTextBean("员工编号".notModifyTitleSpan(), "sysUserNo", value = response.sysUserNo, marginTop = 10f),
                DesignTitleTextBean("性别".notModifyTitleSpan(), "sex", value = response.sexText),
                DesignTitleTextBean("出生日期".notModifyTitleSpan(), "brithdate1", value = response.brithdate1),
                DesignTitleTextBean("婚姻状况".notModifyTitleSpan(), "marriage", value = response.marriageStatusText),
                DesignTitleTextBean("学历".notModifyTitleSpan(), "education", value = response.educationText),
                DesignTitleTextBean("民族".notModifyTitleSpan(), "nation", value = response.nation),
                DesignTitleTextBean("籍贯".notModifyTitleSpan(), "domicile", value = response.domicile),
                DesignTitleTextBean("户口".notModifyTitleSpan(), "anmelden", value = response.anmelden),
                DesignTitleTextBean("家庭住址".notModifyTitleSpan(), "province", value = response.province),
                DesignTitleTextBean("详细地址".notModifyTitleSpan(), "live", value = response.live),
                DesignTitleTextBean("联系电话".notModifyTitleSpan(), "mobile", value = response.mobile),
                DesignTitleTextBean("身份证号".notModifyTitleSpan(), "idcard", value = response.idcard),

                DesignSpinnerBean("直系亲属信息".notModifyTitleSpan(), "immediate", "", "@100000@", isMust = false),


                DesignTitleTextBean("部门".notModifyTitleSpan(), "deptName", value = response.deptName, marginTop = 10f),
                DesignTitleTextBean("岗位".notModifyTitleSpan(), "job", value = response.job),
                DesignTitleTextBean("入职日期".notModifyTitleSpan(), "hireDate", value = response.hireDate),
                DesignTitleTextBean("现职级".notModifyTitleSpan(), "rank", value = response.rank),
                DesignTitleTextBean("工作地点".notModifyTitleSpan(), "data2", value = response.data2),
                DesignSpinnerBean("本公司任职履历".notModifyTitleSpan(), "ourCompanyRecord", "", "@100000@", marginTop = 10f, isMust = false),
                DesignSpinnerBean("以前工作经历".notModifyTitleSpan(), "companyRecord", "", "@100000@", isMust = false),

                DesignSpinnerBean("学习履历".notModifyTitleSpan(), "learningRecord", "", "@100000@", isMust = false),
                DesignSpinnerBean("本公司培训履历".notModifyTitleSpan(), "ourCompanyTrainRecord", "", "@100000@", isMust = false),
                DesignSpinnerBean("合同信息".notModifyTitleSpan(), "contractInformation", "", "@100000@", isMust = false),
                DesignSpinnerBean("奖惩信息".notModifyTitleSpan(), "rewardsInformation", "", "@100000@", isMust = false),

                DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", value = response.remark, marginTop = 10f)
        )

        // The list is refreshed only after all rows are added. The page then switches from its
        // loading state to showing content.
        notifyDataChanged(-1)
        showStatusContent()
    }
}
