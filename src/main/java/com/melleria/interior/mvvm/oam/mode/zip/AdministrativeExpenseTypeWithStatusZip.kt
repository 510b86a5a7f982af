/*
 * Keeps a list of expense types and a list of receipt statuses together, with no length or index
 * link between them.
 */
package com.melleria.interior.mvvm.oam.mode.zip

import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseTypeBean

class AdministrativeExpenseTypeWithStatusZip(val types:List<AdministrativeExpenseTypeBean>,val status:List<ReceiptsStatusBean>)
