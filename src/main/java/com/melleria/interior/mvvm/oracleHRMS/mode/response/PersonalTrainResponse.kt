/*
 * Groups a training course, its evaluations, its questions and the user's result; each part is
 * null when absent.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

class PersonalTrainResponse(

    /**个人评价结果*/
    val videoUser: PersonalTrainResultBean? = null,
    /**个人评价*/
    val veqList: ArrayList<PersonalEvaluateBean>? = null,
    /**培训详情实体*/
    val video: PersonalCourseBean? = null,
    /**问卷调查*/
    val questionList: ArrayList<PersonalQuestionBean>? = null

)
