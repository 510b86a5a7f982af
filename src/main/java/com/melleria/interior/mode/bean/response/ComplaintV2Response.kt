package com.melleria.interior.mode.bean.response

import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Every property defaults to null, so an instance can be built with any subset of fields and each
 * getter below must accept a null code. Several properties are var, and a data class uses them in
 * equals and hashCode, so changing one after the object is placed in a hash-based collection
 * breaks lookups there.
 */
data class ComplaintV2Response(
    /**
     * 处理类别 原(referType)
     *
     * 242	已保存
     *
     * 25	已打回
     *
     * 24	投诉驳回
     *
     * 23	投诉撤销
     *
     * 11	责任确认
     *
     * 75	责任认定待审批
     *
     * 74	责任认定待处理
     *
     */
    val operType: Int? = null,
    val brandNo: String? = null,
    /*
    * 投诉车牌号*/
    var carNo: String? = null,
    val complaintName: String? = null,
    /*
    * 创建人员*/
    val createId: String? = null,
    /*
    * 创建人员*/
    val createUserName: String? = null,
    val createUserTele: String? = null,
    /*
    * 可能是创建时间*/
    val createTime: String? = null,
    /*
    * 可不是创建时间,可能是拍卖纪录id
    * */

    var data1: String? = null,

    val data2: String? = null,
    /*
    * 可能是补偿金额
    * */

    val appeals: String? = null,
    /*
    * 预设分类集合说明ComplaintBean*/
    val estimateId: String? = null,
    /*
    * 定损总金额*/
    val estimateMoney: String? = null,
    /*
    * 预设分类*/
    val estimateName: String? = null,

    /*
    * 故障内容*/
    val estimateFault: String? = null,
    /*
     *
     * 故障内容备注
     * */
    val estimateRemark: String? = null,
    /*
     *
     * 投诉申请id
     * */
    val id: String? = null,
    /*
    * 会员是否到场: 1:是 0:否*/
    val isExtract: String? = null,
    /*
    * 系统投诉: 1:是 0:否*/
    val isSysTc: String? = null,

    /*即类型
     * 原(type)
     *
     * 1	客户前来投诉
     *
     * 20	实体拍卖定损
     *
     * 21	解密拍卖定损
     *
     * 22	网络拍卖定损
     *
     * 23	自主问题
     *
     * 24	手续退出
     *
     * 28	吊车工老
     *
     * 29	吊车工新
     *
     * 30	吊车工过户
     *
     * 30	新车吊车

     */
    var kind: String? = null,

    /*
    * 会员车主名称(可能还有车牌号)*/
    val memberCarName: String? = null,
    /*
    * 会员车主手机号*/
    val memberCarTele: String? = null,
    var memberId: String? = null,
    /*
    * 投诉人员手机号*/
    val mobile: String? = null,
    /*
    *
    *原(preId)现在改成表示一直是个查看权限
     0:是 1：不是（不是就是废弃的，是就是当前生效的）
    * */
    var preId: String? = null,
    /*
     *排除：吊车工，新车吊车，自主，手续退出，过户预留
     1	客户前来投诉
     20	实体拍卖定损
     21	解密拍卖定损
     22	网络拍卖定损
     *
     * */
    var carId: String? = null,
    var place: String? = null,

    /*
    * 投诉原因id*/
    val reasons: String? = null,
    /*
    * 投诉原因集合
    * */
    val reasonsStr: String? = null,
    /*
    * 被投诉人*/
    val respondent: String? = null,

    /*
    * 当前处理状态，数据字典：
    * 待处理:1722，
    * 待责任人缴费:58,
    * 终止流程:61,
    * 待客户同意:2040	已同意:62,
    * 拍卖成功:63,
    * 费用已缴纳，责任确认:56,
    * 已终止:21,
    * 已完成:64,
    * 已放弃退出会员:20,
    * 待un申请退出:2269,
    * 未处理:22,
    *已保存:2159,
    * 未接受:2042,
    * 未接受:23,
    *
    *======吊车工=============
    * 1633	保险
    *
    *  1632	内部
    *
    *  1635	客户
    *
    *  1794	前调
    *
    *  1634	1634
    *
    * */

    var status: String? = null,

    /*	原(kind)
    1	被退出车辆
    2	手续退出*/
    val tsKind: String? = null,
    /*
    * 预设分类集合系统分类说明ComplaintBean
    * */
    val version: String? = null,

    val versionCode: String? = null,

    /*部门id*/
    val clientId: String? = null,
    /*部门名称*/
    val clientName: String? = null,

    /*公司id,商品所属公司id*/
    var comId: String? = null,
    /*公司名称商品所属公司名称*/
    var comName: String? = null,
    /*
    * 会员类型，为0或空时显示与会员一栏的内容
    *
    * */
    var memberType: String? = null,
    val path: String? = null,
    /*
    *
    *
    *
    * 显示客服定损时传给待处理详情
    *
    * 预设分类字串
    * */
    val hsjStrs: String? = null,
    /*
     * 竞价人员
     *
     * */
    val bidUserName: String? = null,
    /*
     * 竞价人员手机号
     *
     * */
    val bidUserTele: String? = null,
    /*
     *
     * 保全人员*/
    val bqUserName: String? = null,
    /*
     *
     * 终结人员ID*/
    val zjUserId: String? = null,
    /*
     *
     * 终结人员名称*/
    val zjUserName: String? = null,
    /*
     * 最后处理人员 */
    val lastHanleUser: String? = null,
    /*
    * 	最新处理记录 */
    val payPicth: String? = null,
    //处理流程集合
    val handleList: List<ComplaintV2ProcessingRecordsBean>? = null,
    val videoUrl: String? = null,
    /*
    * 投诉严重程度*/
    val compLevel: String? = null,
    //总费用
    var totalMoney: String? = null,
    //会员车辆价格
    var originalPrice: String? = null,
    var ztStatus: String? = null,
    var carKind: String? = null,
    // 194新车退车(含吊车工) 192:解密冻结(旧) 193、解密冻结(新) 190:网络拍卖 191:实体拍卖 183、客退：
    var auctionResultId: String? = null

) {
    // Reads tsKind, whose codes (1 or 2 per its field comment) differ from the kind codes; kind is
    // read by getKindText instead, so keep the two fields apart.
    val sourcesText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SOURCE_TEXT, tsKind)
    }

    // The level text comes only from compLevel.
    val compLevelText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, compLevel)
    }
    //投诉类型
    val kindText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT,kind)
    }

    // isExtract is looked up with DesignMultipleChoiceBean, not LocalDataAbnormalUtil, against the
    // member-picking-car choices; its field comment gives the stored values as "1" and "0".
    val extractText: String? get() {
        return DesignMultipleChoiceBean.getMultipleChoiceTextById(
            ComplaintReceipts.MEMBER_PICKING_CAR_TEXT,
            isExtract
        )
    }

    // Same lookup style as getExtractText, but isSysTc is matched against the preserve-picking-car
    // choices.
    val sysTcText: String? get() {
        return DesignMultipleChoiceBean.getMultipleChoiceTextById(
            ComplaintReceipts.PRESERVE_PICKING_CAR_TEXT,
            isSysTc
        )
    }
    //会员类型
    val memberTypeText: String? get() {
        // memberType is read as stored; its field comment says 0 or empty means the member column
        // is shown.
        return LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT,memberType)
    }

}
