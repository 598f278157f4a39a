/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: holds one view per item provider and shows one of them. */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ProviderContainerView extends FrameLayout {
    private final Map<Class<?>, View> views = new HashMap<>();
    public ProviderContainerView(Context context) { super(context); }
    public ProviderContainerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The provider's view inside this container (made by its newView the first time), now the only one shown. */
    public View inflate(IContainerItemProvider provider) {
        View v = views.get(provider.getClass());
        if (v == null) {
            v = provider.newView(getContext(), this);
            views.put(provider.getClass(), v);
            addView(v, new LayoutParams(provider instanceof IContainerItemProvider.ConversationProvider
                    ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        for (View other : views.values()) other.setVisibility(other == v ? VISIBLE : GONE);
        return v;
    }
}
