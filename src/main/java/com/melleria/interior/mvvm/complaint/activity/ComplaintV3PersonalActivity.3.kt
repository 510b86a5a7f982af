package com.melleria.interior.mvvm.complaint.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonComplaintCarBean
import com.melleria.interior.mvvm.common.bean.CommonComplaintPersonBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {
    private lateinit var mResponse: ComplaintV2Response
    private val mRemoveItems = mutableListOf<DisplayableItem>()

    private fun handleKindSelected(position: Int, selected: CommonSingleSelectBean) {
        val item = contentList[position] as DesignSpinnerBean
        // Reselecting the current kind returns here, so rows and values already filled in for that
        // kind are not dropped and rebuilt.
        if (item.valueContent == selected.id) {
            return
        }
        item.value = selected.id
        item.valueText = selected.name
        mResponse.kind = selected.id
        // Rows for every kind are removed first, so switching between kinds never leaves rows from
        // the previous kind behind.
        removeItemsByKeys(
            "respondent",
            "carNo",
            "ztStatus",
            "videoUrl",
            "carKind",
            "originalPrice",
            "totalMoney",
            "ztStatus"
        )
        // Kinds other than "1" and "2" add no extra rows after the removal above.
        when (selected.id) {
            "1" -> {
                //投诉员工
                addContent(
                    position + 1,
                    DesignSpinnerBean("被投诉人员", "respondent", "", hint = "请选择人员姓名")
                )
            }
            "2" -> {
                //拍卖问题
                val items = mutableListOf<DisplayableItem>()
                items.add(DesignSpinnerBean("投诉车牌号", "carNo", "", hint = "请选择车牌号"))
                items.add(
                    DesignTitleTextBean(
                        "拍卖类型".notModifyTitleSpan(),
                        "carKind",
                        ""
                    )
                )
                items.add(
                    DesignTitleTextBean(
                        "保留价".notModifyTitleSpan(),
                        "originalPrice",
                        ""
                    )
                )
                items.add(
                    DesignTitleTextBean(
                        "合手价".notModifyTitleSpan(),
                        "totalMoney",
                        ""
                    )
                )
                items.add(
                    DesignTitleTextBean(
                        "是否提车".notModifyTitleSpan(),
                        "ztStatus",
                        ""
                    )
                )
                addContent(position + 1, items)
                // This index is read after the auction rows are inserted, so it already counts
                // them. Without a "memberType" row, no video rows are added.
                val uiPosition = getItemIndex("memberType")
                if (uiPosition >= 0 && uiPosition < contentList.size) {
                    // mRemoveItems is only a buffer here. It is emptied before use and again after
                    // insertion, so it never holds rows between calls.
                    mRemoveItems.clear()
                    //相关视频上传
                    mRemoveItems.add(DesignTitleBean("相关视频", "videoUrl", 1f))
                    mRemoveItems.add(getDesignImageAdd("videoUrl", "100603"))
                    mRemoveItems.addAll(getEmptyImage("videoUrl", "100603", 1))
                    addContent(uiPosition, mRemoveItems)
                    mRemoveItems.clear()
                }
            }
        }
        // Any chosen reason is cleared on every kind change, even when the new kind adds no rows.
        val index = getItemIndex("reasons")
        if (index >= 0 && index < contentList.size) {
            val item = contentList[index] as DesignSpinnerBean
            item.value = ""
            item.valueText = ""
        }
        // Rows were inserted and removed, so positions have shifted and the whole list is
        // refreshed instead of single rows.
        notifyDataChanged()
    }

    private fun handleCarSelected(position: Int, items: List<CommonComplaintCarBean>) {
        val item = contentList[position] as DesignSpinnerBean
        // An empty selection clears every car-derived field. carKind becomes null rather than an
        // empty string.
        if (items.isEmpty()) {
            item.value = ""
            item.valueText = ""
            mResponse.let {
                it.carNo = ""
                it.carId = ""
                it.preId = ""
                it.place = ""
                it.comId = ""
                it.comName = ""
                it.memberId = ""
                it.data1 = ""
                it.originalPrice = ""
                it.ztStatus = ""
                it.totalMoney = ""
                it.carKind = null
                it.auctionResultId = ""
            }
        } else {
            // Only the first selected car is used; any further entries are ignored.
            item.value = items[0].carId
            item.valueText = items[0].carNo
            mResponse.carNo = items[0].carNo
            mResponse.carId = items[0].carId
            mResponse.preId = items[0].preId
            mResponse.place = items[0].place
            mResponse.comId = items[0].comId
            mResponse.comName = items[0].comName
            mResponse.memberId = items[0].memberId
            mResponse.data1 = items[0].data1
            mResponse.originalPrice = items[0].originalPrice
            mResponse.ztStatus = items[0].ztStatus
            mResponse.totalMoney = items[0].totalMoney
            mResponse.carKind = items[0].carKind
            mResponse.auctionResultId = items[0].auctionResultId
            //拍卖类型
            val uiAuctionKindPosition = getItemIndex("carKind")
            // These rows exist only after kind "2" was chosen. The range check skips them when
            // getItemIndex finds no row.
            if (uiAuctionKindPosition >= 0 && uiAuctionKindPosition < contentList.size) {
                val item = contentList[uiAuctionKindPosition] as DesignTitleTextBean
                item.value = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.AUCTION_TYPE_TEXT,
                    mResponse.carKind
                ).notModifyContentSpan()
                notifyDataChanged(uiAuctionKindPosition)
            }
            //保留价
            val uiOriginalPricePosition = getItemIndex("originalPrice")
            if (uiOriginalPricePosition >= 0 && uiOriginalPricePosition < contentList.size) {
                val item = contentList[uiOriginalPricePosition] as DesignTitleTextBean
                item.value = mResponse.originalPrice.notModifyContentSpan()
                notifyDataChanged(uiOriginalPricePosition)
            }
            //合手价
            val uiTotalMoneyPosition = getItemIndex("totalMoney")
            if (uiTotalMoneyPosition >= 0 && uiTotalMoneyPosition < contentList.size) {
                val item = contentList[uiTotalMoneyPosition] as DesignTitleTextBean
                item.value = mResponse.totalMoney.notModifyContentSpan()
                notifyDataChanged(uiTotalMoneyPosition)
            }
            //是否提车
            val uiZtStatusPosition = getItemIndex("ztStatus")
            if (uiZtStatusPosition >= 0 && uiZtStatusPosition < contentList.size) {
                val item = contentList[uiZtStatusPosition] as DesignTitleTextBean
                item.value = DesignMultipleChoiceBean.getMultipleChoiceTextById(
                    ComplaintReceipts.PRESERVE_PICKING_CAR_TEXT,
                    mResponse.ztStatus
                ).notModifyContentSpan()
                notifyDataChanged(uiZtStatusPosition)
            }
            //会员
            val uiMemberTypePosition = getItemIndex("memberId")
            if (uiMemberTypePosition >= 0 && uiMemberTypePosition < contentList.size) {
                val item = contentList[uiMemberTypePosition] as DesignSpinnerBean
                item.value = mResponse.memberId
                item.valueText = mResponse.data1
                notifyDataChanged(uiMemberTypePosition)
            }
        }
        // The spinner row itself is refreshed in both branches.
        notifyDataChanged(position)
    }

    /**
     * Unlike car selection, this writes only the row's value and text and leaves mResponse
     * untouched.
     */
    private fun handlePersonSelected(position: Int, items: List<CommonComplaintPersonBean>) {
        val item = contentList[position] as DesignSpinnerBean
        if (items.isEmpty()) {
            item.value = ""
            item.valueText = ""
        } else {
            item.value = items[0].id
            item.valueText = items[0].name
        }
        notifyDataChanged(position)
    }
}
