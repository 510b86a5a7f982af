package com.melleria.interior.mvvm.receipts.collection.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonCarCostActivityBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

class CarCostActivity :
    DesignReceiptsDocumentActivity<CarCostViewModel>() {

    /**
     * Must be assigned before any handler runs, since the self-transfer and payment type handlers
     * read it; otherwise access throws.
     */
    private lateinit var mResponse: CarCostDetailResponse

    // Fills the spinner row with the first chosen activity, or clears it when nothing was chosen
    private fun onCarCostActivitySelected(
        item: DisplayableItem,
        i: Int,
        beanList: List<CommonCarCostActivityBean>
    ) {
        // The row must be a spinner row, or the cast throws. Only the first chosen activity is
        // kept.
        val bean = item as DesignSpinnerBean
        if (beanList.isEmpty()) {
            bean.value = ""
            bean.valueText = ""
        } else {
            bean.value = beanList[0].id
            bean.valueText = beanList[0].dialogTitle
        }
        // Only this row's content changed, so only position i is refreshed.
        notifyDataChanged(i)
    }

    // Shows the entered text as both value and display text of the spinner row
    private fun onTextSelected(i: Int, it: String) {
        (contentList[i] as DesignSpinnerBean).value = it
        (contentList[i] as DesignSpinnerBean).valueText = it
        notifyDataChanged(i)
    }

    // Uses the chosen name as both value and display text
    private fun onNameSelected(i: Int, it: CommonSingleSelectBean) {
        (contentList[i] as DesignSpinnerBean).value = it.name
        (contentList[i] as DesignSpinnerBean).valueText = it.name
        notifyDataChanged(i)
    }

    // Stores the chosen id as value and shows its name
    private fun onIdSelected(i: Int, it: CommonSingleSelectBean) {
        (contentList[i] as DesignSpinnerBean).value = it.id
        (contentList[i] as DesignSpinnerBean).valueText = it.name
        notifyDataChanged(i)
    }

    // "Transfer by oneself" changed: rebuild the payer name row below it
    private fun onMyselfSelected(i: Int, it: CommonSingleSelectBean) {
        (contentList[i] as DesignSpinnerBean).value = it.id
        (contentList[i] as DesignSpinnerBean).valueText = it.name
        // Kept on the response so a later payment type rebuild starts from this choice.
        mResponse.isMy = it.id
        // Dropping the old payer name row first keeps repeated picks from stacking duplicate rows
        // at i + 1.
        removeItemsByKeys("ramark")
        // Only "0" gives an editable, empty payer name; "1" and any other id show the member name
        // read-only.
        when (it.id) {
            "1" -> {
                addContent(
                    i + 1,
                    DesignTitleTextBean(
                        notModifyTitleSpan("转款人姓名"),
                        "ramark",
                        notModifyContentSpan(mResponse.memberName)
                    )
                )
            }

            "0" -> {
                addContent(
                    i + 1,
                    DesignTitleEditBean(
                        "转款人姓名",
                        "ramark",
                        ""
                    )
                )
            }

            else -> {
                addContent(
                    i + 1,
                    DesignTitleTextBean(
                        notModifyTitleSpan("转款人姓名"),
                        "ramark",
                        notModifyContentSpan(mResponse.memberName)
                    )
                )
            }
        }
        // A full refresh is needed because inserting and removing rows shifts the positions below
        // i.
        notifyDataChanged()
    }

    // Payment type changed: rebuild the rows that depend on it
    private fun onPaymentTypeSelected(i: Int, it: CommonSingleSelectBean) {
        (contentList[i] as DesignSpinnerBean).value = it.id
        (contentList[i] as DesignSpinnerBean).valueText = it.name
        // Every row that depends on the payment type is cleared first, so switching type leaves
        // nothing stale. An id other than "1" or "2" leaves no dependent rows.
        removeItemsByKeys("totalMoney", "isMy", "bankName", "ramark")
        if (it.id == "1") {
            //可用余额
            addContent(
                i + 1,
                DesignTitleTextBean(
                    notModifyTitleSpan("可用余额"),
                    "totalMoney",
                    notModifyContentSpan(mResponse.totalMoney)
                )
            )
        } else if (it.id == "2") {
            //收款银行
            addContent(
                i + 1,
                DesignSpinnerBean(
                    "收款银行",
                    "bankName",
                    mResponse.bankName,
                    mResponse.bankName
                )
            )
            //是否本人转账
            addContent(
                i + 2,
                DesignSpinnerBean(
                    "是否本人转账",
                    "isMy",
                    mResponse.isMy,
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.COST_PAYMENT_MYSELF_TEXT,
                        mResponse.isMy
                    )
                )
            )
            //转款人姓名
            if (mResponse.isMy == "1") {
                // Fixed offsets keep bank, self-transfer and payer name directly under the payment
                // type row, in that order.
                addContent(
                    i + 3,
                    DesignTitleTextBean(
                        "转款人姓名",
                        "ramark",
                        mResponse.ramark
                    )
                )
            } else {
                addContent(
                    i + 3,
                    DesignTitleEditBean(
                        "转款人姓名",
                        "ramark",
                        mResponse.ramark
                    )
                )
            }
        }
    }
}
