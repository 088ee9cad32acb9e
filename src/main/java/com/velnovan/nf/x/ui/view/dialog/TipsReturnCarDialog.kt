/*
 * Shows a message dialog with confirm and cancel buttons and sends each tap to an optional
 * listener as true or false. Only the constructors that take a listener also apply R.style.dialog
 * and store the listener. With any other constructor, the buttons do nothing. The content text is
 * read once in onCreate, and neither button dismisses the dialog.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogTipsReturnCarBinding

@Suppress("DEPRECATION")
class TipsReturnCarDialog : Dialog{

    constructor(context: Context): super(context){

    }
    /**
     * Passes an empty content string on to the three-argument constructor, so the layout's text
     * stays unless StringUtils reports otherwise.
     */
    constructor(context: Context,listener:OnCloseListener?):this(context,"",listener)
    constructor(context: Context,contentStr:String?,listener:OnCloseListener?):super(context,R.style.dialog){
        this.listener = listener
        this.contentStr = contentStr
    }
    constructor(context: Context,themeResId: Int):super(context,themeResId){
    }

    protected constructor(context: Context,cancelable:Boolean, cancelListener:DialogInterface.OnCancelListener?):super(context,cancelable,cancelListener){

    }
    /**
     * Assigned in onCreate before initView, so reading it before the dialog is created throws.
     */
    private lateinit var binding: DialogTipsReturnCarBinding
    private var listener: OnCloseListener? = null
    private var contentStr: String? = null
    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    var posId:Int = 0

    private fun initView() {
        // The content is only replaced when StringUtils.isEmptyString returns false.
        val isEmpty = StringUtils.isEmptyString(contentStr)
        if (!isEmpty)binding.disContentText.text = contentStr
        binding.submitBtn.setOnClickListener{
            listener?.onClick(this, true)
        }
        binding.cancelBtn.setOnClickListener{
            listener?.onClick(this, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipsReturnCarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCanceledOnTouchOutside(false)

        initView()
    }

}
