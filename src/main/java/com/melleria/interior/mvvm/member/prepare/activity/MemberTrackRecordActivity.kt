/*
 * Shows a read-only list of follow-up records for one member, with the side drawer hidden and
 * pull-to-refresh turned off. The member id and level come from the intent, and loadData passes
 * them to vm.getRecord. The list observer hands the returned items to the adapter, or shows the
 * error code and message.
 */
package com.melleria.interior.mvvm.member.prepare.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.member.prepare.adapter.MemberTrackRecordAdapter
import com.melleria.interior.mvvm.member.prepare.viewmodel.MemberTrackRecordViewModel

/**
 * 描述 : 会员跟进记录
 */
class MemberTrackRecordActivity : RecyclerDrawerActivity<MemberTrackRecordViewModel>() {

    companion object {

        private const val INTENT_MEMBER_ID = "memberId"
        private const val INTENT_LEVEL = "level"

        fun newInstance(
            activity: FragmentActivity,
            receiptsId: String?,
            level: String
        ): Intent {
            val intent = Intent(activity, MemberTrackRecordActivity::class.java)
            // The receiptsId argument is stored under the member-id key, and initData reads it
            // back into mMemberId.
            intent.putExtra(INTENT_MEMBER_ID, receiptsId)
            intent.putExtra(INTENT_LEVEL, level)
            return intent
        }
    }

    override fun getViewModel() = MemberTrackRecordViewModel()

    override fun settingTitleText() = R.string.string_prepare_member_track_record

    override fun isShowDrawer() = false

    private var mMemberId = ""

    private var mLevel = "1"

    private val mAdapter = MemberTrackRecordAdapter(
        this
    )

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are read before calling super, so loadData has them ready.
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        mLevel = intent.getStringExtra(INTENT_LEVEL) ?: "1"
        super.initData(savedInstanceState)
        // This is called after super, so it takes effect once the base setup has run.
        forbidRefreshLayout()
    }


    override fun addSubscriptions() {
        observeList(
            DisplayableItem::class.java,
            success = {
                showList(it.data)
            },
            fail = {
                showError(it.code, it.msg)
            })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        vm.getRecord(mMemberId, mLevel)
    }

}
