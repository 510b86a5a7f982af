package com.melleria.interior.mvvm.todayTask.mode.response

/**
 *  今日待办拍卖任务的返回结果
 * @param total 全部待办任务
 * @param bq 端点任务
 * @param cbq 端点任务（跨级）
 * @param tc 通产端点任务
 * @param ctc 通产端点任务(跨级）
 * @param bs   端库弹库任务
 * @param cbs 端弹库任务（跨级）
 * @param ck 出库任务
 * @param cck 出库任务（跨级）
 * @param yj 调货任务
 * @param cyj 调货任务（跨级）
 * @param qcdjk 退货任务
 * @param scrapdjk 报废待出库
 */
class PendingAuctionTaskResponse (
    val total:String? = null,
    val bq:String? = null,
    val cbq:String? = null,
    val tc:String? = null,
    val ctc:String? = null,
    val bs:String? = null,                   //   端库弹库任务
    val cbs:String? = null,                  //   端弹库任务（跨级）
    val ck:String? = null,
    val cck:String? = null,                  //  出库任务（跨级）
    val yj:String? = null,                    //   调货任务
    val cyj:String? = null,                   //   调货任务（跨级）
    val qcdjk:String? = null,               //  退货任务
    val scrapdjk:String? = null,            //  报废待出库
){
    /**
     * Counts arrive as strings: null, "" and "0" all mean no tasks, while any other text, even
     * "00" or " ", counts as pending. Comparing with "0" first is null-safe, so the order of the
     * two checks doesn't matter.
     */
    val isBQEmpty get() = this.bq == "0" || this.bq.isNullOrEmpty()
    val isCBQEmpty get() = this.cbq == "0" || this.cbq.isNullOrEmpty()
    val isTCEmpty get() = this.tc == "0" || this.tc.isNullOrEmpty()
    val isCTCEmpty get() = this.ctc == "0" || this.ctc.isNullOrEmpty()
    val isBSEmpty get() = this.bs == "0" || this.bs.isNullOrEmpty()
    val isCBSEmpty get() = this.cbs == "0" || this.cbs.isNullOrEmpty()
    val isCKEmpty get() = this.ck == "0" || this.ck.isNullOrEmpty()
    val isCCKEmpty get() = this.cck == "0" || this.cck.isNullOrEmpty()
    val isYJEmpty get() = this.yj == "0" || this.yj.isNullOrEmpty()
    val isCYJEmpty get() = this.cyj == "0" || this.cyj.isNullOrEmpty()
    val isQCDJKEmpty get() = this.qcdjk == "0" || this.qcdjk.isNullOrEmpty()
    /**
     * Although the name lacks "Empty", this returns true when there are no scrap tasks, like the
     * others.
     */
    val isScrapDJK get() = this.scrapdjk == "0" || this.scrapdjk.isNullOrEmpty()
}
