// Stand-in for the CDP data library (not served): its remote API. The membership check is an
// entitlement check and always refuses (not a member); the other calls fail, as the service is not
// here.
package library.cdpdata.com.cdplibrary.net;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class ApiUrlService {
    private static final ApiUrlService INSTANCE = new ApiUrlService();
    private static final String UNAVAILABLE = "service not available";

    public static ApiUrlService getApiService() {
        return INSTANCE;
    }

    public Call<ResponseBody> checkMembership(String apiKey) {
        return new UnavailableCall("checkMembership", "not a member");
    }

    public Call<ResponseBody> callImageCompareApi(String apiKey, String name, String idCard, String photo) {
        return new UnavailableCall("imageCompare", UNAVAILABLE);
    }

    public Call<ResponseBody> callRealNameAuthApi(String apiKey, String name, String idCard) {
        return new UnavailableCall("realNameAuth", UNAVAILABLE);
    }

    public Call<ResponseBody> callCardOcrApi(String apiKey, String image) {
        return new UnavailableCall("cardOcr", UNAVAILABLE);
    }
}
