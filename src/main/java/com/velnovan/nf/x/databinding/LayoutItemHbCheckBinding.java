/*
 * Abstract data binding base for a checkable item that holds a check box, a container, three
 * dividers and two texts, plus a bindable R_HBStaging. Being abstract, it leaves the binding logic
 * that pushes mHbStaging into these views to its subclasses.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.http.response.bean.R_HBStaging;

public abstract class LayoutItemHbCheckBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected R_HBStaging mHbStaging;

    protected LayoutItemHbCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CheckBox checkBox, RelativeLayout container, View divider1, View divider2, View divider3,
                                       TextView subtitleText, TextView titleText) {
        // The local field count is passed on to ViewDataBinding, which sizes its observed-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
