package app.gift;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import solsario.domain_billing_inapp.GiftFragment;

import analytics.events.PurchaseSuccessful;
import app.billing.ArrayListSink;
import app.ringtone.DialogCancelListener;
import databinding.GiftBinding;

/**
 * The gift screen's end of a consumed purchase: the progress stops, the purchase is logged and a
 * thank-you dialog shows (moved here from app.fragments.MultiCallback, which stays out).
 */
public final class GiftThanks implements ArrayListSink {
    public final Object target;

    public GiftThanks(GiftFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void onItems(ArrayList list) { // ArrayListSink
        GiftFragment fragment = (GiftFragment) target;
        GiftBinding binding = fragment.binding;
        // A result that arrives after the binding is cleared throws instead of updating the UI.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) binding.progressBar;
        progressBar.setVisibility(View.GONE);

        Context context = fragment.getContext();
        // With no context, no analytics event is sent and no dialog is shown.
        if (context != null) {
            // Only the first purchase supplies the order ID. A missing or empty "orderId" is
            // tracked as null.
            Purchase purchase = (Purchase) CollectionsKt.firstOrNull(list);
            String orderId = null;
            if (purchase != null) {
                String idString = purchase.getOrderId();
                if (!TextUtils.isEmpty(idString)) {
                    orderId = idString;
                }
            }
            fragment.getAnalytics().analytics.trackEvent(new PurchaseSuccessful(orderId));

            int layoutId = 2131558453;
            View rootView = LayoutInflater.from(context).inflate(layoutId, /* root= */ null);
            TextView textView = rootView.findViewById(2131361976);
            if (textView != null) {
                textView.setText(2132017984);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(rootView);
            AlertDialog dialog = builder.create();

            // The listener needs the dialog, so the dialog is created before the button is wired.
            Button button = rootView.findViewById(2131361975);
            if (button != null) {
                button.setOnClickListener(new DialogCancelListener(dialog, 1));
            }
            dialog.show();
        }
    }
}
