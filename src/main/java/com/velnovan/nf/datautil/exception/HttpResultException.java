package com.velnovan.nf.datautil.exception;

import com.velnovan.nf.datautil.bean.Result;

import java.io.IOException;

/**
 * Thrown when the server answers with a Result that is not a success (or that could not be read
 * as the expected type). The whole Result is kept so callers can read rspCode and rspMsg. An
 * IOException, so the response converter can throw it.
 */
public class HttpResultException extends IOException {
    private final Result result;

    public HttpResultException(Result result) {
        super(result == null ? null : result.getRspMsg());
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /**
     * The server message is always meant for the user.
     */
    public boolean isShow() {
        return true;
    }
}
