/*
 * Shows one learning-school article as a read-only document page. onLoadData asks the view model
 * for the article using the id from the launching Intent. The subscription in addSubscriptions
 * passes the reply to showContent. showContent sorts the attached files into a video list and a
 * PDF list, then appends header fields, a video section and a PDF section to the inherited content
 * list before refreshing. onOpenDocument maps a tapped row back to a file id through those two
 * lists, so the lists must be filled before a row can resolve to an id.
 */
package com.melleria.interior.mvvm.oam.learnSchool.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.oam.learnSchool.viewmodel.LearnSchoolArticleDetailViewModel
import com.melleria.interior.mvvm.oam.mode.response.LearnSchoolArticleDetailResponse
import com.melleria.interior.mvvm.oam.mode.response.LearnSchoolArticleDocumentBean

class LearnSchoolArticleDetailActivity :
    DesignReceiptsDocumentActivity<LearnSchoolArticleDetailViewModel>() {

    companion object {
        private const val INTENT_TITLE = "title"//参数
        private const val INTENT_ARTICLE_ID = "articleId"//参数

        /**
         * Builds the launch Intent; a null title or id is stored as is and becomes an empty string
         * in initData.
         */
        fun newInstance(activity: FragmentActivity, title: String?, articleId: String?): Intent {
            val intent = Intent(activity, LearnSchoolArticleDetailActivity::class.java)
            intent.putExtra(INTENT_TITLE, title)
            intent.putExtra(INTENT_ARTICLE_ID, articleId)
            return intent
        }
    }

    private var mTitle = ""
    private var mArticleId = ""
    private val mPdfList = ArrayList<LearnSchoolArticleDocumentBean>()
    private val mVideoList = ArrayList<LearnSchoolArticleDocumentBean>()

    override fun getViewModel(): LearnSchoolArticleDetailViewModel {
        return LearnSchoolArticleDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are read before super.initData so any override the base class calls from
        // there already sees the title and id.
        mTitle = intent.getStringExtra(INTENT_TITLE).orEmpty()
        mArticleId = intent.getStringExtra(INTENT_ARTICLE_ID).orEmpty()
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observe(
            LearnSchoolArticleDetailResponse::class.java,
            null,
            false,
            { resources ->
                val bean = resources.data ?: LearnSchoolArticleDetailResponse()
                showContent(bean)
            },
            { resources ->
                showStatusError(resources.msg)
            }
        )
    }

    override fun onLoadData() {
        getVm().getDetail(mArticleId)
    }

    override fun getTitleText(): String {
        return mTitle
    }

    override fun onOpenDocument(position: Int) {
        val displayableItem = getContentList()[position]
        //获取文件的id
        var typeId = ""
        when (displayableItem) {
            is DesignImageBean -> {//视频文件
                // Rows carry only a path, so the id is found by matching that path against the
                // stored files. With duplicate paths the last match wins; with no match typeId
                // stays empty and readDocument is still called with it.
                mVideoList.forEach { video ->
                    if (video.filePath == displayableItem.imagePath) {
                        typeId = video.id ?: ""
                    }
                }
            }

            is DesignDocumentBean -> {//PDF文件
                mPdfList.forEach { pdf ->
                    if (pdf.filePath == displayableItem.documentPath) {
                        typeId = pdf.id ?: ""
                    }
                }
            }
        }
        getVm().readDocument(typeId)
    }

    private fun showContent(bean: LearnSchoolArticleDetailResponse) {
        //处理文件
        bean.details?.forEach { item ->
            when (item.kind) {
                // Kind 1 goes to the PDF list and kind 2 to the video list; any other kind is
                // dropped and not shown.
                1 -> {
                    //PDF文件
                    mPdfList.add(item)
                }

                2 -> {
                    //视频文件
                    mVideoList.add(item)
                }
            }
        }
        // The four header fields are added first, before any file section, so they stay at the top
        // of the page.
        addContent(
            DesignTitleTextBean("标题", "title", bean.title),
            DesignTitleTextBean("时间", "createTime", bean.createTime),
            DesignTitleTextBean("添加人", "createName", bean.createName),
            DesignTitleTextBean("分类", "typeName", bean.typeName)
        )

        //添加视频文件
        if (mVideoList.isNotEmpty()) {
            addContent(DesignTitleBean("视频文件", "video"))
            // One non-editable image row per video, then one trailing blank image whose count
            // argument is the number of videos, e.g. 3 videos give 3 rows plus the blank one.
            mVideoList.forEach { item ->
                addContent(
                    DesignImageBean(
                        "video",
                        item.filePath,
                        type = 2,
                        systemType = "101201",
                        isEdit = false
                    )
                )
            }
            //空白
            addContent(getEmptyImage(key = "video", systemType = "101201", mVideoList.size))
        }

        //添加PDF文件
        if (mPdfList.isNotEmpty()) {
            addContent(DesignTitleBean("PDF文件", "pdf"))
            // PDF rows are non-editable documents labelled with the stored original name, or an
            // empty name when that is null.
            mPdfList.forEach { item ->
                addContent(
                    getDesignDocument(
                        key = "pdf",
                        path = item.filePath,
                        systemType = "101202",
                        false,
                        fileName = item.origeName ?: ""
                    )
                )
            }
        }

        // The list is refreshed and switched to the content state only after every row has been
        // appended.
        notifyDataChanged()
        showStatusContent()
    }
}
