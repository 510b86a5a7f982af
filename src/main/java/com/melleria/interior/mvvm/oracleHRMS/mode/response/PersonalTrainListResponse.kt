/*
 * Wraps a total count and a list of PersonalTrainBean rows; both may be null.
 */
package com.melleria.interior.mvvm.oracleHRMS.mode.response

import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.PersonalTrainBean

class PersonalTrainListResponse(

    /**总数*/
    val total: Int? = null,

    val rows: List<PersonalTrainBean>? = null

)
