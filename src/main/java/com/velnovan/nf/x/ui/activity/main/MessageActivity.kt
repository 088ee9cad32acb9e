/*
 * Lists the messages stored locally for the current user and opens a message's link when it is
 * tapped. The list is read from DataDB again on every resume, and also on each R_Msg event
 * received on the main thread while the screen is visible. Resuming also clears that user's
 * new-message flag.
 */
package com.velnovan.nf.x.ui.activity.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityMessageBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.http.response.bean.R_Msg
import com.velnovan.nf.x.ui.adapter.MsgAdapter
import com.velnovan.nf.x.utils.WebUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Other screens open this one through the router path "/main/messages".
 */
@Route(path = "/main/messages", extras = 0)
class MessageActivity : BaseActivity() {

    private lateinit var binding: ActivityMessageBinding

    private var msgs: List<R_Msg>? = null

    private var adapter: MsgAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushMessage(msg: R_Msg?) {
        // Pushes only refresh the list while it is visible. Messages arriving in the background
        // are picked up by the reload on resume.
        if (isVisibleToUser() && msg != null) {
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
        // The preference key ends with the user flag, so each user's new-message marker is cleared
        // separately.
        SPStaticUtils.put("isHasNewMessage" + RequestUtil.requestFlag, false)
    }

    /**
     * Back first hides a showing loading indicator and leaves the screen only when none is shown.
     */
    override fun onBackPressed() {
        if (isShownLoading()) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }

    private fun initView() {
        binding.run {
            ivReturn.setOnClickListener {
                onBackPressed()
            }
            // Tapping the title scrolls the list back to the first message.
            tvDisTitle.setOnClickListener {
                rvMsgContent.smoothScrollToPosition(0)
            }
        }
        initRecyclerView()
    }


    private fun initData() {
        val flag = RequestUtil.requestFlag
        // Without a valid user id, query with a value no user has
        val userId = if (flag <= 0) Int.MIN_VALUE else flag
        msgs = DataDB.getInstance().findMsgsByUserId(userId)
        // A null or empty result shows the empty-state layout instead of updating the adapter.
        if (!msgs.isNullOrEmpty()) {
            binding.clDisNone.visibility = View.GONE
            adapter?.run {
                setData(msgs)
            }
        } else {
            binding.clDisNone.visibility = View.VISIBLE
        }
    }

    private fun initRecyclerView() {
        adapter = MsgAdapter(this)
        val manager = LinearLayoutManager(this)
        binding.run {
            rvMsgContent.run {
                layoutManager = manager
                setRefreshProgressStyle(2)
                // Pull-to-refresh and load-more are turned off because the whole list comes from a
                // single local query.
                setPullRefreshEnabled(false)
                setNoMore(true)
                setLoadingMoreEnabled(false)
                adapter = this@MessageActivity.adapter
            }
        }
        adapter?.run {
            setItemClickListener {
                //如果有链接跳转
                if (it.hasLink()) {
                    WebUtil.openWebWithTitle(it.getContentLink(), it.title)
                }
            }
        }
    }
}
