/*
 * Shows a read-only detail page for one accident car's preservation record. newInstance puts the
 * record id into the arguments, initData reads it into pid, and onLoadData asks the view model to
 * load that record. The observer set up in addSubscriptions sends loading to the status view's
 * loading state, failure to its error state, and success to showDetail. showDetail fills the base
 * fragment's content list with section titles, text rows and image grids, then refreshes the list.
 * Tapping a row whose key is one of six phone keys dials the number shown in that row.
 */
package com.melleria.interior.mvvm.basics.carManager.fragment

import android.os.Bundle
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.viewmodel.AccidentCarDetailPreserveInfoViewModel
import com.melleria.interior.mvvm.basics.mode.response.CarListPreserveDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.fragment.DesignReceiptsDocumentFragment
import com.melleria.interior.tools.makeCall

/**
 * Describe: 保全信息
 */
class AccidentCarDetailPreserveInfoFragment : DesignReceiptsDocumentFragment<AccidentCarDetailPreserveInfoViewModel>() {
    companion object {
        /**
         * Argument key for the record id. newInstance writes it and initData reads it back, so
         * both must use this constant.
         */
        const val BUNDLE_PID = "preId"
        fun newInstance(preId: String) = AccidentCarDetailPreserveInfoFragment()
            .apply { arguments = Bundle().apply { putString(BUNDLE_PID,preId) } }
    }
    /**
     * Stays empty until initData runs. If the argument is missing, getString falls back to "" and
     * onLoadData requests the detail with an empty id.
     */
    private var pid = ""
    override fun isShowToolBar(): Boolean {
        return false
    }

    override fun getViewModel() = AccidentCarDetailPreserveInfoViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // pid is read before delegating to super.initData, so it is already set if the base class
        // triggers onLoadData from there.
        pid = requireArguments().getString(BUNDLE_PID, "")
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        // vm is nullable; when it is null no request is sent and the status view keeps whatever
        // state it already shows.
        vm?.getPreserveDetail(pid)
    }

    /**
     * position indexes contentList, the same list that addContent fills, so it follows the exact
     * order built in showDetail.
     */
    override fun onViewClick(position: Int) {
        val view = contentList[position]
        // Only DesignBaseBean entries are checked; taps on other entries, and on rows with any
        // other key, do nothing.
        if (view is DesignBaseBean) {
            when (view.key) {
                "jgUserTele","memberCarTele","comlinktele","tcUserTele","bidUserTele","clientTele" -> requireActivity().makeCall(view.valueContent)
            }
        }
    }

    /**
     * Builds the whole page in a single pass, in fixed on-screen order. Each text row pairs a
     * title with a key and a value from response, and the keys are what onViewClick matches. The
     * key "hsj" appears in two rows, under 合手价 and under 应收车款, and both show response.hsj. The key
     * "receMoneyTime" also appears twice and feeds two rows with the same value.
     */
    fun showDetail(response: CarListPreserveDetailResponse) {
        addContent(DesignTitleBean("询残信息","carInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("询价编号".notModifyTitleSpan(),"enquiryNo",response.enquiryNo),
            DesignTitleTextBean("车辆编号".notModifyTitleSpan(),"carCode",response.carCode),
            DesignTitleTextBean("询残截止时间".notModifyTitleSpan(),"xcTime",response.xcTime),
            DesignTitleTextBean("报价时效".notModifyTitleSpan(),"offerDays",response.offerDays),
            DesignTitleTextBean("车牌号".notModifyTitleSpan(),"carNo",response.carNo),
            DesignTitleTextBean("车辆型号".notModifyTitleSpan(),"brandNo",response.brandNo),
            DesignTitleTextBean("保险公司".notModifyTitleSpan(),"comName", response.comName),
            DesignTitleTextBean("定损人员".notModifyTitleSpan(),"comLinkMan", response.comLinkMan),
            DesignTitleTextBean("定损人电话".notModifyTitleSpan(),"comlinktele", response.comlinktele,0f,false,true),
            DesignTitleBean("保全情况", "preserveInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("委托时间".notModifyTitleSpan(),"wtTime",response.wtTime),
            DesignTitleTextBean("派车时间".notModifyTitleSpan(),"tzTime",response.tzTime),
            DesignTitleTextBean("车辆所属机构".notModifyTitleSpan(),"orgName",response.orgName),
            DesignTitleTextBean("停放机构".notModifyTitleSpan(),"deptName",response.deptName),
            DesignTitleTextBean("停放地址".notModifyTitleSpan(),"place",response.place),
            DesignTitleTextBean("保全时间".notModifyTitleSpan(),"baoquanTime",response.baoquanTime),
            DesignTitleTextBean("保全状态".notModifyTitleSpan(),"ztStatus",response.ztStatus),
            DesignTitleTextBean("保全人".notModifyTitleSpan(), "bqName", response.bqName),
            DesignTitleTextBean("车主".notModifyTitleSpan(),"memberCarName",response.memberCarName),
            DesignTitleTextBean("车主电话".notModifyTitleSpan(),"memberCarTele",response.memberCarTele,0f,false,true),
            DesignTitleBean("上拍情况","auctionInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("竞拍类型".notModifyTitleSpan(),"auctionKind",response.auctionKind),
            DesignTitleTextBean("拍卖会".notModifyTitleSpan(),"auctionName", response.auctionName),
            DesignTitleTextBean("拍卖会时间".notModifyTitleSpan(),"auctionTime", response.auctionTime),
            DesignTitleTextBean("成交时间".notModifyTitleSpan(),"bidTime",response.bidTime),
            DesignTitleTextBean("成交状态".notModifyTitleSpan(),"bidStatus",response.bidStatus),
            DesignTitleTextBean("成交价".notModifyTitleSpan(),"maxPrice",response.maxPrice),
            DesignTitleTextBean("合手价".notModifyTitleSpan(),"hsj",response.hsj),
            DesignTitleTextBean("中标人".notModifyTitleSpan(),"bidUserName",response.bidUserName),
            DesignTitleTextBean("中标人电话".notModifyTitleSpan(),"bidUserTele",response.bidUserTele,0f,false,true),
            DesignTitleTextBean("所属客服".notModifyTitleSpan(),"clientName",response.clientName),
            DesignTitleTextBean("客服电话".notModifyTitleSpan(),"clientTele",response.clientTele,0f,false,true),
            DesignTitleBean("应付车款","paymentInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("应付车款".notModifyTitleSpan(),"payMoney",response.payMoney),
            DesignTitleTextBean("已付金额".notModifyTitleSpan(),"carMoney",response.carMoney),
            DesignTitleTextBean("付款时间".notModifyTitleSpan(),"carMoneyTime",response.carMoneyTime),
            DesignTitleBean("应收车款","collectionInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("应收车款".notModifyTitleSpan(),"hsj",response.hsj),
            DesignTitleTextBean("已收金额".notModifyTitleSpan(),"receMoney",response.receMoney),
            DesignTitleTextBean("车款收款时间".notModifyTitleSpan(),"receMoneyTime",response.receMoneyTime),
            DesignTitleTextBean("应收押金".notModifyTitleSpan(),"wxMoney",response.wxMoney),
            DesignTitleTextBean("已收押金".notModifyTitleSpan(),"receYj",response.receYj),
            DesignTitleTextBean("押金收款时间".notModifyTitleSpan(),"receMoneyTime",response.receMoneyTime),
            DesignTitleBean("提车情况","pickInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("联系人".notModifyTitleSpan(),"jgUser",response.jgUser),
            DesignTitleTextBean("联系电话".notModifyTitleSpan(),"jgUserTele",response.jgUserTele,0f,false,true),
            DesignTitleTextBean("提车人".notModifyTitleSpan(),"tcUserName",response.tcUserName),
            DesignTitleTextBean("联系电话".notModifyTitleSpan(),"tcUserTele",response.tcUserTele,0f,false,true),
            DesignTitleTextBean("提车时间".notModifyTitleSpan(),"tiCheTime",response.tiCheTime),
            DesignTitleBean("过户情况","transferInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("快递单号".notModifyTitleSpan(),"expressNumber",response.expressNumber),
            DesignTitleBean("车辆手续","carPic")
        )
        // carPic is a list. Each URL becomes one image cell with key "carPic" and code "101601".
        response.carPic?.forEach {
            addContent(DesignImageBean("carPic",it,0,2,"101601",false))
        }
        // getEmptyImage receives how many images were added, for example 3 for a three-item list
        // or 0 when carPic is null. It is called even when the list is empty.
        addContent(getEmptyImage("carPic","101601",response.carPic?.size ?: 0))
        addContent(DesignTitleBean("申请手续","transferData"))
        // expressPic is a single comma-separated string rather than a list. When it is null or
        // empty, this block adds nothing at all, not even the getEmptyImage entry, so only the
        // section title remains.
        response.expressPic?.takeIf { it.isNotEmpty() }?.let {
            // Splitting "a,b" gives two URLs, which become two image cells, followed by
            // getEmptyImage with a count of 2.
            it.split(",").let { l ->
                l.forEach { url ->
                    addContent(DesignImageBean("picPath",url,0,2,"100802",false))
                }
                addContent(getEmptyImage("picPath","100802",l.size))
            }
        }
        addContent(DesignTitleBean("过户视频","transferDataVideoTitle"))
        // Same pattern as carPic, but with key "ghVideo" and code "4011".
        response.ghVideo?.forEach {
            addContent(DesignImageBean("ghVideo",it,0,2,"4011",false))
        }
        addContent(getEmptyImage("ghVideo","4011",response.ghVideo?.size ?: 0))
        addContent(DesignTitleBean("过户凭证","transferDataImgTitle"))
        // Same pattern again, with key "ghPic" and code "4002".
        response.ghPic?.forEach {
            addContent(DesignImageBean("ghPic",it,0,2,"4002",false))
        }
        addContent(getEmptyImage("ghPic","4002",response.ghPic?.size ?: 0))
        // The remaining sections are added after the image groups, so the transfer time and the
        // feedback and deposit sections appear below the pictures and videos.
        addContent(DesignTitleTextBean("过户时间".notModifyTitleSpan(),"sguoHuTime",response.sguoHuTime),
            //反馈情况
            DesignTitleBean("反馈情况","backInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("拖车结果反馈".notModifyTitleSpan(),"tcStatus",response.tcStatus),
            DesignTitleTextBean("拖车结果反馈时间".notModifyTitleSpan(),"tcTime",response.tcTime),
            DesignTitleTextBean("拍卖结果反馈".notModifyTitleSpan(),"jgStatus",response.jgStatus),
            DesignTitleTextBean("拍卖结果反馈时间".notModifyTitleSpan(),"jieGuoTime",response.jieGuoTime),
            DesignTitleTextBean("拍卖反馈复核时间".notModifyTitleSpan(),"jieGuofkTime",response.jieGuofkTime),
            DesignTitleTextBean("过户结果反馈".notModifyTitleSpan(),"ghStatus",response.ghStatus),
            DesignTitleTextBean("过户结果反馈时间".notModifyTitleSpan(),"guoHuTime",response.guoHuTime),
            DesignTitleTextBean("过户反馈复核时间".notModifyTitleSpan(),"guoHufkTime",response.guoHufkTime),
            DesignTitleBean("车辆押金","carDepositInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("退款时间".notModifyTitleSpan(),"receYjTime",response.receYjTime),
            DesignTitleBean("过户押金","transferDepositInfo",0f,false,R.color.color_00FFFFFF),
            DesignTitleTextBean("退款时间".notModifyTitleSpan(),"carYjTime",response.carYjTime)
        )
        // The list is refreshed once, only after every entry has been added.
        notifyDataChanged(-1)
        // Switches the status view from loading or error to the built content.
        showStatusContent()
    }

    override fun addSubscriptions() {
        // Subscribes to results of type CarListPreserveDetailResponse; each callback below maps to
        // one state of the status view.
        observe(CarListPreserveDetailResponse::class.java,
            success = {
                showDetail(it.data ?: CarListPreserveDetailResponse())
            },
            fail = {
                binding?.statusView?.showError(it.msg)
            },
            loading = {
                binding?.statusView?.showLoading()
            })
    }
}
