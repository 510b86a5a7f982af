/*
 * Banner page holder: for each page it loads the page's string data, as an image source, into the
 * bannerView ImageView with ZXImageLoaderUtil.
 */
package com.melleria.interior.mvvm.common.holder

import android.view.View
import android.widget.ImageView
import com.melleria.interior.R
import com.zhpan.bannerview.BaseViewHolder
import com.zx.zxutils.util.ZXImageLoaderUtil

class DesignBannerHolder(itemView: View) : BaseViewHolder<String>(itemView) {

    override fun bindData(data: String, position: Int, pageSize: Int) {
        ZXImageLoaderUtil.display(findView<ImageView>(R.id.bannerView), data)
    }

}
