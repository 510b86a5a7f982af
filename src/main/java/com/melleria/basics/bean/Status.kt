/*
 * Lists the three states a Resources result can be in.
 */
package com.melleria.basics.bean

enum class Status(id: Int) {
    SUCCESS(0x0),
    FAILED(0x1),
    LOADING(0x2);
}
