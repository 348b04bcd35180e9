/*
 * Bundles the app context with a new EventStore, and builds the PreferenceStore that getDatabase
 * returns only when the Lazy is first asked for it.
 */
package app.review;

import analytics.events.EventStore;

import app.prefs.PreferenceStore;
import app.task.TaskDispatcher;
import app.util.Lazy;

import android.content.Context;

public final class AppDependencies {
  /** The context of the app. */
  public final Context context;

  /** The event store of the app. */
  public final EventStore store;
  public final Lazy databaseLazy;

  public AppDependencies(Context context) {
    EventStore store = new EventStore();

    this.context = context;
    this.store = store;

    // This holder is handed to the TaskDispatcher along with code 10, and that dispatcher is what
    // the Lazy builds from.
    TaskDispatcher task = new TaskDispatcher(10, this);
    this.databaseLazy = new Lazy(task);
  }

  public final PreferenceStore getDatabase() {
    // The cast expects the Lazy to yield a PreferenceStore.
    return (PreferenceStore) databaseLazy.getValue();
  }
}
