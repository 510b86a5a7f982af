/*
 * Shows a four-column grid of vehicle photo categories for one record and opens the photo list for
 * the tapped category. The record id arrives in the intent built by newInstance. initData fills
 * the fixed category list, then builds the adapter, whose click handler reads that list, and
 * attaches it to the RecyclerView. The list field is shared by the fill step and the click
 * handler, which looks up the tapped position in it.
 */
package com.melleria.interior.mvvm.basics.storageBarrel.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityStorageBarrelImageActionBinding
import com.melleria.interior.mode.bean.recycle.ImageActionItemBean
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.carManager.adapter.ImageActionAdapter
import com.melleria.interior.mvvm.basics.storageBarrel.viewmodel.StorageBarrelImageActionViewModel
import com.melleria.interior.util.DocumentUtil

/**
 * 描述: 地库行为照片
 */
class StorageBarrelImageActionActivity: InteriorActivity<StorageBarrelImageActionViewModel, ActivityStorageBarrelImageActionBinding>() {
    companion object {
        const val INTENT_PRE_ID = "preId"
        /**
         * preId may be null; initData on this screen turns a missing or null id into an empty
         * string.
         */
        fun newInstance(activity: FragmentActivity, preId: String?): Intent {
            val intent = Intent(activity, StorageBarrelImageActionActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }

    /**
     * Stays empty until initData reads the intent, and is passed unchanged to the per-category
     * photo screen.
     */
    private var mPreId: String = ""
    private lateinit var mAdapter: ImageActionAdapter
    override fun getViewBinding(): ActivityStorageBarrelImageActionBinding = ActivityStorageBarrelImageActionBinding.inflate(layoutInflater)
    override fun getViewModel(): StorageBarrelImageActionViewModel = StorageBarrelImageActionViewModel()
    /**
     *  初始化intent数据
     * @param savedInstanceState Bundle?
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPreId = intent.getStringExtra(INTENT_PRE_ID).orEmpty()
        binding.interiorToolBar.setTitleText("历史车辆照片")
        binding.interiorToolBar.setOnBackClick { killMyself() }
        getImageActions()
        mAdapter = ImageActionAdapter(this) {
            // The tapped position indexes the shared list. The category's map is turned into a
            // list of pairs and only its first pair is used: the first value is the image type and
            // the second is its text resource, matching the parameters of
            // StorageBarrelImagesActivity.newInstance.
            val data = (mDisplayableItem[it] as ImageActionItemBean).imageTypes.toList()
            launchActivity(StorageBarrelImagesActivity.newInstance(this@StorageBarrelImageActionActivity,mPreId,data[0].first, data[0].second))
        }
        // Four columns: nine categories plus three placeholders make twelve cells, exactly three
        // full rows.
        binding.recyclerView.layoutManager = GridLayoutManager(this,4)
        mAdapter.setItems(mDisplayableItem)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * Field initializers run at construction, so this list exists before initData runs even though
     * it is declared below it.
     */
    private val mDisplayableItem: ArrayList<DisplayableItem> = ArrayList()
    /**
     * 获取行为的 照片
     */
    private fun getImageActions() {
        // Clearing first keeps a repeated call from appending a second copy of the categories.
        mDisplayableItem.clear()
        mDisplayableItem.add(ImageActionItemBean(R.string.string_appearance,R.mipmap.icon_car_appearance,DocumentUtil.IMAGE_APPEARANCE_MAP))
        mDisplayableItem.add(ImageActionItemBean(R.string.string_engine,R.mipmap.icon_car_engine,DocumentUtil.IMAGE_ENGINE_MAP))
        mDisplayableItem.add(ImageActionItemBean(R.string.string_trim,R.mipmap.icon_car_trim,DocumentUtil.IMAGE_TRIM_MAP))
        mDisplayableItem.add(ImageActionItemBean(R.string.string_trunk,R.mipmap.icon_car_trunk,DocumentUtil.IMAGE_TRUNK_MAP))
        mDisplayableItem.add(ImageActionItemBean(R.string.string_vehicle_chassis,R.mipmap.icon_car_underpan,DocumentUtil.IMAGE_VEHICLE_CHASSIS_MAP))
        mDisplayableItem.add(ImageActionItemBean(R.string.string_this_accident_point,R.mipmap.icon_car_brvbar,DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP))
        mDisplayableItem.add(ImageActionItemBean(R.string.string_frame_number_and_nameplate,R.mipmap.icon_frame_number_nameplate,DocumentUtil.IMAGE_FRAME_NUMBER_NAMEPLATE_MAP))
        mDisplayableItem.add(ImageActionItemBean(R.string.string_historical_accident_point,R.mipmap.icon_car_brvbar,DocumentUtil.IMAGE_HISTORICAL_ACCIDENT_POINT_MAP))
        mDisplayableItem.add(ImageActionItemBean(R.string.string_car_keys,R.mipmap.icon_car_keys,DocumentUtil.IMAGE_CAR_KEYS_MAP))

        // 占位项, 补齐网格
        mDisplayableItem.add(ImageActionItemBean(0,0,LinkedHashMap(),false,1))
        // Placeholders carry zero text and icon resources and an empty map. Only they pass the
        // extra arguments false and 1; the category entries rely on the constructor's defaults for
        // those two.
        mDisplayableItem.add(ImageActionItemBean(0,0,LinkedHashMap(),false,1))
        mDisplayableItem.add(ImageActionItemBean(0,0,LinkedHashMap(),false,1))

    }
    /**
     * Nothing is observed from the view model here, because the grid is built entirely in this
     * activity.
     */
    override fun addSubscriptions() {
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }
}
