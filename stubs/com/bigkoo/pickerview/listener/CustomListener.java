/*
 * Stand-in for the pickerview's CustomListener (not served by any registry).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /** Called with the inflated custom layout, for the app to wire its own buttons. */
    void customLayout(View v);
}
