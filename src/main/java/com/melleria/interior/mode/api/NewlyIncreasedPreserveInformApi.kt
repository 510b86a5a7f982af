/*
 * Three relative paths under the preservation segment, for initialising, saving and looking up
 * records.
 */
package com.melleria.interior.mode.api

object NewlyIncreasedPreserveInformApi {

    const val INIT = "/yzManageApp/preservation/addPreservation"

    const val SUBMIT = "/yzManageApp/preservation/save"

    const val GET_DETAIL = "/yzManageApp/preservation/getByPreId"
}
