/*
 * Converts lock points into SearchResult entries, attaching to each branch name a spelling made of
 * its full pinyin followed by its initials. Spellings are looked up in a name-to-spelling cache
 * that DataDB loads at the start of each apply call. Names not found get a spelling computed and
 * appended to that cache, and the whole cache is then written back with saveOrUpdate. When the
 * current location is not empty, results are sorted nearest first and each one gets its distance
 * stored. Null or empty input raises FailedException.
 */
package com.velnovan.nf.x.http.response;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.util.DistanceUtils;
import com.velnovan.nf.datautil.util.PinyinUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.db.DataDB;
import com.velnovan.nf.x.db.bean.NameSpellData;
import com.velnovan.nf.x.disbean.SearchResult;
import com.velnovan.nf.x.http.response.bean.R_LockPoint;
import com.velnovan.nf.x.service.LocService;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FuncParserLockPoint implements Function<List<R_LockPoint>, List<SearchResult>> {
    //----------应用地名缓存----------
    private List<NameSpellData> nameSpellCache;

    /**
     * Scans the cache in order for an exact key match and returns that entry's value. It returns
     * null for an empty name, an empty cache or no match. apply calls it once per lock point, so
     * the work grows with points times cached names.
     */
    private String findSpellByName(String name) {
        if (!StringUtils.isEmptyString(name)) {
            if (nameSpellCache != null && nameSpellCache.size() > 0) {
                for (NameSpellData nameSpellData : nameSpellCache) {
                    if (nameSpellData.getKey().equals(name)) {
                        return nameSpellData.getValue();
                    }
                }
            }
        }
        return null;
    }
    //----------应用地名缓存----------

    /** 按与当前位置的距离比较，同时写入距离 **/
    private static int compareByDistance(SearchResult p1, SearchResult p2) {
        // Distances are recomputed on every comparison, and each result keeps the value from its
        // last one. That value is the same each time only while currentPoint does not change
        // during the sort.
        XPoint cp = LocService.currentPoint;
        double distance1 = DistanceUtils.getDistance(cp, new XPoint(p1.getGps()));
        p1.setDistance(distance1);
        double distance2 = DistanceUtils.getDistance(cp, new XPoint(p2.getGps()));
        p2.setDistance(distance2);
        return Double.compare(distance1, distance2);
    }

    /**
     * Sorts in place, nearest first, and because Collections.sort is stable, equally distant
     * results keep their input order.
     */
    private void sortByDistance(List<SearchResult> points) {
        Collections.sort(points, (p1, p2) -> compareByDistance(p1, p2));
    }

    //----------转实体，返回应用实体，带缓存设置----------
    @Override
    public List<SearchResult> apply(List<R_LockPoint> lockPoints) throws FailedException {
        LogUtils.w("-->FuncParserLockPoint");
        List<SearchResult> results = null;
        if (lockPoints != null && lockPoints.size() > 0) {
            // The cache is reloaded from DataDB on every call, with an empty list used when
            // findAll2 returns null. Spellings computed by an earlier call are found only if that
            // call's save reached the database.
            if ((nameSpellCache = DataDB.getInstance().findAll2(NameSpellData.class)) == null)
                nameSpellCache = new ArrayList<>();
            results = new ArrayList<>();
            String spell, addressSpells, key;
            NameSpellData nameSpellData;
            SearchResult searchResult;
            for (R_LockPoint lockPoint : lockPoints) {
                // Reset for each point so that a branch without a name gets an empty spelling
                // rather than the previous point's.
                spell = "";
                addressSpells = "";
                //位置名称、简拼拉取
                if (!StringUtils.isEmptyString(key = lockPoint.getBranchName())) {
                    if (StringUtils.isEmptyString(spell = findSpellByName(key))) {
                        //没缓存则说明该网点首次搜索，需要计算并保存
                        spell = PinyinUtils.getPinyin(key) + PinyinUtils.getPinyinInitials(key);
                        nameSpellData = new NameSpellData(key, spell);
                        // Adding to the in-memory cache lets a branch name that repeats later in
                        // the same list be found without recomputing.
                        nameSpellCache.add(nameSpellData);//同步有一份到内存
                    }
                }
                if (!StringUtils.isEmptyString(key = "")) {
                    if (StringUtils.isEmptyString(addressSpells = findSpellByName(key))) {
                        //没缓存则说明该网点首次搜索，需要计算并保存
                        spell = PinyinUtils.getPinyin(key) + PinyinUtils.getPinyinInitials(key);
                        nameSpellData = new NameSpellData(key, addressSpells);
                        nameSpellCache.add(nameSpellData);//同步有一份到内存
                    }
                }
                searchResult = new SearchResult();
                searchResult.setName(lockPoint.getBranchName());
                searchResult.setServiceDotNameSpell(spell);
                searchResult.setServiceDotAddress("");
                searchResult.setServiceDotAddressSpell(addressSpells);
                searchResult.setGps(lockPoint.getBranchGPS());
                searchResult.setResultId(lockPoint.getBranchId());
                results.add(searchResult);
            }
            // Writes the whole cache, old and new entries alike, in one call after the loop.
            DataDB.getInstance().saveOrUpdate(nameSpellCache);//缓存简拼

            //没有坐标时不排序
            if (!LocService.currentPoint.isEmpty() && results.size() > 0) {
                sortByDistance(results);
            }
        }
        // results stays null only for null or empty input, which becomes an exception rather than
        // an empty list.
        if (results == null) {
            throw new FailedException("没有找到网点");
        }
        return results;
    }
}
