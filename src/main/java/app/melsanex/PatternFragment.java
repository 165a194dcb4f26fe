/*
 * Builds a fixed-size, transparent container sized from the screen, with a TilePatternView
 * stretched to fill it. The size is two thirds of each screen dimension, with small trims taken
 * off. The host activity must be a Launcher.
 */
package app.melsanex;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alvaria.latestlauncher.Launcher;

import java.util.Objects;

public class PatternFragment extends Fragment {

    public int screenWidth;
    public int screenHeight;
    public int cellSize;

    /**
     * Adds nothing beyond the base onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // One sixtieth of the screen width, for example 18 px on a 1080 px wide screen.
        cellSize = screenWidth / 60;

        // The cast throws ClassCastException unless the activity is a Launcher, and requireNonNull
        // throws if the fragment has no activity.
        Objects.requireNonNull((Launcher)getActivity());

        // On a 1080 by 1920 screen this gives a width of 720 - 9 = 711 and a height of 1280 - 48 =
        // 1232.
        int width = (screenWidth*2/3)-cellSize/2;
        int height = (screenHeight*2/3)-screenHeight/40;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // parseColor reads eight hex digits as AARRGGBB, so the leading 00 alpha makes this
        // background fully transparent.
        relativeLayout.setBackgroundColor(Color.parseColor("#00FF00FF"));
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        RelativeLayout backgroungImageLayout = new TilePatternView(context, "000000");
        // MATCH_PARENT on both sides makes the pattern view cover the whole container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroungImageLayout.setLayoutParams(params);
        backgroungImageLayout.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.addView(backgroungImageLayout);
        return relativeLayout;
    }
}
