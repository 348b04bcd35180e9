/*
 * Adapts a list of FunFact items to a list view. The count and the items come straight from the
 * list, each row id is the fact's own id, and each row shows the fact's question text. A recycled
 * row view, when the list view passes one, is rebound instead of inflating a new one.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FunFactAdapter extends BaseAdapter {
    public final List items;

    public FunFactAdapter(List list) {
        this.items = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Casts each element to FunFact, so a list holding any other type fails here with a
        // ClassCastException.
        return ((FunFact) this.items.get(i)).getId();
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated only when no recycled view is offered; either way the row is
        // filled in below.
        if (view == null) {
            view = inflater.inflate(R.layout.fun_fact_row, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.fun_fact_row_arrow);
        TextView textView = view.findViewById(R.id.fun_fact_row_question);
        ImageView imageView2 = view.findViewById(R.id.fun_fact_row_icon);
        // The question is a string resource id, resolved through the parent's context on each
        // bind.
        textView.setText(parent.getContext().getString(((FunFact) this.items.get(i)).getQuestion()));
        return view;
    }
}
