/*
 * Shows one staff training exercise as a list of form rows and turns the user's input back into
 * answer requests. handleQuestion splits the questions in mQuestionList by kind into choice,
 * question-and-answer and attachment groups, sorts them, and adds them as rows. Each row key joins
 * a prefix, the question id and a second id with "--". Mode 2 makes the rows editable and the
 * bottom buttons save or submit, while any other mode shows stored answers and audit results and
 * can open PersonalEvaluateActivity. holdSubmit walks contentList in order, parses each key back
 * into requests and local file entries, checks completeness only on submit, and passes both lists
 * to the view model, whose String result addSubscriptions handles.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignChoiceQuestionBean
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignEditSingleBean
import com.melleria.interior.mvvm.common.bean.DesignImageCheckBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.fragment.DesignReceiptsDocumentFragment
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalQuestionAnswerAccessoryRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalQuestionAnswerRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalEvaluateBean
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalQuestionAnswerBean
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalQuestionBean
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainResultBean
import com.melleria.interior.mvvm.oracleHRMS.train.activity.PersonalEvaluateActivity
import com.melleria.interior.mvvm.oracleHRMS.train.viewModel.TrainExerciseViewModel
import com.melleria.interior.util.DocumentType
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.StaffTrainReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXLogUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
 * Rows are appended to the base class's contentList through addContent, and when answers are
 * collected a row's key is the only link back to its question.
 */
class TrainExerciseFragment : DesignReceiptsDocumentFragment<TrainExerciseViewModel>() {
    companion object {
        private const val BUNDLE_QUESTION_LIST = "questionList"
        private const val BUNDLE_EVALUATE_LIST = "evaluateList"
        private const val BUNDLE_TRAIN_RESULT = "trainResult"

       /**
        * Passed as the status of every request: hold saves the answers without checks, while
        * submit requires every question to be answered first.
        */
       private const val STATUS_HOLD =0
       private const val STATUS_SUBMIT =1


        /**
         * type is stored under "actionType" and read back by initData; 2 builds the editable form
         * and any other value builds the read-only view.
         */
        fun newInstance(
            trainResult: PersonalTrainResultBean?,
            questionList: ArrayList<PersonalQuestionBean>?,
            evaluateList: ArrayList<PersonalEvaluateBean>?,
            type:Int //操作类型
        ): TrainExerciseFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList(BUNDLE_QUESTION_LIST, questionList)
            bundle.putParcelableArrayList(BUNDLE_EVALUATE_LIST, evaluateList)
            bundle.putParcelable(BUNDLE_TRAIN_RESULT, trainResult)
            // This literal key must match the one initData reads.
            bundle.putInt("actionType", type)
            val fragment = TrainExerciseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 再次做题
     */
    var doOverExercise:(()->Unit)?=null
    /**
     * 2 means editable and 3 read-only; initData overwrites this default from the arguments before
     * calling super.initData.
     */
    private var mType = 2  //默认
    /**
     * These lateinit fields are set by initData or setPersonalBean and read by every row builder,
     * so no rows can be built before one of those two runs.
     */
    private lateinit var mQuestionList :ArrayList<PersonalQuestionBean>
    private lateinit var mEvaluateList:ArrayList<PersonalEvaluateBean>
    private lateinit var mTrainResultBean:PersonalTrainResultBean

    /**
     * Reloads the fragment with a new result without recreating it. isAllQuestion "1" gives the
     * read-only mode 3 and anything else gives mode 2. mTitleNum is reset so the section numerals
     * start again at 一, and the old rows are cleared before the new ones are added.
     */
    fun setPersonalBean(trainResult: PersonalTrainResultBean,questionList:ArrayList<PersonalQuestionBean>,evaluateList:ArrayList<PersonalEvaluateBean>){
        mType = if(trainResult.isAllQuestion == "1") 3 else 2
        mTrainResultBean = trainResult
        mQuestionList = questionList
        mEvaluateList = evaluateList
        mTitleNum = 0
        clearContentList()
        if(mType==2){
            showEdit()
        }else{
            showDetail()
        }
        notifyDataChanged()
        showStatusContent()
    }

    override fun getViewModel(): TrainExerciseViewModel {
        return TrainExerciseViewModel()
    }

    override fun getDocumentTypes(): Array<DocumentType> {
        return arrayOf(DocumentType.PDF,DocumentType.WORD,DocumentType.PPT, DocumentType.EXCEL)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getInt returns 0 when the key is missing, so the fallback 3 applies only when there are
        // no arguments at all; 0 also leads to the read-only view, since only 2 selects editing.
        mType = arguments?.getInt("actionType")?:3
        mTrainResultBean = arguments?.getParcelable(BUNDLE_TRAIN_RESULT)?: PersonalTrainResultBean()
        mQuestionList = arguments?.getParcelableArrayList(BUNDLE_QUESTION_LIST)?:ArrayList()
        mEvaluateList = arguments?.getParcelableArrayList(BUNDLE_EVALUATE_LIST)?:ArrayList()
        // Called last so the fields above are set before the base class continues.
        super.initData(savedInstanceState)
    }

    /**
     * Handles the upload result from the view model. On success it shows a toast, posts the
     * "trainExerciseDone" event and runs doOverExercise. The success and fail branches both
     * dismiss the loading dialog.
     */
    override fun addSubscriptions() {
        observe(String::class.java, success = {
            show("上传成功")
            postEventBus("", "trainExerciseDone")
            doOverExercise?.invoke()
            dissLoadingDialog()
        }, fail = {
            it.msg?.let {
                // A failure without a message only dismisses the dialog.
                show(it)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("上传中")
        })
    }

    /**
     * Indexed by mTitleNum, which is raised before each use, so index 0 is never shown and the
     * three sections reach at most 三.
     */
    private val titleNums = arrayOf("零","一","二","三","四","五","六","七","八","九","十")
    /**
     * Counts the non-empty question sections added so far; with no choice questions, the
     * question-and-answer section becomes 一.
     */
    private var mTitleNum=0


    /**
     * Only choice option rows react to clicks. Each click flips isChoice, so any number of options
     * in one question can be selected, and only the clicked row is redrawn.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]
        if(bean is DesignChoiceQuestionBean){
            bean.isChoice = !bean.isChoice
            notifyDataChanged(position)
        }
    }

    override fun isShowToolBar(): Boolean {
        return false
    }

    /**
     * In read-only mode 3 the right button opens the evaluation page, passing 3 when isEvaluate is
     * "1" and 2 otherwise; in every other mode it submits.
     */
    override fun onClickRightBtn() {
        if(mType==3){
            val type = if(mTrainResultBean.isEvaluate == "1") 3 else 2
            launchActivity(PersonalEvaluateActivity.newInstance(requireFragmentActivity(),mTrainResultBean.videoId,mEvaluateList,type))
        }else{
            holdSubmit(STATUS_SUBMIT)
        }
    }

    /**
     * After the base handling, the left button saves a draft, which skips the completeness checks.
     */
    override fun onClickLeftBtn() {
        super.onClickLeftBtn()
        holdSubmit(STATUS_HOLD)
    }

    /**
     * Reads answers from contentList in display order, so each choice title row must come before
     * its option rows: option ids are only appended to requests that already exist.
     */
    private fun holdSubmit(status: Int){
        val choiceQuestionAnswerList = ArrayList<PersonalQuestionAnswerRequest>()
        val docList = ArrayList<PersonalQuestionAnswerAccessoryRequest>()
        val userId = LoginResponse.userId

        contentList.forEach {
            if(it is DesignBaseBean){
                // Keys split into prefix, question id and a last part. The last part is the video
                // id on title, answer and attachment rows and the option id on option rows. A null
                // key becomes "" and matches no branch, as do keys such as "content" or
                // "startTime".
                val keys = (it.key?:"").split(KEY_ID_SYMBOL)
                when(keys[0]){
                    CHOICE_TITLE_KEY->{ //选择题题目
                        // The answer starts null and is filled by the option rows that follow.
                        val request = PersonalQuestionAnswerRequest(keys[2],keys[1],null,"1",status,userId)
                        choiceQuestionAnswerList.add(request)
                    }
                    CHOICE_CONTENT_KEY->{ //选择题答案
                        // Appends each selected option id plus a comma to the request with the
                        // same question id; for example, selecting a1 and a3 gives "a1,a3,". The
                        // cast only runs once the question id matches, and addChoiceQuestion
                        // builds rows with this prefix as DesignChoiceQuestionBean.
                        choiceQuestionAnswerList.forEach { request->
                            if(keys[1] == request.questionId && (it as DesignChoiceQuestionBean).isChoice){
                                if(request.userAnswer.isNullOrEmpty()){
                                    request.userAnswer = keys[2]+","
                                }else{
                                    request.userAnswer+=keys[2]+","
                                }
                            }
                        }
                    }
                    ASK_CONTENT_KEY->{ //问答题内容
                        // The text of the edit row becomes the answer as it is; empty text stays
                        // empty and fails the submit check.
                        val request = PersonalQuestionAnswerRequest(keys[2],keys[1],it.valueContent,"2",status,userId)
                        choiceQuestionAnswerList.add(request)
                    }
                    ACCESSORY_TITLE_KEY->{ //附件题题目
                        // Only document rows produce an attachment request; rows of other types
                        // that carry this prefix add nothing here.
                        if(it is DesignDocumentBean){
                            val request = PersonalQuestionAnswerRequest(keys[2],keys[1],null,"3",status,userId)
                            // A type 1 row holds a local path, which goes into docList for upload
                            // and leaves the answer empty. A type 2 row holds a stored value,
                            // which becomes the answer. Any other type gives a request with no
                            // answer.
                            when(it.type){
                                1->{ //本地文件
                                    docList.add(PersonalQuestionAnswerAccessoryRequest(keys[1],it.valueContent))
                                }
                                2->{
                                    request.userAnswer = it.valueContent
                                }
                            }
                            choiceQuestionAnswerList.add(request)
                        }
                    }
                }
            }
        }
        // The checks run only on submit; a held draft goes to the view model as it is, so its
        // choice answers keep the trailing comma.
        if(status == STATUS_SUBMIT){
            var isChoiceQuestionFinish = true
            var isAskQuestionFinish = true
            var isAccessoryQuestionFinish = true
            // The kind values "1", "2" and "3" are the ones set in the loop above for choice,
            // question-and-answer and attachment requests.
            choiceQuestionAnswerList.forEach {
                when(it.kind){
                    "1"->{ //选择题
                        if(it.userAnswer.isNullOrEmpty()){
                            isChoiceQuestionFinish = false
                        }else{
                            // Drops the last comma, so "a1,a3," becomes "a1,a3".
                            it.userAnswer = it.userAnswer!!.substring(0,it.userAnswer!!.lastIndexOf(","))
                        }
                    }
                    "2"->{ //问答题
                        if(it.userAnswer.isNullOrEmpty()){
                            isAskQuestionFinish = false
                        }
                    }
                    "3"->{ //附件题
                        // An attachment answer counts as missing when it has no stored value and
                        // docList has no entry for this question. It also counts as missing when a
                        // docList entry for this question has an empty path.
                        if(it.userAnswer.isNullOrEmpty()){
                            if(docList.none { file-> it.questionId==file.id }){
                                isAccessoryQuestionFinish = false
                            }else{
                                docList.forEach { file->
                                    if(it.questionId==file.id){
                                        if(file.filePath.isNullOrEmpty()){
                                            isAccessoryQuestionFinish = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only the first incomplete group is reported, in the order choice,
            // question-and-answer, attachment, and nothing is sent.
            if(!isChoiceQuestionFinish){ //选择题没有选择完整
                show("请完善选择题")
                return
            }
            if(!isAskQuestionFinish){ //没有填写问答题
                show("请选择问答题")
                return
            }
            if(!isAccessoryQuestionFinish){ //没有添加附件题结果文件
                show("请添加附件题答案")
                return
            }
        }

        // Both lists are sent together; docList holds the local files, keyed by question id, for
        // attachment questions answered on this device.
        vm?.submit(choiceQuestionAnswerList, docList)
    }

    /**
     * handleQuestion clears and refills these lists on every rebuild, so a reload does not repeat
     * questions.
     */
    private val choiceList = ArrayList<PersonalQuestionBean>() //选择题
    private val askList = ArrayList<PersonalQuestionBean>() //问答题
    private val accessoryList = ArrayList<PersonalQuestionBean>() //附件题

    /**
     * These are row key prefixes. holdSubmit only has branches for CHOICE_TITLE_KEY,
     * CHOICE_CONTENT_KEY, ASK_CONTENT_KEY and ACCESSORY_TITLE_KEY, so it skips rows keyed with the
     * others when collecting answers.
     */
    private val CHOICE_TITLE_KEY = "choice_question" //存储选择题题目key
    private val CHOICE_CONTENT_KEY = "choice_content" //存储选择题答案key
    private val CHOICE_ANSWER_KEY = "choice_answer" //存储选择题正确答案key
    private val ASK_TITLE_KEY = "ask_question" //存储问答题题目key
    private val ASK_CONTENT_KEY = "ask_content" //存储问答题答案key
    private val ACCESSORY_TITLE_KEY = "accessory_title" //存储附件题题目key
    private val ACCESSORY_FILE_KEY = "accessory_file" //附件题参考文件key

    /**
     * Separates the parts of a key; ids placed in keys must not contain it, or holdSubmit reads
     * the wrong parts.
     */
    private val KEY_ID_SYMBOL = "--" //存储key标定符

    /**
     * Builds the rows the same way as setPersonalBean, but does not clear contentList or recompute
     * mType from the result.
     */
    override fun onLoadData() {
        mTitleNum = 0
        if(mType == 2){
            showEdit()
        }else{
            showDetail()
        }

        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Edit mode adds the course text, then the questions, then a bottom bar that depends on state.
     * Time over gives the default config, all questions done gives config 2 with a label picked by
     * isEvaluate, and otherwise config 3 is used.
     */
    private fun showEdit(){
        addContent(DesignNoteBean(title = spannable {
            text(text = "课程内容：")
            newline()
            text(text = mTrainResultBean.context?:"")
        },key = "content", bgColor = R.color.color_ffffff))

        handleQuestion()

        if(mTrainResultBean.isTimeOver){ //超时不能做题
            settingBottomAction(ReceiptsEditBottomConfig())
        }else{
            if(mTrainResultBean.isDoAllQuestion){ //已做完全部题目
                val content = if(mTrainResultBean.isEvaluate == "1") R.string.string_check_evaluate else R.string.string_in_evaluate
                settingBottomAction(ReceiptsEditBottomConfig(2,0,content))
            }else{
                settingBottomAction(ReceiptsEditBottomConfig(3))
            }
        }
    }

    /**
     * Read-only mode adds an audit status line, then the dates, answer count and sender, then the
     * questions with their stored answers.
     */
    private fun showDetail(){
        if(mTrainResultBean.isAudit == "1"){
            // LocalDataAbnormalUtil turns the audit code into display text, with "" as the
            // default.
            val auditStr = LocalDataAbnormalUtil.dataAbnormal(StaffTrainReceipts.AUDIT_RESULT_TEXT, mTrainResultBean.audit,"")
            addContent(DesignTitleBean(title = spannable {
                "审核状态:".color(ContextCompat.getColor(requireContext(), R.color.color_333333))
                auditStr.color(ContextCompat.getColor(requireContext(), R.color.color_ff6600))
            },key = "note"))
        }else{
            addContent(DesignTitleBean(title = spannable {
                "审核状态:".color(ContextCompat.getColor(requireContext(), R.color.color_333333))
                "未审核".color(ContextCompat.getColor(requireContext(), R.color.color_ff6600))
            },key = "note"))
        }

        addContent(DesignTitleTextBean(title = "下发日期".notModifyTitleSpan(),key="startTime",value = mTrainResultBean.startTime, marginTop = 10F),
            DesignTitleTextBean(title = "结束日期".notModifyTitleSpan(),key="endTime",value = mTrainResultBean.endTime),
            DesignTitleTextBean(title = "提交日期".notModifyTitleSpan(),key="submitTime",value = mTrainResultBean.submitTime),
            DesignTitleTextBean(title = "答题次数".notModifyTitleSpan(),key="examCount",value = mTrainResultBean.examCount),
            DesignTitleTextBean(title = "推送人".notModifyTitleSpan(),key="pushPeople",value = mTrainResultBean.pushPeople))

        handleQuestion()
    }

    /**
     * Splits mQuestionList by kind, so questions of any other kind are not shown. Each group is
     * sorted by sort, and the groups are added in the fixed order choice, question-and-answer,
     * attachment, which also sets the section numerals.
     */
    private fun handleQuestion(){
        choiceList.clear()
        askList.clear()
        accessoryList.clear()

        mQuestionList.forEach {
            when(it.kind){
                "1"->{ //选择题
                    choiceList.add(it)
                }
                "2"->{ //问答题
                    askList.add(it)
                }
                "3"->{ //附件题
                    accessoryList.add(it)
                }
            }
        }
        if(choiceList.size>1) choiceList.sortBy {
            it.sort
        }
        if(askList.size>1) askList.sortBy {
            it.sort
        }
        if(accessoryList.size>1) accessoryList.sortBy {
            it.sort
        }

        addChoiceQuestion()
        addAskQuestion()
        addAccessoryQuestion()
    }


    /**
     * Adds a numbered section of choice questions: a title row keyed with the question id and
     * video id, then one row per option keyed with the question id and option id.
     */
    private fun addChoiceQuestion(){
        if(!choiceList.isEmpty()){
            mTitleNum++
            addContent(DesignTitleBean("${titleNums[mTitleNum]}、选择题", bgColor = R.color.transparent))

            var count = 0
            if(mType==2){
                choiceList.forEach {
                    // Numbers below 10 get a leading zero, so 3 shows as "03" and 12 as "12".
                    count++
                    val title = if(count<10){
                        "0$count"
                    }else count.toString()


                    addContent(DesignTitleBean(title+","+it.questionTitle, CHOICE_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, 0f, true))
                    // This local array shadows the field, and sortBy sorts it in place, so the
                    // question bean's own options end up ordered by optionTitle.
                    val choiceList =  it.choiceList?:arrayOf()
                    if(choiceList.size>1) choiceList.sortBy {
                        sort-> sort.optionTitle
                    }
                    // Options whose id appears in the stored choices start selected, which
                    // restores a saved draft.
                    val userChoice = (it.videoUserAnswer?.choices?:arrayOf<String>())
                    choiceList.forEach {child->
                        addContent(DesignChoiceQuestionBean(child.optionTitle+"."+child.options, key = CHOICE_CONTENT_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+child.id,isChoice = userChoice.contains(child.id)))

                    }
                }
            }else{
                choiceList.forEach {
                    count++
                    val title = if(count<10){
                        "0$count"
                    }else count.toString()

                    addContent(DesignTitleBean((title+","+it.questionTitle).notModifyTitleSpan(), CHOICE_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, 0f))
                    val choiceList = (it.choiceList?:arrayOf())
                    if(choiceList.size>1) choiceList.sortBy {
                        sort-> sort.optionTitle
                    }

                    val userChoice = (it.videoUserAnswer?.choices?:arrayOf<String>())
                    // Collects the optionTitle of each option whose isTrue is "1", each followed
                    // by a comma, for the audit line below.
                    val trueAnswer = StringBuilder()
                    choiceList.forEach {child->
                        if("1" == child.isTrue) trueAnswer.append(child.optionTitle).append(",")
                        addContent(DesignChoiceQuestionBean(child.optionTitle+"."+child.options, CHOICE_CONTENT_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+child.id, 0f, false, userChoice.contains(child.id)))
                    }
                    // The correct/wrong line appears only for audited results. The trailing comma
                    // is removed, for example "A,C," becomes "A,C", and an empty builder stays
                    // empty.
                    if(mTrainResultBean.isAudit == "1"){
                        if(trueAnswer.length>1){
                            trueAnswer.deleteCharAt(trueAnswer.length-1)
                        }
                        // When there is no stored answer, a new PersonalQuestionAnswerBean is
                        // evaluated instead; any isTrueEvaluation other than "1" shows 错误 followed
                        // by the correct answers.
                        val state = (it.videoUserAnswer?:PersonalQuestionAnswerBean()).let {
                            spannable {
                                if(it.isTrueEvaluation=="1"){
                                    "正确".color(ContextCompat.getColor(requireContext(), R.color.color_00BC09))
                                }else{
                                    "错误".color(ContextCompat.getColor(requireContext(), R.color.color_FE3431))
                                    margin(ZXSystemUtil.dp2px(17f))
                                    "正确答案：$trueAnswer".color(ContextCompat.getColor(requireContext(), R.color.color_333333))
                                }
                            }
                        }

                        // Keyed with CHOICE_ANSWER_KEY, which has no branch in holdSubmit, so this
                        // row never becomes an answer.
                        addContent(DesignChoiceQuestionBean(state, CHOICE_ANSWER_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+ "%%%", 0f, false, false, 0f, true))
                    }
                }
            }
        }
    }

    /**
     * Adds a numbered question-and-answer section: per question a title, an optional image, and an
     * edit row whose key holdSubmit reads. In mode 2 the edit row is built with true and a "请输入"
     * hint; otherwise it is built with false and no hint.
     */
    private fun addAskQuestion(){

        if(!askList.isEmpty()){
            mTitleNum++
            var count = 0
            addContent(DesignTitleBean("${titleNums[mTitleNum]}、问答题"))
            if(mType==2){ //可以编辑状态

                askList.forEach {
                    count++
                    val title = if(count<10){
                        "0$count"
                    }else count.toString()

                    // This title row reuses ACCESSORY_TITLE_KEY; holdSubmit turns it into a
                    // request only if it is a DesignDocumentBean.
                    addContent(DesignTitleBean(title+","+it.questionTitle, ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, 0f, true))
                    if(!it.picUrl.isNullOrEmpty()){
                        addContent(DesignImageCheckBean(it.picUrl))
                    }
                    // Prefilled with the stored answer, or empty when there is none.
                    addContent(DesignEditSingleBean(ASK_CONTENT_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, it.videoUserAnswer?.userAnswer?:"", "请输入", 0f, true))
                }

            }else{ //查看状态
                askList.forEach {
                    count++
                    val title = if(count<10){
                        "0$count"
                    }else count.toString()

                    addContent(DesignTitleBean((title+","+it.questionTitle).notModifyTitleSpan(), ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, 0f, false))
                    if(!it.picUrl.isNullOrEmpty()){
                        addContent(DesignImageCheckBean(it.picUrl))
                    }
                    addContent(DesignEditSingleBean(ASK_CONTENT_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, it.videoUserAnswer?.userAnswer?:"", "", 0f, false))
                }
            }
        }
    }


    /**
     * Adds a numbered attachment section. Each question gets a title, an optional image, a
     * reference file row and an answer row, and holdSubmit reads the answer row's key.
     */
    private fun addAccessoryQuestion(){
        if(!accessoryList.isEmpty()){
            mTitleNum++
            if(mType==2){

                addContent(DesignTitleBean(title =  spannable {
                    text("${titleNums[mTitleNum]}、附件题")
                    "(附件题请在电脑上做题)".textAppearance(0,ZXSystemUtil.dp2px(14f), ContextCompat.getColor(requireContext(), R.color.color_FE3431))
                },bgColor = R.color.transparent))

                var count = 0
                accessoryList.forEach {
                    count++
                    val title = if(count<10){
                        "0$count"
                    }else count.toString()
                    ZXLogUtil.loge(ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId)
                    addContent(DesignTitleBean(title+","+it.questionTitle, ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, 0f, true))
                    if(!it.picUrl.isNullOrEmpty()){
                        addContent(DesignImageCheckBean(it.picUrl))
                    }
                    // The answer rows use the same key as the question title; the reference file
                    // row uses its own prefix.
                    addContent(getDesignDocument(ACCESSORY_FILE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, it.accessoryUrl,"100901",false))
                    addContent(DesignTitleBean("请上传附件题答案", ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, 0f, false))
                    // With no stored answer, an add row is shown for picking a file; otherwise the
                    // stored answer is shown as a document row, and the !! calls there rely on
                    // this check having found a non-empty answer.
                    if((it.videoUserAnswer?.userAnswer?:"").isEmpty()){
                        addContent(getDesignDocumentAdd(ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId,"100902"))
                    }else{
                        addContent(getDesignDocument(ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId,it.videoUserAnswer!!.userAnswer!!,"100902",true))
                    }
                }
            }else{
                addContent(DesignTitleBean(titleNums[mTitleNum]+"、附件题"))
                var count = 0
                accessoryList.forEach {
                    count++
                    val title = if(count<10){
                        "0$count"
                    }else count.toString()

                    addContent(DesignTitleBean((title+","+it.questionTitle).notModifyTitleSpan(), ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, 0f, false))
                    if(!it.picUrl.isNullOrEmpty()){
                        addContent(DesignImageCheckBean(it.picUrl))
                    }
                    // In read-only mode the reference file row uses ACCESSORY_TITLE_KEY, unlike
                    // the ACCESSORY_FILE_KEY used in edit mode.
                    addContent(getDesignDocument(ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, it.accessoryUrl,"100901",false))
                    addContent(DesignTitleBean("附件题答案".notModifyTitleSpan(), ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId, 0f, false))
                    // Shows the stored answer, or "" when none was given.
                    addContent(getDesignDocument(ACCESSORY_TITLE_KEY+KEY_ID_SYMBOL+it.id+KEY_ID_SYMBOL+it.videoId,it.videoUserAnswer?.userAnswer?:"","100902",false))
                }
            }
        }
    }

}
