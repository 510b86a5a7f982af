/*
 * Decides whether the server version is newer than the local one, and separately shows the update
 * dialog fragment. updateDialog does no version check itself, so the decision rests with isUpdate.
 */
package com.melleria.interior.util

import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.account.fragment.UpdateDialogFragment
import com.melleria.interior.mvvm.account.mode.response.VersionResponse

object VersionUtil {

    fun updateDialog(versionResponse: VersionResponse,mActivity: FragmentActivity) {
        //有升级
        val dialog = UpdateDialogFragment.newInstance(versionResponse)
        // Each call creates and shows a new fragment under this tag. Nothing here checks whether
        // one is already showing.
        dialog.show(mActivity.supportFragmentManager, "updateDialog")
    }

    /**
     * 软件是否需要更新
     */
    fun isUpdate(localVersion: String?, internetVersion: String?): Boolean {
        if (internetVersion.isNullOrEmpty())
            return false

        // Local builds whose version contains "beta" or "inside" never get an update prompt.
        if (localVersion.isNullOrEmpty()
            || localVersion.contains("beta")
            || localVersion.contains("inside")
        ) {
            return false
        }

        // A local version such as "1.2.3-debug" is cut to "1.2.3" before comparing. The server
        // version is not trimmed.
        val localVersionStr = if (localVersion.contains("-")) {
            localVersion.substringBefore("-")
        } else localVersion

        val firstList = localVersionStr.split(".")
        val endlist = internetVersion.split(".")

        //段数不同时，服务器版本段数多则提示升级
        when {
            // The segment count is checked first: local "1.2" against server "1.2.0" returns true
            // without comparing any numbers.
            firstList.size < endlist.size -> {
                return true
            }
            firstList.size > endlist.size -> {
                return false
            }
        }

        //段数相同时逐段比较
        for (i in firstList.indices) {
            // Every segment must parse as an Int. For example, local "1.2.3" against server
            // "1.3.0" returns true at the second segment.
            val firstCode = firstList[i].toInt()
            val endCode = endlist[i].toInt()
            when {
                endCode > firstCode -> {
                    return true
                }
                endCode < firstCode -> {
                    return false
                }
            }
        }

        // Equal versions reach this point, so they return false.
        return false
    }
}
