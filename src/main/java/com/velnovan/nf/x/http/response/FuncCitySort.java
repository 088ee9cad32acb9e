/*
 * Works as an RxJava mapping step that sorts a city list by R_City's natural order and inserts tag
 * rows heading each run of cities sharing a first letter. The list is changed in place and
 * returned. A list whose first entry already has '#' or an uppercase letter is taken as already
 * tagged and returned unchanged, and an empty list passes straight through.
 */
package com.velnovan.nf.x.http.response;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.util.PinyinUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.http.response.bean.R_City;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public class FuncCitySort implements Function<List<R_City>, List<R_City>> {

    @Override
    public List<R_City> apply(List<R_City> cities) {
        LogUtils.w("-->FuncCitySort");
        if (cities != null && cities.size() > 0) {
            // Only the first entry is checked, so the list is assumed to be either fully tagged or
            // not tagged at all.
            if (cities.get(0).getFirstLetter() == '#' || (cities.get(0).getFirstLetter() >= 'A' && cities.get(0).getFirstLetter() <= 'Z')) {
                //已经加好tag了
                return cities;
            }
            for (R_City city : cities) {
                if (StringUtils.isEmptyString(String.valueOf(city.getFirstLetter())) && !StringUtils.isEmptyString(String.valueOf(city.getCityName()))) {
                    city.setFirstLetter(PinyinUtils.getFirstLetter(city.getCityName()));
                }
            }
            // Sorting must come before tagging, because tags are placed wherever adjacent first
            // letters differ.
            Collections.sort(cities);
            int size = cities.size();
            // Example: sorted letters B, B, C. At i=0 tag B is inserted, giving tB B B C. At i=2
            // the letters B and C differ, so tag C goes in at 3, giving tB B B tC C. At i=3 the
            // tag and the city after it share C, so nothing more is inserted.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    R_City tagCity = new R_City();
                    tagCity.setTag(true);
                    tagCity.setFirstLetter(cities.get(i).getFirstLetter());
                    cities.add(i, tagCity);
                    // Size grows with each insertion so the loop still reaches the shifted tail,
                    // and the next pass starts on the first real city, which is now at index 1.
                    size++;
                    continue;
                } else if (i < size - 1) {
                    if (cities.get(i).getFirstLetter() != cities.get(i + 1).getFirstLetter()) {
                        R_City tagCity = new R_City();
                        tagCity.setTag(true);
                        tagCity.setFirstLetter(cities.get(i + 1).getFirstLetter());
                        // The last city before a letter change gets showLine false, and the new
                        // tag takes the letter of the city that follows it.
                        cities.get(i).setShowLine(false);
                        cities.add(i + 1, tagCity);
                        size++;
                        continue;
                    }
                }
            }
        }
        LogUtils.d("-->city size:" + cities.size());
        return cities;
    }
}
