/*
 * Adapter that makes one holder per entry of saves by inflating FragmentSaveBinding, and each
 * holder keeps that binding's saveList RecyclerView.
 */
package com.velnora.switch51

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnora.switch51.databinding.FragmentSaveBinding

class SaveRecyclerViewAdapter(
    private val saves: List<HashMap<String, Any?>>
) : RecyclerView.Adapter<SaveRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            FragmentSaveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is fetched, but nothing is written to the holder.
        val item = saves[position]
    }

    /**
     * The list size sets the item count, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = saves.size

    inner class ViewHolder(binding: FragmentSaveBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only saveList is kept; the binding itself is not stored.
         */
        val view: RecyclerView=binding.saveList
    }
}
