/*
 * Shows a fixed-text dialog with confirm and cancel buttons that report true or false to an
 * optional listener. Only the listener constructor stores a listener and applies R.style.dialog.
 * Neither button dismisses the dialog, so the listener must close it.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogTipsReturnCar3Binding

@Suppress("DEPRECATION")
class TipsReturnCarDialog2 : Dialog{

    constructor(context: Context): super(context){

    }

    constructor(context: Context,themeResId: Int):super(context,themeResId){
    }

    protected constructor(context: Context,cancelable:Boolean, cancelListener:DialogInterface.OnCancelListener?):super(context,cancelable,cancelListener){

    }

    constructor(context: Context,listener:OnCloseListener?):super(context,R.style.dialog){
        this.listener = listener
    }

    private lateinit var binding: DialogTipsReturnCar3Binding
    private var listener: OnCloseListener? = null
    /**
     * This is a plain interface, not a fun interface, so Kotlin callers must pass an object
     * expression instead of a lambda.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipsReturnCar3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // With outside taps disabled, the dialog closes only by the back key or by the listener
        // dismissing it.
        setCanceledOnTouchOutside(false)
        binding.submitBtn.setOnClickListener{
            listener?.onClick(this, true)
        }
        binding.cancelBtn.setOnClickListener{
            listener?.onClick(this, false)
        }
    }

}
