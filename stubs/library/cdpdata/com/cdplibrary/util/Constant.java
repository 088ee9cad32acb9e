// Stand-in for the CDP data library (not served): intent keys and the keys a membership check
// hands out (which the stand-in check never does).
package library.cdpdata.com.cdplibrary.util;

public class Constant {
    public static String APIKEYKEY = "extra_api_key";
    public static String APIKEY = "";
    public static String APISECRETKEY = "extra_api_secret";
    public static String APISECRET = "";
    public static String KEY1985 = "";
    public static String KEY1882LINEONE = "";
    public static String KEY1882LINETWO = "";
    public static String KEY2061LINEONE = "";
    public static String KEY2061LINETWO = "";
}
