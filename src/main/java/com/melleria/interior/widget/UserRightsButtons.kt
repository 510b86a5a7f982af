/*
 * Shows a row of up to four permission-based action buttons and reports which one was tapped. The
 * constructors build four fixed-size text views and lay them out in one horizontal row.
 * setUserRightsButton must then be called to fill them from a rights list: it stores the list in
 * mUserRights and writes each slot's label and tag. The tag holds a button code, the placeholder
 * marker or the more marker, and the shared click handler reads it to ignore the tap, open a popup
 * of the remaining rights, or pass the code to mCallBack.
 */
package com.melleria.interior.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.widget.poplist.PopupBuilder
import com.melleria.basics.widget.poplist.PopupWindowListener
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mode.userrights.UserRightsPopupMoreBean
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
1.根据权限显示
2.一行四个按钮 按钮最多可显示四个
3.大于四个按钮 最后一个显示 更多，点击再展示弹窗显示更多按钮
 */
class UserRightsButtons : ConstraintLayout {
    /**点击回调,返回code码*/
    var mCallBack: ((Any?) -> Unit)? = null

    /** Sets mCallBack, for callers that call the setter. */
    @JvmName("mCallBackOf")
    fun setMCallBack(callBack: ((Any?) -> Unit)?) {
        // @JvmName gives this method a JVM name apart from the setter Kotlin generates for the
        // mCallBack property, which would otherwise clash with setMCallBack.
        mCallBack = callBack
    }
    /**
     * The four slots are created once in initView, which the constructor calls, so they are set
     * before any other method reads them; only their text, tag and background change afterwards.
     */
    private lateinit var mUserRightsOne: AppCompatTextView
    private lateinit var mUserRightsTwo: AppCompatTextView
    private lateinit var mUserRightsThree: AppCompatTextView
    private lateinit var mUserRightsFour: AppCompatTextView

    /**
     * These markers are written by setContent and compared by the click handler through
     * tag.toString(), so a button code equal to either string would be treated as that marker.
     */
    private val emptyViewTag = "empty_view_tag"
    private val moreViewTag = "more_view_tag"

    /**更多的弹窗*/
    private var mPopData = ArrayList<UserRightsPopupMoreBean>()

    /**按钮的权限*/
    private val mUserRights = ArrayList<UserRightsButtonList>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**初始化页面*/
    private fun initView() {
        // Every slot gets the same fixed 75 by 30 dp size, converted to pixels here for the
        // constraint set.
        val textViewWidth = ZXSystemUtil.dp2px(75F)
        val textViewHeight = ZXSystemUtil.dp2px(30F)
        mUserRightsOne = initTextView(R.id.user_rights_button_one)
        mUserRightsTwo = initTextView(R.id.user_rights_button_two)
        mUserRightsThree = initTextView(R.id.user_rights_button_three)
        mUserRightsFour = initTextView(R.id.user_rights_button_four)

        /*添加到视图*/
        addView(mUserRightsOne)
        addView(mUserRightsTwo)
        addView(mUserRightsThree)
        addView(mUserRightsFour)

        /*约束布局处理*/
        val constraintSet = ConstraintSet()
        // Each slot links its left and right edges to its neighbours, and the outer ends link to
        // the parent, forming one horizontal chain. Top and bottom go to the parent, so all four
        // slots are centred vertically.
        constraintSet.apply {
            //按钮一
            connect(mUserRightsOne.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(mUserRightsOne.id, ConstraintSet.RIGHT, mUserRightsTwo.id, ConstraintSet.LEFT)
            connect(mUserRightsOne.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mUserRightsOne.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constrainWidth(mUserRightsOne.id, textViewWidth)
            constrainHeight(mUserRightsOne.id, textViewHeight)
            //按钮二
            connect(mUserRightsTwo.id, ConstraintSet.LEFT, mUserRightsOne.id, ConstraintSet.RIGHT)
            connect(mUserRightsTwo.id, ConstraintSet.RIGHT, mUserRightsThree.id, ConstraintSet.LEFT)
            connect(mUserRightsTwo.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mUserRightsTwo.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constrainWidth(mUserRightsTwo.id, textViewWidth)
            constrainHeight(mUserRightsTwo.id, textViewHeight)
            //按钮三
            connect(mUserRightsThree.id, ConstraintSet.LEFT, mUserRightsTwo.id, ConstraintSet.RIGHT)
            connect(mUserRightsThree.id, ConstraintSet.RIGHT, mUserRightsFour.id, ConstraintSet.LEFT)
            connect(mUserRightsThree.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mUserRightsThree.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constrainWidth(mUserRightsThree.id, textViewWidth)
            constrainHeight(mUserRightsThree.id, textViewHeight)
            //按钮四
            connect(mUserRightsFour.id, ConstraintSet.LEFT, mUserRightsThree.id, ConstraintSet.RIGHT)
            connect(mUserRightsFour.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(mUserRightsFour.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mUserRightsFour.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constrainWidth(mUserRightsFour.id, textViewWidth)
            constrainHeight(mUserRightsFour.id, textViewHeight)
        }
        // The set refers to the children by the ids given in initTextView, so it is applied only
        // after all four have been added.
        constraintSet.applyTo(this)
    }

    /**设置文字内容*/
    fun setUserRightsButton(rights: List<UserRightsButtonList>?) {
        // The entries are copied into mUserRights, so later changes to the caller's list do not
        // alter the slots' source or the popup contents.
        mUserRights.clear()
        if (rights != null) {
            mUserRights.addAll(rights)
        }
        // Slots fill from the right. With fewer than four rights, the leftmost slots become blank
        // placeholders with no background, so the chain keeps its spacing. For example, two rights
        // leave slots one and two empty and put rights 0 and 1 in slots three and four. With five
        // or more rights, slot four becomes the more button.
        if (mUserRights.size > 4) {//按钮权限多于四个
            setContent(mUserRightsOne, mUserRights[0].buttonName, mUserRights[0].buttonNo)
            setContent(mUserRightsTwo, mUserRights[1].buttonName, mUserRights[1].buttonNo)
            setContent(mUserRightsThree, mUserRights[2].buttonName, mUserRights[2].buttonNo)
            setContent(mUserRightsFour, "更多", moreViewTag)
        } else if (mUserRights.size > 3) {//按钮权限有四个
            setContent(mUserRightsOne, mUserRights[0].buttonName, mUserRights[0].buttonNo)
            setContent(mUserRightsTwo, mUserRights[1].buttonName, mUserRights[1].buttonNo)
            setContent(mUserRightsThree, mUserRights[2].buttonName, mUserRights[2].buttonNo)
            setContent(mUserRightsFour, mUserRights[3].buttonName, mUserRights[3].buttonNo)
        }else if (mUserRights.size > 2) {//按钮权限有三个
            setContent(mUserRightsOne, "", emptyViewTag,null)
            setContent(mUserRightsTwo, mUserRights[0].buttonName, mUserRights[0].buttonNo)
            setContent(mUserRightsThree, mUserRights[1].buttonName, mUserRights[1].buttonNo)
            setContent(mUserRightsFour, mUserRights[2].buttonName, mUserRights[2].buttonNo)
        }else if (mUserRights.size > 1) {//按钮权限有两个
            setContent(mUserRightsOne, "", emptyViewTag,null)
            setContent(mUserRightsTwo, "", emptyViewTag,null)
            setContent(mUserRightsThree, mUserRights[0].buttonName, mUserRights[0].buttonNo)
            setContent(mUserRightsFour, mUserRights[1].buttonName, mUserRights[1].buttonNo)
        }else if (mUserRights.isNotEmpty()) {//按钮权限有一个
            setContent(mUserRightsOne, "", emptyViewTag,null) //不显示组件位置则需要空组件先占位置
            setContent(mUserRightsTwo, "", emptyViewTag,null)
            setContent(mUserRightsThree,  "", emptyViewTag,null)
            setContent(mUserRightsFour, mUserRights[0].buttonName, mUserRights[0].buttonNo)
        }

        // For null or empty input no slot is rewritten, so old labels remain, but the whole row is
        // hidden.
        visibility = if (rights.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**初始化TextView*/
    private fun initTextView(id: Int) : AppCompatTextView{
        val textView = AppCompatTextView(context).apply {
            this.id = id
            // Text shrinks uniformly from 12 sp down to 6 sp in 1 sp steps. Together with maxLines
            // 1, a long label is scaled to fit the 75 dp slot rather than wrapping.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this, 6, 12, 1,
                TypedValue.COMPLEX_UNIT_SP
            )
            setPadding(ZXSystemUtil.dp2px(5F), 0, ZXSystemUtil.dp2px(5F), 0)
            maxLines = 1
            setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.text_smaller_size).toFloat())
            setTextColor(ContextCompat.getColor(context, R.color.color_ff6600))
            gravity = Gravity.CENTER
        }

        // All four slots share this handler, which decides what to do by the slot's current tag.
        // Before setUserRightsButton has run, the tag is null, toString gives "null", and the
        // callback receives null.
        textView.clickDelay {
            if (textView.tag.toString() == emptyViewTag) {
                return@clickDelay
            }

            if (textView.tag.toString() == moreViewTag) {//更多弹窗
                // Only the branch for more than four rights tags a slot as more, so this returns
                // for any shorter list.
                if (mUserRights.size <= 4) {
                    return@clickDelay
                }

                mPopData.clear()
                 // Rights from index 3 onward go to the popup, because indexes 0 to 2 already sit
                 // on slots one to three. With six rights, the popup lists indexes 3, 4 and 5, and
                 // popup position 0 maps to index 3.
                 mUserRights.forEachIndexed { ind, bean ->
                    if (ind >= 3){
                        mPopData.add(UserRightsPopupMoreBean(bean.buttonNo,bean.buttonName))
                    }
                }
                val listener: PopupWindowListener = object : PopupWindowListener {
                    override fun onViewClick(position: Int) {
                        val bean = mPopData[position]
                        mCallBack?.invoke(bean.buttonNo)
                    }
                }
                PopupBuilder(context, textView, listener, mPopData).build().show()
                return@clickDelay
            }
            // For a normal slot, the tag is that right's buttonNo, passed on unchanged.
            mCallBack?.invoke(textView.tag)
        }
        return textView
    }

    /**设置按钮显示内容*/
    private fun setContent(textView: AppCompatTextView, text: String?, tag: Any?,bg: Drawable? = DrawableUtil.receiptsManagerBtn()) {
        textView.text = text
        textView.tag = tag
        // Placeholders pass null to clear the background, while filled slots get the default from
        // DrawableUtil.receiptsManagerBtn().
        textView.background = bg
    }
}
