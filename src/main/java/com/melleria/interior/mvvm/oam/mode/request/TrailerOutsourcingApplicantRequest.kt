/*
 * Holds the fields of a trailer outsourcing application in a mutable data class: nine nullable
 * strings, money among them, and a list of file strings.
 */
package com.melleria.interior.mvvm.oam.mode.request

import java.util.ArrayList

/**
 * The generated equals, hashCode and copy cover all ten properties. copy passes along the same
 * files list reference instead of cloning the list.
 */
data class TrailerOutsourcingApplicantRequest(var id: String? = "",
                                              var brandNo: String? = "",
                                              var carNo: String? = "",
                                              var deptId: String? = "",
                                              var deptName: String? = "",
                                              var money: String? = "",
                                              var remark: String? = "",
                                              var picture: String? = "",
                                              var preId: String? = "",
                                              var files: ArrayList<String> = ArrayList())
