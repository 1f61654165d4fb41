package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list over data-binding rows: each item goes to its row's binding as the variable brId, and a
 * tap on a row calls the item click listener with the row, the item and its position.
 */
abstract class CommonAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val brId: Int,
    onItemClickListener: ((View, T, Int) -> Unit)? = null,
) : ListAdapter<T, CommonAdapter.BindingViewHolder>(diffCallback) {

    private var itemClickListener = onItemClickListener

    abstract fun getLayoutId(viewType: Int): Int

    fun setOnItemClickListener(listener: (View, T, Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(brId, item)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { itemClickListener?.invoke(it, item, holder.bindingAdapterPosition) }
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
