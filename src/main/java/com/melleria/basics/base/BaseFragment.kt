/*
 * Base for screens that inflate a view binding, obtain a view model and react to its LiveData
 * states. onCreateView stores the binding. onViewCreated then creates the view model, lets the
 * subclass register observers through observe or observeList, and finally calls initData. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy.
 */
package com.melleria.basics.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.melleria.basics.R
import com.melleria.basics.bean.Resources
import com.melleria.basics.bean.Status
import org.simple.eventbus.EventBus

abstract class BaseFragment<U : BaseViewModel, VB : ViewBinding> : Fragment(), View.OnTouchListener {

    /**
     * Set in onCreateView and cleared in onDestroy, so both accessors return null outside that
     * span.
     */
    private var _binding: VB? = null
    val binding: VB?
        @JvmName("binding") get() = _binding

    fun getBinding(): VB? = _binding

    protected var vm: U? = null
        @JvmName("vm") get
        private set

    protected fun getVm(): U? = vm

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

    protected abstract fun getViewBinding(container: ViewGroup?): VB

    protected abstract fun getViewModel(): U

    protected abstract fun addSubscriptions()

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener consumes every touch on the root view, so events do not fall through to
        // views lying beneath this fragment's layout.
        view.setOnTouchListener(this)
        // The view model must exist before addSubscriptions, because observe does nothing while vm
        // is null. Observers must be registered before initData so states set during
        // initialisation reach them.
        vm = createViewModel()
        addSubscriptions()
        initData(savedInstanceState)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Only the runtime class of getViewModel's result is used; ViewModelProvider returns the
     * instance kept for this fragment, creating it on first request.
     */
    private fun createViewModel(): U = ViewModelProvider(this).get(getViewModel()::class.java)

    protected fun launchActivity(intent: Intent) {
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

    protected fun <T> observe(
        dataType: Class<T>,
        flag: Int? = null,
        single: Boolean = false,
        success: (sc: Resources<T>) -> Unit = {},
        fail: (fa: Resources<T>) -> Unit = {},
        loading: (fa: Resources<T>) -> Unit = {}
    ) {
        // Uses the view lifecycle owner when one exists, otherwise the fragment itself. LOADING
        // goes to loading, SUCCESS to success, and any other status to fail.
        vm?.getObservable(dataType, flag, single)?.observe(viewLifecycleOwnerLiveData.value ?: this, {
            when (it.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                else -> fail(it)
            }
        })
    }

    protected fun <T> observeList(
        dataType: Class<T>,
        flag: Int? = null,
        single: Boolean = false,
        success: (sc: Resources<List<T>>) -> Unit = {},
        fail: (fa: Resources<List<T>>) -> Unit = {},
        loading: (fa: Resources<List<T>>) -> Unit = {}
    ) {
        vm?.getListObservable(dataType, flag, single)?.observe(viewLifecycleOwnerLiveData.value ?: this, {
            when (it.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                else -> fail(it)
            }
        })
    }
}
