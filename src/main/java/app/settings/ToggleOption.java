/*
 * An option whose create makes a new ToggleOption for the given PurchaseHandler, keeping variant 0
 * and turning any other variant into 1. isSecondary is false only for variant 0. For example,
 * variant 5 yields a copy with variant 1, and both report secondary.
 */
package app.settings;

public final class ToggleOption extends PurchaseAcknowledger {
   public final int variant;

   public ToggleOption(PurchaseHandler activity, int variant) {
      super(activity);
      this.variant = variant;
   }

   @Override
   public final OptionItem create(PurchaseHandler context) {
      switch (this.variant) {
         case 0:
            int newVariant = 0;
            return new ToggleOption(context, newVariant);
         default:
            newVariant = 1;
            return new ToggleOption(context, newVariant);
      }
   }

   @Override
   public final boolean isSecondary() {
      switch (this.variant) {
         case 0:
            return false;
         default:
            return true;
      }
   }
}
