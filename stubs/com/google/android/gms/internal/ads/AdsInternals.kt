// Stand-in for the Google Mobile Ads SDK internals (flags and adapter creator) that
// BaseApplication calls. Not served by any registry. Every flag is off.
package com.google.android.gms.internal.ads

import android.content.Context
import adsclient.ProductsProcessor

class AdapterCreator

object AdsFlags {
    @JvmField
    val initOnBgThread = "gads:init:init_on_bg_thread"

    @JvmStatic
    fun initialize(context: Context) {
        ProductsProcessor.instance.flags.putIfAbsent(initOnBgThread, false)
    }
}

class Flag(private val value: Any) {
    fun get(): Any = value
}

object InitExecutorFlags {
    @JvmField
    val useBackgroundExecutor = Flag(false)

    @JvmField
    val useSerialExecutor = Flag(false)
}
