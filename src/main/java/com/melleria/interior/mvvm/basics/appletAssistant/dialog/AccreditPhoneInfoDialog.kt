/*
 * Shows a centred confirmation dialog that lists AccreditPhoneInfoBean items and reports the
 * user's choice through mCallBack. newInstance puts the list into the arguments, and initData
 * copies it into mItems and hands mItems to a new adapter on a vertical LinearLayoutManager. Both
 * buttons call the callback first and then dismiss: the sure button passes true and the cancel
 * button passes false. Set the callback before the user can tap a button, or the choice is lost.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.base.BaseDialogFragment
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.databinding.DialogAccreditPhoneInfoBinding
import com.melleria.interior.mvvm.basics.appletAssistant.adapter.AccreditPhoneInfoAdapter
import com.melleria.interior.mvvm.basics.mode.recycle.AccreditPhoneInfoBean
import com.zx.zxutils.util.ZXScreenUtil

/**
 * Callers should use newInstance, so the list goes into the arguments
 * Bundle, which survives fragment recreation.
 */
class AccreditPhoneInfoDialog :
    BaseDialogFragment<DialogAccreditPhoneInfoBinding>() {

    /**
     * Plain field rather than an argument, so a dialog rebuilt through its default constructor has
     * it null until the caller sets it again; while it is null, a tap only dismisses.
     */
    var mCallBack: ((Boolean) -> Unit)? = null
    private lateinit var mAdapter: AccreditPhoneInfoAdapter
    /**
     * Owned by the dialog and shared with the adapter by reference; it is cleared before refilling
     * so that running initData again does not duplicate rows.
     */
    private val mItems = ArrayList<AccreditPhoneInfoBean>()

    companion object {
        private const val BUNDLE_DATA = "bundleData"

        fun newInstance(carData: ArrayList<AccreditPhoneInfoBean>) : AccreditPhoneInfoDialog {
            val args = Bundle()
            args.putParcelableArrayList(BUNDLE_DATA, carData)
            val fragment = AccreditPhoneInfoDialog()
            fragment.arguments = args
            return fragment
        }

    }

    override fun getViewBinding(container: ViewGroup?): DialogAccreditPhoneInfoBinding {
        return DialogAccreditPhoneInfoBinding.inflate(
            layoutInflater,
            container,
            false
        )
    }

    override fun getDialogWidth(): Int {
        // 80% of the screen width, truncated toward zero; for example, a 1080-pixel-wide screen
        // gives 864.
        return (ZXScreenUtil.getScreenWidth() * 0.8).toInt()
    }

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogGravity() = Gravity.CENTER

    override fun isCancelableDiss() = false

    override fun initData(savedInstanceState: Bundle?) {
        binding?.run {
            mItems.clear()
            // A missing arguments Bundle or a missing key falls back to an empty list, so the
            // dialog opens with no rows instead of failing.
            val data = arguments?.getParcelableArrayList<AccreditPhoneInfoBean>(BUNDLE_DATA)
                ?:ArrayList()
            mItems.addAll(data)
            mAdapter = AccreditPhoneInfoAdapter(requireActivity())
            mAdapter.setItems(mItems)
            accreditPhoneRecycler.layoutManager = LinearLayoutManager(requireContext())
            accreditPhoneRecycler.adapter = mAdapter
            mAdapter.notifyDataSetChanged()

            accreditPhoneCancel.clickDelay {
                mCallBack?.invoke(false)
                dismiss()
            }
            accreditPhoneSure.clickDelay {
                mCallBack?.invoke(true)
                dismiss()
            }
        }
    }
}
