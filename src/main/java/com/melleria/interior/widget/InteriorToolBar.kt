/*
 * Builds an app bar in code, with a spacer the height of the status bar on top and one row below
 * it holding a back arrow at the start, a centered title, and up to three icons or a text label at
 * the end. Every constructor runs initView, which creates the seven child views, adds them and
 * lays them out with a single ConstraintSet, so all fields exist before any setter runs. The
 * public setters only change text, images, colors, click actions and visibility. The right image
 * and right text share one end slot, and setRightImageVisibility always sets them to opposite
 * states.
 */
package com.melleria.interior.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.zx.zxutils.util.ZXSystemUtil
import com.zx.zxutils.views.ZXStatusBarCompat

class InteriorToolBar: ConstraintLayout {

    /**
     * These fields are assigned in initView, which the constructor calls, so the setters below can
     * reach them from construction onward.
     */
    private lateinit var emptyView:View
    private lateinit var backImageView:AppCompatImageView
    private lateinit var titleTextView:AppCompatTextView
    private lateinit var rightImageView:AppCompatImageView
    private lateinit var rightTextView:AppCompatTextView

    private lateinit var rightTwoImageView:AppCompatImageView
    private lateinit var rightThreeImageView:AppCompatImageView

    /**
     * The shorter constructors delegate down to the three-argument one, so initView runs exactly
     * once per instance whichever constructor is used.
     */
    constructor(mContext: Context): this(mContext,null)
    constructor(mContext: Context, attributeSet: AttributeSet?):this(mContext,attributeSet,0)
    constructor(mContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int):super(mContext,attributeSet,defStyleAttr){
        initView(mContext)
    }
    private fun initView(mContext:Context){
        // The resource here is a color, and it can be replaced later through setBgColor.
        setBackgroundResource(R.color.color_ffffff)
        // 0. 空布局高度 垫子
        emptyView = View(mContext).apply {
            // Every child gets a fixed id because ConstraintSet addresses views only by id, so
            // each id must be set before the connect calls below use it.
            this.id = R.id.interior_toolbar_empty
        }
        // 1.回退按钮
        backImageView = AppCompatImageView(mContext).apply {
            this.setImageResource(R.drawable.icon_arrow_left_black)
            this.id = R.id.interior_toolbar_back_image
            this.scaleType = ImageView.ScaleType.CENTER
        }
        // 2.toolbar 文本
        titleTextView = AppCompatTextView(mContext).apply {
            this.id = R.id.interior_toolbar_title_text
            // The dimension is read as pixels and applied with COMPLEX_UNIT_PX, so the text is not
            // scaled a second time.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.text_default_size).toFloat())
            this.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
            this.gravity = Gravity.CENTER
        }
        // 3
        rightImageView = AppCompatImageView(mContext).apply {
            this.id = R.id.interior_toolbar_right_image
            this.scaleType = ImageView.ScaleType.CENTER
            // The right-side views start hidden, so only the back arrow and the title show until a
            // right-side setter is called.
            this.visibility = View.GONE
        }
        // 3_2
        rightTwoImageView = AppCompatImageView(mContext).apply {
            this.id = R.id.interior_toolbar_right_image_two
            this.scaleType = ImageView.ScaleType.CENTER
            this.visibility = View.GONE
        }
        // 3_3
        rightThreeImageView = AppCompatImageView(mContext).apply {
            this.id = R.id.interior_toolbar_right_image_three
            this.scaleType = ImageView.ScaleType.CENTER
            this.visibility = View.GONE
        }
        // 3
        rightTextView = AppCompatTextView(mContext).apply {
            this.id = R.id.interior_toolbar_right_text
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.text_small_size).toFloat())
            this.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
            this.gravity = Gravity.CENTER
            this.visibility = View.GONE
        }
        // The children must be added before applyTo, which applies constraints only to children it
        // finds by id.
        this.addView(emptyView)
        this.addView(backImageView)
        this.addView(titleTextView)
        this.addView(rightImageView)
        this.addView(rightTextView)
        this.addView(rightTwoImageView)
        this.addView(rightThreeImageView)

        val mConstraintSet = ConstraintSet()
        // The row height, the back button size and the right slot size all come from this one
        // value.
        val imageWH = resources.getDimensionPixelOffset(R.dimen.actionbar_height)
        mConstraintSet.also {ct->
            ct.connect(emptyView.id,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP)
            ct.connect(emptyView.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
            ct.connect(emptyView.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END)
            // A width of 0 means match-constraint, so the spacer stretches between the parent's
            // start and end.
            ct.constrainWidth(emptyView.id,0)
            // Every row view hangs from the spacer's bottom, so the whole row sits below the
            // status bar area.
            ct.constrainHeight(emptyView.id, ZXStatusBarCompat.getStatusbarHeight())

            ct.connect(backImageView.id,ConstraintSet.TOP,emptyView.id,ConstraintSet.BOTTOM)
            ct.connect(backImageView.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
            ct.constrainWidth(backImageView.id,imageWH)
            ct.constrainHeight(backImageView.id,imageWH)

            ct.connect(titleTextView.id,ConstraintSet.TOP,emptyView.id,ConstraintSet.BOTTOM)
            ct.connect(titleTextView.id,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START)
            ct.connect(titleTextView.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END)
            ct.constrainHeight(titleTextView.id,imageWH)
            // The title is tied to both parent edges with wrap-content width, so it centers
            // horizontally between its margins.
            ct.constrainWidth(titleTextView.id,ConstraintSet.WRAP_CONTENT)//文本自断
            // The margins reserve the button slots on both sides. For example, with imageWH at 120
            // px each margin is 140 px, leaving 20 px between the title and a 120 px back button.
            // These margins are fixed, so hiding the back button does not move the title.
            ct.setMargin(titleTextView.id,ConstraintSet.START,imageWH + 20)
            ct.setMargin(titleTextView.id,ConstraintSet.END,imageWH + 20)

            ct.connect(rightImageView.id,ConstraintSet.TOP,emptyView.id,ConstraintSet.BOTTOM)
            ct.connect(rightImageView.id, ConstraintSet.END,ConstraintSet.PARENT_ID, ConstraintSet.END)//1.right
            ct.constrainWidth(rightImageView.id, imageWH)
            ct.constrainHeight(rightImageView.id , imageWH)
            ct.setMargin(rightImageView.id,ConstraintSet.END,ZXSystemUtil.dp2px(5f))

            ct.connect(rightTextView.id,ConstraintSet.TOP,emptyView.id,ConstraintSet.BOTTOM)
            ct.connect(rightTextView.id, ConstraintSet.END,ConstraintSet.PARENT_ID, ConstraintSet.END)//2.right
            // The text label is held to the same width as the icon slot, so longer text must fit
            // within imageWH. Unlike the image, it has no end margin.
            ct.constrainWidth(rightTextView.id, imageWH)
            ct.constrainHeight(rightTextView.id , imageWH)


            // 2.1
            ct.connect(rightTwoImageView.id,ConstraintSet.TOP,emptyView.id,ConstraintSet.BOTTOM)
            // The second icon chains leftward from the right image's start edge, so it sits just
            // beside that image while the image is visible.
            ct.connect(rightTwoImageView.id, ConstraintSet.END,rightImageView.id, ConstraintSet.START)
            // With both top and bottom constrained, the 30dp icon centers vertically between the
            // spacer and the toolbar's bottom edge.
            ct.connect(rightTwoImageView.id, ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            ct.constrainWidth(rightTwoImageView.id, ZXSystemUtil.dp2px(30f))
            ct.constrainHeight(rightTwoImageView.id , ZXSystemUtil.dp2px(30f))
            // When rightImageView is GONE, ConstraintLayout collapses it to a point at the
            // parent's end, and this gone margin keeps the second icon the dp2px(5f) value away
            // from that edge.
            ct.setGoneMargin(rightTwoImageView.id,ConstraintSet.END,ZXSystemUtil.dp2px(5f))//自动隐藏

            // 2.2
            ct.connect(rightThreeImageView.id,ConstraintSet.TOP,emptyView.id,ConstraintSet.BOTTOM)
            // The third icon chains from the second one. It has no gone margin, so while the
            // second is hidden it sits directly at that collapsed point.
            ct.connect(rightThreeImageView.id, ConstraintSet.END,rightTwoImageView.id, ConstraintSet.START)
            ct.connect(rightThreeImageView.id, ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            ct.constrainWidth(rightThreeImageView.id, ZXSystemUtil.dp2px(30f))
            ct.constrainHeight(rightThreeImageView.id , ZXSystemUtil.dp2px(30f))
        }.applyTo(this)
    }
    /**
     * Takes a color resource id, not a color value, and resolves it through ContextCompat.
     */
    fun setBgColor(color:Int){ setBackgroundColor(ContextCompat.getColor(context,color)) }
    fun setTitleText(mTitle:String){ titleTextView.text = mTitle }
    fun setTitleTextColor(color: Int){ titleTextView.settingTextColor(color) }
    fun setTitleText(resId:Int){ titleTextView.text = resources.getString(resId) }
    fun setBackIcon(drawableRes:Int){ backImageView.setImageResource(drawableRes) }
    fun setOnBackClick(clickAction:()->Unit){ backImageView.clickDelay(clickAction) }
    fun setOnRightImageClick(clickAction:()->Unit){ rightImageView.clickDelay(clickAction) }
    /**
     * This acts only on the back button. The title's start margin is unchanged.
     */
    fun setOnBackGone(){ backImageView.gone() }
    fun setOnRightTextClick(clickAction:()->Unit){ rightTextView.clickDelay(clickAction) }
    /**
     * 资源ID
     */
    fun setRightImage(resId:Int) {
        rightImageView.setImageResource(resId)
        setRightImageVisibility(true)
    }
    fun setRightImageVisibility(isShow:Boolean){
        rightImageView.setVisible(isShow)
        // The image and the text always receive opposite flags, so the shared end slot shows only
        // one of them at a time.
        rightTextView.setVisible(!isShow)
    }
    /**
     * The color defaults to the same dark text resource used in initView. Visibility is switched
     * first, and then the text and color are applied.
     */
    fun setRightText(text:CharSequence,@ColorRes colorRes:Int = R.color.color_333333) {
        setRightImageVisibility(false)//右边控件 2选一 互斥
        rightTextView.text = text
        rightTextView.settingTextColor(colorRes)
    }
    /**
     * Hides all four right-side views at once, including the second and third icons that
     * setRightImageVisibility leaves untouched.
     */
    fun setRightGone() {
        rightTextView.gone()
        rightImageView.gone()
        rightTwoImageView.gone()
        rightThreeImageView.gone()
    }
    /**
     * Each call sets the image, shows the icon and passes the new click action to clickDelay in a
     * single step.
     */
    fun setRightTwoImage(resId: Int,clickAction: () -> Unit){
        rightTwoImageView.setImageResource(resId)
        rightTwoImageView.visible()
        rightTwoImageView.clickDelay(clickAction)
    }
    /**
     * Mirrors setRightTwoImage for the leftmost icon in the chain.
     */
    fun setRightThreeImage(resId:Int,clickAction: () -> Unit){
        rightThreeImageView.setImageResource(resId)
        rightThreeImageView.visible()
        rightThreeImageView.clickDelay(clickAction)
    }
}
