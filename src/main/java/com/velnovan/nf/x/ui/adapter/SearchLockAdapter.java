/*
 * Lists search results with the lock result row layout, filters them by typed text, and hands a
 * tapped row's entry to a listener. setMainData stores the full set in searchDatas and displays it
 * whole. NameFilter snapshots that set under its lock, keeps entries where any of four text fields
 * contains the query, and sends the survivors to setData. Counting, binding and clicks all read
 * searchResults, which only setData refills.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velnovan.nf.datautil.util.DistanceUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.disbean.SearchResult;
import com.velnovan.nf.x.ui.i.ISearchResultClick;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.x;

/**
 * 地址搜索的适配器
 */
public class SearchLockAdapter extends BaseAdapter {

    private ViewHolder mHolder;
    private LayoutInflater mInflater;
    private NameFilter mNameFilter;
    /**
     * Displayed entries: the newest filter result, or the whole set after setMainData.
     */
    private final List<SearchResult> searchResults = new ArrayList<>();
    /**
     * Unfiltered set, locked on itself since filtering copies it from a worker thread.
     */
    private final List<SearchResult> searchDatas = new ArrayList<>();
    private ISearchResultClick iSearchResultClick;

    public SearchLockAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Refills searchResults from a copy of the argument, or empties it for null; x.task().autoPost
     * then delivers both notifications on the main thread.
     */
    private void setData(final List<SearchResult> datas) {
        searchResults.clear();
        if (datas != null) {
            searchResults.addAll(datas);
        }
        x.task().autoPost(() -> {
            notifyDataSetChanged();
            notifyDataSetInvalidated();
        });
    }

    @Override
    public int getCount() {
        if (searchResults.size() > 0) {
            return searchResults.size();
        } else {
            return 0;
        }
    }

    public Filter getFilter() {
        if (mNameFilter == null) {
            mNameFilter = new NameFilter();
        }
        return mNameFilter;
    }

    @Override
    public Object getItem(int position) {
        if (searchResults.size() > position) {
            return searchResults.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they aren't stable across filter runs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_search_lock_result, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Binding needs the position to be inside searchResults; otherwise the reused view keeps
        // its earlier text.
        if (searchResults.size() > position) {
            mHolder.nameView.setText(searchResults.get(position).getName());
            mHolder.distanceView.setText(DistanceUtils.formatDistance(searchResults.get(position).getDistance()));
            mHolder.addressView.setText(searchResults.get(position).getServiceDotAddress());
        }
        // The listener is rebound each time with the captured position, and the entry is read at
        // tap time. A tap on a row past the current end, or with no listener, reaches only the
        // tracking call, with no message to the user.
        convertView.setOnClickListener(v -> {
            LogUtils.e("onclick :" + position + " iSearchResultClick:" + iSearchResultClick);

            if (null != iSearchResultClick && searchResults.size() > position) {
                iSearchResultClick.onSearchResultClick(searchResults.get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        TextView distanceView;
        TextView addressView;

        ViewHolder(View view) {
            nameView = view.findViewById(R.id.tv_dis_point_name);
            distanceView = view.findViewById(R.id.tv_dis_distance);
            addressView = view.findViewById(R.id.tv_dis_point_address);
        }
    }

    /**
     * Resets the display to the full new set even if a query was active. Example: after a query
     * leaves 3 of 8 entries, passing 5 entries shows all 5 rows.
     */
    public void setMainData(final List<SearchResult> datas) {
        synchronized (searchDatas) {
            searchDatas.clear();
            if (datas != null) {
                searchDatas.addAll(datas);
            }
        }

        setData(datas);
    }

    public void setiSearchResultClick(ISearchResultClick istl) {
        iSearchResultClick = istl;
    }

    class NameFilter extends Filter {

        /**
         * A new list is made on every run. setData copies its entries, so the rows never share
         * it.
         */
        private List<SearchResult> tempList = new ArrayList<>();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults filterResults = new FilterResults();
            tempList = new ArrayList<>();
            final List<SearchResult> snapshot;
            // Snapshotting keeps the loop independent of a concurrent setMainData.
            synchronized (searchDatas) {
                snapshot = new ArrayList<>(searchDatas);
            }
            if (snapshot.size() > 0) {
                // Without query text, every snapshot entry is kept.
                if (prefix != null && prefix.length() != 0) {
                    for (SearchResult data : snapshot) {
                        String name = data.getName();
                        if (!StringUtils.isEmptyString(name)) {
                            // Quoting turns the query into a literal, so with .* around it this is
                            // a case-sensitive contains test: "1+2" matches "x1+2y" but not "112".
                            // The checks run name, name spelling, address, address spelling, and
                            // continue leaves after the first match, so no entry appears twice;
                            // fields empty per StringUtils are not tested.
                            if (name.matches(".*" + Pattern.quote(prefix.toString()) + ".*")) {
                                tempList.add(data);
                                continue;
                            }
                        }
                        if (!StringUtils.isEmptyString(data.getServiceDotNameSpell())) {
                            if (data.getServiceDotNameSpell().matches(".*" + Pattern.quote(prefix.toString()) + ".*")) {
                                tempList.add(data);
                                continue;
                            }
                        }
                        if (!StringUtils.isEmptyString(data.getServiceDotAddress())) {
                            if (data.getServiceDotAddress().matches(".*" + Pattern.quote(prefix.toString()) + ".*")) {
                                tempList.add(data);
                                continue;
                            }
                        }

                        if (!StringUtils.isEmptyString(data.getServiceDotAddressSpell())) {
                            if (data.getServiceDotAddressSpell().matches(".*" + Pattern.quote(prefix.toString()) + ".*")) {
                                tempList.add(data);
                            }
                        }
                    }
                } else if (snapshot.size() > 0) {
                    tempList.addAll(snapshot);
                }
            }

            filterResults.values = tempList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // On the UI thread, setData copies the filtered list into searchResults.
            Object datas = results.values;
            if (null != datas) {
                setData((List<SearchResult>) datas);
            }
        }
    }
}
