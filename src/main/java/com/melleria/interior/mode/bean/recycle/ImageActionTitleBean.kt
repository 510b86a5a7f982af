package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 排序配置
 */
class ImageActionTitleBean : DisplayableItem
