package com.melleria.basics.base

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.melleria.basics.bean.Resources
import com.melleria.basics.bean.Status
import org.simple.eventbus.EventBus

/**
 * Base for screens that pair a view binding with a ViewModel looked up by class. The layout is
 * drawn under a transparent status bar; subclasses create the binding and declare subscriptions
 * and initial data, in that order, once the content is set.
 */
abstract class BaseActivity<P : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    private var _binding: VB? = null
    private var _vm: P? = null

    /** Set in onCreate before addSubscriptions and initData run. */
    val binding: VB
        @JvmName("binding") get() = _binding!!

    val vm: P
        @JvmName("vm") get() = _vm!!

    fun getBinding(): VB = binding

    fun getVm(): P = vm

    protected abstract fun getViewBinding(): VB

    /**
     * The object returned only supplies its class. The instance used comes from
     * ViewModelProvider, scoped to this activity, so it survives recreation.
     */
    protected abstract fun getViewModel(): P

    protected abstract fun addSubscriptions()

    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * true gives dark status-bar icons, for light screens; false gives light icons.
     */
    open fun isStatusBarDarkMode(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        transparentStatusBar()
        _binding = getViewBinding()
        setContentView(binding.root)
        setStatusBarMode(isStatusBarDarkMode())
        _vm = ViewModelProvider(this).get(getViewModel()::class.java)
        addSubscriptions()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResultCallBack(it) }

    /**
     * Starts a screen whose result comes back to onResultCallBack.
     */
    fun startResultActivity(intent: Intent) {
        resultLauncher.launch(intent)
    }

    /**
     * The result of a screen started with startResultActivity.
     */
    open fun onResultCallBack(result: ActivityResult?) {}

    private fun transparentStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Switches the status-bar icons between dark (true) and light (false).
     */
    fun setStatusBarMode(isDarkMode: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = if (isDarkMode) {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /**
     * 观察数据
     * @param dataType 数据类型
     * @param success 请求成功的回调
     * @param fail 请求失败的回调
     * @param loading 请求进行中的回调
     */
    fun <T> observe(
        dataType: Class<T>,
        flag: Int? = null,
        single: Boolean = false,
        success: (Resources<T>) -> Unit = {},
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) {
        // Any status other than SUCCESS or LOADING goes to fail.
        vm.getObservable(dataType, flag, single).observe(this) {
            when (it.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                else -> fail(it)
            }
        }
    }

    /**
     * observe without flag, for callers that pass the callbacks right after the data type.
     */
    fun <T> observe(
        dataType: Class<T>,
        success: (Resources<T>) -> Unit,
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) = observe(dataType, null, false, success, fail, loading)

    fun <T> observe(
        dataType: Class<T>,
        flag: Int?,
        success: (Resources<T>) -> Unit,
        fail: (Resources<T>) -> Unit = {},
        loading: (Resources<T>) -> Unit = {}
    ) = observe(dataType, flag, false, success, fail, loading)

    /**
     * observe with the data type taken from the type argument. Int, Boolean … map to the
     * primitive class, as Int::class.java gives it to the view models that set them.
     */
    inline fun <reified T : Any> observe(
        noinline success: (Resources<T>) -> Unit,
        noinline fail: (Resources<T>) -> Unit = {},
        noinline loading: (Resources<T>) -> Unit = {}
    ) = observe(T::class.javaPrimitiveType ?: T::class.java, null, false, success, fail, loading)

    /**
     * observe with the data type taken from the type argument, under a flag.
     */
    inline fun <reified T : Any> observe(
        flag: Int?,
        single: Boolean = false,
        noinline success: (Resources<T>) -> Unit = {},
        noinline fail: (Resources<T>) -> Unit = {},
        noinline loading: (Resources<T>) -> Unit = {}
    ) = observe(T::class.javaPrimitiveType ?: T::class.java, flag, single, success, fail, loading)

    /**
     * 观察泛型List数据
     */
    fun <T> observeList(
        dataType: Class<T>,
        flag: Int? = null,
        single: Boolean = false,
        success: (Resources<List<T>>) -> Unit = {},
        fail: (Resources<List<T>>) -> Unit = {},
        loading: (Resources<List<T>>) -> Unit = {}
    ) {
        vm.getListObservable(dataType, flag, single).observe(this) {
            when (it.status) {
                Status.SUCCESS -> success(it)
                Status.LOADING -> loading(it)
                else -> fail(it)
            }
        }
    }

    fun <T> observeList(
        dataType: Class<T>,
        success: (Resources<List<T>>) -> Unit,
        fail: (Resources<List<T>>) -> Unit = {},
        loading: (Resources<List<T>>) -> Unit = {}
    ) = observeList(dataType, null, false, success, fail, loading)

    fun <T> observeList(
        dataType: Class<T>,
        flag: Int?,
        success: (Resources<List<T>>) -> Unit,
        fail: (Resources<List<T>>) -> Unit = {},
        loading: (Resources<List<T>>) -> Unit = {}
    ) = observeList(dataType, flag, false, success, fail, loading)

    inline fun <reified T> observeList(
        noinline success: (Resources<List<T>>) -> Unit,
        noinline fail: (Resources<List<T>>) -> Unit = {},
        noinline loading: (Resources<List<T>>) -> Unit = {}
    ) = observeList(T::class.java, null, false, success, fail, loading)
}
