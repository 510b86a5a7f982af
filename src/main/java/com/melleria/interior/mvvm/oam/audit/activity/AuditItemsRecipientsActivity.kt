/*
 * Shows one items-recipients audit record as read-only rows. onLoadData asks the view model for
 * the detail of mId, and showContent casts the response to the class that getResponseBean names.
 * showContent then adds, in this order, the fixed text rows, a picture title, one image row per
 * comma-separated picture, one row from getEmptyImage, and finally the remark row.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditItemsRecipientsViewModel
import com.melleria.interior.mvvm.oam.mode.response.ItemsRecipientsResponse

class AuditItemsRecipientsActivity : OAAuditBaseActivity<AuditItemsRecipientsViewModel>() {
    override fun getViewModel(): AuditItemsRecipientsViewModel = AuditItemsRecipientsViewModel()

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> = ItemsRecipientsResponse::class.java

    override fun showContent(response: Any?) {
        // The cast throws if the response is null or of another class, so it must match the class
        // returned by getResponseBean.
        val detail = response as ItemsRecipientsResponse
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("分公司"), "deptId", notModifyContentSpan(detail.orgName)),
            DesignTitleTextBean(notModifyTitleSpan("类型"), "billType", notModifyContentSpan(detail.typeText)),
            DesignTitleTextBean(notModifyTitleSpan("物品名称"), "goodName", notModifyContentSpan(detail.goodName)),
            DesignTitleTextBean(notModifyTitleSpan("物品数量"), "goodNum", notModifyContentSpan(detail.goodNum)),
            DesignTitleTextBean(notModifyTitleSpan("请假事由"), "reason", notModifyContentSpan(detail.reason.getHtmlToSpanned()), marginTop = 1f),

            DesignTitleBean(notModifyTitleSpan("图片"), "picture"),
        )
        // A null picture skips both the image rows and the getEmptyImage row. For example,
        // "a.jpg,b.jpg" gives two image rows and passes a size of 2. An empty string still splits
        // into one empty entry.
        detail.picture?.split(",")?.also {
            for (s in it) {
                addContent(DesignImageBean("picture", s, type = 2, isEdit = false))
            }
            // This row is added once, after every image row, and it receives the number of split
            // entries.
            addContent(getEmptyImage("picture", "100206", it.size))
        }
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("备注"), "remark", notModifyContentSpan(detail.remark.getHtmlToSpanned()), marginTop = 1f),
        )
    }
}
