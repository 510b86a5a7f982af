/*
 * Shows a one-field form for a tender's video id. The tender id arrives as an intent extra,
 * onLoadData loads the current id, and showContent renders it in an optional edit field. On
 * submit, the entered id is read back from contentList and sent with a flag that tells whether it
 * is blank. A String result closes the screen on success.
 */
package com.melleria.interior.mvvm.receipts.accident.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.HotCarVideoResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.receipts.accident.viewmodel.HotCarVideoViewModel

/**
 * description :热门车辆视频
 */
class HotCarVideoActivity : DesignReceiptsActivity<HotCarVideoViewModel>() {

    /**
     * Empty when the extra is absent; the same value is used for both loading and submitting.
     */
    private var mTenderId = ""
    override fun getViewModel(): HotCarVideoViewModel =
        HotCarVideoViewModel()

    override fun initData(savedInstanceState: Bundle?) {

        mTenderId = intent.getStringExtra(INTENT_TENDER_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null data payload still draws the form from an empty response.
        observe(HotCarVideoResponse::class.java,
            success = {
                showContent(it.data ?: HotCarVideoResponse())
            }, fail = {
                showStatusError(it.msg)
            })

        // String results come from addHotCarVideo: on success the screen closes, and on failure a
        // message is shown only if one exists.
        observe(String::class.java,
            success = {
                show("提交成功")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.let {
                    show(it)
                }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("正在提交")
            })
    }

    override fun onLoadData() {
        vm.getHotCarVideo(mTenderId)
    }

    override fun getTitleText(): String = "热门车辆视频"

    override fun onClickRightBtn() {
        // Stays empty if no bean has the key videoId; it is nullable because valueContent is
        // assigned to it.
        var videoId: String? = ""

        contentList.forEach {
            if (it !is DesignBaseBean) {
                return@forEach
            }

            when (it.key) {
                "videoId" -> {
                    videoId = it.valueContent
                }
            }
        }

        // 1 when a video id was entered, 0 otherwise
        val isAdd = if (videoId.isNullOrBlank()) 0 else 1

        // Null becomes an empty string, while a blank id is sent unchanged; for example, "  "
        // sends "  " with isAdd 0, and "abc" sends "abc" with 1.
        vm.addHotCarVideo(mTenderId, videoId ?: "", isAdd)
    }

    private fun showContent(response: HotCarVideoResponse) {

        addContent(
            DesignTitleEditBean(
                title = "视频ID",
                key = "videoId",
                value = response.videoId,
                hint = "请输入",
                isMust = false
            )
        )

        settingBottomAction(ReceiptsEditBottomConfig(2))
        notifyDataChanged(-1)
        showStatusContent()
    }


    companion object {

        private const val INTENT_TENDER_ID = "tenderId"

        /**
         * Builds the launch intent; a null tenderId is read back as an empty string in initData.
         */
        fun newInstance(activity: FragmentActivity, tenderId: String?): Intent {

            val intent = Intent(activity, HotCarVideoActivity::class.java)
            intent.putExtra(INTENT_TENDER_ID, tenderId)
            return intent
        }

    }
}
