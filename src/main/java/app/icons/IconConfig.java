/*
 * Mutable holder of icon rendering settings: sizes and percentages, padding, label text style,
 * color, offsets, badge and edit-mode flags, and popup and section sizes. LauncherView.bind
 * receives one. Every field starts at zero, null or false.
 */
package app.icons;

import android.graphics.Typeface;

public class IconConfig {
    public int iconWidth;
    public int iconHeight;
    public int padding;
    public int iconWidthPercent;
    public int iconHeightPercent;
    public int iconInnerPercent;
    public int textScale;
    public String textColorCode;
    public Typeface typeface;
    public int iconSize;
    public String colorHex;
    public String fontName;
    public boolean showLabel;
    public int offsetX;
    public int offsetY;
    public int labelOffset;
    public int[] rules;
    public boolean showBadge;
    public boolean editMode;
    public int popupWidth;
    public int popupHeight;
    public int sectionWidthPercent;
    public int sectionHeightPercent;
}
