/*
 * Shows the quote information for one record by placing AccidentCarDetailOfferInfoFragment in the
 * frameLayout container. Callers build the Intent with newInstance, which stores the id under the
 * preId key. initData reads the id back, sets the toolbar title and back action, and adds the
 * fragment with the argument 1 and that id. The view model is created but no subscriptions are
 * registered.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityFeedbackExpirationNotPreserveOfferDetailBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.carManager.fragment.AccidentCarDetailOfferInfoFragment
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.FeedbackExpirationNotPreserveOfferDetailViewModel

/**
 * @Desc:报价单界面-信息
 */
class FeedbackExpirationNotPreserveOfferDetailActivity :
    InteriorActivity<FeedbackExpirationNotPreserveOfferDetailViewModel, ActivityFeedbackExpirationNotPreserveOfferDetailBinding>() {

    override fun getViewBinding(): ActivityFeedbackExpirationNotPreserveOfferDetailBinding {
        return ActivityFeedbackExpirationNotPreserveOfferDetailBinding.inflate(layoutInflater)
    }

    private var mPreId = ""

    override fun getViewModel(): FeedbackExpirationNotPreserveOfferDetailViewModel {
        return FeedbackExpirationNotPreserveOfferDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the fragment always gets a non-null id.
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        binding.interiorToolBar.setTitleText(getString(R.string.string_quote_info))
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy in
        // frameLayout.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, AccidentCarDetailOfferInfoFragment.newInstance(1, mPreId))
                .commit()
        }
    }

    override fun addSubscriptions() {
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }

    companion object {
        private const val INTENT_PRE_ID = "preId"
        fun newInstance(
            activity: FragmentActivity,
            preId: String?,
        ): Intent {
            val intent = Intent(activity, FeedbackExpirationNotPreserveOfferDetailActivity::class.java)
            // A null preId is stored as a null extra, which initData turns into an empty string.
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }

}
