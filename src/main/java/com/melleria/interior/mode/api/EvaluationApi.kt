/*
 * Holds the evaluation detail path as a compile-time constant.
 */
package com.melleria.interior.mode.api

object EvaluationApi {
    const val GET_DETAIL = "/yzManageApp/serviceEvaluation/getByCarId"
}
