package com.velnora.switch51.Listeners

import androidx.recyclerview.widget.RecyclerView

/** Calls the load-more listener when the list is scrolled down to its end. */
class BottomRecyclerViewOnScrollerListener : RecyclerView.OnScrollListener() {
    private var onLoadMore: (() -> Unit)? = null

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only a downward scroll counts, so layout passes (dy 0) and upward scrolls never fire it.
        // canScrollVertically(1) false means the bottom is reached.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onLoadMore?.invoke()
        }
    }
}
