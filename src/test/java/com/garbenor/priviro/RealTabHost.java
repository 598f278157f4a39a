package com.garbenor.priviro;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow is a fake that puts tab indicators beside the TabWidget and never shows a tab's
 * content; these empty shadows replace it and its TabSpec shadow, so TabHost (and the support FragmentTabHost) run
 * their real code.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
