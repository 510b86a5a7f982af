/*
 * Shows a list of IPopData items in a rounded RecyclerView inside a PopupWindow, sized by item
 * count and placed next to an anchor view. The init block copies the builder's settings and
 * computes the height. It then connects an adapter whose item click reports the position to the
 * listener and closes the window. initLayout then applies size, flags, background and content.
 * Each call to show() recomputes the position from the anchor's current screen location. That step
 * also chooses whether the popup opens above or below the anchor, and which of the two arrow views
 * is visible.
 */
package com.melleria.basics.widget.poplist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.forjrking.drawable.ShapeBuilder
import com.melleria.basics.R
import com.melleria.basics.databinding.PopupListLayoutBinding
import com.melleria.basics.widget.poplist.adapter.PopupListAdapter
import com.melleria.basics.widget.poplist.bean.IPopData
import com.zx.zxutils.util.ZXScreenUtil
import com.zx.zxutils.util.ZXSystemUtil

class PopupListWindow(builder: PopupBuilder, context: Context) : PopupWindow() {

    private val mContentBinding = PopupListLayoutBinding.inflate(LayoutInflater.from(context), null, false)
    private  val mAdapter : PopupListAdapter;
    /**
     * Arrow width in pixels, used to place the arrow's margin relative to the anchor's centre.
     */
    private val trigonWidth = ZXSystemUtil.dp2px(20f)
    private val itemHeight = ZXSystemUtil.dp2px(40f)

    private lateinit var mParentView: View
    private lateinit var mBackgroundDrawable: Drawable
    private  var isOutsideTouch: Boolean = true

    private var isFocus: Boolean = true
    private var popWidth: Int = ZXSystemUtil.dp2px(130f)
    private  var popHeight: Int = 0
    private  var mListener : PopupWindowListener ? = null
    private  var datas:List<IPopData> = mutableListOf()

    /**
     * The values copied from the builder replace the defaults assigned first.
     */
    init {
        mParentView = builder.parentView
        mBackgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        isOutsideTouch = true
        isFocus = true
        popWidth = ZXSystemUtil.dp2px(130f)
        mListener = builder.listener
        datas = builder.datas
        mBackgroundDrawable = builder.backgroundDrawable
        isOutsideTouch = builder.isOutsideTouch
        isFocus = builder.isFocus

        // With eight or more items the height is capped at six and a half rows, so part of a
        // further row shows and the list scrolls. Using the 40dp row height, 10 items give 275dp
        // and 3 items give 135dp, each including the extra 15dp.
        popHeight = if (datas.size >= 8){
            itemHeight * 6 + itemHeight / 2  + ZXSystemUtil.dp2px(15f)
        }else{
            datas.size * itemHeight  + ZXSystemUtil.dp2px(15f)
        }

         // A tap forwards the row position to the listener, then closes the popup.
         mAdapter = PopupListAdapter { position ->
            mListener?.onViewClick(position)
            dismiss()
        }
        mAdapter.setItems(datas)

        mContentBinding.popupRecyclerView.setBackground(ShapeBuilder()
            .solid(R.color.popup_window_bg)
            .corner(10f)
            .build())
        mContentBinding.popupRecyclerView.setLayoutManager(LinearLayoutManager(context))
        mContentBinding.popupRecyclerView.setAdapter(mAdapter)
        initLayout()
    }



    private fun initLayout() {
        this.width = popWidth
        this.height = popHeight
        this.isFocusable = isFocus
        this.isOutsideTouchable = isOutsideTouch
        this.setBackgroundDrawable(mBackgroundDrawable)
        this.contentView = mContentBinding.root
    }



    /**
     * 显示弹窗
     */
    fun show() {
        // The anchor's position is read again on every show. Gravity TOP or LEFT makes pos a pixel
        // offset from the screen's top-left corner.
        val pos: IntArray = calculatePopWindowPos(mParentView)
        this.showAtLocation(mParentView, Gravity.TOP or Gravity.LEFT, pos[0], pos[1])
    }


    /**
     * 计算弹窗的位置
     *
     * @param anchorView  锚点控件
     * @return 弹窗的x、y坐标
     */
    private fun calculatePopWindowPos(anchorView: View): IntArray {

        val result = IntArray(2)
        val anchorLoc = IntArray(2)

        // 获取锚点控件坐标
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        val anchorWidth = anchorView.width

        // 获取屏幕的高度
        val screenHeight = ZXScreenUtil.getScreenHeight()

        // The popup opens above when the room under the anchor is smaller than the popup. For
        // example, screen 2000, anchor top 1800 and anchor height 100 leave 100 pixels, so it
        // opens above.
        val showUp = screenHeight - anchorLoc[1] - anchorHeight < popHeight

        // If the anchor's left edge is nearer the screen's left than the popup is wide, the popup
        // aligns to the anchor's left edge. Otherwise its right edge aligns with the anchor's
        // right edge.
        val windowPos = if ((anchorLoc[0]< popWidth)) true else false


        if (windowPos) {
            result[0] = anchorLoc[0]
        } else {
            result[0] = anchorLoc[0] + anchorWidth - popWidth
        }

        if (showUp) {
            // 计算y，控件的y坐标-弹出的窗口高度

            result[1] = anchorLoc[1] - popHeight
            val pa = mContentBinding.popupBottomTrigon.getLayoutParams() as MarginLayoutParams
            if (windowPos) {
                // With popup 130dp, anchor 40dp and arrow 20dp, the right-aligned case sets a 10dp
                // margin. That puts the arrow's centre 20dp from the popup's right edge, under the
                // anchor's centre.
                pa.rightMargin = popWidth - anchorWidth / 2 + trigonWidth / 2
            } else {
                pa.rightMargin = anchorWidth / 2 - trigonWidth / 2
            }
            // Above the anchor only the bottom arrow is visible, so it points down at the anchor.
            mContentBinding.popupBottomTrigon.setVisibility(View.VISIBLE)
            mContentBinding.popupTopTrigon.setVisibility(View.GONE)
        } else {
            // 计算y，控件的y坐标+控件的高度
            result[1] = anchorLoc[1] + anchorHeight
            // Below the anchor the same margin rule applies to the top arrow, which is the only
            // one shown.
            val pa = mContentBinding.popupTopTrigon.getLayoutParams() as MarginLayoutParams
            if (windowPos) {
                pa.rightMargin = popWidth - anchorWidth / 2 + trigonWidth / 2
            } else {
                pa.rightMargin = anchorWidth / 2 - trigonWidth / 2
            }
            mContentBinding.popupBottomTrigon.setVisibility(View.GONE)
            mContentBinding.popupTopTrigon.setVisibility(View.VISIBLE)
        }

        return result
    }
}
