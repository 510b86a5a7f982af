/*
 * Holds the path of one follow-up image, as listed in trackPic.
 */
package com.melleria.interior.mvvm.member.prepare.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

data class MemberTrackRecordImageBean(
    val imagePath: String = "",   // 图片地址
) : DisplayableItem
