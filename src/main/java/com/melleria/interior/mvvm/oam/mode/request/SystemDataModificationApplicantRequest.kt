/*
 * Holds the fields of a system data modification application in a mutable data class: eight
 * nullable strings plus a list of file strings.
 */
package com.melleria.interior.mvvm.oam.mode.request

import java.util.ArrayList

/**
 * Each string defaults to empty. The files list is non-null, and each instance gets its own new
 * ArrayList because default arguments are evaluated on every constructor call.
 */
data class SystemDataModificationApplicantRequest(var id: String? = "",
                                                  var applicantTime: String? = "",
                                                  var billType: String? = "",
                                                  var content: String? = "",
                                                  var deptId: String? = "",
                                                  var deptName: String? = "",
                                                  var picPath: String? = "",
                                                  var reason: String? = "",
                                                  var files: ArrayList<String> = ArrayList())
