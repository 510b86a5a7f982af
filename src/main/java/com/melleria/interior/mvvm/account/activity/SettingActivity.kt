/*
 * Settings screen that shows the installed version and cache size and turns each click into a view
 * model call. Every call carries a flag, and the observer registered under the same flag in
 * addSubscriptions handles its result. Clearing the cache and uploading are observed without a
 * flag. The version check runs once automatically in initData and again when the version row is
 * tapped. Only the tapped check opens a loading dialog first, so only its observer closes one. The
 * upload starts only after the storage permission request succeeds.
 */
package com.melleria.interior.mvvm.account.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.permissionx.guolindev.PermissionX
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivitySettingBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.account.mode.response.VersionResponse
import com.melleria.interior.mvvm.account.viewmodel.SettingViewModel
import com.melleria.interior.util.VersionUtil
import com.zx.zxutils.util.ZXSystemUtil
import androidx.fragment.app.FragmentActivity

/**
 * describe : 设置页面
 */
class SettingActivity : InteriorActivity<SettingViewModel, ActivitySettingBinding>() {

    companion object {
        /**
         * Each flag is passed both to a view model call and to the observe call that receives its
         * result, so the two values must match. FLAG_BRAND appears only on its observer here.
         */
        private const val FLAG_CACHE = 1

        private const val FLAG_BRAND = 2

        private const val FLAG_AUTO_CHECK_VERSION = 4

        private const val FLAG_HAND_CHECK_VERSION = 5

        fun newInstance(activity: FragmentActivity): Intent = Intent(activity, SettingActivity::class.java)
    }

    override fun getViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun getViewModel(): SettingViewModel = SettingViewModel()

    /**
     * Filled in initData before either version check is sent. A null name is passed to
     * checkVersion as "" and is compared against the response's version in the observers.
     */
    private var versionName:String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        initToolBar()

        versionName = ZXSystemUtil.getVersionName()

        binding.settingVersionText.text = "v$versionName"

        // The cache size is re-read only in the success branch of the flagless Int observer.
        binding.settingCleanCacheLayout.clickDelay {
            vm.cleanCache()
        }

        // Stored user info is cleared before the login screen opens. This screen is not finished
        // here.
        binding.settingOutLogin.clickDelay {
            LoginResponse.cleanSpUserInfo()
            launchActivity(LoginActivity.newInstance(this@SettingActivity))
        }

        binding.settingChangPwdLayout.clickDelay {
            launchActivity(ChangePasswordActivity.newInstance(this))
        }

        binding.settingVersionLayout.clickDelay {
            showLoadingDialog("正在校验版本信息...")
            // The loading dialog shown just above is dismissed only by the FLAG_HAND_CHECK_VERSION
            // observer, on success or failure.
            vm.checkVersion(versionName ?: "", FLAG_HAND_CHECK_VERSION)
        }

        binding.settingUploadRealmLayout.clickDelay {
            getPermission()
        }

        // The automatic check shows no loading dialog. Its result still toasts either the update
        // outcome or the failure message.
        vm.checkVersion(versionName ?: "", FLAG_AUTO_CHECK_VERSION)
        vm.getCache(FLAG_CACHE)
    }

    override fun addSubscriptions() {
        // Null data or an empty version both show the failure toast. Otherwise
        // VersionUtil.isUpdate, given the installed name and the server version, chooses between
        // the update dialog and the "already latest" toast.
        observe<VersionResponse>(FLAG_AUTO_CHECK_VERSION, success= {
            it.data?.also { data ->
                if (data.version.isNullOrEmpty()) {
                    show("校验版本信息失败")
                }else {
                    if (VersionUtil.isUpdate(versionName, data.version)) {
                        VersionUtil.updateDialog(data,this)
                    }else {
                        show("已经是最新版本")
                    }
                }

            } ?: run {
                show("校验版本信息失败")
            }


        }, fail = {
            show("校验版本信息失败")
        }, loading = {
        })

        // Uses the same decision as the automatic check, then dismisses the loading dialog opened
        // by the version row click.
        observe<VersionResponse>(FLAG_HAND_CHECK_VERSION, success= {

            it.data?.also { data ->
                if (data.version.isNullOrEmpty()) {
                    show("校验版本信息失败")
                }else {
                    if (VersionUtil.isUpdate(versionName, data.version)) {
                        VersionUtil.updateDialog(data,this)
                    }else {
                        show("已经是最新版本")
                    }
                }

            }?: run {
                show("校验版本信息失败")
            }

            dissLoadingDialog()
        }, fail = {
            show("校验版本信息失败")
            dissLoadingDialog()
        }, loading = {
        })

        // Shows the cache size text. Null data and failure both show the same fallback text.
        observe<String>(FLAG_CACHE, success = {
            binding.settingCleanCacheText.text = it.data ?: "获取失败"
        }, fail = {
            binding.settingCleanCacheText.text = "获取失败"
        })

        observe<String>(FLAG_BRAND, success = {
            show("车型信息更新成功")
            dissLoadingDialog()
        }, fail = {
                it.msg?.let { it1 -> show(it1) }

            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("车型信息更新中")
        })

        // Registered without a flag for the cache-clear result. On success it asks for the size
        // again with FLAG_CACHE, so the displayed size is refreshed.
        observe<Int>(success = {
            vm.getCache(FLAG_CACHE)
            show("清除成功")
            dissLoadingDialog()
        }, fail = {
            show("清除失败")
            dissLoadingDialog()
        }, loading =  {
            showLoadingDialog("正在清除")
        })

        // The loading handler casts udf1 to Int for the dialog and uses 0 when udf1 is null.
        observe<Boolean>(success = {
            show("上传成功")
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }

            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在上传", (it.udf1 ?: 0) as Int)
        })
    }

    private fun initToolBar(){
        binding.interiorToolBar.setTitleText(R.string.string_setting)
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
    }

    /**
     * Left empty, so nothing on this screen is redrawn after a retried login.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }

    private fun getPermission(){
        val arr = ArrayList<String>()
        // Below API 33 both storage permissions are requested. From 33 on the list stays empty.
        if (Build.VERSION.SDK_INT < 33) {
            arr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            arr.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
            PermissionX.init(this)
                .permissions(arr)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "需要存储权限", "确认", "取消")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "去开启存储权限", "确认")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The upload runs only when every requested permission is granted. Any
                        // denial ends the flow here.
                        vm.uploadRealm()
                    }
                }
    }
}
