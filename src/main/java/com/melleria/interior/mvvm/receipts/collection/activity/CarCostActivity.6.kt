package com.melleria.interior.mvvm.receipts.collection.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.mode.bean.requst.CarCostCollectionRequest
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.dialog.CommonAvailableCouponDialog
import com.melleria.interior.mvvm.receipts.collection.viewmodel.CarCostViewModel

class CarCostActivity : DesignReceiptsDocumentActivity<CarCostViewModel>() {

    /**
     * This must be assigned before any click or dialog reads it, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: CarCostDetailResponse
    private var mVersionControl: Int = 0
    private var mType: Int = 1

    override fun onClickRightBtn() {
        if (isCanSubmit()) {
            val collection = CarCostCollectionRequest()
            collection.brandNo = mResponse.brandNo
            collection.carMoney = mResponse.carMoney
            collection.carNo = mResponse.carNo
            collection.carType = mResponse.carType
            collection.comprehensivefee = mResponse.comprehensivefee
            collection.totalMagerMoney = mResponse.totalMagerMoney
            collection.downMoney = mResponse.downMoney
            collection.voucher = mResponse.voucher
            collection.voucherNo = mResponse.voucherNo
            collection.id = mResponse.id
            collection.managenmentCost = mResponse.managenmentCost
            collection.memberId = mResponse.memberId
            collection.memberName = mResponse.memberName
            collection.preId = mResponse.preId
            collection.submitMethod = mResponse.submitMethod
            collection.yj = mResponse.yj
            collection.ymCar = mResponse.ymCar
            collection.qymCar = mResponse.qymCar
            collection.carCount = mResponse.carCount
            collection.payType = mResponse.payType
            collection.versionCode = mResponse.versionCode
            collection.versionControl = mVersionControl.toString()
            // Uploaded images (type 2) are collected as a comma-separated path list
            val builder = StringBuilder()
            contentList.forEach { item ->
                if (item is DesignBaseBean) when (item.key) {
                    "bankName" -> {
                        collection.bankName = item.valueContent
                    }
                    "activeId" -> {
                        collection.activeId = item.valueContent
                    }
                    "ramark" -> {
                        collection.ramark = item.valueContent
                    }
                    "payDate" -> {
                        collection.payDate = item.valueContent
                    }
                    "picPath" -> {
                        if (item is DesignImageBean) {
                            if (item.type == 1) {
                                // Type 1 paths go into pitchArr one by one, and a null path is
                                // added as "".
                                collection.pitchArr.add(item.imagePath ?: "")
                            } else if (item.type == 2) {
                                builder.append(item.imagePath)
                                builder.append(",")
                            }
                        }
                    }
                    "sourceMoney" -> {
                        if (item is DesignTitleTextBean) {
                            // For this bean the chosen value is carried in tag, not valueContent.
                            collection.sourceMoney = item.tag as String
                        } else {
                            collection.sourceMoney = item.valueContent
                        }
                    }
                    "isMy" -> {
                        collection.isMy = item.valueContent
                    }
                    "isXX" -> {
                        // The form's isXX value is only honoured when the response allows offline
                        // modification. Otherwise "1" is always sent.
                        if (mResponse.isModificationOfflineCar) {
                            collection.isXX = item.valueContent
                        } else {
                            collection.isXX = "1"
                        }
                    }
                    "data3" -> {
                        collection.data3 = item.valueContent
                    }
                    "isMWX" -> {
                        collection.isMWX = item.valueContent
                    }
                    "discount" -> {
                        collection.discount = item.valueContent
                    }
                    "poundage" -> {
                        collection.poundage = item.valueContent?.toDoubleOrNull()
                    }
                    "downMoney" -> {
                        // This overrides the downMoney copied from the response above, since the
                        // form entry is read later. Non-numeric text becomes null.
                        collection.downMoney = item.valueContent?.toDoubleOrNull()
                    }
                    "payMoney" -> {
                        collection.payMoney = item.valueContent?.toDoubleOrNull()
                    }
                }
            }
            // Only a negative amount is rejected here. A blank or non-numeric amount stays null
            // and reaches the total check as 0.0.
            if (collection.payMoney != null && collection.payMoney!! < 0) {
                show("请输入正确的实收金额")
                return
            }
            val totalMoney = getTotalMoney(mResponse)
            val deductMoney = initDeductMoney(mResponse)
            val discountMoney = transitionMoney(collection.discount)
            // The check uses exact Double equality: the entered amount plus the discount must
            // equal the total minus the deduction. A blank amount counts as 0.0, so 100.0 + 20.0
            // passes only against 150.0 - 30.0.
            if ((collection.payMoney ?: 0.0) + discountMoney != totalMoney - deductMoney) {
                show("实收金额应等于（合计金额-优惠金额），请检查后提交")
                return
            }
            // Checking isMWX as "1" sends zero instead of the response's wxMoney.
            collection.wxMoney = if (collection.isMWX == "1") 0.0 else mResponse.wxMoney
            // When sourceMoney is "1", the poundage plus the received amount must not exceed the
            // response's totalMoney. For example, 5.0 + 100.0 against 100.0 is rejected. Null
            // fields count as 0.0.
            if (collection.sourceMoney == "1" && (collection.poundage ?: 0.0) + (collection.payMoney
                    ?: 0.0) > transitionMoney(mResponse.totalMoney)
            ) {
                show("可用金额不足，请联系客户充值")
                return
            }
            // This drops the comma appended after the last path, so "a,b," is sent as "a,b". With
            // no type 2 images, an empty string is sent.
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1)
            }
            collection.picPath = builder.toString()
            // An mType of 1 creates a record. Any other value updates the existing one.
            if (mType == 1) {
                vm.add(collection)
            } else {
                vm.update(collection)
            }
        }
    }

    private fun showDiscountCouponDialog() {
        CommonAvailableCouponDialog
            .newInstance(mResponse.id, mResponse.carType, mResponse.memberId, mResponse.preId)
            .apply {
                mItemsBack = { items ->
                    discountCouponSelected(items)
                }
            }
            .show(supportFragmentManager, "discountCouponDialog")
    }
}
