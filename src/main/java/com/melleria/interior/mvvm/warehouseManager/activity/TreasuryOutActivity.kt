/*
 * Shows an outbound-stock document as either an editable form or a read-only detail, depending on
 * the action type passed in the Intent. initData reads the id and type first. Types other than 1
 * fetch the record through onLoadData, and the TreasuryOutResponse observer renders it; type 1
 * renders an empty response at once. Rows are identified by string keys: onViewClick writes dialog
 * picks back into rows, and onClickRightBtn walks contentList by key to build a TreasuryOutRequest
 * for vm.save, whose String result the second observer handles.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.requst.TreasuryOutRequest
import com.melleria.interior.mode.bean.response.TreasuryOutResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.warehouseManager.viewmodel.TreasuryOutViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.TreasuryReceipts
import com.melleria.interior.util.postEventBus

/**
 *功能简述：出库单
 */
class TreasuryOutActivity: DesignReceiptsDocumentActivity<TreasuryOutViewModel>() {

    companion object{
        /**
         * type defaults to 1, a new document; a null id is passed through and later sent to
         * getDetail as an empty string.
         */
        fun newInstance(mActivity: FragmentActivity, id: String?, type: Int = 1): Intent {
            return Intent(mActivity, TreasuryOutActivity::class.java).apply { putPairs(INTENT_ID to id, "actionType" to type) }
        }
        const val INTENT_ID = "id"
    }

    /**
     * Overwritten in initData by getStringExtra, so it becomes null when the Intent carries no id.
     */
    private var mId: String? = ""

    /**
     * 数据加载方式
     * 1 新增（不加载数据），2 编辑，其余为查看详情
     */
    private var mType: Int = 1

    override fun getViewModel(): TreasuryOutViewModel {
        return TreasuryOutViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_ID)
        mType = intent.getIntExtra("actionType", 1)
        // The load flag is set before super.initData runs; afterwards, when isLoadData is false
        // (type 1), an empty TreasuryOutResponse is rendered directly because no fetch takes
        // place.
        setLoadData(mType != 1)
        super.initData(savedInstanceState)
        if (!isLoadData){
            showContent(TreasuryOutResponse())
        }
    }

    override fun addSubscriptions() {
        // A successful result with null data falls back to an empty response, so the form still
        // renders.
        observe(TreasuryOutResponse::class.java, success = {
            showContent(it.data ?: TreasuryOutResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // Only success of the save closes the screen and posts "receiptsChange" so other lists can
        // refresh. A failure keeps the screen open.
        observe(String::class.java, success = {
            "提交成功".show()
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> it1.show() }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    override fun onLoadData() {
        vm.getDetail(mId?:"")
    }

    override fun getTitleText(): String {
        return "出库"
    }

    override fun getImagesType(): MutableMap<String, Int> {
        return DocumentUtil.IMAGE_TREASURY_OUT_MAP
    }

    /**
     * Only DesignBaseBean rows keyed inOutType or outTime open a dialog; both callbacks cast to
     * DesignSpinnerBean, the class showEdit uses for those keys.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "inOutType" -> {
                    val dialog =
                        CommonSingleSelectDialog.newInstance("请选择出库类型", TreasuryReceipts.FLOODED_OUT_TYPE_TEXT)
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).run {
                            // value keeps the selected id and valueText the shown name.
                            value = it.id
                            valueText = it.name
                        }
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "inOutTypeDialog")
                }

                "outTime" -> {
                    val dialog = CommonDateTimeDialog.getInstance("获取出库时间")
                    dialog.mCallBack = {
                        (item as DesignSpinnerBean).run {
                            // The picked date-time string serves as both the stored value and the
                            // displayed text.
                            value = it
                            valueText = it
                        }
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "outTimeDialog")
                }

                else -> {}
            }
        }
    }

    /**
     * Every row's valueContent is copied into the request by key; carNo has no case, so it is
     * never sent back. Several rows share the key image, and each is examined in turn.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()){
            return
        }
        val request = TreasuryOutRequest().apply {
            id = mId
        }
        val picthUrlBuild = StringBuilder()
        contentList.forEach {
            if (it is DesignBaseBean){
                when(it.key){
                    /**
                     * 出库类型
                     */
                    "inOutType" -> {
                        request.inOutType = it.valueContent
                    }

                    /**
                     * 出库时间
                     */
                    "outTime" -> {
                        request.outTime = it.valueContent
                    }

                    /**
                     * 备注
                     */
                    "remark" -> {
                        request.outRemark = it.valueContent
                    }

                    /**
                     * 图片
                     */
                    "image" -> {
                        if (it is DesignImageBean){
                            // Type 2 rows are joined into the comma-separated outPicth string,
                            // type 1 rows are added to the outPicths list with null as an empty
                            // string, and image rows of any other type add nothing.
                            if (it.type == 2){
                                picthUrlBuild.append(it.valueContent).append(",")
                            }
                            if (it.type == 1){
                                request.outPicths.add(it.valueContent?:"")
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // Removes the trailing comma, so "a,b," becomes "a,b"; when there are no type 2 rows,
        // outPicth is sent as an empty string.
        if (!picthUrlBuild.isBlank()){
            picthUrlBuild.deleteCharAt(picthUrlBuild.length - 1)
        }
        request.outPicth = picthUrlBuild.toString()
        vm.save(request)
    }

    private fun showContent(response: TreasuryOutResponse){
        // Types 1 and 2 both build the editable form; any other value builds the read-only detail.
        // Either way, the list is refreshed and the content state is shown afterwards.
        when(mType){
            1, 2 -> {
                showEdit(response)
            }

            else -> {
                showDetail(response)
            }
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(response: TreasuryOutResponse) {
        // The car number uses the notModify spans for both title and content and is shown as plain
        // title-text, unlike the two spinner rows beneath it.
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()),
            DesignSpinnerBean("出库时间", "outTime", response.outTime,  response.outTime),
            DesignSpinnerBean("出库类型", "inOutType", response.inOutType,  response.floodedOutTypeText),
            DesignTitleBean("出库照片", "image", 1f),
        )
        val picthUrl = response.outPicth
        // With no saved photos, only the add row and getEmptyImage(..., 1) follow the title.
        // Otherwise each URL becomes a type 2 row, then the add row, then getEmptyImage with the
        // count plus one; "a,b" gives two rows and 3.
        if (picthUrl.isNullOrEmpty()){
            addContent(getDesignImageAdd("image", "100402"))
            addContent(getEmptyImage("image", "100402", 1))
        }else{
            val picthUrlList = picthUrl.split(",")
            picthUrlList.forEach {
                addContent(
                    DesignImageBean(key = "image", imagePath = it, type = 2, systemType = "100402")
                )
            }
            addContent(getDesignImageAdd("image", "100402"))
            addContent(getEmptyImage("image", "100402", picthUrlList.size + 1))
        }
        addContent(
            DesignTitleEditMultiLineBean("备注", "remark", response.outRemark)
        )
        // Only the edit path sets a bottom action; showDetail sets none.
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * All rows are read-only text, and photo rows are built with isEdit = false and no add row.
     * When outPicth is empty, the photo title is followed directly by the remark.
     */
    private fun showDetail(response: TreasuryOutResponse){
        addContent(
            DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo),
            DesignTitleTextBean("出库时间".notModifyTitleSpan(), "outTime", response.outTime),
            DesignTitleTextBean("出库类型".notModifyTitleSpan(), "inOutType", response.floodedOutTypeText),
            DesignTitleBean("出库照片".notModifyTitleSpan(), "image", 10f),
        )
        val picthUrl = response.outPicth
        if (!picthUrl.isNullOrEmpty()){
            val picthUrlList = picthUrl.split(",")
            picthUrlList.forEach {
                addContent(
                    DesignImageBean(key = "image", imagePath = it, type = 2, systemType = "100402", isEdit = false)
                )
            }
            // Receives the photo count itself, where showEdit passes the count plus one after its
            // add row.
            addContent(getEmptyImage("image", "100402", picthUrlList.size))
        }
        addContent(
            DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", response.outRemark, 1f)
        )
    }


}
