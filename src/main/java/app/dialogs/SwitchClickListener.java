/*
 * Runs one of several click handlers, chosen by kind, against the object held in target; target
 * must have the type that kind expects or the cast throws. The kinds cover the trivia settings
 * fragment, a fun-facts dialog, a date picker, clearing an edit field, a call on g3.j, toggling
 * password masking and, by default, a call on a gift fragment's manager.
 */
package app.dialogs;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.home.FunFactsFragment;

import app.fragments.O_2;
import app.fragments.S_2;

import solsario.domain_billing_inapp.GiftFragment;

public final class SwitchClickListener implements View.OnClickListener
{
    /**
     * Values 0 to 5 select the cases below; any other value takes the GiftFragment branch.
     */
    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((TriviaSettingsFragment) this.target).T();
                return;
            case 1:
                FunFactsFragment funFactsFragment = (FunFactsFragment) this.target;
                // showDialog receives the fragment's child manager, obtained from i().
                S_2 childFragmentManager = funFactsFragment.i();
                E4.j.d(childFragmentManager, "getChildFragmentManager(...)");
                funFactsFragment.showDialog(childFragmentManager);
                return;
            case 2:
                ((com.google.android.material.datepicker.k) this.target).a0();
                throw null;
            case 3:
                g3.d_2 clearTextDelegate = (g3.d_2) this.target;
                EditText editText = clearTextDelegate.i;
                // With no EditText attached nothing happens, and q() is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clearing the Editable in place empties the field without replacing its
                        // text object; q() runs afterwards.
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 4:
                ((g3.j) this.target).u();
                return;
            case 5:
                g3.t_2 passwordDelegate = (g3.t_2) this.target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // set again afterwards; -1, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // If the text is masked now it is shown in plain form; otherwise it is masked.
                    if (passwordDelegate.f != null && passwordDelegate.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            default:
                GiftFragment giftFragment = (GiftFragment) this.target;
                S_2 fragmentManager = giftFragment.l();
                // y receives a new O_2 built from the same manager with null, -1 and 0, and false
                // as its second argument.
                fragmentManager.y(new O_2(fragmentManager, null, -1, 0), false);
                return;
        }
    }
}
