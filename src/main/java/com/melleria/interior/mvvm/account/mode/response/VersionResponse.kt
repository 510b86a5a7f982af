/*
 * Holds a version, forced flag, description and download link; text fields default to empty
 * strings and isForced to null, and @Parcelize makes it Parcelable.
 */
package com.melleria.interior.mvvm.account.mode.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VersionResponse(
    var version: String? = "",
    var isForced: Int? = null,
    var desc: String? = "",
    var downloadUrl: String? = "",
) : Parcelable
