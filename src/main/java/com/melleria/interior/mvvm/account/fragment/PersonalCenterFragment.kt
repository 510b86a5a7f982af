/*
 * Shows the signed-in user's name, role and phone from LoginResponse, then asks the view model for
 * fresh user info and writes the response over those fields. The action list starts with only a
 * settings entry. When the UserInfoResponse subscription delivers non-empty userRights, the list
 * is rebuilt from them, its ends get rounded backgrounds, and settings is appended last. A tapped
 * entry's type string goes to handleAction, which picks the activity to open. A re-login event
 * repeats the fetch.
 */
package com.melleria.interior.mvvm.account.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorFragment
import com.melleria.interior.databinding.FragmentPersonalCenterBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.activity.DataSwitchActivity
import com.melleria.interior.mvvm.account.activity.PersonageInfoActivity
import com.melleria.interior.mvvm.account.activity.SettingActivity
import com.melleria.interior.mvvm.account.activity.WorkHandoverActivity
import com.melleria.interior.mvvm.account.adapter.PersonalCenterActionAdapter
import com.melleria.interior.mvvm.account.mode.recycle.PersonalCenterActionBean
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.account.mode.response.UserInfoResponse
import com.melleria.interior.mvvm.account.viewmodel.PersonalCenterViewModel
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.PersonageInformationActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceMineListActivity
import com.melleria.interior.mvvm.oracleHRMS.train.activity.PersonalTrainListActivity
import com.melleria.interior.mvvm.oracleHRMS.wageManagement.activity.PayrollDetailActivity
import com.melleria.interior.util.DrawableUtil

class PersonalCenterFragment : InteriorFragment<PersonalCenterViewModel, FragmentPersonalCenterBinding>() {
    companion object {
        fun newInstance(): PersonalCenterFragment {
            return PersonalCenterFragment()
        }
    }

    /**
     * Assigned only in initData, so the success handler in addSubscriptions relies on initData
     * having run; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter : PersonalCenterActionAdapter

    /**
     * The subscription edits this list in place and then calls notifyDataSetChanged on the adapter
     * that was given it in initData.
     */
    private val mItems = ArrayList<DisplayableItem>()

    override fun getViewBinding(container: ViewGroup?): FragmentPersonalCenterBinding {
        return FragmentPersonalCenterBinding.inflate(layoutInflater, container, false)
    }

    override fun getViewModel(): PersonalCenterViewModel {
        return PersonalCenterViewModel()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.apply {
            personalUserName.text = LoginResponse.userName
            personalUserSection.text = LoginResponse.roleName
            personalUserPhone.text = LoginResponse.mobile
            personalUserSection.background = DrawableUtil.personalSection()
            personalUserInfo.clickDelay { launchActivity(PersonageInfoActivity.newInstance(requireActivity())) }
            // The data switch entry is visible only when DataSwitchActivity.isCupIp() returns
            // true.
            loginDataSwitch.setVisible(DataSwitchActivity.isCupIp())
            loginDataSwitch.clickDelay { launchActivity(DataSwitchActivity.newInstance(requireActivity())) }

            // Clearing first means a repeated initData call leaves one settings entry, not two.
            mItems.clear()
            // "-99" is the type that handleAction routes to SettingActivity. It is the same entry
            // the subscription appends later, but there with 10F as the last argument.
            mItems.add(PersonalCenterActionBean("-99",
                getString(R.string.string_setting),
                DrawableUtil.mineActionBg(), 0F))
            // The click callback receives the tapped item's type string.
            mAdapter = PersonalCenterActionAdapter(requireActivity())
            {
                type ->
                handleAction(type)
                }
            mAdapter.setItems(mItems)
            personalCenterActionRecycler.layoutManager = LinearLayoutManager(requireActivity())
            personalCenterActionRecycler.adapter = mAdapter
        }
        // The result arrives through the UserInfoResponse subscription in addSubscriptions.
        vm?.getPreserveUserInfo()
    }

    override fun addSubscriptions() {
        observe(UserInfoResponse::class.java, single = false, success = {
            it.data?.apply {
                binding?.apply {
                    // A null field becomes empty text, so it clears the value taken from
                    // LoginResponse instead of keeping it.
                    personalUserName.text = userName ?: ""
                    personalUserPhone.text = mobile ?: ""
                    personalUserSection.text = roleName ?: ""
                }
                // When userRights is null or empty, the list and adapter keep whatever items they
                // already hold.
                if (userRights?.isNotEmpty() == true){
                    mItems.clear()
                    // Each right becomes one entry with square corners. A null buttonNo becomes
                    // "", which falls to the else branch of handleAction.
                    userRights?.forEach {
                        mItems.add(
                            PersonalCenterActionBean(
                            it.buttonNo ?: "",
                            it.buttonName ?: "",
                            DrawableUtil.mineActionBg(0F, 0F, 0F, 0F),
                            0F
                        ))
                    }
                    // For three rights, the first gets its top two corners at 10F, the last its
                    // bottom two, and the middle one stays square. A single right gets the default
                    // mineActionBg. The settings entry is not yet added, so it never affects this
                    // count.
                    if (mItems.size == 1) {
                        (mItems[0] as PersonalCenterActionBean).bgDrawable = DrawableUtil.mineActionBg()
                    } else if (mItems.size >= 2) {
                        (mItems[0] as PersonalCenterActionBean).bgDrawable = DrawableUtil.mineActionBg(10F, 10F, 0F, 0F)
                        (mItems[mItems.size - 1] as PersonalCenterActionBean).bgDrawable = DrawableUtil.mineActionBg(0F, 0F, 10F, 10F)
                    }

                    // Settings is appended after the rights, so it always sits last in the list.
                    mItems.add(PersonalCenterActionBean("-99",
                        getString(R.string.string_setting),
                        DrawableUtil.mineActionBg(), 10F))
                    mAdapter.notifyDataSetChanged()
                }
            }
        }, fail = { it.msg?.let { msg -> show(msg) } }, loading = {})
    }

    /**
     * Re-fetches user info after a re-login, which runs the same subscription path.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        vm?.getPreserveUserInfo()
    }

    /**
     * Type strings "-1" to "-5" and "-99" open their activity. Any other string, including "",
     * passes a fixed message to show instead.
     */
    private fun handleAction(type: String) {
        when(type) {
            "-1" -> launchActivity(PersonageInformationActivity.newInstance(requireActivity()))
            "-2" -> launchActivity(PayrollDetailActivity.newInstance(requireActivity()))
            "-3" -> launchActivity(StaffPerformanceMineListActivity.newInstance(requireActivity()))
            "-4" -> launchActivity(PersonalTrainListActivity.newInstance(requireActivity()))
            "-5" -> launchActivity(WorkHandoverActivity.newInstance(requireActivity()))
            "-99" -> launchActivity(SettingActivity.newInstance(requireActivity()))
            else -> show("暂无此功能")
        }
    }
}
