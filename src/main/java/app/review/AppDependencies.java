package app.review;

import analytics.RemoteConfigProvider;

import storage.PreferenceStore;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

public final class AppDependencies {
  /** The context of the app. */
  public final Context context;

  /** The event store of the app. */
  public final RemoteConfigProvider store;
  public final Lazy databaseLazy;

  public AppDependencies(Context context) {
    RemoteConfigProvider store = new RemoteConfigProvider();

    this.context = context;
    this.store = store;

    // The database is built through this lazy on the first getDatabase call, not when the
    // constructor runs.
    this.databaseLazy = LazyKt.lazy(() -> new PreferenceStore(context));
  }

  /**
   * The lazy must produce a PreferenceStore, or this cast throws ClassCastException.
   */
  public final PreferenceStore getDatabase() {
    return (PreferenceStore) databaseLazy.getValue();
  }
}
