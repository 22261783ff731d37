/*
 * Turns a list of items into views by finding, for each item, the first ChunkDefinition that
 * matches it; that definition then creates the view holder, which binds the item.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import chunk.ChunkBinder
import chunk.ChunkDefinition
import chunk.ChunkDiffCallback
import chunk.ChunkViewHolder
import listing.ListSubmitter

internal class RoundaboutChunkAdapter(val chunks: List<ChunkDefinition>) :
    ListAdapter<Any, ChunkViewHolder>(ChunkDiffCallback(0)),
    ListSubmitter {

    override fun submitItems(items: Any) {
        // Copying the list hands ListAdapter a new instance, which it diffs against the previous
        // one.
        super.submitList((items as List<Any>).toList())
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Order in chunks settles overlaps: the index of the first matching definition becomes the
        // view type, and onCreateViewHolder uses that index to look the definition up again.
        for ((index, chunk) in chunks.withIndex()) {
            if (chunk.matches.invoke(item)) return index
        }
        error("No matching chunk for item $item at position $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChunkViewHolder {
        val definition = chunks[viewType]
        val delegate = definition.createDelegate(parent.context)
        return ChunkViewHolder(delegate, ChunkBinder(delegate))
    }

    override fun onBindViewHolder(holder: ChunkViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
