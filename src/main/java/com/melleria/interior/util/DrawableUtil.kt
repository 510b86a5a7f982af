/*
 * Builds the app's Drawable backgrounds in code with the forjrking ShapeBuilder and
 * SelectorBuilder. Most functions delegate to the private baseBgDrawable, which makes a rectangle
 * with one R.color fill and one uniform corner radius. The rest chain solid, stroke, corner or
 * gradient themselves to get outlines, per-corner radii or gradients. The two pressed-state
 * functions combine two shapes into a SelectorBuilder drawable. Every call creates its own builder
 * and the object stores nothing, so the functions can be called in any order and repeated calls
 * never share a builder.
 */
package com.melleria.interior.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.github.forjrking.drawable.SelectorBuilder
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.melleria.interior.R

//项目中最常用的一些，背景
object DrawableUtil {

    //订单详情事故-已选择
    fun historyAccidentSelectedBg(): Drawable {
        // Of this pair, only the selected state has an outline: a 0.5 stroke of color_ff6600
        // around the color_fff0e6 fill. Both states use radius 4, so switching between them
        // changes only the fill and the border.
        val mShapeBulder = ShapeBuilder()
        return mShapeBulder.shape(Shape.RECTANGLE).corner(4f).solid(R.color.color_fff0e6)
            .stroke(R.color.color_ff6600, 0.5f).build()
    }

    //订单详情事故-默认
    fun historyAccidentDefaultBg(): Drawable {
        val mShapeBulder = ShapeBuilder()
        return mShapeBulder.shape(Shape.RECTANGLE).corner(4f).solid(R.color.color_f6f6fb)
            .build()
    }

    //订单详情事故-搜索
    fun historyAccidentSureBg(): Drawable {
        // Keeps baseBgDrawable's default color_ff6600 and lowers only the radius, from 10 to 4, to
        // match the accident shapes above.
        return baseBgDrawable(radius = 4f)
    }

    //订单详情事故-重置
    fun historyAccidentResetBg(): Drawable {
        return baseBgDrawable(color = R.color.color_eeeeee, radius = 4f)
    }

    //会员转账-保证金退款时长
    fun memberTransferDepositRefundDelayBg(color: Int): Drawable {
        // Unlike the other parameterised functions, color has no @ColorRes annotation. It goes
        // straight to solid, which everywhere else in this object receives R.color ids.
        val mShapeBulder = ShapeBuilder()
        return mShapeBulder.shape(Shape.RECTANGLE)
            .solid(color).corner(12.5f).build()
    }

    //学车学校-三级菜单-图标
    fun learnSchoolMenuIconBg(): Drawable {
        return baseBgDrawable(color = R.color.color_ffffff, radius = 5f)
    }

    //学车学校-三级菜单-内容
    fun learnSchoolMenuContentBg(): Drawable {
        // The icon and content variants share radius 5 and differ only in fill, color_ffffff
        // against color_f2f2f2.
        return baseBgDrawable(color = R.color.color_f2f2f2, radius = 5f)
    }

    //会员禁止追踪-项
    fun prepareMemberTrackRecordContentBg(): Drawable {
        val mShapeBulder = ShapeBuilder()
        return mShapeBulder.solid(R.color.color_ffffff).corner(10f).build()
    }

    //会员转账准备页-默认
    fun prepareMemberTransferDefault(): Drawable {
        val mShapeBulder = ShapeBuilder()
        // This is the unselected half of a pair with prepareMemberTransferSelect: a white fill, a
        // 1-wide color_999999 outline and radius 17. The selected state drops the outline and
        // fills with color_ff6600 at the same radius, so the pill keeps its rounded shape.
        return mShapeBulder.solid(R.color.color_ffffff).stroke(R.color.color_999999, 1f)
            .corner(17f).build()
    }

    //会员转账准备页-选中
    fun prepareMemberTransferSelect(): Drawable {
        return baseBgDrawable(radius = 17f)
    }

    //培训课件考试空间-确定
    fun trainCoursewareSureBg(): Drawable {
        // With no arguments this gives color_ff6600 at radius 10. That is the same result as
        // btnLoginSelect, btnCommonBg, receiptsPass, auctionCarDown and todayTaskRecipientSure.
        return baseBgDrawable()
    }

    //培训课件考试空间-去考试
    fun trainCoursewareCheckBg(): Drawable {
        val mShapeBulder = ShapeBuilder()
        // This is the outlined counterpart to trainCoursewareSureBg: a white fill with a 1-wide
        // color_ff6600 stroke at radius 13, instead of a color_ff6600 fill.
        return mShapeBulder.solid(R.color.color_ffffff).corner(13f)
            .stroke(R.color.color_ff6600, 1f).build()
    }

    //员工绩效报表-图表时间
    fun staffPerformanceStatisticsChartDate(): Drawable {
        return ShapeBuilder().shape(Shape.RECTANGLE).solid(R.color.color_ffffff).corner(13f)
            .stroke(R.color.color_aaaaaa, 1f).build()
    }

    //员工绩效报表-图表选择
    fun staffPerformanceStatisticsChartChoose(): Drawable {
        // Uses the same fill and stroke as staffPerformanceStatisticsChartDate; only the radius
        // differs, 3 against 13.
        return ShapeBuilder().shape(Shape.RECTANGLE).solid(R.color.color_ffffff).corner(3f)
            .stroke(R.color.color_aaaaaa, 1f).build()
    }

    //通用头像修改
    fun commonAvatarEdit(): Drawable {
        return baseBgDrawable(color = R.color.color_ff6600, radius = 10f)
    }

    //外卖评级-默认，已评
    fun commonEvaluatePress(): Drawable {
        return baseBgDrawable(color = R.color.color_FF9900, radius = 5f)
    }

    //外卖评级-未评
    fun commonEvaluateDefault(): Drawable {
        return baseBgDrawable(color = R.color.color_dddddd, radius = 5f)
    }

    //通用菜单-月份
    fun payrollMonth(): Drawable {
        return baseBgDrawable(color = R.color.color_FF8533, radius = 15f)
    }

    //登录页面-按钮-选中
    fun btnLoginSelect(): Drawable {
        return baseBgDrawable()
    }

    //登录页面-按钮-未点击
    fun btnLoginDefault(): Drawable {
        // The login button states share radius 10 and differ only in fill, color_ff6600 when
        // selected against color_dddddd here.
        return baseBgDrawable(color = R.color.color_dddddd)
    }

    //通用-按钮
    fun btnCommonBg(): Drawable {
        return baseBgDrawable()
    }

    //通用-输入框
    fun inputCommonBg(): Drawable {
        return baseBgDrawable(color = R.color.color_efeff4, radius = 10f)
    }

    //票据-办车类型背景
    fun receiptsCarType(@ColorRes color: Int = R.color.color_FFEfE5): Drawable {
        // Falls back to color_FFEfE5 when no argument is passed. Any @ColorRes id swaps the fill,
        // while the radius stays fixed at 5.
        return baseBgDrawable(color = color, radius = 5f)
    }

    //票据-类型背景
    fun receiptsOAType(@ColorRes color: Int = R.color.color_eeeeee): Drawable {
        return baseBgDrawable(color = color, radius = 5f)
    }

    //抽屉-背景
    fun drawerLayoutBg(): Drawable {
        // corner gets its radii in the order mineActionBg passes leftTop, rightTop, leftBottom,
        // rightBottom. So 10, 0, 10, 0 rounds the left-top and left-bottom corners and leaves the
        // right edge square.
        return ShapeBuilder().solid(R.color.color_ffffff)
            .corner(
                10f,
                0f,
                10f,
                0f
            ).build()
    }

    //抽屉页面-默认
    fun drawerContentDefault(): Drawable {
        // Same white, outlined, radius-17 shape as prepareMemberTransferDefault, paired with
        // drawerContentSelect below.
        return ShapeBuilder().solid(R.color.color_ffffff)
            .stroke(R.color.color_999999, 1f).corner(17f).build()
    }

    //抽屉页面-点击
    fun drawerContentSelect(): Drawable {
        return baseBgDrawable(radius = 17f)
    }

    //抽屉页面-重置
    fun drawerReset(): Drawable {
        return baseBgDrawable(color = R.color.color_ffdec8)
    }

    //票据管理-按钮样式
    fun receiptsManagerBtn(@ColorRes strokeColor: Int = R.color.color_ff6600): Drawable {
        // strokeColor is the only variable part. commonAddProject uses the default color_ff6600
        // and commonDeleteProject passes color_ff0000; both get a white fill, radius 15 and a
        // 1-wide stroke.
        return ShapeBuilder().solid(R.color.color_ffffff).corner(15f)
            .stroke(strokeColor, 1f).build()
    }

    //我的页面-功能
    fun mineActionBg(
        leftTop: Float = 10f,
        rightTop: Float = 10f,
        leftBottom: Float = 10f,
        rightBottom: Float = 10f
    ): Drawable {
        // Each corner can be overridden on its own by named argument. For example,
        // mineActionBg(leftBottom = 0f, rightBottom = 0f) rounds only the two top corners, by 10.
        return ShapeBuilder().solid(R.color.color_ffffff)
            .corner(
                leftTop,
                rightTop,
                leftBottom,
                rightBottom
            ).build()
    }

    //我的页面-细分功能
    fun pendingTaskBg(
        leftTop: Float = 4f,
        rightTop: Float = 4f,
        leftBottom: Float = 4f,
        rightBottom: Float = 4f
    ): Drawable {
        // Built the same way as mineActionBg, but every corner defaults to 4 instead of 10.
        return ShapeBuilder().solid(R.color.color_ffffff)
            .corner(
                leftTop,
                rightTop,
                leftBottom,
                rightBottom
            ).build()
    }

    //我的页面-细分功能-点击
    //左top，右top，左bottom，右bottom
    fun pendingTaskClickPressed(
        leftTop: Float = 4f,
        rightTop: Float = 4f,
        leftBottom: Float = 4f,
        rightBottom: Float = 4f
    ): Drawable {
        // The normal and pressed states are two separate shapes built from the same four radii. A
        // press therefore changes only the fill, from common_pressed_normal to
        // common_pressed_click, while the rounded outline stays the same.
        return SelectorBuilder()
            .setNormal(
                ShapeBuilder().solid(R.color.common_pressed_normal)
                    .corner(
                        leftTop,
                        rightTop,
                        leftBottom,
                        rightBottom
                    ).build()
            )
            .setPressed(
                ShapeBuilder().solid(R.color.common_pressed_click)
                    .corner(
                        leftTop,
                        rightTop,
                        leftBottom,
                        rightBottom
                    ).build()
            )
            .build()
    }

    //通用-新增项目
    fun commonAddProject(): Drawable {
        // Delegates to receiptsManagerBtn with its default stroke, so it returns the same
        // configuration as receiptsManagerBtn().
        return receiptsManagerBtn()
    }

    //通用-删除项目
    fun commonDeleteProject(): Drawable {
        return receiptsManagerBtn(strokeColor = R.color.color_ff0000)
    }

    //通用-点击背景
    fun commonClickPressed(): Drawable {
        // Works like pendingTaskClickPressed but has no corner call, so both states are plain
        // fills with no explicit rounding.
        return SelectorBuilder()
            .setNormal(ShapeBuilder().solid(R.color.common_pressed_normal).build())
            .setPressed(ShapeBuilder().solid(R.color.common_pressed_click).build()).build()
    }

    //车辆列表的状态背景
    fun carListStatusBg1(): Drawable {
        // The six carListStatusBg functions share radius 15 and differ only in fill color. Nothing
        // here ties a number to a particular status.
        return baseBgDrawable(color = R.color.color_00cf9d, radius = 15f)
    }

    fun carListStatusBg2(): Drawable {
        return baseBgDrawable(color = R.color.color_5CCF00, radius = 15f)
    }

    fun carListStatusBg3(): Drawable {
        return baseBgDrawable(color = R.color.color_FFBE00, radius = 15f)
    }

    fun carListStatusBg4(): Drawable {
        return baseBgDrawable(color = R.color.color_FF740E, radius = 15f)
    }

    fun carListStatusBg5(): Drawable {
        return baseBgDrawable(color = R.color.color_ff2727, radius = 15f)
    }

    fun carListStatusBg6(): Drawable {
        return baseBgDrawable(color = R.color.color_8D27FF, radius = 15f)
    }

    fun receiptsEditDelete(): Drawable {
        return baseBgDrawable(color = R.color.color_ffc7c7)
    }

    fun receiptsEditHold(): Drawable {
        return baseBgDrawable(color = R.color.color_ffddc7)
    }

    /**
     * Uses the same color_ffddc7 fill at the default radius 10 as receiptsEditHold, auctionCarUp
     * and todayTaskRecipientReset.
     */
    fun receiptsReject(): Drawable {
        return baseBgDrawable(color = R.color.color_ffddc7)
    }

    fun receiptsPass(): Drawable {
        return baseBgDrawable()
    }

    //抽屉分区背景
    fun personalSection(): Drawable {
        return baseBgDrawable(color = R.color.color_ffa366)
    }

    //种草媒体分享-图表面板
    fun chartScreen(): Drawable {
        return baseBgDrawable(color = R.color.color_ffffff)
    }

    //专属二维码背景
    fun exclusiveQrCodeBg(): Drawable {
        // Unlike the dashboard gradients below, this passes its two colors as literal color
        // strings rather than R.color ids and sets no shape. It uses the same 270 first argument
        // as those gradients.
        return ShapeBuilder()
            .gradient(
                270,
                "#FF9500",
                "#FF5700"
            )
            .build()
    }

    //会员分配营销顾问管理-默认
    fun memberAllotMarketingDefault(): Drawable {
        val mShapeBulder = ShapeBuilder()
        // Same configuration as prepareMemberTransferDefault and drawerContentDefault; each call
        // still builds its own instance.
        return mShapeBulder.solid(R.color.color_ffffff).stroke(R.color.color_999999, 1f)
            .corner(17f).build()
    }

    //会员分配营销顾问管理-选中
    fun memberAllotMarketingSelect(): Drawable {
        return baseBgDrawable(radius = 17f)
    }

    //会员分配营销顾问管理-全部选中
    fun memberAllotMarketingAllSelect(): Drawable {
        return baseBgDrawable(color = R.color.color_ffdec8)
    }

    //OA审核-种类背景
    fun officeAutomationAuditKindBg(): Drawable {
        return baseBgDrawable(color = R.color.color_ffefe5, radius = 5f)
    }

    //通用-弹窗-输入框
    fun commonDialogEditBg(): Drawable {
        return baseBgDrawable(color = R.color.color_f2f2f2, radius = 22f)
    }

    //抽屉-历史记录背景
    fun drawerHistoryBg(): Drawable {
        return baseBgDrawable(color = R.color.color_ebedef, radius = 6f)
    }

    //拍卖-上下车-搜索
    fun auctionCarUpDownSearch(): Drawable {
        return baseBgDrawable(radius = 5f)
    }

    //拍卖-上下车-重置
    fun auctionCarUpDownReset(): Drawable {
        return baseBgDrawable(color = R.color.color_ffddc7, radius = 5f)
    }

    //拍卖-车辆上车状态
    fun auctionCarUp(): Drawable {
        return baseBgDrawable(color = R.color.color_ffddc7)
    }

    //拍卖-车辆下车状态
    fun auctionCarDown(): Drawable {
        return baseBgDrawable()
    }

    //今日任务-接收人-重置
    fun todayTaskRecipientReset(): Drawable {
        return baseBgDrawable(color = R.color.color_ffddc7)
    }

    //今日任务-接收人-确定
    fun todayTaskRecipientSure(): Drawable {
        return baseBgDrawable()
    }

    //今日任务-任务类型-通用
    fun todayTaskInformationType(): Drawable {
        return baseBgDrawable(color = R.color.color_FFEfE5, radius = 5f)
    }

    //今日任务-通知人-通用
    fun todayTaskInformationDelay(@ColorRes color: Int = R.color.color_5CCF00): Drawable {
        return baseBgDrawable(color = color, radius = 13f)
    }

    //拍卖关注查询-滚动菜单点击
    fun auctionQuerySubmit(): Drawable {
        return baseBgDrawable(radius = 5f)
    }

    fun auctionAssistantCarKind(): Drawable {
        // Positional arguments follow baseBgDrawable's declared order, color then radius. So this
        // equals receiptsCarType() with its default color, and also todayTaskInformationType.
        return baseBgDrawable(R.color.color_FFEfE5, 5f)
    }

    //销售申请支付-背景
    fun phaseSalePayDialogBg(): Drawable {
        return baseBgDrawable(color = R.color.color_ffffff, radius = 8f)
    }

    //销售申请支付-输入框
    fun phaseSalePayDialogInputBg(): Drawable {
        return baseBgDrawable(color = R.color.color_F8F8F8, radius = 8f)
    }

    //销售申请支付-按钮
    fun phaseSalePayDialogBtnBg(@ColorRes color: Int): Drawable {
        // There is no default color, so every caller must pass the fill id; the radius is fixed at
        // 20.
        return baseBgDrawable(color = color, radius = 20f)
    }

    //个人中心 - 用户信息页 - 权限数量Icon
    fun userRightCompileBadgeBg(): Drawable {
        return ShapeBuilder()
            .shape(Shape.RECTANGLE)
            .solid(R.color.color_ffffff)
            .corner(10f)
            .build()
    }

    //车管家利润线图标
    fun dashboardMarkerBg(): Drawable {
        return ShapeBuilder()
            .shape(Shape.RECTANGLE)
            .corner(2f)
            .solid(R.color.color_4C484B)
            .stroke(R.color.color_323033, 0.5f)
            .build()
    }

    //车管家利润线区域
    fun dashboardProfitBg(): Drawable {
        // Builds a gradient between two R.color ids. The two monthly rating backgrounds below
        // follow the same pattern, with the same 270 argument and other color pairs.
        return ShapeBuilder()
            .shape(Shape.RECTANGLE)
            .gradient(270, R.color.color_803CBDB9, R.color.color_004EFDEA)
            .build()
    }

    //同行评鉴-业绩评鉴背景
    fun dashboardMonthlyRatingYXBg(): Drawable {
        return ShapeBuilder()
            .shape(Shape.RECTANGLE)
            .gradient(270, R.color.color_0AD6B4, R.color.color_00FFFFFF)
            .build()
    }

    //同行评鉴-会员评鉴背景
    fun dashboardMonthlyRatingMemberBg(): Drawable {
        return ShapeBuilder()
            .shape(Shape.RECTANGLE)
            .gradient(270, R.color.color_47ACFA, R.color.color_002274F4)
            .build()
    }

    //生意参谋-指标统计，车量与库存，签约业绩，签约毛利，总店业绩，会员服务进度，销售漏斗，车辆来源
    fun cockpitIndicatorStatisticsBg(@ColorRes color: Int = R.color.color_F8F8F8): Drawable {
        // Defaults to color_F8F8F8, the same fill phaseSalePayDialogInputBg uses, but with radius
        // 4 instead of 8.
        return baseBgDrawable(color = color, radius = 4f)
    }

    //生意参谋-收入绩效统计，收入与绩效排名，企业员工效率分析，门店运营指标
    fun operationalMetricsModuleBg(): Drawable {
        return baseBgDrawable(color = R.color.color_ffffff, radius = 6f)
    }

    /**
     * Shared base for most functions here: a rectangle with one fill and one uniform radius.
     * Omitted arguments fall back to color_ff6600 and 10. For example, baseBgDrawable(radius =
     * 17f) gives a color_ff6600 rectangle with radius 17, and baseBgDrawable(color =
     * R.color.color_dddddd) gives a color_dddddd rectangle with radius 10.
     */
    private fun baseBgDrawable(
        @ColorRes color: Int = R.color.color_ff6600,
        radius: Float = 10f
    ): Drawable {
        return ShapeBuilder().shape(Shape.RECTANGLE)
            .solid(color).corner(radius).build()
    }

}
