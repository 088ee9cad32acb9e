// Stand-in for the CDP data library (not served): hears the answer of a library call.
package library.cdpdata.com.cdplibrary.call;

public interface CallBackListener {
    void onSuccess(String data);

    void onFailure(String errorMsg);
}
