package adloader;

import analytics.events.RemoteConfig;
import analytics.events.RemoteConfigKey;

import clock.ClockSource;

import lambdas.CallbackLambda;

import X5.l_2;

import Y5.i_2;
import Y5.j;
import Y5.r_2;

import java.util.LinkedHashSet;
import java.util.Set;

import r4.v_2;

/**
 * An interstitial shows when an allowed action brings the event count to the threshold, the
 * session cap is not reached and the minimum interval has passed.
 */
public final class FrequencyCapper {
    public int shownCount;
    public int eventCount;
    public final D4.c_2 showAction;
    public final D4.a_2 clock;
    public final Set allowedTriggers;
    public final long minIntervalMs;
    public final int maxShownPerSession;
    public final int eventThreshold;
    public long lastShownAt;

    public FrequencyCapper(D4.c_2 showAction) {
        RemoteConfig config = new RemoteConfig();
        ClockSource clockSource = new ClockSource(10);
        this.showAction = showAction;
        this.clock = clockSource;
        String strA = config.getString(RemoteConfigKey.INTERSTITIAL_ALLOWED_TRIGGERS);
        // Allowed triggers are the quoted names in the config value.
        j regex = new j("\"(.*?)\"");
        if (strA.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + strA.length());
        }
        Y5.h_2 firstMatch = new Y5.h_2(regex, strA);
        i_2 nextMatch = i_2.H;
        X5.g triggers = l_2.f0(new X5.j(firstMatch, nextMatch), new CallbackLambda(6));
        X5.f_2 iterator = new X5.f_2(triggers);
        Set triggerSet;
        // No match gives an empty set and one match a single-element set. Otherwise order is kept
        // and duplicates collapse.
        if (!iterator.hasNext()) {
            triggerSet = v_2.z;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                triggerSet = m6.b_2.S(first);
            } else {
                LinkedHashSet set = new LinkedHashSet();
                set.add(first);
                while (iterator.hasNext()) {
                    set.add(iterator.next());
                }
                triggerSet = set;
            }
        }
        this.allowedTriggers = triggerSet;
        Long minInterval = r_2.e0(config.getString(RemoteConfigKey.INTERSTITIAL_MIN_INTERVAL_MS));
        // A missing or unparseable interval means 0, so no gap is required.
        this.minIntervalMs = minInterval != null ? minInterval.longValue() : 0L;
        Integer maxShown = r_2.d0(config.getString(RemoteConfigKey.INTERSTITIAL_MAX_SHOWN_PER_SESSION));
        // A missing cap means no per-session limit.
        this.maxShownPerSession = maxShown != null ? maxShown.intValue() : Integer.MAX_VALUE;
        Integer threshold = r_2.d0(config.getString(RemoteConfigKey.INTERSTITIAL_EVENT_THRESHOLD));
        // A missing threshold or one below 1 becomes 1, so every allowed action qualifies.
        this.eventThreshold = (threshold == null || threshold.intValue() < 1) ? 1 : threshold.intValue();
        // Lets the first ad show without waiting for the interval.
        this.lastShownAt = -this.minIntervalMs;
    }

    public final boolean tryShow(NavigationAction navigationAction, AdUnit adUnit, i.g activity) {
        // The count keeps growing while the cap or interval blocks a show. The first allowed
        // action after the gap then shows at once.
        if (this.allowedTriggers.contains(navigationAction) && ++this.eventCount >= this.eventThreshold) {
            long now = ((Number) this.clock.m()).longValue();
            // The clock and minIntervalMs must use the same unit. With 60000, a show at 10000
            // blocks until now reaches 70000.
            if (this.shownCount < this.maxShownPerSession && now - this.lastShownAt >= this.minIntervalMs) {
                this.showAction.l(adUnit, activity);
                this.lastShownAt = now;
                this.shownCount++;
                // Counters reset only when an ad is shown.
                this.eventCount = 0;
                return true;
            }
        }
        return false;
    }
}
