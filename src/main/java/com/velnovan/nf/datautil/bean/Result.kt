/*
 * Holds a server response envelope (customer id, timestamp, sign, message, code and a JSON string
 * payload in bizContent) and turns that payload into typed objects. The status checks compare
 * rspCode with ErrorCode constants. Each parse method first tries fastjson, and if that throws, it
 * retries with a Moshi adapter built with KotlinJsonAdapterFactory. When both parsers fail, it
 * prints the errors and returns null rather than rethrowing.
 */
package com.velnovan.nf.datautil.bean

import com.alibaba.fastjson.JSON
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.velnovan.nf.datautil.exception.ErrorCode
import java.io.IOException
import java.lang.reflect.Type

data class Result(var customerId:Int=0,
                  var timestamp:Long=0L,
                  var sign:String="",
                  var rspMsg:String="",
                  var rspCode:Int=0,
                  var bizContent:String="") {

    /**
     * This is computed on every read, so it follows any later assignment to rspCode.
     */
    val isSuccess: Boolean
        get() = ErrorCode.SUCCESS == rspCode

    fun noOrder():Boolean{
        return ErrorCode.NO_ORDER == rspCode
    }


    /**
     * 数组结果
     */
    fun <T> getContentArrayResult(t:Class<T>?): ArrayList<T>? {
        try {
            // A failed cast of fastjson's list to ArrayList is caught here as well, so it also
            // falls through to Moshi.
            return JSON.parseArray(bizContent, t) as ArrayList<T>
        }catch (e:Exception){
            e.printStackTrace()
            try {
                // Moshi is asked for List<T> through Types.newParameterizedType, and a new Moshi
                // instance is built on each fallback. Only JsonDataException and IOException are
                // caught, so other Moshi errors reach the caller.
                return Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build().adapter<ArrayList<T>>(Types.newParameterizedType(List::class.java, t)).fromJson(bizContent)
            }catch (e:JsonDataException){
                e.printStackTrace()
            }catch (e:IOException){
                e.printStackTrace()
            }
        }
        // This is reached only after fastjson threw and Moshi then threw one of the two caught
        // exceptions.
        return null
    }

    /**
     * 普通结果
     */
    fun <T> getContentResult(t:Class<T>?): T? {
        try {
            // The Class overload handles plain, non-generic targets, with the same fallback order
            // as the array parser.
            return JSON.parseObject(bizContent,t)
        } catch (e: Exception){
            e.printStackTrace()
            //如果JSON转换组件解析失败 则 试图用Moshi解析一下
            try {
                return Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build().adapter<T>(t).fromJson(bizContent)
            }catch (e:JsonDataException){
                e.printStackTrace()
            }catch (e:IOException){
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * type 类型
     */
    inline fun<T> getContentResult(t:Type?):T?{
        try {
            // The Type overload lets callers target parameterized types. T is not reified, so the
            // Type argument alone decides the shape that is parsed.
            return JSON.parseObject(bizContent,t)
        }catch (e:Exception){
            e.printStackTrace()
            try {
                return Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build().adapter<T>(t).fromJson(bizContent)
            }catch (e:JsonDataException){
                e.printStackTrace()
            }catch (e:IOException){
                e.printStackTrace()
            }

        }
        return null
    }

}
