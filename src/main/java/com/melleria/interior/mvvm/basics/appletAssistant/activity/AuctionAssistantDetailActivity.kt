/*
 * Shows one record, identified by the preId passed in the launching Intent, across two tabbed
 * fragments, and lets the user either submit it or hold it. initData reads the Intent extras,
 * wires up the toolbar, retry and button handlers, and requests the detail. addSubscriptions
 * routes each view-model result by its type and flag. A detail result goes to showDetail, which
 * builds the two fragments. Submitting takes two requests in order: checkCardNoPhone sends a check
 * tagged FLAG_CHECK, and only a successful check calls submitData, which sends the full request
 * tagged FLAG_SAVE. mResponse and both fragment fields are set only in showDetail, so the button
 * handlers need the detail to have loaded first.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.basics.widget.NavigationBarUtil
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityAuctionAsistantDetailBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.appletAssistant.fragment.ProcedureHandoverFragment
import com.melleria.interior.mvvm.basics.appletAssistant.fragment.SignatureInformationFragment
import com.melleria.interior.mvvm.basics.appletAssistant.viewModel.AuctionAssistantDetailViewModel
import com.melleria.interior.mvvm.basics.mode.request.AuctionAssistantRequest
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantResponse
import com.melleria.interior.util.DrawableUtil

class AuctionAssistantDetailActivity :
    InteriorActivity<AuctionAssistantDetailViewModel, ActivityAuctionAsistantDetailBinding>() {
    /**
     * The FLAG constants tag each view-model request so that the observe call with the same flag
     * handles its result. FLAG_HOLD also serves as the default for the type extra.
     */
    companion object {
        private const val INTENT_PRE_ID = "preId"
        private const val INTENT_RECEIPTS_TYPE = "receiptsType"
        private const val FLAG_CHECK = 1
        private const val FLAG_SAVE = 2
        private const val FLAG_HOLD = 3
        /**
         * A null preId is allowed here, because initData replaces a missing extra with an empty
         * string.
         */
        fun newInstance(activity: FragmentActivity, preId: String?, type: Int): Intent {
            return Intent(activity, AuctionAssistantDetailActivity::class.java).apply {
                putExtra(INTENT_PRE_ID, preId)
                putExtra(INTENT_RECEIPTS_TYPE, type)
            }
        }
    }

    /**
     * The titles line up by index with the fragments list built in showDetail, where the signature
     * fragment comes first and the handover fragment second.
     */
    private var titles = arrayOf("完善信息", "手续交接")
    private var fragments = ArrayList<Fragment>()

    private var mPreId = ""
    /**
     * If the Intent carries no type, mType stays 3. That value picks the second toolbar title and
     * is also passed to both fragments.
     */
    private var mType = FLAG_HOLD

    private lateinit var mResponse: AuctionAssistantResponse
    private lateinit var mSignatureInformationFragment: SignatureInformationFragment
    private lateinit var mProcedureHandoverFragment: ProcedureHandoverFragment


    override fun getViewBinding(): ActivityAuctionAsistantDetailBinding {
        return ActivityAuctionAsistantDetailBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): AuctionAssistantDetailViewModel {
        return AuctionAssistantDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The bottom padding equals the navigation bar height, so the content ends above the bar
        // when the bar is shown.
        if (NavigationBarUtil.isNavigationBarShow(windowManager)) {
            binding.parentLayout.setPadding(
                0,
                0,
                0,
                NavigationBarUtil.getNavigationBarHeight()
            )
        }
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mType = intent.getIntExtra(INTENT_RECEIPTS_TYPE, FLAG_HOLD)

        // Only type 2 gets the first title. Any other value, including the default 3, falls to the
        // else branch.
        if (mType == 2) {
            binding.interiorToolBar.setTitleText("完善合同内容")
        } else {
            binding.interiorToolBar.setTitleText("电子合同信息查看")
        }
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
        // Retry shows the loading state again and repeats the same request. Its result comes back
        // through the AuctionAssistantResponse observer as before.
        binding.statusView.setOnRetryClickListener {
            binding.statusView.showLoading()
            vm.getDetailByPreId(mPreId)
        }

        binding.receiptsEditSubmit.background = DrawableUtil.btnCommonBg()
        // The submit button sends nothing directly. It starts the check, and submitData runs only
        // from that check's success callback.
        binding.receiptsEditSubmit.clickDelay {
            checkCardNoPhone()
        }

        binding.receiptsEditHold.background = DrawableUtil.receiptsEditHold()
        binding.receiptsEditHold.clickDelay {
            holdData()
        }
        binding.statusView.showLoading()
        vm.getDetailByPreId(mPreId)
    }

    /**
     * The three String observers are told apart only by their flag, so every request sent with a
     * given flag lands in the matching block below.
     */
    override fun addSubscriptions() {
        //详情
        observe(AuctionAssistantResponse::class.java, success = {
            showDetail(it.data ?: AuctionAssistantResponse())
        }, fail = {
            binding.statusView.showError(it.msg)
        })
        //校验证件号和手机号
        observe(String::class.java, FLAG_CHECK, success = {
            dissLoadingDialog()
            submitData()
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        }) {
            // The trailing block opens a loading dialog, which both branches close. On success,
            // submitData starts the save request, so the check and the save never overlap.
            showLoadingDialog("校验证件号和手机号")
        }
        //提交
        observe(String::class.java, FLAG_SAVE, success = {
            "提交成功".show()
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }) {
            // After a successful save the screen closes. On failure it stays open so the user can
            // correct the data and submit again.
            showLoadingDialog("提交中")
        }

        //暂存
        observe(String::class.java, FLAG_HOLD, success = {
            "暂存成功".show()
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }) {
            // A successful hold also closes the screen, and a failure leaves it open, just as for
            // submit.
            showLoadingDialog("暂存中")
        }
    }

    /**
     * A detail with null data arrives here as an empty AuctionAssistantResponse, so the fragments
     * are still built and mResponse is still set.
     */
    private fun showDetail(response: AuctionAssistantResponse) {
        mResponse = response
        mProcedureHandoverFragment = ProcedureHandoverFragment.newInstance(mPreId, response, mType)
        mSignatureInformationFragment =
            SignatureInformationFragment.newInstance(mPreId, response, mType)
        // Clearing the list first means a retried detail load replaces the two fragments instead
        // of adding two more.
        fragments.clear()
        fragments.add(mSignatureInformationFragment)
        fragments.add(mProcedureHandoverFragment)
        binding.carDetailTabLayout.setViewPager(
            binding.carDetailViewPager,
            titles,
            this,
            fragments
        )
        // The bottom layout is visible only when isCanEdit is true and is removed from layout
        // otherwise.
        if (response.isCanEdit) {
            binding.receiptsEditBottomLayout.visible()
        } else {
            binding.receiptsEditBottomLayout.gone()
        }
        binding.statusView.showContent()
    }

    /**
     * 校验数据
     */
    private fun checkCardNoPhone() {
        // The false argument is used on the submit path. A null result ends the method without
        // sending any check request.
        val signatureInformationRequest =
            mSignatureInformationFragment.getSignatureInformationRequest(false) ?: return
        // For example, if isMyCar is "1" the owner's cardNo is checked. Any other value, including
        // null, checks entrustUserCard instead.
        var cardNo = if (signatureInformationRequest.isMyCar == "1") {
            signatureInformationRequest.cardNo
        } else {
            signatureInformationRequest.entrustUserCard
        }
        // Null values are sent as empty strings. The FLAG_CHECK tag sends the result to the
        // observer that continues with submitData.
        vm.checkCardNoPhone(
            mResponse.id ?: "",
            cardNo ?: "",
            signatureInformationRequest.userTele ?: "",
            FLAG_CHECK
        )
    }

    /**
     * 校验成功后提交数据
     */
    private fun submitData() {
        // apply is inline, so each "?: return" inside it leaves submitData entirely and
        // saveHandoverMsg is never called.
        val request = AuctionAssistantRequest().apply {
            osType = 2
            id = mResponse.id
            preId = mPreId
            //收集签约信息
            val signatureInformationRequest =
                mSignatureInformationFragment.getSignatureInformationRequest(false) ?: return
            myCar = signatureInformationRequest.isMyCar
            isCarNoValue = signatureInformationRequest.isCarNo
            carKind = signatureInformationRequest.carKind
            carNo = signatureInformationRequest.carNo
            carUserName = signatureInformationRequest.carUserName
            cardNo = signatureInformationRequest.cardNo
            entrustUserName = signatureInformationRequest.entrustUserName
            entrustUserCard = signatureInformationRequest.entrustUserCard
            userTele = signatureInformationRequest.userTele
            vin = signatureInformationRequest.vin
            mortgage = signatureInformationRequest.isMortgage
            closeDown = signatureInformationRequest.isCloseDown
            breakRules = signatureInformationRequest.isBreakRules
            annualYear = signatureInformationRequest.annualYear
            insTime = signatureInformationRequest.isInsTime
            payee = signatureInformationRequest.payee
            bank = signatureInformationRequest.bank
            bankCode = signatureInformationRequest.bankCode
            firstTime = signatureInformationRequest.firstTime
            engineNo = signatureInformationRequest.engineNo


            // If the handover fragment returns null, the signature fields already copied are
            // dropped too, and nothing is sent.
            val procedureHandoverRequest =
                mProcedureHandoverFragment.getProcedureHandoverRequest(false) ?: return
            regist = procedureHandoverRequest.isRegist
            driv = procedureHandoverRequest.isDriv
            ins = procedureHandoverRequest.isIns
            carKeyNum = procedureHandoverRequest.carKeyNum
            carNoNum = procedureHandoverRequest.carNoNum
            buyBill = procedureHandoverRequest.isBuyBill
            addBill = procedureHandoverRequest.isAddBill
            place = procedureHandoverRequest.place
            address = procedureHandoverRequest.address
        }
        // The FLAG_SAVE tag sends the result to the observer that reports success and closes the
        // screen.
        vm.saveHandoverMsg(request, FLAG_SAVE)
    }

    /**
     * 暂存数据
     */
    private fun holdData() {
        // Unlike submitData, this method passes true and uses safe calls. A null from either
        // fragment leaves that group of fields null, but the request is still sent.
        val request = AuctionAssistantRequest().apply {
            osType = 2
            id = mResponse.id
            preId = mPreId

            //收集签约信息
            val signatureInformationRequest =
                mSignatureInformationFragment.getSignatureInformationRequest(true)
            myCar = signatureInformationRequest?.isMyCar
            isCarNoValue = signatureInformationRequest?.isCarNo
            carKind = signatureInformationRequest?.carKind
            carNo = signatureInformationRequest?.carNo
            carUserName = signatureInformationRequest?.carUserName
            cardNo = signatureInformationRequest?.cardNo
            entrustUserName = signatureInformationRequest?.entrustUserName
            entrustUserCard = signatureInformationRequest?.entrustUserCard
            userTele = signatureInformationRequest?.userTele
            vin = signatureInformationRequest?.vin
            mortgage = signatureInformationRequest?.isMortgage
            closeDown = signatureInformationRequest?.isCloseDown
            breakRules = signatureInformationRequest?.isBreakRules
            annualYear = signatureInformationRequest?.annualYear
            insTime = signatureInformationRequest?.isInsTime
            payee = signatureInformationRequest?.payee
            bank = signatureInformationRequest?.bank
            bankCode = signatureInformationRequest?.bankCode
            firstTime = signatureInformationRequest?.firstTime
            engineNo = signatureInformationRequest?.engineNo

            //收集手续交接信息
            val procedureHandoverRequest =
                mProcedureHandoverFragment.getProcedureHandoverRequest(true)
            regist = procedureHandoverRequest?.isRegist
            driv = procedureHandoverRequest?.isDriv
            ins = procedureHandoverRequest?.isIns
            carKeyNum = procedureHandoverRequest?.carKeyNum
            carNoNum = procedureHandoverRequest?.carNoNum
            buyBill = procedureHandoverRequest?.isBuyBill
            addBill = procedureHandoverRequest?.isAddBill
            place = procedureHandoverRequest?.place
            address = procedureHandoverRequest?.address
        }
        // No check step comes first here. The result goes straight to the FLAG_HOLD observer.
        vm.holdHandoverMsg(request, FLAG_HOLD)
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }
}
