/*
 * Fetches the type list with no arguments and collects it as LearnSchoolMenuBean items through the
 * base setFlowCollectList.
 */
package com.melleria.interior.mvvm.oam.learnSchool.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.LearnSchoolService
import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolMenuBean

class LearnSchoolMenuViewModel : BaseFlowViewModel() {

    fun getList() {
        setFlowCollectList(
            LearnSchoolService.getTypeList(),
            LearnSchoolMenuBean::class.java
        )
    }

}
