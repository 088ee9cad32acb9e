/*
 * Pairs an id with a label for a picker list. The picker shows cardStr through getPickerViewText,
 * while id is kept for identifying the chosen entry.
 */
package com.velnovan.nf.x.disbean;

import com.contrarywind.interfaces.IPickerViewData;

public class CardBean implements IPickerViewData {

    private String id;
    private String cardStr;


    public CardBean(String id, String cardStr) {
        this.id = id;
        this.cardStr = cardStr;
    }

    public String getCardStr() {
        return cardStr;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return cardStr;
    }

    public void setCardStr(String cardStr) {
        this.cardStr = cardStr;
    }

    public void setId(String id) {
        this.id = id;
    }
}
