/*
 * Describes one amount the user can choose, with marketing content and type, and an isChecked flag
 * for the current selection. compareTo orders instances by their money string read as a float, so
 * a list of them can be sorted by amount.
 */
package com.velnovan.nf.x.http.response.bean;

import androidx.annotation.NonNull;

import com.velnovan.nf.datautil.util.StringUtils;

public class R_MoneyChose implements Comparable{
    private String marketingContent;
    private String marketingType;
    private String money;

    /**
     * Starts false and is changed only through setChecked, to mark the chosen option.
     */
    private boolean isChecked = false;

    @Override
    public int compareTo(@NonNull Object o) {
        if (o instanceof R_MoneyChose) {
            R_MoneyChose chose = ((R_MoneyChose) o);
            // Both amounts must pass isSignedNumber before parsing. If either fails, or the other
            // object is not an R_MoneyChose, the method returns 0 and treats the two as equal.
            if (StringUtils.isSignedNumber(this.money) &&
                    StringUtils.isSignedNumber(chose.getMoney())) {
                float th = Float.parseFloat(this.money);
                float ds = Float.parseFloat(chose.getMoney());
                // For example, "10" against "5.5" gives 1, "5.5" against "10" gives -1, and "3"
                // against "3.0" falls through to 0.
                if (th != ds) {
                    return th > ds?1:-1;
                }
            }
        }
        return 0;
    }

    public String getMarketingContent() {
        return marketingContent;
    }

    public String getMarketingType() {
        return marketingType;
    }

    public String getMoney() {
        return money;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setMarketingContent(String marketingContent) {
        this.marketingContent = marketingContent;
    }

    public void setMarketingType(String marketingType) {
        this.marketingType = marketingType;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
