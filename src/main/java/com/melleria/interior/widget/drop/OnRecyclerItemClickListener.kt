/*
 * Turns long presses on RecyclerView rows into onItemClick calls that carry the row's ViewHolder
 * and adapter position. Every touch event, whether it arrives in onInterceptTouchEvent or
 * onTouchEvent, goes to one gesture detector, and interception is never claimed, so rows still
 * receive their own touches.
 */
package com.melleria.interior.widget.drop

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class OnRecyclerItemClickListener(private var mRecyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {
    abstract fun onItemClick(holder: RecyclerView.ViewHolder, position: Int)

    private val mGestureDetector = GestureDetectorCompat(
        mRecyclerView.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                // A press over empty space finds no child and is ignored.
                val view: View? = mRecyclerView.findChildViewUnder(e.x, e.y)
                if (view != null) {
                    val holder = mRecyclerView.getChildViewHolder(view)
                    onItemClick(holder, mRecyclerView.getChildAdapterPosition(view))
                }
            }
            // Taps are consumed by the detector but raise no callback.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        }
    )

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        mGestureDetector.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(e)
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
