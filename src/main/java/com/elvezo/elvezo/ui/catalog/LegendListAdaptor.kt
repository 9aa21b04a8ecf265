/*
 * Shows a coin's legend entries as icon-and-text rows, followed by one extra link row that hands
 * the coin to the listener when tapped. The item count is the legend size plus one, and
 * onBindViewHolder uses the position to pick a legend row or the link row, resetting click state
 * and text color because holders are recycled between the two.
 */
package com.elvezo.elvezo.ui.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvezo.elvezo.R
import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel

class LegendListAdaptor(private val coin: CoinDisplayModel, private val listener: OnLegendItemLickListener) : RecyclerView.Adapter<LegendListAdaptor.NormalViewHolder>()  {
    inner class NormalViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var _legendImg : ImageView = v.requireViewById(R.id.legendImage)
        var _legendDescription : TextView = v.requireViewById(R.id.legendDescription)
        /**
         * Captured when the holder is created, so a holder reused after showing the blue link row
         * can get its original colors back.
         */
        val _defaultTextColors = _legendDescription.textColors

        fun bind(listener: OnLegendItemLickListener){
            itemView.setOnClickListener {
                listener.onLegendItemClick(coin)
            }
        }
    }
    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        // Positions 0 to legend.size - 1 are legend entries; with 3 entries, position 3 is the
        // link row.
        if(position < coin.legend.size) {
            val legend = coin.legend[position]
            holder._legendImg.setImageResource(legend.iconId)
            holder._legendDescription.text = holder.itemView.resources.getString(legend.descriptionId)
            holder._legendDescription.setTextColor(holder._defaultTextColors)
            // Clears any click handler left over from an earlier binding as the link row.
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }else{
            holder._legendImg.setImageResource(R.drawable.redirection)
            holder._legendDescription.text = holder.itemView.resources.getString(R.string.external_link_itm)
            holder._legendDescription.setTextColor(holder.itemView.resources.getColor(R.color.normalBlue))
            holder.bind(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendListAdaptor.NormalViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.legendcell_layout, parent, false)
        return NormalViewHolder(v)
    }

    override fun getItemCount(): Int {
        // One more than the legend, so the link row is present even when the legend is empty.
        return coin.legend.size + 1
    }
}
