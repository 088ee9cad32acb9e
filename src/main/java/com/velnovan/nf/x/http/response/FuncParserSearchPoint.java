/*
 * Works as an RxJava mapping step that passes a service-point list straight to the SearchUtil
 * singleton and returns its search results unchanged, logging entry at error level.
 */
package com.velnovan.nf.x.http.response;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.x.disbean.SearchResult;
import com.velnovan.nf.x.http.response.bean.R_ServicePoint;
import com.velnovan.nf.x.utils.SearchUtil;

import io.reactivex.functions.Function;

import java.util.List;

public class FuncParserSearchPoint implements Function<List<R_ServicePoint>, List<SearchResult>> {
    @Override
    public List<SearchResult> apply(List<R_ServicePoint> r_servicePoints) {
        LogUtils.e(" -->FuncParserSearchPoint");
        return SearchUtil.getInstance().search(r_servicePoints);
    }
}
