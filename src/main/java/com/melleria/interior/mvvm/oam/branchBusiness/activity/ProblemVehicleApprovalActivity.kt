/*
 * Builds and submits a problem-vehicle approval form in one of three modes: a blank new form, an
 * editable loaded form, or a read-only detail view. newInstance packs the mode and id into the
 * intent, and initData reads them back. Mode 1 builds an empty form at once; other modes load the
 * record, and the response observer passes it to showContent, which picks the edit or detail
 * layout. Dialog callbacks write choices into spinner rows. The right button copies each row's
 * value into a request by key and saves it; a successful save posts an event and closes the
 * screen.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean
import com.melleria.interior.mvvm.common.bean.CommonInsuranceBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.common.dialog.CommonInsuranceDialog
import com.melleria.interior.mvvm.oam.branchBusiness.viewmodel.ProblemVehicleApprovalViewModel
import com.melleria.interior.mvvm.oam.mode.request.ProblemVehicleApprovalRequest
import com.melleria.interior.mvvm.oam.mode.response.ProblemVehicleApprovalResponse

import org.simple.eventbus.EventBus

class ProblemVehicleApprovalActivity : DesignReceiptsActivity<ProblemVehicleApprovalViewModel>() {

    companion object {

        private const val INTENT_ID = "receiptsId"

        /**
         * The keys written here must match the ones initData reads; the defaults (type 1 and an
         * empty id) open a blank new form.
         */
        fun newInstance(mActivity: FragmentActivity, id: String? = "", type: Int = 1): Intent {
            val intent = Intent(mActivity, ProblemVehicleApprovalActivity::class.java)
            intent.putPairs(
                "actionType" to type,
                INTENT_ID to id
            )
            return intent
        }
    }

    /**
     * Mode 1 is a new form, mode 2 is editable only in some statuses, and any other value is
     * read-only.
     */
    private var mType = 1
    /**
     * showContent replaces this with response.id, so the save request and the success event use
     * the loaded record's id rather than the one from the intent.
     */
    private var mId: String? = ""

    /**
     * Each dialog is created once per activity, but its callback is set again on every click so
     * that it captures the row and position that was tapped.
     */
    private val mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()

    private val mInsuranceDialog = CommonInsuranceDialog.getInstance()

    override fun getViewModel(): ProblemVehicleApprovalViewModel {
        return ProblemVehicleApprovalViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        // The load flag is set before super.initData so the base setup runs with it; only modes
        // other than 1 load a record.
        setLoadData(mType != 1)
        super.initData(savedInstanceState)
        if (mType == 1) {
            // A new form has no record to fetch, so an empty response builds the editable rows
            // directly.
            showContent(ProblemVehicleApprovalResponse())
        }
    }

    override fun onLoadData() {
        // A null id is sent as an empty string.
        vm.getDetail(mId ?: "")
    }

    override fun addSubscriptions() {
        observe<ProblemVehicleApprovalResponse>(success = { response ->
            showContent(response.data ?: ProblemVehicleApprovalResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        })

        // This observer handles the save result; on failure the loading dialog closes but the
        // screen stays open so the user can retry.
        observe<String>(success = {
            show("提交成功")
            EventBus.getDefault().post(mId ?: "", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { error -> show(error) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    override fun getTitleText(): String = getString(R.string.string_problem_vehicle_approval)

    override fun onViewClick(position: Int) {
        // Rows that are not DesignBaseBean are ignored.
        val item = contentList[position] as? DesignBaseBean ?: return

        when (item.key) {
            "deptId" -> {
                mBranchOfficeDialog.setMItemsBack {
                    val bean = (item as DesignSpinnerBean)
                    // Only the first selected item is used; an empty selection clears both the
                    // stored value and the shown text.
                    if (it.isEmpty()) {
                        bean.value = ""
                        bean.valueText = ""
                    } else {
                        bean.value = (it[0] as CommonBranchOfficeBean).id
                        bean.valueText = (it[0] as CommonBranchOfficeBean).name
                    }
                    notifyDataChanged(position)
                }
                mBranchOfficeDialog.show(supportFragmentManager, "branchOfficeDialog")
            }
            "comId" -> {
                mInsuranceDialog.setMItemsBack {
                    val bean = (item as DesignSpinnerBean)
                    if (it.isEmpty()) {
                        bean.value = ""
                        bean.valueText = ""
                    } else {
                        // Value and text both hold id and name joined by a hyphen, so id "12" with
                        // name "A" gives "12-A" in both fields.
                        bean.value =
                            (it[0] as CommonInsuranceBean).id + "-" + (it[0] as CommonInsuranceBean).name
                        bean.valueText =
                            (it[0] as CommonInsuranceBean).id + "-" + (it[0] as CommonInsuranceBean).name
                    }
                    notifyDataChanged(position)
                }
                mInsuranceDialog.show(supportFragmentManager, "insuranceDialog")
            }
        }
    }

    override fun onClickRightBtn() {
        // If the form check fails, no request is built or sent.
        if (!isCanSubmit()) return

        ProblemVehicleApprovalRequest().apply {

            id = mId
            // Fields are matched to rows by key; a key with no matching row leaves that request
            // field unset.
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "deptId" -> deptId = it.valueContent
                        "reason" -> reason = it.valueContent
                        "carNo" -> carNo = it.valueContent
                        "comId" -> comId = it.valueContent
                        "brandNo" -> brandNo = it.valueContent
                        "carIdea" -> carIdea = it.valueContent
                        "majorIdea" -> majorIdea = it.valueContent
                    }
                }
            }

            vm.save(this)
        }
    }

    private fun showContent(response: ProblemVehicleApprovalResponse) {
        mId = response.id
        when (mType) {
            // In mode 2, status "3" opens the edit form, while any status outside the four listed,
            // such as "1", shows the detail view.
            2 -> {
                // Only these statuses can still be edited
                when (response.status) {
                    "7", "9", "3", "5" -> showEdit(response)
                    else -> showDetail(response)
                }
            }
            1 -> showEdit(response)
            else -> showDetail(response)
        }
        // The list is refreshed once, with -1 instead of a row position, after all rows have been
        // added.
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showDetail(response: ProblemVehicleApprovalResponse) {
        // The detail view shows the branch by name but the insurance company by the raw comId
        // string.
        addContent(DesignTitleTextBean("分公司".notModifyTitleSpan(), "deptId", response.orgName))
        addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", response.carNo))
        addContent(DesignTitleTextBean("车型号".notModifyTitleSpan(), "brandNo", response.brandNo))
        addContent(DesignTitleTextBean("保险公司".notModifyTitleSpan(), "comId", response.comId))
        // The long text rows convert HTML to spanned text and pass 10f as an extra display
        // argument.
        addContent(
            DesignTitleTextBean(
                "保全问题".notModifyTitleSpan(),
                "reason",
                response.reason.getHtmlToSpanned(),
                10f
            )
        )
        addContent(
            DesignTitleTextBean(
                "大案意见".notModifyTitleSpan(),
                "majorIdea",
                response.majorIdea.getHtmlToSpanned(),
                10f
            )
        )
        addContent(
            DesignTitleTextBean(
                "原车主意见".notModifyTitleSpan(),
                "carIdea",
                response.carIdea.getHtmlToSpanned(),
                10f
            )
        )
    }

    private fun showEdit(response: ProblemVehicleApprovalResponse) {
        // The branch spinner stores the id as its value and shows orgName. The insurance spinner
        // uses comId for both, which matches the id-name string its dialog writes.
        addContent(DesignSpinnerBean("分公司", "deptId", response.deptId, response.orgName))
        addContent(DesignTitleEditBean("车牌号", "carNo", response.carNo))
        addContent(DesignTitleEditBean("车辆型号", "brandNo", response.brandNo))
        addContent(DesignSpinnerBean("保险公司", "comId", response.comId, response.comId))
        addContent(
            DesignTitleEditMultiLineBean(
                "保全问题",
                "reason",
                response.reason.getHtmlToSpanned(),
                isMust = true
            )
        )
        addContent(
            DesignTitleEditMultiLineBean(
                "大案意见",
                "majorIdea",
                response.majorIdea.getHtmlToSpanned(),
                isMust = true
            )
        )
        addContent(
            DesignTitleEditMultiLineBean(
                "原车主意见",
                "carIdea",
                response.carIdea.getHtmlToSpanned(),
                isMust = true
            )
        )

        // Only the edit layout sets up the bottom action, so the read-only detail view gets none
        // from this method.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }
}
