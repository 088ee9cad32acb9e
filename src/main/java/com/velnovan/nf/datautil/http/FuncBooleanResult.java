/*
 * RxJava mapping step that returns true for a successful Result. For a failed Result it throws
 * HttpResultException carrying that Result, so downstream code sees either success or an error.
 */
package com.velnovan.nf.datautil.http;

import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.HttpResultException;

import io.reactivex.functions.Function;

public class FuncBooleanResult implements Function<Result, Boolean> {

    @Override
    public Boolean apply(Result result) throws HttpResultException {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        return true;
    }
}
