/*
 * Drives the fastjson Retrofit converter directly. A body that matches the requested type is
 * returned as that type. A body that does not fit, including a server error body carrying status
 * and message, is raised as HttpResultException, whose Result holds the code and message.
 */
package com.velnovan.nf.datautil.Gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.TypeReference;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.HttpResultException;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public class FastJsonResponseBodyConverterTest {

    /**
     * Builds the converter through the factory with no annotations and a null Retrofit instance,
     * then feeds it the JSON as an application/json body.
     */
    private static Object convert(Type type, String json) throws Exception {
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, Object> converter = (Converter<ResponseBody, Object>)
                FastJsonConverterFactory.create().responseBodyConverter(type, new java.lang.annotation.Annotation[0], null);
        return converter.convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    @Test
    public void bodyOfTheExpectedTypeIsReturned() throws Exception {
        // bizContent stays a raw string; "[]" is not parsed into a list here.
        Result result = (Result) convert(Result.class, "{\"rspCode\":0,\"bizContent\":\"[]\"}");
        assertEquals("[]", result.getBizContent());
    }

    @Test
    public void bodyThatDoesNotFitIsRaisedAsTheServersResult() throws Exception {
        // The anonymous TypeReference subclass keeps the generic List<Result> type, which a plain
        // class literal cannot express.
        Type listOfResults = new TypeReference<List<Result>>() {
        }.getType();
        try {
            // An object arrives where a list is expected, so instead of a parse error the
            // converter reads it as a Result and throws with its rspCode 1021 and rspMsg.
            convert(listOfResults, "{\"rspCode\":1021,\"rspMsg\":\"session expired\"}");
            fail();
        } catch (HttpResultException e) {
            assertEquals(1021, e.getResult().getRspCode());
            assertEquals("session expired", e.getResult().getRspMsg());
        }
    }

    @Test
    public void anErrorBodyIsRaisedWithItsStatus() throws Exception {
        Type listOfResults = new TypeReference<List<Result>>() {
        }.getType();
        // Runs for both a list target and a plain Result target, so even when Result itself was
        // asked for, a status/message body is thrown rather than returned with an unset code.
        for (Type type : new Type[]{listOfResults, Result.class}) {
            try {
                convert(type, "{\"status\":500,\"message\":\"Internal Server Error\",\"timestamp\":1700000000000}");
                fail();
            } catch (HttpResultException e) {
                // status maps to rspCode and message to rspMsg; these checks ignore the timestamp.
                assertEquals(500, e.getResult().getRspCode());
                assertEquals("Internal Server Error", e.getResult().getRspMsg());
            }
        }
    }
}
