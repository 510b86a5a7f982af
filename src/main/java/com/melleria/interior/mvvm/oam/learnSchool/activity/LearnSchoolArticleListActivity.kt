/*
 * Lists the articles of one learning-school category as a paged recycler screen. loadData sends
 * the inherited paging parameters plus the category id from the Intent to the view model. The
 * subscription passes each returned page to showList, or an error to showError. Tapping an article
 * through the adapter callback opens LearnSchoolArticleDetailActivity for that article.
 */
package com.melleria.interior.mvvm.oam.learnSchool.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.oam.learnSchool.adapter.LearnSchoolArticleListAdapter
import com.melleria.interior.mvvm.oam.learnSchool.viewmodel.LearnSchoolArticleListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolArticleBean

class LearnSchoolArticleListActivity : RecyclerDrawerActivity<LearnSchoolArticleListViewModel>() {

    companion object {
        private const val INTENT_TITLE = "title"//参数
        private const val INTENT_TYPE_ID = "typeId"//参数

        fun newInstance(
            activity: FragmentActivity,
            title: String?,
            typeId: String?
        ): Intent {
            val intent = Intent(activity, LearnSchoolArticleListActivity::class.java)
            intent.putExtra(INTENT_TITLE, title)
            intent.putExtra(INTENT_TYPE_ID, typeId)
            return intent
        }
    }

    private var mTitle = ""
    private var mTypeId = ""
    private val mAdapter =
        LearnSchoolArticleListAdapter(this) { position, type ->
            val item = getContentItems()[position] as LearnSchoolArticleBean
            when (type) {
                //跳转文档详情
                "400000008001" -> {
                    // The detail page gets this list's title, not the article's own, as its screen
                    // title.
                    launchActivity(
                        LearnSchoolArticleDetailActivity.newInstance(
                            activity = this,
                            title = mTitle,
                            articleId = item.id
                        )
                    )
                }
            }
        }

    override fun getViewModel(): LearnSchoolArticleListViewModel {
        return LearnSchoolArticleListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mTitle = intent.getStringExtra(INTENT_TITLE).orEmpty()
        mTypeId = intent.getStringExtra(INTENT_TYPE_ID).orEmpty()
        super.initData(savedInstanceState)
        // Applied after super.initData, with an empty string when the Intent carried no title.
        settingTitleText(mTitle)
    }

    override fun addSubscriptions() {
        //获取成功
        observeList(LearnSchoolArticleBean::class.java, null, false, { data ->
            showList(data.data)
        }, { error ->
            showError(error.code, error.msg)
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        // typeId is added on top of the limit and offset parameters, so each page request stays
        // within the chosen category.
        val params = getLimitOffsetArrayMap()
        params.put("typeId", mTypeId)
        //加载数据
        getVm().getList(params)
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun settingTitleText(): Int {
        return R.string.string_learn_school
    }
}
