package com.melleria.interior.mvvm.member.mode.response

/**
 * 交车合同下载返回的url
 */
class PickUpContractUrlResponse (val url:String? = null)
