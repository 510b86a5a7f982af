/*
 * Lists vehicle payment bills. At construction, one view-binding delegate is registered that fills
 * every CarMoneyPaymentBean row and reacts to its rights-button codes. The void code sends the row
 * position to onCancelClick. The audit-flow code opens ReceiptsAuditFlowActivity with the bill id.
 * The view and edit codes call toActivity, which first picks mode 2 or 3 and then chooses a detail
 * activity from the bill's carType. A bill whose carType has no branch opens no screen and shows a
 * message instead.
 */
package com.melleria.interior.mvvm.receipts.payment.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCarMoneyPaymentBinding
import com.melleria.interior.mode.bean.recycle.CarMoneyPaymentBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyPaymentActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarMoneyActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondCarMoneyActivity

/**
 * 车辆付款单列表
 */
class AccidentCarMoneyPaymentAdapter(mActivity: FragmentActivity, onCancelClick: (position: Int) -> Unit) :
    BaseAdapter(mActivity){

    init {
        delegatesManager.addDelegate(getDelegate(onCancelClick))
    }

    private fun getDelegate(onCancelClick: (position: Int) -> Unit)
            : AdapterDelegate<List<DisplayableItem>> {
        // In order, the lambdas inflate the row unattached, accept only CarMoneyPaymentBean items,
        // supply an inflater from the parent's context, and bind the row.
        return ViewBindingListAdapterDelegate<CarMoneyPaymentBean, DelegateCarMoneyPaymentBinding>(
            {inflater, container ->
                DelegateCarMoneyPaymentBinding.inflate(inflater, container, false)
            },
            { item, _, _->
                item is CarMoneyPaymentBean
            },
            { parent ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item, position, binding->
                binding.carMoneyCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
                // Label text, background and text color are all looked up from the same carType,
                // so the three always match.
                binding.carMoneyCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                binding.carMoneyCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))
                // Null values are shown as empty strings, so a reused row never keeps text from
                // the item it showed before.
                binding.carMoneyCarNo.text = item.carNo ?: ""
                binding.carMoneyBrandNo.text = item.brandNo ?: ""
                binding.carMoneyStatus.text = item.statusStr ?: ""
                binding.carMoneyStatus.settingTextColor(item.statusTextColor)
                binding.carMoneyTime.text = "更新时间:" + (item.updateTime ?: "")
                // Submitter and pending handler share one line, and either name may be blank when
                // null.
                binding.carMoneyCreateUser.text = "提交人:" + (item.createUserName ?: "") +
                        "      待处理:" +   (item.checkUserName ?: "")
                //权限管理
                binding.carMoneyUserRights.setUserRightsButton(item.btnList)
                // Codes are matched as exact strings, and any code not listed, such as one of the
                // 200003 codes from the advances list, is ignored. The callback is set again on
                // each bind, so position always refers to the row now shown.
                binding.carMoneyUserRights.setMCallBack {
                    when(it as String){
                        "200002001" -> /*作废单据*/
                            onCancelClick(position)
                        "200002002" ->
                            toActivity(item, false)
                        "200002003" ->
                            toActivity(item, true)
                        "200002004" ->{ /*查看审核流*/
                            // The bill id is passed as it is, even if null, together with the
                            // fixed "3" argument.
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "3")
                            )
                        }
                    }
                }
            },
            true
        )
    }

    /**
     * Edit passes mode 2 and view passes mode 3. The carType then decides which activity receives
     * that mode.
     */
    private fun toActivity(item: CarMoneyPaymentBean, isEdit: Boolean) {
        val type = if (isEdit){
            2  /*编辑*/
        }else{
            3
        }
        // carType "1" and "5" through "9" all open AccidentCarMoneyPaymentActivity, while "2" and
        // "4" have their own screens. Any other value, such as "3" or a null carType, falls to
        // else and shows the error text without navigating.
        when(item.carType){
            "1" -> {
                mActivity.startActivity(
                    AccidentCarMoneyPaymentActivity.newInstance(
                        mActivity, type, item.billNo, item.id
                    )
                )
            }
            "2" -> { /*二手车*/
                // Unlike the other branches, id is passed before billNo, each null becomes an
                // empty string, and the third argument is null.
                mActivity.startActivity(
                    SecondCarMoneyActivity.newInstance(
                        mActivity, type, null, item.id ?: "", item.billNo ?: ""
                    )
                )
            }
            "4" -> {
                // Takes the same argument layout as the second-hand screen: null, then id, then
                // billNo, with nulls turned into empty strings.
                mActivity.startActivity(
                    PlaidCarMoneyActivity.newInstance(
                        mActivity, type, null, item.id ?: "", item.billNo ?: ""
                    )
                )
            }
            "5" -> {
                // These five branches are identical to the "1" branch and pass billNo then id
                // unchanged.
                mActivity.startActivity(
                    AccidentCarMoneyPaymentActivity.newInstance(
                        mActivity, type, item.billNo, item.id
                    )
                )
            }
            "6" -> {
                mActivity.startActivity(
                    AccidentCarMoneyPaymentActivity.newInstance(
                        mActivity, type, item.billNo, item.id
                    )
                )
            }
            "7" -> {
                mActivity.startActivity(
                    AccidentCarMoneyPaymentActivity.newInstance(
                        mActivity, type, item.billNo, item.id
                    )
                )
            }
            "8" -> {
                mActivity.startActivity(
                    AccidentCarMoneyPaymentActivity.newInstance(
                        mActivity, type, item.billNo, item.id
                    )
                )
            }
            "9" -> {
                mActivity.startActivity(
                    AccidentCarMoneyPaymentActivity.newInstance(
                        mActivity, type, item.billNo, item.id
                    )
                )
            }
            else ->{
                "类型异常请联系后台人员".show()
            }
        }
    }
}
