/*
 * An upload-list row for one image or video, whose field type and status code pick the status
 * label and color shown.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 图片信息 - 主要用于上传列表
 */
data class ImageUploadInfoBean(
    var imageUrl:String = "", //图片图片地址
    var type:Int = DocumentUtil.DOCUMENT_EMPTY,
    var systemType:String = "", //字段类型
    var isSort:Boolean = false, //是否支持排序
    var isEdit:Boolean = true, //是否可编辑
    var status:String? = null,
) : DisplayableItem {

    val isVideo: Boolean get() { //是否为视频
        return DocumentUtil.isVideo(systemType!!)
    }

    val statusText: String get() {
        // Field type "4002" gets its label from LocalDataAbnormalUtil, using the transfer-image
        // text key and the raw status. Other types show text only when approved ("2").
        if (systemType == "4002") { //移交单
            return LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.AUDIT_TRANSFER_IMAGE_TEXT,status)
        }
        return if (status == "2"){
            "审核通过"
        }else ""
    }

    /**
     * Unlike the audit title, the red rejection color here uses code "4", not "3".
     */
    val statusColor: Int get() {
        return when(status){
            "4" -> R.color.color_ff0000
            "2" -> R.color.color_00c071
            else -> R.color.color_666666
        }
    }
}
