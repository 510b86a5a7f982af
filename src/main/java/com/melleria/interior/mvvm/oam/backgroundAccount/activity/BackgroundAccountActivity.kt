/*
 * Builds a form for a background account application whose mode comes from the "actionType" intent
 * extra: in mode 1 it loads the current user's account info, and in any other mode it loads a
 * saved record by id. Results arrive through the observe callbacks registered in addSubscriptions,
 * are wrapped in a BackgroundAccountAccountZip and passed to showContent. showContent fills
 * contentList with editable rows in modes 1 and 3, or read-only rows otherwise. In edit mode the
 * branch row opens a picker, and the right button collects every row by key into a request for
 * vm.save. A String result counts as success: it posts an event with the id and closes the screen.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.bean.Resources
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.oam.backgroundAccount.viewmodel.BackgroundAccountApplicantViewModel
import com.melleria.interior.mvvm.oam.mode.request.BackgroundAccountApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.BackgroundAccountApplicantResponse
import com.melleria.interior.mvvm.oam.mode.zip.BackgroundAccountAccountZip
import com.melleria.interior.util.postEventBus

class BackgroundAccountActivity : DesignReceiptsActivity<BackgroundAccountApplicantViewModel>() {

    /**
     * Mode flag: 1 is create and 3 is edit, as marked in showContent, and any other value shows
     * read-only details. onLoadData also uses it to choose which load call to make.
     */
    private var mType = 1
    /**
     * Starts as the id from the intent. showContent then replaces it with the id of whichever
     * response it displays, and that value is what gets saved and posted after a successful
     * submit.
     */
    private var mId: String? = ""

    /**
     * A single dialog instance is reused for every click, and each click replaces its mItemsBack
     * callback with one bound to the clicked row.
     */
    private var mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()

    companion object {
        private const val INTENT_ID = "receiptsId"
        // The extra keys written here must match the ones initData reads. For example,
        // newInstance(act, 3, "42") opens record "42" in edit mode.
        fun newInstance(
            mActivity: FragmentActivity, type: Int = 1,
            id: String? = ""
        ): Intent {
            val intent = Intent(mActivity, BackgroundAccountActivity::class.java)
            intent.putPairs(
                "actionType" to type,
                INTENT_ID to id
            )
            return intent
        }
    }

    override fun getViewModel(): BackgroundAccountApplicantViewModel {
        return BackgroundAccountApplicantViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        // mType and mId are assigned before the base setup runs, so they are already set when the
        // base class continues.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Create mode has no saved record, so the account info is paired with an empty applicant
        // response. Null data falls back to an empty account info object.
        observe(
            LoginUserAccountInfoResponse::class.java,
            success = {
                showContent(
                    BackgroundAccountAccountZip(
                        BackgroundAccountApplicantResponse(),
                        it.data as LoginUserAccountInfoResponse? ?: LoginUserAccountInfoResponse()
                    )
                )
            }, fail = {
                showStatusError(it.msg)
            }
        )

        // This is the detail or edit path. If the zipped data is null, a zip of two empty objects
        // is shown instead of failing.
        observe(
            BackgroundAccountAccountZip::class.java,
            success = {
                showContent(
                    it.data as BackgroundAccountAccountZip?
                        ?: BackgroundAccountAccountZip(
                            BackgroundAccountApplicantResponse(),
                            LoginUserAccountInfoResponse()
                        )
                )
            }, fail = {
                showStatusError(it.msg)
            }
        )

        // Save results are delivered as a String. The loading callback shows the submit dialog,
        // and the fail callback shows the message only when it is non-null.
        observe(String::class.java,
            success = {
                show("提交成功")
                postEventBus(mId ?: "", "oaManagerReceiptsApplicant")
                dissLoadingDialog()
                killMyself()
                dissLoadingDialog()
            },
            fail = {
                it.msg?.apply {
                    show(this)
                }
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("正在提交")
            })
    }

    /**
     * With mType 1 this calls getAccountInfo. With mType 2 or 3 it calls getDetail with mId,
     * passing "" when mId is null.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getAccountInfo()
        } else {
            vm.getDetail(mId ?: "")
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_background_account_applicant)
    }


    override fun onViewClick(position: Int) {
        val item = contentList[position]
        // Only the row keyed "deptId" reacts to a click. The callback treats it as the
        // DesignSpinnerBean that showEdit creates for that key.
        if (item is DesignBaseBean && item.key == "deptId") {
            mBranchOfficeDialog.mItemsBack = {
                item as DesignSpinnerBean
                if (it.isEmpty()) {
                    item.value = ""
                    item.valueText = ""
                } else {
                    item.value = it[0].id
                    item.valueText = it[0].name
                }
                notifyDataChanged(position)
            }
            mBranchOfficeDialog.show(supportFragmentManager, "branchOfficeDialog")
        }
    }

    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        // The request reuses mId, so an edit saves against the record that showContent loaded.
        val request = BackgroundAccountApplicantRequest()
        request.id = mId
        // valueContent is copied by key. Rows with other keys, and items that are not
        // DesignBaseBean, are skipped, and any key absent from the list leaves that request field
        // at its default.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when(it.key) {
                    "deptId" -> request.deptId = it.valueContent
                    "remark" -> request.remark = it.valueContent
                    "userName" -> request.userName = it.valueContent
                    "tele" -> request.tele = it.valueContent
                    "positionName" -> request.positionName = it.valueContent
                }
            }
        }

        vm.save(request)
    }


    private fun showContent(zipResponse: BackgroundAccountAccountZip) {
        // Taking the id from the response keeps a later submit tied to the record on screen.
        mId = zipResponse.response.id

        when (mType) {
            1 -> {
                //新增
                showEdit(zipResponse.response)
            }
            3 -> {
                //编辑
                showEdit(zipResponse.response)
            }
            else -> {
                showDetail(zipResponse.response)
            }
        }

        // Called once, after every row has been added, and then the status switches to the content
        // view.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 功能: 编辑
     */
    private fun showEdit(response: BackgroundAccountApplicantResponse) {
        // The value is deptId and the shown text is orgName. The keys here must match those read
        // by onViewClick and onClickRightBtn.
        addContent(
            DesignSpinnerBean(
                "分公司",
                "deptId",
                response.deptId,
                response.orgName
            )
        )
        addContent(
            DesignTitleEditBean(
                "岗位",
                "positionName",
                response.positionName
            )
        )

        addContent(
            DesignTitleEditBean(
                "姓名",
                "userName",
                response.userName
            )
        )

        addContent(
            DesignTitleEditBean(
                "电话",
                "tele",
                response.tele
            )
        )
        // The remark is converted from HTML to spanned text before it is edited.
        addContent(
            DesignTitleEditMultiLineVerticalBean(
                "备注", "remark",
                response.remark.getHtmlToSpanned()
            )
        )

        // Only the edit layout configures the bottom action bar; showDetail never calls
        // settingBottomAction.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 功能: 显示详情
     */
    private fun showDetail(response: BackgroundAccountApplicantResponse) {
        // In detail mode each title passes through notModifyTitleSpan, and the branch row shows
        // orgName under the key "deptId".
        addContent(
            DesignTitleTextBean(
                "分公司".notModifyTitleSpan(),
                "deptId",
                response.orgName
            )
        )
        addContent(
            DesignTitleTextBean(
                "岗位".notModifyTitleSpan(),
                "positionName",
                response.positionName
            )
        )

        addContent(
            DesignTitleTextBean(
                "姓名".notModifyTitleSpan(),
                "userName",
                response.userName
            )
        )

        addContent(
            DesignTitleTextBean(
                "电话".notModifyTitleSpan(),
                "tele",
                response.tele
            )
        )
        // Only the remark row passes the extra 10f argument.
        addContent(
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(), "remark",
                response.remark.getHtmlToSpanned(),
                10f
            )
        )
    }
}
