/*
 * Shows a list of coins in a RecyclerView, each row bound through data binding to its coin, a
 * computed locked flag and the shared click listener. Replacing the list or the lock flag rebinds
 * every visible row. On each bind a row also rebuilds its legend icons from scratch.
 */
package com.elvezo.elvezo.ui.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elvezo.elvezo.databinding.CoincellLayoutBinding
import com.elvezo.elvezo.util.CustomLogger
import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel

class CoinListAdaptor(
    private var coinList: List<CoinDisplayModel>,
    private var dbLocked: Boolean,
    private val pixelPerDp: Int,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<CoinListAdaptor.NormalViewHolder>() {
    private val LOGTAG = "CoinListAdaptor"




    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val coin = coinList[position]
        CustomLogger.d(LOGTAG, "at $position, dbLocked: $dbLocked")
        // Only paid coins lock, and only while the database is locked: with dbLocked true a free
        // coin still binds as unlocked and a paid one as locked, while with dbLocked false every
        // row is unlocked.
        holder.bind(coin, !coin.isFree && dbLocked, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        val binding = CoincellLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return coinList.size
    }

    /**
     * Holds no per-item diff, so all rows rebind and each re-evaluates its locked flag.
     */
    fun lockDatabase(lockDB: Boolean) {
        dbLocked = lockDB
        notifyDataSetChanged()
    }

    fun updateData(newCoins: List<CoinDisplayModel>) {
        coinList = newCoins
        notifyDataSetChanged()
    }

    /**
     * Declared inner so that bind can read the adapter's pixelPerDp.
     */
    inner class NormalViewHolder(
        private val binding: CoincellLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun createLegendImage(coin: CoinDisplayModel, legendsLayout: ViewGroup, pixelPerDp: Int) {
            // Holders are recycled, so icons left from the previously bound coin must be cleared
            // or they would pile up. A coin with an empty legend leaves the layout empty.
            legendsLayout.removeAllViews()

            coin.legend.forEach { legend ->
                val context = legendsLayout.context
                val imageView = ImageView(context).apply {
                    adjustViewBounds = true

                    setImageResource(legend.iconId)
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, // width
                        ViewGroup.LayoutParams.WRAP_CONTENT // height
                    ).apply {
                        // Vertical margin is twice pixelPerDp. For example, pixelPerDp 3 gives 6
                        // px above and below each icon, with no horizontal margin.
                        setMargins(0, pixelPerDp * 2, 0, pixelPerDp * 2)
                    }
                    layoutParams = params
                }
                legendsLayout.addView(imageView)
            }
        }


        fun bind(coin: CoinDisplayModel, locked: Boolean, listener: OnItemClickListener) {
            binding.coin = coin
            binding.locked = locked
            binding.itemClickListener = listener

            val legendImageLayout = binding.legendImageLayout
            createLegendImage(coin, legendImageLayout, pixelPerDp)

            // Applies the bindings now instead of on the next frame, so a recycled row never
            // briefly shows the old coin.
            binding.executePendingBindings()
        }

    }
}
