package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

/**
 * 绩效考评结果统计
 * id                    绩效id
 * assessmentResults     考评结果
 * professionalAbility   专业能力
 * resultOriented        结果导向
 * learningComprehension 学习理解
 * rigorousMeticulous    严谨细致
 * thinkThings           思考处事
 * work                  工作方式
 * communicationImpact   沟通影响
 * leadTeam              领导团队
 * userId                用户id
 * userName              用户姓名
 */
class StaffPerformanceStatisticsBean(
    val id: String? = "",
    val assessmentResults: String? = null,
    val professionalAbility: Int? = null,
    val resultOriented: Int? = null,
    val learningComprehension: Int? = null,   //学习理解
    val communicationImpact: Int? = null,    //沟通影响
    val rigorousMeticulous: Int? = null,   //严谨细致
    val thinkThings: Int? = null,    //思考处事
    val work: Int? = null,
    val leadTeam: Int? = null,
    val userId: String? = "",
    val userName: String? = "",
)
