/*
 * Loads, saves and deletes pictures for a company certification form. Each method passes one
 * service request to setFlowCollect, together with the class its result is parsed into.
 */
package com.melleria.interior.mvvm.member.certification.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.api.MemberService
import com.melleria.interior.mvvm.member.mode.request.CertificationCompanyRequest
import com.melleria.interior.mvvm.member.mode.response.CertificationCompanyResponse

class CertificationCompanyViewModel : BaseFlowViewModel() {
    /**
     * Loading passes no flag, unlike the save and delete calls below.
     */
    fun initCertification(isQY: String, memberId: String) {
        setFlowCollect(
            MemberService.initCompanyCertification(isQY, memberId),
            CertificationCompanyResponse::class.java
        )
    }

    fun saveCertification(
        request: CertificationCompanyRequest,
        flag: Int
    ) {
        // The save result is parsed as a String, and flag is passed along with it.
        setFlowCollect(
            MemberService.saveCompanyCertification(request),
            String::class.java,
            flag
        )
    }

    fun deleteImage(dataId: String, picPath: String, type: String, flag: Int) {
        // Deleting a picture goes through the shared CommonService, and its result is also parsed
        // as a String with the caller's flag.
        setFlowCollect(
            CommonService.deletePicture(dataId, picPath, type),
            String::class.java,
            flag
        )
    }
}
