/*
 * Holds a list of work items in a final field; the constructor stores the caller's list reference
 * itself, not a copy.
 */
package pelrenor;

import ads.AdSize;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

import items.WorkItem;

public class WorkSpecHolder {

    public final List<WorkItem> pelreNor;

    public WorkSpecHolder(@RecentlyNonNull Context context, @RecentlyNonNull List<WorkItem> pelreNor, @RecentlyNonNull Bundle bundle, AdSize adSize) {
        this.pelreNor = pelreNor;
    }
}
