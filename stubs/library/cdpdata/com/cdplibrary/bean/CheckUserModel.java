// Stand-in for the CDP data library (not served): the payload of a membership check answer.
package library.cdpdata.com.cdplibrary.bean;

import java.util.List;

public class CheckUserModel {
    public String apiKey;
    public String apiSecret;
    public List<InterfaceProduct> interfaceProductOne;
    public List<InterfaceProduct> interfaceProductTwo;
}
