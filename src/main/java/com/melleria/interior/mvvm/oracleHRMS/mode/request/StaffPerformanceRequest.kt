package com.melleria.interior.mvvm.oracleHRMS.mode.request

/**
 * 发送绩效面谈
 */
class StaffPerformanceRequest(
    var id: String = "",
    var title: String = "",
    var beginTime: String = "",
    var endTime: String = "",
    var myAppraise: String = "",//绩效自评
    var professionalAbility: String? = null,
    var resultOriented: String? = null,
    var learningComprehension: String? = null,
    var communicationImpact: String? = null,
    var rigorousMeticulous: String? = null,
    var thinkThings: String? = null,

    var work: String? = null,

    var leadTeam: String? = null,

    var superiorAppraise: String = "",//上级评预
    var assessmentResults: String? = "",//评预结果
    var resultConfirmation: String? = null,//结果确认
    var isInterview: String? = null,//是否谈话
    var interviewContext: String = "",//面谈结果
    var status: String? = null,
    var remark: String = ""
)
