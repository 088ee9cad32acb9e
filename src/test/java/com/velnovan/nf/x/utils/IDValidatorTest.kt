package com.velnovan.nf.x.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Resident ID numbers: 18 characters, a real birth date and the MOD 11-2 check character. */
class IDValidatorTest {

    @Test
    fun acceptsNumbersWithTheRightCheckCharacter() {
        assertTrue(IDValidator.isValid("11010519491231002X"))
        assertTrue(IDValidator.isValid("11010519491231002x"))
        assertTrue(IDValidator.isValid("440301199003071230"))
        // 29 February of a leap year
        assertTrue(IDValidator.isValid("320106200002290043"))
    }

    @Test
    fun rejectsAWrongCheckCharacter() {
        assertFalse(IDValidator.isValid("440301199003071231"))
        assertFalse(IDValidator.isValid("110105194912310021"))
    }

    @Test
    fun rejectsBirthDatesThatDoNotExist() {
        // each has a correct check character, only the date is wrong
        assertFalse(IDValidator.isValid("440301199002301233")) // 30 February
        assertFalse(IDValidator.isValid("440301190002291230")) // 1900 is not a leap year
        assertFalse(IDValidator.isValid("440301199013011231")) // month 13
        assertFalse(IDValidator.isValid("440301299901011238")) // in the future
        assertFalse(IDValidator.isValid("440301189912311239")) // before 1900
    }

    @Test
    fun rejectsWrongLengthsAndCharacters() {
        assertFalse(IDValidator.isValid(null))
        assertFalse(IDValidator.isValid(""))
        assertFalse(IDValidator.isValid("44030119900307123"))
        assertFalse(IDValidator.isValid("4403011990030712300"))
        assertFalse(IDValidator.isValid("44030119900307123A"))
        assertFalse(IDValidator.isValid("4403011990030X1230"))
    }
}
