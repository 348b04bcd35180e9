package app.settings2;

import androidx.lifecycle.O_2;
import androidx.lifecycle.l0_2;

import privacy.ConsentRepository;

import storage.PreferenceStore;

/**
 * Each setting is one O_2 held in two fields, a state and an alias that point to the same object.
 * The preference keys must match those written by ConsentSwitchListener.
 */
public final class PrivacyViewModel extends l0_2 {
    public final O_2 adsAlias;
    public final O_2 adsState;
    public final ConsentRepository consent;
    public final O_2 crashReportingAlias;
    public final O_2 crashReportingState;
    public final O_2 dataCollectionAlias;
    public final O_2 dataCollectionState;
    public final E6.l_2 analytics;

    public PrivacyViewModel(ConsentRepository consent, E6.l_2 analytics) {
        this.consent = consent;
        this.analytics = analytics;
        // Each switch defaults to on unless consent is required.
        boolean dataCollectionDefault = !consent.isConsentRequired();
        PreferenceStore preferenceStore = consent.preferences;
        // A stored value always wins. The consent-based default applies only when nothing has been
        // saved yet.
        Boolean dataCollection = preferenceStore.sharedPreferences.getBoolean("preference_key_data_collection", dataCollectionDefault);
        O_2 dataCollectionData = new O_2(dataCollection);
        this.dataCollectionState = dataCollectionData;
        this.dataCollectionAlias = dataCollectionData;
        boolean crashReportingDefault = !consent.isConsentRequired();
        Boolean crashReporting = preferenceStore.sharedPreferences.getBoolean("preference_key_crash_reporting", crashReportingDefault);
        O_2 crashReportingData = new O_2(crashReporting);
        this.crashReportingState = crashReportingData;
        this.crashReportingAlias = crashReportingData;
        boolean adsDefault = !consent.isConsentRequired();
        Boolean personalisedAds = preferenceStore.sharedPreferences.getBoolean("preference_key_personalised_ads", adsDefault);
        O_2 adsData = new O_2(personalisedAds);
        this.adsState = adsData;
        this.adsAlias = adsData;
    }
}
