/*
 * Turns service points from a server response into SearchResult items for display and sorting.
 * search loads the cached name-to-spelling list from DataDB. fillResult then copies each point's
 * fields and attaches pinyin spellings, computing any missing spelling and adding it to that list.
 * search then saves the whole list back and sorts by distance when a current location is known.
 * The singleton keeps results and names as fields that each search call replaces.
 */
package com.velnovan.nf.x.utils;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.DistanceUtils;
import com.velnovan.nf.datautil.util.PinyinUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.db.DataDB;
import com.velnovan.nf.x.db.bean.NameSpellData;
import com.velnovan.nf.x.disbean.SearchResult;
import com.velnovan.nf.x.http.response.bean.R_ServicePoint;
import com.velnovan.nf.x.service.LocService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchUtil {

    /**
     * 查询的结果列表
     */
    private List<SearchResult> results;
    /**
     * 拼写
     */
    private List<NameSpellData> names;

    private static SearchUtil instance;

    public synchronized static SearchUtil getInstance() {
        if (instance == null) {
            instance = new SearchUtil();
        }
        return instance;
    }

    /**
     * 查找缓存的拼写
     *
     * @param name
     * @return
     */
    private String findCachedSpell(String name) {
        // Linear scan with exact string match; the first entry with an equal key wins, and null
        // means no cache hit or an empty name.
        if (!StringUtils.isEmptyString(name)) {
            if (names != null && names.size() > 0) {
                for (NameSpellData nml : names) {
                    if (nml.getKey().equals(name)) {
                        return nml.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 将返回的站点对象转换为自定义对象
     *
     * @param r_ServicePoint
     * @return
     */
    private SearchResult fillResult(R_ServicePoint r_ServicePoint, SearchResult result) {
        String source = r_ServicePoint.getBranchName();
        String address = r_ServicePoint.getBranchAddress();
        String nameSpell = "";
        if (!StringUtils.isEmptyString(source)) {
            nameSpell = findCachedSpell(source);
            if (StringUtils.isEmptyString(nameSpell)) {
                // A spelling is the full pinyin followed by the initials in one string. Adding it
                // to names lets a repeated name or address later in the same batch reuse it.
                nameSpell = PinyinUtils.getPinyin(source) + PinyinUtils.getPinyinInitials(source);
                NameSpellData nml = new NameSpellData(source, nameSpell);
                names.add(nml);
            }
        }
        String addressSpell = "";
        if (!StringUtils.isEmptyString(address)) {
            addressSpell = findCachedSpell(address);
            if (StringUtils.isEmptyString(addressSpell)) {
                addressSpell = PinyinUtils.getPinyin(address) + PinyinUtils.getPinyinInitials(address);
                NameSpellData nml = new NameSpellData(address, addressSpell);
                names.add(nml);
            }
        }
        result.setName(source);
        result.setServiceDotNameSpell(nameSpell);
        result.setServiceDotAddress(address);
        result.setServiceDotAddressSpell(addressSpell);
        result.setGps(r_ServicePoint.getGps());
        result.setListTag(r_ServicePoint.getAdditionalInfo());
        result.setBranchReturnType(r_ServicePoint.getBranchReturnType());

        // Distance is set only when LocService has a non-empty current point; otherwise it keeps
        // SearchResult's default.
        XPoint current = LocService.currentPoint;

        if (!current.isEmpty()) {
            result.setDistance(DistanceUtils.getDistance(current, new XPoint(result.getGps())));
        }
        result.setResultId(r_ServicePoint.getBranchId());
        return result;
    }

    /**
     * 按距离排序
     *
     * @param results
     */
    private void sortByDistance(List<SearchResult> results) {
        // Ascending by distance via Double.compare; Collections.sort is stable, so equal distances
        // keep their input order.
        Collections.sort(results, (o1, o2) -> Double.compare((o1).getDistance(), o2.getDistance()));
    }

    public List<SearchResult> search(List<R_ServicePoint> r_ServicePoints) {
        results = new ArrayList<>();
        if (r_ServicePoints != null && r_ServicePoints.size() > 0) {

            // The cache must be loaded before the loop because fillResult appends to names; a null
            // from the database is replaced by an empty list.
            names = DataDB.getInstance().findAll2(NameSpellData.class);
            if (names == null)// 缓存查询没有，则new一个存放操作
                names = new ArrayList<>();
            for (R_ServicePoint rsp : r_ServicePoints) {
                SearchResult json = new SearchResult();
                json = fillResult(rsp, json);
                results.add(json);
            }
            // Saves every entry, loaded ones included; null or empty input skips both the load and
            // the save and returns an empty list.
            DataDB.getInstance().saveOrUpdate(names);
        }

        LogUtils.e("FuncParserReturnSearchPoint  searchResults size-->" + results.size());

        //查询排序

        if (results.size() > 0 && !LocService.currentPoint.isEmpty()) {
            sortByDistance(results);

        }
        LogUtils.e("FuncParserReturnSearchPoint -->end");
        return results;
    }
}
