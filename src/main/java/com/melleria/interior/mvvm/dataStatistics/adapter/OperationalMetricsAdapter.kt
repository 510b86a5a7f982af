/*
 * Renders operational-metric rows in a list: each OperationalMetricsRowBean becomes one card with
 * a title, a refresh time and up to six tappable tiles, one per sub-item. The single delegate
 * registered in init binds a row by counting its subList and choosing a fixed tile pattern for
 * that count, so the order of sub-items decides which tile shows which metric. For each shown
 * tile, getBg picks the background from the sub-item's randomId and getContentText builds the
 * styled value text; taps hand the sub-item back to the onClick given to the constructor. Hidden
 * tiles have their listeners cleared because bindings are reused across rows.
 */
package com.melleria.interior.mvvm.dataStatistics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.transitionMoney
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOperationalMetricsBinding
import com.melleria.interior.mvvm.dataStatistics.mode.OperationalMetricsBean
import com.melleria.interior.mvvm.dataStatistics.mode.OperationalMetricsRowBean
import com.melleria.interior.util.DrawableUtil
import kotlin.math.roundToInt

/**
 * onClick receives the sub-item behind a tapped tile, never the whole row. activity goes to
 * BaseAdapter, and getContentText later reads resources and colors through the inherited
 * mActivity.
 */
class OperationalMetricsAdapter(activity: FragmentActivity,onClick: (OperationalMetricsBean?) -> Unit) : BaseAdapter(activity) {

    /**
     * Only one delegate is registered, and its match lambda accepts only
     * OperationalMetricsRowBean, so that is the only item type this adapter can display. The
     * onClick given here is captured by every tile handler the delegate installs.
     */
    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    //运营指标
    private fun getDelegate(onClick: (OperationalMetricsBean?) -> Unit) = ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup -> DelegateOperationalMetricsBinding.inflate(layoutInflater, parent, false) },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is OperationalMetricsRowBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: OperationalMetricsRowBean, _: Int, binding: DelegateOperationalMetricsBinding ->
                binding.root.background = DrawableUtil.operationalMetricsModuleBg()
                // Title and refresh time are copied as they are on each bind. The root background
                // is reassigned just above on every bind, so a recycled card never keeps an
                // earlier row's background.
                binding.operationalMetricsTitle.text= item.title
                binding.operationalMetricsRefreshDate.text= item.time

                // The tile pattern is chosen purely from the sub-item count, with a null subList
                // counted as 0. Counts 2, 4 and 5 skip tile Two, tile Five or both instead of
                // filling tiles in order; for example four items land in tiles One, Three, Four
                // and Six. Any count above six falls into else and shows only the first six items.
                when(item.subList?.size ?: 0){
                    0->{
                        // No sub-items: every tile is hidden and the card shows only its title and
                        // time.
                        binding.operationalMetricsLayoutOne.gone()
                        binding.operationalMetricsLayoutTwo.gone()
                        binding.operationalMetricsLayoutThree.gone()
                        binding.operationalMetricsLayoutFour.gone()
                        binding.operationalMetricsLayoutFive.gone()
                        binding.operationalMetricsLayoutSix.gone()
                        // Listeners are cleared as well as visibility, so the binding drops
                        // handlers, and the earlier row they capture, left over from a previous
                        // bind.
                        binding.operationalMetricsLayoutOne.setOnClickListener(null)
                        binding.operationalMetricsLayoutTwo.setOnClickListener(null)
                        binding.operationalMetricsLayoutThree.setOnClickListener(null)
                        binding.operationalMetricsLayoutFour.setOnClickListener(null)
                        binding.operationalMetricsLayoutFive.setOnClickListener(null)
                        binding.operationalMetricsLayoutSix.setOnClickListener(null)
                    }
                    // One item fills tile One only.
                    1->{
                        binding.operationalMetricsLayoutOne.visible()
                        binding.operationalMetricsLayoutTwo.gone()
                        binding.operationalMetricsLayoutThree.gone()
                        binding.operationalMetricsLayoutFour.gone()
                        binding.operationalMetricsLayoutFive.gone()
                        binding.operationalMetricsLayoutSix.gone()

                        // Each shown tile takes three things from its sub-item: a background from
                        // getBg(randomId), the title text and the styled value from
                        // getContentText. A missing randomId is passed as an empty key, which
                        // matches no case in getBg and so takes the default background.
                        binding.operationalMetricsLayoutOne.background=getBg(item.subList?.get(0)?.randomId.orEmpty())
                        binding.operationalMetricsTitleOne.text=item.subList?.get(0)?.title
                        binding.operationalMetricsContentOne.text=getContentText(item.subList?.get(0))

                        // Only the hidden tiles are cleared here; the visible tile gets its
                        // handler just below.
                        binding.operationalMetricsLayoutTwo.setOnClickListener(null)
                        binding.operationalMetricsLayoutThree.setOnClickListener(null)
                        binding.operationalMetricsLayoutFour.setOnClickListener(null)
                        binding.operationalMetricsLayoutFive.setOnClickListener(null)
                        binding.operationalMetricsLayoutSix.setOnClickListener(null)

                        // The lambda reads item.subList when the tile is tapped, not when it is
                        // bound, and passes that sub-item, possibly null, to onClick.
                        binding.operationalMetricsLayoutOne.clickDelay {
                            onClick(item.subList?.get(0))
                        }
                    }
                    // Two items use tiles One and Three, leaving the Two slot hidden between them:
                    // index 0 goes to One and index 1 goes to Three.
                    2->{
                        binding.operationalMetricsLayoutOne.visible()
                        binding.operationalMetricsLayoutTwo.gone()
                        binding.operationalMetricsLayoutThree.visible()
                        binding.operationalMetricsLayoutFour.gone()
                        binding.operationalMetricsLayoutFive.gone()
                        binding.operationalMetricsLayoutSix.gone()

                        binding.operationalMetricsLayoutOne.background=getBg(item.subList?.get(0)?.randomId.orEmpty())
                        binding.operationalMetricsTitleOne.text=item.subList?.get(0)?.title
                        binding.operationalMetricsContentOne.text=getContentText(item.subList?.get(0))

                        binding.operationalMetricsLayoutThree.background=getBg(item.subList?.get(1)?.randomId.orEmpty())
                        binding.operationalMetricsTitleThree.text=item.subList?.get(1)?.title
                        binding.operationalMetricsContentThree.text=getContentText(item.subList?.get(1))

                        binding.operationalMetricsLayoutTwo.setOnClickListener(null)
                        binding.operationalMetricsLayoutFour.setOnClickListener(null)
                        binding.operationalMetricsLayoutFive.setOnClickListener(null)
                        binding.operationalMetricsLayoutSix.setOnClickListener(null)

                        binding.operationalMetricsLayoutOne.clickDelay {
                            onClick(item.subList?.get(0))
                        }
                        binding.operationalMetricsLayoutThree.clickDelay {
                            onClick(item.subList?.get(1))
                        }
                    }
                    // Three items fill tiles One, Two and Three in order; tiles Four to Six are
                    // hidden and have their listeners removed.
                    3->{
                        binding.operationalMetricsLayoutOne.visible()
                        binding.operationalMetricsLayoutTwo.visible()
                        binding.operationalMetricsLayoutThree.visible()
                        binding.operationalMetricsLayoutFour.gone()
                        binding.operationalMetricsLayoutFive.gone()
                        binding.operationalMetricsLayoutSix.gone()

                        binding.operationalMetricsLayoutOne.background=getBg(item.subList?.get(0)?.randomId.orEmpty())
                        binding.operationalMetricsTitleOne.text=item.subList?.get(0)?.title
                        binding.operationalMetricsContentOne.text=getContentText(item.subList?.get(0))

                        binding.operationalMetricsLayoutTwo.background=getBg(item.subList?.get(1)?.randomId.orEmpty())
                        binding.operationalMetricsTitleTwo.text=item.subList?.get(1)?.title
                        binding.operationalMetricsContentTwo.text=getContentText(item.subList?.get(1))

                        binding.operationalMetricsLayoutThree.background=getBg(item.subList?.get(2)?.randomId.orEmpty())
                        binding.operationalMetricsTitleThree.text=item.subList?.get(2)?.title
                        binding.operationalMetricsContentThree.text=getContentText(item.subList?.get(2))

                        binding.operationalMetricsLayoutFour.setOnClickListener(null)
                        binding.operationalMetricsLayoutFive.setOnClickListener(null)
                        binding.operationalMetricsLayoutSix.setOnClickListener(null)

                        binding.operationalMetricsLayoutOne.clickDelay {
                            onClick(item.subList?.get(0))
                        }
                        binding.operationalMetricsLayoutTwo.clickDelay {
                            onClick(item.subList?.get(1))
                        }
                        binding.operationalMetricsLayoutThree.clickDelay {
                            onClick(item.subList?.get(2))
                        }
                    }
                    // Four items skip tiles Two and Five: indices 0, 1, 2 and 3 map to tiles One,
                    // Three, Four and Six. From index 1 on, the tile name and the list index
                    // therefore no longer line up.
                    4->{
                        binding.operationalMetricsLayoutOne.visible()
                        binding.operationalMetricsLayoutTwo.gone()
                        binding.operationalMetricsLayoutThree.visible()
                        binding.operationalMetricsLayoutFour.visible()
                        binding.operationalMetricsLayoutFive.gone()
                        binding.operationalMetricsLayoutSix.visible()

                        binding.operationalMetricsLayoutOne.background=getBg(item.subList?.get(0)?.randomId.orEmpty())
                        binding.operationalMetricsTitleOne.text=item.subList?.get(0)?.title
                        binding.operationalMetricsContentOne.text=getContentText(item.subList?.get(0))

                        binding.operationalMetricsLayoutThree.background=getBg(item.subList?.get(1)?.randomId.orEmpty())
                        binding.operationalMetricsTitleThree.text=item.subList?.get(1)?.title
                        binding.operationalMetricsContentThree.text=getContentText(item.subList?.get(1))

                        binding.operationalMetricsLayoutFour.background=getBg(item.subList?.get(2)?.randomId.orEmpty())
                        binding.operationalMetricsTitleFour.text=item.subList?.get(2)?.title
                        binding.operationalMetricsContentFour.text=getContentText(item.subList?.get(2))

                        binding.operationalMetricsLayoutSix.background=getBg(item.subList?.get(3)?.randomId.orEmpty())
                        binding.operationalMetricsTitleSix.text=item.subList?.get(3)?.title
                        binding.operationalMetricsContentSix.text=getContentText(item.subList?.get(3))

                        binding.operationalMetricsLayoutTwo.setOnClickListener(null)
                        binding.operationalMetricsLayoutFive.setOnClickListener(null)

                        binding.operationalMetricsLayoutOne.clickDelay {
                            onClick(item.subList?.get(0))
                        }
                        binding.operationalMetricsLayoutThree.clickDelay {
                            onClick(item.subList?.get(1))
                        }
                        binding.operationalMetricsLayoutFour.clickDelay {
                            onClick(item.subList?.get(2))
                        }
                        binding.operationalMetricsLayoutSix.clickDelay {
                            onClick(item.subList?.get(3))
                        }
                    }
                    // Five items fill every tile except Five, so index 4 goes to tile Six rather
                    // than tile Five.
                    5->{
                        binding.operationalMetricsLayoutOne.visible()
                        binding.operationalMetricsLayoutTwo.visible()
                        binding.operationalMetricsLayoutThree.visible()
                        binding.operationalMetricsLayoutFour.visible()
                        binding.operationalMetricsLayoutFive.gone()
                        binding.operationalMetricsLayoutSix.visible()

                        binding.operationalMetricsLayoutOne.background=getBg(item.subList?.get(0)?.randomId.orEmpty())
                        binding.operationalMetricsTitleOne.text=item.subList?.get(0)?.title
                        binding.operationalMetricsContentOne.text=getContentText(item.subList?.get(0))

                        binding.operationalMetricsLayoutTwo.background=getBg(item.subList?.get(1)?.randomId.orEmpty())
                        binding.operationalMetricsTitleTwo.text=item.subList?.get(1)?.title
                        binding.operationalMetricsContentTwo.text=getContentText(item.subList?.get(1))

                        binding.operationalMetricsLayoutThree.background=getBg(item.subList?.get(2)?.randomId.orEmpty())
                        binding.operationalMetricsTitleThree.text=item.subList?.get(2)?.title
                        binding.operationalMetricsContentThree.text=getContentText(item.subList?.get(2))

                        binding.operationalMetricsLayoutFour.background=getBg(item.subList?.get(3)?.randomId.orEmpty())
                        binding.operationalMetricsTitleFour.text=item.subList?.get(3)?.title
                        binding.operationalMetricsContentFour.text=getContentText(item.subList?.get(3))

                        // Tile Six shows index 4 in this case, while in the six-or-more case it
                        // shows index 5.
                        binding.operationalMetricsLayoutSix.background=getBg(item.subList?.get(4)?.randomId.orEmpty())
                        binding.operationalMetricsTitleSix.text=item.subList?.get(4)?.title
                        binding.operationalMetricsContentSix.text=getContentText(item.subList?.get(4))

                        // Five is the only hidden tile in this case, so it is the only listener
                        // cleared.
                        binding.operationalMetricsLayoutFive.setOnClickListener(null)

                        binding.operationalMetricsLayoutOne.clickDelay {
                            onClick(item.subList?.get(0))
                        }
                        binding.operationalMetricsLayoutTwo.clickDelay {
                            onClick(item.subList?.get(1))
                        }
                        binding.operationalMetricsLayoutThree.clickDelay {
                            onClick(item.subList?.get(2))
                        }
                        binding.operationalMetricsLayoutFour.clickDelay {
                            onClick(item.subList?.get(3))
                        }
                        binding.operationalMetricsLayoutSix.clickDelay {
                            onClick(item.subList?.get(4))
                        }
                    }
                    else->{
                        // Six or more items show all tiles, with indices 0 to 5 in order. Items
                        // from index 6 on are not shown anywhere. No listener is cleared here
                        // because every tile is rebound below.
                        binding.operationalMetricsLayoutOne.visible()
                        binding.operationalMetricsLayoutTwo.visible()
                        binding.operationalMetricsLayoutThree.visible()
                        binding.operationalMetricsLayoutFour.visible()
                        binding.operationalMetricsLayoutFive.visible()
                        binding.operationalMetricsLayoutSix.visible()

                        binding.operationalMetricsLayoutOne.background=getBg(item.subList?.get(0)?.randomId.orEmpty())
                        binding.operationalMetricsTitleOne.text=item.subList?.get(0)?.title
                        binding.operationalMetricsContentOne.text=getContentText(item.subList?.get(0))

                        binding.operationalMetricsLayoutTwo.background=getBg(item.subList?.get(1)?.randomId.orEmpty())
                        binding.operationalMetricsTitleTwo.text=item.subList?.get(1)?.title
                        binding.operationalMetricsContentTwo.text=getContentText(item.subList?.get(1))

                        binding.operationalMetricsLayoutThree.background=getBg(item.subList?.get(2)?.randomId.orEmpty())
                        binding.operationalMetricsTitleThree.text=item.subList?.get(2)?.title
                        binding.operationalMetricsContentThree.text=getContentText(item.subList?.get(2))

                        binding.operationalMetricsLayoutFour.background=getBg(item.subList?.get(3)?.randomId.orEmpty())
                        binding.operationalMetricsTitleFour.text=item.subList?.get(3)?.title
                        binding.operationalMetricsContentFour.text=getContentText(item.subList?.get(3))

                        binding.operationalMetricsLayoutFive.background=getBg(item.subList?.get(4)?.randomId.orEmpty())
                        binding.operationalMetricsTitleFive.text=item.subList?.get(4)?.title
                        binding.operationalMetricsContentFive.text=getContentText(item.subList?.get(4))

                        binding.operationalMetricsLayoutSix.background=getBg(item.subList?.get(5)?.randomId.orEmpty())
                        binding.operationalMetricsTitleSix.text=item.subList?.get(5)?.title
                        binding.operationalMetricsContentSix.text=getContentText(item.subList?.get(5))

                        binding.operationalMetricsLayoutOne.clickDelay {
                            onClick(item.subList?.get(0))
                        }
                        binding.operationalMetricsLayoutTwo.clickDelay {
                            onClick(item.subList?.get(1))
                        }
                        binding.operationalMetricsLayoutThree.clickDelay {
                            onClick(item.subList?.get(2))
                        }
                        binding.operationalMetricsLayoutFour.clickDelay {
                            onClick(item.subList?.get(3))
                        }
                        binding.operationalMetricsLayoutFive.clickDelay {
                            onClick(item.subList?.get(4))
                        }
                        binding.operationalMetricsLayoutSix.clickDelay {
                            onClick(item.subList?.get(5))
                        }
                    }
                }

            },
            true)

    /**
     * Only the key "1-1" gets the cockpit indicator background tinted with R.color.color_FEFAF1.
     * Every other key gets the no-argument variant; for example, a tile whose randomId is "2-1"
     * uses the default.
     */
    private fun getBg(key: String) =
        when(key){
            "1-1"->{
                DrawableUtil.cockpitIndicatorStatisticsBg(R.color.color_FEFAF1)
            }
            else->{
                DrawableUtil.cockpitIndicatorStatisticsBg()
            }
        }


    /**
     * Builds a tile's value text from the sub-item's randomId, which selects one of four formats:
     * a red count with a " 台" suffix, a green percentage, a green count with " 天", or a green
     * count with " 台". A null sub-item or an unlisted randomId yields empty text, so the tile
     * shows only its title. In the three count formats a null count prints as "0", and any other
     * count string is shown exactly as received, without parsing.
     */
    private fun getContentText(data: OperationalMetricsBean?): CharSequence =
            if (data == null) "" else when (data.randomId) {
                "1-1","2-1","3-1","4-1","5-1","6-1","7-1","8-1","8-3","9-2","9-4"->{
                    // The number is drawn at text_size_18 in color_FE3938 and the unit at
                    // text_size_11 in color_aaaaaa, so the value stands out from its suffix. Both
                    // sizes are read from dimension resources as pixel sizes.
                    this.spannable {
                        (data.count ?: "0").textAppearance(
                            size = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_18),
                            color = ContextCompat.getColor(mActivity, R.color.color_FE3938)
                        )
                        " 台".textAppearance(
                            size = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_11),
                            color = ContextCompat.getColor(mActivity, R.color.color_aaaaaa)
                        )
                    }
                }
                "1-2","3-3","4-3","5-3","6-3","8-4"->{
                    // count is passed to transitionMoney directly, without the "0" fallback the
                    // other branches use, then scaled by 100 and rounded to the nearest int. For
                    // example, if transitionMoney gives 0.456, the product is 45.6, which rounds
                    // to 46, and the tile reads "46%".
                    val ratio =  (data.count.transitionMoney() * 100).roundToInt()
                    // Percentages have no separate unit span: the % sign shares the number's
                    // size-18 green style.
                    this.spannable {
                        "$ratio%".textAppearance(
                            size = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_18),
                            color = ContextCompat.getColor(mActivity, R.color.color_0B9F6F)
                        )
                    }
                }
                "2-2","2-3"->{
                    // Same layout as the red count branch, but the number is drawn in color_0B9F6F
                    // and the unit is " 天".
                    this.spannable {
                        (data.count ?: "0").textAppearance(
                            size = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_18),
                            color = ContextCompat.getColor(mActivity, R.color.color_0B9F6F)
                        )
                        " 天".textAppearance(
                            size = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_11),
                            color = ContextCompat.getColor(mActivity, R.color.color_aaaaaa)
                        )
                    }
                }
                "3-2","4-2","5-2","6-2","7-2","8-2","9-1","9-3"->{
                    // Same text as the first branch, with the " 台" unit, but the number is green
                    // instead of red, so for these keys only the color sets them apart.
                    this.spannable {
                        (data.count ?: "0").textAppearance(
                            size = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_18),
                            color = ContextCompat.getColor(mActivity, R.color.color_0B9F6F)
                        )
                        " 台".textAppearance(
                            size = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_11),
                            color = ContextCompat.getColor(mActivity, R.color.color_aaaaaa)
                        )
                    }
                }
                else-> ""
            }

}
