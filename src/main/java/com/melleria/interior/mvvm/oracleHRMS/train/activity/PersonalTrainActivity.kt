/*
 * Shows one personal training course and its exercises, taking the course id and receipts type
 * from the launching intent. Both loads call the view model's getDetail with a flag, and the
 * observer registered for that flag handles the result. An initial load (COURSE_INIT) builds the
 * courseware and exercise fragments and the tab pager, while a refresh (COURSE_REFRESH) only
 * pushes new data into the fragments already built. Finishing the exercises triggers a refresh,
 * and finishing the courseware moves to the exercise tab, opens the evaluation screen or closes
 * the page.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityPersonalTrainBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalCourseBean
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainResponse
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainResultBean
import com.melleria.interior.mvvm.oracleHRMS.train.fragment.TrainCoursewareFragment
import com.melleria.interior.mvvm.oracleHRMS.train.fragment.TrainExerciseFragment
import com.melleria.interior.mvvm.oracleHRMS.train.viewModel.PersonalTrainViewModel
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class PersonalTrainActivity :
    InteriorActivity<PersonalTrainViewModel, ActivityPersonalTrainBinding>() {

    /**
     * Set only in showContent, so the COURSE_REFRESH observer needs a successful initial load to
     * have run first, or reading this lateinit field throws.
     */
    private lateinit var mCoursewareFragment: TrainCoursewareFragment
    private lateinit var mExerciseFragment: TrainExerciseFragment
    private var mCourseId = ""
    /**
     * The same value 3 is the fallback when the intent carries no receipts type.
     */
    private var mReceiptsType = 3//答题类型 1：试卷考试，2：答题收卷，3：直接收卷
    /**
     * Set in showContent to one or two titles, and doOverCourseware uses that size to tell whether
     * an exercise tab exists.
     */
    private lateinit var mTitles: Array<String>
    private val mFragments = ArrayList<Fragment>()

    companion object {
        private const val INTENT_COURSE_ID = "courseId"
        private const val INTENT_RECEIPTS_TYPE = "receiptsType"

        private const val COURSE_INIT = 0
        private const val COURSE_REFRESH = 1

        // activityType is stored under the receipts-type key, so it comes back as mReceiptsType in
        // initData.
        fun newInstance(activity: FragmentActivity, courseId: String?, activityType: Int): Intent =
            Intent(activity, PersonalTrainActivity::class.java).apply {
                putExtra(INTENT_COURSE_ID, courseId)
                putExtra(INTENT_RECEIPTS_TYPE, activityType)
            }
    }

    override fun getViewBinding() = ActivityPersonalTrainBinding.inflate(layoutInflater)
    override fun getViewModel() = PersonalTrainViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // A missing course id becomes an empty string and is still sent as videoId.
        mCourseId = intent.getStringExtra(INTENT_COURSE_ID) ?: ""
        mReceiptsType = intent.getIntExtra(INTENT_RECEIPTS_TYPE, 3)
        binding.trainToolBar.setOnBackClick {
            killMyself()
        }
        // Retry uses COURSE_INIT, so a failed first load rebuilds the whole page rather than
        // refreshing fragments that may not exist.
        binding.trainStatusView.setOnRetryClickListener {
            loadData(COURSE_INIT)
        }

        loadData(COURSE_INIT)
    }

    override fun addSubscriptions() {
        // When data is null or of another type, an empty response is passed on, and showContent
        // then shows the missing-course error because it has no video.
        observe(PersonalTrainResponse::class.java, COURSE_INIT, {
            showContent(it.data as? PersonalTrainResponse ?: PersonalTrainResponse())
        }, {
            binding.trainStatusView.showError(it.msg)
        }, {
            binding.trainStatusView.showLoading()
        })

        // When data is null, the fragments keep their old data, but the loading dialog is still
        // dismissed.
        observe(PersonalTrainResponse::class.java, COURSE_REFRESH, {
            it.data?.let { result ->
                mCoursewareFragment.setPersonalBean(
                    result.video ?: PersonalCourseBean(),
                    result.videoUser ?: PersonalTrainResultBean()
                )
                mExerciseFragment.setPersonalBean(
                    result.videoUser ?: PersonalTrainResultBean(),
                    result.questionList ?: ArrayList(),
                    result.veqList ?: ArrayList()
                )
            }
            dissLoadingDialog()
        }, {
            it.msg?.let { msg -> msg.show() }
            dissLoadingDialog()
        }, {
            showLoadingDialog("更新数据")
        })
    }

    /**
     * 重新登录成功刷新Ui
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        // After logging in again, the page is rebuilt from scratch with COURSE_INIT.
        loadData(COURSE_INIT)
    }

    private fun loadData(flag: Int) {
        // The flag is only passed through, so the observer with the matching flag decides how the
        // result is used.
        val map = arrayMapOf<String, Any>(
            "userId" to LoginResponse.userId,
            "videoId" to mCourseId
        )
        vm.getDetail(map, flag)
    }

    private fun showContent(response: PersonalTrainResponse) {
        val course = response.video
        // On this early return no fragments are created and mTitles stays unset.
        if (course == null) {
            binding.trainStatusView.showError("未获取到课程信息")
            return
        }
        binding.trainToolBar.setTitleText(course.title ?: "")
        // Each initial load creates new fragment instances, and mFragments is cleared below before
        // they are added.
        mCoursewareFragment = TrainCoursewareFragment.newInstance(response.videoUser, course)
        // Tab index 1 is the exercise page, which exists only when two titles were set.
        mCoursewareFragment.doOverCourseware = {
            if (mTitles.size == 2) {
                //有做题页则切换到做题
                binding.trainTabLayout.currentTab = 1
            } else {
                //只有课程页，有评价内容则进入评价，否则关闭
                if (response.veqList.isNullOrEmpty()) {
                    killMyself()
                } else {
                    val mType =
                        if (response.videoUser?.isEvaluate ?: "0" == "1") 3 else 2
                    val videoId = response.videoUser?.videoId ?: ""
                    launchActivity(
                        PersonalEvaluateActivity.newInstance(
                            this,
                            videoId,
                            response.veqList,
                            mType
                        )
                    )
                }
            }
        }
        mExerciseFragment = TrainExerciseFragment.newInstance(
            response.videoUser,
            response.questionList,
            response.veqList,
            mReceiptsType
        )
        // Submitting exercises reloads with COURSE_REFRESH, so the existing fragments are updated
        // rather than replaced.
        mExerciseFragment.doOverExercise = {
            loadData(COURSE_REFRESH)
        }
        mFragments.clear()
        // With no questions only the courseware tab is shown, and the course object already passed
        // to that fragment is marked as having no questions.
        if (response.questionList.isNullOrEmpty()) {
            course.isHaveQuestion = false
            mFragments.add(mCoursewareFragment)
            mTitles = arrayOf("课程")
        } else {
            mFragments.add(mCoursewareFragment)
            mFragments.add(mExerciseFragment)
            mTitles = arrayOf("课程", "做题")
        }

        // A limit of 2 keeps both pages alive when switching tabs.
        binding.trainViewPager.offscreenPageLimit = 2
        binding.trainTabLayout.setViewPager(
            binding.trainViewPager,
            mTitles,
            this,
            mFragments
        )
        binding.trainStatusView.showContent()

    }

    /**
     * Any "receiptsChange" event closes this screen, and the list screen reloads on the same tag.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(tag: String) {
        killMyself()
    }
}
