/*
 * Shows a list of personal training entries by binding each PersonalTrainBean item into a
 * DelegatePersonalTrainBinding row. The single delegate is registered in init. When a row is
 * bound, it fills the image, texts and status tag from the bean. It then wires the row's action
 * buttons so that each button key opens an evaluation or training screen for that item's videoId,
 * using the activity given to the constructor.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePersonalTrainBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.PersonalTrainBean
import com.melleria.interior.mvvm.oracleHRMS.train.activity.PersonalEvaluateActivity
import com.melleria.interior.mvvm.oracleHRMS.train.activity.PersonalTrainActivity
import com.zx.zxutils.util.ZXImageLoaderUtil

/**
 * 个人培训
 */
class PersonalTrainListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // Registered once during construction, so it is in place before any rows are bound.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Rows are matched only by `item is PersonalTrainBean`; the list and position are not
        // consulted.
        return ViewBindingListAdapterDelegate<PersonalTrainBean, DelegatePersonalTrainBinding>(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegatePersonalTrainBinding.inflate(layoutInflater, parent, false)
            },
            { item, items, position ->
                item is PersonalTrainBean
            },
            { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item, position, binding ->
                ZXImageLoaderUtil.display(
                    binding.trainImage, item.picthPath
                )
                binding.trainTitle.text = item.courseName
                binding.trainContent.text = item.context
                // A null pushPeople or endTime shows the label with an empty value rather than the
                // text "null".
                binding.trainPushMan.text = "推送人:${item.pushPeople ?: ""}"
                binding.trainAbortTime.text = "截止时间:${item.endTime ?: ""}"
                // The status text, colour and background all come from the bean, so the tag's
                // appearance is decided there, not in this adapter.
                binding.trainStatus.text = item.tagText
                binding.trainStatus.settingTextColor(item.tagTextColor)
                binding.trainStatus.setBackgroundResource(item.tagBg)
                // The buttons come from btnList; the callback set below is matched against the
                // string keys EVALUATE, CHECK and LEARNING.
                binding.trainUserRights.setUserRightsButton(item.btnList)
                binding.trainUserRights.setMCallBack {
                    // Any key other than these three matches no branch and does nothing.
                    when (it as String) {
                        "EVALUATE" -> { //评价
                            mActivity.startActivity(
                                PersonalEvaluateActivity.newInstance(
                                    mActivity, item.videoId, null, 2
                                )
                            )
                        }
                        "CHECK" -> { //查看
                            // CHECK and LEARNING open the same training screen for the same
                            // videoId and differ only in activityType, 3 versus 2.
                            mActivity.startActivity(
                                PersonalTrainActivity.newInstance(
                                    mActivity, item.videoId,
                                    activityType = 3
                                )
                            )
                        }
                        "LEARNING" -> { //学习
                            mActivity.startActivity(
                                PersonalTrainActivity.newInstance(
                                    mActivity, item.videoId,
                                    activityType = 2
                                )
                            )
                        }
                    }
                }

            }, true
        )
    }
}
