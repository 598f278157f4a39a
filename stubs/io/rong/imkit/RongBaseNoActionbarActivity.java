/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: the base of IMKit's screens without an action bar. */
package io.rong.imkit;

import android.support.v4.app.FragmentActivity;

public class RongBaseNoActionbarActivity extends FragmentActivity {
}
