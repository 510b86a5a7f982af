/*
 * Base for bottom-sheet dialogs that shows a subclass-supplied view binding at a fixed sheet
 * height and feeds a fragment-scoped view model's results into status callbacks. Creation
 * registers the fragment on the default EventBus, and destruction unregisters it and drops the
 * binding. After the view exists, the view model is created first, then addSubscriptions and
 * initData run, so subscriptions can rely on vm. In onStart the sheet container gets the height
 * from getBottomDialogHeight, and a posted task sets the same peek height and clears the container
 * background.
 */
package com.melleria.basics.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melleria.basics.R
import com.melleria.basics.bean.Resources
import com.melleria.basics.bean.Status
import org.simple.eventbus.EventBus

abstract class BaseBottomSheetDialogFragment<U : BaseViewModel, VB : ViewBinding> :
    BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroy; binding and getBinding both return this
     * nullable value.
     */
    private var _binding: VB? = null
    val binding @JvmName("binding") get() = _binding

    fun getBinding() = _binding

    /**
     * Stays null until onViewCreated, so observe and observeList silently register nothing if
     * called earlier.
     */
    protected var vm = null as U?
        private set
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>


    protected abstract fun getViewBinding(container: ViewGroup?): VB

    protected abstract fun getViewModel(): U

    /**
     * Height in pixels used both as the sheet container height and as the peek height, so the
     * collapsed state already shows the whole sheet.
     */
    abstract fun getBottomDialogHeight(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    protected abstract fun addSubscriptions()


    override fun onStart() {
        super.onStart()
        dialog?.let {
            // design_bottom_sheet is the Material sheet container in the dialog. Fixing its height
            // makes the sheet exactly getBottomDialogHeight() tall.
            it.findViewById<View>(R.id.design_bottom_sheet).layoutParams.height =
                getBottomDialogHeight()
        }
        // Posted so it runs after the view is attached; only then is its parent the sheet
        // container whose CoordinatorLayout params hold the BottomSheetBehavior.
        view?.let { v ->
            v.post {
                val parent = v.parent as View
                val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
                //设置默认初始高度
                mBottomSheetBehavior =
                    ((layoutParams.behavior) as BottomSheetBehavior<View>)
                // The true argument animates the change to the new peek height.
                mBottomSheetBehavior.setPeekHeight(getBottomDialogHeight(), true)
                //设置背景色为0
                parent.setBackgroundColor(0)


            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events reach this fragment for its whole created
        // lifetime.
        EventBus.getDefault().register(this)
    }

    //拖动时收起并隐藏dialog
    private var mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                    dialog?.hide()
                }
            }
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
        //初始化vm
        vm = createViewModel()
        // Runs after vm is assigned, because observe and observeList read vm; initData follows so
        // any data it triggers already has observers.
        addSubscriptions()
        initData(savedInstanceState)

    }

    /**
     * The instance comes from ViewModelProvider scoped to this fragment, not from getViewModel(), so it
     * survives configuration changes.
     */
    private fun createViewModel() =
        ViewModelProvider(this).get(getViewModel().javaClass)


    /**
     * 观察数据
     * @param dataType 数据类型
     * @param success 请求成功的回调
     * @param fail 请求失败的回调
     * @param loading 请求进行中的回调
     */
    protected fun <T> observe(
        dataType: Class<T>,
        flag: Int? = null,
        single: Boolean = false,
        success: (Resources<T>) -> Unit = {},
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) {
        // Each emission is routed by status: SUCCESS to success, LOADING to loading, and any other
        // status to fail; the fragment itself is the lifecycle owner.
        vm?.getObservable(dataType, flag, single)?.observe(this@BaseBottomSheetDialogFragment) {
            when (it.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                else -> fail(it)
            }
        }
    }

    /**
     * 观察泛型List数据
     * @param dataType 数据类型
     * @param success 请求成功的回调
     * @param fail 请求失败的回调
     * @param loading 请求进行中的回调
     */
    protected fun <T> observeList(
        dataType: Class<T>,
        flag: Int? = null,
        single: Boolean = false,
        success: (Resources<List<T>>) -> Unit = {},
        fail: (Resources<List<T>>) -> Unit = {},
        loading: (Resources<List<T>>) -> Unit = {}
    ) {
        // Same routing as observe, but for list-typed results obtained through getListObservable.
        vm?.getListObservable(dataType, flag, single)
            ?.observe(this@BaseBottomSheetDialogFragment) {
                when (it.status) {
                    Status.SUCCESS -> success(it)
                    Status.LOADING -> loading(it)
                    else -> fail(it)
                }
            }
    }


}
