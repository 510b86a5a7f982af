/*
 * Four string constants; const vals are inlined, so changing a value needs dependent code
 * recompiled.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonStaffInformation {
    const val CHECK = "20000801030002" //查看

    const val EDIT = "20000801030004" //编辑

    const val DELETE = "20000801030005" //删除

    const val AUDIT = "202206060001002" //审核

}
