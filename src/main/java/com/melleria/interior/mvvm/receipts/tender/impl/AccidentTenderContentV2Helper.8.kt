package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan

class AccidentTenderContentV2Helper : AccidentTenderContentParentHelper() {

    /**
     * 更新备注信息
     */
    private fun updateRemark(){
        val remarks = mutableListOf<String>()
        val configRemarks = mutableListOf<String>()
        val historicalIncidents = mutableListOf<String>()
        val vehicleConditions = mutableListOf<String>()

        // Order of contentList matters: config and incident entries count only if their items come
        // before the "isDismount" and "historAccidents" items that flush them. Entries from later
        // items are dropped.
        mEditHelper.contentList.forEach { item ->
            if (item is DesignBaseBean) {
                when(item.key) {
                    "carKeyNum" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            // Throws if an item under these keys is not a DesignSpinnerBean.
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "spareTire" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "carNoNum" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "chargingLine" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "carBattery" -> {
                        if(!item.valueContent.isNullOrEmpty()) {
                            configRemarks.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "isDismount" -> {
                        // Flushes the config entries as one remark joined with "," and ended with
                        // "。". For example, two entries give "A,B。".
                        if (configRemarks.isNotEmpty()) {
                            remarks.add("${configRemarks.joinToString(",")}。")
                        }
                        //车辆及配件以现状展示为准（车辆如果有丢失或被调换配件已无法追回），建议实地看车或与我司当地人员联系了解车况，合理出价。
                        if (item.valueContent == "0") {
                            remarks.add("车辆及配件以现状展示为准（车辆如果有丢失或被调换配件已无法追回），建议实地看车或与我司当地人员联系了解车况，合理出价。")
                        }
                    }
                    "gearbox" -> {
                        if (item.valueContent == "6" || item.valueContent == "7") {
                            // A null text still adds an empty entry, which shows up as an extra
                            // "；" when the incidents are joined.
                            historicalIncidents.add((item as DesignSpinnerBean).valueTextContent ?: "")
                        } else if (item.valueContent == "5") {
                            historicalIncidents.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "engine" -> {
                        if (item.valueContent == "5") {
                            historicalIncidents.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        } else {
                            // Every engine value other than "5" adds an entry, even an empty
                            // value.
                            historicalIncidents.add((item as DesignSpinnerBean).valueTextContent ?: "")
                        }
                    }
                    "carBatteryLevel" -> {
                        if (item.valueContent == "1" || item.valueContent == "2") {
                            historicalIncidents.add((item as DesignSpinnerBean).valueTextContent ?: "")
                        } else if (item.valueContent == "3") {
                            historicalIncidents.add("${item.title}${(item as DesignSpinnerBean).valueTextContent}")
                        }
                    }
                    "historAccidents" -> {
                        // Merges the incidents gathered so far. For example, ["A","B"] becomes
                        // "A；B；" followed by the photo notice.
                        if (historicalIncidents.isNotEmpty()) {
                            val mergedIncidents = historicalIncidents.joinToString("；") + "；其他具体情况，请根据展示照片自行判断。"
                            remarks.add(mergedIncidents)
                        }
                        if (item.valueContent == "1") {
                            // Held back here and appended after all other remarks.
                            vehicleConditions.add("“有修复痕迹” 表示车身结构件存在切割、更换或严重整形等历史修复情况，可通过平台图片查看具体修复细节。我司不承担历史记录瑕疵责任且不作为售后依据，以实际车况为准，请参拍前查阅清楚。")
                        }
                    }
                    "historAccidentsDesc" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add(item.valueContent ?: "")
                        }
                    }
                    "trailerRemark" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add(item.valueContent ?: "")
                        }
                    }
                    "dismountRemark" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add(item.valueContent ?: "")
                        }
                    }
                    "otherAccidents" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add(item.valueContent ?: "")
                        }
                    }
                    "carOwner" -> {
                        if (item.valueContent == "2" || item.valueContent == "3" || item.valueContent == "4") {
                            val result = "该车为公户车辆，过户税费有竞买人承担，车辆过户时需联系我司，并按照我司要求金额开具二手车交易发票，若未按要求金额开具发票并造成原车主方损失的，均由买受人承担，我司有权从维修押金中直接扣除。"
                            val itemIndex = mEditHelper.getItemIndex("handWay")
                            if (itemIndex >= 0 && itemIndex < mEditHelper.contentList.size) {
                                if (item.valueContent != "3" && item.valueContent != "6") {
                                    remarks.add(result)
                                }
                            } else {
                                remarks.add(result)
                            }
                        }
                    }
                    "handWay" -> {
                        if (item.valueContent == "3" || item.valueContent == "6") {
                            remarks.add("该车成交后必须通过解体（报废）处理，成交后20天内出具《机动车注销证明书》和《报废汽车回收证明》。")
                            remarks.add("车辆状态及配件以照片展示为准，配件如有丢失及更换无法追回。")
                        } else {
                            //过户后需提交清晰的过户照片：行驶证正反面、车辆登记证书信息页、二手车发票。
                            remarks.add(0, "过户后需提交清晰的过户照片：行驶证正反面、车辆登记证书信息页、二手车发票。")
                        }
                    }
                    "scrapDate" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            remarks.add("该车强制报废期止${item.valueContent}，请合理出价。")
                        }
                    }
                    "fuelType" -> {
                        if (item.valueContent == "4") {
                            remarks.add("此车为新能源车辆，部分功能可能受限，请竞买人自行查询相关情况及过户政策，谨慎出价。")
                        }
                    }
                    "haveLease" -> {
                        if (item.valueContent == "1") {
                            remarks.add("该车曾落户过租赁公司，请合理出价。")
                        }
                    }
                    "trailerCost" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            if (item.valueContent == "1") {
                                remarks.add("该车提车时使用叉车或者吊车的费用由竞买人承担。我司承担车辆中标后三日内停车费用，超出部分由竞买人自行承担。")
                            }
                        }
                    }
                    "trailerRequr" -> {
                        if (!item.valueContent.isNullOrEmpty()) {
                            if (item.valueContent == "1") {
                                remarks.add("总长超9.6米的提车车辆无法进入，请提前安排好提车事宜。")
                            } else if (item.valueContent == "2") {
                                remarks.add("因场地受限，提车车辆超过6.8米及双层拖车无法进出场地。")
                            }
                        }
                    }
                }
            }
        }

        // Added last, so the repair notice ends the list.
        if (vehicleConditions.isNotEmpty()) {
            remarks.addAll(vehicleConditions)
        }

        val remarkContent = StringBuilder()
        // Numbers from 1 and puts a newline between entries but not after the last. Two remarks
        // give "1.A\n2.B", and no remarks give an empty string.
        remarks.forEachIndexed { index, desc ->
            remarkContent.append("${(index + 1)}.")
            remarkContent.append(desc)
            if (index < remarks.size - 1) {
                remarkContent.append("\n")
            }
        }

        val remarkIndex = mEditHelper.getItemIndex("remark")
        // If there is no "remark" item, the text is built but never shown.
        if (remarkIndex >= 0 && remarkIndex < mEditHelper.contentList.size) {
            val item = mEditHelper.contentList[remarkIndex] as DesignBaseBean
            item.value = remarkContent.notModifyContentSpan()
            mEditHelper.updateDataChanged(remarkIndex)
        }
    }

}
