/*
 * Models a tree of complaint types, where each node's arr holds its child nodes and is empty by
 * default.
 */
package com.melleria.interior.mode.bean.response

class ComplainTypeResponse(val codeId: String? = "",
                           val parentId: String? = "",
                           val codeName: String? = "",
                           val arr: ArrayList<ComplainTypeResponse> = ArrayList())
