/*
 * Supplies R_RecTourPoint rows to an AdapterView, reusing rows through the convertView pattern.
 * Each row's child views are found once and cached in a ViewHolder stored as the view's tag. On
 * each getView they are filled with the point's icon, branch name and branch type. setPointList
 * replaces the contents and tells observers to redraw.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.response.bean.R_RecTourPoint;

import java.util.ArrayList;
import java.util.List;

public class NearbyTourPointAdapter extends BaseAdapter
{
    private final List<R_RecTourPoint> pointList = new ArrayList<>();
    private Context context;

    public NearbyTourPointAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return pointList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Positions past the end give null instead of throwing.
        if (position < pointList.size()) return pointList.get(position);
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are just positions, so the same point can have a different id after setPointList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder vh;
        if (convertView == null)
        {
            // Inflated with a null root, so the row's root layout params are not resolved against
            // the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rec_tour_point, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        else
        {
            // A recycled row already carries the holder set as its tag in the branch above.
            vh = (ViewHolder)convertView.getTag();
        }

        // A position outside the data returns the row unchanged, without binding.
        if (pointList.size()>position)
        {
            // Glide is keyed on the image view itself, so the request follows the lifecycle of
            // that view's host.
            Glide.with(vh.icon).load(pointList.get(position).getIcon()).into(vh.icon);
            vh.nameText.setText(pointList.get(position).getBranchName());
            vh.typeText.setText(pointList.get(position).getBranchType());
        }

        return convertView;
    }

    public void setPointList(List<R_RecTourPoint> pointList)
    {
        this.pointList.clear();
        // The given list's entries are copied, not the list itself.
        this.pointList.addAll(pointList);

        notifyDataSetChanged();
        // Besides the redraw, observers are told that the previous data is no longer valid.
        notifyDataSetInvalidated();
    }

    static class ViewHolder
    {
        RoundAngleImageView icon;
        TextView nameText, typeText;
        ViewHolder(View v)
        {
            icon = v.findViewById(R.id.civ_dis_point_icon);
            nameText = v.findViewById(R.id.tv_dis_point_name);
            typeText = v.findViewById(R.id.tv_dis_point_type);
        }
    }
}
