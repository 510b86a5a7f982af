/*
 * A DisplayableItem carrying only a mutable finish status, which defaults to NO_FINISH.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

import com.melleria.basics.delegate.adapter.DisplayableItem

class AccidentCarScheduleEmptyBean(var isFinish: AccidentCarScheduleStatusEnum = AccidentCarScheduleStatusEnum.NO_FINISH,
) : DisplayableItem
