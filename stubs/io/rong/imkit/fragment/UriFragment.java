/*
 * Stand-in for the IM SDK (io.rong.imkit), which can't be had: a fragment driven by a rong:// Uri. The Uri is the one
 * given to setUri, else its activity's intent data; initFragment(uri) runs once the view exists (onViewCreated).
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class UriFragment extends Fragment {
    private Uri mUri;
    public void setUri(Uri uri) { mUri = uri; }
    public Uri getUri() { return mUri; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mUri == null && getActivity() != null) mUri = getActivity().getIntent().getData();
        initFragment(mUri);
    }

    protected abstract void initFragment(Uri uri);
}
