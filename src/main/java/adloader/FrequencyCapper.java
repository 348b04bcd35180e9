/*
 * Decides whether a navigation event should show an interstitial, using limits read once from
 * remote config in the constructor. tryShow counts only events whose action name is in the allowed
 * set. When that count reaches the threshold, it also checks the per-session cap and the minimum
 * time since the last show, then calls showAction and resets the count.
 */
package adloader;

import analytics.RemoteConfigProvider;
import analytics.events.RemoteConfigKey;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class FrequencyCapper {
    public int shownCount;
    public int eventCount;
    public final Function2 showAction;
    public final Function0 clock;
    public final Set allowedTriggers;
    public final long minIntervalMs;
    public final int maxShownPerSession;
    public final int eventThreshold;
    public long lastShownAt;

    public FrequencyCapper(Function2 showAction) {
        RemoteConfigProvider config = new RemoteConfigProvider();
        Function0 clockSource = System::currentTimeMillis;
        this.showAction = showAction;
        this.clock = clockSource;
        // Example: a value of ["STOP","SET"] yields {STOP, SET}, while a value with no quotes
        // yields an empty set, so tryShow never shows.
        String triggersValue = config.getString(RemoteConfigKey.INTERSTITIAL_ALLOWED_TRIGGERS);
        // Allowed triggers are the quoted names in the config value.
        Matcher matcher = Pattern.compile("\"(.*?)\"").matcher(triggersValue);
        Set triggerSet;
        if (!matcher.find()) {
            triggerSet = SetsKt.emptySet();
        } else {
            Object first = matcher.group(1);
            if (!matcher.find()) {
                triggerSet = SetsKt.setOf(first);
            } else {
                LinkedHashSet set = new LinkedHashSet();
                set.add(first);
                do {
                    set.add(matcher.group(1));
                } while (matcher.find());
                triggerSet = set;
            }
        }
        this.allowedTriggers = triggerSet;
        // Missing or non-numeric values fall back to no interval, no per-session cap and a
        // threshold of 1; a threshold below 1 is also raised to 1.
        Long minInterval = StringsKt.toLongOrNull(config.getString(RemoteConfigKey.INTERSTITIAL_MIN_INTERVAL_MS));
        this.minIntervalMs = minInterval != null ? minInterval.longValue() : 0L;
        Integer maxShown = StringsKt.toIntOrNull(config.getString(RemoteConfigKey.INTERSTITIAL_MAX_SHOWN_PER_SESSION));
        this.maxShownPerSession = maxShown != null ? maxShown.intValue() : Integer.MAX_VALUE;
        Integer threshold = StringsKt.toIntOrNull(config.getString(RemoteConfigKey.INTERSTITIAL_EVENT_THRESHOLD));
        this.eventThreshold = (threshold == null || threshold.intValue() < 1) ? 1 : threshold.intValue();
        // Lets the first ad show without waiting for the interval.
        this.lastShownAt = -this.minIntervalMs;
    }

    public final boolean tryShow(NavigationAction navigationAction, AdUnit adUnit, android.app.Activity activity) {
        // The count grows only for allowed actions and is not reset when the cap or interval
        // blocks a show. Example: with threshold 3 and a 60000 ms interval, a blocked third event
        // leaves the count at 3, so the next allowed event after the interval shows at once.
        if (this.allowedTriggers.contains(navigationAction.name()) && ++this.eventCount >= this.eventThreshold) {
            long now = ((Number) this.clock.invoke()).longValue();
            if (this.shownCount < this.maxShownPerSession && now - this.lastShownAt >= this.minIntervalMs) {
                // Counters change only after showAction returns, whether or not an ad actually
                // appeared; if showAction throws, they stay unchanged.
                this.showAction.invoke(adUnit, activity);
                this.lastShownAt = now;
                this.shownCount++;
                this.eventCount = 0;
                return true;
            }
        }
        return false;
    }
}
