// Stand-in for the Baidu Map SDK (not served): one page of POI search results.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    private final int currentPageNum;
    private final int totalPageNum;
    private final List<PoiInfo> allPoi;

    PoiResult(int currentPageNum, int totalPageNum, List<PoiInfo> allPoi) {
        this.currentPageNum = currentPageNum;
        this.totalPageNum = totalPageNum;
        this.allPoi = allPoi;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
