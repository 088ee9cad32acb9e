/*
 * Shows a settings screen with one switch that turns personalized recommendations on or off. For
 * signed-in users, the switch follows the cached user info, and each change is posted to the
 * server before the user info is fetched again. For guests, the choice is stored in shared
 * preferences. Two flags, isAuto and isWaitNet, stop toggles made in code from being treated as
 * user changes.
 */
package com.velnovan.nf.x.ui.activity.settings

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityPersonalizeBinding
import com.velnovan.nf.x.http.request.bean.S_PersonalizeData
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.UserUtil

//、个性化推荐
@Route(path = "/main/personalize")
class PersonalizeActivity : BaseActivity() {
    private lateinit var binding: ActivityPersonalizeBinding
    private lateinit var userVM: UserVM
    /**
     * True while a request is running; the switch listener ignores every change during that time,
     * including the rollback toggle made after a failure.
     */
    private var isWaitNet = false
    /**
     * Set just before a toggle made in code, so the listener skips that one change and clears the
     * flag.
     */
    private var isAuto = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        userVM = getActivityViewModelProvider(this)[UserVM::class.java]
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)
        userVM.userInfo?.observe(this) {
            dismissLoading()
            //刷新界面
            refreshState()
        }
        binding.ivReturn.setOnClickListener {
            onBackPressed()
        }
        binding.sbRecommendOn.setOnCheckedChangeListener { switchMaterial, b ->
            binding.tvTipsRecommendOn.text = if (switchMaterial.isChecked) "已开启" else "未开启"
            // When isWaitNet is true, this branch also clears isAuto.
            if (isAuto || isWaitNet) {
                isAuto = false
                return@setOnCheckedChangeListener
            }
            if (UserUtil.isLoggedIn()) reqSetRecommend(b) else saveRecommendState(b)
        }
    }

    override fun onStart() {
        super.onStart()
        refreshState()
    }

    //刷新状态，isPersonalizeRecommend = 1表示关闭个性化推荐，反之开启
    private fun refreshState() {
        if (UserUtil.isLoggedIn()) {
            val userInfo = UserUtil.getUserInfo()
            // Any value other than 1, including missing user info, counts as on.
            val b = userInfo?.isPersonalizeRecommend != 1
            if (binding.sbRecommendOn.isChecked != b) {
                isAuto = true
                binding.sbRecommendOn.toggle()
            }
        } else {
            if (binding.sbRecommendOn.isChecked != getRecommendState()) {
                isAuto = true
                binding.sbRecommendOn.toggle()
            }
        }
    }

    //保存个性化推荐是否打开
    private fun saveRecommendState(isOpen: Boolean) {
        //开启等待网络
        isWaitNet = true
        SPStaticUtils.put("personalize", isOpen)
        //关闭等待网络
        isWaitNet = false
    }

    private fun reqSetRecommend(recommend: Boolean) {
        //开启等待网络
        isWaitNet = true
        showLoading("")
        scopeNetLife {
            val result = Post<Result>(getReqUrl("v229/customer/velnovan_customer_personalize_service")) {
                // The server field is inverted: switch on sends 0, switch off sends 1.
                body = RequestUtil.getInstance()?.createRequestBody(S_PersonalizeData(if (recommend) 0 else 1))
            }.await()
            dismissLoading()
            if (!result.isSuccess) {
                // Flips the switch back after a failure; isWaitNet is still true, so the listener
                // does not send a second request.
                binding.sbRecommendOn.toggle()
                showMessageTips(
                    ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg),
                    false
                )
            }
            // Runs whether the request succeeded or not; the userInfo observer then calls
            // refreshState to match the switch to the server value.
            userVM.fetchUserInfo(true)
            //用户信息成功与否都需要重新加载,关闭等待网络
            isWaitNet = false
        }.catch {
            dismissLoading()
            binding.sbRecommendOn.toggle()
            showMessageTips(ErrorMsgUtil.getErrorMessage(it) ?: "网络连接超时", false)
            //关闭等待网络
            isWaitNet = false
        }
    }

    //获取个性化推荐是否打开
    private fun getRecommendState() = SPStaticUtils.getBoolean("personalize", true)
}
