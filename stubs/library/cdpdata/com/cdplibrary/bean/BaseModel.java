// Stand-in for the CDP data library (not served): the envelope of the library's JSON answers; the
// payload is in data.
package library.cdpdata.com.cdplibrary.bean;

public class BaseModel<T> {
    public T data;
}
