/*
 * Builds a full-screen font settings page: a header with a back button and a title, a two-page
 * pager, and a bottom tab bar, with colors chosen by the dark-theme preference. The pager's
 * adapter makes a font-type page for position 0 and a font-size page for any other position.
 * Tapping a tab moves the pager, and the page-change listener then rebuilds both tab icons, tints
 * the selected one and retitles the header. The static selectedTab picks the starting page and
 * title. The static color strings are shared by every instance. Back and home presses pop
 * fragments through LauncherUtils.
 */
package app.ui.font;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.utils.TabViewPager;

import app.icons.LauncherUtils;
import app.icons.LauncherUtils.NoOpClickListener;
import app.icons.Preferences;
import app.icons.ResourceProvider;

import app.launcher.pages.BaseFragment;

import app.hiddenapps.ColorBuilder;
import app.hiddenapps.ColorHelper;
import app.hiddenapps.LayoutStyler;
import app.hiddenapps.ViewSizer;
import app.ui.ButtonWord;

import java.util.List;

import app.ui.IconTinter;

public class FontSettingFragment extends BaseFragment {

    public Preferences prefs;
    public ResourceProvider strings;
    public Typeface typeface;
    public int fontSize;
    /**
     * Static, so it is shared by all instances and outlives any one fragment within the process.
     * It defaults to 0, the font-type page.
     */
    public static int  selectedTab;
    public Context context;
    public Launcher launcher;
    /**
     * Six hex digits without the leading '#'; every use adds '#' before Color.parseColor. Because
     * they are static, all instances see the values set by the most recently created one.
     */
    public static String backgroundColor,textColor,iconColor,accentColor;
    public int screenWidth;
    public int screenHeight;

    /**
     * Unlike the static color strings, this one already includes '#'. onCreateView replaces it
     * according to the theme.
     */
    public String inactiveIconColor = "#b9b9b9";

    public TextView titleView;

    public int padding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads the theme and font from the launcher preferences and builds the header, pager and tab
     * bar. It returns the mainBackFont child rather than the inflated root.
     */
    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {


        context = getContext();
        // The host activity must be a Launcher, or this cast throws ClassCastException.
        launcher = (Launcher) getActivity();

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // One sixtieth of the width, e.g. 1080 px wide gives 18 px.
        padding = (int) (screenWidth / 60.0);

        prefs = launcher.preferences;
        strings = launcher.launcherHelper;

        typeface = prefs.getTypeface();
        fontSize = prefs.getFontSize();

        if (prefs.isDarkTheme()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            accentColor = "282828";
            inactiveIconColor = "#909090";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            accentColor = "E8E8E8";
            inactiveIconColor = "#b9b9b9";
        }

        RelativeLayout fontSettingMainLayout = (RelativeLayout) inflator.inflate(R.layout.activity_font_setting, container, false);
        RelativeLayout mainBack = fontSettingMainLayout.findViewById(R.id.mainBackFont);
        mainBack.setBackgroundColor(Color.parseColor(new StringBuilder("#").append(backgroundColor).toString()));
        mainBack.setClickable(false);
        // setOnClickListener makes the view clickable again after setClickable(false). The no-op
        // listener therefore swallows taps instead of letting them fall through.
        mainBack.setOnClickListener(new NoOpClickListener());

        LinearLayout mainBackLayout = new LinearLayout(context);
        mainBackLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        mainBackLayout.setOrientation(LinearLayout.VERTICAL);
        mainBackLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainBack.addView(mainBackLayout);

        // The header height is one eighth of the width, e.g. 1080 / 8 = 135 px. The square back
        // button gets a quarter of that, 33 px, as padding.
        int size = (int) (screenWidth / 8.0f);
        LinearLayout headerGroup = new LinearLayout(context);
        LinearLayout.LayoutParams pheaderGroup = new LinearLayout.LayoutParams(screenWidth, size);
        headerGroup.setLayoutParams(pheaderGroup);
        headerGroup.setOrientation(LinearLayout.HORIZONTAL);
        mainBackLayout.addView(headerGroup);

        int backPadding = size / 4;

        ImageView back = new ImageView(context);
        ViewSizer.setSize(size, size, back);
        back.setPadding(backPadding, backPadding, backPadding, backPadding);
        // The builder returned by ColorHelper.setIcon gets iconColor appended and is parsed as the
        // tint, so iconColor must stay a valid six-digit hex string.
        back.setColorFilter(Color.parseColor(ColorHelper.setIcon(strings, R.drawable.ic_back, back, "#").append(iconColor).toString()));
        ButtonWord.add(back, R.string.back);
        headerGroup.addView(back);

        back.setOnClickListener(new BackClickListener(this));

        titleView = new TextView(context);
        // Weight 1 plus a right margin equal to the back button's width keeps the centred title
        // centred on the screen, not just on the space to the right of the button.
        LinearLayout.LayoutParams pTitleView = new LinearLayout.LayoutParams(screenWidth, size, 1);
        pTitleView.setMargins(0, 0, size, 0);
        titleView.setLayoutParams(pTitleView);
        LauncherUtils.styleText(titleView, 18, fontSize, textColor, typeface, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        headerGroup.addView(titleView);

        RelativeLayout headerUnderline = new RelativeLayout(context);
        LayoutStyler.styleAndAdd(ColorBuilder.build(-1, 1, headerUnderline, "#"),
                accentColor, headerUnderline, mainBackLayout, headerUnderline);

        TabViewPager tabPager = fontSettingMainLayout.findViewById(R.id.tab_Pager);
        tabPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Moves the pager down by the header height (the same value as size), so its pages start
        // below the header.
        tabPager.setY(screenWidth / 8f);
        tabPager.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        tabPager.setPagingEnabled(false);
        // With only two pages, a limit of one keeps both page fragments alive.
        tabPager.setOffscreenPageLimit(1);
        tabPager.setAdapter(new FontPagerAdapter(getChildFragmentManager()));
        // This is set before the page-change listener is attached, so onPageSelected does not fire
        // for the first page. The title and icon tints are therefore set by hand below.
        tabPager.setCurrentItem(selectedTab);

        if (selectedTab == 0) {
            titleView.setText(strings.getString(R.string.font_type));
        } else {
            titleView.setText(strings.getString(R.string.font_size));
        }

        AppBarLayout setAppBarLayout = fontSettingMainLayout.findViewById(R.id.appbar);
        // The tab bar is one twelfth of the screen height, e.g. 1920 / 12 = 160 px, pinned to the
        // bottom.
        RelativeLayout.LayoutParams pApp = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 12);
        pApp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setAppBarLayout.setLayoutParams(pApp);
        setAppBarLayout.setBackgroundColor(Color.RED);

        TabLayout setTabLayout = fontSettingMainLayout.findViewById(R.id.tabs);
        setTabLayout.setLayoutParams(new AppBarLayout.LayoutParams(screenWidth, screenHeight / 12));
        // setupWithViewPager creates one tab per adapter page (two here) and moves the pager when
        // a tab is tapped. That is why getTabAt(0) and getTabAt(1) are non-null below.
        setTabLayout.setupWithViewPager(tabPager);
        setTabLayout.setBackgroundColor(Color.GREEN);

        // Each tab gets a freshly inflated customtab view holding an ImageView. The icon padding
        // is twice padding, e.g. 36 px at 1080 px wide.
        View fontTypeTab = getLayoutInflater().inflate(R.layout.customtab, null);
        TabLayout.Tab fontTypeTabG = setTabLayout.getTabAt(0);
        fontTypeTabG.setCustomView(fontTypeTab);
        ImageView fontTypeTabIcon = fontTypeTab.findViewById(R.id.tabimage);
        IconTinter.tint(ColorHelper.setIcon(strings, R.drawable.ic_font_type, fontTypeTabIcon, "#"), iconColor,  fontTypeTabIcon);
        fontTypeTabIcon.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        fontTypeTab.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        View fontSizeTab = getLayoutInflater().inflate(R.layout.customtab, null);
        TabLayout.Tab fontSizeTabG = setTabLayout.getTabAt(1);
        fontSizeTabG.setCustomView(fontSizeTab);
        ImageView fontSizeTabIcon = fontSizeTab.findViewById(R.id.tabimage);
        IconTinter.tint(ColorHelper.setIcon(strings, R.drawable.ic_font_size, fontSizeTabIcon, "#"), iconColor,  fontSizeTabIcon);
        fontSizeTabIcon.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        fontSizeTab.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        // When selectedTab is 0, the font-type icon is tinted and the font-size icon is dimmed;
        // when it is 1, the reverse. Any other value leaves both as tinted above.
        if (selectedTab == 0) {
                IconTinter.tint(new StringBuilder("#"), iconColor,  fontTypeTabIcon);
           fontSizeTabIcon.setColorFilter(Color.parseColor(inactiveIconColor));
        }

        if (selectedTab == 1) {
            fontTypeTabIcon.setColorFilter(Color.parseColor(inactiveIconColor));
            IconTinter.tint(new StringBuilder("#"), iconColor,  fontSizeTabIcon);
        }

        tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Combined with getItemPosition returning POSITION_NONE, this makes the pager drop
                // and recreate its page fragments on every selection, so each page is rebuilt from
                // current preferences.
                if (tabPager.getAdapter() != null) {
                    PagerAdapter adapter = tabPager.getAdapter();
                    adapter.notifyDataSetChanged();
                }

                // Setting new custom views replaces the contents of both tabs on every selection.
                View fontTypeTab = getLayoutInflater().inflate(R.layout.customtab, null);
                TabLayout.Tab fontTypeTabG = setTabLayout.getTabAt(0);
                fontTypeTabG.setCustomView(fontTypeTab);
                ImageView fontTypeTabIcon = fontTypeTab.findViewById(R.id.tabimage);
                IconTinter.tint(ColorHelper.setIcon(strings, R.drawable.ic_font_type, fontTypeTabIcon, "#"), iconColor,  fontTypeTabIcon);
                fontTypeTabIcon.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
                fontTypeTab.setBackgroundColor(Color.parseColor("#" + backgroundColor));

                View fontSizeTab = getLayoutInflater().inflate(R.layout.customtab, null);
                TabLayout.Tab fontSizeTabG = setTabLayout.getTabAt(1);
                fontSizeTabG.setCustomView(fontSizeTab);
                ImageView fontSizeTabIcon = fontSizeTab.findViewById(R.id.tabimage);
                IconTinter.tint(ColorHelper.setIcon(strings, R.drawable.ic_font_size, fontSizeTabIcon, "#"), iconColor,  fontSizeTabIcon);
                fontSizeTabIcon.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
                fontSizeTab.setBackgroundColor(Color.parseColor("#" + backgroundColor));

                if (selectedTab == 0) {
                IconTinter.tint(new StringBuilder("#"),  iconColor,  fontTypeTabIcon);
                fontSizeTabIcon.setColorFilter(Color.parseColor(inactiveIconColor));
            }

            if (selectedTab == 1) {
                fontTypeTabIcon.setColorFilter(Color.parseColor(inactiveIconColor));
                IconTinter.tint(new StringBuilder("#"),  iconColor,fontSizeTabIcon);
            }
                // Both icons are dimmed after the selectedTab checks, so the switch on position
                // below decides which icon ends up tinted.
                fontTypeTabIcon.setColorFilter(Color.parseColor(inactiveIconColor));
                fontSizeTabIcon.setColorFilter(Color.parseColor(inactiveIconColor));

                // The title text and style are reapplied from prefs, so a font change made on a
                // page shows in the header after switching tabs.
                switch (position) {
                    case 0:
                            IconTinter.tint(new StringBuilder("#"),  iconColor,  fontTypeTabIcon);
                        titleView.setText(strings.getString(R.string.font_type));
                        LauncherUtils.styleText(titleView, 18, prefs.getFontSize(), textColor, prefs.getTypeface(), Typeface.BOLD);
                        break;

                    case 1:
                        IconTinter.tint(new StringBuilder("#"),  iconColor,  fontSizeTabIcon);
                        titleView.setText(strings.getString(R.string.font_size));
                        LauncherUtils.styleText(titleView, 18, prefs.getFontSize(), textColor, prefs.getTypeface(), Typeface.BOLD);
                        break;

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return mainBack;
    }

    /**
     * Removes the last two entries from the list returned by getFragments, then pops the top
     * fragment. With an empty or single-entry list, remove(size - 1) throws
     * IndexOutOfBoundsException.
     */
    @Override
    public boolean onBackPressed() {

        List<Fragment> fragments = launcher.getSupportFragmentManager().getFragments();
        fragments.remove(fragments.size() - 1);
        fragments.remove(fragments.size() - 1);

        LauncherUtils.popTopFragment(launcher);

        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Unlike back, home clears every fragment rather than only the top one.
        LauncherUtils.popAllFragments(launcher);
        return true;
    }

            /**
             * Supplies the two settings pages. Each getItem call creates a new fragment and stores
             * its position under "val" in its arguments.
             */
            public static class FontPagerAdapter extends FragmentStatePagerAdapter {

        public FontPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag;
            Bundle bundle;

            // Only position 0 gives the font-type page; every other position falls through to the
            // font-size page.
            switch (position) {

                case 0:

                    frag = new FontTypeFragment();
                    bundle = new Bundle();
                    bundle.putInt("val", position);
                    frag.setArguments(bundle);
                    break;

                default:

                    frag = new FontSizeFragment();

                    bundle = new Bundle();
                    bundle.putInt("val", position);
                    frag.setArguments(bundle);
                    break;

            }
            return frag;
        }

        /**
         * Because every object reports this value, notifyDataSetChanged treats all pages as
         * removed and asks getItem for new ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return -2; // POSITION_NONE
        }
    }

}
