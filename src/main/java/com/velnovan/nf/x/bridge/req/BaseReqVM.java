/*
 * Base class for the request ViewModels. It observes a lifecycle and records the owner in
 * onCreate, and bindLifecycle uses that owner to build an AutoDispose converter that ends a stream
 * at a given event. It also provides an HTTP client created on first use, a shared error LiveData,
 * and buildUrl, which prefixes a stored base URL to a path.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.http.HttpImpl;
import com.velnovan.nf.datautil.http.HttpModule;

public class BaseReqVM extends ViewModel implements DefaultLifecycleObserver {

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        LogUtils.v("-->onCreate LifecycleOwner:" + owner);
        // Set only when this object receives ON_CREATE as an observer of the owner's lifecycle.
        // Until then, bindLifecycle throws.
        this.owner = owner;
    }

    private LifecycleOwner owner;

    protected <T> AutoDisposeConverter<T> bindLifecycle(final Lifecycle.Event event) {
        if (this.owner == null) {
            throw new NullPointerException("owner == null");
        }
        // The returned converter disposes the stream when the owner reaches the given event, so no
        // result is delivered after that.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, event));
    }

    private UnPeekLiveData<String> errorMessage;

    public UnPeekLiveData<String> getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = new UnPeekLiveData<>();
        }
        return errorMessage;
    }

    private HttpImpl http;

    protected HttpImpl getHttp() {
        if (http == null) {
            // Created once per ViewModel on first use and reused by every later request.
            http = HttpModule.getInstance().setVersion(1936);
        }
        return http;
    }

    protected String buildUrl(String url) {
        String baseUrl = SPStaticUtils.getString("KEY_BASE_URL");
        // Plain concatenation with no separator added, so the stored base must end exactly where
        // the path should begin.
        return baseUrl + url;
    }
}
