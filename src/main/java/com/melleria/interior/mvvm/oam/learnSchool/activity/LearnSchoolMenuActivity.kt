/*
 * Shows the learning-school menu as a two-column grid in one of two modes chosen by the Intent. In
 * parent mode, started from newInstance, loadData fetches the root entries from the view model and
 * the subscription shows them. In child mode, started from newChildInstance, the sub-entries
 * already passed in the Intent are shown directly with no request. rowSize feeds both the grid
 * layout and the adapter, so their column counts match.
 */
package com.melleria.interior.mvvm.oam.learnSchool.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.oam.learnSchool.adapter.LearnSchoolMenuAdapter
import com.melleria.interior.mvvm.oam.learnSchool.viewmodel.LearnSchoolMenuViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolMenuBean

class LearnSchoolMenuActivity : RecyclerDrawerActivity<LearnSchoolMenuViewModel>() {

    companion object {
        private const val TYPE_LEARN_SCHOOL_PARENT = 1       //易起学
        private const val TYPE_LEARN_SCHOOL_CHILD = 2       //易起学子级

        private const val INTENT_TYPE = "type"          //参数
        private const val INTENT_TITLE = "title"        //标题
        private const val INTENT_MENU_DATA = "menuData"        //子目录

        fun newInstance(activity: FragmentActivity): Intent {
            val intent = Intent(activity, LearnSchoolMenuActivity::class.java)
            intent.putExtra(INTENT_TYPE, TYPE_LEARN_SCHOOL_PARENT)
            return intent
        }

        /**
         * Child mode carries the sub-entries as a parcelable list; a null list is put as is and
         * read back as null.
         */
        fun newChildInstance(
            activity: FragmentActivity,
            title: String?,
            subList: ArrayList<LearnSchoolMenuBean>?
        ): Intent {
            val intent = Intent(activity, LearnSchoolMenuActivity::class.java)
            intent.putExtra(INTENT_TYPE, TYPE_LEARN_SCHOOL_CHILD)
            intent.putParcelableArrayListExtra(INTENT_MENU_DATA, subList)
            intent.putExtra(INTENT_TITLE, title)
            return intent
        }
    }

    private val rowSize = 2
    private var mType = TYPE_LEARN_SCHOOL_PARENT
    private var mTitle = ""
    private var mSubList: ArrayList<LearnSchoolMenuBean>? = null

    private val mAdapter = LearnSchoolMenuAdapter(this, rowSize)

    override fun getViewModel(): LearnSchoolMenuViewModel {
        return LearnSchoolMenuViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing type falls back to parent mode, and a missing title falls back to the default
        // text, which is only shown in child mode.
        mType = intent.getIntExtra(INTENT_TYPE, TYPE_LEARN_SCHOOL_PARENT)
        mTitle = intent.getStringExtra(INTENT_TITLE) ?: "易起学"
        //Android 13 及以上使用带类型的读取方式
        mSubList = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableArrayListExtra(INTENT_MENU_DATA, LearnSchoolMenuBean::class.java)
        } else {
            intent?.getParcelableArrayListExtra(INTENT_MENU_DATA)
        }
        super.initData(savedInstanceState)
        // The title is set after super.initData: parent mode uses the string resource, and child
        // mode uses the title from the Intent.
        if (mType == TYPE_LEARN_SCHOOL_PARENT) {
            settingTitleText(getString(R.string.string_learn_school))
        } else {
            settingTitleText(mTitle)
        }
    }

    override fun addSubscriptions() {
        //获取成功
        observeList(LearnSchoolMenuBean::class.java, null, false, { data ->
            showNoMoreList(data.data)
        }, { error ->
            showError(error.code, error.msg)
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        if (mType == TYPE_LEARN_SCHOOL_PARENT) {
            //加载根目录
            getVm().getList()
        } else {
            // Child mode reuses the list passed in the Intent, which may be null when the extra
            // was absent.
            showNoMoreList(mSubList)
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Columns come from rowSize, e.g. 2 gives two entries per row.
        return GridLayoutManager(this, rowSize)
    }

    override fun getRecyclerBackgroundColor(): Int {
        return R.color.color_ffffff
    }

    override fun isShowDrawer(): Boolean {
        return false
    }

    override fun settingTitleText(): Int {
        return R.string.string_learn_school
    }
}
