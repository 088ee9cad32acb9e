/*
 * Runs a balance top-up screen. On first start it loads a parameter listing preset amounts, parses
 * it into a grid, and tapping a preset copies its amount into the input field. The pay button
 * validates the amount, may ask for confirmation, then loads the allowed payment types. Both
 * parameters arrive through the same sysParam2 observer, which branches on the key. When payment
 * completes, reported either by shareVM.paySuccess or by RunningConstant.resumePay checked in
 * onResume, user info is refreshed, the success page opens and the screen finishes.
 */
package com.velnovan.nf.x.ui.activity.user

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserChargeBalanceBinding
import com.velnovan.nf.x.databinding.LayoutChargeBalanceTitleBinding
import com.velnovan.nf.x.http.response.bean.R_MoneyChose
import com.velnovan.nf.x.http.response.bean.R_PayType
import com.velnovan.nf.x.ui.activity.main.Main2Activity
import com.velnovan.nf.x.ui.adapter.ChoseMoneyAdapter
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import java.util.Arrays

@Route(path = "/main/chargeBalance", extras = 13)
class UserChargeBalanceActivity : BaseActivity(), AdapterView.OnItemClickListener {
  
  /**
   * Raw preset string: entries separated by "|", each made of type, amount and content separated
   * by ",".
   */
  private var chooses: String? = null
  private var moneyChooses: Array<R_MoneyChose?>? = null
  private lateinit var userVM: UserVM
  private lateinit var paramVM: ParamVM
  private lateinit var moneyAdapter: ChoseMoneyAdapter
  private lateinit var binding: ActivityUserChargeBalanceBinding
  private lateinit var bindingTitle: LayoutChargeBalanceTitleBinding
  private var isCreate = false
  private var isShowChargeTips = false
  private val payList: MutableList<R_PayType> = ArrayList()
  private var money = 0f
  
  /**
   * Registered with a 3000 ms throttle in initViews, so repeated taps within that window do not
   * start several payments.
   */
  private val action1 = RxView.Action1<View> { payMoney() }
  
  /**
   * A fresh payment (resume false) clears any pending resumePay first. The amount is sent in
   * hundredths and truncated, so 12.5 is sent as 1250.
   */
  private fun chargeBalance(resume: Boolean) {
    if (!resume) {
      RunningConstant.resumePay = null
    }
    val fragment = ARouter.getInstance().build("/fragment/payMoney")
      .withInt("money", (money * 100).toInt())
      .withObject("payList", payList)
      .withInt("payType", PayFragment.TYPE_BALANCE)
      .navigation(this, app.navCallback) as PayFragment
    
    fragment.show(supportFragmentManager, "")
  }
  
  private fun initVM() {
    userVM = getActivityViewModelProvider(this)[UserVM::class.java]!!
    lifecycle.addObserver(userVM)
    initErrorHandler(userVM)
    
    paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]!!
    lifecycle.addObserver(paramVM)
    initErrorHandler(paramVM)
    
    // Any value posted to userInfo closes the screen, including the refresh that onPaySuccess
    // requests.
    userVM.userInfo?.observe(this) {
      finish()
    }
    
    // LiveData hands its current value to a new observer, so a true value left over from an
    // earlier payment is reset first to keep it from firing at once.
    shareVM.paySuccess.value = false
    shareVM.paySuccess.observe(this) {
      if (it) {
        onPaySuccess()
      }
    }
    
    paramVM.sysParam2?.observe(this) {
      dismissLoading()
      if (it.paramKey == "velnovan.recharge.give") {
        chooses = if (it.hasValue()) {
          it.paramValue
        } else {
          "A,10,0|A,20,0|A,50,0|A,100,0|A,200,0|A,500,0"
        }
        parserChooses()
        moneyAdapter.setData(moneyChooses)
      } else if (it.paramKey == "velnovan.app.balance.pay.type.limit") {
        payList.clear()
        if (it.hasValue()) {
          val paramValue = it.paramValue
          val types = paramValue.split(",").toTypedArray()
          // Splitting an empty value yields [""], so this check stops a blank list from opening
          // the payment fragment.
          if (types.isNotEmpty() && !StringUtils.isEmptyString(types[0])) {
            for (type in types) {
              payList.add(R_PayType(type))
            }
            chargeBalance(false)
          }
        }
        // Also reached when the value is missing or blank, so the user is told no payment type was
        // found.
        if (payList.size <= 0) {
          showMessageTips("未获取到支付方式", false)
        }
      }
    }
  }
  
  private fun initViews() {
    bindingTitle.ivGoBack.setOnClickListener {
      onBackPressed()
    }
    moneyAdapter = ChoseMoneyAdapter(this)//init money list
    binding.moneyGrid.adapter = moneyAdapter
    binding.moneyGrid.onItemClickListener = this
    
    RxView.throttleClicks(action1, 3000, binding.payButton)
  }
  
  private fun isPaySuccess(): Boolean {
    if (shareVM.paySuccess.value != null) {
      val value = shareVM.paySuccess.value
      if (null != value && value) {
        return true
      }
    }
    
    val resumePay = RunningConstant.resumePay
    return null != resumePay && resumePay.isPayed
  }
  
  /**
   * A pending payment that still awaits confirmation makes onResume reopen the payment fragment
   * rather than start a new one.
   */
  private fun needResumePayView(): Boolean {
    val resumePay = RunningConstant.resumePay
    return null != resumePay && resumePay.isWaitCheckPay
  }
  
  private fun onPaySuccess() {
    // Observers are removed before the flag is reset so that resetting it cannot notify again. If
    // the screen is not visible, the flag stays true and onResume calls this again later.
    shareVM.paySuccess.removeObservers(this)
    if (!isVisibleToUser) return
    RunningConstant.resumePay = null
    shareVM.paySuccess.value = false
    
    userVM.fetchUserInfo(true)
    jumpToActivity("/order/payMoneySuccess")
    finish()
  }
  
  private fun parserChooses() {
    val money = chooses?.split("|")?.toTypedArray()
    // If chooses is null, this returns and the previous list is kept.
    if (money.isNullOrEmpty()) {
      return
    }
    
    // Entries with fewer than three fields are left out of the list.
    moneyChooses = arrayOfNulls(money.size)
    // Slots follow entry positions, so "A,10,0|A,20" leaves slot 1 null, and the filter below
    // keeps only the item with amount "10".
    for (i in money.indices) {
      val chose = money[i].split(",").toTypedArray()
      if (chose.size > 2) {
        moneyChooses?.let {
          it[i] = R_MoneyChose()
          it[i]?.marketingType = chose[0]
          it[i]?.money = chose[1]
          it[i]?.marketingContent = chose[2]
        }
      }
    }
    moneyChooses = moneyChooses?.filter { it != null }?.toTypedArray()
    if (null != moneyChooses) {
      // Arrays.sort orders the items by their natural ordering.
      Arrays.sort(moneyChooses)
    }
  }
  
  private fun payMoney() {
    val moneyStr = binding.inputPayMoneyText.text.toString()
    if (!StringUtils.isSignedNumber(moneyStr)) {
      showMessageTips("请选择充值金额", false)
      return
    }
    // Zero or negative input passes the format check but is rejected by the next check.
    money = moneyStr.toFloat()
    if (money <= 0) {
      showMessageTips("请选择充值金额", false)
      return
    }
    
    if (isShowChargeTips) {
      showMsgTips("温馨提示", "余额仅用于租车服务,不可退款,不可作为保证金使用", "残忍拒绝", "继续充值",
        object : CommonDialog.OnCloseListener {
          override fun onClick(dialog: Dialog, confirm: Boolean) {
            dialog.dismiss()
            if (confirm) {
              toGetPayTypes()
            }
          }
        })
    } else {
      toGetPayTypes()
    }
  }
  
  /**
   * The loading indicator stays up until the sysParam2 observer receives the result.
   */
  private fun toGetPayTypes() {
    showLoading("")
    paramVM.loadSysParam("velnovan.app.balance.pay.type.limit")
  }
  
  override fun onBackPressed() {
    // While loading is shown, back only hides it and the screen stays open.
    if (isShownLoading) {
      dismissLoading()
    } else {
      // If no Main2Activity is in the stack, going back sends the user home rather than closing
      // the app's last screen.
      if (ActivityUtils.isActivityExistsInStack(Main2Activity::class.java)) {
        super.onBackPressed()
      } else {
        backToHome(true)
      }
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityUserChargeBalanceBinding.inflate(layoutInflater)
    bindingTitle = binding.layoutHead
    setContentView(binding.root)
    
    // Starts with no pending payment, so onResume cannot act on a payment left over from earlier.
    RunningConstant.resumePay = null
    isCreate = true
    initVM()
    initViews()
  }
  
  /**
   * Exactly one preset stays checked: all others are cleared and the tapped one fills the amount
   * field.
   */
  override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
    moneyChooses?.let {
      for (i in it.indices) {
        if (i != position) {
          if (it[i]!!.isChecked) {
            it[i]!!.isChecked = false
          }
        }
        if (i == position) {
          binding.inputPayMoneyText.text = it[i]!!.money
          it[i]!!.isChecked = true
        }
        
      }
      
      moneyAdapter.setData(moneyChooses)
    }
  }
  
  override fun onResume() {
    super.onResume()
    if (isPaySuccess()) {
      onPaySuccess()
    } else {
      if (needResumePayView()) {
        chargeBalance(true)
      }
    }
  }
  
  override fun onStart() {
    super.onStart()
    // isCreate limits the preset load to the first start after creation, not every return from the
    // background.
    if (isCreate) {
      paramVM.loadSysParam("velnovan.recharge.give")
    }
    isCreate = false
  }
}
