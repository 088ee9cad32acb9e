// Stand-in for BRV (not served): a RecyclerView adapter over a list of models. Each model class
// is mapped to an item layout with addType; data-binding layouts get the model as variable
// BRV.modelId.
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.BRV

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to a block that returns the item layout. */
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null
    private val checkedPositions = ArrayList<Int>()
    private val footers = ArrayList<Any?>()
    private var data: MutableList<Any?>? = null

    /** When true, checking an item unchecks the one checked before. */
    var singleMode = false

    var models: List<Any?>?
        get() = data
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            data = value?.toMutableList()
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    val modelCount: Int
        get() = data?.size ?: 0

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        typePool[M::class.java] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** [block] runs when a view with one of [id] in an item is clicked. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked && singleMode) ArrayList(checkedPositions).forEach { setChecked(it, false) }
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedPositions.size == modelCount)
    }

    /** Appends [models] after the current ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = data ?: ArrayList<Any?>().also { data = it }
        val start = list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    /**
     * Positions in this stub cover the models first and then the footers, with nothing before the
     * models. BRV's adapter also keeps headers, which come ahead of the models in its getModel and
     * getItemCount.
     */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M =
        (if (position < modelCount) data!![position] else footers[position - modelCount]) as M

    @SuppressLint("NotifyDataSetChanged")
    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index < 0 || index > footers.size) footers.size else index
        footers.add(at, model)
        if (animation) notifyItemInserted(modelCount + at) else notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeFooterAt(index: Int = -1, animation: Boolean = false) {
        if (footers.isEmpty()) return
        val at = if (index < 0 || index >= footers.size) footers.size - 1 else index
        footers.removeAt(at)
        if (animation) notifyItemRemoved(modelCount + at) else notifyDataSetChanged()
    }

    override fun getItemCount(): Int = modelCount + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position)
            ?: throw IllegalStateException("Model at position $position is null")
        val block = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No item layout for ${model.javaClass.name}; call addType")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getModel(position))
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @PublishedApi
        internal var _data: Any? = null

        @PublishedApi
        internal var viewBinding: ViewBinding? = null

        val modelPosition: Int
            get() = layoutPosition

        init {
            // Only data-binding layouts carry a "layout/..." tag; others are left unbound.
            if ((itemView.tag as? String)?.startsWith("layout/") == true) {
                viewBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)
            }
            clickListeners.forEach { (id, block) ->
                val view = if (itemView.id == id) itemView else itemView.findViewById<View>(id)
                view?.setOnClickListener { block(this, id) }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        /** The item's binding; for view-binding classes it is made with their static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        fun <V : View> findView(@IdRes id: Int): V =
            itemView.findViewById<V>(id) ?: throw NullPointerException("No view with id $id in item")

        internal fun bind(model: Any?) {
            _data = model
            (viewBinding as? ViewDataBinding)?.let {
                if (BRV.modelId != -1) it.setVariable(BRV.modelId, model)
                it.executePendingBindings()
            }
            onBind?.invoke(this)
        }
    }
}
