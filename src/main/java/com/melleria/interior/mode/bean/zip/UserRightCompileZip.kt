package com.melleria.interior.mode.bean.zip

import com.melleria.interior.mode.userrights.UserRightBean

/**
 * Description : 意见和权益合并
 */
class UserRightCompileZip(inUserRights: List<UserRightBean>, outUserRights: List<UserRightBean>)
