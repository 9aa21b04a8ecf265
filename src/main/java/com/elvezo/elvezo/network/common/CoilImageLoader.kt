/*
 * Holds one shared Coil ImageLoader; initialize must run before imageLoader is read, or the
 * lateinit access throws.
 */
package com.elvezo.elvezo.network.common

import android.content.Context
import coil.ImageLoader

object CoilImageLoader {

    lateinit var imageLoader: ImageLoader

    fun initialize(context: Context) {
        imageLoader = ImageLoader.Builder(context)
            .logger(CoilLogger())
            .build()
    }
}
