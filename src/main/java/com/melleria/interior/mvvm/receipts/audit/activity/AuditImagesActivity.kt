/*
 * Shows the photos of one document for review and lets the reviewer pass or reject it. initData
 * reads the launch extras, sets up a 4-column grid and its click-to-preview handler, then requests
 * the images. showImages turns the response into a flat list of items for the adapter: a
 * car-number header, then for each group a title, its photos and blank padding. Both the click
 * handler and the adapter read the shared mDisplayableItem list, so items are located by position
 * in it. addSubscriptions sends the image result to showImages, and sends each audit result to its
 * own handler by using the AUDIT_PASS or AUDIT_REJECT value as the key.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityAuditImagesBinding
import com.melleria.interior.mode.bean.intent.ImagePreviewIntent
import com.melleria.interior.mode.bean.recycle.ImageAuditCarNoBean
import com.melleria.interior.mode.bean.recycle.ImageAuditInfoBean
import com.melleria.interior.mode.bean.recycle.ImageAuditTitleBean
import com.melleria.interior.mode.bean.response.ImageAuditResponse
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import com.melleria.interior.mvvm.receipts.audit.adapter.AuditImagesAdapter
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditImagesViewModel
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil
import java.util.ArrayList

/**
 * 照片审核界面
 */
class AuditImagesActivity : InteriorActivity<AuditImagesViewModel, ActivityAuditImagesBinding>() {

    companion object {
        const val INTENT_CAR_TYPE = "carType"
        const val INTENT_PRE_ID = "preId"
        const val INTENT_BILL_ID = "billId"
        const val INTENT_RECEIPTS_TYPE = "receiptsType"
        /**
         * These values are sent to the server as the audit action and are also the keys that route
         * each audit result to its own observer in addSubscriptions.
         */
        const val AUDIT_REJECT = 1      //驳回
        const val AUDIT_PASS = 2      //通过

        /**
         * Only builds the Intent, and the caller launches it; initData falls back to "1" when
         * carType is null.
         */
        fun newInstance(
            activity: FragmentActivity,
            carType: String?,
            preId: String?,
            billId: String?,
            receiptsType: String
        ): Intent {
            return Intent(activity, AuditImagesActivity::class.java).apply {
                putExtra(INTENT_CAR_TYPE, carType)
                putExtra(INTENT_PRE_ID, preId)
                putExtra(INTENT_BILL_ID, billId)
                putExtra(INTENT_RECEIPTS_TYPE, receiptsType)
            }
        }
    }

    //车辆类型
    private var mCarType: String = "1"

    // 预单据ID
    private var mPreId: String? = ""

    //单据类型
    private var mReceiptsType: String = ""

    private lateinit var mAdapter: AuditImagesAdapter
    /**
     * The click handler reads this list by adapter position, so its order must match what the grid
     * shows; showImages rebuilds it in place.
     */
    private val mDisplayableItem: ArrayList<DisplayableItem> = ArrayList()

    override fun getViewBinding(): ActivityAuditImagesBinding {
        return ActivityAuditImagesBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): AuditImagesViewModel {
        return AuditImagesViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing car type becomes "1", and it later picks the group titles in showImages and
        // the preview tabs.
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        mReceiptsType = intent.getStringExtra(INTENT_RECEIPTS_TYPE) ?: ""

        binding.imageAuditToolBar.apply {
            setTitleText("照片审核")

            setOnBackClick {
                killMyself()
            }
        }

        // The blank padding added in showImages assumes exactly 4 columns, so a change here must
        // be matched there.
        binding.auditImagesRecycler.layoutManager = GridLayoutManager(this, 4)

        mAdapter = AuditImagesAdapter(this) { _, position ->
            val imageItem: ImageAuditInfoBean =
                mDisplayableItem[position] as ImageAuditInfoBean;
            val previewBeans: ArrayList<IMGPreviewBean> = ArrayList()
            // Maps each group kind to the string resource of its title; repeated kinds overwrite
            // the entry with the same value.
            val tabMap: MutableMap<String, Int> = mutableMapOf();
            for (item in mDisplayableItem) {
                if (item is ImageAuditInfoBean) {
                    // Only items of type 1 or 2 go into the preview, in list order. Photos are
                    // added as type 2, so blank padding items are left out.
                    if (item.type == 2 || item.type == 1) {
                        previewBeans.add(
                            IMGPreviewBean(item.imageUrl, item.type, item.systemType)
                        );
                        tabMap[item.systemType] =
                            DocumentUtil.getImageTotalMapText(item.systemType, mCarType);
                    }
                }
            }
            launchActivity(
                IMGPreviewActivity.newInstance(
                    activity = this,
                    previewIntent = ImagePreviewIntent(
                        currentItem = imageItem.imageUrl,
                        isEdit = true,
                        imageTypes = tabMap,
                        imagesBean = previewBeans
                    )
                )
            )
        }.apply {
            setItems(mDisplayableItem)
        }

        binding.auditImagesRecycler.adapter = mAdapter

        binding.auditPass.background = DrawableUtil.btnCommonBg()

        binding.auditReject.background = DrawableUtil.receiptsEditHold()

        //审核驳回
        binding.auditReject.clickDelay {
            // A null pre-ID is sent as an empty string; the reject result arrives at the
            // AUDIT_REJECT observer.
            vm.auditImage(mPreId.orEmpty(), AUDIT_REJECT, mReceiptsType, mCarType)
        }

        //审核通过
        binding.auditPass.clickDelay {
            vm.auditImage(mPreId.orEmpty(), AUDIT_PASS, mReceiptsType, mCarType)
        }

        // The loading state is shown before the first request, and the image observer later
        // replaces it with content, empty or error.
        binding.imageAuditStatusView.showLoading()

        loadImages()
    }

    /**
     * Both String observers use the same result type and differ only by their action key; each
     * closes the loading dialog and, on success, finishes the screen.
     */
    override fun addSubscriptions() {
        //获取图片列表
        observe(
            ImageAuditResponse::class.java,
            success = { response ->
                showImages(response.data as ImageAuditResponse? ?: ImageAuditResponse())
            }, fail = { error ->
                binding.imageAuditStatusView.showError(error.msg.orEmpty())
            }, loading = { isLoading ->
                binding.imageAuditStatusView.showLoading()
            }
        )

        //审核结果
        observe(
            String::class.java,
            AUDIT_PASS,
            success = { reesponse ->
                dissLoadingDialog()
                "已经通过".show()
                killMyself()
            }, fail = { error ->
                dissLoadingDialog()
                error.msg?.show()
            }, loading = { isLoading ->
                showLoadingDialog("提交审核")
            }
        )

        //审核结果
        observe(
            String::class.java,
            AUDIT_REJECT,
            success = { reesponse ->
                dissLoadingDialog()
                "已经驳回".show()
                killMyself()
            }, fail = { error ->
                dissLoadingDialog()
                error.msg?.show()
            }, loading = { isLoading ->
                showLoadingDialog("提交审核")
            }
        )
    }

    /**
     * After a login retry the image list is loaded again from scratch, showing loading first.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        binding.imageAuditStatusView.showLoading()
        loadImages()
    }

    /**
     * 加载图片
     */
    private fun loadImages() {
        vm.getImages(mCarType, mPreId.orEmpty())
    }

    /** 图片信息整理**/
    private fun showImages(response: ImageAuditResponse) {
        // A null or empty list shows the empty state and leaves any earlier items in place.
        if (response.list.isNullOrEmpty()) {
            binding.imageAuditStatusView.showEmpty()
            return
        }
        // Once a group has status "1" or "3" the flag stays true, so a single such group is enough
        // to show the audit buttons.
        var sureStatus = false
        mDisplayableItem.clear()
        // The car-number header is always the first item, so the photo positions begin at 1.
        mDisplayableItem.add(ImageAuditCarNoBean(response.carNo))
        for (item in response.list!!) {
            if (!sureStatus) {
                sureStatus = (item.status == "1" || item.status == "3")
            }
            val title = getString(DocumentUtil.getImageTotalMapText(item.kind, mCarType))
            mDisplayableItem.add(
                ImageAuditTitleBean(
                    title = title,
                    systemType = item.kind.orEmpty(),
                    status = item.status
                )
            )
            // A group with null imgs still gets its title but no photos or padding. An empty
            // string splits into one empty URL.
            val pics = item.imgs?.split(",") ?: continue
            for (pic in pics) {
                mDisplayableItem.add(
                    ImageAuditInfoBean(
                        imageUrl = pic,
                        systemType = item.kind.orEmpty(),
                        type = 2
                    )
                )
            }
            //如果没有占满一行，取最后一行的模4的余数作为空白view
            val leftCounts = pics.size % 4
            // The loop from 3 down to leftCounts adds 4 − leftCounts blanks. For example, 5 photos
            // give leftCounts 1 and 3 blanks, making 8 cells; 6 photos give 2 blanks. A full row
            // (remainder 0) gets none.
            if (leftCounts in 1..3) {
                for (f in 3 downTo leftCounts) {
                    mDisplayableItem.add(
                        ImageAuditInfoBean(
                            systemType = item.kind.orEmpty(),
                            imageUrl = ""
                        )
                    )
                }
            }
        }
        //出现状态1或3时，才显示审核按钮
        binding.auditBottomLayout.setVisible(sureStatus)
        // A full refresh is used because the whole list was cleared and rebuilt.
        mAdapter.notifyDataSetChanged()
        binding.imageAuditStatusView.showContent()
    }

}
