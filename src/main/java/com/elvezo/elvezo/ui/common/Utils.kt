/*
 * Context helpers that find the hosting activity and start a link intent.
 */
package com.elvezo.elvezo.ui.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.elvezo.elvezo.R

/**
 * Unwraps ContextWrapper layers through baseContext until it meets a ComponentActivity, and
 * returns null if the chain ends first.
 */
fun Context.findActivity(): ComponentActivity? {
    if (this is ComponentActivity) {
        return this
    }
    if (this is ContextWrapper) {
        return baseContext.findActivity()
    }
    return null
}

/**
 * A null intent throws from the !! and is not caught here. Only a missing handler activity is
 * caught, and it is reported with a short toast.
 */
fun Context.openLink(intent: Intent?) {
    try {
        startActivity(intent!!)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, getString(R.string.no_browser), Toast.LENGTH_SHORT).show()
    }
}
