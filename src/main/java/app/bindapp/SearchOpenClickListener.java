package app.bindapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.allapps.AppInfo;
import app.icons.LauncherUtils;

import com.alvaria.latestlauncher.R;

import java.util.ArrayList;

public class SearchOpenClickListener implements View.OnClickListener {
    public final AllAppsFragment owner;
    public SearchOpenClickListener(AllAppsFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.headerView.setVisibility(View.GONE);
        owner.alphabetHint.setVisibility(View.GONE);

        // Show search layout
        owner.searchInput.setVisibility(View.VISIBLE);

        // Text listener
        owner.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Not used */ }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s == null || s.toString().isEmpty() || s.toString().equals("")) {
                    owner.clearButton.setVisibility(View.GONE);
                } else {
                    owner.clearButton.setVisibility(View.VISIBLE);
                }
                //Text query to filter in list of installed apps
                if (s != null && owner.appList.getAdapter()!=null) {
                    if (owner.allApps != null && owner.allApps.size() > 0) {
                        searchAppsData(s.toString(),owner.filteredApps, owner.allApps, owner.appList, owner.adapter);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { /* Not used */ }
        };
        owner.searchInput.addTextChangedListener(owner.searchWatcher);

        owner.searchButton.setVisibility(View.GONE);

        // Clear any existing query in search box
        owner.searchInput.setText("");
        owner.searchInput.requestFocus();
        owner.backButton.setImageResource(R.drawable.arrow_back);
        // Launch Keybord to allow query input
        if(!LauncherUtils.isNougatOrLater()) {
            if (owner.inputMethodManager != null) {
                owner.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }

        owner.searchOpen = true;
    }

    // Filter Data from search query
    private void searchAppsData(String query, ArrayList<AppInfo> apps, ArrayList<AppInfo> data, RecyclerView list, AppGridAdapter adapter) {
        apps.clear();
        if(query != null && !query.isEmpty()) {
            for(int i=0;i<data.size();i++) {
                AppInfo appData = data.get(i);
                String appName = appData.name.toLowerCase();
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
