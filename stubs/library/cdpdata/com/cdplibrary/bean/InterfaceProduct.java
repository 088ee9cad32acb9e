// Stand-in for the CDP data library (not served): one product (interface id and its key) a member
// may call.
package library.cdpdata.com.cdplibrary.bean;

public class InterfaceProduct {
    public int interfaceId;
    public String appkey;
}
