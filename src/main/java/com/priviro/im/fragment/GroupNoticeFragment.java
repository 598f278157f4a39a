/*
 * Shows the static group notice item and has no logic of its own; onCreateView inflates
 * item_group_notice against the container for its layout parameters but does not attach it,
 * leaving that to the fragment manager.
 */
package com.priviro.im.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priviro.im.R;

public class GroupNoticeFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_group_notice,container,false);
    }
}
