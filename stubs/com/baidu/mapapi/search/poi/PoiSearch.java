// Stand-in for the Baidu Map SDK (not served): POI search. There is no search service here, so
// every search answers, on the main thread, an empty page through the listener.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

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
        final PoiResult empty = new PoiResult(option.pageNum, 0, new ArrayList<>());
        handler.post(() -> {
            if (listener != null) listener.onGetPoiResult(empty);
        });
        return true;
    }
}
