// Stand-in for the Tencent map SDK's MapView (com.tencent.tencentmap.mapsdk.maps): the map is a renderer whose
// engine is native (libtxmapengine) and does not load on the JVM. A plain view that draws a blank map area and holds
// the TencentMap the app drives; the lifecycle calls have no engine to pass on to.
package com.tencent.tencentmap.mapsdk.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val map = TencentMap()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(MAP_AREA_COLOR)
    }

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}

    private companion object {
        val MAP_AREA_COLOR = Color.rgb(0xF2, 0xEF, 0xE9)
    }
}
