/*
 * Renders a member's track record as one mixed list of title rows and content rows, choosing each
 * row's delegate by its bean type. Each content row nests a three-column grid of its pictures
 * through MemberTrackRecordImageAdapter. A click on a picture comes back as its index, which is
 * turned into a preview launch that covers every picture of that record.
 */
package com.melleria.interior.mvvm.member.prepare.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.setVisible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePrepareMemberTrackRecordContentBinding
import com.melleria.interior.databinding.DelegatePrepareMemberTrackRecordTitleBinding
import com.melleria.interior.mode.bean.intent.ImagePreviewIntent
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import com.melleria.interior.mvvm.member.prepare.bean.MemberTrackRecordContentBean
import com.melleria.interior.mvvm.member.prepare.bean.MemberTrackRecordTitleBean
import com.melleria.interior.util.DrawableUtil

/**
 * Both delegates are registered at construction, so callers pass one mixed list of
 * MemberTrackRecordTitleBean and MemberTrackRecordContentBean items.
 */
class MemberTrackRecordAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getTitleDelegate())
        delegatesManager.addDelegate(getContentDelegate())
    }

    /**
     * Each bind creates a new image adapter and a new three-column GridLayoutManager, so a
     * recycled row never keeps the previous record's pictures.
     */
    private fun getContentDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<MemberTrackRecordContentBean
                , DelegatePrepareMemberTrackRecordContentBinding>(
            binding = { layoutInflater, root -> DelegatePrepareMemberTrackRecordContentBinding.inflate(layoutInflater, root, false) },
            on = { item, _, _ ->
                item is MemberTrackRecordContentBean
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            onBindingViewHolder = { item, _, binding ->
                // Clicking an image opens the preview of all images of this record, starting at the clicked one
                val imgAdapter = MemberTrackRecordImageAdapter(mActivity) {
                    // The preview list is rebuilt from item.trackPic on each click and keeps its
                    // order: three pictures give three beans.
                    val imgList = ArrayList<IMGPreviewBean>()
                    item.trackPic.forEach {
                        // Each bean uses the same string key as the map passed to the intent
                        // below.
                        imgList.add(IMGPreviewBean(it.imagePath, 16, "101101"))
                    }
                    // The clicked index picks the starting path. A click on the second cell gives
                    // it = 1, so item.trackPic[1].imagePath opens first while imgList still holds
                    // all the pictures.
                    mActivity.startActivity(IMGPreviewActivity.newInstance(mActivity, ImagePreviewIntent(
                            item.trackPic[it].imagePath,
                            false,
                            linkedMapOf("101101" to R.string.string_prepare_member_track),
                            imgList
                    )))
                }
                imgAdapter.setItems(item.trackPic)
                binding.trackRecordContentRecycler.layoutManager = GridLayoutManager(mActivity, 3)
                binding.trackRecordContentRecycler.adapter = imgAdapter
                binding.trackRecordContentTrackPeople.text = item.trackPeople
                binding.trackRecordContentInfo.text = item.trackContent
                binding.trackRecordContentLine.setVisible(item.isShowLine)
                binding.trackRecordContentLayout.background = DrawableUtil.prepareMemberTrackRecordContentBg()
            },
            spanSizeOne = true
        )
    }

    /**
     * Sets the title text and shows or hides the top and bottom point lines independently, from
     * isShowTopLine and isShowBottomLine.
     */
    private fun getTitleDelegate(): AdapterDelegate<List<DisplayableItem>> =
            ViewBindingListAdapterDelegate<MemberTrackRecordTitleBean
                    , DelegatePrepareMemberTrackRecordTitleBinding>(
            binding = { layoutInflater, root -> DelegatePrepareMemberTrackRecordTitleBinding.inflate(layoutInflater, root, false) },
            on = { item, _, _ ->
                item is MemberTrackRecordTitleBean
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            onBindingViewHolder = { item, _, binding ->
                binding.trackRecordTitle.text = item.title
                binding.trackRecordPointTopLine.setVisible(item.isShowTopLine)
                binding.trackRecordPointBottomLine.setVisible(item.isShowBottomLine)
            },
            spanSizeOne = true
    )
}
