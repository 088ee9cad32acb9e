/*
 * RxJava mapping step that unwraps a Result's content as a list of type elements. A failed Result
 * raises HttpResultException. A JSON parse error or a null list raises FailedException, so
 * subscribers get either a non-null list or an error.
 */
package com.velnovan.nf.datautil.http;

import com.alibaba.fastjson.JSONException;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FuncDataListResult<T> implements Function<Result, List<T>> {

    /**
     * Element class passed to the parser, set only through the constructor.
     */
    Class<T> type;

    public FuncDataListResult(Class<T> type) {
        this.type = type;
    }

    @Override
    public List<T> apply(Result result) throws Exception {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        ArrayList<T> data;
        try {
            data = result.getContentArrayResult(type);
        } catch (JSONException e) {
            throw new FailedException(e.getMessage());
        }
        if (data == null) {
            throw new FailedException("获取数据失败,未获取到有效数据");
        }
        return data;
    }
}
