/*
 * Loads a URL into an ImageView through the shared Coil loader for data binding. It shows a
 * progress bar while the request runs and falls back to a coin drawable if the load fails. The
 * adapter applies only when all three attributes are bound.
 */
package com.elvezo.elvezo.viewmodel.catalog

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.elvezo.elvezo.R
import com.elvezo.elvezo.data.core.CoinType
import com.elvezo.elvezo.network.common.CoilImageLoader

@BindingAdapter("imageUrl", "progressBar", "coinType")
fun loadImage(imageView: ImageView, url: String?, progressBar: ProgressBar, coinType: CoinType) {

    // ALL has no icon of its own and reuses the gold coin; as an expression, this when must cover
    // every CoinType.
    val iconRes = when(coinType) {
        CoinType.SILVER -> { R.drawable.silvercoin }
        CoinType.GOLD -> { R.drawable.goldcoin }
        CoinType.ALL -> { R.drawable.goldcoin }
    }

    val request = ImageRequest.Builder(imageView.context)
        .data(url)
        .target(imageView)
        .listener(object: ImageRequest.Listener {
            override fun onCancel(request: ImageRequest) {}

            override fun onStart(request: ImageRequest) {
                progressBar.isVisible = true
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                progressBar.isVisible = false
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                progressBar.isVisible = false
            }
        })
        .error(iconRes)
        .build()
    // enqueue runs asynchronously, so the function returns before any listener callback fires.
    CoilImageLoader.imageLoader.enqueue(request)
}
