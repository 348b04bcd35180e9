/*
 * Shows a list of gift products as rows. Each row displays the product's name and price. For the
 * six product ids red, green, blue, purple, yellow and colorful, the row also gets a fixed name, a
 * description from string resources and a matching image background. Rows are inflated from a
 * layout whose four children are looked up by id; if a child is missing, the row fails with a
 * message naming the first one not found. Each row's tap is handed to a GiftClickListener that
 * holds this adapter, the row position and the item. That listener reads the public listener
 * field, so the field must be set before any row is tapped.
 */
package app.gift;

import B0.M;
import B0.u0;

import E4.j;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.settings.ActionListener;
import app.soundboard.SoundDiffCallback;
import app.sounds.coroutine.ReminderScheduler;

import itembinding.ItemGiftBinding;

import java.util.List;

import q3.b_2;

import r4.k;

import t1.f_2;
import t1.i_2;

public final class GiftAdapter extends M {
    /**
     * Used to resolve the fixed names and descriptions for the six known product ids.
     */
    public final Context context;
    /**
     * Set from outside; a tap while this is still null ends in an exception inside
     * GiftClickListener.
     */
    public ActionListener listener;

    public GiftAdapter(Context context) {
        super(new SoundDiffCallback(3));
        this.context = context;
        f();
    }

    @Override
    public final long b(int position) {
        // The row id is the hash of the product id, so a product keeps the same id when the list
        // order changes. A position with no item in the current list gives -1.
        List<i_2> currentList = c.f;
        j.d(currentList, "getCurrentList(...)");
        i_2 giftItem = (i_2) k.g0(position, currentList);
        return giftItem == null ? -1L : giftItem.c.hashCode();
    }

    @Override
    public final void d(u0 holder, int position) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
        AppCompatImageView appCompatImageView = giftViewHolder.imageView;
        AppCompatTextView appCompatTextView = giftViewHolder.descriptionView;
        // The name and price are first taken from the item itself; a known product id then
        // overwrites the name.
        i_2 item = (i_2) g(position);
        AppCompatTextView appCompatTextView2 = giftViewHolder.nameView;
        appCompatTextView2.setText(item.e);
        f_2 details = item.a();
        // The price text is set to null when the item has no details.
        giftViewHolder.priceView.setText(details != null ? details.a : null);
        String str = item.c;
        Context context = this.context;
        // Only these six ids get a description and an image background; for example, id "blue"
        // sets both texts from resources and uses the blue background.
        if (j.a(str, "red")) {
            appCompatTextView2.setText(ReminderScheduler.getString(context, 2132017988));
            appCompatTextView.setText(ReminderScheduler.getString(context, 2132017987));
            appCompatImageView.setBackgroundResource(2131231271);
        } else if (j.a(str, "green")) {
            appCompatTextView2.setText(ReminderScheduler.getString(context, 2132017982));
            appCompatTextView.setText(ReminderScheduler.getString(context, 2132017981));
            appCompatImageView.setBackgroundResource(2131231269);
        } else if (j.a(str, "blue")) {
            appCompatTextView2.setText(ReminderScheduler.getString(context, 2132017977));
            appCompatTextView.setText(ReminderScheduler.getString(context, 2132017976));
            appCompatImageView.setBackgroundResource(2131231267);
        } else if (j.a(str, "purple")) {
            appCompatTextView2.setText(ReminderScheduler.getString(context, 2132017986));
            appCompatTextView.setText(ReminderScheduler.getString(context, 2132017985));
            appCompatImageView.setBackgroundResource(2131231270);
        } else if (j.a(str, "yellow")) {
            appCompatTextView2.setText(ReminderScheduler.getString(context, 2132017990));
            appCompatTextView.setText(ReminderScheduler.getString(context, 2132017989));
            appCompatImageView.setBackgroundResource(2131231272);
        } else if (j.a(str, "colorful")) {
            appCompatTextView2.setText(ReminderScheduler.getString(context, 2132017979));
            appCompatTextView.setText(ReminderScheduler.getString(context, 2132017978));
            appCompatImageView.setBackgroundResource(2131231268);
        }
        // The listener keeps the position from bind time, and the click looks that position up
        // again in the current list for its analytics values.
        giftViewHolder.layout.setOnClickListener(new GiftClickListener(this, position, item));
    }

    @Override
    public final u0 e(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the view is not added to the parent here.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558464, viewGroup, false);
        // i2 holds the id of the child being looked up, for the error message
        int i2 = 2131362105;
        // The children are checked in a fixed order, and i2 is advanced before each lookup, so the
        // exception names the first child that was missing.
        AppCompatTextView appCompatTextView = (AppCompatTextView) b_2.m(
                inflate, 2131362105);
        if (appCompatTextView != null) {
            i2 = 2131362106;
            AppCompatImageView appCompatImageView = (AppCompatImageView) b_2.m(
                    inflate, 2131362106);
            if (appCompatImageView != null) {
                i2 = 2131362107;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) b_2.m(
                        inflate, 2131362107);
                if (appCompatTextView2 != null) {
                    i2 = 2131362108;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) b_2.m(
                            inflate, 2131362108);
                    if (appCompatTextView3 != null) {
                        // The inflated root is passed twice: once as the binding root and once as
                        // the layout that GiftViewHolder makes clickable.
                        return new GiftViewHolder(new ItemGiftBinding(
                                (ConstraintLayout) inflate, (ConstraintLayout) inflate,
                                appCompatTextView, appCompatImageView, appCompatTextView2,
                                appCompatTextView3, 9));
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        inflate.getResources().getResourceName(i2)));
    }
}
