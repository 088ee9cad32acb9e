/*
 * Renders an array of R_MoneyChose amount choices as selectable tiles in an AdapterView. setData
 * swaps in the caller's array and notifies the view. getView picks a layout for each item from its
 * marketing type and content, writes the amount followed by "元", and colours the tile by its
 * checked flag. A type "A" item with a bonus gets a second line with the bonus amount. A type "B"
 * item with a numeric discount gets a second line with the discount formatted by
 * TVUtils.formatTenths.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.datautil.util.TVUtils;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.response.bean.R_MoneyChose;

public class ChoseMoneyAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. It stays null until setData is first called, and getCount
     * reports zero rows for that state.
     */
    private R_MoneyChose[] chooses;
    private LayoutInflater mInflater;

    public ChoseMoneyAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty array both give zero rows, so getView is not asked for a position while
        // chooses is null.
        return (chooses != null && chooses.length > 0) ? chooses.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return (chooses != null && chooses.length > position) ? chooses[position] : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, or 0 when no array has been set.
        return chooses != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused. Each A/B branch inflates a fresh view because the plain and
        // "_c" layouts differ and the colours are set on every call. Types other than "A" and "B"
        // use the single-line layout.
        View inflate = convertView;
        // For type "A", an empty content or "0" means there is no bonus, so the single-line layout
        // is used; for example, content "0" renders just the amount.
        if ("A".equals(chooses[position].getMarketingType())) {
            if (StringUtils.isEmptyString(chooses[position].getMarketingContent()) || "0".equals(chooses[position].getMarketingContent())) {
                inflate = mInflater.inflate(R.layout.layout_item_check, parent, false);
                TextView title = inflate.findViewById(R.id.tv_dis_s_title);
                title.setText(chooses[position].getMoney() + "元");

                // Checked tiles get the green background with white text, and unchecked tiles get
                // the orange outline with orange text. Every branch below applies the same pair.
                if (chooses[position].isChecked()) {
                    inflate.findViewById(R.id.cl_content).setBackgroundResource(R.drawable.corners_bg_green_star);
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_title)).setTextColor(ColorUtils.getColor(R.color.white));
                } else {
                    inflate.findViewById(R.id.cl_content).setBackgroundResource(R.drawable.corners_bg_outside_orange);
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_title)).setTextColor(ColorUtils.getColor(R.color.cc_orange));
                }
            } else {
                // Any content that is not empty and not "0" is shown as written on the bonus line;
                // for example, content "20" becomes "赠送:20元". This branch does not check the
                // content for digits.
                inflate = mInflater.inflate(R.layout.layout_item_check_c, parent, false);
                TextView title = inflate.findViewById(R.id.tv_dis_s_title_c);
                title.setText(chooses[position].getMoney() + "元");
                TextView discount = inflate.findViewById(R.id.tv_dis_s_content_c);
                discount.setText("赠送:" + chooses[position].getMarketingContent() + "元");
                if (chooses[position].isChecked()) {
                    inflate.findViewById(R.id.cl_content_c).setBackgroundResource(R.drawable.corners_bg_green_star);
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_title_c)).setTextColor(ColorUtils.getColor(R.color.white));
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_content_c)).setTextColor(ColorUtils.getColor(R.color.white));
                } else {
                    inflate.findViewById(R.id.cl_content_c).setBackgroundResource(R.drawable.corners_bg_outside_orange);
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_title_c)).setTextColor(ColorUtils.getColor(R.color.cc_orange));
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_content_c)).setTextColor(ColorUtils.getColor(R.color.cc_orange));
                }
            }
        } else if ("B".equals(chooses[position].getMarketingType())) {
            // Type "B" falls back to the single-line layout when the content is empty, contains
            // any non-digit character, or is "0". The digit check keeps Integer.parseInt below
            // from getting a non-numeric string.
            if (StringUtils.isEmptyString(chooses[position].getMarketingContent()) || !StringUtils.isDigitsOnly(chooses[position].getMarketingContent()) || "0".equals(chooses[position].getMarketingContent())) {
                inflate = mInflater.inflate(R.layout.layout_item_check, parent, false);
                TextView title = inflate.findViewById(R.id.tv_dis_s_title);
                title.setText(chooses[position].getMoney() + "元");

                if (chooses[position].isChecked()) {
                    inflate.findViewById(R.id.cl_content).setBackgroundResource(R.drawable.corners_bg_green_star);
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_title)).setTextColor(ColorUtils.getColor(R.color.white));
                } else {
                    inflate.findViewById(R.id.cl_content).setBackgroundResource(R.drawable.corners_bg_outside_orange);
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_title)).setTextColor(ColorUtils.getColor(R.color.cc_orange));
                }
            } else {
                inflate = mInflater.inflate(R.layout.layout_item_check_c, parent, false);
                TextView title = inflate.findViewById(R.id.tv_dis_s_title_c);
                title.setText(chooses[position].getMoney() + "元");
                // Content that reaches this line is all digits and not "0". It is parsed, passed
                // to TVUtils.formatTenths, and the result is wrapped as "折扣:…折".
                String content = TVUtils.formatTenths(Integer.parseInt(chooses[position].getMarketingContent()));
                TextView discount = inflate.findViewById(R.id.tv_dis_s_content_c);
                discount.setText("折扣:" + content + "折");
                if (chooses[position].isChecked()) {
                    inflate.findViewById(R.id.cl_content_c).setBackgroundResource(R.drawable.corners_bg_green_star);
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_title_c)).setTextColor(ColorUtils.getColor(R.color.white));
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_content_c)).setTextColor(ColorUtils.getColor(R.color.white));
                } else {
                    inflate.findViewById(R.id.cl_content_c).setBackgroundResource(R.drawable.corners_bg_outside_orange);
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_title_c)).setTextColor(ColorUtils.getColor(R.color.cc_orange));
                    ((TextView) inflate.findViewById(R.id.tv_dis_s_content_c)).setTextColor(ColorUtils.getColor(R.color.cc_orange));
                }
            }
        } else {
            // This branch takes any other marketing type, including null, because "A".equals and
            // "B".equals return false for null.
            inflate = mInflater.inflate(R.layout.layout_item_check, parent, false);
            TextView title = inflate.findViewById(R.id.tv_dis_s_title);
            title.setText(chooses[position].getMoney() + "元");
            if (chooses[position].isChecked()) {
                inflate.findViewById(R.id.cl_content).setBackgroundResource(R.drawable.corners_bg_green_star);
                title.setTextColor(ColorUtils.getColor(R.color.white));
            } else {
                inflate.findViewById(R.id.cl_content).setBackgroundResource(R.drawable.corners_bg_outside_orange);
                title.setTextColor(ColorUtils.getColor(R.color.cc_orange));
            }
        }
        return inflate;
    }

    /**
     * Stores the array and fires both notifications, so the AdapterView rebuilds every tile along
     * with its checked colours.
     */
    public void setData(R_MoneyChose[] chooses) {
        this.chooses = chooses;
        this.notifyDataSetChanged();
        this.notifyDataSetInvalidated();
    }
}
