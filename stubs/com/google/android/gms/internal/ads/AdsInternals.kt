// Stand-in for the Google Mobile Ads SDK internals (flags and adapter creator) that
// BaseApplication calls. Not served by any registry. Every flag is off.
package com.google.android.gms.internal.ads

import android.content.Context
import adsclient.ProductsProcessor

class Wa

object a8 {
    @JvmField
    val hb = "gads:init:init_on_bg_thread"

    @JvmStatic
    fun a(context: Context) {
        ProductsProcessor.instance.flags.putIfAbsent(hb, false)
    }
}

class Flag(private val value: Any) {
    fun p(): Any = value
}

object y8 {
    @JvmField
    val a = Flag(false)

    @JvmField
    val b = Flag(false)
}
