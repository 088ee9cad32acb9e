/*
 * Lets the user pick which backend base URL the app stores under KEY_BASE_URL, either from a fixed
 * set of choices or as a typed URL, and also flips two boolean test flags in the same preferences.
 * The choices map ties each check box to its URL. Clicks on a row or a box go through choose or
 * chooseMine into save, which checks the chosen box with showChecked and writes the URL only when
 * it differs from the stored one. On open, the stored URL checks the box that matches it; when no
 * choice matches, the URL fills the own-URL input and that box is checked.
 */
package com.velnovan.nf.x.ui.activity.settings

import android.os.Bundle
import android.widget.CheckBox

import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityUrlBinding
import com.velnovan.nf.x.http.HttpURLConfig
import com.velnovan.nf.x.utils.WebUtil

/**
 * Hidden test page (from the about page): picks the backend base URL the app talks to, stored as
 * KEY_BASE_URL, and two test switches. A new URL is used from the next start of the app.
 */
class UrlActivity : BaseActivity() {
    private lateinit var binding: ActivityUrlBinding

    /** Each choice and the URL it stands for; the own URL is read from the input when chosen. */
    private val choices = LinkedHashMap<CheckBox, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUrlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.layoutHead.titleText.text = "切换服务器"
        binding.layoutHead.backIcon.setOnClickListener { onBackPressed() }

        // The public choice is HttpURLConfig.baseUrl as read when the page opens. LinkedHashMap
        // keeps insertion order, so a lookup by value returns the first box with that URL. For
        // example, if the public URL equals TEST_URL, the public box is the one checked.
        choices[binding.cbPublicUrl] = HttpURLConfig.baseUrl
        choices[binding.cbTestUrl] = TEST_URL
        choices[binding.cbTestUrl1] = TEST_URL_1
        choices[binding.cbTestUrl2] = TEST_URL_2
        choices[binding.cbTestUrl3] = TEST_URL_3
        binding.tvTipsTestUrl1.text = TEST_URL_1
        binding.tvTipsTestUrl2.text = TEST_URL_2
        binding.tvTipsTestUrl3.text = TEST_URL_3

        binding.layoutPublicUrl.setOnClickListener { choose(binding.cbPublicUrl) }
        binding.layoutTestUrl.setOnClickListener { choose(binding.cbTestUrl) }
        binding.layoutTestUrl1.setOnClickListener { choose(binding.cbTestUrl1) }
        binding.layoutTestUrl2.setOnClickListener { choose(binding.cbTestUrl2) }
        binding.layoutTestUrl3.setOnClickListener { choose(binding.cbTestUrl3) }
        binding.layoutMineUrl.setOnClickListener { chooseMine() }
        // A box toggles itself when tapped, so each box also gets a listener; choose then sets the
        // checks so that only that box stays on.
        for (box in choices.keys) box.setOnClickListener { choose(box) }
        // cbMineUrl is not a key in choices, so the loop above skips it and it needs its own
        // listener.
        binding.cbMineUrl.setOnClickListener { chooseMine() }

        val current = SPStaticUtils.getString("KEY_BASE_URL")
        // Any stored value that matches no choice is treated as a typed URL and shown in the
        // own-URL input.
        val known = choices.entries.firstOrNull { it.value == current }?.key
        if (known != null) {
            showChecked(known)
        } else {
            binding.etMineUrl.setText(current)
            showChecked(binding.cbMineUrl)
        }

        // Each switch writes to preferences on every change. A row click toggles its switch, which
        // fires the same listener.
        binding.sbIsShowGpsInfo.isChecked = SPStaticUtils.getBoolean(RunningConstant.gpsInfoKey)
        binding.sbIsShowGpsInfo.setOnCheckedChangeListener { _, isChecked ->
            SPStaticUtils.put(RunningConstant.gpsInfoKey, isChecked)
        }
        binding.layoutGpsInfo.setOnClickListener { binding.sbIsShowGpsInfo.toggle() }
        binding.sbIsTestVer.isChecked = SPStaticUtils.getBoolean(TEST_VER_KEY)
        binding.sbIsTestVer.setOnCheckedChangeListener { _, isChecked ->
            SPStaticUtils.put(TEST_VER_KEY, isChecked)
        }
        binding.layoutTestVer.setOnClickListener { binding.sbIsTestVer.toggle() }
    }

    private fun chooseMine() {
        // Null text becomes empty after trimming and fails the http check below.
        var url = binding.etMineUrl.text?.toString()?.trim().orEmpty()
        if (!WebUtil.isHttpUrl(url)) {
            // On an invalid URL the check marks return to the box that matches the stored URL, or
            // to the own box when none matches. The display then shows the stored value again.
            showChecked(choices.entries.firstOrNull { it.value == SPStaticUtils.getString("KEY_BASE_URL") }?.key
                ?: binding.cbMineUrl)
            showMessageTips("请输入以http开头的地址", false)
            return
        }
        if (!url.endsWith("/")) url += "/"
        save(binding.cbMineUrl, url)
    }

    private fun choose(box: CheckBox) {
        // A box with no entry in choices returns without saving.
        save(box, choices[box] ?: return)
    }

    private fun save(box: CheckBox, url: String) {
        showChecked(box)
        // Choosing the URL that is already stored only updates the check marks and shows no tip.
        if (url != SPStaticUtils.getString("KEY_BASE_URL")) {
            SPStaticUtils.put("KEY_BASE_URL", url)
            showMessageTips("已切换,重启应用后生效", true)
        }
    }

    private fun showChecked(box: CheckBox) {
        // Together with the loop, this leaves exactly one box checked: the given one.
        binding.cbMineUrl.isChecked = box == binding.cbMineUrl
        for (other in choices.keys) other.isChecked = other == box
    }

    companion object {
        private const val TEST_VER_KEY = "velnoVan_test_ver_flag_user"
        private const val TEST_URL = "https://test.rental.example/"
        private const val TEST_URL_1 = "https://test1.rental.example/"
        private const val TEST_URL_2 = "https://test2.rental.example/"
        private const val TEST_URL_3 = "https://test3.rental.example/"
    }
}
