/*
 * Wraps a read-only list of strings in one non-null field, arr.
 */
package com.melleria.interior.mvvm.basics.mode.response

class StorageBarrelImagesResponse(val arr: List<String>)
