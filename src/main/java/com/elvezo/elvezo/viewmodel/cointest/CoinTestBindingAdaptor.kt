/*
 * Data binding adapters for coin test views: one sets or clears an EditText error from a string
 * resource id, the other always shows a bundled gold or silver coin drawable and, for non-custom
 * coins, then asks the shared Coil loader to fetch the URL into the same ImageView.
 */
package com.elvezo.elvezo.viewmodel.cointest

import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.request.ImageRequest
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.network.common.CoilImageLoader

@BindingAdapter("app:showErrorIfNotZero")
fun setErrorMessage(view: EditText, resourceId: Int?) {
    // A zero id means no message, so null and 0 both clear the error.
    if (resourceId == null || resourceId == 0) {
        view.error = null
    } else {
        view.error = view.context.getString(resourceId)
    }
}

@BindingAdapter("imageUrl", "customCoinFlag", "coinType")
fun showImage(imageView: ImageView, url: String?, customCoinFlag: Boolean, coinType: CoinType?) {
    imageView.setImageResource(
        when (coinType ?: CoinType.GOLD) { // coinType이 null이면 GOLD로 처리
            CoinType.GOLD -> R.drawable.goldcoin
            CoinType.SILVER -> R.drawable.silvercoin
            CoinType.ALL -> R.drawable.goldcoin // ALL 타입은 금화 이미지로 표시
        }
    )

    // Custom coins keep the bundled drawable and make no network request.
    if (customCoinFlag) {
        return
    }

    // Build the request
    val request = ImageRequest.Builder(imageView.context)
        .data(url)
        .target(imageView)
        .build()

    // Enqueue it!
    CoilImageLoader.imageLoader.enqueue(request)
}
