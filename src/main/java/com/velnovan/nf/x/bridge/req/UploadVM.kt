/*
 * Uploads a batch of keyed files in one request and records the returned URLs in the shared
 * UploadFiles singleton. uploadFiles adds every key to UploadFiles.uploadedKeys before the call
 * and removes them on success or on error. It then pairs the returned URLs with the keys by
 * position. Results arrive on the main thread: on success the key list goes to
 * successKeysLiveData, and on failure it goes to failedKeysLiveData together with errorMessage.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_UploadFile
import com.velnovan.nf.x.utils.ErrorMsgUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import java.io.File

class UploadVM : BaseReqVM() {

    /**
     * Created on first read and never null afterwards; it receives the whole key list when an
     * upload fails.
     */
    var failedKeysLiveData: UnPeekLiveData<List<String>>? = null
        get() {
            if (field == null) field = UnPeekLiveData()
            return field
        }
        private set
    var successKeysLiveData: UnPeekLiveData<List<String>>? = null
        get() {
            if (field == null) field = UnPeekLiveData()
            return field
        }
        private set

    fun uploadFiles(
        values: HashMap<String, File>,
        imgType: String?,
        forReturn: Boolean,
        saveTime: Boolean
    ) {
        // A copy taken up front, so the files looked up after the request come from the map as it
        // was at call time.
        val tempFiles = HashMap(values)
        val afterUploadKeys: Collection<String> = values.keys
        // Holds the keys in the map's iteration order; that order decides which returned URL goes
        // with which key.
        val successKeys = ArrayList<String>()
        if (afterUploadKeys.isNotEmpty()) {
            successKeys.addAll(afterUploadKeys)
            // The keys stay in uploadedKeys until the server answers; the success path and onError
            // both remove them again.
            UploadFiles.getInstance().uploadedKeys.addAll(successKeys)
        }
        LogUtils.d(values.toString())
        http.commitData2("v206/file/velnovan_file_update_service", S_UploadFile(imgType ?: ""), values)
            .map { listResult ->
                if (!listResult.isSuccess) throw HttpResultException(listResult)
                UploadFiles.getInstance().uploadedKeys.removeAll(successKeys)
                val urlList = listResult.getContentArrayResult(
                    S_FileUrl::class.java
                )
                if (null != urlList && urlList.isNotEmpty()) {
                    // Position i of the URL list pairs with successKeys[i], and extra URLs are
                    // dropped. Example: keys [a, b] and URLs [u0, u1, u2] store a with u0 and b
                    // with u1, and u2 is ignored.
                    for (i in urlList.indices) {
                        if (i < successKeys.size) {
                            if (forReturn) {
                                UploadFiles.getInstance().putFile(
                                    successKeys[i],
                                    urlList[i],
                                    tempFiles[successKeys[i]],
                                )
                                // Saves one PicTimeOutData with imgType and the current time for
                                // each URL stored.
                                if (saveTime) {
                                    val timeOutData = PicTimeOutData(
                                        imgType,
                                        System.currentTimeMillis()
                                    )
                                    DataDB.getInstance().saveOrUpdate(timeOutData)
                                }
                            } else {
                                // Without forReturn, only the URL is recorded, under the same key.
                                UploadFiles.getInstance().fileUrls[successKeys[i]] =
                                    urlList[i]
                            }
                        }
                    }
                }
                // Every key is reported as successful, even if fewer URLs came back.
                successKeys
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe(object : DefaultObserver<List<String>>() {
                override fun onNext(t: List<String>) {
                    successKeysLiveData?.value = t
                }

                override fun onError(e: Throwable) {
                    if (successKeys.size > 0) {
                        UploadFiles.getInstance().uploadedKeys.removeAll(successKeys)
                    }
                    val errorMsg = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$errorMsg")
                    errorMessage.value = errorMsg
                    // On failure every key in the batch is reported, including when the server
                    // returned an unsuccessful result.
                    failedKeysLiveData?.value = successKeys
                }

                override fun onComplete() {}
            })
    }
}
