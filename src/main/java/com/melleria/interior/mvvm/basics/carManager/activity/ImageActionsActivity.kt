/*
 * Shows a four-column grid of photo categories for one car record and opens the upload screen for
 * the category the user taps. A caller builds the launch Intent with newInstance, passing a car
 * type and a pre id. initData reads both back, picks one of three fixed category lists by car
 * type, and hands the finished list to ImageActionAdapter. Each list starts with a title row, then
 * has action items, and ends with a note row. The same mDisplayableItem list feeds the adapter and
 * resolves tapped positions, so both must see the items in the same order.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityCarListImageActionsBinding
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.recycle.ImageActionItemBean
import com.melleria.interior.mode.bean.recycle.ImageActionNoteBean
import com.melleria.interior.mode.bean.recycle.ImageActionTitleBean
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.carManager.adapter.ImageActionAdapter
import com.melleria.interior.mvvm.basics.carManager.viewmodel.ImageActionsViewModel
import com.melleria.interior.util.DocumentUtil

class ImageActionsActivity : InteriorActivity<ImageActionsViewModel, ActivityCarListImageActionsBinding>() {

    companion object {

        /**
         * The key names are shared by newInstance, which writes the extras, and initData, which
         * reads them, so a rename must be made in both places.
         */
        const val INTENT_PRE_ID = "preId"

        const val INTENT_CAR_TYPE = "carType"

        /**
         * Returns the Intent without starting it; the caller launches it. carType is kept as a
         * string and is later compared only against "2" and "7".
         */
        fun newInstance(activity: FragmentActivity, carType: String, preId: String): Intent {
            val intent = Intent(activity, ImageActionsActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            intent.putExtra(INTENT_CAR_TYPE, carType)
            return intent
        }
    }

    override fun getViewBinding() = ActivityCarListImageActionsBinding.inflate(layoutInflater)

    override fun getViewModel() = ImageActionsViewModel()

    /**
     * Stays empty when the extra is absent and is passed unchanged to ImageUploadActivity.
     */
    private var mPreId = ""

    /**
     * The "1" default selects the general list in initData, as any value other than "2" or "7"
     * would.
     */
    private var mCarType = "1"

    /**
     * Assigned only in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ImageActionAdapter

    /**
     * Filled in place by initData and the three builders below. The click callback indexes this
     * list by adapter position, so it must not be reordered after setItems.
     */
    private var mDisplayableItem = ArrayList<DisplayableItem>()

    /**
     * The screen is built entirely from local constants, so there are no subscriptions to register
     * and nothing to refresh after a login retry.
     */
    override fun addSubscriptions() {}

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {}

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras fall back to defaults rather than null, so the builders and the upload
        // launch always get a non-null string.
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"
        binding.interiorToolBar.setTitleText("上传")
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
        // The title row is added before any builder runs, so it sits at index 0 and action items
        // start at index 1.
        mDisplayableItem.add(ImageActionTitleBean())
        // Only "2" and "7" have their own lists; every other car type, including the default,
        // falls through to getOtherImageActions.
        if (mCarType == "2") {
            getSecondImageActions()
        } else if (mCarType == "7") {
            getScrapImageActions()
        } else {
            getOtherImageActions()
        }
        // The callback receives an adapter position and casts that entry to ImageActionItemBean,
        // so it relies on being called only for action rows, never for the title or note row.
        mAdapter = ImageActionAdapter(this) {
            val item = mDisplayableItem[it] as ImageActionItemBean
            // Only items whose type is 2 open the upload screen. The filler items are built with
            // type = 1, so taps on them do nothing; the other items take the bean's default type.
            if (item.type == 2) {
                // Forwards the car type, pre id, the fixed value 101, the item's title and sort
                // flag, and its image types wrapped in ImageTypeIntent.
                launchActivity(
                    ImageUploadActivity.newInstance(
                        this, mCarType, mPreId, 101,
                        item.title, item.isCanSort, ImageTypeIntent(item.imageTypes)
                    )
                )
            }
        }
        // The list is complete before the adapter receives it, and nothing is added afterwards.
        mAdapter.setItems(mDisplayableItem)
        // Four columns; the filler items below are counted against this width.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * List for car type "2": seven action items, with no engine, trunk, chassis, keys or video
     * entries.
     */
    private fun getSecondImageActions() {
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_appearance, R.mipmap.icon_car_appearance,
                DocumentUtil.IMAGE_APPEARANCE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_trim, R.mipmap.icon_car_trim,
                DocumentUtil.IMAGE_TRIM_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_this_accident_point,
                R.mipmap.icon_car_brvbar, DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_formalities_tender,
                R.mipmap.icon_procedure, DocumentUtil.IMAGE_VEHICLE_FORMALITIES_TENDER_MAP
            )
        )

        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_procedure, R.mipmap.icon_procedure,
                DocumentUtil.IMAGE_PROCEDURE_TENDER_SECOND_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_transfer_pick, R.mipmap.icon_transfer_pick,
                DocumentUtil.IMAGE_PROCEDURE_TRANSFER_OWNERSHIP_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_procedure_evidence,
                R.mipmap.icon_vehicle_procedure_evidence, DocumentUtil.IMAGE_VEHICLE_PROCEDURES_EVIDENCE_MAP
            )
        )

        // Empty item of type 1
        mDisplayableItem.add(ImageActionItemBean(0, 0, LinkedHashMap(), type = 1))
        // With the filler added just before this note, the action items go from 7 to 8, which is
        // two full rows of four if each item takes one cell.
        mDisplayableItem.add(ImageActionNoteBean(R.string.string_image_style_note_second))
    }

    /**
     * List for car type "7": fifteen action items, ending with a scrap certification entry where
     * the general list has a transfer certificate and a video entry.
     */
    private fun getScrapImageActions() {
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_appearance, R.mipmap.icon_car_appearance,
                DocumentUtil.IMAGE_APPEARANCE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_engine, R.mipmap.icon_car_engine,
                DocumentUtil.IMAGE_ENGINE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_trim, R.mipmap.icon_car_trim,
                DocumentUtil.IMAGE_TRIM_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_trunk, R.mipmap.icon_car_trunk,
                DocumentUtil.IMAGE_TRUNK_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_chassis,
                R.mipmap.icon_car_underpan, DocumentUtil.IMAGE_VEHICLE_CHASSIS_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_this_accident_point,
                R.mipmap.icon_car_brvbar, DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_frame_number_and_nameplate,
                R.mipmap.icon_frame_number_nameplate, DocumentUtil.IMAGE_FRAME_NUMBER_NAMEPLATE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_historical_accident_point,
                R.mipmap.icon_car_brvbar, DocumentUtil.IMAGE_HISTORICAL_ACCIDENT_POINT_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_car_keys,
                R.mipmap.icon_car_keys, DocumentUtil.IMAGE_CAR_KEYS_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_formalities_tender, R.mipmap.icon_tender_procedure,
                DocumentUtil.IMAGE_VEHICLE_FORMALITIES_TENDER_MAP
            )
        )
        // Unlike the matching entry in getOtherImageActions, this one passes false as the fourth
        // constructor argument; the general list leaves that argument at its default.
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_formalities_inside, R.mipmap.icon_tender_procedure,
                DocumentUtil.IMAGE_TENDER_VEHICLE_FORMALITIES_INSIDE, false
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_car_cost_procedure, R.mipmap.icon_car_cost_procedure,
                DocumentUtil.IMAGE_PROCEDURE_CAR_MODE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_cost_pick, R.mipmap.icon_cost_pick,
                DocumentUtil.IMAGE_COMPREHENSIVE_COST
            )
        )
        // Shares the transfer icon with the general list's certificate entry but uses a different
        // image map.
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_scrap_certification, R.mipmap.icon_transfer_pick,
                DocumentUtil.IMAGE_SCRAP_PROCEDURE_TRANSFER_OWNERSHIP_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_procedure_evidence,
                R.mipmap.icon_vehicle_procedure_evidence, DocumentUtil.IMAGE_VEHICLE_PROCEDURES_EVIDENCE_MAP
            )
        )
        // Empty item of type 1
        mDisplayableItem.add(ImageActionItemBean(0, 0, LinkedHashMap(), type = 1))
        // Fifteen action items plus the filler make 16, four full rows of four, before the note
        // row.
        mDisplayableItem.add(ImageActionNoteBean(R.string.string_image_style_note_scrap))
    }

    /**
     * Default list for every car type other than "2" and "7": sixteen action items, already a
     * multiple of four, so no filler item is added before the note.
     */
    private fun getOtherImageActions() {
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_appearance, R.mipmap.icon_car_appearance,
                DocumentUtil.IMAGE_APPEARANCE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_engine, R.mipmap.icon_car_engine,
                DocumentUtil.IMAGE_ENGINE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_trim, R.mipmap.icon_car_trim,
                DocumentUtil.IMAGE_TRIM_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_trunk, R.mipmap.icon_car_trunk,
                DocumentUtil.IMAGE_TRUNK_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_chassis,
                R.mipmap.icon_car_underpan, DocumentUtil.IMAGE_VEHICLE_CHASSIS_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_this_accident_point,
                R.mipmap.icon_car_brvbar, DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_frame_number_and_nameplate,
                R.mipmap.icon_frame_number_nameplate, DocumentUtil.IMAGE_FRAME_NUMBER_NAMEPLATE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_historical_accident_point,
                R.mipmap.icon_car_brvbar, DocumentUtil.IMAGE_HISTORICAL_ACCIDENT_POINT_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_car_keys,
                R.mipmap.icon_car_keys, DocumentUtil.IMAGE_CAR_KEYS_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_formalities_tender, R.mipmap.icon_tender_procedure,
                DocumentUtil.IMAGE_VEHICLE_FORMALITIES_TENDER_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_formalities_inside, R.mipmap.icon_tender_procedure,
                DocumentUtil.IMAGE_TENDER_VEHICLE_FORMALITIES_INSIDE
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_car_cost_procedure, R.mipmap.icon_car_cost_procedure,
                DocumentUtil.IMAGE_PROCEDURE_CAR_MODE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_cost_pick, R.mipmap.icon_cost_pick,
                DocumentUtil.IMAGE_COMPREHENSIVE_COST
            )
        )
        // Corresponds to the scrap certification entry in getScrapImageActions, but uses its own
        // label and image map.
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_transfer_certificate,
                R.mipmap.icon_transfer_pick, DocumentUtil.IMAGE_TRANSFER_PROCEDURE_MAP
            )
        )
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_vehicle_procedure_evidence,
                R.mipmap.icon_vehicle_procedure_evidence, DocumentUtil.IMAGE_VEHICLE_PROCEDURES_EVIDENCE_MAP
            )
        )
        // The video category appears only in this list.
        mDisplayableItem.add(
            ImageActionItemBean(
                R.string.string_car_video,
                R.mipmap.icon_vehicle_video, DocumentUtil.IMAGE_VEHICLE_VIDEO_MAP
            )
        )
        // Closes the list with the note string for this branch; each branch ends with its own
        // note.
        mDisplayableItem.add(ImageActionNoteBean(R.string.string_image_style_note_accident))
    }

}
