/*
 * Drives an inventory count document screen whose form has an organisation spinner as its first
 * row, followed by pairs of plate-number edit rows and warehouse spinner rows. In add mode (type
 * 1) the form starts from an empty response; otherwise the view model loads the detail by receipt
 * id, and both paths end in showContent. The user can add pairs, fill a plate by recognising it
 * from a chosen photo, pick warehouses and submit the filled pairs. mOrgId gates adding rows and
 * scopes the warehouse picker. mPosition remembers which plate row started a photo pick until
 * recognition answers. Changing the organisation resets the form to its first row, asking first
 * when pairs exist.
 */
package com.melleria.interior.mvvm.basics.inventoryCount.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.itxca.spannablex.spannable
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.recycle.WarehouseBean
import com.melleria.interior.mvvm.basics.inventoryCount.viewModel.InventoryCountViewModel
import com.melleria.interior.mvvm.basics.mode.request.InventoryCountCarRequest
import com.melleria.interior.mvvm.basics.mode.request.InventoryCountRequest
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountCarNoIdentifyResponse
import com.melleria.interior.mvvm.basics.mode.response.InventoryCountResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonUserDeptDialog
import com.melleria.interior.mvvm.common.dialog.CommonWarehouseDialog
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

/**
 * 盘库
 */
class InventoryCountActivity : DesignReceiptsDocumentActivity<InventoryCountViewModel>() {

    companion object {
        private const val INTENT_RECEIPT_ID = "receiptId"
        /**
         * Builds the launch intent. The receipt id goes under INTENT_RECEIPT_ID and the mode under
         * the literal "actionType", which are the same keys initData reads back.
         */
        fun newInstance(
            activity: FragmentActivity,
            id: String? = "",
            //1.为添加，其他为查看或编辑
            type: Int = 1
        ): Intent {
            val intent = Intent(activity, InventoryCountActivity::class.java)
            intent.putExtra(INTENT_RECEIPT_ID, id)
            intent.putExtra("actionType", type)
            return intent
        }
    }

    //单据id
    private var mReceiptId = ""

    //1.添加，其他为查看或编辑
    private var mType = 1


    //记录当前点击的是哪个位置
    private var mPosition = -1

    //记录当前的机构ID
    private var mOrgId = ""

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData, so the fields already hold them for any
        // base-class logic started from there. A missing id becomes an empty string, and a missing
        // type falls back to 1 (add).
        mReceiptId = intent.getStringExtra(INTENT_RECEIPT_ID) ?: ""
        mType = intent.getIntExtra("actionType", 1)

        super.initData(savedInstanceState)
    }

    override fun getViewModel() = InventoryCountViewModel()

    override fun getTitleText() = "盘库"

    /**
     * Both branches reach showContent: add mode uses an empty response at once, while other modes
     * wait for the detail observer in addSubscriptions.
     */
    override fun onLoadData() {
        if (mType == 1) {
            showContent(InventoryCountResponse())
        } else {
            vm.getDetail(mReceiptId)
        }
    }

    override fun addSubscriptions() {
        // A successful detail call with null data still shows an empty form rather than an error.
        observe<InventoryCountResponse>(success = {
            showContent(it.data ?: InventoryCountResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        //提交
        observe<String>(success = {
            dissLoadingDialog()
            show("提交成功")
            postEventBus("", "receiptsChange")
            killMyself()

        }, fail = {
            dissLoadingDialog()
            it.msg?.let { msg -> show(msg) }

        }, loading = {
            showLoadingDialog("提交中")
        })

        //获取车牌识别信息
        observe<InventoryCountCarNoIdentifyResponse>(success = {
            dissLoadingDialog()
            if (it.data == null || it.data!!.carNo.isNullOrEmpty()) {
                // An empty result clears mPosition without touching any row, so the next scan must
                // store a fresh position.
                show("未能识别出车牌号")
            } else if (mPosition >= 0 && mPosition < contentList.size) {
                (contentList[mPosition] as DesignTitleEditBean).apply {
                    // The recognised plate fills the row that was tapped. The range check matters
                    // because the list can be rebuilt, for example by an organisation change,
                    // while recognition runs. mPosition is reset to -1 on both success and
                    // failure.
                    value = it.data?.carNo

                    // The image URL is kept in the row's tag, which onClickRightBtn sends as the
                    // last field of InventoryCountCarRequest. A null URL becomes an empty string.
                    tag = it.data?.imgUrl ?: ""
                }

                notifyDataChanged(mPosition)
            }

            mPosition = -1

        }, fail = {
            mPosition = -1
            dissLoadingDialog()

            it.msg?.let { msg -> show(msg) }

        }, loading = {
            showLoadingDialog("")
        })

    }

    /**
     * Every document click here stores the position for the recognition callback. It then opens
     * the image chooser for one image with the custom request code, and its result arrives in
     * onActivityResultHandle.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        mPosition = position

        //调用图片选择功能
        DocumentUtil.chooseImage(this, 1, true, DocumentUtil.REQ_IMAGE_CUSTOM_CHOOSE)

    }

    override fun onActivityResultHandle(intent: Intent?) {
        // From API 33 the class-typed overload of getParcelableArrayListExtra is used. Older
        // versions use the untyped one. Both read the "keyOfEasyPhotosResult" extra.
        val userFiles: ArrayList<Photo>? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableArrayListExtra(
                "keyOfEasyPhotosResult",
                Photo::class.java
            )
        } else {
            intent?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
        }
        // Only the first picked photo is sent, together with the current organisation id. A null
        // intent or an empty list does nothing, and mPosition keeps its value.
        if (!userFiles.isNullOrEmpty()) {
            //图片识别车牌
            vm.carNoIdentify(mOrgId, userFiles[0].path)
        }
    }

    override fun onViewClick(position: Int) {
        super.onViewClick(position)

        // bean is the same object as contentList[position], so the values written through the
        // DesignSpinnerBean cast below survive when bean is re-added after clearContentList.
        val bean = contentList[position] as DesignBaseBean

        when (bean.key) {
            //选择机构
            "orgId" -> {
                val dialog = CommonUserDeptDialog.newInstance()
                dialog.mItemsBack = {
                    //之前为空，需要清除已有的列表项目
                    if (mOrgId.isEmpty()) {
                        // When no organisation was set before, the choice is applied without
                        // confirmation. An empty choice clears the spinner, otherwise the first
                        // selected department's id and name are used.
                        if (it.isEmpty()) {
                            mOrgId = ""
                            (contentList[position] as DesignSpinnerBean).apply {
                                value = ""
                                valueText = ""
                            }
                        } else {
                            mOrgId = it[0].deptId ?: ""

                            (contentList[position] as DesignSpinnerBean).apply {
                                value = it[0].deptId
                                valueText = it[0].deptName
                            }
                        }

                        // clearContentList followed by addContent(bean) leaves only the
                        // organisation row, dropping every plate/warehouse pair.
                        clearContentList()

                        addContent(bean)

                        notifyDataChanged()
                    } else {
                        //本次为取消
                        if (it.isEmpty()) {
                            // More than one row means pairs exist, so clearing asks first.
                            // Answering "不" only dismisses the dialog, so the old organisation and
                            // the rows are kept.
                            if (contentList.size > 1) {
                                ZXDialogUtil.showYesNoDialog(
                                    this@InventoryCountActivity,
                                    "提示",
                                    "当前未选择机构，是否要清除页面数据",
                                    "是的",
                                    "不",
                                    { dialog, _ ->
                                        mOrgId = ""
                                        (contentList[position] as DesignSpinnerBean).apply {
                                            value = ""
                                            valueText = ""
                                        }
                                        clearContentList()

                                        addContent(bean)

                                        notifyDataChanged()

                                        dialog.dismiss()
                                    },
                                    { dialog, _ ->
                                        dialog.dismiss()
                                    },
                                    false
                                )
                            } else {
                                // With only the organisation row present there is nothing to lose,
                                // so the spinner and mOrgId are cleared directly.
                                mOrgId = ""
                                (contentList[position] as DesignSpinnerBean).apply {
                                    value = ""
                                    valueText = ""
                                }
                                clearContentList()

                                addContent(bean)

                                notifyDataChanged()
                            }

                        } else {
                            // Picking the organisation already shown changes nothing. A different
                            // one resets the rows because the existing warehouse choices were made
                            // under the old mOrgId. As above, the user is asked first when pairs
                            // exist.
                            if (mOrgId != it[0].deptId) {
                                if (contentList.size > 1) {
                                    ZXDialogUtil.showYesNoDialog(
                                        this@InventoryCountActivity,
                                        "提示",
                                        "当前选择机构与页面显示机构不是同一个机构，是否要清除页面数据?",
                                        "是的",
                                        "不",
                                        { dialog, _ ->
                                            mOrgId = it[0].deptId ?: ""
                                            (contentList[position] as DesignSpinnerBean).apply {
                                                value = it[0].deptId
                                                valueText = it[0].deptName
                                            }
                                            clearContentList()

                                            addContent(bean)

                                            notifyDataChanged()


                                            dialog.dismiss()
                                        },
                                        { dialog, _ ->
                                            dialog.dismiss()
                                        },
                                        false
                                    )
                                } else {
                                    mOrgId = it[0].deptId ?: ""
                                    (contentList[position] as DesignSpinnerBean).apply {
                                        value = it[0].deptId
                                        valueText = it[0].deptName
                                    }
                                    clearContentList()
                                    addContent(bean)

                                    notifyDataChanged()
                                }
                            }

                        }
                    }
                }
                dialog.show(supportFragmentManager, "deptDialog")
            }

            //库房选择
            else -> {
                // Warehouse rows have keys containing "stock", so they open the warehouse picker
                // scoped by mOrgId. Plate rows, whose keys start with "carNo-", fall through with
                // no action.
                if (bean.key?.contains("stock") == true) {

                    val dialog = CommonWarehouseDialog.newInstance(mOrgId)

                    dialog.mItemsBack = {
                        if (it.isEmpty()) {
                            (bean as DesignSpinnerBean).apply {
                                value = ""
                                valueText = ""
                            }
                        } else {
                            (bean as DesignSpinnerBean).apply {
                                // The first chosen item is cast to WarehouseBean for its id and
                                // name. An empty selection clears the row. Only that row is
                                // refreshed.
                                value = (it[0] as WarehouseBean).id
                                valueText = (it[0] as WarehouseBean).name
                            }
                        }
                        notifyDataChanged(position)
                    }

                    dialog.show(supportFragmentManager, "warehouseDialog")
                }
            }
        }


    }

    override fun onClickRightBtn() {
        super.onClickRightBtn()

        // Index 0 is always the organisation row, as showContent adds it before any pair, so
        // submitting needs a selected organisation.
        val spinner = contentList[0] as DesignSpinnerBean

        if (!spinner.value.isNullOrEmpty()) {
            //车牌数据集合
            val carList = arrayListOf<InventoryCountCarRequest>()

            ((contentList.size - 1) / 2 - 1).let {
                // The pair count minus one is the last loop index. With 5 rows, (5 - 1) / 2 - 1 =
                // 1, so i = 0 reads rows 1 and 2 and i = 1 reads rows 3 and 4. With only 1 row the
                // range 0..-1 is empty and details goes out empty.
                for (i in 0..it) {
                    val edit = contentList[i * 2 + 1] as DesignTitleEditBean
                    val inventory = contentList[i * 2 + 2] as DesignSpinnerBean

                    // Pairs with an empty plate are skipped. A filled plate is sent even without a
                    // warehouse, whose id and name then become empty strings.
                    if (!edit.value.isNullOrEmpty()) {
                        carList.add(
                            InventoryCountCarRequest(
                                edit.value.toString(),
                                inventory.value.isNullOrEmpty().let { empty ->
                                    if (empty) {
                                        ""
                                    } else {
                                        inventory.value.toString()
                                    }
                                },
                                inventory.valueText.isNullOrEmpty().let { empty ->
                                    if (empty) {
                                        ""
                                    } else {
                                        inventory.valueText.toString()
                                    }
                                },
                                if (edit.tag == null) {
                                    ""
                                } else {
                                    // The tag is cast to String. It holds the recognised image
                                    // URL, or an empty string for rows that were never scanned.
                                    edit.tag as String
                                }
                            )
                        )
                    }
                }
            }


            // mReceiptId is empty in add mode and holds the existing id otherwise. The
            // organisation id and name come from the spinner's valueContent and valueTextContent.
            val request = InventoryCountRequest().apply {
                id = mReceiptId
                orgId = spinner.valueContent
                orgName = spinner.valueTextContent
                details = carList
            }

            // The outcome arrives in the String observer, which on success shows a toast, posts
            // "receiptsChange", and closes the screen.
            vm.save(request)

        } else {
            show("请选择机构")
        }

    }

    /**
     * 展示内容
     */
    private fun showContent(data: InventoryCountResponse) {
        // mOrgId mirrors the loaded organisation, so a loaded document already allows adding rows
        // and picking warehouses.
        mOrgId = data.orgId ?: ""

        // The organisation row is added before any pair. This is the fixed index 0 that
        // onClickRightBtn reads and the "size > 1" checks rely on.
        addContent(
            DesignSpinnerBean(
                "机构",
                "orgId",
                data.orgId,
                data.orgName,
                5f,
                isMust = false,
                hintText = "请选择机构"
            )
        )

        // Each detail becomes a plate row followed by a warehouse row, keeping the odd/even layout
        // that the submit loop reads. Labels are numbered from index + 1.
        data.details?.forEachIndexed { index, bean ->
            addContent(
                DesignTitleEditBean(
                    spannable {
                        // Labels for the first nine details get a leading zero, so index 0 shows
                        // "01" and index 9 shows "10".
                        if (index < 9) {
                            "0${index + 1}".textAppearance(
                                color = ContextCompat.getColor(this@InventoryCountActivity, R.color.color_ff6600)
                            )
                        } else {
                            "${index + 1}".textAppearance(
                                color = ContextCompat.getColor(this@InventoryCountActivity, R.color.color_ff6600)
                            )
                        }
                        text("  车牌号")
                    },
                    "carNo-$index",
                    bean.carNo,
                    "请输入车牌号",
                    5f,
                    false,
                    rightImageRes = R.drawable.icon_scan_qr_code,
                    tag = bean.imgUrl ?: ""
                )
            )

            addContent(
                DesignSpinnerBean(
                    "库房",
                    "stock-${index + 1}",
                    bean.stockId,
                    bean.stockName,
                    isMust = false,
                    hintText = "请选择库房"
                )
            )
        }

        // The toolbar "+" adds a new pair but refuses while no organisation is chosen.
        settingToolBarRightImage(
            R.mipmap.icon_add_black_with_circle
        ) {
            if (mOrgId.isEmpty()){
                show("请先选择机构")
                return@settingToolBarRightImage
            }
            // The new pair's 1-based number is the current pair count plus one. With 5 rows, (5 -
            // 1) / 2 + 1 = 3.
            val index = (contentList.size - 1) / 2 + 1
            addContent(
                //车牌号
                DesignTitleEditBean(
                    spannable {
                        // Here index is already 1-based. Values below 9 get a leading zero, so 3
                        // shows "03".
                        if (index < 9) {
                            "0$index".textAppearance(
                                color = ContextCompat.getColor(this@InventoryCountActivity, R.color.color_ff6600)
                            )
                        } else {
                            "$index".textAppearance(
                                color = ContextCompat.getColor(this@InventoryCountActivity, R.color.color_ff6600)
                            )
                        }
                        text("  车牌号")
                    },
                    "carNo-$index",
                    "",
                    "请输入车牌号",
                    5f,
                    false,
                    rightImageRes = R.drawable.icon_scan_qr_code,
                    tag = ""
                )
            )
            addContent(
                //所属库房
                DesignSpinnerBean(
                    "库房",
                    "stock-${index}",
                    "",
                    "",
                    isMust = false,
                    hintText = "请选择库房"
                )
            )

            notifyDataChanged()
        }

        // Configures the bottom action area with config 2, then shows the content state once the
        // rows are in place.
        settingBottomAction(ReceiptsEditBottomConfig(2))

        showStatusContent()
    }

}
