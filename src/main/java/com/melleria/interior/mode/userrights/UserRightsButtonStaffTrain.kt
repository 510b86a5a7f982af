package com.melleria.interior.mode.userrights

//员工权限编号
object UserRightsButtonStaffTrain {
    //查看
    const val CHECK= "CHECK"

    //学习
    const val LEARNING = "LEARNING"


    //考核
    const val EVALUATE = "EVALUATE"
}
