package com.melleria.interior.mode.event

/**
 * @功能描述：Tab触发
 */
class MainJumpTabEvent(val tabNum: String, val msg: String)
