/*
 * Checks that ErrorMsgUtil.getErrorMessage returns an exception's message unchanged, or an empty
 * string when the message is null.
 */
package com.velnovan.nf.x.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorMsgUtilTest {

    @Test
    fun anUnexpectedErrorWithoutMessageGivesAnEmptyText() {
        assertEquals("", ErrorMsgUtil.getErrorMessage(IllegalStateException()))
        assertEquals("出错了", ErrorMsgUtil.getErrorMessage(IllegalStateException("出错了")))
    }
}
