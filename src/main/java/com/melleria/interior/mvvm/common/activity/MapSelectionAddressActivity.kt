/*
 * Lets the user pick an address on a map or by keyword and returns the chosen point to the caller
 * as an activity result. onCreate asks for permissions first; once every one is granted and the
 * page is resumed, showGps checks GPS and initMap attaches the location helper, which moves the
 * camera to the first fix and sets the city. Each time the camera settles, its center is
 * reverse-geocoded and nearby points fill the lower list, while typing queries suggestions within
 * the current city into the overlay list. Tapping an item in either list sets RESULT_OK with that
 * bean and closes the page.
 */
package com.melleria.interior.mvvm.common.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.permissionx.guolindev.PermissionX
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.isVisible
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.basics.widget.AndroidBug5487Workaround
import com.melleria.basics.widget.NavigationBarUtil
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityMapSelectionAddressBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.adapter.MapPoiSearchResultAdapter
import com.melleria.interior.mvvm.common.bean.LocationLatLngBean
import com.melleria.interior.mvvm.common.bean.MapPoiSearchResultBean
import com.melleria.interior.mvvm.common.dialog.CommonProvincesDialog
import com.melleria.interior.mvvm.common.viewmodel.MapSelectionAddressViewModel
import com.melleria.interior.tools.LocationCallBack
import com.melleria.interior.tools.TencentLocationHelper
import com.melleria.interior.util.NavigationUtil
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXLocationUtil
import com.zx.zxutils.util.ZXSystemUtil

class MapSelectionAddressActivity : InteriorActivity<MapSelectionAddressViewModel, ActivityMapSelectionAddressBinding>() {

    companion object {
        /**
         * Extra key under which backResult stores the chosen MapPoiSearchResultBean; the caller
         * reads the result back under this key.
         */
        const val INTENT_RESULT_BACK = "resultBack"
        /**
         * Builds the launch intent only; the picked address comes back through setResult in
         * backResult.
         */
        fun newInstance(activity: FragmentActivity) = Intent(activity, MapSelectionAddressActivity::class.java)
    }


    /**
     * Set only in the permission callback when every requested permission is granted; onResume
     * reads it to decide whether to start the GPS check.
     */
    private var mIsHasPermission = false//是否获取到权限

    //腾讯地图相关
    private var mTencentLocationHelper: TencentLocationHelper? = null
    private var mTencentSearch: TencentSearch? = null
    private var mTencentMap: TencentMap? = null
    /**
     * Last center sent for reverse geocoding; it starts at (-1, -1), so the first settled camera
     * position anywhere else triggers a query.
     */
    private var mLatLonPoint = LatLng(-1.0, -1.0)
    /**
     * Region for keyword suggestions; while it is empty, typing only shows a prompt and sends no
     * request.
     */
    private var mCity = ""//当前所在城市
    /**
     * Null until the first location fix; initMap uses that null to move the camera only once, and
     * both searches pass it as the origin for each result's distance.
     */
    private var mMyLocation: LatLng? = null//我的位置

    //搜索地址结果
    private val mPoiLatLngItems = arrayListOf<DisplayableItem>()
    /**
     * Adapter for the nearby list below the map; its click callback indexes mPoiLatLngItems, so
     * that list must stay the same instance the adapter was given.
     */
    private val mPoiLatLngAdapter = MapPoiSearchResultAdapter(this, false) { position ->
        val resultBean = mPoiLatLngItems[position] as MapPoiSearchResultBean
        backResult(resultBean)
        killMyself()
    }

    private val mPoiKeywordItems = arrayListOf<DisplayableItem>()
    /**
     * Same pick-and-close flow for the keyword overlay list, built on mPoiKeywordItems with the
     * boolean flag set the other way.
     */
    private val mPoiKeywordAdapter = MapPoiSearchResultAdapter(this, true) { position ->
        val resultBean = mPoiKeywordItems[position] as MapPoiSearchResultBean
        backResult(resultBean)
        killMyself()
    }

    //地址选择器
    private val mProvincesDialog = CommonProvincesDialog.newInstance("请选择城市", false)

    /**
     * Only sets the result; both click callbacks call killMyself right after, so the result is
     * delivered when the activity finishes.
     */
    private fun backResult(resultBean: MapPoiSearchResultBean) {
        val intent = Intent().apply {
            putExtra(INTENT_RESULT_BACK, resultBean)
        }
        setResult(RESULT_OK, intent)
    }

    override fun getViewBinding() = ActivityMapSelectionAddressBinding.inflate(layoutInflater)

    override fun getViewModel() = MapSelectionAddressViewModel()

    override fun initData(savedInstanceState: Bundle?) {


        AndroidBug5487Workaround.assistActivity(this)
        // Pads the root layout by the navigation bar height only when the bar is shown, so the
        // lists at the bottom are not covered by it.
        if (NavigationBarUtil.isNavigationBarShow(windowManager)) {
            binding.parentLayout.setPadding(0, 0, 0, NavigationBarUtil.getNavigationBarHeight())
        }

        //监听手势返回和返回键
        onBackPressedDispatcher.addCallback(this) {
            //当前页面需要点击两次才能退出
            if (binding.mapSearchResults.isVisible()) {
                // With the overlay open, back only hides it and clears focus; the toolbar back
                // below does the same but also closes the keyboard and clears the search box's
                // focus.
                binding.mapMapView.clearFocus()
                binding.mapSearchResults.gone()
            } else killMyself()
        }


        // One search client serves both the reverse-geocode and the suggestion queries; it is
        // created before any camera change or text input can call them.
        mTencentSearch = TencentSearch(this)
        mTencentLocationHelper = TencentLocationHelper(this)



        binding.interiorToolBar.setTitleText("选择地址")
        binding.interiorToolBar.setOnBackClick {
            //当前页面需要点击两次才能退出
            if (binding.mapSearchResults.isVisible()) {
                ZXSystemUtil.closeKeybord(this)
                binding.mapSearchEdit.clearFocus()
                binding.mapSearchResults.gone()
            } else killMyself()
        }


        //地址搜索列表
        mPoiLatLngAdapter.setItems(mPoiLatLngItems)
        with(binding.mapPioRecycler) {
            layoutManager = LinearLayoutManager(this@MapSelectionAddressActivity)
            adapter = mPoiLatLngAdapter
        }


        // Each adapter is bound to its backing list here; later code clears and refills these
        // lists in place and calls notifyDataSetChanged, never replacing them.
        mPoiKeywordAdapter.setItems(mPoiKeywordItems)
        with(binding.mapSearchResults) {
            layoutManager = LinearLayoutManager(this@MapSelectionAddressActivity)
            adapter = mPoiKeywordAdapter
        }


        //初始化地图
        settingMapUi()


        // Opening the city picker also shows the overlay; a chosen city replaces mCity and, when
        // the box already has text, reruns the suggestion query for the new region.
        binding.mapSearchCity.clickDelay {

            binding.mapSearchResults.visible()
            ZXSystemUtil.closeKeybord(this)
            //选择城市
            mProvincesDialog.mChooseCallBack = {
                showCity(it.city)
                if (!binding.mapSearchEdit.text.isNullOrEmpty()) doSearchWithKeywordChangeQuery(binding.mapSearchEdit.text!!)
            }
            mProvincesDialog.show(supportFragmentManager, "provincesDialog")
        }

        //搜索框焦点回调
        binding.mapSearchEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.mapSearchResults.visible()
            else binding.mapSearchResults.gone()
        }

        // A click while the box already has focus fires no focus change, so this reopens the
        // overlay after back hid it.
        binding.mapSearchEdit.setOnClickListener {
            if (!binding.mapSearchResults.isVisible()) {
                binding.mapSearchResults.visible()
                binding.mapSearchEdit.requestFocus()
            }
        }

        binding.mapSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so each keystroke sends a suggestion request; clearing the
                // text empties the overlay list instead.
                doSearchWithKeywordChangeQuery(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })


    }


    override fun addSubscriptions() {}


    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {}

    /**
     * Requests location and phone-state permissions, adding the two storage permissions only below
     * API 33. Any denial shows a toast and finishes; a full grant sets mIsHasPermission and starts
     * the GPS check.
     */
    private fun getPermission() {
        val permissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13 及以上不申请存储权限
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.READ_PHONE_STATE)

        } else {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.READ_PHONE_STATE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才可以使用", "确认", "取消")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "去开启以下权限", "确认")
                }
                .request { allGranted, _, _ ->
                    if (!allGranted) {
                        "未获取到相关权限".show()
                        killMyself()
                    } else {
                        mIsHasPermission = true
                        // The grant can arrive before onResume; in that case nothing runs here and
                        // onResume starts showGps from the flag.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) showGps()
                    }
                }
    }

    //判断gps是否打开
    private fun showGps() {
        // If GPS is off, the non-cancelable dialog either opens the GPS settings or finishes the
        // page; mTencentMap stays null, so returning to the page runs onResume, which checks
        // again.
        if (ZXLocationUtil.isGpsEnabled()) {
            initMap()
        } else {
            ZXDialogUtil.showYesNoDialog(this, "提示！", "请开启GPS位置信息", "确定", "取消",
                    { dialog, _ ->
                        dialog.dismiss()
                        ZXLocationUtil.openGpsSettings()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                        killMyself()
                    }
                    , false)
        }
    }

    private fun initMap() {
        // The map is fetched once. onResume calls showGps only while the map is unset, so the
        // location source, camera listener and location request are set once.
        if (null == mTencentMap) {
            mTencentMap = binding.mapMapView.map
        }
        // Uses the helper as the map's location source so the blue dot follows its fixes, and
        // listens for camera stops to drive the nearby search.
        mTencentMap?.setLocationSource(mTencentLocationHelper)
        mTencentMap?.setOnCameraChangeListener(mOnCameraChangeListener)
        mTencentLocationHelper?.startLocation(object : LocationCallBack {
            override fun onStatus(status: Boolean, source: String?) {
                // The blue dot is switched on and styled only once the helper reports a successful
                // start.
                if (status) {
                    mTencentMap?.isMyLocationEnabled = true
                    settingMyLocationStyle()
                }
            }

            override fun onLocation(pLastLocation: LocationLatLngBean?) {
                if (pLastLocation != null) {
                    // Only the first fix centers the camera and sets the city, so later fixes
                    // never pull the map away from where the user dragged it; every fix still
                    // refreshes mMyLocation, with a missing coordinate read as 0.0.
                    if (mMyLocation == null) {
                        showCity(pLastLocation.city)
                        mTencentMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(pLastLocation.mLatitude ?: 0.0, pLastLocation.mLongitude
                                ?: 0.0)))
                    }
                    mMyLocation = LatLng(pLastLocation.mLatitude ?: 0.0, pLastLocation.mLongitude ?: 0.0)
                }
            }
        })
    }

    /**
     * Only the finished callback does work, so one reverse-geocode runs per settled camera
     * position rather than per animation frame.
     */
    private val mOnCameraChangeListener = object : TencentMap.OnCameraChangeListener {
        override fun onCameraChange(cameraPosition: CameraPosition?) {

        }

        override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
            if (null != cameraPosition) {
                doSearchWithLatLngQuery(cameraPosition.target)
            }
        }
    }


    private fun settingMapUi() {
        // Reads the map straight from the view because this runs from initData, before initMap
        // stores mTencentMap.
        val uiSettings = binding.mapMapView.map.uiSettings
        uiSettings.isCompassEnabled = false//关闭指南针按钮
        uiSettings.isMyLocationButtonEnabled = false//关闭定位按钮
        uiSettings.isZoomGesturesEnabled = true//打开双指缩放地图手势
        uiSettings.isRotateGesturesEnabled = false//关闭双指旋转地图手势
        uiSettings.setLogoScale(0.7f)//logo比例
        uiSettings.isScaleViewEnabled = false//关闭比例尺控件的显示
    }

    private fun settingMyLocationStyle() {
        //设定定位蓝点
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(1)
        // Zero stroke width and transparent stroke and fill hide the accuracy circle, leaving only
        // the dot.
        myLocationStyle.strokeWidth(0)//设置定位蓝点精度圆圈的边框宽度
        myLocationStyle.strokeColor(Color.TRANSPARENT)// 设置定位蓝点精度圆圈的边框颜色的方法
        myLocationStyle.fillColor(Color.TRANSPARENT)// 设置定位蓝点精度圆圈的填充颜色的方法
        //设置定位蓝点的Style
        mTencentMap?.setMyLocationStyle(myLocationStyle)
    }


    @Synchronized
    private fun doSearchWithLatLngQuery(latLngPoint: LatLng) {
        // Exact comparison with the last queried center: if the camera settles twice on the same
        // point, only the first stop sends a request.
        if (latLngPoint.latitude == mLatLonPoint.latitude && latLngPoint.longitude == mLatLonPoint.longitude) {
            return
        }

        mLatLonPoint = latLngPoint

        // Asks for nearby POIs with the address: the first page of 20 within a radius of 500.
        val geo2AddressParam = Geo2AddressParam(mLatLonPoint).getPoi(true)
        //设置poi参数
        val poiParam = Geo2AddressParam.PoiOptions()
        poiParam.setPageIndex(1)
        poiParam.setPageSize(20)
        poiParam.setRadius(500)
        geo2AddressParam.setPoiOptions(poiParam)
        mTencentSearch?.geo2address(geo2AddressParam, object : HttpResponseListener<Geo2AddressResultObject> {
            override fun onSuccess(code: Int, response: Geo2AddressResultObject?) {
                if (response?.result != null) {
                    val province = response.result.ad_info.province
                    val city = response.result.ad_info.city
                    val district = response.result.ad_info.district
                    // The combined region prefix is removed from each POI address, e.g.
                    // "GuangdongShenzhenNanshan Keyuan Rd" becomes " Keyuan Rd"; replace removes
                    // every occurrence, not only a leading one.
                    val address = province + city + district
                    // The list is cleared only when a result arrives, so a response without one
                    // leaves the previous nearby items on screen.
                    mPoiLatLngItems.clear()
                    for (po in response.result.pois ?: arrayListOf()) {
                        mPoiLatLngItems.add(MapPoiSearchResultBean(po.title, province, city, district, po.address.replace(address, ""), po.latLng.latitude, po.latLng.longitude, NavigationUtil.getDistance(LatLng(po.latLng.latitude, po.latLng.longitude), mMyLocation)))
                    }
                    mPoiLatLngAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(code: Int, message: String?, error: Throwable?) {

            }


        })
    }

    @Synchronized
    private fun doSearchWithKeywordChangeQuery(query: CharSequence?) {
        // Empty input clears the overlay list; without a city the user is prompted to pick one;
        // otherwise the first 20 suggestions for the keyword in mCity are requested.
        if (query.isNullOrEmpty()) {
            mPoiKeywordItems.clear()
            mPoiKeywordAdapter.notifyDataSetChanged()
        } else if (mCity.isEmpty()) {
            "请选择城市".show()
        } else {

            val suggestionParam = SuggestionParam()
            suggestionParam.keyword(query.toString())
            suggestionParam.region(mCity)
            suggestionParam.pageIndex(1)
            suggestionParam.pageSize(20)
            suggestionParam.regionFix(true)
            mTencentSearch?.suggestion(suggestionParam, object : HttpResponseListener<SuggestionResultObject> {
                override fun onSuccess(code: Int, response: SuggestionResultObject?) {
                    // Unlike the nearby search, the list is cleared before the data check, so a
                    // response without data empties the overlay.
                    mPoiKeywordItems.clear()
                    if (null != response?.data) {
                        for (po in response.data) {
                            val province = po.province
                            val city = po.city
                            val district = po.district
                            mPoiKeywordItems.add(MapPoiSearchResultBean(po.title, province, city, district, po.address.replace(province + city + district, ""), po.latLng.latitude, po.latLng.longitude, NavigationUtil.getDistance(LatLng(po.latLng.latitude, po.latLng.longitude), mMyLocation)))
                        }
                    }
                    mPoiKeywordAdapter.notifyDataSetChanged()
                }

                override fun onFailure(code: Int, message: String?, error: Throwable?) {

                }
            })
        }
    }


    /**
     * Null or empty input clears mCity but leaves the label's old text. Names longer than three
     * characters are cut for display only: a four-character city shows its first three plus "…",
     * while mCity keeps the full name.
     */
    private fun showCity(address: String?) {
        if (address.isNullOrEmpty()) {
            mCity = ""
        } else {
            mCity = address
            if (address.length > 3) {
                binding.mapSearchCity.text = address.substring(0, 3) + "…"
            } else {
                binding.mapSearchCity.text = address
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per creation; its callback may fire before or after onResume, which is why
        // both places check before calling showGps.
        getPermission()
    }


    override fun onResume() {
        super.onResume()
        binding.mapMapView.onResume()
        // The null check lets GPS checking and map setup repeat only until the map is set; later
        // resumes only resume the map view.
        if (mIsHasPermission && null == mTencentMap) showGps()
    }

    override fun onPause() {
        super.onPause()
        binding.mapMapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location helper before the map view is destroyed, so no further fixes reach
        // the map.
        mTencentLocationHelper?.deactivate()
        binding.mapMapView.onDestroy()
    }

    override fun onStart() {
        // Each lifecycle callback forwards to the map view, which needs these calls to start,
        // pause and release its rendering.
        binding.mapMapView.onStart()
        super.onStart()
    }

    override fun onStop() {
        binding.mapMapView.onStop()
        super.onStop()
    }


}
