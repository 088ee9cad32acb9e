/*
 * Shows a list of R_Pair cost lines, each a name with a numeric value, in an AdapterView. getView
 * reuses rows through a ViewHolder stored as the view's tag. It shows the value formatted by
 * TVUtils.formatHundredths followed by "元" and colours the row by the value's sign. A name longer
 * than 10 characters is replaced by a fixed label with an icon, and tapping that row passes the
 * full name to the ItemClick callback.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velnovan.nf.datautil.util.TVUtils;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.response.bean.R_Pair;

import java.util.ArrayList;
import java.util.List;

public class CostItemsAdapter extends BaseAdapter {

    private final List<R_Pair> items = new ArrayList<>();

    private ItemClick itemClick;

    public CostItemsAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class ViewHolder {
        public TextView nameText;
        public ImageView iconView;
        public TextView valueText;
    }

    /**
     * Holds whichever holder getView handled last and is reassigned on every call.
     */
    private ViewHolder mHolder;
    private LayoutInflater mInflater;
    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHolder = new ViewHolder();
            // Inflated without a parent, so the layout params declared on the row's root in the
            // XML are not applied.
            convertView = mInflater.inflate(R.layout.item_cost_detail, null);
            mHolder.nameText = convertView.findViewById(R.id.tv_dis_cost_item_name);
            mHolder.valueText = convertView.findViewById(R.id.tv_dis_cost_item_value);
            mHolder.iconView = convertView.findViewById(R.id.iv_tips_more);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // For a position past the end or a null entry, the row is returned unchanged.
        if (items.size() > position && items.get(position) != null) {
            final String name = items.get(position).getName();
            // A long name, say 11 characters, shows "额外费用" with the icon, and the full name is
            // kept for the click.
            if (name.length() > 10) {
                mHolder.nameText.setText("额外费用");
                mHolder.iconView.setVisibility(View.VISIBLE);
                convertView.setOnClickListener(v -> {
                    if (itemClick != null) itemClick.onItemNameClick(name);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // A recycled row may still carry the listener from a long-name item, so the
                // listener is cleared here and the icon hidden.
                convertView.setOnClickListener(null);
                mHolder.iconView.setVisibility(View.GONE);
                mHolder.nameText.setText(items.get(position).getName());
            }
            mHolder.valueText.setText(TVUtils.formatHundredths(items.get(position).getValue()) + "元");
            // Zero and positive values use black_3 and negative values use yellow, for both the
            // name and the value text.
            int color = items.get(position).getValue() >= 0 ? R.color.black_3 : R.color.yellow;
            mHolder.nameText.setTextColor(ColorUtils.getColor(color));
            mHolder.valueText.setTextColor(ColorUtils.getColor(color));
        }
        return convertView;
    }

    /**
     * Copies the given list, and a null list empties the rows.
     */
    public void setData(List<R_Pair> bounces) {
        items.clear();
        if (bounces != null) items.addAll(bounces);
        this.notifyDataSetInvalidated();
        this.notifyDataSetChanged();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void onItemNameClick(String name);
    }
}
