/*
 * Callback that receives the SearchResult a user tapped.
 */
package com.velnovan.nf.x.ui.i;

import com.velnovan.nf.x.disbean.SearchResult;

public interface ISearchResultClick {
    void onSearchResultClick(SearchResult result);
}
