// Stand-in for the CDP data library (not served): its home-page API, of which the app calls nothing.
package library.cdpdata.com.cdplibrary.net;

public class HomeUrlService {
    private static final HomeUrlService INSTANCE = new HomeUrlService();

    public static HomeUrlService getApiService() {
        return INSTANCE;
    }
}
