/*
 * Builder sets the list, the layout id and the bind lambda on a single adapter, and create returns
 * that adapter. onCreateViewHolder inflates the layout for each row, and onBindViewHolder hands
 * the row view and the item at its position to the lambda.
 */
package com.velnora.switch51.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates the given layout for each item of the list it was given; built only through Builder.
 */
class KotlinDataAdapter<T> private constructor() :
    RecyclerView.Adapter<KotlinDataAdapter<T>.MyViewHolder>() {
    /**
     * Held by reference, not copied; a null list counts as zero items.
     */
    private var mDatalist: ArrayList<T>? = null
    /**
     * Stays 0 until setLayoutId is called; a row can only be inflated once a real layout id has
     * been set.
     */
    private var mLayoutId: Int = 0
    private var addBindView: ((View, T) -> Unit)? = null

    class Builder<B> {
        private val adapter = KotlinDataAdapter<B>()

        fun setData(lists: ArrayList<B>?): Builder<B> {
            adapter.mDatalist = lists
            return this
        }

        fun setLayoutId(layoutId: Int): Builder<B> {
            adapter.mLayoutId = layoutId
            return this
        }

        fun addBindView(itemBind: (View, B) -> Unit): Builder<B> {
            adapter.addBindView = itemBind
            return this
        }

        fun create(): KotlinDataAdapter<B> {
            return adapter
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(mLayoutId, parent, false))
    }

    override fun getItemCount(): Int {
        return mDatalist?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        // Binding happens only for positions below getItemCount, which is 0 for a null list.
        // Without a bind lambda, rows keep their inflated content.
        addBindView?.invoke(viewHolder.itemView, mDatalist!![position])
    }
}
