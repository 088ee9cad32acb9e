package com.velnovan.nf.datautil.Gson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.HttpError;
import com.velnovan.nf.datautil.exception.HttpResultException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Type type;
    private ParserConfig parserConfig;
    private int featureBits;
    private Feature[] features;

    /**
     * Passed in place of null features, so the parser always gets an array.
     */
    private final static Feature[] NO_FEATURES = new Feature[0];


    FastJsonResponseBodyConverter(Type type, ParserConfig parserConfig, int featureBits, Feature... features) {
        this.type = type;
        this.parserConfig = parserConfig;
        this.featureBits = featureBits;
        this.features = features;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory. A ResponseBody can be read only once.
        String result = value.string();
        T obj;
        try {
            obj = JSON.parseObject(result, type, parserConfig, featureBits,
                    features != null ? features : NO_FEATURES);
            // An error body read as a Result would pass as code 0; it takes the HttpError path.
            if (obj instanceof Result && JSON.parseObject(result).containsKey("status")) {
                throw new JSONException("error body");
            }
        } catch (Exception e) {
            // If the body does not fit the target type and carries no "status" field, it is read as
            // a Result envelope and thrown as an HttpResultException. If this parse throws, that
            // exception replaces the original.
            JSONObject json = JSON.parseObject(result);
            Result result2 = json != null && json.containsKey("status")
                    ? null : JSON.parseObject(result, Result.class);
            if (result2 != null) {
                throw new HttpResultException(result2);
            } else {
                // Next fallback: an HttpError body, with status, message and timestamp copied into
                // a new Result.
                HttpError error = JSON.parseObject(result, HttpError.class);
                if (error != null) {
                    Result result3 = new Result();
                    result3.setRspCode(error.getStatus());
                    result3.setRspMsg(error.getMessage());
                    result3.setTimestamp(error.getTimestamp());
                    throw new HttpResultException(result3);
                } else {
                    // Only if neither fallback yields an object is the original parse error
                    // rethrown.
                    throw e;
                }
            }
        } finally {
            // Runs on every path, including the throws above.
            value.close();
        }
        return obj;
    }

}
