/*
 * Prepares the default-allotment screen. getMarketingList wraps MemberService.getMarketingList in
 * a custom Flow that turns each emitted staff list into a display list, and setMarketing submits
 * the chosen allotment. The display list keeps a fixed order: a title and a date picker, then a
 * title followed by managers, then a title followed by all other staff.
 */
package com.melleria.interior.mvvm.member.register.viewmodel

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.member.mode.recycle.MemberDefaultAllotDateBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberDefaultAllotMarketingBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberDefaultAllotTitleBean
import com.melleria.interior.mvvm.member.mode.request.MemberDefaultAllotRequest
import com.melleria.interior.mvvm.member.mode.response.MemberDefaultAllotBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MemberDefaultAllotViewModel : BaseFlowViewModel(){

    fun getMarketingList(){
        // Builds the list: date section, managers to allot from, then the remaining receivers
        setFlowCollectList(object : Flow<List<DisplayableItem>>{
            // The service flow is collected only when the outer flow is collected by
            // setFlowCollectList. Each upstream emission produces one fully rebuilt list
            // downstream.
            override suspend fun collect(collector: FlowCollector<List<DisplayableItem>>) {
                MemberService.getMarketingList().collect(object : FlowCollector<List<MemberDefaultAllotBean>>{
                    override suspend fun emit(value: List<MemberDefaultAllotBean>) {
                        val list = mutableListOf<DisplayableItem>()
                        list.add(MemberDefaultAllotTitleBean("请选择会员注册时间"))
                        list.add(MemberDefaultAllotDateBean())
                        list.add(MemberDefaultAllotTitleBean("请选择被分配人员"))
                        for (bean in value){
                            // Only isManager equal to 1 puts a person in the first section, tagged
                            // 1. Every other value, including null if the field allows it, goes to
                            // the receiver section, tagged 2. For example, staff [A(1), B(0)]
                            // gives seven items: title, date, title, A tagged 1, title, B tagged
                            // 2.
                            if (bean.isManager==1){
                                list.add(MemberDefaultAllotMarketingBean(bean.userId, bean.userName, 1))
                            }
                        }
                        list.add(MemberDefaultAllotTitleBean("请选择接收人员"))
                        for (bean in value){
                            if (bean.isManager!=1){
                                list.add(MemberDefaultAllotMarketingBean(bean.userId, bean.userName, 2))
                            }
                        }
                        // An empty staff list still emits the three titles and the date item.
                        collector.emit(list)
                    }

                })
            }
        }, DisplayableItem::class.java)
    }

    fun setMarketing(request: MemberDefaultAllotRequest){
        setFlowCollect(MemberService.setMarketing(request), String::class.java)
    }

}
