/*
 * Shows a vehicle owner's (trustee's) collection details as a form, using an
 * OwnerCollectionInfoIntent from the launching Intent, and returns the edited values through the
 * event bus. initData reads the extras, fills the payee-type options, then adds one row bean per
 * field: plain text rows when the type is 3, or edit and spinner rows otherwise. onViewClick opens
 * the payee-type or bank dialogs and copies the owner's name into a fixed payee row.
 * changePayObject swaps the skName row between editable and fixed. onClickRightBtn collects values
 * by key, checks them in order, posts the result under "ownerCollectionSubmit" and closes.
 */
package com.melleria.interior.mvvm.receipts.general.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.intent.OwnerCollectionInfoIntent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.general.viewmodel.OwnerCollectionViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus

class OwnerCollectionActivity : DesignReceiptsActivity<OwnerCollectionViewModel>() {

    /**
     * Stays null when the Intent has no collection extra, and then initData adds no rows at all.
     */
    private var mCollection: OwnerCollectionInfoIntent? = null
    private var mType = 2
    /**
     * A single dialog instance is created with the activity and reused for every bank click. Its
     * mCallBack is replaced on each click.
     */
    private val mBankDialog = CommonBankBranchDialog.newInstance()

    override fun getViewModel() = OwnerCollectionViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mCollection =
            if (Build.VERSION.SDK_INT >= 33)
                intent?.getParcelableExtra(INTENT_COLLECTION, OwnerCollectionInfoIntent::class.java)
            else intent?.getParcelableExtra(INTENT_COLLECTION)
        mType = intent.getIntExtra(INTENT_TYPE, 2)
        isLoadData = false
        super.initData(savedInstanceState)
        // carMoneyObj and mTypePayText are declared further down, but their initializers run at
        // construction, so they are ready here. The LinkedHashMap keeps insertion order, so the
        // dialog lists "1" before "4".
        carMoneyObj.forEach {
            mTypePayText[it] = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, it)
        }
        mCollection?.let {
            // type 3 is read-only, otherwise the fields are editable
            if (mType == 3) {
                addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", it.carNo))
                addContent(DesignTitleTextBean("车辆型号".notModifyTitleSpan(), "brandNo", it.brandNo))
                addContent(
                    DesignTitleTextBean(
                        "车主(受托人)姓名".notModifyTitleSpan(), "memberCarName",
                        it.memberCarName, 10f
                    )
                )
                addContent(DesignTitleTextBean("车主(受托人)电话".notModifyTitleSpan(), "memberCarTele", it.memberCarTele))
                addContent(
                    DesignTitleTextBean(
                        "收款人类型".notModifyTitleSpan(), "carMoneyObj",
                        LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, it.carMoneyObj), 10f
                    )
                )
                addContent(DesignTitleTextBean("收款人".notModifyTitleSpan(), "skName", it.skName))
                addContent(DesignTitleTextBean("收款账户".notModifyTitleSpan(), "memberCarBankNo", it.memberCarBankNo))
                addContent(DesignTitleTextBean("车款收款开户行".notModifyTitleSpan(), "memberCarBankName", it.memberCarBankName))
            } else {

                addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(), "carNo", it.carNo.notModifyContentSpan()))
                addContent(
                    DesignTitleTextBean(
                        "车辆型号".notModifyTitleSpan(),
                        "brandNo",
                        it.brandNo.notModifyContentSpan()
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        "车主(受托人)姓名", "memberCarName",
                        it.memberCarName, "请输入", 10f, isDelay = true
                    )
                )
                addContent(
                    DesignTitleEditBean(
                        "车主(受托人)电话", "memberCarTele",
                        it.memberCarTele, inputType = 2
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        "收款人类型", "carMoneyObj",
                        it.carMoneyObj, LocalDataAbnormalUtil.dataAbnormalChoose(ReceiptsManagerUtil.RECEIPTS_PAY_TEXT, it.carMoneyObj), 10f
                    )
                )
                addContent(DesignTitleEditBean("收款人", "skName", it.skName))
                addContent(
                    DesignTitleEditBean(
                        "收款账户", "memberCarBankNo", it.memberCarBankNo,
                        inputType = 5
                    )
                )
                addContent(
                    DesignSpinnerBean(
                        "车款收款开户行", "memberCarBankName",
                        it.memberCarBankName, it.memberCarBankName
                    )
                )
            }
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    override fun onViewClick(position: Int) {
        // The bean at the clicked position is dispatched by key. Beans with other keys, or beans
        // that are not DesignBaseBean, do nothing.
        when (val bean = contentList[position]) {
            is DesignBaseBean -> when (bean.key) {
                "carMoneyObj" -> {
                    val payObjectDialog = CommonSingleSelectDialog.newInstance(
                        "请收款人类型",
                        mTypePayText
                    )
                    // The dialog's selection is passed on together with the clicked position, so
                    // changePayObject can insert the new skName row right below it.
                    payObjectDialog.mSelectBack = {
                        changePayObject(position, it)
                    }
                    payObjectDialog.show(supportFragmentManager, "payObjectDialog")
                }
                "memberCarBankName" -> {
                    // The callback is reassigned on every click so that it captures the current
                    // bean. The row's value and its shown text both become the chosen bankNumber.
                    mBankDialog.mCallBack = {
                        with(bean as DesignSpinnerBean) {
                            value = it.bankNumber
                            valueText = it.bankNumber
                        }
                        notifyDataChanged(-1)
                    }
                    mBankDialog.show(supportFragmentManager, "bankDialog")
                }
                "memberCarName" -> {
                    // when the payee type is "1", the payee mirrors the owner's name
                    val i = getItemIndex("carMoneyObj")
                    if (i < 0 || i >= contentList.size) return
                    // Uses valueContent rather than the raw value, which matches how
                    // onClickRightBtn reads the payee type.
                    if ((contentList[i] as DesignSpinnerBean).valueContent != "1") return
                    val j = getItemIndex("skName")
                    if (j < 0 || j >= contentList.size) return
                    val item = contentList[j]
                    // Only a fixed-text skName row is overwritten. changePayObject creates that
                    // kind of row for any id except "4", so an editable payee keeps its own input.
                    if (item !is DesignTitleTextBean) return
                    item.value = bean.value.notModifyContentSpan()
                    notifyDataChanged(j)
                }
            }
        }
    }

    override fun getTitleText() = "车主(受托人)收款信息"

    override fun bottomActionSetting() = if (mType == 3) ReceiptsEditBottomConfig() else ReceiptsEditBottomConfig(2)

    override fun onClickRightBtn() {
        var memberCarName: String? = null
        var memberCarTele: String? = null
        var carMoneyObj: String? = null
        var skName: String? = null
        var memberCarBankNo: String? = null
        var memberCarBankName: String? = null
        // Values are taken by key from whatever rows are in the list. If a key appears twice, the
        // later row wins, and a missing row leaves its variable null.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "carMoneyObj" -> carMoneyObj = it.valueContent
                    "memberCarBankName" -> memberCarBankName = it.valueContent
                    "memberCarBankNo" -> memberCarBankNo = it.valueContent
                    "memberCarName" -> memberCarName = it.valueContent
                    "memberCarTele" -> memberCarTele = it.valueContent
                    "skName" -> skName = it.valueContent
                }
            }
        }

        // Checks run top to bottom. The first failing check shows its message and returns, so
        // nothing is posted.
        if (memberCarName.isNullOrBlank()) return show("请输入车主(受托人)姓名")
        if (memberCarTele.isNullOrBlank()) return show("请输入车主(受托人)电话")
        // The phone must be exactly 11 characters. For example, a 10-character entry passes the
        // blank check above but stops here.
        if (memberCarTele?.length != 11) return show("请输入正确的车主(受托人)电话")
        // Only "1" and "4" are accepted, so a null or any other id asks the user to pick a payee
        // type.
        if (carMoneyObj != "1" && carMoneyObj != "4") return show("请选择收款人类型")
        if (skName.isNullOrBlank()) return show("请输入收款人")
        if (memberCarBankNo.isNullOrBlank()) return show("请输入收款账号")
        if (memberCarBankName.isNullOrBlank()) return show("请选择银行网点信息")
        // The first two constructor arguments are empty strings. Only the edited fields are filled
        // from the form.
        OwnerCollectionInfoIntent(
            "", "", memberCarName, memberCarTele, carMoneyObj,
            skName, memberCarBankNo, memberCarBankName
        ).postEventBus("ownerCollectionSubmit")
        // The activity closes only after the event has been posted.
        killMyself()
    }

    /**
     * The payee-type ids offered in the dialog, in display order.
     */
    private var carMoneyObj = arrayOf("1", "4")
    /**
     * Maps each payee-type id to its display text. Filled in initData and passed to
     * CommonSingleSelectDialog.
     */
    private var mTypePayText = LinkedHashMap<String, String>()

    // payee type "4" makes the payee editable, otherwise it is fixed to the owner's name
    private fun changePayObject(
        position: Int, selectBean: CommonSingleSelectBean
    ) {
        val id = selectBean.id
        val bean = contentList[position] as DesignSpinnerBean
        // Picking the type that is already selected changes nothing and skips the refresh.
        if (id == bean.valueContent) return

        bean.value = id
        bean.valueText = selectBean.name
        val i = getItemIndex("memberCarName")
        // The owner-name row is read before the skName row is removed, so the fixed payee text can
        // copy its current value.
        val bean2 = contentList[i] as DesignBaseBean
        // The old skName row is removed first so that exactly one skName row remains after the
        // insert below.
        removeItemsByKeys("skName")
        if (id == "4") {
            // The new row goes at position + 1, just under the payee-type row. For example, with
            // the spinner at index 4 the payee row lands at 5. The editable row starts from the
            // collection's original skName, or "" if there is none, not from the text shown
            // before.
            addContent(
                position + 1,
                DesignTitleEditBean("收款人", "skName", mCollection?.skName ?: "")
            )
        } else
            addContent(
                position + 1,
                DesignTitleTextBean("收款人".notModifyTitleSpan(), "skName", bean2.value.notModifyContentSpan())
            )

        // Rows were removed and inserted, so the whole list is refreshed instead of a single
        // index.
        notifyDataChanged(-1)
    }

    override fun addSubscriptions() {

    }

    override fun onLoadData() {

    }

    companion object {
        private const val INTENT_TYPE = "type"
        private const val INTENT_COLLECTION = "collection"
        private const val INTENT_REQUIRE = "require"
        /**
         * Builds the launching Intent. initData reads the collection and type extras back under
         * the same keys, and type defaults to 2 on both sides.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            collection: OwnerCollectionInfoIntent,
            isRequire: Boolean = false,
            type: Int = 2
        ) = Intent(mActivity, OwnerCollectionActivity::class.java)
            .apply {
                putExtra(INTENT_COLLECTION, collection)
                putExtra(INTENT_REQUIRE, isRequire)
                putExtra(INTENT_TYPE, type)
            }
    }
}
