// Stand-in for MNMLKitScanner (com.maning.mlkitscanner): the scanner's settings.
package com.maning.mlkitscanner.scan.model

class MNScanConfig private constructor(val isShowBeep: Boolean) {

    class Builder {
        private var showBeep = true

        fun isShowBeep(showBeep: Boolean) = apply { this.showBeep = showBeep }

        fun builder() = MNScanConfig(showBeep)
    }
}
