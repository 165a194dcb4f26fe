/*
 * Builds the keyboard picker screen entirely in code. onCreateView reads the launcher's
 * preferences and the screen size into fields, picks a dark or light color set, then stacks a
 * toolbar, a divider and a vertical list of keyboard numbers inside a full-screen vertical layout.
 * The fields must be filled before addToolbar and addDivider run, since both read screenWidth and
 * the color strings. KeyboardListAdapter renders each list row from the numbers, folder, text
 * color, size and typeface it is given. Back pops only this fragment, while Home pops every
 * fragment.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.utils.WrapContentGridLayoutManager;

import app.launcher.pages.BaseFragment;

import app.hiddenapps.ColorBuilder;
import app.hiddenapps.ViewSizer;

import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.ui.ButtonWord;

import java.util.ArrayList;

public class KeyboardListFragment extends BaseFragment {
    public Typeface typeface;
    public int textSize;
    public Context context;
    public Activity activity;
    public Launcher launcher;
    public ResourceProvider launcherResources;
    public String keyboardFolder;
    public int screenWidth;
    public int screenHeight;
    public String textColor;
    public String iconColor;
    public String dividerColor;
    public String backgroundColor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = getActivity();
        // The hosting activity must be a Launcher; any other host makes this cast throw
        // ClassCastException.
        launcher = (Launcher) activity;

        // These are raw pixel sizes, and every toolbar dimension below is a fraction of
        // screenWidth.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        Preferences settings = launcher.preferences;
        launcherResources = launcher.launcherHelper;
        keyboardFolder = settings.getKeyboardFolder();
        typeface = settings.getTypeface();
        textSize = settings.getFontSize();

        // Colors are stored as bare RRGGBB hex, so each use prepends '#' before calling
        // Color.parseColor.
        if (settings.isDarkTheme()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }

        LinearLayout layoutV = new LinearLayout(context);
        layoutV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layoutV.setOrientation(LinearLayout.VERTICAL);
        layoutV.setBackgroundColor(Color.parseColor("#"+backgroundColor));
        // A listener that does nothing still makes the background clickable, so taps on empty
        // space are consumed here instead of reaching views beneath the fragment.
        layoutV.setOnClickListener(new LauncherUtils.NoOpClickListener());

        addToolbar(layoutV, context);
        addDivider(layoutV, context);

        ArrayList<Integer> keyboardNumbers = new ArrayList<>();
        // The range is fixed at exactly 30 entries, 1 through 30 inclusive, with one list row
        // each.
        for (int i = 1; i <= 30; i++) keyboardNumbers.add(i);

        RecyclerView themeList_recyclerView = new RecyclerView(context, null);
        // MATCH_PARENT height with weight 1 lets the list take whatever height remains under the
        // toolbar and divider.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        listParams.gravity = Gravity.CENTER_HORIZONTAL;
        themeList_recyclerView.setLayoutParams(listParams);
        themeList_recyclerView.setHasFixedSize(true);
        layoutV.addView(themeList_recyclerView);
        // A grid manager with a span count of 1 behaves as a single-column vertical list.
        LinearLayoutManager listLayoutManager = new WrapContentGridLayoutManager(context, 1);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        themeList_recyclerView.setLayoutManager(listLayoutManager);
        KeyboardListAdapter adapter = new KeyboardListAdapter(context, activity, screenWidth, screenHeight, keyboardNumbers,  keyboardFolder, textColor, textSize, typeface);
        themeList_recyclerView.setAdapter(adapter);

        return layoutV;
    }

    //Toolbar
    private void addToolbar(LinearLayout layout, Context context) {


        // The toolbar is one eighth of the screen width tall. For example, at 1080 px wide it is
        // 135 px, and the icon padding below is 135 / 4 = 33 px by integer division.
        LinearLayout layoutH_toolbar = new LinearLayout(context);
        layoutH_toolbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 8));
        layoutH_toolbar.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(layoutH_toolbar);

        int padding = ((screenWidth / 8) / 4);

        ImageView id_img_back = new ImageView(context);

        ViewSizer.setSize( screenWidth / 8, screenWidth / 8, id_img_back);
        id_img_back.setPadding(padding, padding, padding, padding);
        id_img_back.setImageResource(R.drawable.ic_back);
        ButtonWord.add(id_img_back, R.string.back);
        id_img_back.setColorFilter(Color.parseColor("#" + iconColor));
        layoutH_toolbar.addView(id_img_back);
        id_img_back.setOnClickListener(new BackClickListener(this));


        final TextView tv_title = new TextView(context);
        LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(screenWidth, (screenWidth / 8), 1);
        // A right margin equal to the back icon's width offsets the icon on the left, so the
        // centered title lines up with the screen center.
        textparams.setMargins(0, 0, (screenWidth / 8), 0);
        tv_title.setLayoutParams(textparams);
        tv_title.setText(launcherResources.getString(R.string.keyboard));
        LauncherUtils.styleText(tv_title,18,textSize,textColor,typeface,1);
        tv_title.setGravity(Gravity.CENTER);
        layoutH_toolbar.addView(tv_title);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled once this fragment is popped.
        LauncherUtils.popTopFragment(launcher);
        return true;
    }

    @Override
    public boolean onHomePressed() {
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

    private void addDivider(LinearLayout layout, Context context) {
        RelativeLayout divider = new RelativeLayout(context);
        // The builder returned by ColorBuilder.build, with dividerColor appended, yields the
        // '#'-prefixed string that is parsed as the divider's background.
        divider.setBackgroundColor(Color.parseColor(ColorBuilder.build(LinearLayout.LayoutParams.MATCH_PARENT, 1, divider,"#").append(dividerColor).toString()));
        layout.addView(divider);
    }
}
