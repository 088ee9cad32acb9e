/*
 * Shows a list of strings as numbered lines; setBuglist supplies the list and refreshes the view.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnovan.nf.x.R;

import java.util.List;

public class UpdateAdapter extends BaseAdapter {

    private Context context;
    private List<String> buglist;

    public UpdateAdapter(Context c) {
        context = c;
    }

    @Override
    public int getCount() {
        // A list that is unset or empty gives zero rows.
        if (buglist != null && buglist.size() > 0) {
            return buglist.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return buglist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout root's layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_update_bug, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (buglist != null && buglist.size() > position) {
            // Numbering is 1-based: position 0 holding "crash fix" shows "1、crash fix".
            holder.bugView.setText((position + 1) + "、" + buglist.get(position));
        }

        return convertView;
    }

    static class ViewHolder {
        TextView bugView;

        ViewHolder(View view) {
            bugView = view.findViewById(R.id.tv_update_bug);
        }
    }

    /**
     * The first call keeps the caller's list itself. Later calls clear that same list and copy the
     * new entries in, so the first caller's list changes too. Passing the kept list again skips
     * the copy.
     */
    public void setBuglist(List<String> list) {
        if (buglist == null) {
            buglist = list;
        } else if (buglist != list) {
            buglist.clear();
            buglist.addAll(list);
        }

        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }
}
