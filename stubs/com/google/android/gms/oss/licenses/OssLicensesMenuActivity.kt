// Stand-in for the open-source licenses screen of Google Play services (play-services-oss-licenses),
// which no registry serves. It lists the libraries named in raw/third_party_license_metadata (one
// "offset:length name" line each) and shows a tapped library's text, that slice of
// raw/third_party_licenses.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {

    companion object {
        // The screen's title, set by the caller when it opens the screen.
        @JvmField
        var activityTitle: String? = null
    }

    private fun raw(name: String): ByteArray =
        resources.openRawResource(resources.getIdentifier(name, "raw", packageName)).use { it.readBytes() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
        val licenses = raw("third_party_licenses")
        val entries = String(raw("third_party_license_metadata")).lines().filter { it.isNotBlank() }.map {
            val (span, name) = it.split(" ", limit = 2)
            val (offset, length) = span.split(":").map(String::toInt)
            name to String(licenses, offset, length)
        }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, entries.map { it.first })
        list.setOnItemClickListener { _, _, position, _ ->
            title = entries[position].first
            // The tapped license replaces the list in this activity, so Back leaves the screen;
            // the library opens a separate screen for it.
            setContentView(ScrollView(this).apply {
                addView(TextView(this@OssLicensesMenuActivity).apply {
                    setPadding(48, 48, 48, 48)
                    text = entries[position].second
                })
            })
        }
        setContentView(list)
    }
}
