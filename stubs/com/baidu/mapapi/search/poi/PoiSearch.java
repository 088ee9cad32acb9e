// Stand-in for the Baidu Map SDK (not served): POI search. There is no search service here; a search
// answers, on the main thread through the listener, the places of the data file places.json (beside
// this class, on the class path) whose name or address contains the keyword, in the option's city
// when it is city-limited, one page of pageCapacity at a time (pages from 0).
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null) return false;
        List<PoiInfo> found = new ArrayList<>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        JSONArray places = places();
        for (int i = 0; i < places.length() && !keyword.isEmpty(); i++) {
            JSONObject p = places.optJSONObject(i);
            if (option.cityLimit && option.city != null && !option.city.equals(p.optString("city"))) continue;
            if (!p.optString("name").contains(keyword) && !p.optString("address").contains(keyword)) continue;
            String[] gps = p.optString("gps").split(",");
            PoiInfo info = new PoiInfo();
            info.setUid("place-" + i);
            info.setName(p.optString("name"));
            info.setAddress(p.optString("address"));
            info.setLocation(new LatLng(Double.parseDouble(gps[0]), Double.parseDouble(gps[1])));
            found.add(info);
        }
        int size = Math.max(1, option.pageCapacity), from = Math.min(found.size(), option.pageNum * size);
        final PoiResult page = new PoiResult(option.pageNum, (found.size() + size - 1) / size,
                new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        handler.post(() -> {
            if (listener != null) listener.onGetPoiResult(page);
        });
        return true;
    }

    /** Releases the search: an answer still on its way is no longer delivered. */
    public void destroy() {
        listener = null;
    }

    private static JSONArray places() {
        try (InputStream in = PoiSearch.class.getResourceAsStream("places.json")) {
            return in == null ? new JSONArray() : new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
