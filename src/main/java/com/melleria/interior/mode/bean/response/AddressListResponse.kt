/*
 * Holds a response's list of strings in the mutable property arr.
 */
package com.melleria.interior.mode.bean.response

class AddressListResponse(
    var arr: List<String>
)
