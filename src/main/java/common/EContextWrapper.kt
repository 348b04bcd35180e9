package common

import android.content.Context
import android.content.ContextWrapper
import java.util.Calendar

/** The context of the daily pick: which calendar day a pick belongs to. */
class EContextWrapper(context: Context) : ContextWrapper(context) {
    fun dayKey(calendar: Calendar): Int = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
}
