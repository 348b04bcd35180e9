package app.ringtone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dialogs.FunFact;
import app.dialogs.FunFactBottomSheet;
import app.model.FunFactEntry;
import com.google.android.gms.internal.measurement.u1_2;

/**
 * The selector picks the action: 0 starts an intent, 2 opens a fun fact detail, and any other
 * value wraps another listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int selector;
    public final Object first;
    public final Object second;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle;
        switch (selector) {
            case 0:
                View target = (View) this.first;
                Intent intent = (Intent) this.second;
                // startActivity throws ActivityNotFoundException when no activity handles the
                // intent. Nothing here catches it.
                target.getContext().startActivity(intent);
                return;
            case 2:
                q4.i_2[] pairs = new q4.i_2[5];
                FunFactBottomSheet funFactBottomSheet = (FunFactBottomSheet) this.first;
                pairs[0] = new q4.i_2("fun_fact_list", funFactBottomSheet.funFacts);
                pairs[1] = new q4.i_2("fun_fact_selected_index", Integer.valueOf(funFactBottomSheet.funFacts.indexOf((FunFact) this.second)));
                // The clicked fact must be a FunFactEntry; any other FunFact makes this cast
                // throw.
                FunFactEntry funFactEntry = (FunFactEntry) ((FunFact) this.second);
                pairs[2] = new q4.i_2("fun_fact_question", funFactEntry.question);
                pairs[3] = new q4.i_2("fun_fact_description", funFactEntry.description);
                pairs[4] = new q4.i_2("fun_fact_source", "more_fun_facts");
                bundle = u1_2.m(pairs);
                Context context2 = funFactBottomSheet.j();
                if (context2 != null) {
                    // The destination id is looked up by name at runtime, and getIdentifier
                    // returns 0 when no such id exists. That case, and a null context, host or
                    // controller, ends the click silently with no navigation.
                    int identifier = context2.getResources()
                            .getIdentifier("navigation_fun_fact_detail", "id", context2.getPackageName());
                    if (identifier != 0) {
                        g0.y_2 host = funFactBottomSheet.W;
                        if (host != null) {
                            p0.v_2 navController = a.a_2.k(host);
                            if (navController != null) {
                                navController.a(identifier, bundle);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                f3.h_2 bar = (f3.j) this.first;
                ((ActionClickListener) this.second).onClick(view);
                bar.a(1);
                return;
        }
    }
}
