/*
 * Screen for editing the user's nickname. The input is prefilled with the stored nickname and cut
 * to 16 characters as the user types. On the finish button, the text is trimmed and sent through
 * UserVM under a loading indicator. When nickNameChanged fires, a success tip shows and user info
 * is refetched; the next userInfo emission closes the screen.
 */
package com.velnovan.nf.x.ui.activity.user

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.databinding.ActivityUserEditNickNameBinding
import com.velnovan.nf.x.http.request.bean.S_NickNameData
import com.velnovan.nf.x.utils.unit.UserUtil

@Route(path = "/user/editNickName", extras = 1)
class UserEditNickNameActivity : BaseActivity(), TextView.OnEditorActionListener, TextWatcher {

    /**
     * Length limit enforced in afterTextChanged; pasting 20 characters keeps the first 16.
     */
    private val nickNameLength = 16
    private lateinit var binding: ActivityUserEditNickNameBinding
    private lateinit var userVM: UserVM
    private lateinit var imm: InputMethodManager

    private fun editNickName() {
        var str = binding.nickNameInput.text.toString()
        // trim leading and trailing whitespace / control characters
        var st = 0
        var end = str.length - 1
        var isStart = false
        // st skips characters at or below the space code from the left until a visible one, then
        // end walks back from the right; "  ab " yields st=2, end=3 and "ab". With all-blank input
        // st passes end, so the result is empty.
        while (st <= end) {
            val c = str[if (!isStart) st else end]
            if (!isStart) {
                if (c <= ' ') {
                    st++
                } else {
                    isStart = true
                }
            } else {
                if (c > ' ') break
                end--
            }
        }
        str = str.subSequence(st, end + 1).toString()
        if (!StringUtils.isEmptyString(str)) {
            // The loading state lasts until nickNameChanged fires; a back press meanwhile only
            // dismisses it.
            showLoading("")
            userVM.modifyNickName(S_NickNameData(str))
        } else {
            binding.nickNameInput.error = "请输入用户名"
        }
    }


    /**
     * 隐藏输入法
     */
    private fun hideInput() {
        if (currentFocus?.windowToken != null) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun initVM() {
        userVM = getActivityViewModelProvider(this)[UserVM::class.java]
        lifecycle.addObserver(userVM)
        initErrorHandler(userVM)
        // Every userInfo emission finishes the screen, including the one caused by the refetch
        // after a successful change.
        userVM.userInfo?.observe(this) {
            finish()
        }
        userVM.nickNameChanged?.observe(this) {
            dismissLoading()
            showMessageTips("用户名修改成功", true)
            userVM.fetchUserInfo(true)
        }
    }

    private fun initView() {
        binding.nickNameInput.addTextChangedListener(this)
        binding.nickNameInput.setOnEditorActionListener(this)
        binding.nickNameInput.setDisableEmoji(true)
        // The watcher is already attached here, so a stored nickname over 16 characters is also
        // cut.
        binding.nickNameInput.setText(UserUtil.getNickName())
        // hideInput relies on this assignment, so initView must run before any editor action.
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.returnIcon.run {
            setOnClickListener {
                onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        binding.disFinishText.run {
            setOnClickListener {
                editNickName()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (s.length > nickNameLength) {
            // Deleting edits the Editable in place and re-enters this watcher; that pass sees
            // exactly 16 and stops.
            s.delete(nickNameLength, s.length)
            showMessageTips("昵称不能超过${nickNameLength}个字符", false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onBackPressed() {
        if (isShownLoading) dismissLoading()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before initView and initVM touch it.
        binding = ActivityUserEditNickNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initVM()
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputLeak()
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when {
            // event can be null for IME actions, hence the safe call; Enter counts only on
            // key-down. These keys only hide the keyboard and do not submit.
            actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || KeyEvent.KEYCODE_ENTER == event?.keyCode && event.action == KeyEvent.ACTION_DOWN -> {
                hideInput()
                return true
            }
            else -> false
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
