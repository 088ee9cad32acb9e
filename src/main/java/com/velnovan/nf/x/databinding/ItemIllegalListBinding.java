/*
 * Holds nine view references of the violation row, a ConstraintLayout and eight text views, plus
 * the bindable item a subclass renders. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each view.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.http.response.bean.R_IllegalItem;

/**
 * Data-binding base for one traffic violation row; the Impl renders item into it.
 */
public abstract class ItemIllegalListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView tvCarLpn;

  @NonNull
  public final TextView tvIllegalCode;

  @NonNull
  public final TextView tvIllegalDesc;

  @NonNull
  public final TextView tvIllegalMoney;

  @NonNull
  public final TextView tvIllegalPlace;

  @NonNull
  public final TextView tvIllegalScore;

  @NonNull
  public final TextView tvIllegalState;

  @NonNull
  public final TextView tvIllegalTime;

  @Bindable
  protected R_IllegalItem item;

  /**
   * The views are stored as given with no null checks, so the subclass must pass each view mapped
   * from the layout.
   */
  protected ItemIllegalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemContent, TextView tvCarLpn, TextView tvIllegalCode,
      TextView tvIllegalDesc, TextView tvIllegalMoney, TextView tvIllegalPlace,
      TextView tvIllegalScore, TextView tvIllegalState, TextView tvIllegalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.tvCarLpn = tvCarLpn;
    this.tvIllegalCode = tvIllegalCode;
    this.tvIllegalDesc = tvIllegalDesc;
    this.tvIllegalMoney = tvIllegalMoney;
    this.tvIllegalPlace = tvIllegalPlace;
    this.tvIllegalScore = tvIllegalScore;
    this.tvIllegalState = tvIllegalState;
    this.tvIllegalTime = tvIllegalTime;
  }
}
