/*
 * Holds typed references to the views of the fragment_pay_money layout, so callers read fields
 * instead of calling findViewById. A caller gets an instance in one of two ways. inflate builds
 * the layout from a LayoutInflater and hands its root to bind. Alternatively, bind can be called
 * directly on a view already inflated from that layout. bind looks up each required id beneath the
 * root in a fixed order, then either returns a fully populated instance or throws naming the first
 * id it could not find. The instance keeps no state beyond these final references, and getRoot
 * returns the LinearLayout at the top of the tree.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Instances are fixed holders: every field is final and set once in the private constructor. The
 * constructor is reached only from bind after each lookup succeeded, so no field of a returned
 * instance is null. The instance keeps plain references to the views, so while it stays reachable
 * the whole view tree stays reachable too.
 */
public final class FragmentPayMoneyBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. It is the same object bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as the app's own YellowBtn rather than a platform widget. The view under btn_pay_money
   * must therefore be that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final YellowBtn btnPay;

  /**
   * The nine CheckBox fields each map to a cb_ id of the same stem. Those ending in Combined come
   * from separate _combined ids, so a base box and its Combined twin are distinct views with
   * independent checked state.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbAlipayCombined;

  @NonNull
  public final CheckBox cbHbStaging;

  @NonNull
  public final CheckBox cbHbStagingCombined;

  @NonNull
  public final CheckBox cbPublic;

  @NonNull
  public final CheckBox cbRenC;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final CheckBox cbWechatCombined;

  @NonNull
  public final CheckBox cbYu;

  /**
   * Although named with an ll prefix, this and the other ll fields down to llYu are
   * ConstraintLayouts bound to cl_m_ ids, for example llAlipay to cl_m_alipay. Searching the
   * layout for ll_ ids will not find them.
   */
  @NonNull
  public final ConstraintLayout llAlipay;

  @NonNull
  public final ConstraintLayout llAlipayCombined;

  /**
   * llCombinedBalance is bound to cl_m_com, whose stem differs from the field name more than the
   * other cl_m_ pairs do.
   */
  @NonNull
  public final ConstraintLayout llCombinedBalance;

  @NonNull
  public final ConstraintLayout llHbStaging;

  @NonNull
  public final ConstraintLayout llHbStagingCombined;

  @NonNull
  public final ConstraintLayout llPublic;

  @NonNull
  public final ConstraintLayout llRenC;

  @NonNull
  public final ConstraintLayout llWechat;

  @NonNull
  public final ConstraintLayout llWechatCombined;

  @NonNull
  public final ConstraintLayout llYu;

  /**
   * itemTag and itemTagCombined are bound to item_tag and item_tag_combined, again two distinct
   * views rather than one shared view.
   */
  @NonNull
  public final TextView itemTag;

  @NonNull
  public final TextView itemTagCombined;

  /**
   * ivPublicCombined, ivRenCCombined and ivYuCombined come from iv_arrow_combined_ ids, not
   * iv_dis_ ones, so these images are separate views from the iv_dis_ images below.
   */
  @NonNull
  public final ImageView ivPublicCombined;

  @NonNull
  public final ImageView ivRenCCombined;

  @NonNull
  public final ImageView ivYuCombined;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivAlipayTips is bound to iv_dis_alipay, the non-Combined partner of ivDisAlipayCombined. The
   * two field names do not share a pattern even though their ids do.
   */
  @NonNull
  public final ImageView ivAlipayTips;

  @NonNull
  public final ImageView ivDisAlipayCombined;

  /**
   * ivCombinedIcon reads from iv_dis_combined_main, which shares its combined_main stem with
   * tvReselect and tvCombinedName below.
   */
  @NonNull
  public final ImageView ivCombinedIcon;

  @NonNull
  public final ImageView ivDisHb;

  @NonNull
  public final ImageView ivDisHbCombined;

  @NonNull
  public final ImageView ivDisPublic;

  @NonNull
  public final ImageView ivDisRenC;

  @NonNull
  public final ImageView ivDisWechat;

  @NonNull
  public final ImageView ivDisWechatCombined;

  @NonNull
  public final ImageView ivDisYu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCombined;

  /**
   * The four Space fields are bound to s_ ids. A Space draws nothing, so what these references can
   * change is layout size and visibility.
   */
  @NonNull
  public final Space spaceAlipayTips;

  @NonNull
  public final Space spaceAlipayTipsCombined;

  @NonNull
  public final Space spaceHbStagingTips;

  @NonNull
  public final Space spaceHbStagingTipsCombined;

  /**
   * tvReselect is bound to tv_dis_combined_main and tvMoney to tv_dis_money. The tv_dis_ ids for
   * public, ren_c and yu feed the three Balance fields that follow.
   */
  @NonNull
  public final TextView tvReselect;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPublicBalance;

  @NonNull
  public final TextView tvRenCBalance;

  @NonNull
  public final TextView tvYuBalance;

  @NonNull
  public final TextView tvTipsAlipay;

  @NonNull
  public final TextView tvTipsAlipayCombined;

  @NonNull
  public final TextView tvAlipayTips;

  @NonNull
  public final TextView tvTipsAlipayTipsCombined;

  /**
   * tvCharge reads from tv_tips_charge_balance, while tvCombinedName and tvCombinedBalance read
   * from tv_tips_combined_main and tv_tips_combined_main_mny.
   */
  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvCombinedName;

  @NonNull
  public final TextView tvCombinedBalance;

  @NonNull
  public final TextView tvPublicCombined;

  @NonNull
  public final TextView tvRenCCombined;

  @NonNull
  public final TextView tvYuCombined;

  @NonNull
  public final TextView tvTipsHbStaging;

  @NonNull
  public final TextView tvTipsHbStagingCombined;

  @NonNull
  public final TextView tvTipsPublic;

  @NonNull
  public final TextView tvTipsRenC;

  @NonNull
  public final TextView tvTipsWechat;

  /**
   * tvCombinedTips is bound to tv_tips_wechat_combined, the Combined partner of tvTipsWechat,
   * although its name does not say so.
   */
  @NonNull
  public final TextView tvCombinedTips;

  @NonNull
  public final TextView tvTipsYu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewSwitcher vfPayType;

  /**
   * Arguments are positional and many share a type, so this parameter order, the assignment order
   * below and the call in bind must stay in step. Swapping two TextView arguments compiles cleanly
   * but leaves fields pointing at the wrong views. Adding a view means a new field, a new
   * parameter, an assignment and a lookup in bind, each in matching places.
   */
  private FragmentPayMoneyBinding(@NonNull LinearLayout rootLayout,
      @NonNull YellowBtn btnPay, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbAlipayCombined,
      @NonNull CheckBox cbHbStaging, @NonNull CheckBox cbHbStagingCombined,
      @NonNull CheckBox cbPublic, @NonNull CheckBox cbRenC, @NonNull CheckBox cbWechat,
      @NonNull CheckBox cbWechatCombined, @NonNull CheckBox cbYu,
      @NonNull ConstraintLayout llAlipay, @NonNull ConstraintLayout llAlipayCombined,
      @NonNull ConstraintLayout llCombinedBalance, @NonNull ConstraintLayout llHbStaging,
      @NonNull ConstraintLayout llHbStagingCombined, @NonNull ConstraintLayout llPublic,
      @NonNull ConstraintLayout llRenC, @NonNull ConstraintLayout llWechat,
      @NonNull ConstraintLayout llWechatCombined, @NonNull ConstraintLayout llYu,
      @NonNull TextView itemTag, @NonNull TextView itemTagCombined,
      @NonNull ImageView ivPublicCombined, @NonNull ImageView ivRenCCombined,
      @NonNull ImageView ivYuCombined, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivAlipayTips, @NonNull ImageView ivDisAlipayCombined,
      @NonNull ImageView ivCombinedIcon, @NonNull ImageView ivDisHb,
      @NonNull ImageView ivDisHbCombined, @NonNull ImageView ivDisPublic,
      @NonNull ImageView ivDisRenC, @NonNull ImageView ivDisWechat,
      @NonNull ImageView ivDisWechatCombined, @NonNull ImageView ivDisYu,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCombined,
      @NonNull Space spaceAlipayTips, @NonNull Space spaceAlipayTipsCombined,
      @NonNull Space spaceHbStagingTips, @NonNull Space spaceHbStagingTipsCombined,
      @NonNull TextView tvReselect, @NonNull TextView tvMoney,
      @NonNull TextView tvPublicBalance, @NonNull TextView tvRenCBalance, @NonNull TextView tvYuBalance,
      @NonNull TextView tvTipsAlipay, @NonNull TextView tvTipsAlipayCombined,
      @NonNull TextView tvAlipayTips, @NonNull TextView tvTipsAlipayTipsCombined,
      @NonNull TextView tvCharge, @NonNull TextView tvCombinedName,
      @NonNull TextView tvCombinedBalance, @NonNull TextView tvPublicCombined,
      @NonNull TextView tvRenCCombined, @NonNull TextView tvYuCombined,
      @NonNull TextView tvTipsHbStaging, @NonNull TextView tvTipsHbStagingCombined,
      @NonNull TextView tvTipsPublic, @NonNull TextView tvTipsRenC,
      @NonNull TextView tvTipsWechat, @NonNull TextView tvCombinedTips,
      @NonNull TextView tvTipsYu, @NonNull TextView tvTitle,
      @NonNull ViewSwitcher vfPayType) {
    // Plain stores with no checks. The non-null guarantee rests entirely on bind having tested
    // each value before calling here.
    this.rootLayout = rootLayout;
    this.btnPay = btnPay;
    this.cbAlipay = cbAlipay;
    this.cbAlipayCombined = cbAlipayCombined;
    this.cbHbStaging = cbHbStaging;
    this.cbHbStagingCombined = cbHbStagingCombined;
    this.cbPublic = cbPublic;
    this.cbRenC = cbRenC;
    this.cbWechat = cbWechat;
    this.cbWechatCombined = cbWechatCombined;
    this.cbYu = cbYu;
    this.llAlipay = llAlipay;
    this.llAlipayCombined = llAlipayCombined;
    this.llCombinedBalance = llCombinedBalance;
    this.llHbStaging = llHbStaging;
    this.llHbStagingCombined = llHbStagingCombined;
    this.llPublic = llPublic;
    this.llRenC = llRenC;
    this.llWechat = llWechat;
    this.llWechatCombined = llWechatCombined;
    this.llYu = llYu;
    this.itemTag = itemTag;
    this.itemTagCombined = itemTagCombined;
    this.ivPublicCombined = ivPublicCombined;
    this.ivRenCCombined = ivRenCCombined;
    this.ivYuCombined = ivYuCombined;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivAlipayTips = ivAlipayTips;
    this.ivDisAlipayCombined = ivDisAlipayCombined;
    this.ivCombinedIcon = ivCombinedIcon;
    this.ivDisHb = ivDisHb;
    this.ivDisHbCombined = ivDisHbCombined;
    this.ivDisPublic = ivDisPublic;
    this.ivDisRenC = ivDisRenC;
    this.ivDisWechat = ivDisWechat;
    this.ivDisWechatCombined = ivDisWechatCombined;
    this.ivDisYu = ivDisYu;
    this.recyclerView = recyclerView;
    this.recyclerViewCombined = recyclerViewCombined;
    this.spaceAlipayTips = spaceAlipayTips;
    this.spaceAlipayTipsCombined = spaceAlipayTipsCombined;
    this.spaceHbStagingTips = spaceHbStagingTips;
    this.spaceHbStagingTipsCombined = spaceHbStagingTipsCombined;
    this.tvReselect = tvReselect;
    this.tvMoney = tvMoney;
    this.tvPublicBalance = tvPublicBalance;
    this.tvRenCBalance = tvRenCBalance;
    this.tvYuBalance = tvYuBalance;
    this.tvTipsAlipay = tvTipsAlipay;
    this.tvTipsAlipayCombined = tvTipsAlipayCombined;
    this.tvAlipayTips = tvAlipayTips;
    this.tvTipsAlipayTipsCombined = tvTipsAlipayTipsCombined;
    this.tvCharge = tvCharge;
    this.tvCombinedName = tvCombinedName;
    this.tvCombinedBalance = tvCombinedBalance;
    this.tvPublicCombined = tvPublicCombined;
    this.tvRenCCombined = tvRenCCombined;
    this.tvYuCombined = tvYuCombined;
    this.tvTipsHbStaging = tvTipsHbStaging;
    this.tvTipsHbStagingCombined = tvTipsHbStagingCombined;
    this.tvTipsPublic = tvTipsPublic;
    this.tvTipsRenC = tvTipsRenC;
    this.tvTipsWechat = tvTipsWechat;
    this.tvCombinedTips = tvCombinedTips;
    this.tvTipsYu = tvTipsYu;
    this.tvTitle = tvTitle;
    this.vfPayType = vfPayType;
  }

  /**
   * Returns the stored object rather than doing a fresh lookup, so repeated calls give the same
   * LinearLayout that bind was handed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds a fresh tree from fragment_pay_money on every call, so each call yields a new binding
   * over new views. When attachToParent is true, parent must be non-null, because the inflated
   * root is added to it with addView.
   */
  @NonNull
  public static FragmentPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind expects. parent, when given, still supplies the layout parameters
    // for that root. Attachment is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_pay_money, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, keeping the layout parameters that
      // inflate generated from parent.
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_pay_money tree: it is cast to LinearLayout at the end,
   * and each id is searched only beneath it. A view of the wrong class under an expected id throws
   * ClassCastException at its assignment. A missing id leads instead to the NullPointerException
   * at the end.
   */
  @NonNull
  public static FragmentPayMoneyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below, with id still
    // holding the id that failed. The block cannot end normally, because its last statement
    // returns.
    missingId: {
      // btn_pay_money is checked first, so whenever it is absent it is the id reported, however
      // many others are missing. The order of lookups decides which single id appears in the
      // message.
      id = R.id.btn_pay_money;
      // ViewBindings.findChildViewById returns null when no view beneath rootView carries the id,
      // and that null is what each following if tests.
      YellowBtn btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Example: if btn_pay_money is found but cb_alipay is not, id is R.id.cb_alipay when break
      // runs. None of the later ids are looked up, and the message names cb_alipay.
      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_alipay_combined;
      CheckBox cbAlipayCombined = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipayCombined == null) {
        break missingId;
      }

      id = R.id.cb_hb_staging;
      CheckBox cbHbStaging = ViewBindings.findChildViewById(rootView, id);
      if (cbHbStaging == null) {
        break missingId;
      }

      id = R.id.cb_hb_staging_combined;
      CheckBox cbHbStagingCombined = ViewBindings.findChildViewById(rootView, id);
      if (cbHbStagingCombined == null) {
        break missingId;
      }

      id = R.id.cb_public;
      CheckBox cbPublic = ViewBindings.findChildViewById(rootView, id);
      if (cbPublic == null) {
        break missingId;
      }

      id = R.id.cb_ren_c;
      CheckBox cbRenC = ViewBindings.findChildViewById(rootView, id);
      if (cbRenC == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cb_wechat_combined;
      CheckBox cbWechatCombined = ViewBindings.findChildViewById(rootView, id);
      if (cbWechatCombined == null) {
        break missingId;
      }

      id = R.id.cb_yu;
      CheckBox cbYu = ViewBindings.findChildViewById(rootView, id);
      if (cbYu == null) {
        break missingId;
      }

      // The ConstraintLayout lookups start here. The local names match the fields, not the cl_m_
      // ids, and the same locals are passed on to the constructor.
      id = R.id.cl_m_alipay;
      ConstraintLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.cl_m_alipay_combined;
      ConstraintLayout llAlipayCombined = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayCombined == null) {
        break missingId;
      }

      id = R.id.cl_m_com;
      ConstraintLayout llCombinedBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCombinedBalance == null) {
        break missingId;
      }

      id = R.id.cl_m_hb;
      ConstraintLayout llHbStaging = ViewBindings.findChildViewById(rootView, id);
      if (llHbStaging == null) {
        break missingId;
      }

      id = R.id.cl_m_hb_combined;
      ConstraintLayout llHbStagingCombined = ViewBindings.findChildViewById(rootView, id);
      if (llHbStagingCombined == null) {
        break missingId;
      }

      id = R.id.cl_m_public;
      ConstraintLayout llPublic = ViewBindings.findChildViewById(rootView, id);
      if (llPublic == null) {
        break missingId;
      }

      id = R.id.cl_m_ren_c;
      ConstraintLayout llRenC = ViewBindings.findChildViewById(rootView, id);
      if (llRenC == null) {
        break missingId;
      }

      id = R.id.cl_m_wechat;
      ConstraintLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.cl_m_wechat_combined;
      ConstraintLayout llWechatCombined = ViewBindings.findChildViewById(rootView, id);
      if (llWechatCombined == null) {
        break missingId;
      }

      id = R.id.cl_m_yu;
      ConstraintLayout llYu = ViewBindings.findChildViewById(rootView, id);
      if (llYu == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_tag_combined;
      TextView itemTagCombined = ViewBindings.findChildViewById(rootView, id);
      if (itemTagCombined == null) {
        break missingId;
      }

      id = R.id.iv_arrow_combined_public;
      ImageView ivPublicCombined = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicCombined == null) {
        break missingId;
      }

      id = R.id.iv_arrow_combined_ren_c;
      ImageView ivRenCCombined = ViewBindings.findChildViewById(rootView, id);
      if (ivRenCCombined == null) {
        break missingId;
      }

      id = R.id.iv_arrow_combined_yu;
      ImageView ivYuCombined = ViewBindings.findChildViewById(rootView, id);
      if (ivYuCombined == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dis_alipay;
      ImageView ivAlipayTips = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayTips == null) {
        break missingId;
      }

      id = R.id.iv_dis_alipay_combined;
      ImageView ivDisAlipayCombined = ViewBindings.findChildViewById(rootView, id);
      if (ivDisAlipayCombined == null) {
        break missingId;
      }

      id = R.id.iv_dis_combined_main;
      ImageView ivCombinedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCombinedIcon == null) {
        break missingId;
      }

      id = R.id.iv_dis_hb;
      ImageView ivDisHb = ViewBindings.findChildViewById(rootView, id);
      if (ivDisHb == null) {
        break missingId;
      }

      id = R.id.iv_dis_hb_combined;
      ImageView ivDisHbCombined = ViewBindings.findChildViewById(rootView, id);
      if (ivDisHbCombined == null) {
        break missingId;
      }

      id = R.id.iv_dis_public;
      ImageView ivDisPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivDisPublic == null) {
        break missingId;
      }

      id = R.id.iv_dis_ren_c;
      ImageView ivDisRenC = ViewBindings.findChildViewById(rootView, id);
      if (ivDisRenC == null) {
        break missingId;
      }

      id = R.id.iv_dis_wechat;
      ImageView ivDisWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivDisWechat == null) {
        break missingId;
      }

      id = R.id.iv_dis_wechat_combined;
      ImageView ivDisWechatCombined = ViewBindings.findChildViewById(rootView, id);
      if (ivDisWechatCombined == null) {
        break missingId;
      }

      id = R.id.iv_dis_yu;
      ImageView ivDisYu = ViewBindings.findChildViewById(rootView, id);
      if (ivDisYu == null) {
        break missingId;
      }

      // The field names do not follow the ids in a few places: rv binds to recyclerView,
      // rv_combined to recyclerViewCombined, the s_ ids to the space fields, and vs_pay_content to
      // vfPayType. Renaming an id in the layout means changing the R.id reference
      // here, not just the field.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_combined;
      RecyclerView recyclerViewCombined = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCombined == null) {
        break missingId;
      }

      id = R.id.s_alipay_tips;
      Space spaceAlipayTips = ViewBindings.findChildViewById(rootView, id);
      if (spaceAlipayTips == null) {
        break missingId;
      }

      id = R.id.s_alipay_tips_combined;
      Space spaceAlipayTipsCombined = ViewBindings.findChildViewById(rootView, id);
      if (spaceAlipayTipsCombined == null) {
        break missingId;
      }

      id = R.id.s_hb_staging_tips;
      Space spaceHbStagingTips = ViewBindings.findChildViewById(rootView, id);
      if (spaceHbStagingTips == null) {
        break missingId;
      }

      id = R.id.s_hb_staging_tips_combined;
      Space spaceHbStagingTipsCombined = ViewBindings.findChildViewById(rootView, id);
      if (spaceHbStagingTipsCombined == null) {
        break missingId;
      }

      // tv_dis_combined_main is looked up as a TextView while iv_dis_combined_main above is an
      // ImageView. A layout change that swapped their classes would fail at these assignments.
      id = R.id.tv_dis_combined_main;
      TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.tv_dis_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_public;
      TextView tvPublicBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicBalance == null) {
        break missingId;
      }

      id = R.id.tv_dis_ren_c;
      TextView tvRenCBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRenCBalance == null) {
        break missingId;
      }

      id = R.id.tv_dis_yu;
      TextView tvYuBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvYuBalance == null) {
        break missingId;
      }

      id = R.id.tv_tips_alipay;
      TextView tvTipsAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAlipay == null) {
        break missingId;
      }

      id = R.id.tv_tips_alipay_combined;
      TextView tvTipsAlipayCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAlipayCombined == null) {
        break missingId;
      }

      id = R.id.tv_tips_alipay_tips;
      TextView tvAlipayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_alipay_tips_combined;
      TextView tvTipsAlipayTipsCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAlipayTipsCombined == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_balance;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_tips_combined_main;
      TextView tvCombinedName = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinedName == null) {
        break missingId;
      }

      id = R.id.tv_tips_combined_main_mny;
      TextView tvCombinedBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinedBalance == null) {
        break missingId;
      }

      id = R.id.tv_tips_combined_public;
      TextView tvPublicCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicCombined == null) {
        break missingId;
      }

      id = R.id.tv_tips_combined_ren_c;
      TextView tvRenCCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvRenCCombined == null) {
        break missingId;
      }

      id = R.id.tv_tips_combined_yu;
      TextView tvYuCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvYuCombined == null) {
        break missingId;
      }

      id = R.id.tv_tips_hb_staging;
      TextView tvTipsHbStaging = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsHbStaging == null) {
        break missingId;
      }

      id = R.id.tv_tips_hb_staging_combined;
      TextView tvTipsHbStagingCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsHbStagingCombined == null) {
        break missingId;
      }

      id = R.id.tv_tips_public;
      TextView tvTipsPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPublic == null) {
        break missingId;
      }

      id = R.id.tv_tips_ren_c;
      TextView tvTipsRenC = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRenC == null) {
        break missingId;
      }

      id = R.id.tv_tips_wechat;
      TextView tvTipsWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsWechat == null) {
        break missingId;
      }

      id = R.id.tv_tips_wechat_combined;
      TextView tvCombinedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinedTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_yu;
      TextView tvTipsYu = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsYu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vs_pay_content is the last lookup, so it is reported only when every other required view
      // is present.
      id = R.id.vs_pay_content;
      ViewSwitcher vfPayType = ViewBindings.findChildViewById(rootView, id);
      if (vfPayType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes rootView is a LinearLayout and
      // throws ClassCastException otherwise, after all the child lookups have already run.
      return new FragmentPayMoneyBinding((LinearLayout) rootView, btnPay, cbAlipay,
          cbAlipayCombined, cbHbStaging, cbHbStagingCombined, cbPublic, cbRenC, cbWechat,
          cbWechatCombined, cbYu, llAlipay, llAlipayCombined, llCombinedBalance, llHbStaging, llHbStagingCombined,
          llPublic, llRenC, llWechat, llWechatCombined, llYu, itemTag, itemTagCombined,
          ivPublicCombined, ivRenCCombined, ivYuCombined, ivBack, ivClose,
          ivAlipayTips, ivDisAlipayCombined, ivCombinedIcon, ivDisHb, ivDisHbCombined,
          ivDisPublic, ivDisRenC, ivDisWechat, ivDisWechatCombined, ivDisYu, recyclerView,
          recyclerViewCombined, spaceAlipayTips, spaceAlipayTipsCombined, spaceHbStagingTips,
          spaceHbStagingTipsCombined, tvReselect, tvMoney, tvPublicBalance, tvRenCBalance,
          tvYuBalance, tvTipsAlipay, tvTipsAlipayCombined, tvAlipayTips, tvTipsAlipayTipsCombined,
          tvCharge, tvCombinedName, tvCombinedBalance, tvPublicCombined,
          tvRenCCombined, tvYuCombined, tvTipsHbStaging, tvTipsHbStagingCombined,
          tvTipsPublic, tvTipsRenC, tvTipsWechat, tvCombinedTips, tvTipsYu, tvTitle,
          vfPayType);
    }
    // getResourceName gives the full resource name of the failing id in the form package:id/entry;
    // in the earlier example it would end in id/cb_alipay.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException marks a layout that lacks a required view. It is not caught here,
    // so it reaches whatever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
