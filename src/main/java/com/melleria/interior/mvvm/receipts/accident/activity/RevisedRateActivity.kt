/*
 * Shows a revised-price (修正价) form in one of three modes, set by the launching intent: new, edit
 * or read-only. initData reads the ids and the mode, and onLoadData asks the view model either for
 * starting values (new) or for the saved record. The RevisedRateResponse observer then builds the
 * rows through showAdd, showEdit or showDetail, and the rows live in the base activity's content
 * list. On submit, onClickRightBtn reads that list back by row key, checks it, and calls addData
 * or update. The String observer closes the screen once the submit succeeds.
 */
package com.melleria.interior.mvvm.receipts.accident.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.RevisedRateResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.accident.viewmodel.RevisedRateViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

/**
 * 修正价
 */
class RevisedRateActivity : DesignReceiptsDocumentActivity<RevisedRateViewModel>() {

    //1 新增，2 修改，其他为详情
    private var mType = 3

    /**
     * Starts as the intent extra and is replaced by response.id each time a response is shown, so
     * update always sends the id of the record last loaded.
     */
    private var mReceiptsId: String? = null

    /**
     * Comes only from the intent and never changes. In new mode it is the key for vm.initData, and
     * both submit calls send it.
     */
    private var mPreId: String? = null

    /**
     * Filled from response.version in showContent and sent back only through vm.update. It stays
     * null until a load succeeds.
     */
    private var mVersionCode: String? = null

    override fun getViewModel(): RevisedRateViewModel {
        return RevisedRateViewModel()
    }

    /**
     * The extras are read before super.initData, so mType and the ids are already set when the
     * base initialisation runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        // A missing extra gives 3. showContent treats any value other than 1 or 2 as detail, so
        // the screen then opens read-only.
        mType = intent.getIntExtra(INTENT_TYPE, 3)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null data payload is swapped for an empty RevisedRateResponse, so the rows are still
        // built with blank values rather than the screen failing. A failed load shows the error
        // status page instead.
        observe(RevisedRateResponse::class.java, success = {
            showContent(it.data ?: RevisedRateResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })
        // The String result is the submit outcome. On success, the dialog is hidden, a
        // "revisedRateSubmit" event with an empty payload is posted and the screen closes. On
        // failure, only the message is shown and the form stays open.
        observe(String::class.java, success = {
            dissLoadingDialog()
            showMessage("提交成功")
            postEventBus("", "revisedRateSubmit")
            killMyself()
        }, fail = {
            dissLoadingDialog()
            showMessage(it.msg ?: "")
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    /**
     * Only mode 1 loads by mPreId. Every other mode loads the saved record by mReceiptsId, and a
     * null id is sent as "".
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.initData(mPreId)
        } else {
            vm.getDetail(mReceiptsId ?: "")
        }
    }

    /**
     * version and id are stored before any rows are built, so a later update uses the values from
     * this response.
     */
    private fun showContent(response: RevisedRateResponse) {
        mVersionCode = response.version
        mReceiptsId = response.id
        when (mType) {
            1 -> {
                showAdd(response)
            }
            2 -> {
                // In edit mode, only check statuses "1", "3" and "5" give an editable form. Any
                // other status, for example "2", falls back to the read-only layout, and
                // showDetail sets no bottom action.
                when (response.checkStatus) {
                    "1", "3", "5" -> {
                        showEdit(response)
                    }
                    else -> {
                        showDetail(response)
                    }
                }
            }
            else -> {
                showDetail(response)
            }
        }
        //展示内容
        showStatusContent()
        //刷新控件
        notifyDataChanged(-1)
    }

    override fun getTitleText(): String {
        //标题
        return getString(R.string.string_revised_rate)
    }

    /**
     * Returns a default config. showAdd and showEdit later replace it through settingBottomAction
     * with ReceiptsEditBottomConfig(2).
     */
    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        //设置底部
        val buttonConfig = ReceiptsEditBottomConfig()
        return buttonConfig
    }

    /**
     * Rebuilds the submit values from the rows, going by each row's key. Only DesignBaseBean rows
     * are read, and if two rows share a key, the later one wins.
     */
    override fun onClickRightBtn() {
        var xzPrice: String? = null
        var payObj: String? = null
        var xzRemark: String? = null
        val picOldList = mutableListOf<String>()
        val picNewList = mutableListOf<String>()
        getContentList().forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "xzPrice" -> {
                        xzPrice = it.valueContent
                    }
                    "payObj" -> {
                        payObj = it.valueContent
                    }
                    "picth" -> {
                        // Among "picth" rows, only DesignImageBean items count. Type 1 goes to the
                        // new list and type 2, which showEdit uses for pictures already saved,
                        // goes to the old list. Any other type is ignored.
                        when (it) {
                            is DesignImageBean -> {
                                when (it.type) {
                                    1 -> {
                                        picNewList.add(it.imagePath ?: "")
                                    }
                                    2 -> {
                                        picOldList.add(it.imagePath ?: "")
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                    "xzRemark" -> {
                        xzRemark = it.valueContent
                    }
                }
            }
        }
        // The checks run in this order and stop at the first failure with a toast. payObj is
        // checked only for null, so an empty string passes, while the remark must not be blank.
        if (xzPrice.isNullOrEmpty()) {
            show("请输入修正价")
            return
        } else if (payObj == null) {
            show("请选择支付对象")
            return
        } else if (xzRemark.isNullOrBlank()) {
            show("请输入修正原因")
            return
        } else if (picOldList.isEmpty() && picNewList.isEmpty()) {
            show("请添加图片")
            return
        }
        // Saved pictures are sent as one comma-joined string and new ones as a list. For example,
        // old paths "a.jpg" and "b.jpg" become "a.jpg,b.jpg".
        if (mType == 1) {
            vm.addData(
                mPreId,
                xzPrice,
                payObj,
                xzRemark,
                picOldList.joinToString(","),
                picNewList
            )
        } else {
            // Every mode other than 1 updates. The call sends the version read at load time and
            // sends a null mPreId as "".
            vm.update(
                mReceiptsId,
                mPreId ?: "",
                xzPrice,
                payObj,
                xzRemark,
                mVersionCode,
                picOldList.joinToString(","),
                picNewList
            )
        }

    }

    /**
     * Only spinner rows react to a click. Other row types do nothing here.
     */
    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        when (item) {
            //枚举关联处理
            is DesignSpinnerBean -> {
                // The choices come from ReceiptsManagerUtil.REVISED_RATE_TEXT, the same list used
                // to label payObj when the rows are built.
                CommonSingleSelectDialog.newInstance(
                    title = "修正价支付对象",
                    data1 = ReceiptsManagerUtil.REVISED_RATE_TEXT,
                ).apply {
                    // The chosen id goes into value and its name into valueText, and only the
                    // clicked position is refreshed. The lambda keeps the item and position of
                    // this click.
                    mSelectBack = {
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "payObjDialog")
            }
            else -> {}
        }
    }

    /**
     * The new-record layout: fixed car fields and the original reserve price, an editable price
     * that defaults to "0", the payment-target spinner, and the reason. It ends with an image grid
     * made of the add tile and a filler of size 1.
     */
    private fun showAdd(response: RevisedRateResponse) {
        //车牌号
        addContent(
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo.notModifyContentSpan()
            )
        )
        //车辆型号
        addContent(
            DesignTitleTextBean(
                title = "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo.notModifyContentSpan()
            )
        )
        //原始保留价
        addContent(
            DesignTitleTextBean(
                title = "原始保留价".notModifyTitleSpan(),
                key = "originalPrice",
                value = response.originalPrice.notModifyContentSpan()
            )
        )
        //修正价
        addContent(
            DesignTitleEditBean(
                title = "修正价",
                key = "xzPrice",
                value = response.xzPrice ?: "0",
                marginTop = 10f,
                isMust = true,
                inputType = 3
            )
        )
        //说明
        addContent(
            DesignNoteBean(
                title = getString(R.string.string_revised_rate_note),
                key = "note"
            )
        )
        //修正价支付对象
        addContent(
            DesignSpinnerBean(
                title = "修正价支付对象",
                key = "payObj",
                value = response.payObj?.toString(),
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                ),
                isMust = true
            )
        )
        //修正原因、图片
        addContent(
            DesignTitleEditMultiLineBean(
                title = "修正原因",
                key = "xzRemark",
                value = response.xzRemark.getHtmlToSpanned(),
                isMust = true
            ),
            DesignTitleBean(
                title = "上传图片",
                key = "picth",
                isRequired = true
            )
        )

        //添加图片
        addContent(
            getDesignImageAdd(
                key = "picth",
                systemType = "-1"
            )
        )
        //填充
        addContent(
            getEmptyImage(
                key = "picth",
                systemType = "-1",
                size = 1
            )
        )
        //设置底部提交
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Matches showAdd except that there is no original-price row, any saved pictures come before
     * the add tile, and the submit button uses the change-submit text.
     */
    private fun showEdit(response: RevisedRateResponse) {
        //车牌号
        addContent(
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo.notModifyContentSpan()
            )
        )
        //车辆型号
        addContent(
            DesignTitleTextBean(
                title = "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo.notModifyContentSpan()
            )
        )
        //修正价
        addContent(
            DesignTitleEditBean(
                title = "修正价",
                key = "xzPrice",
                value = response.xzPrice ?: "0",
                marginTop = 10f,
                isMust = true,
                inputType = 3
            )
        )
        //说明
        addContent(
            DesignNoteBean(
                title = getString(R.string.string_revised_rate_note),
                key = "note"
            )
        )
        //修正价支付对象
        addContent(
            DesignSpinnerBean(
                title = "修正价支付对象",
                key = "payObj",
                value = response.payObj?.toString(),
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                ),
                isMust = true
            )
        )
        //修正原因、图片
        addContent(
            DesignTitleEditMultiLineBean(
                title = "修正原因",
                key = "xzRemark",
                value = response.xzRemark.getHtmlToSpanned(),
                marginTop = 1f,
                isMust = true
            ),
            DesignTitleBean(
                title = "上传图片",
                key = "picth",
                isRequired = true
            )
        )

        val picList = response.picth
        // With no saved pictures, the grid is the same as in the new-record layout: just the add
        // tile and a filler of size 1.
        if (picList.isNullOrEmpty()) {
            //添加图片
            addContent(
                getDesignImageAdd(
                    key = "picth",
                    systemType = "-1"
                )
            )
            //填充
            addContent(
                getEmptyImage(
                    key = "picth",
                    systemType = "-1",
                    size = 1
                )
            )
        } else {
            // Each comma-separated path becomes one image item. The filler counts the pictures
            // plus the add tile; two pictures give size = 3.
            val picPathList = picList.split(",")
            picPathList.forEach {
                // type = 2 marks a saved picture, which onClickRightBtn puts in the old list.
                // isEdit = true keeps the tile editable in this mode.
                addContent(
                    DesignImageBean(
                        key = "picth",
                        imagePath = it,
                        type = 2,
                        systemType = "-1",
                        isEdit = true,
                    )
                )
            }
            //添加图片
            addContent(
                getDesignImageAdd(
                    key = "picth",
                    systemType = "-1"
                )
            )
            //填充
            addContent(
                getEmptyImage(
                    key = "picth",
                    systemType = "-1",
                    size = picPathList.size + 1
                )
            )
        }
        //设置底部提交
        settingBottomAction(ReceiptsEditBottomConfig(2, rightText = R.string.string_change_submit))
    }

    /**
     * Read-only layout. Every field is a text row, there is no add tile, and no bottom action is
     * set, so the rows offer no submit.
     */
    private fun showDetail(response: RevisedRateResponse) {
        //车牌号
        addContent(
            DesignTitleTextBean(
                title = "车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo
            )
        )
        //车辆型号
        addContent(
            DesignTitleTextBean(
                title = "车辆型号".notModifyTitleSpan(),
                key = "brandNo",
                value = response.brandNo
            )
        )
        //修正价
        addContent(
            DesignTitleTextBean(
                title = "修正价".notModifyTitleSpan(),
                key = "xzPrice",
                value = response.xzPrice,
                marginTop = 10f
            )
        )
        //说明
        addContent(
            DesignNoteBean(
                title = getString(R.string.string_revised_rate_note),
                key = "note"
            )
        )
        //修正价支付对象
        addContent(
            DesignTitleTextBean(
                title = "修正价支付对象".notModifyTitleSpan(),
                key = "",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                ),
            )
        )
        //修正原因、图片
        addContent(
            DesignTitleTextBean(
                title = "修正原因".notModifyTitleSpan(),
                key = "xzRemark",
                value = response.xzRemark.getHtmlToSpanned(),
                marginTop = 1f
            ),

            DesignTitleBean(
                title = "图片上传",
                key = "picth"
            )
        )

        val picList = response.picth
        // When there are no pictures, only the title row is shown, with no image rows and no
        // filler.
        if (!picList.isNullOrEmpty()) {
            val picPathList = picList.split(",")
            // Splits on commas, so an empty entry such as the middle of "a.jpg,,b.jpg" becomes an
            // image row with an empty path.
            picPathList.forEach {
                addContent(
                    DesignImageBean(
                        key = "picth",
                        imagePath = it,
                        type = 2,
                        systemType = "-1",
                        isEdit = false,
                    )
                )
            }
            //填充
            addContent(
                getEmptyImage(
                    key = "picth",
                    systemType = "-1",
                    size = picPathList.size
                )
            )
        }
    }

    /**
     * The extra keys shared by newInstance and initData.
     */
    companion object {
        const val INTENT_TYPE = "type"
        const val INTENT_RECEIPTS_ID = "receiptsId"
        const val INTENT_PRE_ID = "preId"

        /**
         * Builds the launch intent only; the caller must start it. type 1 opens a new record keyed
         * by preId, 2 opens edit, and any other value opens detail.
         */
        fun newInstance(
            activity: FragmentActivity,
            type: Int,
            receiptsId: String?,
            preId: String?
        ) = Intent(activity, RevisedRateActivity::class.java).apply {
            putExtra(INTENT_TYPE, type)
            putExtra(INTENT_RECEIPTS_ID, receiptsId)
            putExtra(INTENT_PRE_ID, preId)
        }
    }
}
