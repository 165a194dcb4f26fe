/*
 * Click handler for one preset swatch that applies the fragment's color choice at its index as a
 * theme.
 */
package app.themecolor;

import android.view.View;

public class SwatchClickListener implements View.OnClickListener {
    public final ThemeColorFragment fragment;
    /**
     * Looked up in colorChoices on each click, not when built.
     */
    public final int colorIndex;

    public SwatchClickListener(ThemeColorFragment fragment, int colorIndex) {
        this.fragment = fragment;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        fragment.new ApplyThemeTask(fragment.colorChoices.get(colorIndex)).execute();
    }
}
