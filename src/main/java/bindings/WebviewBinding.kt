package bindings

import android.webkit.WebView

/**
 * The views of WebviewActivity's layout, whose root is the WebView itself.
 */
class WebviewBinding(val root: WebView, val webView: WebView)
