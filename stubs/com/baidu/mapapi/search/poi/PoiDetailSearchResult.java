// Stand-in for the Baidu Map SDK (not served): a result type of OnGetPoiSearchResultListener. The
// stand-in search never produces one.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
    private PoiDetailSearchResult() {
    }
}
