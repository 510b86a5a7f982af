/*
 * Marks process records in place: blank check names become 匿名, and the first and last entries get
 * flagged.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean

/**
 * 记录流程
 */
fun recordService(flowBeans: List<DesignReviewProcessBean>): List<DesignReviewProcessBean> {
    val size = flowBeans.size
    flowBeans.forEachIndexed { index, it ->
        it.checkName = if (it.checkName.isNullOrEmpty()) "匿名" else it.checkName
        it.isFirst = index == 0
        // A single record is both first and last.
        it.isLast = index == size - 1
    }
    return flowBeans
}

/**
 * A separate JVM name avoids a signature clash with the top-level function.
 */
@JvmName("recordServiceOf")
fun List<DesignReviewProcessBean>.recordService(): List<DesignReviewProcessBean> = recordService(this)
