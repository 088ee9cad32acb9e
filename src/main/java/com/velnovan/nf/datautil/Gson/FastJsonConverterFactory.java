/*
 * Supplies Retrofit with fastjson converters in both directions: FastJsonRequestBodyConverter
 * serializes every request body and FastJsonResponseBodyConverter parses every response body, and
 * no type is ever declined. Instances come only from create(), which leaves the serializer config
 * and both feature arrays null.
 */
package com.velnovan.nf.datautil.Gson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    private Feature[] parserFeatures;
    /**
     * Parsing uses the shared global ParserConfig and fastjson's default parser feature bits.
     */
    private ParserConfig config = ParserConfig.getGlobalInstance();

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;


    private int featureBits = JSON.DEFAULT_PARSER_FEATURE;

    private FastJsonConverterFactory() {
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Both arguments are null here, so the converter falls through to plain
        // JSON.toJSONBytes(value).
        return new FastJsonRequestBodyConverter<>(serializeConfig, serializerFeatures);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        return new FastJsonResponseBodyConverter<>(type, config, featureBits, parserFeatures);
    }

}
