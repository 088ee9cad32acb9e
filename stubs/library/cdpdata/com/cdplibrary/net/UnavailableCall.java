// Stand-in for the CDP data library (not served): a call to the library's remote service, which is
// not here. It always fails with the given message; enqueue answers on the main thread.
package library.cdpdata.com.cdplibrary.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UnavailableCall implements Call<ResponseBody> {
    private final String path;
    private final String message;
    private boolean executed;
    private boolean canceled;

    UnavailableCall(String path, String message) {
        this.path = path;
        this.message = message;
    }

    @Override
    public Response<ResponseBody> execute() throws IOException {
        executed = true;
        throw new IOException(message);
    }

    @Override
    public void enqueue(Callback<ResponseBody> callback) {
        executed = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!canceled) callback.onFailure(this, new IOException(message));
        });
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<ResponseBody> clone() {
        return new UnavailableCall(path, message);
    }

    @Override
    public Request request() {
        // The .invalid domain never resolves: the request is only a description.
        return new Request.Builder().url("https://cdp.invalid/" + path).build();
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
