/*
 * Callback that receives a batch of items as an untyped ArrayList.
 */
package app.billing;

import java.util.ArrayList;

public interface ArrayListSink {
    void onItems(ArrayList items);
}
