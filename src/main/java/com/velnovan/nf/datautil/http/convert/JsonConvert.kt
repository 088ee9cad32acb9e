/*
 * Parses a JSON string into the requested type with Moshi and its Kotlin reflection adapter, and
 * on any exception parses it again with fastjson for the same type.
 */
package com.velnovan.nf.datautil.http.convert

import com.alibaba.fastjson.JSON
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

class JsonConvert : DefaultConvert() {
    override fun <S> String.parseBody(succeed: Type): S? {
        return try {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<S>(succeed).fromJson(this)
        } catch (e: Exception) {
            JSON.parseObject<S>(this, succeed)
        }
    }
}
