/*
 * A GridLayoutManager that catches an IndexOutOfBoundsException thrown during child layout and
 * logs it instead of crashing, so the rest of that layout pass is skipped.
 */
package com.alvaria.latestlauncher.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentGridLayoutManager extends GridLayoutManager {


    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught here; any other exception from the layout still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
