// Stand-in for the CDP data library (not served): reads the library's JSON envelope with Gson.
package library.cdpdata.com.cdplibrary.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import library.cdpdata.com.cdplibrary.bean.BaseModel;

public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    /** Parses {"data": ...} with data read as dataClass; null for empty input. */
    public <T> BaseModel<T> fromJson(String json, Class<T> dataClass) {
        return gson.fromJson(json, TypeToken.getParameterized(BaseModel.class, dataClass).getType());
    }
}
