/*
 * Builds signed OkHttp request bodies. Each builder passes a CommonParams through signParams,
 * which stamps the timestamp and gathers customerId, timestamp, an optional session and the
 * fastjson-serialized bizContent into a map. generateSign2 turns that map into an uppercase MD5
 * signature using signKey. The signed params are then sent as a JSON body, or as a "data" form
 * field next to file parts. The key is resolved per instance from the companion's sharedKey or the
 * "KEY" preference, and a lazily created singleton is the usual way to share one instance.
 */
package com.velnovan.nf.datautil.http

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.datautil.bean.CommonParams
import com.velnovan.nf.datautil.util.StringUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.xutils.common.util.MD5
import java.io.File
import java.util.HashMap
import java.util.Locale

class RequestUtil {
    /**
     * Appended last to the sign string, so every signature depends on it.
     */
    private var signKey: String? = ""

    constructor() {
        // Only the first instance reads the preference, and later instances copy sharedKey. A
        // stored key is accepted only when longer than 10 characters. Otherwise the fixed literal
        // is used for both fields and the stored entry is removed.
        if (StringUtils.isEmptyString(sharedKey)) {
            val tempKey = SPStaticUtils.getString("KEY")
            if (!StringUtils.isEmptyString(tempKey) && tempKey.length > 10) {
                sharedKey = tempKey
                signKey = tempKey
            } else {
                sharedKey = "YOUR_SIGN_KEY"
                signKey = "YOUR_SIGN_KEY"
                SPStaticUtils.remove("KEY")
            }
        } else {
            signKey = sharedKey
        }
    }

    /**
     * 生成签名
     */
    private fun generateSign2(requestParams: Map<String, Any?>): String? {
        val keys: MutableList<String> = ArrayList()
        keys.addAll(requestParams.keys)
        // Keys are sorted by natural String order, so the signature does not depend on HashMap
        // iteration order.
        keys.sort()
        val paraStr = StringBuffer()
        for (key in keys) {
            // bizContent is signed as the sum of its UTF-16 char codes. For example, "{}" gives
            // 123+125=248, which appends "bizContent=248&". The sum is an Int and wraps on
            // overflow.
            if("bizContent"==key){
                //把bizcontent 的字符变成asc码然后相加 再转成string
                var sum = 0
                for (c in requestParams[key].toString().toCharArray()) {
                    sum+=c.code
                }
                paraStr.append(key).append("=").append(sum).append("&")
            }else{
                // Other values are appended in their toString form.
                paraStr.append(key).append("=").append(requestParams[key])
                    .append("&")
            }

        }
        // This is logged before the key is appended.
        LogUtils.i("sign str:$paraStr")
        // For customerId=5 and timestamp=100 with no session or bizContent, the signed string is
        // "customerId=5&timestamp=100&key=" followed by signKey.
        paraStr.append("key=").append(signKey)
        // Uppercasing uses the default locale.
        return MD5.md5(paraStr.toString()).uppercase(Locale.getDefault())
    }

    /**
     * 创建json格式请求体
     */
    fun <T> createRequestBody(data: T, timeStamp: Long = System.currentTimeMillis()): RequestBody {
        // The default timestamp is evaluated on each call, at the current time in milliseconds.
        return toJsonRequestBody(CommonParams(data), timeStamp)
    }

    /**
     * 创建签名、转json request
     */
    private fun <T> toJsonRequestBody(req1: CommonParams<T>, timeStamp:Long): RequestBody {
        val params = signParams(req1,timeStamp)
        // The whole signed CommonParams is serialized, not the map used for signing.
        val reqJson = JSON.toJSONString(params)
        return reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * 请求参数加签
     */
    @Synchronized
    private fun <T> signParams(request: CommonParams<T>,timeStamp: Long): CommonParams<T> {
        //签名
        request.timestamp = timeStamp
        // This map exists only to build the signature. The request object itself is mutated with
        // the timestamp and sign.
        val allParams: MutableMap<String, Any> = HashMap()
        allParams["customerId"] = request.customerId
        allParams["timestamp"] = request.timestamp
        // session enters the signature only when it is non-empty.
        if (!StringUtils.isEmptyString(request.session)) {
            val session:String? = request.session
            allParams["session"] = session?.toString()!!
        }
        val bizContent = JSON.toJSONString(request.bizContent)
        LogUtils.d("bizContent :$bizContent")
        if (!StringUtils.isEmptyString(bizContent)) {
            allParams["bizContent"] = bizContent
        }
        // setSign returns the request, which the callers then serialize.
        return request.setSign(generateSign2(allParams))
    }

    /**
     * 上传文件
     */
    @Synchronized
    fun <T> buildMultipartBody(req: CommonParams<T>, files: HashMap<String, File>,timeStamp: Long): MultipartBody {
        //签名
        val params = signParams(req,timeStamp)
        LogUtils.e(files.toString())
        val builder = MultipartBody.Builder()
        builder.addFormDataPart("data", JSON.toJSONString(params))
        // Each entry is removed from the caller's map through the iterator, including skipped
        // ones, so the map is empty afterwards.
        if (files.size > 0) {
            val iterator = files.keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val file = files[key]
                // Only existing, non-empty regular files are attached. Each uses its map key as
                // the part name and is typed "image/png" whatever its extension.
                if (file != null && file.exists() && file.isFile && file.length() > 0) {
                    val image = file.asRequestBody("image/png".toMediaTypeOrNull())
                    builder.addFormDataPart(key, file.name, image)
                }
                iterator.remove()
            }
        }
        // Marks the body as multipart/form-data.
        builder.setType(MultipartBody.FORM)
        return builder.build()
    }



    /**
     * 创建json格式请求参数
     */
    @Synchronized
    fun <T> buildJsonRequestBody(req1: CommonParams<T>,timeStamp: Long): RequestBody {
        // The caller supplies the CommonParams and timestamp. The logged JSON includes the
        // computed sign.
        val params = signParams(req1,timeStamp)
        LogUtils.e("request:${JSON.toJSONString(params)}")
        return JSON.toJSONString(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    companion object {
        /**
         * Once set, this is shared by every later instance in the process.
         */
        private var sharedKey: String? = null


        @Volatile
        var singleton: RequestUtil?=null

        @JvmStatic
        fun getInstance(): RequestUtil? =
            singleton ?: synchronized(RequestUtil::class.java) {
                singleton ?: RequestUtil().also { singleton = it }
            }


        @JvmField
        var requestFlag: Int = 0

        @JvmField
        var sharedText: String? = null
    }

}
