/*
 * Turns a Retrofit request value into a JSON body by serializing it to bytes with fastjson and
 * labelling the body application/json in UTF-8; the optional config and features chosen at
 * construction decide which toJSONBytes overload runs.
 */
package com.velnovan.nf.datautil.Gson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private SerializerFeature[] serializerFeatures;
    private SerializeConfig serializeConfig;

    FastJsonRequestBodyConverter(SerializeConfig config, SerializerFeature... serializerFeatures) {
        this.serializeConfig = config;
        // A null array passed as the varargs argument stays null, which the checks in convert rely
        // on.
        this.serializerFeatures = serializerFeatures;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        RequestBody body;
        byte[] content;
        // Each null combination picks its own overload, so no null config or feature array is
        // handed to fastjson.
        if (serializeConfig != null) {
            if (serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value, serializeConfig);
            }
        } else {
            if (serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value);
            }
        }
        body = RequestBody.create(JSON_MEDIA_TYPE, content);
        return body;
    }

}
