/*
 * Checks how a server Result becomes data: FuncDataResult parses bizContent into one object,
 * FuncDataListResult parses it into a list, and FuncBooleanResult returns true. A failing code
 * throws HttpResultException carrying the original Result before the content is read. Content that
 * cannot give the expected shape throws FailedException with a fixed message. The tests also pin
 * isSuccess and noOrder against ErrorCode.
 */
package com.velnovan.nf.datautil.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.ErrorCode;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;

import org.junit.Test;

import java.util.List;

public class ResultMappingTest {

    /**
     * Public fields let fastjson fill the bean without accessors.
     */
    public static class Car {
        public String lpn;
        public int seats;
    }

    private static Result result(int code, String bizContent) {
        Result result = new Result();
        result.setRspCode(code);
        // The message carries the code, so a thrown message can be matched to its Result.
        result.setRspMsg("msg" + code);
        result.setBizContent(bizContent);
        return result;
    }

    @Test
    public void onlyCodeZeroIsSuccessAnd1030IsNoOrder() {
        assertTrue(result(ErrorCode.SUCCESS, "").isSuccess());
        // The no-order code is not success, and of the two codes shown only it sets noOrder.
        assertFalse(result(ErrorCode.NO_ORDER, "").isSuccess());
        assertTrue(result(ErrorCode.NO_ORDER, "").noOrder());
        assertFalse(result(ErrorCode.SUCCESS, "").noOrder());
    }

    @Test
    public void dataResultParsesTheContentTextOrFails() throws Exception {
        Car car = new FuncDataResult<>(Car.class).apply(result(0, "{\"lpn\":\"A1\",\"seats\":5}"));
        assertEquals("A1", car.lpn);
        assertEquals(5, car.seats);

        Result failed = result(1021, "{\"lpn\":\"A1\"}");
        try {
            // A non-success code wins even though the content is valid JSON.
            new FuncDataResult<>(Car.class).apply(failed);
            fail();
        } catch (HttpResultException e) {
            // The exception holds the same Result instance, and its rspMsg becomes the exception
            // message.
            assertSame(failed, e.getResult());
            assertEquals("msg1021", e.getMessage());
        }
        // Empty text, non-JSON text and an array where one object is expected all fail the same
        // way.
        for (String unusable : new String[]{"", "not json", "[{\"lpn\":\"A1\"}]"}) {
            try {
                new FuncDataResult<>(Car.class).apply(result(0, unusable));
                fail(unusable);
            } catch (FailedException e) {
                assertEquals("获取数据失败,未获取到有效数据", e.getMessage());
            }
        }
    }

    @Test
    public void listResultParsesArraysKeepsEmptyListsAndFailsOnErrors() throws Exception {
        List<Car> cars = new FuncDataListResult<>(Car.class).apply(result(0, "[{\"lpn\":\"A1\"},{\"lpn\":\"B2\"}]"));
        assertEquals(2, cars.size());
        assertEquals("B2", cars.get(1).lpn);
        // An empty array is a valid empty list, not a failure.
        assertTrue(new FuncDataListResult<>(Car.class).apply(result(0, "[]")).isEmpty());
        try {
            // An error code throws even when the array content is valid.
            new FuncDataListResult<>(Car.class).apply(result(1020, "[]"));
            fail();
        } catch (HttpResultException e) {
            assertEquals(1020, e.getResult().getRspCode());
        }
        // Empty text and a lone object both lack an array.
        for (String unusable : new String[]{"", "{\"lpn\":\"A1\"}"}) {
            try {
                new FuncDataListResult<>(Car.class).apply(result(0, unusable));
                fail(unusable);
            } catch (FailedException expected) {
                // no array at all
            }
        }
    }

    @Test
    public void booleanResultIsTrueOrThrows() throws Exception {
        // Content is not read here; the success code alone yields true.
        assertTrue(new FuncBooleanResult().apply(result(0, "")));
        try {
            new FuncBooleanResult().apply(result(ErrorCode.SIGN_ERROR, ""));
            fail();
        } catch (HttpResultException e) {
            assertEquals(ErrorCode.SIGN_ERROR, e.getResult().getRspCode());
        }
    }
}
