/*
 * Opens search mode in the app drawer when clicked. It hides the alphabet index, shows the query
 * box and attaches a text watcher that refilters the app grid on each keystroke. The filtering
 * uses fields on the owning fragment: owner.appList is the source list, owner.allAppsList is
 * cleared and refilled with matches, and owner.adapter is pointed at the result. The click also
 * turns the search icon into a back arrow and sets owner.searchActive.
 */
package app.bindapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppItem;
import app.icons.LauncherUtils;
import app.ui.ButtonWord;

import com.alvaria.latestlauncher.R;

import java.util.ArrayList;

public class SearchOpenClickListener implements View.OnClickListener {
    public final AllAppsFragment owner;
    public SearchOpenClickListener(AllAppsFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.sideIndexLayout.setVisibility(View.GONE);
        owner.alphabetHint.setVisibility(View.GONE);

        // Show search layout
        owner.searchEditText.setVisibility(View.VISIBLE);

        // Text listener
        owner.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Not used */ }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds at least one character.
                if(s == null || s.toString().isEmpty() || s.toString().equals("")) {
                    owner.cancelIcon.setVisibility(View.GONE);
                } else {
                    owner.cancelIcon.setVisibility(View.VISIBLE);
                }
                //Text query to filter in list of installed apps
                if (s != null && owner.appRecyclerView.getAdapter()!=null) {
                    if (owner.appList != null && owner.appList.size() > 0) {
                        searchAppsData(s.toString(),owner.allAppsList, owner.appList, owner.appRecyclerView, owner.adapter);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { /* Not used */ }
        };
        // The watcher is added before the setText below, so clearing the box already fires
        // onTextChanged with an empty query.
        owner.searchEditText.addTextChangedListener(owner.searchWatcher);

        owner.searchLabel.setVisibility(View.GONE);

        // Clear any existing query in search box
        owner.searchEditText.setText("");
        owner.searchEditText.requestFocus();
        owner.searchIcon.setImageResource(R.drawable.arrow_back);
        ButtonWord.add(owner.searchIcon, R.string.back);
        // Launch Keybord to allow query input
        if(!LauncherUtils.isNougatOrLater()) {
            if (owner.inputMethodManager != null) {
                owner.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }

        owner.searchActive = true;
    }

    // Filter Data from search query
    private void searchAppsData(String query, ArrayList<AppItem> apps, ArrayList<AppItem> data, RecyclerView list, AppGridAdapter adapter) {
        apps.clear();
        if(query != null && !query.isEmpty()) {
            for(int i=0;i<data.size();i++) {
                AppItem appData = data.get(i);
                String appName = appData.label.toLowerCase();
                if(appName.toLowerCase().contains(query.toLowerCase())) {
                    apps.add(appData);
                }
            }
        }
        if(adapter!=null) {
            adapter.apps = apps;
            list.setAdapter(adapter);
        }
    }
}
