/*
 * Base for plain dialog fragments that inflate a subclass-supplied view binding and present it as
 * a dimmed, gravity-anchored window. Subclasses tune width, height, dim, gravity and cancel
 * behaviour through open getters; onCreateDialog applies gravity, dim and an enter/exit animation
 * chosen from the gravity, and onResume applies width and height. The fragment is registered on
 * the default EventBus from onCreate to onDestroy, and initData runs once the view exists.
 */
package com.melleria.basics.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.melleria.basics.R
import com.zx.zxutils.util.ZXScreenUtil
import org.simple.eventbus.EventBus

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected abstract fun getViewBinding(container: ViewGroup?): VB
    abstract fun initData(savedInstanceState: Bundle?)

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * Defaults to 0.382 of the screen height, e.g. a 2000-pixel screen gives 764 pixels; toInt
     * truncates any fraction.
     */
    open fun getDialogHeight(): Int =
        (ZXScreenUtil.getScreenHeight() * 0.382).toInt()

    open fun getDialogAmount(): Float = 0.35f
    open fun getDialogGravity(): Int = Gravity.BOTTOM
    open fun getCustomTheme(): Int = R.style.BottomDialog
    /**
     * By default taps outside do not close the dialog, but back still cancels it because
     * isCancelableDiss returns true.
     */
    open fun isCanceledOnTouchOutside(): Boolean = false
    open fun isCancelableDiss(): Boolean = true

    //获取View Binding
    private var _binding: VB? = null
    val binding @JvmName("binding") get() = _binding

    fun getBinding() = _binding

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding(container)
        return binding?.root
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.context.setTheme(R.style.BottomDialog)
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog.setCancelable(isCancelableDiss())
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // Matched by equality, so combined gravities such as BOTTOM or CENTER_HORIZONTAL fall
            // to the centre animation.
            attributes.windowAnimations = when(getDialogGravity()){
                Gravity.BOTTOM -> R.style.DialogBottomAnim
                Gravity.TOP -> R.style.DialogTopAnim
                Gravity.LEFT -> R.style.DialogLeftAnim
                Gravity.RIGHT -> R.style.DialogRightAnim
                Gravity.CENTER -> R.style.DialogCenterAnim
                else -> R.style.DialogCenterAnim
            }
            // Reassigned so the window applies the changed gravity and dim; dimAmount only shows
            // because FLAG_DIM_BEHIND is added below.
            attributes = attributes.apply {
                gravity = getDialogGravity()
                dimAmount = getDialogAmount()
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        return dialog
    }

    //设置dialog宽高
    override fun onResume() {
        // Reapplied on every resume and set back through window.attributes, since editing the
        // returned params alone does not update the window layout.
        val params = dialog?.window?.attributes
        params?.run {
            width = getDialogWidth()
            height = getDialogHeight()
        }
        dialog?.window?.attributes = params
        super.onResume()
    }


}
