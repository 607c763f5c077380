/*
 * Builds a RecyclerView adapter through its nested Builder, which fills in a private instance's
 * list, display mode and bind callback before create hands it out. Row view types alternate by
 * position parity. onCreateViewHolder picks one of two item layouts from that type, unless normal
 * display forces the plain one. onBindViewHolder passes each row's view and element to the bind
 * callback.
 */
package com.velnora.switch51.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.R

class InformationDataAdapter<T> private constructor() :
    RecyclerView.Adapter<InformationDataAdapter<T>.MyViewHolder>() {
    private var mDatalist: ArrayList<T>? = null
    private var mLayoutId: Int? = null

    /**
     * Recomputed on every bind, so the bind callback can read it during that call.
     */
    var isSpecial = false
    private var isNormalShow = false
    private var addBindView: ((View, T) -> Unit)? = null

    class Builder<B> {
        private val adapter = InformationDataAdapter<B>()

        fun setData(lists: ArrayList<B>?): Builder<B> {
            adapter.mDatalist = lists
            return this
        }

        fun setLayoutId(layoutId: Int): Builder<B> {
            return this
        }

        fun addData(lists: ArrayList<B>?): Builder<B> {
            // Does nothing when either the current list or the argument is null; otherwise appends
            // in place to the list given to setData.
            adapter.mDatalist?.addAll(lists ?: return this)
            return this
        }

        fun isNormalShow(_isNormalShow: Boolean): Builder<B> {
            adapter.isNormalShow = _isNormalShow
            return this
        }

        fun addBindView(itemBind: (View, B) -> Unit): Builder<B> {
            adapter.addBindView = itemBind
            return this
        }

        fun create(): InformationDataAdapter<B> {
            return adapter
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // isNormalShow takes precedence. Otherwise even positions get the special layout.
        mLayoutId = when {
            this.isNormalShow -> R.layout.information_item_02
            viewType == 0 -> R.layout.information_item_03
            else -> R.layout.information_item_02
        }

        return MyViewHolder(LayoutInflater.from(parent.context).inflate(mLayoutId!!, parent, false))
    }

    override fun getItemCount(): Int {
        return mDatalist?.size ?: 0
    }

    override fun getItemViewType(position: Int) = position % 2

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        // Even positions, including 0, are the special ones.
        isSpecial = position % 2 == 0 || position == 0
        // Throws if the element at this position is null; the row stays as inflated when no bind
        // callback was set.
        addBindView?.invoke(viewHolder.itemView, mDatalist?.get(position)!!)
    }
}
