/*
 * Wraps a button code and label for IPopData; text returns the label, or empty text when the label
 * is null.
 */
package com.melleria.interior.mode.userrights

import com.melleria.basics.widget.poplist.bean.IPopData

//更多 选择转出到列表
class UserRightsPopupMoreBean(
    val buttonNo: String? = "", //操作的编号
    private val actionName: String? = "" //操作的名称
) : IPopData {
    //实现弹窗显示文字
    override val text: String get() {
        return actionName?: ""
    }
}
