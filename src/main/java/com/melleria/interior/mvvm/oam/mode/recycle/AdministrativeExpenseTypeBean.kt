/*
 * Holds an expense type's code and name, both nullable and defaulting to null.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

class AdministrativeExpenseTypeBean(
    val codeNumber: String? = null,
    val codeName: String? = null,

)
