/*
 * Converts a BigDecimal amount of money to capital numerals. It first turns the amount into a
 * whole number of fen, then spells the yuan part in four-digit groups and the last two digits as
 * jiao and fen.
 */
package com.melleria.basics.ktx

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money amounts written out in Chinese capital numerals, as on receipts.
 */
object ChineseCapitalUtil {

    private val DIGITS = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    private val DIGIT_UNITS = arrayOf("仟", "佰", "拾", "")
    private val GROUP_UNITS = arrayOf("", "万", "亿", "万亿")

    /**
     * E.g. 1005.3 gives 壹仟零伍元叁角整, 100000.01 gives 壹拾万元零壹分, 0 gives 零元整, a
     * negative amount starts with 负. Rounded half up to the fen.
     */
    fun number2CNMontrayUnit(numberOfMoney: BigDecimal): String {
        // The conversion is exact after rounding: 1.005 becomes 1.01 and then 101 fen.
        val fen = numberOfMoney.setScale(2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger()
        if (fen.signum() == 0) return "零元整"
        // Padding to three digits keeps the jiao and fen indexes valid. For example, 5 fen gives
        // "005", which leaves an empty yuan part and produces 伍分 with no 元.
        val text = fen.abs().toString().padStart(3, '0')
        val integer = text.substring(0, text.length - 2).trimStart('0')
        val jiao = text[text.length - 2] - '0'
        val cent = text[text.length - 1] - '0'
        // The yuan part can have at most four groups of four digits, one for each entry in
        // GROUP_UNITS.
        require(integer.length <= GROUP_UNITS.size * 4) { "amount too large: $numberOfMoney" }

        val sb = StringBuilder(if (fen.signum() < 0) "负" else "")
        val start = sb.length
        if (integer.isNotEmpty()) {
            val padded = integer.padStart((integer.length + 3) / 4 * 4, '0')
            val groupCount = padded.length / 4
            var zero = false
            for (g in 0 until groupCount) {
                val group = padded.substring(g * 4, g * 4 + 4)
                if (group == "0000") {
                    zero = true
                    continue
                }
                for (k in 0 until 4) {
                    val digit = group[k] - '0'
                    if (digit == 0) {
                        // A zero is remembered only once something has been written, so leading
                        // zeros add nothing. The flag also carries across groups: 10001000 gives
                        // 壹仟万零壹仟元.
                        zero = sb.length > start
                    } else {
                        if (zero) sb.append(DIGITS[0])
                        zero = false
                        sb.append(DIGITS[digit]).append(DIGIT_UNITS[k])
                    }
                }
                sb.append(GROUP_UNITS[groupCount - 1 - g])
            }
            sb.append("元")
        }
        when {
            jiao == 0 && cent == 0 -> sb.append("整")
            cent == 0 -> sb.append(DIGITS[jiao]).append("角整")
            else -> {
                if (jiao != 0) sb.append(DIGITS[jiao]).append("角")
                else if (integer.isNotEmpty()) sb.append(DIGITS[0])
                sb.append(DIGITS[cent]).append("分")
            }
        }
        return sb.toString()
    }
}
