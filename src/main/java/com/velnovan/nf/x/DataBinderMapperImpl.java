/*
 * Maps layout resource ids and view tags to data-binding classes for fifteen layouts. A layout id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 15. The
 * single-view getDataBinder then switches on that constant, checks that the root view's tag equals
 * the expected "layout/<name>_0" string, and constructs the matching binding. getLayoutId runs the
 * reverse direction, from tag string back to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns binding variable ids into names through InnerBrLookup. Layouts unknown
 * here yield null or 0, and collectDependencies supplies two further mappers.
 */
package com.velnovan.nf.x;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.databinding.ActivityOrderDetailNBindingImpl;
import com.velnovan.nf.x.databinding.ActivityOrderReimbursementBindingImpl;
import com.velnovan.nf.x.databinding.FragmentMainBindingImpl;
import com.velnovan.nf.x.databinding.ItemArrearsBindingImpl;
import com.velnovan.nf.x.databinding.ItemCancelReasonBindingImpl;
import com.velnovan.nf.x.databinding.ItemIllegalListBindingImpl;
import com.velnovan.nf.x.databinding.ItemMainCar2BindingImpl;
import com.velnovan.nf.x.databinding.ItemMoneyDetailBindingImpl;
import com.velnovan.nf.x.databinding.ItemOrderListBindingImpl;
import com.velnovan.nf.x.databinding.ItemParkLockBindingImpl;
import com.velnovan.nf.x.databinding.ItemRefundReasonBindingImpl;
import com.velnovan.nf.x.databinding.ItemValidCardBindingImpl;
import com.velnovan.nf.x.databinding.ItemValidCouponBindingImpl;
import com.velnovan.nf.x.databinding.LayoutItemHbCheckBindingImpl;
import com.velnovan.nf.x.databinding.LayoutItemOrderImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". Adding a layout therefore needs a new
   * unique positive constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case, and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYORDERDETAILN = 1;

  private static final int LAYOUT_ACTIVITYORDERREIMBURSEMENT = 2;

  private static final int LAYOUT_FRAGMENTMAIN = 3;

  private static final int LAYOUT_ITEMARREARS = 4;

  private static final int LAYOUT_ITEMCANCELREASON = 5;

  private static final int LAYOUT_ITEMILLEGALLIST = 6;

  private static final int LAYOUT_ITEMMAINCAR2 = 7;

  private static final int LAYOUT_ITEMMONEYDETAIL = 8;

  private static final int LAYOUT_ITEMORDERLIST = 9;

  private static final int LAYOUT_ITEMPARKLOCK = 10;

  private static final int LAYOUT_ITEMREFUNDREASON = 11;

  private static final int LAYOUT_ITEMVALIDCARD = 12;

  private static final int LAYOUT_ITEMVALIDCOUPON = 13;

  private static final int LAYOUT_LAYOUTITEMHBCHECK = 14;

  private static final int LAYOUT_LAYOUTITEMORDERIMAGE = 15;

  /**
   * The initial capacity of 15 matches the fifteen entries put below; the array grows if more are
   * added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are resource ids and values are the local constants; for example,
    // R.layout.fragment_main maps to 3, so getDataBinder enters the LAYOUT_FRAGMENTMAIN case for
    // that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_n, LAYOUT_ACTIVITYORDERDETAILN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_reimbursement, LAYOUT_ACTIVITYORDERREIMBURSEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_arrears, LAYOUT_ITEMARREARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_reason, LAYOUT_ITEMCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_illegal_list, LAYOUT_ITEMILLEGALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_car2, LAYOUT_ITEMMAINCAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_detail, LAYOUT_ITEMMONEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_park_lock, LAYOUT_ITEMPARKLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_reason, LAYOUT_ITEMREFUNDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_valid_card, LAYOUT_ITEMVALIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_valid_coupon, LAYOUT_ITEMVALIDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_hb_check, LAYOUT_LAYOUTITEMHBCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_order_image, LAYOUT_LAYOUTITEMORDERIMAGE);
  }

  /**
   * For a layout id absent from the lookup, get yields 0 and the method returns null without
   * touching the view. For a known id, a null tag throws RuntimeException, and a tag other than
   * the expected string throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be one of these fifteen, so views of
      // other layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERDETAILN: {
          // The constant is the receiver of equals, so a tag that is not a String simply fails the
          // match and reaches the throw instead of causing a cast error. With layout id
          // fragment_main, tag "layout/fragment_main_0" returns FragmentMainBindingImpl, while tag
          // "layout/item_arrears_0" throws.
          if ("layout/activity_order_detail_n_0".equals(tag)) {
            return new ActivityOrderDetailNBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail_n is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERREIMBURSEMENT: {
          if ("layout/activity_order_reimbursement_0".equals(tag)) {
            return new ActivityOrderReimbursementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_reimbursement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARREARS: {
          if ("layout/item_arrears_0".equals(tag)) {
            return new ItemArrearsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_arrears is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCANCELREASON: {
          if ("layout/item_cancel_reason_0".equals(tag)) {
            return new ItemCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMILLEGALLIST: {
          if ("layout/item_illegal_list_0".equals(tag)) {
            return new ItemIllegalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_illegal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINCAR2: {
          if ("layout/item_main_car2_0".equals(tag)) {
            return new ItemMainCar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_car2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYDETAIL: {
          if ("layout/item_money_detail_0".equals(tag)) {
            return new ItemMoneyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARKLOCK: {
          if ("layout/item_park_lock_0".equals(tag)) {
            return new ItemParkLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_park_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFUNDREASON: {
          if ("layout/item_refund_reason_0".equals(tag)) {
            return new ItemRefundReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refund_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVALIDCARD: {
          if ("layout/item_valid_card_0".equals(tag)) {
            return new ItemValidCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_valid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVALIDCOUPON: {
          if ("layout/item_valid_coupon_0".equals(tag)) {
            return new ItemValidCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_valid_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMHBCHECK: {
          if ("layout/layout_item_hb_check_0".equals(tag)) {
            return new LayoutItemHbCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_hb_check is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMORDERIMAGE: {
          if ("layout/layout_item_order_image_0".equals(tag)) {
            return new LayoutItemOrderImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_order_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, because each of the fifteen cases either returns a
    // binding or throws.
    return null;
  }

  /**
   * A null or empty array gives null before any lookup. For a known layout only the first view is
   * checked, and a null tag on it throws RuntimeException; in every other case the result is null,
   * so no binding is built from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: a null tag or one not in InnerLayoutIdLookup
   * returns 0, the same "absent" value that SparseIntArray uses above.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 5, such as 6 or a
    // negative id, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, sized 2 for the two mappers added: the library's base-adapters
   * mapper and the one in the com.drake.brv package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping each table in its own nested class means its static initializer fills it only when the
   * class is first accessed, here on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 5 map to variable names, with 0 standing for "_all"; the capacity of 6 matches the
     * six entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "item");
      sKeys.put(3, "lock");
      sKeys.put(4, "m");
      sKeys.put(5, "main");
    }
  }

  /**
   * Filled on first use by getLayoutId. Its keys must match the strings compared in getDataBinder
   * character for character; if one drifts, getLayoutId returns 0 for that tag while getDataBinder
   * still rejects any other tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Example chain: "layout/item_park_lock_0" maps here to R.layout.item_park_lock, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 10, the LAYOUT_ITEMPARKLOCK case.
      sKeys.put("layout/activity_order_detail_n_0", R.layout.activity_order_detail_n);
      sKeys.put("layout/activity_order_reimbursement_0", R.layout.activity_order_reimbursement);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/item_arrears_0", R.layout.item_arrears);
      sKeys.put("layout/item_cancel_reason_0", R.layout.item_cancel_reason);
      sKeys.put("layout/item_illegal_list_0", R.layout.item_illegal_list);
      sKeys.put("layout/item_main_car2_0", R.layout.item_main_car2);
      sKeys.put("layout/item_money_detail_0", R.layout.item_money_detail);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_park_lock_0", R.layout.item_park_lock);
      sKeys.put("layout/item_refund_reason_0", R.layout.item_refund_reason);
      sKeys.put("layout/item_valid_card_0", R.layout.item_valid_card);
      sKeys.put("layout/item_valid_coupon_0", R.layout.item_valid_coupon);
      sKeys.put("layout/layout_item_hb_check_0", R.layout.layout_item_hb_check);
      sKeys.put("layout/layout_item_order_image_0", R.layout.layout_item_order_image);
    }
  }
}
