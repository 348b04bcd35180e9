/*
 * Zero-argument provider bound to a HomeActivity. m() calls c(), b() or a() on the activity
 * according to the index given at construction. Indexes 0 and 3 both call c(), and every index
 * other than 0, 2 and 3 calls b().
 */
package app.home;

import solsario.cat_sound_android.HomeActivity;

public final class HomeProviderFunction extends E4.l_2
  implements D4.a_2
{
  public final int index;
  public final HomeActivity activity;

  public HomeProviderFunction(HomeActivity homeactivity, int paramInt)
  {
    this.index = paramInt;
    this.activity = homeactivity;
    super(0);
  }

  @Override
  public final Object m()
  {
      switch (this.index) {
      case 0:
         return this.activity.c();
      case 1:
         return this.activity.b();
      case 2:
         return this.activity.a();
      case 3:
         return this.activity.c();
      default:
         return this.activity.b();
      }
  }
}
