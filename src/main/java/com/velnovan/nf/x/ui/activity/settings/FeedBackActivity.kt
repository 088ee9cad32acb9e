/*
 * Collects free-text feedback, submits it through a view model, and closes the screen once the
 * result reports success. onCreate must bind the layout before initVM and initView, since both use
 * binding. Submitting trims the text, rejects empty or overlong input with a tip, then shows
 * loading and disables the button. The result observer hides loading, then either finishes after a
 * success tip or re-enables the button. A text watcher separately cuts the typed text down to
 * wordsLength characters.
 */
package com.velnovan.nf.x.ui.activity.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.databinding.ActivityFeedBackBinding
import com.velnovan.nf.x.http.request.bean.S_FeedbackData

@Route(extras = 1, path = "/main/feedBack")
class FeedBackActivity : BaseActivity() {
    private val wordsLength = 800
    private lateinit var feedBackVM: FeedBackVM
    private lateinit var binding: ActivityFeedBackBinding

    private fun feedBack(){
        val content = binding.etInputTxt.getTextTrimmed()
        if (!StringUtils.isEmptyString(content)){
            if (content.length > wordsLength){
                showMessageTips("文字长度限制$wordsLength,请精简您的内容", false)
                return
            }
            showLoading("")
            // Disabling the button before the request keeps repeated taps from sending duplicate
            // feedback; the button comes back on when the result is false.
            binding.submitButton.isClickable = false
            binding.submitButton.isEnabled = false
            feedBackVM.submitCustomerFeedback(S_FeedbackData(content))
        }else{
            showMessageTips("请输入您要反馈的内容", false)
        }
    }

    private fun initVM(){
        feedBackVM = getActivityViewModelProvider(this).get(FeedBackVM::class.java)
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)

        feedBackVM.getCustomerFeedbackResult()?.observe(this, {
            dismissLoading()
            // On false, loading is already hidden and the button is reactivated so the user can
            // retry. On true, finish runs only from the success tip's callback.
            if(it){
                showMessageTips("您的意见反馈已成功提交,感谢您的宝贵意见!", true) {
                    finish()
                }
            }
            else{
                binding.submitButton.isClickable = true
                binding.submitButton.isEnabled = true
            }
        })
    }

    private fun initView(){
        binding.submitButton.isClickable = true
        binding.submitButton.isEnabled = true
        binding.etInputTxt.addTextChangedListener(feedbackWatcher)
        binding.returnIcon.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.submitButton.setOnClickListener {
            feedBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        // While loading is shown, a back press only hides the loading and keeps the screen open; a
        // further press then leaves.
        if (isShownLoading()){
            dismissLoading()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVM()
        initView()
    }

    // Truncates input beyond wordsLength and tells the user
    private val feedbackWatcher: TextWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (s.length > wordsLength){
                // Deleting from index wordsLength to the end keeps the first 800 characters, so
                // pasting 1000 leaves 800. The delete re-fires afterTextChanged, but that pass
                // sees length 800 and does nothing.
                s.delete(wordsLength,s.length)
                ToastUtils.showShort("文字长度超过$wordsLength,请精简您的内容")
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }
}
