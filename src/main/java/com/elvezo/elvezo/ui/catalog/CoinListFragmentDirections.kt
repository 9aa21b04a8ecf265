/*
 * Provides navigation actions out of the coin list: one to the test screen with no arguments, one
 * to the legend screen that carries a coin, and the global settings action taken from the main
 * graph. The class itself cannot be instantiated, so callers use the companion factories. The
 * legend action packs its coin into a Bundle only when arguments is read.
 */
package com.elvezo.elvezo.ui.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvezo.elvezo.MainNavGraphDirections
import com.elvezo.elvezo.R
import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel
import java.io.Serializable

class CoinListFragmentDirections private constructor() {
  public data class ActionCoinListFragmentToLegendFragment(
    public val coin: CoinDisplayModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_coinListFragment_to_legendFragment

    public override val arguments: Bundle
      /**
       * Builds a new Bundle on each read, so an ignored result is wasted work. Whether the coin is
       * stored as Parcelable or Serializable under the key "coin" is decided by a runtime class
       * check, and a coin type that is neither makes this getter throw
       * UnsupportedOperationException.
       */
      @CheckResult get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(CoinDisplayModel::class.java)) {
              result.putParcelable("coin", this.coin as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(CoinDisplayModel::class.java)) {
              result.putSerializable("coin", this.coin as Serializable)
          } else {
              throw UnsupportedOperationException(CoinDisplayModel::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  public companion object {
    public fun actionCoinListFragmentToCoinTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coinListFragment_to_coinTestFragment)

    public fun actionCoinListFragmentToLegendFragment(coin: CoinDisplayModel):
        NavDirections = ActionCoinListFragmentToLegendFragment(coin)

    /**
     * Delegates to the graph-wide action, so this list uses the same settings destination as
     * everywhere else.
     */
    public fun actionGlobalSettingsFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSettingsFragment()
  }
}
