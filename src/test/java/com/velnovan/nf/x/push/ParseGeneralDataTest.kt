/*
 * Tests feed ParseGeneralData a push as JSON text and check what its listener receives. Each test
 * builds a fresh Recorder, sets the text, calls run() directly on the test thread, then reads the
 * recorded fields. Valid text yields a GeneralPush, while null or blank text yields neither a push
 * nor an error.
 */
package com.velnovan.nf.x.push

import android.app.Application
import com.velnovan.nf.x.push.pushdata.GeneralPush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A push arrives as one JSON text: the envelope, a result that is JSON text again, and a message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParseGeneralDataTest {

    /**
     * Recorder keeps only the last value of each callback, so a null field means that callback did
     * not fire.
     */
    private class Recorder : ParseGeneralData.GeneralPushListener {
        var push: GeneralPush? = null
        var error: String? = null
        override fun onPushSuccess(data: GeneralPush) { push = data }
        override fun onPushFailed(error: String) { this.error = error }
    }

    private fun parse(text: String?): Recorder {
        val recorder = Recorder()
        // setData is called before run(), so the text is in place when parsing starts.
        ParseGeneralData(recorder).apply { setData(text) }.run()
        return recorder
    }

    @Test
    fun readsTheEnvelopeTheResultAndTheMessage() {
        val push = parse(
            """{"timestamp":1700000000000,"action":"PAY_RESULT_PUSH_ACTION","pushId":"p1","rspCode":1053,""" +
                """"rspMsg":"ok","result":"{\"paymentMny\":100}",""" +
                """"msgBean":{"msgId":5,"title":"支付成功","contentStr":"已支付1元","timestamp":1700000000000}}"""
        ).push!!
        assertEquals("PAY_RESULT_PUSH_ACTION", push.action)
        assertEquals(1053, push.rspCode)
        // The inner result stays unparsed JSON text, with its escaping removed by the outer parse.
        assertEquals("""{"paymentMny":100}""", push.result)
        assertTrue(push.hasResult())
        assertEquals("支付成功", push.msgBean.title)
        assertTrue(push.hasSaveMSG())
    }

    @Test
    fun onlyMessagesWithAnIdAreKept() {
        // A msgId of 0, or no msgBean at all, makes hasSaveMSG false even though the push still
        // parses.
        assertFalse(parse("""{"action":"A","msgBean":{"msgId":0,"title":"t"}}""").push!!.hasSaveMSG())
        assertFalse(parse("""{"action":"A"}""").push!!.hasSaveMSG())
    }

    @Test
    fun anEmptyPushIsIgnored() {
        // Null, empty, blank and the literal text null all produce no callback, not even a
        // failure.
        for (text in listOf(null, "", " ", "null")) {
            val recorder = parse(text)
            assertNull(recorder.push)
            assertNull(recorder.error)
        }
    }
}
