package com.melleria.interior.mode.bean.zip

import java.io.File

/**
 * 功能模块说明：装完交房竣工验收的两类照片的存储类（靓照 && 监测结果）
 */
class PhaseSaleFinishImgsZip(val imgs: List<File>, val pgImgs: List<File>)
