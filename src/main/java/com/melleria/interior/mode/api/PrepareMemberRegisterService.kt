/*
 * Wraps the prospective-member endpoints as Kotlin Flows built on RxHttp. Each function builds one
 * request, as a form, JSON or interior-param post, and turns the awaited response into a Flow. The
 * list and track-record calls reshape the response before it is emitted. saveMemberTrack first
 * compresses the pictures inside a flow and only then posts the record, so nothing runs until that
 * flow is collected.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.member.mode.recycle.PrepareMemberTrackRecordBean
import com.melleria.interior.mvvm.member.mode.request.PrepareMemberRegisterRequest
import com.melleria.interior.mvvm.member.mode.request.PrepareMemberTrackRequest
import com.melleria.interior.mvvm.member.mode.response.MemberTrackPeopleInfoResponse
import com.melleria.interior.mvvm.member.mode.response.PrepareMemberRegisterDetailResponse
import com.melleria.interior.mvvm.member.mode.response.PrepareMemberRegisterListResponse
import com.melleria.interior.mvvm.member.prepare.bean.MemberTrackRecordContentBean
import com.melleria.interior.mvvm.member.prepare.bean.MemberTrackRecordImageBean
import com.melleria.interior.mvvm.member.prepare.bean.MemberTrackRecordTitleBean
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/**
 * Holds no state, so each call builds a new request and calls can be made in any order.
 */
object PrepareMemberRegisterService {

    /**
     * 获取准登记列表
     */
    fun getMemberList(arrayMap: ArrayMap<String, Any>) = RxHttp.postInteriorParam("/yzManageApp/prospectiveMember/getList")
        .addAll(arrayMap)
        .toAwait<PrepareMemberRegisterListResponse>()
        .map {
            // Rows may be null, and then nothing is initialised; otherwise initData runs on every
            // row before collectors see them.
            it.rows?.forEach { item ->
                item.initData()
            }
            // The same response object is passed on, now carrying the initialised rows.
            it
        }
        .asFlow()

    /**
     * 获取准登记详情
     */
    fun getMemberDetail(receiptsId: String?) = RxHttp.postForm("/yzManageApp/prospectiveMember/get")
        .add("id", receiptsId)
        .toFlow<PrepareMemberRegisterDetailResponse>()

    /**
     * 获取准会员跟进人信息
     */
    fun getMemberTrackPeopleDetail(id: String?, level: String) = RxHttp.postForm("/yzManageApp/proMemberRecord/get")
        .add("memberId", id)
        .add("level", level)
        .toFlow<MemberTrackPeopleInfoResponse>()

    /**
     * 保存准会员信息
     */
    fun saveMember(request: PrepareMemberRegisterRequest) = RxHttp.postJson("/yzManageApp/prospectiveMember/save")
        .addAll(request.toJson())
        .toFlow<String>()

    /**
     * 移交准会员
     */
    fun transferMember(receiptsId: String?, mId: String?) = RxHttp.postForm("/yzManageApp/prospectiveMember/handover")
        .add("id", receiptsId)
        .add("mId", mId)
        .toFlow<String>()

    /**
     * 保存准会员的跟进
     */
    fun saveMemberTrack(request: PrepareMemberTrackRequest) = flow {
        // Compression runs on collection, and its resulting file list becomes the input of the map
        // below.
        emit(DocumentUtil.compressPictures(request.files))
    }.map {
        // The post is sent and awaited inside map, so the flow emits the server's String result
        // once.
        RxHttp.postForm("/yzManageApp/proMemberRecord/save")
            .add("proMemberId", request.proMemberId)
            .add("kind", request.kind)
            .add("remark", request.remark)
            .add("beginTime", request.beginTime)
            .add("endTime", request.endTime)
            .add("level", request.level)
            .apply {
                // An empty compressed list adds no files part, so a text-only record is sent as a
                // plain form.
                if (it.isNotEmpty()) {
                    addFiles("files", it)
                }
            }.toAwait<String>().await()
    }

    /**
     * 获取准会员跟进记录
     */
    fun getMemberTrackRecord(
        memberId: String?,
        level: String
    ): Flow<List<DisplayableItem>> = RxHttp.postForm("/yzManageApp/proMemberRecord/getList")
        .add("proMemberId", memberId)
        .add("level", level)
        .toAwait<List<PrepareMemberTrackRecordBean>>()
        .map {
            // Each record adds a title item followed by a content item, so three records give six
            // items in order.
            val itemList = ArrayList<DisplayableItem>()
            // The count drives the timeline-line choice below.
            val count = it.count()
            it.forEachIndexed { index, item ->
                val titleBean = MemberTrackRecordTitleBean().apply {
                    // A missing beginTime gives an empty title.
                    this.title = item.beginTime ?: ""
                }
                itemList.add(titleBean)
                itemList.add(MemberTrackRecordContentBean().apply {
                    this.trackPeople = "${item.createName}    跟进方式:${item.kindText}"
                    this.trackContent = item.remark ?: ""
                    // The picture field holds comma-joined entries, and each piece becomes its own
                    // image item; two entries joined by one comma give two images.
                    if (!item.picth.isNullOrEmpty()) {
                        item.picth.split(",").forEach { pic ->
                            this.trackPic.add(MemberTrackRecordImageBean(pic))
                        }
                    }
                    // Connecting lines of the timeline: none above the first record, none below the last
                    when {
                        // A lone record shows no lines at all. This case is tested before index ==
                        // 0 because index 0 would also match it.
                        count.minus(1) == 0 -> {
                            titleBean.showTopLine = false
                            titleBean.showBottomLine = false
                            this.showLine = false
                        }
                        index == 0 -> {
                            titleBean.showTopLine = false
                            titleBean.showBottomLine = true
                            this.showLine = true
                        }
                        // With three records, index 0 shows only the bottom and content lines,
                        // index 1 shows all lines, and index 2 shows only the top line.
                        index == count.minus(1) -> {
                            titleBean.showTopLine = true
                            titleBean.showBottomLine = false
                            this.showLine = false
                        }
                        else -> {
                            titleBean.showTopLine = true
                            titleBean.showBottomLine = true
                            this.showLine = true
                        }
                    }
                })
            }
            // An empty response list yields an empty item list, because the loop never runs.
            itemList
        }
        .asFlow()
}
