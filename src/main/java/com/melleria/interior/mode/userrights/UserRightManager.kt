/*
 * Turns a tapped permission entry into the screen it stands for. UserRightManager holds one
 * read-only table, ACTIVITY_MAP, which maps each menu ID string to a lambda. Given the calling
 * FragmentActivity and an optional tag map, that lambda builds the Intent to start. toActivity
 * looks at the entry's level and menuNo. It handles level "1" menu entries itself and sends every
 * other level to that table. Nothing changes after the object is initialized, so calls need no
 * order. An ID missing from the table shows a message instead of opening a screen.
 */
package com.melleria.interior.mode.userrights

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.account.activity.CarConnectActivity
import com.melleria.interior.mvvm.account.activity.ChartActivity
import com.melleria.interior.mvvm.account.activity.ExclusiveQrCodeActivity
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AuditAuctionAssistantListActivity
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AuditContractListActivity
import com.melleria.interior.mvvm.basics.auctionManager.activity.AuctionListActivity
import com.melleria.interior.mvvm.basics.biddingCar.activity.BiddingCarListActivity
import com.melleria.interior.mvvm.basics.breakRules.activity.BreakRulesActivity
import com.melleria.interior.mvvm.basics.carCostQuery.activity.CarCostQueryActivity
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarListActivity
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentPlaidListActivity
import com.melleria.interior.mvvm.basics.carManager.activity.EntrustPickingUpListActivity
import com.melleria.interior.mvvm.basics.carManager.activity.SecondCarListActivity
import com.melleria.interior.mvvm.basics.carManager.activity.SecondPlaidListActivity
import com.melleria.interior.mvvm.basics.enquiryCar.activity.EnquiryCarListActivity
import com.melleria.interior.mvvm.basics.financeClinchDealCar.activity.ClinchDealCarActivity
import com.melleria.interior.mvvm.basics.inventoryCount.activity.InventoryCountListActivity
import com.melleria.interior.mvvm.basics.offlineCar.activity.AuditOfflineCarListActivity
import com.melleria.interior.mvvm.basics.offlineCar.activity.OfflineCarListActivity
import com.melleria.interior.mvvm.basics.priceQuery.activity.MaximumPriceQueryActivity
import com.melleria.interior.mvvm.basics.quoteQuery.activity.QuoteQueryActivity
import com.melleria.interior.mvvm.basics.unpaidCar.activity.UnpaidCarActivity
import com.melleria.interior.mvvm.businessStatistics.activity.MemberStatisticsActivity
import com.melleria.interior.mvvm.businessStatistics.activity.MistakePingAnStatisticsActivity
import com.melleria.interior.mvvm.businessStatistics.activity.PingAnStatisticsActivity
import com.melleria.interior.mvvm.channelBusiness.activity.OfferListActivity
import com.melleria.interior.mvvm.channelBusiness.activity.OtherInsuranceFinishListActivity
import com.melleria.interior.mvvm.channelBusiness.activity.OtherInsuranceOfferListActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PeopleInsuranceFinishListActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PeopleInsuranceOfferListActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnFinishListActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnOfferListActivity
import com.melleria.interior.mvvm.complaint.activity.AuditComplaintListActivity
import com.melleria.interior.mvvm.complaint.activity.AuditComplaintV2ListActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintListActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3FixDutyListActivity
import com.melleria.interior.mvvm.dataStatistics.activity.DashboardActivity
import com.melleria.interior.mvvm.dataStatistics.activity.OperationalMetricsActivity
import com.melleria.interior.mvvm.home.activity.HomeFunctionActivity
import com.melleria.interior.mvvm.home.activity.UserRightCompileActivity
import com.melleria.interior.mvvm.member.activity.activity.AuditMemberActivityListActivity
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityCarListActivity
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityContractListActivity
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityListActivity
import com.melleria.interior.mvvm.member.applicationBid.activity.ApplicationBidListActivity
import com.melleria.interior.mvvm.member.applicationBid.activity.AuditApplicationBidListActivity
import com.melleria.interior.mvvm.member.applyTransfer.activity.AuditApplyTransferListActivity
import com.melleria.interior.mvvm.member.auctionQuery.activity.AuctionQueryActivity
import com.melleria.interior.mvvm.member.carPaymentDelayPay.activity.AuditCarPaymentDelayPayListActivity
import com.melleria.interior.mvvm.member.carPaymentDelayPay.activity.CarPaymentDelayPayListActivity
import com.melleria.interior.mvvm.member.cashDepositTransform.activity.CashDepositTransformListActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationListActivity
import com.melleria.interior.mvvm.member.client.activity.AuditChangeClientListActivity
import com.melleria.interior.mvvm.member.client.activity.ChangeClientListActivity
import com.melleria.interior.mvvm.member.coupon.activity.CashCouponListActivity
import com.melleria.interior.mvvm.member.maintenance.activity.CarConditionCheckListActivity
import com.melleria.interior.mvvm.member.maintenance.activity.RechargeCheckListActivity
import com.melleria.interior.mvvm.member.memebershipDues.activity.MembershipDuesListActivity
import com.melleria.interior.mvvm.member.postpone.activity.AuditPostponeListActivity
import com.melleria.interior.mvvm.member.postpone.activity.PostponeListActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberRegisterListActivity
import com.melleria.interior.mvvm.member.procedure.activity.ProcedureImageCarListActivity
import com.melleria.interior.mvvm.member.register.activity.MemberBiddingCarListActivity
import com.melleria.interior.mvvm.member.register.activity.MemberConvertListActivity
import com.melleria.interior.mvvm.member.register.activity.MemberDefaultAllotActivity
import com.melleria.interior.mvvm.member.register.activity.MemberListActivity
import com.melleria.interior.mvvm.member.replay.activity.OneKeyReplayListActivity
import com.melleria.interior.mvvm.member.secondCarPrice.activity.SecondCarPriceCheckListActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditBackgroundManagerListActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditBranchBusinessListActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditFinancialCostListActivity
import com.melleria.interior.mvvm.oam.audit.activity.AuditPersonnelAdministrationListActivity
import com.melleria.interior.mvvm.oam.audit.base.OAAuditListBaseActivity
import com.melleria.interior.mvvm.oam.backgroundAccount.activity.AccountSpecialPermissionListActivity
import com.melleria.interior.mvvm.oam.backgroundAccount.activity.BackgroundAccountListActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.AccidentCarAuctionListActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.DerogatoryDrawingListActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.ProblemVehicleApprovalListActivity
import com.melleria.interior.mvvm.oam.branchBusiness.activity.SystemDataModificationListActivity
import com.melleria.interior.mvvm.oam.financialCost.activity.AdministrativeExpenseListActivity
import com.melleria.interior.mvvm.oam.financialCost.activity.TrailerOutsourcingListActivity
import com.melleria.interior.mvvm.oam.financialCost.activity.TravelExpensesListActivity
import com.melleria.interior.mvvm.oam.learnSchool.activity.LearnSchoolMenuActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.BusinessTripListActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.ItemsRecipientsListActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.LeaveListActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.LeaveOfficeListActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.OtherApplyListActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.PersonnelMobilizeListActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.SealLicenseUseListActivity
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.SocialSecurityListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.AuditPersonageInformationListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.InformationListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceExaminersListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceStatisticsChartActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditCarOwnerListActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditMemberListActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditPhaseSaleFinishListActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditPreserveCostListActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditScrapFinishListActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditTenderListActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditTransferImageListActivity
import com.melleria.interior.mvvm.receipts.collection.activity.AuctionBailCollectionListActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CarCashPledgeListActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CarCostListActivity
import com.melleria.interior.mvvm.receipts.collection.activity.OwnerTransferDepositCollectionListActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackAuditListActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackListActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.VehicleDispatchingListActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ManagerActivity
import com.melleria.interior.mvvm.receipts.manager.activity.RevisedRateListedActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyAdvancesListActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyPaymentListActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentPremiumListActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSaleBiddingListActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSaleFinishListActivity
import com.melleria.interior.mvvm.receipts.refund.activity.AuctionBailRefundListActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberDepositRefundListActivity
import com.melleria.interior.mvvm.receipts.refund.activity.OwnerTransferDepositRefundListActivity
import com.melleria.interior.mvvm.receipts.refund.activity.TransferRefundListActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFinishListActivity
import com.melleria.interior.mvvm.receipts.unpaid.activity.UnpaidItemListActivity
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditListActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.InformListActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationListActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingHomeActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.TaskInformationPendingActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryActivity

/**
 * As a Kotlin object, ACTIVITY_MAP is built once, when the object is first initialized, and every
 * caller shares it. The map's initializer names constants that are declared further down. This
 * works because const val values are compile-time constants inlined at each use, so their position
 * after the map does not matter. mapOf keeps only the last pair for a repeated key, so two
 * constants with the same string would silently drop the earlier screen. The IDs used as keys at
 * present are all distinct. Only 13 entries forward the caller's tagMap; the rest ignore it or
 * pass fixed values.
 */
object UserRightManager {

    /* ************************ 匹配工具 ************************ */

    /**
     * 用户权限匹配字典
     *
     */
    private val ACTIVITY_MAP = mapOf<String, (mActivity: FragmentActivity, tagMap: Map<String, Any>?) -> Intent>(
        /* ****************************************************************************************************
         * 财务
         ****************************************************************************************************** **/
        RECEIPTS_TENDER to { mActivity, map -> ManagerActivity.newInstance(mActivity, "-1000", map) },// 保证金收据
        RECEIPTS_PRESERVE_COST to { mActivity, map -> ManagerActivity.newInstance(mActivity, "6", map) },// 保养费收据
        RECEIPTS_SERVICE to { mActivity, map -> ManagerActivity.newInstance(mActivity, "5", map) },// 服务费收据
        RECEIPTS_SERVICE_AUCTION to { mActivity, map -> ManagerActivity.newInstance(mActivity, "7", map) },// 拍卖服务费收据
        RECEIPTS_OWNER_TRANSFER_DEPOSIT_REFUND to { mActivity, map -> OwnerTransferDepositRefundListActivity.newInstance(mActivity, map) },// 车主转款保证金
        RECEIPTS_CAR_PREMIUM to { mActivity, _ -> AccidentPremiumListActivity.newInstance(mActivity) },// 车保手续费
        RECEIPTS_CAR_MONEY_ADVANCES to { mActivity, _ -> AccidentCarMoneyAdvancesListActivity.newInstance(mActivity) },// 车辆垫款
        RECEIPTS_CAR_MONEY_PAYMENT to { mActivity, map -> AccidentCarMoneyPaymentListActivity.newInstance(mActivity, map) },// 车款付款
        /* ****************************************************************************************************
         **** 车辆管理  子列表
         ****************************************************************************************************** **/
        BASICS_ACCIDENT_LIST to { mActivity, _ -> AccidentCarListActivity.newInstance(mActivity) },// 车辆管理-事故车辆
        BASICS_SECOND_LIST to { mActivity, _ -> SecondCarListActivity.newInstance(mActivity) },// 车辆管理-二手车辆
        BASICS_SECOND_PLAID_LIST to { mActivity, _ -> SecondPlaidListActivity.newInstance(mActivity) },// 车辆管理-二手车辆（流程图）
        BASICS_ACCIDENT_PLAID_LIST to { mActivity, _ -> AccidentPlaidListActivity.newInstance(mActivity) },// 车辆管理-事故车辆(流程图)
        BASIC_PHASE_SALE_FINISH_LIST to { mActivity, _ -> PhaseSaleFinishListActivity.newInstance(mActivity) },// 已处理-阶段拍卖
        BASIC_PHASE_SALE_BIDDING_LIST to { mActivity, _ -> PhaseSaleBiddingListActivity.newInstance(mActivity) },// 竟价车辆-阶段拍卖
        BASIC_SCRAP_FINISH_LIST to { mActivity, _ -> ScrapFinishListActivity.newInstance(mActivity) },// 已处理-报废
        BASIC_OFFLINE_CAR_LIST to { mActivity, map -> OfflineCarListActivity.newInstance(mActivity, map) },// 特殊提车
        BASIC_ENTRUST_PICKING_UP_LIST to { mActivity, _ -> EntrustPickingUpListActivity.newInstance(mActivity) },// 提车信息
        BASICS_BREAK_RULES_CHECK to { mActivity, _ -> BreakRulesActivity.newInstance(mActivity) },// 违章查询
        BASIC_OUT_IN to { mActivity, _ -> TreasuryActivity.newInstance(mActivity) },// 出入库查询
        BASICS_UNPAID_ITEM to { mActivity, _ -> UnpaidCarActivity.newInstance(mActivity) },// 未付款项查询
        BASICS_OFFER_CHECK to { mActivity, _ -> QuoteQueryActivity.newInstance(mActivity) },// 报价查询
        BASICS_CAR_COST_QUERY to { mActivity, _ -> CarCostQueryActivity.newInstance(mActivity) },// 费用查询
        BASICS_BID_CAR_LIST to { mActivity, _ -> BiddingCarListActivity.newInstance(mActivity) },// 二手车-我的竞价车
        RECEIPTS_REVISED_RATE to { mActivity, _ -> RevisedRateListedActivity.newInstance(mActivity) },// 费率调整
        BASICS_ENQUIRY_CAR_LIST to { mActivity, _ -> EnquiryCarListActivity.newInstance(mActivity) },// 问询车辆查询
        BASICS_INVENTORY_COUNT to { mActivity, _ -> InventoryCountListActivity.newInstance(mActivity) },// 库存盘点
        BASICS_MY_PRESERVE_DATA to { mActivity, _ -> ChartActivity.newInstance(mActivity, ChartActivity.TYPE_MY_PRESERVE) },// 我的详保表
        BASICS_PA_ENTRUST_DATA to { mActivity, _ -> ChartActivity.newInstance(mActivity, ChartActivity.TYPE_ENTRUST_PING_AN) },// 平安受托查询
        BASICS_BIDING_CAR_DATA to { mActivity, _ -> ChartActivity.newInstance(mActivity, ChartActivity.TYPE_BIDDING_CAR) },// 竞价车辆报表
        BASICS_CAR_CONNECT to { mActivity, _ -> CarConnectActivity.newInstance(mActivity) },// 车联安装,激活,停机查询
        BASICS_CLINCH_DEAL_CAR to { mActivity, _ -> ClinchDealCarActivity.newInstance(mActivity) },// 最终成交方式查询
        MEMBER_MANAGER_MEMBER_LIST to { mActivity, _ -> MemberListActivity.newInstance(mActivity) },// 会员管理-会员列表
        MEMBER_CERTIFICATION_AUDIT to { mActivity, _ -> CertificationListActivity.newInstance(mActivity) },//  会员管理-认证审核
        TRANSFER_IMAGE_AUDIT to { mActivity, _ -> AuditTransferImageListActivity.newInstance(mActivity) },//  会员管理-转款图片审核
        RECEIPTS_BAIL_COLLECTION to { mActivity, map -> AuctionBailCollectionListActivity.newInstance(mActivity, map) },// 竞价保证金收据
        MEMBER_MEMBERSHIP_DUES to { mActivity, _ -> MembershipDuesListActivity.newInstance(mActivity) },//  会员管理-会费列表
        MEMBER_CONVERT_LIST to { mActivity, _ -> MemberConvertListActivity.newInstance(mActivity) },// 会员管理-会员转化
        MEMBER_LEMON_CHECK_CAR_CONDITION to { mActivity, _ -> CarConditionCheckListActivity.newInstance(mActivity) },// 柠檬检测, 车况检测 列表
        MEMBER_LEMON_CHECK_RECHARGE to { mActivity, _ -> RechargeCheckListActivity.newInstance(mActivity) },// 柠檬检测, 充值记录 列表

        /* ****************************************************************************************************
         **** 收据
         ****************************************************************************************************** **/
        // 车款收据
        CAR_COST_COLLECTION to { mActivity, map -> CarCostListActivity.newInstance(mActivity, map) },
        // 车主转款保证金
        TRANSFER_CASH_PLEDGE_COLLECTION to { mActivity, _ -> OwnerTransferDepositCollectionListActivity.newInstance(mActivity) },
        // 车辆现金质押
        CAR_CASH_PLEDGE_COLLECTION to { mActivity, _ -> CarCashPledgeListActivity.newInstance(mActivity) },
        // 竞价保证金退款
        AUCTION_BAIL_REFUND to { mActivity, map -> AuctionBailRefundListActivity.newInstance(mActivity, map) },
        // 未付款项涉及
        UNPAID_ITEM_RECEIPTS to { mActivity, map -> UnpaidItemListActivity.newInstance(mActivity, map) },
        // 转款退款
        TRANSFER_REFUND_RECEIPTS to { mActivity, map -> TransferRefundListActivity.newInstance(mActivity, map) },

        /* ****************************************************************************************************
        // 会员收据支出审核
        ****************************************************************************************************** **/
        RECEIPTS_AUDIT_MEMBER to { mActivity, _ -> AuditMemberListActivity.newInstance(mActivity) },
        // 车主收据支出审核
        RECEIPTS_AUDIT_CAR_OWNER to { mActivity, _ -> AuditCarOwnerListActivity.newInstance(mActivity) },
        // 保养费收据支出审核
        RECEIPTS_AUDIT_PRESERVE_COST to { mActivity, _ -> AuditPreserveCostListActivity.newInstance(mActivity) },
        // 保证金收据支出审核
        RECEIPTS_AUDIT_TENDER to { mActivity, _ -> AuditTenderListActivity.newInstance(mActivity) },
        // 申请转款收据支出审核
        RECEIPTS_AUDIT_APPLY_TRANSFER to { mActivity, _ -> AuditApplyTransferListActivity.newInstance(mActivity) },
        // 拍卖协助费收据
        RECEIPTS_AUDIT_AUCTION_ASSISTANT to { mActivity, _ -> AuditAuctionAssistantListActivity.newInstance(mActivity) },
        // 合同收据
        RECEIPTS_AUDIT_OWNER_ENTRUST_CONTRACT to { mActivity, _ -> AuditContractListActivity.newInstance(mActivity) },
        // 阶段拍卖支出收据审核
        RECEIPTS_AUDIT_PHASE_SALE_FINISH to { mActivity, _ -> AuditPhaseSaleFinishListActivity.newInstance(mActivity) },
        // 报废支出收据审核
        RECEIPTS_AUDIT_SCRAP_FINISH to { mActivity, _ -> AuditScrapFinishListActivity.newInstance(mActivity) },

        /* ****************************************************************************************************
        // 公共功能
        ****************************************************************************************************** **/
        // 拍卖专属二维码
        EXCLUSIVE_QR_CODE to { mActivity, _ -> ExclusiveQrCodeActivity.newInstance(mActivity) },
        // 二维码拍照
        AUCTION_MANAGER to { mActivity, _ -> AuctionListActivity.newInstance(mActivity) },
        // 最高限价查询
        MAXIMUM_PRICE_QUERY to { mActivity, _ -> MaximumPriceQueryActivity.newInstance(mActivity) },
        // 驾驶舱
        COCKPIT to { mActivity, _ -> DashboardActivity.newInstance(mActivity) },
        // 运营指标
        OPERATIONAL_METRICS to { mActivity, _ -> OperationalMetricsActivity.newInstance(mActivity) },

        /* ****************************************************************************************************
        // 会员管理
        ****************************************************************************************************** **/
        // 会员竞价车辆
        MEMBER_BID_CAR to { mActivity, _ -> MemberBiddingCarListActivity.newInstance(mActivity, mapOf("receipts_status" to "-100", "receipts_kind" to "1")) },
        // 充值竞价
        CAR_ENTERTAINMENT_COLLECTION to { mActivity, _ -> MemberBiddingCarListActivity.newInstance(mActivity, mapOf("receipts_status" to "1", "receipts_kind" to "2")) },
        // 会员缺省分配
        MEMBER_DEFAULT_ALLOT to { mActivity, _ -> MemberDefaultAllotActivity.newInstance(mActivity) },
        // 准备会员注册
        PREPARE_MEMBER_REGISTER to { mActivity, _ -> MemberRegisterListActivity.newInstance(mActivity) },
        // 申请投标
        APPLICATION_BID to { mActivity, _ -> ApplicationBidListActivity.newInstance(mActivity) },
        // 申请投标审核
        RECEIPTS_AUDIT_APPLICATION_BID to { mActivity, _ -> AuditApplicationBidListActivity.newInstance(mActivity) },
        // 法律程序查询
        MARKETING_PROCEDURE_QUERY to { mActivity, _ -> ProcedureImageCarListActivity.newInstance(mActivity) },
        // 现金抵扣券
        CASH_COUPON_LIST to { mActivity, _ -> CashCouponListActivity.newInstance(mActivity) },

        /* ****************************************************************************************************
        // OA
        ****************************************************************************************************** **/
        // OA-申请
        OA_BRANCH_COST_APPLICANT to { mActivity, _ -> AdministrativeExpenseListActivity.newInstance(mActivity) },// 事业部-费用-行政费用
        OA_TRAVEL_EXPENSES_APPLICANT to { mActivity, _ -> TravelExpensesListActivity.newInstance(mActivity) },// 事业部-费用-差旅费用
        OA_TRAILER_OUTSOURCING_APPLICANT to { mActivity, _ -> TrailerOutsourcingListActivity.newInstance(mActivity) },// 事业部-费用-拖车外包费用
        OA_BACKGROUND_ACCOUNT_APPLICANT to { mActivity, _ -> BackgroundAccountListActivity.newInstance(mActivity) },// 事业部-后台帐号申请
        OA_ACCOUNT_SPECIAL_PERMISSION_APPLICANT to { mActivity, _ -> AccountSpecialPermissionListActivity.newInstance(mActivity) },// 事业部-后台帐号特殊权限申请
        OA_ACCIDENT_CAR_AUCTION_APPLICANT to { mActivity, _ -> AccidentCarAuctionListActivity.newInstance(mActivity) },// 事业部-事故车辆拍卖申请
        OA_PROBLEM_VEHICLE_APPROVAL to { mActivity, _ -> ProblemVehicleApprovalListActivity.newInstance(mActivity) },// 事业部-问题车辆审批申请
        OA_SYSTEM_DATA_MODIFICATION_APPLICANT to { mActivity, _ -> SystemDataModificationListActivity.newInstance(mActivity) },// 事业部- 系统资料修改
        OA_SEAL_LICENSE_USE_APPLICANT to { mActivity, _ -> SealLicenseUseListActivity.newInstance(mActivity) },// 事业部- 公章、证照使用
        OA_LEAVE_APPLICANT to { mActivity, _ -> LeaveListActivity.newInstance(mActivity) },// 事业部- 请假申请
        OA_ITEM_RECIPIENTS_APPLICANT to { mActivity, _ -> ItemsRecipientsListActivity.newInstance(mActivity) },// 事业部- 物品领用申请
        OA_SOCIAL_SECURITY_APPLICANT to { mActivity, _ -> SocialSecurityListActivity.newInstance(mActivity) },// 事业部- 社保公证申请
        OA_LEAVE_OFFICE_APPLICANT to { mActivity, _ -> LeaveOfficeListActivity.newInstance(mActivity) },// 事业部- 离职申请
        OA_PERSONNEL_MOBILIZE_APPLICANT to { mActivity, _ -> PersonnelMobilizeListActivity.newInstance(mActivity) },// 事业部- 人员调动申请
        OA_OTHER_APPLICANT to { mActivity, _ -> OtherApplyListActivity.newInstance(mActivity) },// 事业部- 其它申请
        OA_BUSINESS_TRIP_APPLICANT to { mActivity, _ -> BusinessTripListActivity.newInstance(mActivity) },// 事业部- 出差申请
        OA_DEROGATORY_DRAWING to { mActivity, _ -> DerogatoryDrawingListActivity.newInstance(mActivity) },
        // OA-审核
        OA_AUDIT_FINANCIAL_COST to { mActivity, _ -> OAAuditListBaseActivity.newInstance(mActivity, AuditFinancialCostListActivity::class.java) },// 财务费用审批-公司
        OA_AUDIT_PERSONNEL_ADMINISTRATION to { mActivity, _ -> OAAuditListBaseActivity.newInstance(mActivity, AuditPersonnelAdministrationListActivity::class.java) },// 人事行政-公司
        OA_AUDIT_BRANCH_BUSINESS to { mActivity, _ -> OAAuditListBaseActivity.newInstance(mActivity, AuditBranchBusinessListActivity::class.java) },// 事业部业务-公司
        OA_AUDIT_BACKGROUND_ACCOUNT to { mActivity, _ -> OAAuditListBaseActivity.newInstance(mActivity, AuditBackgroundManagerListActivity::class.java) },// 后台帐号申请
        // OA-学堂
        OA_LEARN_SCHOOL to { mActivity, _ -> LearnSchoolMenuActivity.newInstance(mActivity) },

        /* ****************************************************************************************************
        // 派车反馈
        ****************************************************************************************************** **/
        VEHICLE_DISPATCHING to { mActivity, _ -> VehicleDispatchingListActivity.newInstance(mActivity) },// 派车列表
        TRAILER_FEEDBACK to { mActivity, _ -> TrailerFeedbackListActivity.newInstance(mActivity) },// 派车反馈列表
        RECEIPTS_AUDIT_TRAILER_FEEDBACK to { mActivity, _ -> TrailerFeedbackAuditListActivity.newInstance(mActivity) },// 派车反馈审核列表

        /* ****************************************************************************************************
        // 整改通知
        ****************************************************************************************************** **/
        COMPLAIN_MANAGER to { mActivity, map -> ComplaintListActivity.newInstance(mActivity, map) },// 整改通知
        COMPLAIN_AUDIT_LIST to { mActivity, _ -> AuditComplaintListActivity.newInstance(mActivity) },// 整改审核
        COMPLAIN_V2_AUDIT_LIST to { mActivity, _ -> AuditComplaintV2ListActivity.newInstance(mActivity) },// 第二次整改审核
        COMPLAINT_V3_FIX_DUTY to { mActivity, _ -> ComplaintV3FixDutyListActivity.newInstance(mActivity) },// 我的整改

        /* ****************************************************************************************************
        // 今日待办
        ****************************************************************************************************** **/
        TODAY_TASK_INFORM to { mActivity, _ -> InformListActivity.newInstance(mActivity, 2) },// 通知公告首页
        TODAY_TASK_APPOINTED_TASK to { mActivity, _ -> TaskInformationListActivity.newInstance(mActivity) },// 指定任务
        TODAY_TASK_INFORM_PENDING to { mActivity, _ -> InformListActivity.newInstance(mActivity, 1) },// 通知公告
        TODAY_TASK_APPOINTED_TASK_PENDING to { mActivity, _ -> TaskInformationPendingActivity.newInstance(mActivity) },// 指定任务
        TODAY_TASK_APPOINTED_TASK_AUDIT to { mActivity, _ -> TaskInformationAuditListActivity.newInstance(mActivity) },// 指定任务审核
        EXTENSION_TRANSFER_APPLICATION to { mActivity, _ -> PostponeListActivity.newInstance(mActivity) },// 延期辙转移申请
        EXTENSION_TRANSFER_APPLICATION_AUDIT to { mActivity, _ -> AuditPostponeListActivity.newInstance(mActivity) },// 延期辙转移申请审核
        CHANGE_CLIENT to { mActivity, _ -> ChangeClientListActivity.newInstance(mActivity) },// Lemon Check 车辆检测 更换客户
        CHANGE_CLIENT_AUDIT to { mActivity, _ -> AuditChangeClientListActivity.newInstance(mActivity) },// Lemon Check 车辆检测 审核更换客户
        AUCTION_QUERY to { mActivity, _ -> AuctionQueryActivity.newInstance(mActivity) },// 到场车辆查询
        /* ****************************************************************************************************
        // HRMS
        ****************************************************************************************************** **/
        ORACLE_HRMS_STAFF_INFORMATION to { mActivity, _ -> InformationListActivity.newInstance(mActivity) },// 人员信息变更 提交
        ORACLE_HRMS_STAFF_INFORMATION_AUDIT to { mActivity, _ -> AuditPersonageInformationListActivity.newInstance(mActivity) },// 人员信息变更 审核
        ORACLE_HRMS_STAFF_PERFORMANCE to { mActivity, _ -> StaffPerformanceListActivity.newInstance(mActivity) },// 人员绩效考核
        ORACLE_HRMS_TEAM_PERFORMANCE to { mActivity, _ -> StaffPerformanceExaminersListActivity.newInstance(mActivity) },// 人员绩效考核 - 团队
        ORACLE_HRMS_STATISTICS to { mActivity, _ -> StaffPerformanceStatisticsChartActivity.newInstance(mActivity, "", "", "", 1, 11) },// 统计报表
        AUDIT_OFFLINE_CAR_LIST to { mActivity, _ -> AuditOfflineCarListActivity.newInstance(mActivity) }, // 特殊拖车审核列表

        CHANNEL_BUSINESS_OFFER to { mActivity, _ -> OfferListActivity.newInstance(mActivity) }, //  渠道业务
        CHANNEL_BUSINESS_PINGAN_OFFER to { mActivity, _ -> PingAnOfferListActivity.newInstance(mActivity) }, //   渠道业务-平安
        CHANNEL_BUSINESS_PINGAN_FINISH_CAR to { mActivity, _ -> PingAnFinishListActivity.newInstance(mActivity) }, //  渠道业务-平安已完成
        CHANNEL_BUSINESS_OTHER_INSURANCE_OFFER to { mActivity, _ -> OtherInsuranceOfferListActivity.newInstance(mActivity) }, //  渠道业务-其他保险公司
        CHANNEL_BUSINESS_OTHER_INSURANCE_FINISH_CAR to { mActivity, _ -> OtherInsuranceFinishListActivity.newInstance(mActivity) }, //  渠道业务-其他保险公司已完成
        CHANNEL_BUSINESS_PEOPLE_INSURANCE_OFFER to { mActivity, _ -> PeopleInsuranceOfferListActivity.newInstance(mActivity) }, //  渠道业务-人保
        CHANNEL_BUSINESS_PEOPLE_INSURANCE_FINISH_CAR to { mActivity, _ -> PeopleInsuranceFinishListActivity.newInstance(mActivity) }, //  渠道业务-人保已完成

        BUSINESS_STATISTICS_PINGAN to { mActivity, _ -> PingAnStatisticsActivity.newInstance(mActivity) }, //  业务统计-平安统计
        BUSINESS_STATISTICS_MISTAKE_PINGAN to { mActivity, _ -> MistakePingAnStatisticsActivity.newInstance(mActivity) }, //  业务统计-平安退单预警统计
        BUSINESS_STATISTICS_MEMBER to { mActivity, _ -> MemberStatisticsActivity.newInstance(mActivity) }, //  业务统计-会员车辆统计

        CASH_DEPOSIT_TRANSFORM to { mActivity, _ -> CashDepositTransformListActivity.newInstance(mActivity) }, //  保证金转换
        MEMBER_ACTIVITY_LIST to { mActivity, _ -> MemberActivityListActivity.newInstance(mActivity) }, //  会员活动
        MEMBER_ACTIVITY_CAR_LIST to { mActivity, _ -> MemberActivityCarListActivity.newInstance(mActivity) }, //  会员活动车辆地址
        RECEIPTS_AUDIT_MEMBER_ACTIVITY to { mActivity, _ -> AuditMemberActivityListActivity.newInstance(mActivity) }, //  会员活动审核

        MEMBER_SECOND_CAR_PRICE_CHECK_LIST to { mActivity, _ -> SecondCarPriceCheckListActivity.newInstance(mActivity) }, //  二手车检测审核
        MEMBER_DEPOSIT_REFUND to { mActivity, _ -> MemberDepositRefundListActivity.newInstance(mActivity) }, //  会员保证金退款
        MEMBER_ONE_KEY_REPLAY_LIST to { mActivity, _ -> OneKeyReplayListActivity.newInstance(mActivity) }, //  一键回复
        MEMBER_ACTIVITY_CONTRACT to { mActivity, _ -> MemberActivityContractListActivity.newInstance(mActivity) }, //  法务&合同-会员活动合同
        MEMBER_CAR_PAYMENT_DELAY to { mActivity, _ -> CarPaymentDelayPayListActivity.newInstance(mActivity) }, //  车款延期还款
        MEMBER_CAR_PAYMENT_DELAY_AUDIT to { mActivity, _ -> AuditCarPaymentDelayPayListActivity.newInstance(mActivity) }, //  车款延期还款审核
    )

    /* ****************************************************************************************************
     // 工具
    ****************************************************************************************************** */
    const val MENU_EDIT = "-9999999" // 编辑功能

    /**
     * toActivity never compares a level with this value, so a "0" entry takes the table-lookup
     * branch, just as "2" does. It opens a screen only if its menuNo is a key in ACTIVITY_MAP.
     */
    const val LEVEL_MODULE = "0" // 一级:模块
    /**
     * This is the only level with its own branch in toActivity. Entries at this level never
     * consult ACTIVITY_MAP, even when their menuNo is also a key there. Example: level "1" with
     * menuNo "100005" opens HomeFunctionActivity, not BreakRulesActivity.
     */
    const val LEVEL_MENU = "1" // 二级:菜单
    /**
     * Entries at this level are resolved through ACTIVITY_MAP by menuNo. Example: level "2" with
     * menuNo "100005" matches BASICS_BREAK_RULES_CHECK and starts BreakRulesActivity.
     */
    const val LEVEL_FUNCTION = "2" // 三级:功能

    /* ****************************************************************************************************
     // 具体 MENU ID
    ****************************************************************************************************** */
    const val RECEIPTS_TENDER = "200001" // 保证金收据
    /**
     * Opens AccidentCarMoneyPaymentListActivity and forwards the caller's tagMap. RECEIPTS_TENDER,
     * just above, opens ManagerActivity with type string "-1000" and tagMap. That is the same
     * screen the three ManagerActivity IDs below open, each with its own type string.
     */
    const val RECEIPTS_CAR_MONEY_PAYMENT = "200002" // 车款付款
    /**
     * Private, so only ACTIVITY_MAP uses it. Its entry opens AccidentCarMoneyAdvancesListActivity
     * and drops any tagMap.
     */
    private const val RECEIPTS_CAR_MONEY_ADVANCES = "200003" // 车辆垫款
    /**
     * Opens ManagerActivity with type "6" plus tagMap. The same screen also serves RECEIPTS_TENDER
     * ("-1000"), RECEIPTS_SERVICE ("5") and RECEIPTS_SERVICE_AUCTION ("7"). Editing one of those
     * type strings changes what that one menu shows, not the others.
     */
    const val RECEIPTS_PRESERVE_COST = "200004" // 保养费收据
    /**
     * Opens OwnerTransferDepositRefundListActivity with tagMap. Its trailing comment matches the
     * one on TRANSFER_CASH_PLEDGE_COLLECTION, but the two IDs start different screens.
     */
    const val RECEIPTS_OWNER_TRANSFER_DEPOSIT_REFUND = "200005" // 车主转款保证金
    /**
     * Opens ManagerActivity with type "5" and forwards tagMap.
     */
    const val RECEIPTS_SERVICE = "200006" // 服务费收据
    /**
     * Opens ManagerActivity with type "7" and forwards tagMap.
     */
    const val RECEIPTS_SERVICE_AUCTION = "200007" // 拍卖服务费收据

    /**
     * Opens AuctionBailCollectionListActivity and forwards tagMap. It is public, so code outside
     * this object can compare against it or pass it in.
     */
    const val RECEIPTS_BAIL_COLLECTION = "200010001" // 竞价保证金收据
    /**
     * Opens CarCostListActivity and forwards tagMap.
     */
    const val CAR_COST_COLLECTION = "200010002" // 车款收据
    /**
     * Opens CarCashPledgeListActivity with no arguments besides the activity.
     */
    private const val CAR_CASH_PLEDGE_COLLECTION = "200010003" // 车辆现金质押
    /**
     * Opens OwnerTransferDepositCollectionListActivity. Any tagMap passed to toActivity is ignored
     * for this ID.
     */
    private const val TRANSFER_CASH_PLEDGE_COLLECTION = "200010004" // 车主转款保证金
    /**
     * Opens MembershipDuesListActivity. It is filed in the map's member-management block, not with
     * the other 200010xxx receipts.
     */
    private const val MEMBER_MEMBERSHIP_DUES = "200010005" // 会费收据

    /**
     * Opens AuctionBailRefundListActivity and forwards tagMap.
     */
    const val AUCTION_BAIL_REFUND = "200012001" // 竞价保证金退款
    /**
     * Opens MemberDepositRefundListActivity without tagMap.
     */
    private const val MEMBER_DEPOSIT_REFUND = "200012003" // 会员保证金退款
    /**
     * Opens UnpaidItemListActivity with tagMap. BASICS_UNPAID_ITEM is a separate ID and opens
     * UnpaidCarActivity.
     */
    const val UNPAID_ITEM_RECEIPTS = "2000012" // 未付款项
    /**
     * Opens TransferRefundListActivity and forwards tagMap.
     */
    const val TRANSFER_REFUND_RECEIPTS = "200012002" // 转款退款
    /**
     * Opens AccidentPremiumListActivity. The caller's tagMap is dropped.
     */
    private const val RECEIPTS_CAR_PREMIUM = "200011003" // 车保手续费

    /**
     * Opens AccidentCarListActivity with only the activity. The next three IDs likewise each open
     * their own list screen without extra arguments.
     */
    private const val BASICS_ACCIDENT_LIST = "100001" // 事故车辆
    /**
     * Opens SecondCarListActivity.
     */
    private const val BASICS_SECOND_LIST = "100002" // 二手车辆
    /**
     * Opens AccidentPlaidListActivity. It is declared before "100003", but only the string value
     * matters for lookup.
     */
    private const val BASICS_ACCIDENT_PLAID_LIST = "100004" // 事故车辆流程图
    /**
     * Opens SecondPlaidListActivity.
     */
    private const val BASICS_SECOND_PLAID_LIST = "100003" // 二手车辆流程图
    /**
     * Opens PhaseSaleFinishListActivity.
     */
    private const val BASIC_PHASE_SALE_FINISH_LIST = "100012001" // 已处理-阶段拍卖
    /**
     * Public, yet its entry passes no tagMap: it opens PhaseSaleBiddingListActivity with the
     * activity only.
     */
    const val BASIC_PHASE_SALE_BIDDING_LIST = "100012005" // 竟价车辆-阶段拍卖
    /**
     * Opens ScrapFinishListActivity.
     */
    private const val BASIC_SCRAP_FINISH_LIST = "100012002" // 已处理-报废
    /**
     * Opens OfflineCarListActivity. It is the only ID in the 100012xxx group that forwards tagMap.
     * Its audit list is AUDIT_OFFLINE_CAR_LIST.
     */
    const val BASIC_OFFLINE_CAR_LIST = "100012003" // 特殊提车
    /**
     * Opens EntrustPickingUpListActivity with the activity only.
     */
    const val BASIC_ENTRUST_PICKING_UP_LIST = "100012004" // 提车信息
    /**
     * Opens BreakRulesActivity.
     */
    private const val BASICS_BREAK_RULES_CHECK = "100005" // 违章查询
    /**
     * Opens TreasuryActivity.
     */
    private const val BASIC_OUT_IN = "100006" // 出入库查询
    /**
     * Opens UnpaidCarActivity.
     */
    private const val BASICS_UNPAID_ITEM = "100007" // 未付款项查询
    /**
     * Opens QuoteQueryActivity.
     */
    private const val BASICS_OFFER_CHECK = "100008" // 报价查询
    /**
     * Opens BiddingCarListActivity. MEMBER_BID_CAR opens a different screen,
     * MemberBiddingCarListActivity.
     */
    private const val BASICS_BID_CAR_LIST = "100009" // 我的竞价车
    /**
     * Opens AuditOfflineCarListActivity. Its entry sits in the map's HRMS block, but position in
     * the map has no effect on lookup.
     */
    private const val AUDIT_OFFLINE_CAR_LIST = "20000801030" // 特殊拖车审核
    /**
     * Opens RevisedRateListedActivity.
     */
    private const val RECEIPTS_REVISED_RATE = "20000802001" // 费率调整
    /**
     * Opens CarCostQueryActivity.
     */
    private const val BASICS_CAR_COST_QUERY = "100014" // 费用查询
    /**
     * Opens EnquiryCarListActivity.
     */
    private const val BASICS_ENQUIRY_CAR_LIST = "900000001" // 问询车辆查询
    /**
     * Opens InventoryCountListActivity.
     */
    private const val BASICS_INVENTORY_COUNT = "100028" // 库存盘点
    /**
     * Opens ComplaintV3FixDutyListActivity, together with the other complaint entries in the map.
     */
    private const val COMPLAINT_V3_FIX_DUTY = "400000009" // 我的整改
    /**
     * Opens ChartActivity with ChartActivity.TYPE_MY_PRESERVE. The next two IDs open the same
     * activity with a different type constant, so the type constant alone tells the three apart.
     */
    private const val BASICS_MY_PRESERVE_DATA = "100010001" // 我的详保表
    /**
     * Opens ChartActivity with TYPE_ENTRUST_PING_AN.
     */
    private const val BASICS_PA_ENTRUST_DATA = "100010002" // 平安受托查询
    /**
     * Opens ChartActivity with TYPE_BIDDING_CAR.
     */
    private const val BASICS_BIDING_CAR_DATA = "100010003" // 竞价车辆报表
    /**
     * Opens CarConnectActivity.
     */
    private const val BASICS_CAR_CONNECT = "100011" // 车联安装,激活,停机查询
    /**
     * Opens ClinchDealCarActivity.
     */
    private const val BASICS_CLINCH_DEAL_CAR = "100010004" // 最终成交方式查询

    /**
     * Public. It opens MemberListActivity with the activity only.
     */
    const val MEMBER_MANAGER_MEMBER_LIST = "300000001" // 会员管理-会员列表
    /**
     * Opens CertificationListActivity.
     */
    private const val MEMBER_CERTIFICATION_AUDIT = "300000002" // 认证审核
    /**
     * Opens AuditTransferImageListActivity, although its value is a six-digit 200xxx ID rather
     * than a 300000xxx member ID.
     */
    private const val TRANSFER_IMAGE_AUDIT = "200009" // 转款图片审核
    /**
     * Opens MemberConvertListActivity.
     */
    private const val MEMBER_CONVERT_LIST = "300000003" // 会员转化
    /**
     * Opens CarConditionCheckListActivity.
     */
    private const val MEMBER_LEMON_CHECK_CAR_CONDITION = "300000011" // 柠檬检测, 车况检测 列表
    /**
     * Opens RechargeCheckListActivity.
     */
    private const val MEMBER_LEMON_CHECK_RECHARGE = "300000012" // 柠檬检测, 充值记录 列表

    /**
     * Opens AuditMemberListActivity. The 20000801xxx IDs below each open their own audit list
     * screen without tagMap.
     */
    private const val RECEIPTS_AUDIT_MEMBER = "20000801001" //会员管理-收据支出审核
    /**
     * Opens AuditCarOwnerListActivity.
     */
    private const val RECEIPTS_AUDIT_CAR_OWNER = "20000801002" //车主-收据支出审核
    /**
     * Opens AuditPreserveCostListActivity.
     */
    private const val RECEIPTS_AUDIT_PRESERVE_COST = "20000801003" //保养费-收据支出审核
    /**
     * Opens AuditTenderListActivity.
     */
    private const val RECEIPTS_AUDIT_TENDER = "20000801020" //保证金-收据支出审核
    /**
     * Opens AuditApplyTransferListActivity, a screen from the applyTransfer package.
     */
    private const val RECEIPTS_AUDIT_APPLY_TRANSFER = "20000801023" //申请转款-收据支出审核
    /**
     * Opens AuditAuctionAssistantListActivity.
     */
    private const val RECEIPTS_AUDIT_AUCTION_ASSISTANT = "20000801021" //拍卖协助费-收据支出审核
    /**
     * Opens AuditContractListActivity.
     */
    private const val RECEIPTS_AUDIT_OWNER_ENTRUST_CONTRACT = "20000801022" //合同-收据支出审核
    /**
     * Opens AuditPhaseSaleFinishListActivity. It pairs with BASIC_PHASE_SALE_FINISH_LIST, which
     * opens the matching non-audit list.
     */
    private const val RECEIPTS_AUDIT_PHASE_SALE_FINISH = "20000801024" // 阶段拍卖支出已处理审核
    /**
     * Opens AuditScrapFinishListActivity. It pairs with BASIC_SCRAP_FINISH_LIST.
     */
    private const val RECEIPTS_AUDIT_SCRAP_FINISH = "20000801025" // 报废支出已处理审核

    /**
     * Opens ExclusiveQrCodeActivity.
     */
    private const val EXCLUSIVE_QR_CODE = "100020" // 拍卖专属二维码
    /**
     * Opens AuctionListActivity with the activity only.
     */
    private const val AUCTION_MANAGER = "100021" // 二维码拍照
    /**
     * Opens MaximumPriceQueryActivity.
     */
    private const val MAXIMUM_PRICE_QUERY = "100030" // 最高限价查询
    /**
     * Opens DashboardActivity.
     */
    private const val COCKPIT = "100031" // 驾驶舱
    /**
     * Opens OperationalMetricsActivity.
     */
    private const val OPERATIONAL_METRICS = "100032" // 运营指标

    /**
     * Opens MemberBiddingCarListActivity with a fixed map: receipts_status "-100" and
     * receipts_kind "1". The caller's tagMap is not used.
     */
    private const val MEMBER_BID_CAR = "300000004" // 会员竞价车辆
    /**
     * Opens the same MemberBiddingCarListActivity as MEMBER_BID_CAR, but with receipts_status "1"
     * and receipts_kind "2". That fixed map is the only difference between the two entries, so a
     * change to how the screen reads those keys affects both menus.
     */
    private const val CAR_ENTERTAINMENT_COLLECTION = "100027" // 会员竞价车辆
    /**
     * Opens MemberDefaultAllotActivity.
     */
    private const val MEMBER_DEFAULT_ALLOT = "300000005" // 会员缺省分配
    /**
     * Opens MemberRegisterListActivity.
     */
    private const val PREPARE_MEMBER_REGISTER = "300000013" // 准备会员注册
    /**
     * Opens ApplicationBidListActivity. Its audit list is RECEIPTS_AUDIT_APPLICATION_BID, on the
     * next line.
     */
    private const val APPLICATION_BID = "300000014" // 申请投标
    /**
     * Opens AuditApplicationBidListActivity.
     */
    private const val RECEIPTS_AUDIT_APPLICATION_BID = "20000801026" // 申请投标审核
    /**
     * Opens ProcedureImageCarListActivity.
     */
    private const val MARKETING_PROCEDURE_QUERY = "300000006" // 法律程序查询
    /**
     * Opens CashCouponListActivity.
     */
    private const val CASH_COUPON_LIST = "300000007" // 现金抵扣券
    /**
     * Opens PostponeListActivity.
     */
    private const val EXTENSION_TRANSFER_APPLICATION = "300000008" // 延期辙转移申请
    /**
     * Opens AuditPostponeListActivity.
     */
    private const val EXTENSION_TRANSFER_APPLICATION_AUDIT = "20000801011" // 延期辙转移申请审核

    /**
     * Opens AdministrativeExpenseListActivity. The OA application IDs use 12-digit values whose
     * ninth digit groups them: 1 for expenses, 2 for personnel, 3 for branch business, 4 for
     * accounts.
     */
    private const val OA_BRANCH_COST_APPLICANT = "400000001001" // 事业部-费用-行政费用
    /**
     * Opens TravelExpensesListActivity. Its value ends in 003 even though it is declared second.
     */
    private const val OA_TRAVEL_EXPENSES_APPLICANT = "400000001003" // 事业部-费用-差旅费用
    /**
     * Opens TrailerOutsourcingListActivity.
     */
    private const val OA_TRAILER_OUTSOURCING_APPLICANT = "400000001002" // 事业部-费用-拖车外包费用
    /**
     * Opens BackgroundAccountListActivity. Its audit list is OA_AUDIT_BACKGROUND_ACCOUNT.
     */
    private const val OA_BACKGROUND_ACCOUNT_APPLICANT = "400000004001" // 事业部-后台帐号申请
    /**
     * Opens AccountSpecialPermissionListActivity.
     */
    private const val OA_ACCOUNT_SPECIAL_PERMISSION_APPLICANT = "400000004002" // 事业部-后台帐号特殊权限申请
    /**
     * Opens AccidentCarAuctionListActivity.
     */
    private const val OA_ACCIDENT_CAR_AUCTION_APPLICANT = "400000003001" // 事业部-事故车辆拍卖申请
    /**
     * Opens ProblemVehicleApprovalListActivity.
     */
    private const val OA_PROBLEM_VEHICLE_APPROVAL = "400000003002" // 事业部-问题车辆审批申请
    /**
     * Opens SystemDataModificationListActivity.
     */
    private const val OA_SYSTEM_DATA_MODIFICATION_APPLICANT = "400000003003" // 事业部- 系统资料修改
    /**
     * Opens SealLicenseUseListActivity.
     */
    private const val OA_SEAL_LICENSE_USE_APPLICANT = "400000002001" // 事业部- 公章、证照使用
    /**
     * Opens LeaveListActivity.
     */
    private const val OA_LEAVE_APPLICANT = "400000002002" // 事业部- 请假申请
    /**
     * Opens ItemsRecipientsListActivity.
     */
    private const val OA_ITEM_RECIPIENTS_APPLICANT = "400000002003" // 事业部- 物品领用申请
    /**
     * Opens SocialSecurityListActivity.
     */
    private const val OA_SOCIAL_SECURITY_APPLICANT = "400000002004" // 事业部- 社保公证申请
    /**
     * Opens LeaveOfficeListActivity.
     */
    private const val OA_LEAVE_OFFICE_APPLICANT = "400000002005" // 事业部- 离职申请
    /**
     * Opens PersonnelMobilizeListActivity.
     */
    private const val OA_PERSONNEL_MOBILIZE_APPLICANT = "400000002006" // 事业部- 人员调动申请
    /**
     * Opens OtherApplyListActivity.
     */
    private const val OA_OTHER_APPLICANT = "400000002007" // 事业部- 其它申请
    /**
     * Opens BusinessTripListActivity.
     */
    private const val OA_BUSINESS_TRIP_APPLICANT = "400000002008" // 事业部- 出差申请
    /**
     * Opens DerogatoryDrawingListActivity. It shares the 400000003 prefix with the other
     * branch-business applications above.
     */
    private const val OA_DEROGATORY_DRAWING = "400000003004"
    /**
     * Starts through OAAuditListBaseActivity.newInstance, given
     * AuditFinancialCostListActivity::class.java. All four OA audit IDs go through that base
     * activity and differ only in the class they pass.
     */
    private const val OA_AUDIT_FINANCIAL_COST = "20000801004" // 事业部-审批财务费用
    /**
     * Opens OAAuditListBaseActivity with AuditPersonnelAdministrationListActivity as the target
     * class.
     */
    private const val OA_AUDIT_PERSONNEL_ADMINISTRATION = "20000801005" // 事业部-人事行政-公司
    /**
     * Opens OAAuditListBaseActivity with AuditBranchBusinessListActivity as the target class.
     */
    private const val OA_AUDIT_BRANCH_BUSINESS = "20000801006" // 事业部-事业部业务-公司
    /**
     * Opens OAAuditListBaseActivity with AuditBackgroundManagerListActivity as the target class.
     */
    private const val OA_AUDIT_BACKGROUND_ACCOUNT = "20000801007" // 事业部-后台帐号审核
    /**
     * Opens LearnSchoolMenuActivity.
     */
    private const val OA_LEARN_SCHOOL = "400000008" // OA-学堂

    /**
     * Opens VehicleDispatchingListActivity.
     */
    private const val VEHICLE_DISPATCHING = "200013" // 派车单下载
    /**
     * Opens TrailerFeedbackListActivity. Its audit list is RECEIPTS_AUDIT_TRAILER_FEEDBACK.
     */
    private const val TRAILER_FEEDBACK = "200014" // 拖车反馈
    /**
     * Opens TrailerFeedbackAuditListActivity.
     */
    private const val RECEIPTS_AUDIT_TRAILER_FEEDBACK = "20000801008" // 拖车反馈审核

    /**
     * Opens ComplaintListActivity and forwards tagMap. It is the only complaint entry that passes
     * the caller's map on.
     */
    const val COMPLAIN_MANAGER = "400000005" // 整改通知
    /**
     * Opens AuditComplaintListActivity.
     */
    private const val COMPLAIN_AUDIT_LIST = "20000801009" // 整改审核
    /**
     * Opens AuditComplaintV2ListActivity.
     */
    private const val COMPLAIN_V2_AUDIT_LIST = "20000801032" // 第二次整改审核

    /**
     * Not a key in ACTIVITY_MAP. toActivity matches it only in the LEVEL_MENU branch, where it
     * opens PendingHomeActivity instead of HomeFunctionActivity. At any other level this ID
     * reaches the table, finds nothing and shows the message.
     */
    private const val MENU_TODAY_TASK_PENDING = "100026" // 今日待办
    /**
     * Opens InformListActivity with the Int 2. TODAY_TASK_INFORM_PENDING opens the same screen
     * with 1.
     */
    private const val TODAY_TASK_INFORM = "400000006" // 通知公告
    /**
     * Opens TaskInformationListActivity.
     */
    private const val TODAY_TASK_APPOINTED_TASK = "400000007" // 指定任务
    /**
     * Opens InformListActivity with 1. The value shares the 100026 prefix of
     * MENU_TODAY_TASK_PENDING, but lookup compares whole strings only.
     */
    private const val TODAY_TASK_INFORM_PENDING = "100026001" // 通知公告-已发布
    /**
     * Opens TaskInformationPendingActivity.
     */
    private const val TODAY_TASK_APPOINTED_TASK_PENDING = "100026002" // 指定任务-从指定任务开始
    /**
     * Opens TaskInformationAuditListActivity.
     */
    private const val TODAY_TASK_APPOINTED_TASK_AUDIT = "20000801010" // 指定任务-审核

    /**
     * Opens AuctionQueryActivity.
     */
    private const val AUCTION_QUERY = "300000009" // 到场车辆查询

    /**
     * Opens InformationListActivity. Its audit list is ORACLE_HRMS_STAFF_INFORMATION_AUDIT.
     */
    private const val ORACLE_HRMS_STAFF_INFORMATION = "500001" // 人员信息变更 提交
    /**
     * Opens AuditPersonageInformationListActivity. Its 12-digit value does not share the 500xxx
     * form of its HRMS siblings.
     */
    private const val ORACLE_HRMS_STAFF_INFORMATION_AUDIT = "202206060001" // 人员信息变更 审核
    /**
     * Opens StaffPerformanceListActivity.
     */
    private const val ORACLE_HRMS_STAFF_PERFORMANCE = "500002" // 人员绩效考核
    /**
     * Opens StaffPerformanceExaminersListActivity.
     */
    private const val ORACLE_HRMS_TEAM_PERFORMANCE = "500003" // 人员绩效考核团队
    /**
     * Opens StaffPerformanceStatisticsChartActivity with fixed arguments: three empty strings,
     * then 1 and 11. Nothing from tagMap reaches this screen.
     */
    private const val ORACLE_HRMS_STATISTICS = "500004" // 统计报表
    /**
     * Opens ChangeClientListActivity.
     */
    private const val CHANGE_CLIENT = "300000010" // 车辆检测-更换客户

    /**
     * Opens AuditChangeClientListActivity.
     */
    private const val CHANGE_CLIENT_AUDIT = "20000801012" // 车辆检测-审核更换客户

    /**
     * Opens PingAnOfferListActivity. The 600000001xxx IDs each open their own channel-business
     * screen without tagMap.
     */
    private const val CHANNEL_BUSINESS_PINGAN_OFFER = "600000001001" // 渠道业务-平安
    /**
     * Opens PingAnFinishListActivity.
     */
    private const val CHANNEL_BUSINESS_PINGAN_FINISH_CAR = "600000001002" // 渠道业务-平安已完成
    /**
     * Opens OtherInsuranceOfferListActivity.
     */
    private const val CHANNEL_BUSINESS_OTHER_INSURANCE_OFFER = "600000001003" // 渠道业务-其他保险公司
    /**
     * Opens OtherInsuranceFinishListActivity.
     */
    private const val CHANNEL_BUSINESS_OTHER_INSURANCE_FINISH_CAR = "600000001004" // 渠道业务-其他保险公司已完成
    /**
     * Opens PeopleInsuranceOfferListActivity.
     */
    private const val CHANNEL_BUSINESS_PEOPLE_INSURANCE_OFFER = "600000001005" // 渠道业务-人保
    /**
     * Opens PeopleInsuranceFinishListActivity.
     */
    private const val CHANNEL_BUSINESS_PEOPLE_INSURANCE_FINISH_CAR = "600000001006" // 渠道业务-人保已完成
    /**
     * Opens OfferListActivity. Its value ends in 007 even though it is the general
     * channel-business entry.
     */
    private const val CHANNEL_BUSINESS_OFFER = "600000001007" // 渠道业务

    /**
     * Opens PingAnStatisticsActivity.
     */
    private const val BUSINESS_STATISTICS_PINGAN = "600000002001" // 业务统计-平安统计
    /**
     * Opens MistakePingAnStatisticsActivity.
     */
    private const val BUSINESS_STATISTICS_MISTAKE_PINGAN = "600000002002" // 业务统计-平安退单预警统计
    /**
     * Opens MemberStatisticsActivity.
     */
    private const val BUSINESS_STATISTICS_MEMBER = "600000002003" // 业务统计-会员车辆统计

    /**
     * Opens CashDepositTransformListActivity.
     */
    private const val CASH_DEPOSIT_TRANSFORM = "300000015" // 保证金转换
    /**
     * Opens MemberActivityListActivity. Its audit list is RECEIPTS_AUDIT_MEMBER_ACTIVITY.
     */
    private const val MEMBER_ACTIVITY_LIST = "300000016" // 会员活动
    /**
     * Opens MemberActivityCarListActivity.
     */
    private const val MEMBER_ACTIVITY_CAR_LIST = "300000017" // 会员活动车辆
    /**
     * Opens AuditMemberActivityListActivity.
     */
    private const val RECEIPTS_AUDIT_MEMBER_ACTIVITY = "20000801031" // 会员活动审核
    /**
     * Opens SecondCarPriceCheckListActivity.
     */
    private const val MEMBER_SECOND_CAR_PRICE_CHECK_LIST = "300000032" // 二手车检测审核
    /**
     * Opens OneKeyReplayListActivity.
     */
    private const val MEMBER_ONE_KEY_REPLAY_LIST = "300000033" // 一键回复
    /**
     * Opens MemberActivityContractListActivity.
     */
    private const val MEMBER_ACTIVITY_CONTRACT = "300000034" // 会员活动合同
    /**
     * Opens CarPaymentDelayPayListActivity. Its audit list is MEMBER_CAR_PAYMENT_DELAY_AUDIT.
     */
    private const val MEMBER_CAR_PAYMENT_DELAY = "300000035" // 车款延期还款
    /**
     * Opens AuditCarPaymentDelayPayListActivity.
     */
    private const val MEMBER_CAR_PAYMENT_DELAY_AUDIT = "20000801033" // 车款延期还款审核

    /**
     * 权限匹配后进行跳转
     *
     */
    fun toActivity(mActivity: FragmentActivity, bean: UserRightBean, tagMap: Map<String, Any>? = null) = when (bean.level) {
        // Each branch ends in startActivity or show, so the expression body of toActivity yields
        // Unit. Within this branch the tagMap argument is never used.
        LEVEL_MENU -> {
            // Checked before MENU_EDIT. Both are fixed IDs that skip the generic sub-menu screen;
            // any other menu-level ID falls through to HomeFunctionActivity.
            if (bean.menuNo == MENU_TODAY_TASK_PENDING) {
                // Opens PendingHomeActivity with the activity only; the entry's name and id are
                // not passed.
                mActivity.startActivity(PendingHomeActivity.newInstance(mActivity))
            } else if (bean.menuNo == MENU_EDIT) {
                // A menu-level entry whose menuNo equals MENU_EDIT ("-9999999") opens
                // UserRightCompileActivity. That value is not a key in ACTIVITY_MAP, so at any
                // other level it would only show the message.
                mActivity.startActivity(UserRightCompileActivity.newInstance(mActivity))
            } else {
                // Passes bean.menuName and bean.id, not menuNo, so the sub-menu screen receives
                // the entry's id to work with.
                mActivity.startActivity(HomeFunctionActivity.newInstance(mActivity, bean.menuName, bean.id))
            }
        }
        else -> {
            // Every level other than "1" is resolved here, including LEVEL_MODULE, LEVEL_FUNCTION
            // and any unexpected value. The map is read once for the null test and again to
            // invoke. Because ACTIVITY_MAP is never modified, the second read returns the same
            // non-null lambda and the !! does not throw.
            when (ACTIVITY_MAP[bean.menuNo]) {
                // Reached when menuNo is not a key, for example "100026" at level "2". It shows
                // the text "No such function, please contact the administrator" and starts
                // nothing.
                null -> show("无此功能,请联系管理员")
                else -> mActivity.startActivity(ACTIVITY_MAP[bean.menuNo]!!.invoke(mActivity, tagMap))
            }
        }
    }
}
