package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan

class AccidentTenderContentV3Helper : AccidentTenderContentParentHelper() {

    /**
     * Rebuilds the numbered remark from the current form values. The loop collects each kind of
     * tip into its own list, then joins them in a fixed order below.
     */
    private fun updateRemark() {
        val remarkRuleList = ArrayList<String>()
        val carSaleTipList = ArrayList<String>()
        val energyCarTipList = ArrayList<String>()
        val scrapTipList = ArrayList<String>()  // 报废提示
        val ownerTipList = ArrayList<String>()  // 抬头提示
        val leaseCarTipList = ArrayList<String>()    // 是否曾经租车提示

        // 其他明细字段
        val spinnerDetailInfoList = ArrayList<String>()
        // 配件明细
        val keyDetailList = ArrayList<String>()

        // 其他事故情况
        val otherAccidentList = ArrayList<String>()

        // 历史事故详情补充
        val historAccidentDesc = ArrayList<String>()

        val trailerList = ArrayList<String>()

        var scrapDate = ""

        mEditHelper.getContentList()?.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    // 报废日期
                    "scrapDate" -> {
                        val date = it.valueContent ?: ""
                        scrapDate = date
                    }
                    // 报废公里
                    "scrapMileage" -> {
                        // This relies on the "scrapDate" item coming before "scrapMileage" in the
                        // content list. If it comes after, scrapDate is still "" here and the date
                        // is left out of the tip.
                        val scrapMileage = it.valueContent
                        val isScrapMileageValid = !scrapMileage.isNullOrEmpty()
                        // 如果报废日期和报废公里，只要要有一个有值，就产生备注
                        if (scrapDate.isEmpty() && !isScrapMileageValid) {
                        } else if (isScrapMileageValid && scrapDate.isNotEmpty()) {
                            scrapTipList.add("该车强制报废日期为$scrapDate、强制报废公里数为$scrapMileage，请合理出价。")
                        } else if (isScrapMileageValid) {
                            scrapTipList.add("该车强制报废公里数为$scrapMileage，请合理出价。")
                        } else {
                            scrapTipList.add("该车强制报废日期为$scrapDate，请合理出价。")
                        }
                    }

                    // 历史事故
                    "historAccidents" -> {
                        val historyAccidentType = it.valueContent
                        if (historyAccidentType == "1") {
                        } else {
                        }
                    }

                    "carOwner" -> {
                        val carOwnerValue = it.valueContent
                        if (carOwnerValue == "2" || carOwnerValue == "3" || carOwnerValue == "4") {
                            // Public-owner values 2, 3 and 4 get the owner tip unless handWay is 3
                            // or 6. If the handWay item is missing, or the content list is null,
                            // the tip is still added.
                            val handCarTypeIndex = mEditHelper.getItemIndex("handWay")
                            if (handCarTypeIndex >= 0 && handCarTypeIndex < mEditHelper.getContentList()?.size ?: 0) {
                                val handCarTypeBean = mEditHelper.getContentList()?.get(handCarTypeIndex) as? DesignBaseBean
                                val handWay = handCarTypeBean?.valueContent
                                if (handWay == "3" || handWay == "6") {
                                } else {
                                    ownerTipList.add("该车为公户车辆，过户税费由竞买人承担，车辆过户时需联系我司，并按照我司要求金额开具二手车交易发票，若未按要求金额开具发票并造成原车主方损失的，均由买受人承担，我司有权从维修押金中直接扣除。")
                                }
                            } else {
                                ownerTipList.add("该车为公户车辆，过户税费由竞买人承担，车辆过户时需联系我司，并按照我司要求金额开具二手车交易发票，若未按要求金额开具发票并造成原车主方损失的，均由买受人承担，我司有权从维修押金中直接扣除。")
                            }
                        }
                    }
                    // 处理方式
                    "handWay" -> {
                        val handWay = it.valueContent
                        // Values 3 and 6 add the two dismantling notes. Any other value inserts
                        // the transfer-photo rule at index 0, so it stays first once the other
                        // sections are appended after the loop.
                        if (handWay == "3" || handWay == "6") {
                            carSaleTipList.add(
                                "该车成交后必须通过解体（报废）处理，成交后20天内出具《机动车注销证明书》和《报废汽车回收证明》。"
                            )
                            carSaleTipList.add("车辆状态及配件以照片展示为准，配件如有丢失及更换无法追回。")
                        } else {
                            // 过户提示 放到第一位
                            remarkRuleList.add(0, "过户后需提交清晰的过户照片：行驶证正反面、车辆登记证书信息页、二手车发票。")
                        }
                    }

                    // 如果是有备胎、有电池、有电瓶线显示具体选项
                    "spareTire",
                    "carBattery",
                    "chargingLine" -> {
                        if (!it.valueContent.isNullOrEmpty()) {
                            // This is a hard cast, so it throws if one of these keys is bound to
                            // something other than a DesignSpinnerBean. The same holds for the
                            // other spinner keys below.
                            keyDetailList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        }
                    }

                    "carBatteryLevel" -> when (it.valueContent) {
                        "1" -> spinnerDetailInfoList.add((it as DesignSpinnerBean).valueTextContent ?: "")
                        "2" -> spinnerDetailInfoList.add((it as DesignSpinnerBean).valueTextContent ?: "")
                        "3" -> spinnerDetailInfoList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                    }
                    // 车牌
                    "carNoNum" -> {
                        if (!it.valueContent.isNullOrEmpty()) {
                            keyDetailList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "carKeyNum" -> {
                        // 展示钥匙数
                        if (!it.valueContent.isNullOrEmpty()) {
                            keyDetailList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    // 变速箱
                    "gearbox" -> {
                        // Only values 5 and 10 get the title as a prefix. Every other value adds
                        // just its display text, or "" when that text is null.
                        if (it.valueContent == "5" || it.valueContent == "10") {
                            spinnerDetailInfoList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        } else {
                            spinnerDetailInfoList.add((it as DesignSpinnerBean).valueTextContent ?: "")
                        }
                    }

                    "engine" -> {
                        // Only values 5 and 12 get the title as a prefix. Every other value adds
                        // just its display text.
                        if (it.valueContent == "5" || it.valueContent == "12") {
                            spinnerDetailInfoList.add("${it.title}${(it as DesignSpinnerBean).valueTextContent}")
                        } else {
                            spinnerDetailInfoList.add((it as DesignSpinnerBean).valueTextContent ?: "")
                        }
                    }

                    "otherAccidents" -> {
                        if (!it.valueContent.isNullOrEmpty()) {
                            otherAccidentList.add(it.valueContent!!)
                        }
                    }

                    "trailerRequr" -> {
                        // 提车条件
                        if (it.valueContent == "1") {
                            trailerList.add("总长超9.6米的提车车辆无法进入，请提前安排好提车事宜。")
                        } else if (it.valueContent == "2") {
                            trailerList.add("因场地受限，提车车辆超过6.8米及双层拖车无法进出场地。")
                        }
                    }
                    "trailerCost" -> {
                        if (it.valueContent == "1") {
                            trailerList.add("该车提车时使用叉车或者吊车的费用由竞买人承担。我司承担车辆中标后三日内停车费用，超出部分由竞买人自行承担。")
                        }
                    }
                    "haveLease" -> {
                        // 落户租车情况
                        if (it.valueContent == "1") {
                            leaseCarTipList.add("该车曾落户过租赁公司，请合理出价。")
                        }
                    }
                    "trailerRemark" -> {
                        // 提车备注
                        if (!it.valueContent.isNullOrEmpty()) {
                            trailerList.add(it.valueContent!!)
                        }
                    }
                    "historAccidentsDesc" -> {
                        val historAccidentsDesc = it.valueContent ?: ""
                        // An empty description is skipped, so it does not produce an empty
                        // numbered item.
                        if (historAccidentsDesc.length > 0) {
                            historAccidentDesc.add(historAccidentsDesc)
                        }
                    }
                    "energyType" -> {
                        // 是不是新能源
                        if (it.valueContent == "1") {
                            energyCarTipList.add("此车为新能源车辆，部分功能可能受限，请竞买人自行查询相关情况及过户政策，谨慎出价。")
                        }
                    }
                }
            }
        }

        //组装备注

        remarkRuleList.addAll(carSaleTipList)
        // Section order in the remark: transfer rule, sale, energy, lease, owner, scrap, key
        // details, spinner details, other accidents, pickup, history description.
        remarkRuleList.addAll(energyCarTipList)
        remarkRuleList.addAll(leaseCarTipList)
        remarkRuleList.addAll(ownerTipList)
        remarkRuleList.addAll(scrapTipList)

        if (keyDetailList.isNotEmpty()) {
            // All key details become one item, e.g. ["A", "B"] gives "A、B。".
            remarkRuleList.add("${keyDetailList.joinToString("、")}。")
        }

        if (spinnerDetailInfoList.isNotEmpty()) {
            remarkRuleList.add("${spinnerDetailInfoList.joinToString("、")}；其他具体情况，请根据展示照片自行判断。")
        }

        remarkRuleList.addAll(otherAccidentList)
        remarkRuleList.addAll(trailerList)
        remarkRuleList.addAll(historAccidentDesc)

        val builder = StringBuilder()
        // Numbering starts at 1, with a newline between items and none after the last. For
        // example, ["x", "y"] gives "1.x\n2.y". With no rules, the builder stays empty.
        remarkRuleList.forEachIndexed { index, rule ->
            builder.append("${index + 1}.").append(rule)
            if (index < remarkRuleList.size - 1) {
                builder.append("\n")
            }
        }

        // When the "remark" item is not found, the index falls outside the range and nothing is
        // written.
        val indexAdvantage: Int = mEditHelper.getItemIndex("remark")
        if (indexAdvantage in 0 until (mEditHelper.getContentList()?.size ?: 0)) {
            (mEditHelper.getContentList()?.get(indexAdvantage) as DesignBaseBean).value = builder.notModifyContentSpan()
            mEditHelper.updateDataChanged(indexAdvantage)
        }
    }

    // 重写父类事故选择信息
    override fun chooseAccidentAfterRefreshUI(accidentDesc: String) {
        // The parent handles the selection first. This override then copies the description into
        // the history item and regenerates the remark from it.
        super.chooseAccidentAfterRefreshUI(accidentDesc)

        val indexHistor = mEditHelper.getItemIndex("historAccidentsDesc")
        // The same text goes into both value and valueText. The remark is only rebuilt when the
        // history item exists.
        if (indexHistor in 0 until (mEditHelper.getContentList()?.size ?: 0)) {
            // 保存历史事故详情补充信息
            (mEditHelper.getContentList()?.get(indexHistor) as DesignSpinnerVerticalBean).value = accidentDesc
            (mEditHelper.getContentList()?.get(indexHistor) as DesignSpinnerVerticalBean).valueText = accidentDesc
            // 刷新ui
            mEditHelper.updateDataChanged(indexHistor)
            // 备注需要更新
            updateRemark()
        }
    }

    /**
     * Composes the brandNo field as "brand-series-flood水淹". For example, brand "A", series "B" and
     * flood "C" give "A-B-C水淹". With no flood level it gives "A-B".
     */
    private fun updateBrandNo() {
        var brandName = ""
        var brandType = ""
        var floodLevel = ""
        mEditHelper.getContentList()?.forEach {
            if (it is DesignBaseBean) {
                // These are read from valueText, the shown text, not from valueContent. A null
                // becomes "".
                when (it.key) {
                    "brandName" -> brandName = (it as DesignSpinnerBean).valueText?.toString() ?: ""
                    "seriesName" -> brandType = (it as DesignSpinnerBean).valueText?.toString() ?: ""
                    "floodLevel" -> floodLevel = (it as DesignSpinnerBean).valueText?.toString() ?: ""
                }
            }
        }

        val index = mEditHelper.getItemIndex("brandNo")
        if (index in 0 until (mEditHelper.getContentList()?.size ?: 0)) {
            // 配置：品牌品系水淹等级
            val brandInfo = StringBuilder()
            // A brand name containing "其他" is left out, so only the series is used. For example,
            // series "B" with flood "C" gives "B-C水淹".
            if (brandName.contains("其他")) {
                brandInfo.append(brandType)
            } else {
                brandInfo.append("$brandName-$brandType")
            }
            if (floodLevel.isNotEmpty()) {
                brandInfo.append("-")
                brandInfo.append("${floodLevel}水淹")
            }
            (mEditHelper.getContentList()?.get(index) as DesignTitleEditBean).value = brandInfo.toString()
            mEditHelper.updateDataChanged(index)
        }
    }
}
