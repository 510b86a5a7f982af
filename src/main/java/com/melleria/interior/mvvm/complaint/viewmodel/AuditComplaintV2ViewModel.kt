/*
 * Adds no members, so all its behaviour comes from BaseFlowViewModel.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import com.melleria.interior.base.BaseFlowViewModel

class AuditComplaintV2ViewModel : BaseFlowViewModel()
