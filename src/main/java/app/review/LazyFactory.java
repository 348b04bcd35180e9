/*
 * Producer behind InAppReviewHelper's two Lazy fields: kind selects what create() builds from the
 * owner's activity, and each call builds a new object.
 */
package app.review;

import app.function.Producer;
import app.core.DelegatingHandler;
import app.review.flow.ReviewScheduler;

public final class LazyFactory implements Producer {
  public final InAppReviewHelper owner;
  public final int kind;

  public LazyFactory(InAppReviewHelper owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
  /**
   * Gets a value.
   *
   * @return The value.
   */
  @Override
  public final Object create() {
    // Kind 0 builds AppDependencies; every other kind, such as 1, builds a ReviewScheduler with a
    // DelegatingHandler of code 27 pointing back at the owner.
    switch(kind) {
      case 0 -> {
        InAppReviewHelper inAppReviewHelper = owner;
        return new AppDependencies((android.content.Context) inAppReviewHelper.activity);
      }
      default -> {
        InAppReviewHelper inAppReviewHelper = owner;
        return new ReviewScheduler((android.app.Activity) inAppReviewHelper.activity, new DelegatingHandler(27, inAppReviewHelper));
      }
    }
  }
}
