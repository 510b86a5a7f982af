/*
 * Shows a member's bid counts in up to three sections, car, ycar and scrap, and opens a per-car
 * listing when a used-count row is tapped. newInstance packs the member id into the Intent, and
 * initData reads it back. onLoadData asks the view model for the detail, and addSubscriptions
 * routes the result into showContent or an error status. showContent stores each section's car
 * list in the tag of its spinner row. onViewClick later reads that tag and the row key to launch
 * MemberBidDetailCarActivity.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.MemberBidDetailCarBean
import com.melleria.interior.mvvm.member.mode.response.MemberBidDetailResponse
import com.melleria.interior.mvvm.member.register.viewmodel.MemberBidDetailViewModel

class MemberBidDetailActivity : DesignReceiptsActivity<MemberBidDetailViewModel>() {
    companion object {
        private const val INTENT_MEMBER_ID = "memberId"
        fun newInstance(activity: FragmentActivity, memberId: String?): Intent {
            val intent = Intent(activity, MemberBidDetailActivity::class.java)
            intent.putExtra(INTENT_MEMBER_ID, memberId)
            return intent
        }
    }

    /**
     * Stays empty when the Intent carried no id or a null one, and that empty value is still sent
     * to getDetail.
     */
    private var mMemberId = ""

    override fun getViewModel(): MemberBidDetailViewModel {
        return MemberBidDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        // The id is read before the base initData so the field is already set when the base setup
        // continues.
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        vm.getDetail(mMemberId)
    }

    override fun getTitleText() = "会员出价明细"

    override fun addSubscriptions() {
        // On success, data that is not a MemberBidDetailResponse, including null, becomes an empty
        // response, which renders no sections.
        observe(MemberBidDetailResponse::class.java, success = {
            showContent(it.data as? MemberBidDetailResponse ?: MemberBidDetailResponse())
        }, fail = {
            showStatusError(it.msg)
        })
    }

    override fun onViewClick(position: Int) {
        super.onViewClick(position)
        val bean = contentList[position] as? DisplayableItem
        // Only spinner rows react; other rows get just the base click handling.
        if (bean is DesignSpinnerBean) {
            @Suppress("UNCHECKED_CAST")
            val carList = if (bean.tag == null) {
                arrayListOf()
            } else {
                bean.tag as ArrayList<MemberBidDetailCarBean>
            }
            // Keys match those set in showContent and each maps to a car type code, so ycar-used
            // sends 5; any other key does nothing.
            when (bean.key) {
                "car-used" -> launchActivity(
                    MemberBidDetailCarActivity.newInstance(
                        this,
                        carList,
                        "1"
                    )
                )

                "ycar-used" -> launchActivity(
                    MemberBidDetailCarActivity.newInstance(
                        this, carList, "5"
                    )
                )

                "scrap-used" -> launchActivity(
                    MemberBidDetailCarActivity.newInstance(
                        this, carList, "7"
                    )
                )
            }
        }
    }

    private fun showContent(response: MemberBidDetailResponse) {

        // A section is added only when the response carries it, always in the order car, ycar,
        // scrap. Null counts show as empty text, and the used count fills both text arguments of
        // the spinner row.
        response.car?.let { car ->
            addContent(
                DesignTitleBean("事故车", "car", 5f),
                DesignTitleTextBean(notModifyTitleSpan("全部数量"), "car-total", car.total ?: ""),
                DesignSpinnerBean(
                    notModifyTitleSpan("已拍数量"),
                    "car-used",
                    car.used ?: "",
                    car.used ?: "",
                    tag = car.carList
                ),
                DesignTitleTextBean(notModifyTitleSpan("剩余数量"), "car-surplus", car.surplus ?: ""),
            )
        }

        response.ycar?.let { ycar ->
            addContent(
                DesignTitleBean("期车", "ycar", 5f),
                DesignTitleTextBean(notModifyTitleSpan("全部数量"), "ycar-total", ycar.total ?: ""),
                DesignSpinnerBean(
                    notModifyTitleSpan("已拍数量"),
                    "ycar-used",
                    ycar.used ?: "",
                    ycar.used ?: "",
                    tag = ycar.carList
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("剩余数量"),
                    "ycar-surplus",
                    ycar.surplus ?: ""
                ),
            )
        }

        response.scrap?.let { scrap ->
            addContent(
                DesignTitleBean("不可修复车", "scrap", 5f),
                DesignTitleTextBean(notModifyTitleSpan("全部数量"), "scrap-total", scrap.total ?: ""),
                DesignSpinnerBean(
                    notModifyTitleSpan("已拍数量"),
                    "scrap-used",
                    scrap.used ?: "",
                    scrap.used ?: "",
                    tag = scrap.carList
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("剩余数量"),
                    "scrap-surplus",
                    scrap.surplus ?: ""
                ),
            )
        }

        // The adapter is refreshed once after all sections are queued; the content status is shown
        // even when no section was added.
        notifyDataChanged()
        showStatusContent()
    }
}
