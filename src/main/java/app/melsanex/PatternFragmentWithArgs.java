/*
 * Builds a transparent container two thirds of the screen wide and somewhat taller than two thirds
 * of the screen high, with a TilePatternView filling it. Before sizing, it loads the preferences
 * of the host Launcher activity. It reads a "val" argument when arguments are present.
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

public class PatternFragmentWithArgs extends Fragment {
    /**
     * Set on each onCreateView call to the fragment's context.
     */
    public Context context;
    public int screenWidth;
    public int screenHeight;
    public int cellSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("val");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        context = (container != null) ? container.getContext() : null;
        context = getContext();
        // Screen size is read again on each onCreateView call, so a rotation recomputes the sizes.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // On a 1080 px wide screen this gives 18.
        cellSize = screenWidth / 60;

        ((Launcher)getActivity()).preferences.load();

        int width = (screenWidth*2/3)-cellSize/2;
        // Unlike PatternFragment, this adds a twenty-eighth of the screen height: on 1920 px that
        // is 1280 + 68 = 1348, with the width still 711.
        int height = (screenHeight*2/3)+screenHeight/28;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        relativeLayout.setBackgroundColor(Color.parseColor("#0000FF00"));
        // The background in effect is TRANSPARENT, because this later call replaces the one above.
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout backgroungImageLayout = new TilePatternView(context, "000000");
        // MATCH_PARENT on both sides makes the pattern view cover the whole container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroungImageLayout.setLayoutParams(params);
        backgroungImageLayout.setBackgroundColor(Color.TRANSPARENT);
        relativeLayout.addView(backgroungImageLayout);
        return relativeLayout;
    }
}
