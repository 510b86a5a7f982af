/*
 * Innermost address level: a nullable value and label, without children.
 */
package com.melleria.interior.mode.bean.recycle

data class AddressAreaBean(
        var value: String? = null,
        var label: String? = null)
