/*
 * Adapts a list of strings to banner pages: each page inflates one item layout and passes its
 * string, index and page count to DesignBannerHolder for binding.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.View

import com.melleria.interior.R
import com.melleria.interior.mvvm.common.holder.DesignBannerHolder
import com.zhpan.bannerview.BaseBannerAdapter

class DesignBannerAdapter : BaseBannerAdapter<String, DesignBannerHolder>() {
    override fun createViewHolder(itemView: View?, viewType: Int): DesignBannerHolder {
        // Throws if the banner library supplies a null view.
        return DesignBannerHolder(itemView!!)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.delegate_design_banner_item
    }

    override fun onBind(holder: DesignBannerHolder?, data: String, position: Int, pageSize: Int) {
        holder?.bindData(data, position, pageSize)
    }
}
