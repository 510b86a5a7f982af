/*
 * Work handover form built on DesignReceiptsActivity, with two spinner cells: the person handing
 * over and the person receiving. onLoadData calls showContent, which adds the cells, sets the
 * bottom bar and reveals the content. Tapping a cell opens a personnel list dialog chosen by the
 * cell key, and the chosen person's id and name are written back into that cell. The right button
 * checks isCanSubmit, gathers both ids by key and calls workHandover. The result observer toasts,
 * closes the loading dialog, and on success finishes the screen.
 */
package com.melleria.interior.mvvm.account.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.account.viewmodel.WorkHandoverViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonWorkHandoverPersonalListDialog

class WorkHandoverActivity : DesignReceiptsActivity<WorkHandoverViewModel>() {

    companion object {

        fun newInstance(activity: FragmentActivity): Intent =
            Intent(activity, WorkHandoverActivity::class.java)
    }

    override fun getViewModel(): WorkHandoverViewModel {
        return WorkHandoverViewModel()
    }

    override fun onLoadData() {
        showContent()
    }

    override fun getTitleText(): String {
        return "工作交接"
    }

    override fun addSubscriptions() {
        // The only observer. On success it shows the toast, dismisses the dialog and closes the
        // screen. On failure it shows the server message when present and leaves the form open for
        // another try.
        observe<String>(success = {
            show("交接成功")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("交接中")
        })
    }

    private fun showContent(){
        // The keys "oldUserId" and "userId" are matched again in onViewClick and onClickRightBtn,
        // so all three places must use the same strings.
        addContent(
            DesignSpinnerBean("交接人", "oldUserId", "", "", 5.0F),
            DesignSpinnerBean("接收人", "userId", "", "", 5.0F))

        settingBottomAction(ReceiptsEditBottomConfig(2))

        showStatusContent()
    }

    override fun onViewClick(position: Int) {
        // The cast relies on showContent adding only DesignSpinnerBean cells.
        val cellDate = getContentList()[position] as DesignSpinnerBean
        when (cellDate.key) {
            "oldUserId" -> {
                CommonWorkHandoverPersonalListDialog.newInstance().also {
                    // Only c[0] is read, so the callback must deliver at least one item. Writing
                    // both the value and the valueText and then notifying this position keeps the
                    // row in sync with the data.
                    it.mItemsBack = { c ->
                        cellDate.value = c[0].id
                        cellDate.valueText = c[0].name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "oldUserIdDialog")
            }
            "userId" -> {
                CommonWorkHandoverPersonalListDialog.newInstance().also {
                    it.mItemsBack = { c ->
                        cellDate.value = c[0].id
                        cellDate.valueText = c[0].name
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "userIdDialog")
            }
        }
    }

    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        // Start as "" and stay "" if a cell's valueContent is null or its key matches neither
        // branch.
        var oldUserId = ""
        var userId = ""
        getContentList().forEach {
            when (it) {
                is DesignSpinnerBean -> {
                    when (it.key) {
                        "oldUserId" -> {
                            oldUserId = it.valueContent ?:""
                        }
                        "userId" -> {
                            userId = it.valueContent ?:""
                        }
                    }
                }
            }
        }

        // Sends both ids together in one call, and its result reaches the observer registered in
        // addSubscriptions.
        vm.workHandover(oldUserId,userId)
    }
}
