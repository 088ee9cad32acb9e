package com.velnovan.nf.x.utils

import java.util.Calendar

/**
 * Checks a mainland resident ID number: 18 characters, 17 digits then a digit or X, a real birth
 * date (yyyyMMdd at positions 7-14, not in the future, not before 1900) and the ISO 7064 MOD 11-2
 * check character.
 */
object IDValidator {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CHARS = "10X98765432"

    @JvmStatic
    fun isValid(id: String?): Boolean {
        val no = id?.trim()?.uppercase() ?: return false
        if (!Regex("\\d{17}[\\dX]").matches(no)) return false
        if (!isBirthDate(no.substring(6, 14))) return false
        var sum = 0
        for (i in 0 until 17) {
            sum += (no[i] - '0') * WEIGHTS[i]
        }
        return CHECK_CHARS[sum % 11] == no[17]
    }

    private fun isBirthDate(date: String): Boolean {
        val year = date.substring(0, 4).toInt()
        val month = date.substring(4, 6).toInt()
        val day = date.substring(6, 8).toInt()
        if (year < 1900 || month !in 1..12 || day < 1) return false
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) return false
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return !calendar.after(Calendar.getInstance())
    }
}
