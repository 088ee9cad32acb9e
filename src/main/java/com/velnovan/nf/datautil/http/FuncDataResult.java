/*
 * RxJava mapping step that parses a successful Result's content into one object of type. A failed
 * Result raises HttpResultException. A JSON parse error or a null value raises FailedException, so
 * the emitted value is never null.
 */
package com.velnovan.nf.datautil.http;

import com.alibaba.fastjson.JSONException;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;

import io.reactivex.functions.Function;

public class FuncDataResult<T> implements Function<Result, T> {

    /**
     * Target class handed to getContentResult.
     */
    Class<T> type;

    public FuncDataResult(Class<T> type) {
        this.type = type;
    }

    @Override
    public T apply(Result result) throws Exception {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        T data;
        try {
            data = result.getContentResult(type);
        } catch (JSONException e) {
            throw new FailedException(e.getMessage());
        }
        if (data == null) {
            throw new FailedException("获取数据失败,未获取到有效数据");
        }
        return data;
    }
}
