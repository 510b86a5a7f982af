/*
 * Shows a trailer-confirmation form for one receipt and submits the inspection photos for it. The
 * receipt id comes from the launching intent, onLoadData asks the view model for the detail, and
 * the detail observer turns the response into form rows through showContent. The right-hand button
 * collects the image rows into the request and sends it through vm.confirm. A second observer,
 * keyed on String, handles the submit result: on success it closes the screen, and on failure it
 * keeps the screen open.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.TreasuryConfirmRequest
import com.melleria.interior.mode.bean.response.VehicleDispatchingResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.warehouseManager.viewmodel.TreasuryConfirmViewModel
import com.melleria.interior.util.DocumentUtil

/**
 * @功能 拖车确认
 */
class TreasuryConfirmActivity : DesignReceiptsDocumentActivity<TreasuryConfirmViewModel>() {
    /**
     * Empty until initData runs; it stays empty if the launching intent carried no id.
     */
    private var mReceiptId = ""

    /**
     * One request object is reused for every submit, so its image list is cleared before each
     * collection.
     */
    private val mRequest = TreasuryConfirmRequest()

    override fun getViewModel(): TreasuryConfirmViewModel {
        return TreasuryConfirmViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read before super.initData; a missing extra becomes an empty string rather than null.
        mReceiptId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""

        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null payload becomes a blank response, whose null car makes showContent take the
        // editable photo branch.
        observe(VehicleDispatchingResponse::class.java, success = {
            showContent(it.data ?: VehicleDispatchingResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // Submit result: success closes the screen, while failure shows the message if one exists
        // and leaves the form open.
        observe(String::class.java, success = {
            show("提交成功")
            dissLoadingDialog()
            killMyself()

        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    override fun onLoadData() {
        // Only starts the request; the rows are built later by the detail observer.
        vm.getDetail(mReceiptId)

    }

    override fun getTitleText(): String {
        return "拖车确认"
    }

    /**
     * Type-1 images go into the request, and type-2 images are only counted for the check below.
     * For example, a detail with two server images gives two type-2 beans, so the check passes
     * even if no new photo is taken, and imgs is sent empty.
     */
    override fun onClickRightBtn() {
        mRequest.receiptsId = mReceiptId
        mRequest.imgs.clear()
        val listImg = ArrayList<String>()
        contentList.forEach {
            if (it is DesignImageBean) {
                //设计图片
                if (it.type == 2) {
                    listImg.add(it.valueContent ?: "")
                } else if (it.type == 1) {
                    mRequest.imgs.add(it.valueContent ?: "")
                }
            }
        }
        // Blocks the submit when neither kind of image row holds an entry.
        if(listImg.isEmpty()&&mRequest.imgs.isEmpty()){
            show("请添加验车照片")
            return
        }
        vm.confirm(mRequest)
    }

    private fun showContent(response: VehicleDispatchingResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.car?.carNo),
            ),
        )

        // With no stored images, the photo section is marked required and gets a camera add entry,
        // an empty slot and bottom config 2.
        if (response.car?.imgUrl.isNullOrEmpty()) {
            addContent(
                DesignTitleBean(
                    "验车图片",
                    "imgUrl",
                    10f,
                    isRequired = true,
                ),
            )
            addContent(getDesignImageAdd("imgUrl", "100302", resourceAction = DocumentUtil.DOCUMENT_RESOURCE_CAMERA))
            addContent(getEmptyImage("imgUrl", "100302", 1))
            settingBottomAction(ReceiptsEditBottomConfig(2))
        } else {
            // Stored images already exist, so the section is shown as not required and read-only.
            addContent(
                DesignTitleBean(
                    "验车图片",
                    "imgUrl",
                    10f,
                    isRequired = false,
                ),
            )
            // A comma-joined value such as "a.jpg,b.jpg" yields two non-editable type-2 image
            // rows.
            val imgList = response.car?.imgUrl?.split(",")
            imgList?.forEach {
                addContent(
                    DesignImageBean(
                        key = "imgUrl",
                        imagePath = it,
                        type = 2,
                        systemType = "100302",
                        isEdit = false,
                    )
                )
            }

            // Passes the stored image count, or 0 if there are none.
            addContent(getEmptyImage("imgUrl", "100302", imgList?.size ?: 0))

        }
        // Refreshes the list before switching the page from its loading state to its content.
        notifyDataChanged()
        showStatusContent()
    }


    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        /**
         * A null receiptsId is read back as null and then becomes an empty string in initData.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?): Intent {
            return Intent(activity, TreasuryConfirmActivity::class.java).apply { putPairs(
                INTENT_RECEIPTS_ID to receiptsId
            ) }
        }
    }
}
