/*
 * Pairs an id with a name, both nullable, defaulting to null.
 */
package com.melleria.interior.mvvm.member.mode.response

data class KindBean(
        val id: String? = null,

        val name: String? = null
)
