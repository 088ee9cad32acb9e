/*
 * Shows search results from ParkLockVM in a filterable list and, once one is tapped, loads that
 * entry's lock point and closes. Three LiveData streams drive it: searchResults fills the adapter,
 * and lockPoint either finishes at once or triggers loadLocks. lockList then finishes. The chosen
 * point and its locks are left in RunningConstant rather than returned as an activity result.
 * Results are re-requested on every onStart, and the loading dialog is dismissed on every onStop.
 */
package com.velnovan.nf.x.ui.activity.lock

import android.os.Bundle
import android.text.Editable
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.view.XEditText
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ParkLockVM
import com.velnovan.nf.x.databinding.ActivityLockParkListBinding
import com.velnovan.nf.x.disbean.SearchResult
import com.velnovan.nf.x.ui.adapter.SearchLockAdapter
import com.velnovan.nf.x.ui.i.ISearchResultClick
import com.velnovan.nf.x.ui.view.dialog.XProgressDialog

@Route(path = "/lock/lockParks", extras = 1)
class LockParkListActivity: BaseActivity(), ISearchResultClick {

	fun isReturn(): Boolean {
		return false
	}

	private lateinit var binding: ActivityLockParkListBinding

	private lateinit var parkLockVM: ParkLockVM

	private var searchReturnAdapter: SearchLockAdapter? = null

	private var xprogressDialog: XProgressDialog? = null

	private fun initView() {
		searchReturnAdapter = SearchLockAdapter(this)

		binding.tvCancel.setOnClickListener {
			finishWithOrder()
		}

		binding.xrvSearchResult.adapter = searchReturnAdapter
		binding.etInputSearch.clearFocus()

		// The non-null assertions here and below rely on initView having created the adapter
		// first.
		searchReturnAdapter!!.setiSearchResultClick(this@LockParkListActivity)

		parkLockVM.searchResults?.observe(this) {
			searchReturnAdapter!!.setMainData(it)
		}

		parkLockVM.lockPoint?.observe(this) {
			RunningConstant.lockPoint = it
			RunningConstant.lockList = it.lockList

			// For example, one lock dismisses the dialog and finishes. Three locks call loadLocks,
			// and the dialog stays up until onStop.
			if (RunningConstant.lockList.size == 1) {
				// 只有一个锁，就不用显示列表了
				dismissLoading()
				onConfirmSelectedItem()
			} else {
				parkLockVM.loadLocks()
			}
		}

		// Replaces the lock list set by the lockPoint observer before finishing.
		parkLockVM.lockList?.observe(this) {
			RunningConstant.lockList = it
			onConfirmSelectedItem()
		}

		binding.etInputSearch.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				LogUtils.e("afterTextChanged:$s")
				val key = s.toString()
				// Runs on every keystroke. Clearing the field passes an empty key.
				searchReturnAdapter!!.filter.filter(key)
			}

			override fun afterTextChanged(s: Editable?) {

			}

		})

	}

	private fun onConfirmSelectedItem() {
		finishWithOrder()
	}

	override fun dismissLoading() {
		LogUtils.w("-> dismissLoading()")
		xprogressDialog?.cancel()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityLockParkListBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// The view model is registered as a lifecycle observer before initView subscribes to its
		// LiveData.
		parkLockVM = getActivityViewModelProvider(this).get(ParkLockVM::class.java)
		lifecycle.addObserver(parkLockVM)
		initErrorHandler(parkLockVM)


		initView()

		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

	}

	override fun onDestroy() {
		super.onDestroy()
		fixInputLeak()
	}

	override fun onSearchResultClick(result: SearchResult) {
		// The message is ignored, because showLoading always uses its own fixed text.
		showLoading("")
		parkLockVM.loadLockPoint(result.resultId)
	}

	override fun onStart() {
		super.onStart()
		parkLockVM.loadParsedLockPoints()

	}

	override fun onStop() {
		super.onStop()
		dismissLoading()
	}

	override fun showLoading(msg: String) {
		// If hidden, no dialog is created and any earlier reference is kept.
		if (isVisibleToUser()) {
			xprogressDialog = XProgressDialog.showProgress(
				this, "加载中...", true, null)
		}
	}
}
