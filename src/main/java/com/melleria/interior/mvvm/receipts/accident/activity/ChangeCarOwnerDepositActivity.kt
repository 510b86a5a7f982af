/*
 * Builds an editable receipt form for a car owner deposit change. The pre id arrives as an intent
 * extra, and onLoadData asks the view model for initial data by that id. The response fills
 * contentList with a read-only plate number, an editable deposit amount, a required image section
 * with existing pictures, an add button and an empty slot. Subscriptions are matched by result
 * class: ChangeCarOwnerInitDataResponse draws the form and String reports the save. On the right
 * button, the deposit value and type-1 image paths are collected from contentList and sent with
 * preId and carId to saveData.
 */
package com.melleria.interior.mvvm.receipts.accident.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.ChangeCarOwnerInitDataResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.accident.viewmodel.ChangeCarOwnerDepositViewModel

/**
 * description :车主押金修改
 */
class ChangeCarOwnerDepositActivity : DesignReceiptsDocumentActivity<ChangeCarOwnerDepositViewModel>() {

    /**
     * Empty when the intent carries no extra; the same value is used for the initial load and for
     * the save map.
     */
    private var mPreId = ""
    /**
     * Filled only in showContent, so it stays empty if the response has no carId or if submit runs
     * before the form is drawn.
     */
    private var mCarId = ""
    override fun getViewModel(): ChangeCarOwnerDepositViewModel =
        ChangeCarOwnerDepositViewModel()

    override fun initData(savedInstanceState: Bundle?) {

        // Read before super.initData, so anything the base class starts from there already sees
        // the id.
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null data payload still draws the form, using an empty response instead of showing an
        // error.
        observe(ChangeCarOwnerInitDataResponse::class.java,
            success = {
                showContent(it.data ?: ChangeCarOwnerInitDataResponse())
            }, fail = {
                showStatusError(it.msg)
            })

        // String results come from saveData: on success the screen closes, and on failure a
        // message is shown only when one is present.
        observe(String::class.java,
            success = {
                show("上传成功")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.let {
                    show(it)
                }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("上传中")
            })
    }

    override fun onLoadData() {
        vm.initData(mPreId)
    }

    override fun getTitleText(): String = "车主押金修改"

    override fun onClickRightBtn() {
        // When isCanSubmit returns false, nothing is gathered or sent.
        if (!isCanSubmit()) return

        // transferMon is left out of the map when no bean has that key.
        val map = ArrayMap<String, String>()

        map["preId"] = mPreId
        map["carId"] = mCarId

        val list = ArrayList<String>()
        contentList.forEach {
            if (it !is DesignBaseBean) {
                return@forEach
            }

            when (it.key) {
                "transferMon" -> {
                    map["transferMon"] = it.valueContent
                }

                "picth" -> {
                    // only images of type 1 are collected for upload
                    if (it is DesignImageBean) {
                        // A null path is added as an empty string, and that still makes the list
                        // non-empty.
                        if (it.type == 1) list.add(it.imagePath ?: "")
                    }
                }

            }
        }

        // Pictures loaded from the response carry type 2 and are skipped above, so this check
        // passes only when a type-1 image is present.
        if (list.isEmpty()) {
            show("请添加委托拍卖协议")
            return
        }
        // The map holds preId, carId and, if found, transferMon, and the String observer handles
        // the outcome.
        vm.saveData(map, list)
    }

    private fun showContent(response: ChangeCarOwnerInitDataResponse) {

        // Stored for the save map in onClickRightBtn.
        mCarId = response.carId ?: ""
        addContent(
            DesignTitleTextBean(
                title = notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = notModifyContentSpan(response.carNo)
            )
        )
        addContent(
            DesignTitleEditBean(
                title = "车主过户押金",
                key = "transferMon",
                value = response.transferMon,
                inputType = 11,
            )
        )

        addContent(
            DesignTitleBean(
                title = "委托拍卖协议",
                key = "picth",
                isRequired = true
            )
        )
        // Existing pictures are shown as type 2 with editing off, so the submit loop never
        // collects them.
        response.pics?.forEach {
            addContent(
                DesignImageBean(
                    key = "picth",
                    imagePath = it,
                    type = 2,
                    systemType = "1005",
                    isEdit = false
                )
            )
        }
        addContent(
            getDesignImageAdd(
                key = "picth",
                systemType = "1005",
            )
        )
        // The count passed is the number of existing pictures plus one; for example, 3 pictures
        // gives 4, and a null list gives 1.
        addContent(
            getEmptyImage(
                key = "picth",
                systemType = "1005",
                (response.pics?.size ?: 0) + 1
            )
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))
        // The list is refreshed once, after all beans are added, and then the content view
        // replaces the status view.
        notifyDataChanged()
        showStatusContent()
    }


    companion object {

        private const val INTENT_PRE_ID = "preId"

        /**
         * If preId is null, the extra is stored as null, and initData then reads it as an empty
         * string.
         */
        fun newInstance(activity: FragmentActivity, preId: String?): Intent {

            val intent = Intent(activity, ChangeCarOwnerDepositActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }

    }
}
