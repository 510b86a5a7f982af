/*
 * Pairs a list of preserve users with an address that may be null.
 */
package com.melleria.interior.mode.bean.zip

import com.melleria.interior.mode.bean.recycle.PreserveUserBean

class UserTypeDestinationZip(val userList: List<PreserveUserBean>, val address: String?)
