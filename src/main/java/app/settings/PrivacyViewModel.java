/*
 * Reads the three stored privacy flags once, in the constructor, and exposes each as LiveData for
 * the settings screen. ConsentSwitchListener writes both the LiveData and the preference on each
 * toggle. Preference changes made elsewhere later are not read again by this instance.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics.events.AnalyticsDependencies;

import privacy.ConsentRepository;

import storage.PreferenceStore;

/**
 * Each setting is one MutableLiveData held in two fields, a state and an alias that point to the same object.
 * The preference keys must match those written by ConsentSwitchListener.
 */
public final class PrivacyViewModel extends ViewModel {
    public final MutableLiveData adsAlias;
    public final MutableLiveData adsState;
    public final ConsentRepository consent;
    public final MutableLiveData crashReportingAlias;
    public final MutableLiveData crashReportingState;
    public final MutableLiveData dataCollectionAlias;
    public final MutableLiveData dataCollectionState;
    public final AnalyticsDependencies analytics;

    public PrivacyViewModel(ConsentRepository consent, AnalyticsDependencies analytics) {
        this.consent = consent;
        this.analytics = analytics;
        // Each switch defaults to on unless consent is required.
        boolean dataCollectionDefault = !consent.isConsentRequired();
        // All three flags are read from the same store with a boolean default each.
        PreferenceStore preferenceStore = consent.preferences;
        // Example: with no stored value and consent required the default is false, so the flag
        // starts off; a stored value always wins over the default.
        Boolean dataCollection = preferenceStore.sharedPreferences.getBoolean("preference_key_data_collection", dataCollectionDefault);
        // The starting value is set in the constructor, so observers see it as soon as they
        // subscribe.
        MutableLiveData dataCollectionData = new MutableLiveData(dataCollection);
        this.dataCollectionState = dataCollectionData;
        this.dataCollectionAlias = dataCollectionData;
        boolean crashReportingDefault = !consent.isConsentRequired();
        Boolean crashReporting = preferenceStore.sharedPreferences.getBoolean("preference_key_crash_reporting", crashReportingDefault);
        MutableLiveData crashReportingData = new MutableLiveData(crashReporting);
        this.crashReportingState = crashReportingData;
        this.crashReportingAlias = crashReportingData;
        boolean adsDefault = !consent.isConsentRequired();
        Boolean personalisedAds = preferenceStore.sharedPreferences.getBoolean("preference_key_personalised_ads", adsDefault);
        MutableLiveData adsData = new MutableLiveData(personalisedAds);
        this.adsState = adsData;
        this.adsAlias = adsData;
    }
}
