/*
 * Carries the one required coin argument of the legend screen and converts it to and from a Bundle
 * or SavedStateHandle under the key "coin". Writing checks at runtime whether CoinDisplayModel
 * implements Parcelable or Serializable and stores it accordingly, throwing
 * UnsupportedOperationException if it implements neither. Reading requires the key to be present
 * and its value non-null, otherwise it throws IllegalArgumentException. Because this is a data
 * class, toBundle followed by fromBundle yields an equal instance.
 */
package com.elvezo.elvezo.ui.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvezo.elvezo.viewmodel.catalog.CoinDisplayModel
import java.io.Serializable

data class LegendFragmentArgs(
  val coin: CoinDisplayModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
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

  /**
   * Returns a new handle holding only the "coin" entry, using the same type rules as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CoinDisplayModel::class.java)) {
      result.set("coin", this.coin as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CoinDisplayModel::class.java)) {
      result.set("coin", this.coin as Serializable)
    } else {
      throw UnsupportedOperationException(CoinDisplayModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers use LegendFragmentArgs.fromBundle as a plain static method.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): LegendFragmentArgs {
      // Unparceling needs a class loader that can find the app's CoinDisplayModel class.
      bundle.setClassLoader(LegendFragmentArgs::class.java.classLoader)
      val __coin : CoinDisplayModel?
      if (bundle.containsKey("coin")) {
        if (Parcelable::class.java.isAssignableFrom(CoinDisplayModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CoinDisplayModel::class.java)) {
          // The value is read untyped and cast, so a different type stored under "coin" fails with
          // ClassCastException.
          __coin = bundle.get("coin") as CoinDisplayModel?
        } else {
          throw UnsupportedOperationException(CoinDisplayModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key, which is handled
        // below.
        if (__coin == null) {
          throw IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coin\" is missing and does not have an android:defaultValue")
      }
      return LegendFragmentArgs(__coin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LegendFragmentArgs {
      val __coin : CoinDisplayModel?
      if (savedStateHandle.contains("coin")) {
        if (Parcelable::class.java.isAssignableFrom(CoinDisplayModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CoinDisplayModel::class.java)) {
          // Same rules as fromBundle, except that no class loader is set on the handle.
          __coin = savedStateHandle.get<CoinDisplayModel?>("coin")
        } else {
          throw UnsupportedOperationException(CoinDisplayModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__coin == null) {
          throw IllegalArgumentException("Argument \"coin\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coin\" is missing and does not have an android:defaultValue")
      }
      return LegendFragmentArgs(__coin)
    }
  }
}
