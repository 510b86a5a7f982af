/*
 * Adapts a list of display items into accident-car rows, where each AccidentCarBean is bound into
 * a DelegateAccidentCarListBinding. The only delegate is registered when the adapter is built, and
 * it matches rows by checking that the item is an AccidentCarBean. Tapping a row opens the
 * schedule screen for that car. Tapping a rights button first checks the action string against
 * UserRightsButtonAccidentCarList, and only then passes the item and the action to the caller's
 * onClick.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAccidentCarListBinding
import com.melleria.interior.mode.userrights.UserRightsButtonAccidentCarList
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarScheduleActivity
import com.melleria.interior.mvvm.basics.mode.recycle.AccidentCarBean
import com.melleria.interior.util.DrawableUtil

/**
 *
 * @Description     事故车车辆列表adapter
 *
 */
class MainCarListAdapter  constructor(mActivity: FragmentActivity, onClick: ((Any, String) -> Unit)? = null) : BaseAdapter(mActivity){
    /**
     * The delegate has to be in delegatesManager before any row is bound, so it is added while the
     * adapter is being built.
     */
    init {
        delegatesManager.addDelegate(getAccidentCarListDelegate(onClick))
    }


    /**
     * Puts together the inflate, match and bind lambdas for ViewBindingListAdapterDelegate.
     * onClick is captured by the bind lambda and is only called from the rights-button callback.
     */
    private fun getAccidentCarListDelegate(onClick: ((Any, String) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent -> DelegateAccidentCarListBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is AccidentCarBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item: AccidentCarBean, position, binding ->
                binding.root.background = DrawableUtil.commonClickPressed()
                // Each bind sets a new click handler that captures the current item, so a recycled
                // view opens the car it now shows.
                binding.root.clickDelay{
                    mActivity.startActivity(
                        AccidentCarScheduleActivity.newInstance(mActivity, item.carNo, item.preId, item.carType)
                    )
                }
                // The type label's text, background and text colour all come straight from the
                // bean.
                binding.carListCarType.text = item.carTypeText
                binding.carListCarType.background = item.carTypeBackground
                binding.carListCarType.settingTextColor(item.carTypeTextColor)
                // Problem cars get a "(?)" marker and red text. For example, at position 0 with a
                // null carNo this gives "NO.1 (?)" followed by the brand number.
                if (item.isProblemCar) {
                    binding.carListCarNo.text = "NO.${position + 1} (?)${item.carNo ?: ""}  ${item.brandNo ?: ""}"
                    binding.carListCarNo.settingTextColor(R.color.color_ff0000)
                } else {
                    binding.carListCarNo.text = "NO.${position + 1}  ${item.carNo ?: ""} ${item.brandNo ?: ""}"
                    binding.carListCarNo.settingTextColor(R.color.color_333333)
                }
                binding.carListStatus.text = item.statusText
                // Each null text field falls back to "-". The day counts below have no fallback.
                binding.carListTextOne.text = "保全人:${item.userName ?: "-"}"
                binding.carListTextTwo.text = "保险公司:${item.comName ?: "-"}"
                binding.carListTextThree.text = "派车时间:${item.updateTime ?: "-"}"
                binding.carListTextFour.text = "保全时效:${item.preserveDays}"
                binding.carListTextFive.text = "成交时间:${item.paiMaiTime ?: "-"}"
                binding.carListTextSix.text = "过户时效:${item.transformDays}"
                binding.carListUserRights.setUserRightsButton(item.showList)
                // A denied action only shows the "无操作权限" message. Because onClick is nullable, an
                // allowed action does nothing when no callback was given.
                binding.carListUserRights.mCallBack = {
                    if(!UserRightsButtonAccidentCarList.isHaveAction(it as String)){
                        "无操作权限".show()
                    } else onClick?.invoke(item,it)
                }
            },
            true
        )
    }

}
