/*
 * Renders accident car rows in a list through a single delegate that only matches AccidentCarBean
 * items and fills a view-binding row for each one. Binding sets the row's car type badge, numbered
 * title, status and six labelled detail texts, then loads the item's permission buttons. Tapping
 * the row opens the detail screen for that car. Tapping a permission button passes the item and
 * the button's action string to the optional onClick, but only when
 * UserRightsButtonAccidentCarList.isHaveAction accepts that action; otherwise a no-permission
 * message is shown.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAccidentCarListBinding
import com.melleria.interior.mode.userrights.UserRightsButtonAccidentCarList
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarDetailActivity
import com.melleria.interior.mvvm.basics.mode.recycle.AccidentCarBean
import com.melleria.interior.util.DrawableUtil

class AccidentCarListAdapter(
    mActivity: FragmentActivity,
    onClick: ((item: Any, type: String) -> Unit)? = null
) : BaseAdapter(mActivity) {

    init {
        // The delegate is registered at construction, so the adapter can bind AccidentCarBean rows
        // as soon as it exists.
        delegatesManager.addDelegate(getAccidentCarListDelegate(onClick))
    }

    private fun getAccidentCarListDelegate(onClick: ((item: Any, type: String) -> Unit)?) =
        ViewBindingListAdapterDelegate<AccidentCarBean, DelegateAccidentCarListBinding>({ inflater, parent ->
            DelegateAccidentCarListBinding.inflate(inflater, parent, false)
        }, { item, _, _ ->
            item is AccidentCarBean
        }, { LayoutInflater.from(it.context) }, onBindingViewHolder = { item, pos, binding ->
            binding.root.setBackground(DrawableUtil.commonClickPressed())
            //预览详情
            binding.root.clickDelay {
                // A null preId is passed on as an empty string, so a tap still opens the screen.
                mActivity.startActivity(AccidentCarDetailActivity.newInstance(mActivity, item.preId ?: ""))
            }
            //车类型
            binding.carListCarType.text = item.getCarTypeText()
            binding.carListCarType.setBackground(item.getCarTypeBackground())
            binding.carListCarType.settingTextColor(item.getCarTypeTextColor())
            // problem cars are marked and shown in red
            if(item.isProblemCar){
                // Row numbers are 1-based from the adapter position: position 0 shows "NO.1". A
                // null carNo or brandNo prints as nothing.
                binding.carListCarNo.setText("NO.${pos + 1} (?)${item.carNo ?: ""}  ${item.brandNo ?: ""}")
                binding.carListCarNo.settingTextColor(R.color.color_ff0000)
            }else{
                // Both branches set the text color, so a recycled view that was last bound to a
                // problem car does not keep its red.
                binding.carListCarNo.setText("NO.${pos + 1}  ${item.carNo ?: ""} ${item.brandNo ?: ""}")
                binding.carListCarNo.settingTextColor(R.color.color_333333)
            }
            binding.carListStatus.text = item.statusText
            //保全人
            binding.carListTextOne.text = "保全人:${item.userName ?: "-"}"
            //保险公司
            binding.carListTextTwo.text = "保险公司:${item.comName ?: "-"}"
            //派车时间
            binding.carListTextThree.text = "派车时间:${item.updateTime ?: "-"}"
            //保全时效
            binding.carListTextFour.text = "保全时效:${item.preserveDays}"
            //成交时间
            binding.carListTextFive.text = "成交时间:${item.paiMaiTime ?: "-"}"
            //过户时效
            binding.carListTextSix.text = "过户时效:${item.transformDays}"
            //权限管理
            binding.carListUserRights.setUserRightsButton(item.showList)
            binding.carListUserRights.setMCallBack {
                // The callback value is cast to String, so any other value type throws
                // ClassCastException here.
                it as String
                if (UserRightsButtonAccidentCarList.isHaveAction(it)) {
                    // onClick is nullable, so a permitted action does nothing when no handler was
                    // given.
                    onClick?.invoke(item, it)
                } else {
                    "无操作权限".show()
                }
            }
        }, spanSizeOne = true)
}
