/*
 * Opens the address passed in the intent inside a full-screen WebView, and the action bar's home
 * button closes the screen. onCreate inflates the layout and wraps its root in the binding. It
 * then reads the address, sets up the bar and the WebView, and loads the page.
 */
package solsario.core_customtab

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import bindings.WebviewBinding
import solsario.cat_sound_android.R

/**
 * 内部 WebView で URL を開く。
 */
class WebviewActivity : AppCompatActivity() {

    lateinit var binding: WebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_webview, null, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must itself be a WebView, because any other root fails this cast.
        val webView = rootView as WebView
        binding = WebviewBinding(webView, webView)
        setContentView(webView)

        // URL を取得
        val url = intent.getStringExtra("extra.url") ?: "https://www.google.co.jp/"
        // The window title shows the address itself. When the intent carries no "extra.url"
        // string, it shows the fixed default address instead.
        title = url

        // ActionBar にホーム（戻る）ボタンを表示
        supportActionBar?.let { actionBar ->
            val options = actionBar.displayOptions
            // Clearing the bit with value 4 and then setting it keeps every other flag as it was;
            // for example, options 0b1010 become 0b1110.
            actionBar.setDisplayOptions(options and 4.inv() or 4)
        }

        // WebView 設定
        binding.webView.apply {
            webViewClient = WebViewClient()      // 外部ブラウザ遷移を防ぎ、同一画面で読み込む
            settings.javaScriptEnabled = true
        }

        // 初回ロード
        binding.webView.loadUrl(url)
    }

    /**
     * The home item ends the activity, and every other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {                   // 戻るボタン押下
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
