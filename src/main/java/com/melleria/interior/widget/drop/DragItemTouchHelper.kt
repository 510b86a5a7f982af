/*
 * Reorders image upload rows by drag while keeping each info row inside the block of its own
 * systemType. ItemTouchHelper calls getMovementFlags for allowed directions, onMove for each step
 * over another row, onSelectedChanged when a drag starts and clearView when it ends. onMove checks
 * the target against the group bounds, swaps mData in place and tells mAdapter of the move.
 * Long-press start is off, so a drag only begins when startDrag is called on the helper.
 */
package com.melleria.interior.widget.drop

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.melleria.basics.delegate.adapter.BindingViewHolder
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.databinding.DelegateImageUploadInfoBinding
import com.melleria.interior.mode.bean.recycle.ImageUploadInfoBean
import com.melleria.interior.mode.bean.recycle.ImageUploadTitleBean
import com.melleria.interior.mvvm.basics.carManager.adapter.ImageUploadAdapter

import java.util.ArrayList
import java.util.Collections

class DragItemTouchHelper(
    var mAdapter: ImageUploadAdapter,
    private var mData: ArrayList<DisplayableItem>
) : ItemTouchHelper.Callback() {

    /**
     * Each warning toast shows at most once per helper instance, since these flags are never
     * cleared.
     */
    private var isShowInfoToast: Boolean = false
    private var isShowTitleToast: Boolean = false


    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Grid layouts drag in four directions and lists only vertically; the swipe flags are 0,
        // which is why onSwiped is empty.
        return makeMovementFlags(
            if (recyclerView.layoutManager is GridLayoutManager) {
                (ItemTouchHelper.UP or ItemTouchHelper.DOWN) or
                        (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            } else {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }, 0
        )
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Only info rows move; a title row goes to the else branch and the move is refused.
        if (mData[fromPosition] is ImageUploadInfoBean) {
            val curDragData: ImageUploadInfoBean = mData[fromPosition] as ImageUploadInfoBean
            val systemType = curDragData.systemType
            var curDragIndex: Int = -1
            var startIndex: Int = -1
            // startIndex ends at the last title of the dragged row's systemType, and curDragIndex
            // at the last info row of that systemType with type 5.
            for ((index, any) in mData.withIndex()) {
                if (any is ImageUploadTitleBean) {
                    if (any.systemType == systemType) {
                        startIndex = index
                    }
                } else if (any is ImageUploadInfoBean) {
                    if (any.systemType == systemType && any.type == 5) {
                        curDragIndex = index
                    }
                }
            }

            // If either bound is missing, the move is refused without a toast.
            if(curDragIndex != -1 && startIndex != -1){

                // Example: a title at 3 and the type 5 row at 8 allow targets 4 to 7, so a drop
                // onto the title or the type 5 row is refused.
                if((startIndex + 1) <= toPosition && toPosition < curDragIndex){
                    if (fromPosition < toPosition) {
                        // Adjacent swaps shift the item step by step: from 2 to 5 swaps 2-3, 3-4
                        // and 4-5, leaving the dragged item at 5 and moving the rows between up
                        // one.
                        for (i in fromPosition until toPosition) {
                            Collections.swap(mData, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(mData, i, i - 1)
                        }
                    }
                    mAdapter.notifyItemMoved(fromPosition, toPosition)
                    return true
                }else{
                    if (!isShowInfoToast) {
                        show("只可在本类型内排序")
                        isShowInfoToast = true
                    }
                }
            }

        } else {
            if (!isShowTitleToast) {
                show("标题不可拖动")
                isShowTitleToast = true
            }
        }

        return false

    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is BindingViewHolder<*> ) {
            val baseViewHolder = viewHolder
            if (baseViewHolder.binding is DelegateImageUploadInfoBinding) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    val binding = baseViewHolder.binding
                    binding.imageUploadInfoLayout.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Rebinds every row after the drop so the views match the reordered mData.
        mAdapter.notifyDataSetChanged()
    }
}
