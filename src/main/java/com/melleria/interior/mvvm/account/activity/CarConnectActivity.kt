/*
 * Drives a vehicle handover form built on the shared receipts list screen. Loading fetches the
 * people eligible for handover, and that result resets the list to a single original-person row.
 * Choosing that person stores their id in the row and requests that person's organisations. The
 * organisations result replaces any earlier title and org rows with one spinner per organisation.
 * Org rows with value "0" need no receiver, while the others take a receiver from a second dialog
 * into their tag, and the right button gathers every spinner row into one handover request whose
 * String result closes the screen.
 */
package com.melleria.interior.mvvm.account.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.recycle.PreservePersonalOrgBean
import com.melleria.interior.mode.bean.requst.CarConnectRequest
import com.melleria.interior.mode.bean.requst.CarConnectRequestBean
import com.melleria.interior.mvvm.account.viewmodel.CarConnectViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonTransferableOfficerDialog

/**
 * 车辆交接
 *
 */
class CarConnectActivity : DesignReceiptsActivity<CarConnectViewModel>() {
    /**
     * Scratch list reused on each organisations result to collect the rows to drop; it is cleared
     * before each use.
     */
    private val mRemoveItems by lazy { arrayListOf<DisplayableItem>() }
    private val mPersonals by lazy { arrayListOf<CommonTransferableOfficerBean>() }
    /**
     * Rows for the original-person picker, rebuilt from scratch each time the eligible-people
     * result arrives.
     */
    private val mDialogBeans by lazy { arrayListOf<CommonRecycleDialogBean>() }

    companion object {

        /**
         * 原保全人员的key
         */
        private const val PRESERVATION_ORIGINAL = "original"

        fun newInstance(activity: FragmentActivity): Intent =
            Intent(activity, CarConnectActivity::class.java)
    }

    override fun getViewModel(): CarConnectViewModel {
        return CarConnectViewModel()
    }

    /**
     * Three subscriptions: eligible people, the handover result and the organisations of the
     * chosen person. Handover success hides the loading dialog, toasts and closes the screen,
     * while failure only toasts so the form can be sent again.
     */
    override fun addSubscriptions() {

        //可交接的人员数据
        observeList(CommonTransferableOfficerBean::class.java, success = { resource ->
            mPersonals.clear()
            mDialogBeans.clear()
            resource.data?.let { list ->
                mPersonals.addAll(list)
                // A null placeName or userId becomes an empty string, so each dialog row is built
                // from the user, the place name and the user id.
                mDialogBeans.addAll(list.map { CommonRecycleDialogBean(it.user, it.placeName ?: "", it.userId ?: "") })
            }
            clearContentList()
            addContent(
                DesignSpinnerBean("原保全人", PRESERVATION_ORIGINAL, "", "", 10F, false)
            )
            settingBottomAction(ReceiptsEditBottomConfig(2))
            notifyDataChanged(-1)
            showStatusContent()
        }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = {})

        //交接车辆返回
        observe(String::class.java, success = {
            dissLoadingDialog()
            "转交成功".show()
            killMyself()
        }, fail = {
            dissLoadingDialog()
            it.msg?.show()
        }, loading = { showLoadingDialog("交接中...") })

        //接收人数据
        observeList(PreservePersonalOrgBean::class.java, success = { resource ->
            mRemoveItems.clear()
            contentList.forEach {
                // Both the old title row and every row whose key begins with "org" are removed, so
                // choosing another person does not stack a second set of organisations under the
                // first. New rows get keys "org-0", "org-1" and so on in list order.
                if (it is DesignTitleBean) {
                    mRemoveItems.add(it)
                } else if (it is DesignBaseBean && it.key?.startsWith("org") == true) {
                    mRemoveItems.add(it)
                }
            }
            removeAllContent(mRemoveItems)
            addContent(
                DesignTitleBean("接收人", null, 0F, false, R.color.transparent)
            )
            resource.data?.forEachIndexed { index, bean ->
                addContent(
                    DesignSpinnerBean(bean.name, "org-$index", bean.id, if (bean.id == "0") "@100000@" else "", 0f, false)
                )
            }
            notifyDataChanged(-1)

            dissLoadingDialog()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        })
    }

    override fun onViewClick(position: Int) {
        // Only DesignBaseBean rows react. The original-person row opens the person picker, and org
        // rows open the receiver picker.
        if (contentList[position] is DesignBaseBean) {
            val item = contentList[position] as DesignBaseBean
            if (item.key == PRESERVATION_ORIGINAL) {
                showConnectDialog(mDialogBeans)
                return
            }
            if (item.key?.startsWith("org-") == true) {

                // An org id of "0" marks an organisation that needs no receiver. This matches the
                // branch in onClickRightBtn that sends only that row's value.
                if (item.value == "0") {
                    "可直接转交，不需要选择保全人员".show()
                    return
                }

                if (contentList.isNotEmpty()) {
                    // Row 0 is cast to the original-person spinner. This holds because the
                    // eligible-people result clears the list and adds that row first.
                    val tag = (contentList[0] as DesignSpinnerBean).getValueContent()
                    if (tag.isNullOrBlank()) {
                        "请先选择离职人员".show()
                        return
                    }
                    CommonTransferableOfficerDialog.newInstance(
                        tag,
                        item.getValueContent() ?: ""
                    ).apply {
                        // An empty selection clears the tag and text, which onClickRightBtn then
                        // rejects for this organisation.
                        mItemsBack = {
                            item as DesignSpinnerBean
                            if (it.isEmpty()) {
                                item.tag = null
                                item.valueText = ""
                            } else {
                                item.tag = it[0].userId
                                item.valueText = it[0].user
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "officerDialog")
                }
            }
        }
    }

    override fun onLoadData() {
        vm.getPreservePersonals()
    }

    override fun getTitleText() = getString(R.string.string_car_connect)

    /**
     * Walks every spinner row in list order. The original-person row sets oldUserId, and rows with
     * value "0" add an entry holding only their value content. Any other row must carry a
     * non-empty tag, or a toast names its title and nothing is sent. For example, two orgs with
     * values "0" and "7", the second tagged "u1", give a subList of two entries, the second
     * holding "u1".
     */
    override fun onClickRightBtn() {
        val request = CarConnectRequest()

        contentList.forEach {
            if (it is DesignSpinnerBean) {
                if (it.key == PRESERVATION_ORIGINAL) {
                    request.oldUserId = it.getValueContent()
                } else {
                    if (it.value == "0") {
                        request.subList.add(
                            CarConnectRequestBean(
                                it.getValueContent()
                            )
                        )
                    } else {
                        if (it.tag == null) {
                            "请选择 ${it.title} 保全人员".show()
                            return
                        }
                        if (it.tag.toString().isEmpty()) {
                            "请选择 ${it.title} 保全人员".show()
                            return
                        }
                        request.subList.add(
                            CarConnectRequestBean(
                                it.getValueContent(),
                                it.tag.toString()
                            )
                        )
                    }
                }
            }
        }
        vm.carHandover(request)
    }

    /**
     * Looks up the original-person row by key and does nothing if it is absent. Otherwise it
     * writes the chosen id and title, redraws that row and shows a loading dialog, which the
     * organisations subscription closes on success or failure.
     */
    private fun showOriginalPerson(item: CommonRecycleDialogBean) {
        val index = getItemIndex(PRESERVATION_ORIGINAL)
        if (index == -1) return
        (contentList[index] as DesignSpinnerBean).apply {
            value = item.id
            valueText = item.title
        }
        notifyDataChanged(index)

        //加载原保全名下的车辆数组
        showLoadingDialog("获取车辆信息")
        vm.getPreservePersonalOrg(item.id)
    }

    private fun showConnectDialog(beans: ArrayList<CommonRecycleDialogBean>) {
        CommonRecycleDialog.newInstance("选择人员", beans).apply {
            mItemsBack = {
                if (it.isEmpty()) {
                    // An empty pick still goes through showOriginalPerson with a
                    // default-constructed bean. The row is overwritten and organisations are
                    // requested again with that bean's id.
                    showOriginalPerson(CommonRecycleDialogBean())
                } else {
                    showOriginalPerson(it[0])
                }
            }
        }.show(supportFragmentManager, "connectDialog")
    }
}
