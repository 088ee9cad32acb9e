/*
 * Shows the staff member stored in OrderUtil.lastUser and lets the user rate them with tag labels
 * and free text for the current order. onCreate registers the result observer in initVM and then
 * builds the view. refreshViewData fills the header from lastUser and passes its comma-separated
 * tag text to parserEvaluateLabels, which feeds the grid adapter. The OK button runs
 * toEvaluateWorker, which joins the checked labels and submits them with OrderUtil.orderId through
 * FeedBackVM. The observer then clears the loading state, thanks the user and closes the screen.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.databinding.ActivityEvaluateStaffPageBinding
import com.velnovan.nf.x.http.request.bean.S_EvaluateWorkerData
import com.velnovan.nf.x.http.response.bean.R_EvaluateLabel
import com.velnovan.nf.x.ui.adapter.EvaluateLabelsAdapter
import com.velnovan.nf.x.ui.view.ColorButton
import com.velnovan.nf.x.utils.unit.OrderUtil

@Route(path = "/car/evaluateStaffPage", extras = 1)
class EvaluateStaffPageAct : BaseActivity() {

    private lateinit var binding: ActivityEvaluateStaffPageBinding
    private lateinit var feedBackVM: FeedBackVM
    private val contentLabs: MutableList<R_EvaluateLabel> = ArrayList()
    /**
     * Reused on every submit and emptied first in toEvaluateWorker, so labels from an earlier
     * attempt never carry over.
     */
    private val labChecked: StringBuffer = StringBuffer()
    private lateinit var adapter: EvaluateLabelsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluateStaffPageBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initVM()
        initView()

    }

    private fun initVM() {
        feedBackVM = getActivityViewModelProvider(this)[FeedBackVM::class.java]
        lifecycle.addObserver(feedBackVM)
        initErrorHandler(feedBackVM)
        //结果通知
        feedBackVM.getMaintenanceEvaluateResult()?.observe(this) {
            dismissLoading()
            showMessageTips("感谢您的评价", true) {
                finishWithOrder()
            }
        }
    }

    private fun initView() {

        binding.returnIcon.setOnClickListener {
            onBackPressed()
        }
        binding.okButton.setOnClickListener {
            toEvaluateWorker()
        }

        adapter = EvaluateLabelsAdapter(this)
        binding.feedTypeGrid.adapter = adapter
        // A tap anywhere in a grid cell is passed to that cell's label button, so the cell and the
        // button react the same way.
        binding.feedTypeGrid.setOnItemClickListener { _, view, _, _ ->
            val cBtn: View = view.findViewById(R.id.cBtn_label)
            (cBtn as ColorButton).performClick()
        }

        refreshViewData()
    }

    /**
     * For example, "fast,polite" gives two labels, while ",polite" gives none because its first
     * piece is empty. The adapter is always updated, so empty or null text clears the grid.
     */
    private fun parserEvaluateLabels(evaluateTagText: String?) {
        contentLabs.clear()
        if (!StringUtils.isEmptyString(evaluateTagText)) {
            val split = evaluateTagText?.split(",")
                ?.toTypedArray()
            if (split != null && split.isNotEmpty() && !StringUtils.isEmptyString(split[0])) {
                for (s in split) {
                    contentLabs.add(R_EvaluateLabel(s))
                }
            }
        }
        adapter.setData(contentLabs)
    }

    private fun refreshViewData() {
        val lastUser = OrderUtil.lastUser
        // With no lastUser, both panels are hidden and parserEvaluateLabels is never called, so
        // the adapter gets no labels from here.
        if (lastUser != null) {
            binding.topContent.visibility = View.VISIBLE
            binding.bottomContent.visibility = View.VISIBLE
            binding.lastStaffName.text = lastUser.name
            binding.staffNumber.text = "工号:" + lastUser.jobNum
            binding.likeRate.text = lastUser.upNum
            binding.totalCount.text = lastUser.jobRecords.toString() + "次"
            if (lastUser.hasHeadIMG()) {
                Glide.with(binding.staffImage)
                    .load(lastUser.headImgURL)
                    .into(binding.staffImage)
            }

            parserEvaluateLabels(lastUser.evaluateTagText)
        } else {
            binding.topContent.visibility = View.GONE
            binding.bottomContent.visibility = View.GONE
        }
    }

    private fun toEvaluateWorker() {

        val trimmedContent = binding.etInputContent.getTextTrimmed()
        val labelList = adapter.getLabelList()
        labChecked.setLength(0)
        val size = labelList.size
        if (size > 0) {
            for (label in labelList) {
                if (label.isChecked) {
                    labChecked.append(label.content).append(",")
                }
            }
            // A comma appears only if at least one label was appended, so this strips the trailing
            // one: "a,b," becomes "a,b".
            if (labChecked.toString().contains(",")) {
                labChecked.setLength(labChecked.length - 1)
            }
        }

        // A submit needs trimmed text or at least one checked label. Otherwise the tip is shown
        // and no request or loading dialog starts.
        if (StringUtils.isEmptyString(trimmedContent) && labChecked.isEmpty()) {
            showMessageTips("还没填写任何信息噢", false)
            return
        }

        // The observer registered in initVM dismisses this loading dialog when the result arrives.
        showLoading("")
        val evaluateWorkerData = S_EvaluateWorkerData(
            OrderUtil.orderId)

        evaluateWorkerData.text = trimmedContent
        evaluateWorkerData.tagText = labChecked.toString()

        feedBackVM.submitMaintenanceEvaluate(evaluateWorkerData)
    }
}
