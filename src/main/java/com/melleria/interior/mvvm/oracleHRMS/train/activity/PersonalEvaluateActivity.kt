/*
 * Shows a course evaluation form for the logged-in user, either editable or read-only, built from
 * a question list passed in the intent or fetched from the view model. Each question becomes one
 * or two list rows whose key is a type prefix, "--", and the question id. On submit the keys are
 * split back apart to build one request per star rating or written answer. A successful submit
 * posts a "receiptsChange" event and closes the screen.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignEvaluateBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalEvaluateRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalEvaluateBean
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainResponse
import com.melleria.interior.mvvm.oracleHRMS.train.viewModel.PersonalEvaluateViewModel
import com.melleria.interior.util.postEventBus

class PersonalEvaluateActivity : DesignReceiptsActivity<PersonalEvaluateViewModel>() {

    companion object {
        private const val INTENT_COURSE_ID = "courseId"
        private const val INTENT_EVALUATE_LIST = "evaluateList"
        /**
         * The receipts type goes under the literal "actionType" key, which initData reads back
         * with a default of 3. Only 2 selects the editable form.
         */
        fun newInstance(activity: FragmentActivity, courseId: String?, evaluateList: ArrayList<PersonalEvaluateBean>?, receiptsType: Int): Intent {
            val intent = Intent(activity, PersonalEvaluateActivity::class.java)
            intent.putExtra(INTENT_COURSE_ID, courseId)
            intent.putExtra("actionType", receiptsType)
            intent.putParcelableArrayListExtra(INTENT_EVALUATE_LIST, evaluateList)
            return intent
        }
    }

    private var mEvaluateList: ArrayList<PersonalEvaluateBean>? = null
    private var mCourseId = ""
    /**
     * Any value other than 2 renders the read-only detail.
     */
    private var mType = 3

    /**
     * Each prefix is joined with KEY_ID_SYMBOL and a question id, so question 7's rating row gets
     * the key "star_content--7". onClickRightBtn splits on the same symbol to recover both parts.
     */
    private var STAR_TITLE_KEY = "star_title"
    private var STAR_CONTENT_KEY = "star_content"
    private var ASK_TITLE_KEY = "ask_title"
    private val KEY_ID_SYMBOL = "--"


    override fun getViewModel(): PersonalEvaluateViewModel {
        return PersonalEvaluateViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mCourseId = intent.getStringExtra(INTENT_COURSE_ID) ?: ""
        mType = intent.getIntExtra("actionType", 3)
        // API 33 and above use the class-typed overload. Older versions fall back to the reified
        // generic one.
        mEvaluateList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(INTENT_EVALUATE_LIST, PersonalEvaluateBean::class.java)
        } else {
            intent?.getParcelableArrayListExtra<PersonalEvaluateBean>(INTENT_EVALUATE_LIST)
        }



        super.initData(savedInstanceState)
    }

    /**
     * The two subscriptions are told apart by result class: PersonalTrainResponse carries the
     * course detail and String carries the submit result.
     */
    override fun addSubscriptions() {
        //课程详情
        observe(PersonalTrainResponse::class.java, success = {
            showContent(it.data ?: PersonalTrainResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        //提交
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        }
        )
    }

    /**
     * A non-empty list from the intent is rendered locally with no request. Otherwise the detail
     * is fetched by user and course id, and the reply reaches showContent through the
     * PersonalTrainResponse observer.
     */
    override fun onLoadData() {
        if (mEvaluateList.isNullOrEmpty()) {
            val params = arrayMapOf<String, Any>(
                "userId" to LoginResponse.userId,
                "videoId" to mCourseId
            )
            vm.getDetail(params)
        } else {
            if (mType == 2) {
                showEdit()
            } else {
                showDetail()
            }
            notifyDataChanged()
            showStatusContent()
        }
    }


    override fun getTitleText(): String {
        return "评价"
    }

    /**
     * Only rating rows (star_content) and written answer rows (ask_title) produce requests;
     * star_title header rows are skipped. A row keyed "ask_title--12" yields questionid "12". An
     * empty answer is still added to the list, but after the loop the submit is refused and a
     * prompt is shown instead.
     */
    override fun onClickRightBtn() {
        //提交
        val param = ArrayList<PersonalEvaluateRequest>()
        val userId = LoginResponse.userId
        var contentCompleteness = true
        contentList.forEach { data ->
            if (data is DesignBaseBean) {
                //判断类型
                //提交参数
                val keyList = (data.key ?: "").split(KEY_ID_SYMBOL)
                // A null key becomes "", whose prefix matches neither type, so that row is
                // ignored.
                val keyType = keyList[0]
                if (keyType == STAR_CONTENT_KEY || keyType == ASK_TITLE_KEY) {
                    if (data.valueContent.isNullOrEmpty()) {
                        contentCompleteness = false
                    }
                    param.add(
                        PersonalEvaluateRequest(
                            userid = userId,
                            videoid = mCourseId,
                            questionid = keyList[1],
                            content = data.valueContent
                        )
                    )
                }
            }
        }
        if (!contentCompleteness) {
            show("请完善评价")
            return
        }
        //请求
        vm.submitEvaluate(param)
    }


    private fun showContent(data: PersonalTrainResponse) {
        // The fetched veqList replaces any earlier list before rendering, using the same mType
        // branch as the local path.
        mEvaluateList = data.veqList
        if (mType == 2) {
            showEdit()
        } else {
            showDetail()
        }
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * 可编辑的评价表单
     */
    private fun showEdit() {
        // Numbers below 10 are zero-padded, so the third question titles as "03,<question>" and
        // the twelfth as "12,<question>". A null question becomes an empty string after the comma.
        var count = 0
        mEvaluateList?.forEach { data ->
            count++
            val tableTitle = if (count < 10) {
                "0$count,${data.evaluateQuestion ?: ""}"
            } else {
                "$count,${data.evaluateQuestion ?: ""}"
            }

            val type = data.type
            // Type "1" adds a required title row plus a rating row. Type "2" adds a single
            // editable text row. Any other type adds nothing, so it also contributes no request on
            // submit.
            if (type == "1") {
                //星级评价
                addContent(
                    DesignTitleBean(
                        title = tableTitle,
                        isRequired = true,
                        key = STAR_TITLE_KEY + KEY_ID_SYMBOL + data.id
                    ), DesignEvaluateBean(
                        "",
                        STAR_CONTENT_KEY + KEY_ID_SYMBOL + data.id,
                        data.evaluateInfo,
                        shapeType = 2
                    )
                )
            } else if (type == "2") {
                //问答题
                addContent(
                    DesignTitleEditBean(
                        tableTitle,
                        ASK_TITLE_KEY + KEY_ID_SYMBOL + data.id,
                        data.evaluateInfo,
                        marginTop = 1.0F
                    )
                )

            }

        }

        // The bottom action is set only in edit mode; showDetail never sets one.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 只读的评价详情
     */
    private fun showDetail() {
        // Uses the same numbering and keys as showEdit, but titles go through notModifyTitleSpan,
        // ratings are built with isCanClick = false, and answers appear as plain text rows.
        var count = 0
        mEvaluateList?.forEach { data ->
            count++
            val tableTitle = if (count < 10) {
                "0$count,${data.evaluateQuestion ?: ""}"
            } else {
                "$count,${data.evaluateQuestion ?: ""}"
            }
            val type = data.type
            if (type == "1") {
                //星级评价
                addContent(
                    DesignTitleBean(tableTitle.notModifyTitleSpan(), key = STAR_TITLE_KEY + KEY_ID_SYMBOL + data.id),
                    DesignEvaluateBean("", STAR_CONTENT_KEY + KEY_ID_SYMBOL + data.id, data.evaluateInfo, isCanClick = false, shapeType = 2)
                )
            } else if (type == "2") {
                //问答题
                addContent(
                    DesignTitleTextBean(title = tableTitle.notModifyTitleSpan(), key = ASK_TITLE_KEY + KEY_ID_SYMBOL + data.id, value = data.evaluateInfo)
                )
            }
        }
    }
}
