/*
 * Builds, entirely in code, a settings screen where the user picks one of nine page-transition
 * effects and sees it on a two-page preview pager. onCreateView reads theme and font preferences
 * and lays out a title bar, the preview area and a 3×3 grid of cells made by createEffectItem;
 * onResume then highlights the effect number stored in preferences. Clicking a cell stores its
 * number, rebuilds the preview pager with the matching transformer and schedules a repeating
 * PageFlipTask on a new Timer. The animationChanged and selectedEffect fields carry the click over
 * to onBackPressed and onHomePressed, which then pass the number to launcher.openPage instead of
 * only popping fragments. highlightEffect needs every image and label field that the nine
 * createEffectItem calls assign.
 */
package app.melsanex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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

import com.alvaria.latestlauncher.Launcher;
import com.alvaria.latestlauncher.R;

import app.adapter.ViewUtils;
import app.launcher.pages.BaseFragment;
import app.hiddenapps.ColorHelper;
import app.hiddenapps.ViewSizer;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.icons.ResourceProvider;
import app.ui.ButtonWord;

import java.util.Timer;

/**
 * Most fields are filled by onCreateView and createEffectItem, so highlightEffect and the cell
 * click handlers only work once the view has been built.
 */
public class PagerAnimationFragment extends BaseFragment {
    public Context context;
    public Launcher launcher;
    /**
     * Source of the theme, typeface, font size and stored effect number; cell clicks also write
     * the chosen number back through it.
     */
    public Preferences prefs;
    /**
     * Resolves every string and drawable shown on this screen.
     */
    public ResourceProvider themeResources;

    /**
     * Screen size in pixels, read when the view is created; margin is one fortieth of the width
     * (27 px on a 1080 px wide screen) and scales every padding below.
     */
    public int screenWidth, screenHeight, margin;
    public Typeface typeface;
    /**
     * Holds the font-size preference, passed as the size style to each styleText call.
     */
    public int themeStyle;
    /**
     * Colour fields hold six hex digits with no '#'; each use puts '#' in front before
     * Color.parseColor, which throws IllegalArgumentException on any other format.
     */
    public String backgroundColorHex;
    public String textColorHex;
    public String secondaryColorHex;
    /**
     * Light-theme default; onCreateView assigns it again in both theme branches.
     */
    public String dividerColorHex="E8E8E8";
    /**
     * Static, so one pager is shared by every instance of this class and each onCreateView
     * replaces it with the newly built one.
     */
    public static PagingViewPager pagerView;
    public AnimationPagerAdapter pagerAdapter;
    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that first
     * initialises this class.
     */
    public static final Handler uiHandler = new Handler();
    /**
     * Static counter, reset to zero on each cell click just before a new Timer is scheduled.
     */
    public static int tickCount = 0;

    /**
     * Translucent please-wait panel; it is added to the root last, so it draws over every other
     * child, and it starts GONE.
     */
    public RelativeLayout loadingOverlay;

    /**
     * Number (1 to 9) of the most recently clicked cell; it is only read when animationChanged is
     * true, so its default of zero never reaches openPage.
     */
    public int selectedEffect;

    public PagerAnimationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host activity is a Launcher and throws ClassCastException
        // otherwise; launcher.preferences and launcher.launcherHelper are read from it right
        // after.
        context = getContext();
        launcher = (Launcher) getActivity();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        margin = screenWidth / 40;

        prefs = launcher.preferences;
        themeResources = launcher.launcherHelper;
        typeface = prefs.getTypeface();
        themeStyle = prefs.getFontSize();
        // The dark theme swaps background and text colours and darkens the divider; the secondary
        // grey is the same in both themes.
        if (prefs.isDarkTheme()) {
            backgroundColorHex = "000000";
            textColorHex = "FFFFFF";
            secondaryColorHex = "909090";
            dividerColorHex = "282828";
        } else {
            backgroundColorHex = "FFFFFF";
            textColorHex = "000000";
            secondaryColorHex = "909090";
            dividerColorHex="E8E8E8";
        }
        // Worked for a 1080 × 2160 screen with margin 27: pagerWithWidth = 720 + 54/3 = 738,
        // bottomViewHeight = 9 + 738 = 747, topBarHeight = 135 and pagerVisibleHeight = 648, which
        // is also the height of the effect grid.
        int pagerWithWidth = screenWidth * 2 / 3 + 2 * margin / 3, bottomViewHeight = margin / 3 + pagerWithWidth, topBarHeight = screenWidth / 8, pagerVisibleHeight = screenHeight * 30 / 100;

        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        // Setting any click listener makes the root clickable, so taps landing between its
        // children are consumed here instead of reaching views behind the fragment.
        mainLayout.setOnClickListener(new LauncherUtils.NoOpClickListener());

        RelativeLayout pagerHolderLayout = new RelativeLayout(context);
        // The holder is bottom-aligned and 58 percent of the screen height tall; its width is
        // bottomViewHeight × 110 (82170 px in the example) and horizontal centring keeps its
        // middle on the screen's middle.
        RelativeLayout.LayoutParams pagerHolderParams = new RelativeLayout.LayoutParams(bottomViewHeight * 110, screenHeight * 58 / 100);
        pagerHolderLayout.setLayoutParams(pagerHolderParams);
        pagerHolderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pagerHolderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Java evaluates this as ((-screenHeight) × 30) / 100, giving -648 for a 2160 px screen;
        // the 1252 px holder, bottom-aligned from y 908 to 2160, is moved to y 260 to 1512, which
        // ends exactly where the 648 px effect grid begins.
        pagerHolderLayout.setY(-screenHeight * 30 / 100);
        pagerHolderLayout.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(pagerHolderLayout);

        RelativeLayout skeletonLayout = new RelativeLayout(context);
        // The skeleton is 70 percent of the screen height (1512 px), taller than the 1252 px
        // holder, and centred in it, so about 130 px hangs past each edge; ViewGroups clip
        // children by default, so that part is cut off.
        RelativeLayout.LayoutParams skeletonLayoutParams = new RelativeLayout.LayoutParams(bottomViewHeight * 110, screenHeight * 70 / 100
        );
        skeletonLayout.setLayoutParams(skeletonLayoutParams);
        skeletonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pagerHolderLayout.addView(skeletonLayout);

        pagerView = new PagingViewPager(context);
        // The pager itself is only bottomViewHeight wide (747 px) and as tall as the skeleton; it
        // is then moved down by one fiftieth of the screen height (43.2 px).
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(bottomViewHeight, screenHeight * 70 / 100);
        pagerView.setLayoutParams(pagerParams);
        pagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pagerView.setY(screenHeight / 50.0F);
        // A FragmentStatePagerAdapter adds its page fragments into the container by that
        // container's id, so the pager needs an id before the adapter is set.
        pagerView.setId(View.generateViewId());
        pagerView.setScrollDurationFactor(6);
        skeletonLayout.addView(pagerView);
        // getChildFragmentManager ties the preview page fragments to this fragment's lifecycle;
        // the listener argument is passed as null.
        pagerAdapter = new AnimationPagerAdapter(getChildFragmentManager(), null);
        pagerView.setAdapter(pagerAdapter);

        // The frame view is one hundredth of the holder width wide (82170 / 100 = 821 px) and gets
        // that same value as its third constructor argument; it spans the holder's full height,
        // centred.
        StrokeLineView frameOverlay = new StrokeLineView(context, textColorHex, pagerHolderParams.width/100);
        RelativeLayout.LayoutParams frameOverlayParams = new RelativeLayout.LayoutParams(pagerHolderParams.width/100, pagerHolderParams.height);
        frameOverlay.setLayoutParams(frameOverlayParams);
        frameOverlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameOverlay.setBackgroundColor(Color.TRANSPARENT);
        pagerHolderLayout.addView(frameOverlay);

        RelativeLayout topRelativeLayout = new RelativeLayout(context);
        // The effect grid is full width, bottom-aligned and exactly pagerVisibleHeight tall, the
        // same amount the holder was moved up, so the two meet without overlapping.
        RelativeLayout.LayoutParams topRelativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerVisibleHeight);
        topRelativeLayout.setLayoutParams(topRelativeLayoutParams);
        topRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topRelativeLayout.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        topRelativeLayout.setGravity(Gravity.CENTER);
        mainLayout.addView(topRelativeLayout);

        // Each of the three rows gets a third of the grid height: 648 / 3 = 216 px; integer
        // division can leave up to two pixels of the grid unused.
        int totalItemsHeight = pagerVisibleHeight/3;

        //Row 1
        RelativeLayout firstRowLayout = new RelativeLayout(context);
        // With no vertical rule the first row sits at the top of the grid; the second is centred
        // and the third bottom-aligned, so the three stack evenly when the grid is three row
        // heights tall.
        RelativeLayout.LayoutParams firstRowLayoutParams = new RelativeLayout.LayoutParams(screenWidth, totalItemsHeight);
        firstRowLayout.setLayoutParams(firstRowLayoutParams);
        topRelativeLayout.addView(firstRowLayout);

        //Row 2
        RelativeLayout secondRowLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams secondRowLayoutParams = new RelativeLayout.LayoutParams(screenWidth, totalItemsHeight);
        secondRowLayout.setLayoutParams(secondRowLayoutParams);
        topRelativeLayout.addView(secondRowLayout);
        secondRowLayout.setBackgroundColor(Color.TRANSPARENT);
        secondRowLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        //Row 3
        RelativeLayout thirdRowLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams thirdRowLayoutParams = new RelativeLayout.LayoutParams(screenWidth, totalItemsHeight);
        thirdRowLayout.setLayoutParams(thirdRowLayoutParams);
        topRelativeLayout.addView(thirdRowLayout);
        thirdRowLayout.setBackgroundColor(Color.TRANSPARENT);
        thirdRowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        //Row 1
        //Zoom
        RelativeLayout zoomOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, 0, 0, margin, 1);
        // Cells in a row are placed with setX at 0, one third and two thirds of the screen width
        // (0, 360 and 720 px on a 1080 px screen); the last argument, 1 to 9, is the number stored
        // in preferences when that cell is clicked.
        firstRowLayout.addView(zoomOuterLayout);

        //Gate
        RelativeLayout gateOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, screenWidth / 3, 0, margin, 2);
        firstRowLayout.addView(gateOuterLayout);

        //Depth
        RelativeLayout depthOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, (screenWidth / 3) * 2, 0, margin, 3);
        firstRowLayout.addView(depthOuterLayout);

        //Row 2
        //Pop
        RelativeLayout popOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, 0, 0, margin, 4);
        secondRowLayout.addView(popOuterLayout);

        //Vertical
        RelativeLayout verticalOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, screenWidth / 3, 0, margin, 5);
        secondRowLayout.addView(verticalOuterLayout);

        //Horizontal
        RelativeLayout horizontalOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, (screenWidth / 3) * 2, 0, margin, 6);
        secondRowLayout.addView(horizontalOuterLayout);

        //Row 3
        //Clock
        RelativeLayout clockOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, 0, 0, margin, 7);
        thirdRowLayout.addView(clockOuterLayout);

        //Cube
        RelativeLayout cubeOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, screenWidth / 3, 0, margin, 8);
        thirdRowLayout.addView(cubeOuterLayout);

        //None
        RelativeLayout noneOuterLayout = createEffectItem(context, screenWidth / 3, totalItemsHeight, (screenWidth / 3) * 2, 0, margin, 9);
        // All nine calls must finish before onResume runs highlightEffect, which dereferences
        // every image and label field they assign.
        thirdRowLayout.addView(noneOuterLayout);

        LinearLayout topLinearLayout = new LinearLayout(context);
        // The top bar is one eighth of the screen width tall (135 px), the same value as
        // topBarHeight, so the back icon and title fill it exactly.
        LinearLayout.LayoutParams topLinearLayoutParams = new LinearLayout.LayoutParams(screenWidth, (screenWidth/8));
        topLinearLayout.setLayoutParams(topLinearLayoutParams);
        topLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        mainLayout.addView(topLinearLayout);

        ImageView backImg = new ImageView(context);
        // The back icon is a square of topBarHeight with a quarter of it as padding on every side
        // (33 of 135 px), leaving about 69 px for the glyph.
        ViewSizer.setSize(topBarHeight,topBarHeight,backImg);
        int topIconPadding = topBarHeight/4;
        backImg.setPadding(topIconPadding, topIconPadding, topIconPadding, topIconPadding);
        // setIcon receives "#" and its result has the secondary hex appended, so the filter colour
        // string is, for example, "#909090".
        backImg.setColorFilter(Color.parseColor(ColorHelper.setIcon(themeResources,R.drawable.ic_back,backImg,"#")
                .append(secondaryColorHex).toString()));
        ButtonWord.add(backImg, R.string.back);
        topLinearLayout.addView(backImg);
        backImg.setOnClickListener(new ToggleClickListener(this));

        TextView appNameText = new TextView(context);
        // Weight 1 lets the title take the row space next to the back icon; a right margin equal
        // to the icon's width mirrors it, so the centred title lines up with the screen centre.
        LinearLayout.LayoutParams appNameTextParams = new LinearLayout.LayoutParams(screenWidth, topBarHeight,1);
        appNameTextParams.setMargins(0, 0, topBarHeight, 0);
        appNameText.setLayoutParams(appNameTextParams);
        appNameText.setText(themeResources.getString(R.string.pager_animation));
        LauncherUtils.styleText(appNameText, 18, themeStyle, textColorHex, typeface, Typeface.BOLD);
        appNameText.setGravity(Gravity.CENTER);
        topLinearLayout.addView(appNameText);

        RelativeLayout horizontalLine = new RelativeLayout(context);
        RelativeLayout.LayoutParams horizontalLineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        horizontalLine.setLayoutParams(horizontalLineParams);
        // A one-pixel divider placed at y = screenWidth / 8, directly below the top bar.
        horizontalLine.setY(screenWidth / 8.0F);
        horizontalLine.setBackgroundColor(Color.parseColor("#" + dividerColorHex));
        mainLayout.addView(horizontalLine);

        // These two colours are passed with '#' already included, unlike the hex fields above.
        loadingOverlay = LauncherUtils.createLoadingView(context, screenWidth, margin, context.getResources().getString(R.string.please_wait), "#BFFFFFFF","#000000");
        mainLayout.addView(loadingOverlay);
        loadingOverlay.setVisibility(View.GONE);
        return mainLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the stored number on each resume keeps the highlight in step with preferences; a
        // number outside 1 to 9 leaves every cell in the secondary colour.
        int pagerAnimationNumber = prefs.getPagerAnimationNumber();
        highlightEffect(pagerAnimationNumber);
    }

    @Override
    public boolean onBackPressed() {
        // After a cell click the flag is cleared first, then the whole fragment stack is popped
        // and openPage receives the chosen number; without a click only popTopFragment runs. Both
        // branches return true.
        if(animationChanged){
            animationChanged = false;
            LauncherUtils.popAllFragments(launcher);
            launcher.openPage(selectedEffect);
        }else {
            LauncherUtils.popTopFragment(launcher);
        }
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Differs from onBackPressed only when no cell was clicked: it pops all fragments instead
        // of just the top one.
        if(animationChanged){
            animationChanged = false;
            LauncherUtils.popAllFragments(launcher);
            launcher.openPage(selectedEffect);
        }else {
            LauncherUtils.popAllFragments(launcher);
        }
        return true;
    }

    /**
     * Builds one grid cell and wires its click; handlerX and handlerY become the cell's
     * translation inside its row. The cell is an outer layout holding a full-size button layer,
     * which holds an image area at the top and a label pinned to the bottom. Only effects 1 to 9
     * create an image and label and assign the matching field pair; any other number gives a
     * clickable cell with no content.
     */
    public final RelativeLayout createEffectItem(Context context, int width, int height, int handlerX, int handlerY, int margin, int effect) {
        RelativeLayout itemOuterLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams itemOuterLayoutParams = new RelativeLayout.LayoutParams(width, height);
        itemOuterLayout.setLayoutParams(itemOuterLayoutParams);
        itemOuterLayout.setBackgroundColor(Color.TRANSPARENT);
        itemOuterLayout.setX(handlerX);
        itemOuterLayout.setY(handlerY);

        // The label band is a third of the height plus a tenth: for a 216 px cell, overlayHeight
        // is 21 and buttonHeight 72 + 21 = 93, leaving 216 - 93 = 123 px for the image area above
        // it.
        int overlayHeight = height/10, buttonHeight=height/3+overlayHeight;

        RelativeLayout buttonOuterLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams buttonOuterLayoutParams = new RelativeLayout.LayoutParams(width, height);
        buttonOuterLayout.setLayoutParams(buttonOuterLayoutParams);
        itemOuterLayout.addView(buttonOuterLayout);

        RelativeLayout selectorOuterLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams selectorOuterLayoutParams = new RelativeLayout.LayoutParams(width, height - buttonHeight);
        selectorOuterLayout.setLayoutParams(selectorOuterLayoutParams);
        selectorOuterLayout.setBackgroundColor(Color.TRANSPARENT);
        buttonOuterLayout.addView(selectorOuterLayout);

        // The nine branches differ only in the field pair they assign and the string they show.
        // Each image is width/3 by width/2 (120 by 180 px for a 360 px cell), centred in the image
        // area, and starts light grey until highlightEffect recolours it.
        if (effect == 1) {
            zoomImg = new ImageView(context);
            RelativeLayout.LayoutParams zoomImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            zoomImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomImg.setLayoutParams(zoomImgParams);
            zoomImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            zoomImg.setBackgroundColor(Color.TRANSPARENT);
            zoomImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            zoomImg.setColorFilter(Color.LTGRAY);

            // The returned label is then given the full cell width, the band height and bottom
            // alignment inside buttonOuterLayout.
            zoomText = ViewUtils.addViewAndCreateText(selectorOuterLayout, zoomImg, context);
            RelativeLayout.LayoutParams zoomTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            zoomText.setLayoutParams(zoomTextParams);
            zoomTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            zoomText.setTextColor(Color.LTGRAY);
            zoomText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            zoomText.setGravity(Gravity.CENTER);
            // styleText runs after setTextColor; highlightEffect sets the final colour of every
            // label in any case.
            LauncherUtils.styleText(zoomText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(zoomText);
            zoomText.setText(themeResources.getString(R.string.zoom_effect));

        } else if (effect == 2) {
            gateImg = new ImageView(context);
            RelativeLayout.LayoutParams gateImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            gateImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateImg.setLayoutParams(gateImgParams);
            gateImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            gateImg.setBackgroundColor(Color.TRANSPARENT);
            gateImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            gateImg.setColorFilter(Color.LTGRAY);

            gateText = ViewUtils.addViewAndCreateText(selectorOuterLayout, gateImg, context);
            RelativeLayout.LayoutParams gateTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            gateText.setLayoutParams(gateTextParams);
            gateTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            gateText.setTextColor(Color.LTGRAY);
            gateText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            gateText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(gateText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(gateText);
            gateText.setText(themeResources.getString(R.string.gate_effect));
        } else if (effect == 3) {
            depthImg = new ImageView(context);
            RelativeLayout.LayoutParams effectImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            effectImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthImg.setLayoutParams(effectImgParams);
            depthImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            depthImg.setBackgroundColor(Color.TRANSPARENT);
            depthImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            depthImg.setColorFilter(Color.LTGRAY);

            depthText = ViewUtils.addViewAndCreateText(selectorOuterLayout, depthImg, context);
            RelativeLayout.LayoutParams effectTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            depthText.setLayoutParams(effectTextParams);
            effectTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            depthText.setTextColor(Color.LTGRAY);
            depthText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            depthText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(depthText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(depthText);
            depthText.setText(themeResources.getString(R.string.depth_effect));
        } else if (effect == 4) {
            popImg = new ImageView(context);
            RelativeLayout.LayoutParams effectImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            effectImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popImg.setLayoutParams(effectImgParams);
            popImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            popImg.setBackgroundColor(Color.TRANSPARENT);
            popImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            popImg.setColorFilter(Color.LTGRAY);

            popText = ViewUtils.addViewAndCreateText(selectorOuterLayout, popImg, context);
            RelativeLayout.LayoutParams effectTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            popText.setLayoutParams(effectTextParams);
            effectTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            popText.setTextColor(Color.LTGRAY);
            popText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            popText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(popText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(popText);
            popText.setText(themeResources.getString(R.string.pop_effect));
        } else if (effect == 5) {
            verticalFlipImg = new ImageView(context);
            RelativeLayout.LayoutParams effectImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            effectImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipImg.setLayoutParams(effectImgParams);
            verticalFlipImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            verticalFlipImg.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            verticalFlipImg.setColorFilter(Color.LTGRAY);

            verticalFlipText = ViewUtils.addViewAndCreateText(selectorOuterLayout, verticalFlipImg, context);
            RelativeLayout.LayoutParams effectTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            verticalFlipText.setLayoutParams(effectTextParams);
            effectTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            verticalFlipText.setTextColor(Color.LTGRAY);
            verticalFlipText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            verticalFlipText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(verticalFlipText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(verticalFlipText);
            verticalFlipText.setText(themeResources.getString(R.string.vertical_flip_effect));
        } else if (effect == 6) {
            horizontalFlipImg = new ImageView(context);
            RelativeLayout.LayoutParams effectImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            effectImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipImg.setLayoutParams(effectImgParams);
            horizontalFlipImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            horizontalFlipImg.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            horizontalFlipImg.setColorFilter(Color.LTGRAY);

            horizontalFlipText = ViewUtils.addViewAndCreateText(selectorOuterLayout, horizontalFlipImg, context);
            RelativeLayout.LayoutParams effectTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            horizontalFlipText.setLayoutParams(effectTextParams);
            effectTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            horizontalFlipText.setTextColor(Color.LTGRAY);
            horizontalFlipText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            horizontalFlipText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(horizontalFlipText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(horizontalFlipText);
            horizontalFlipText.setText(themeResources.getString(R.string.horizontal_flip_effect));
        } else if (effect == 7) {
            clockImg = new ImageView(context);
            RelativeLayout.LayoutParams effectImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            effectImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockImg.setLayoutParams(effectImgParams);
            clockImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            clockImg.setBackgroundColor(Color.TRANSPARENT);
            clockImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            clockImg.setColorFilter(Color.LTGRAY);

            clockText = ViewUtils.addViewAndCreateText(selectorOuterLayout, clockImg, context);
            RelativeLayout.LayoutParams effectTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            clockText.setLayoutParams(effectTextParams);
            effectTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clockText.setTextColor(Color.LTGRAY);
            clockText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            clockText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(clockText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(clockText);
            clockText.setText(themeResources.getString(R.string.clock_effect));
        } else if (effect == 8) {
            cubeImg = new ImageView(context);
            RelativeLayout.LayoutParams effectImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            effectImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeImg.setLayoutParams(effectImgParams);
            cubeImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            cubeImg.setBackgroundColor(Color.TRANSPARENT);
            cubeImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            cubeImg.setColorFilter(Color.LTGRAY);

            cubeText = ViewUtils.addViewAndCreateText(selectorOuterLayout, cubeImg, context);
            RelativeLayout.LayoutParams effectTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            cubeText.setLayoutParams(effectTextParams);
            effectTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cubeText.setTextColor(Color.LTGRAY);
            cubeText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            cubeText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(cubeText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(cubeText);
            cubeText.setText(themeResources.getString(R.string.cube_effect));
        } else if (effect == 9) {
            noneImg = new ImageView(context);
            RelativeLayout.LayoutParams effectImgParams = new RelativeLayout.LayoutParams(width / 3, width / 2);
            effectImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneImg.setLayoutParams(effectImgParams);
            noneImg.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            noneImg.setBackgroundColor(Color.TRANSPARENT);
            noneImg.setImageDrawable(themeResources.getDrawable(R.drawable.ic_icon_pack));
            noneImg.setColorFilter(Color.LTGRAY);

            noneText = ViewUtils.addViewAndCreateText(selectorOuterLayout, noneImg, context);
            RelativeLayout.LayoutParams effectTextParams = new RelativeLayout.LayoutParams(width, buttonHeight);
            noneText.setLayoutParams(effectTextParams);
            effectTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            noneText.setTextColor(Color.LTGRAY);
            noneText.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            noneText.setGravity(Gravity.CENTER);
            LauncherUtils.styleText(noneText, 12, themeStyle, "FFFFFF", typeface, Typeface.NORMAL);
            buttonOuterLayout.addView(noneText);
            noneText.setText(themeResources.getString(R.string.none));
        }

        // The listener sits on the full-size button layer, so a tap anywhere in the cell selects
        // its effect.
        buttonOuterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording the number and raising the flag is what makes back or home later pass
                // this effect to openPage.
                selectedEffect = effect;
                animationChanged = true;
                // The number is saved at once, so the transformer lookup below and later onResume
                // calls both read this value.
                prefs.putInt(R.string.pref_key__pager_animation_number, effect);
                // Detaching and reattaching the same adapter makes the pager discard its page
                // fragments and request new ones from getItem.
                if (pagerView != null) {
                    pagerView.setAdapter(null);
                    pagerView.setAdapter(pagerAdapter);
                }
                // The transformer comes from the number just saved, read back through prefs rather
                // than taken from the local effect.
                pagerView.setPageTransformer(true, LauncherUtils.getPageTransformer(prefs.getPagerAnimationNumber()));
                highlightEffect(effect);
                // The static counter is reset before the new schedule starts.
                tickCount = 0;
                PageFlipRunnable pageFlipRunnable = new PageFlipRunnable(PagerAnimationFragment.this);
                Timer timer = new Timer();
                // Timer.schedule with a delay and a period runs the task first after 200 ms and
                // then every 1000 ms, on the Timer's own background thread, not the UI thread;
                // each click creates another Timer and passes it to the task.
                timer.schedule(new PageFlipTask(PagerAnimationFragment.this, pageFlipRunnable, timer), 200L, 1000L);
            }
        });
        return itemOuterLayout;
    }

    /**
     * Set by every cell click and cleared by onBackPressed or onHomePressed just before they act
     * on it.
     */
    public boolean animationChanged = false;

    /**
     * Supplies the two preview pages, each given its position under the key "val".
     */
    public static class AnimationPagerAdapter extends FragmentStatePagerAdapter {
        public AnimationPagerAdapter(FragmentManager supportFragmentManager, ToggleClickListener toggleClickListener) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // A fixed count of two, so getItem is only asked for positions 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 builds a PatternFragmentWithArgs; position 0, and any other value through
            // default, builds a PatternFragment.
            switch (position) {
                case 1: {
                    Fragment f = new PatternFragmentWithArgs();
                    Bundle bundle = new Bundle();
                    bundle.putInt("val", position);
                    f.setArguments(bundle);
                    return f;
                }
                case 0:
                default: {
                    Fragment f = new PatternFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("val", position);
                    f.setArguments(bundle);
                    return f;
                }
            }
        }

        /**
         * POSITION_NONE marks every existing page as removed whenever the data set changes, so the
         * pager destroys them all and requests them again from getItem.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * One image and one label per effect, assigned in createEffectItem; each pair stays null until
     * the cell with its number has been built.
     */
    public ImageView zoomImg, horizontalFlipImg, verticalFlipImg, gateImg, depthImg, popImg, clockImg, cubeImg, noneImg;
    public TextView zoomText, horizontalFlipText, verticalFlipText, gateText, depthText, popText, clockText, cubeText, noneText;

    /**
     * Resets all nine cells to the secondary colour, then paints only the one matching effect in
     * the text colour, so exactly one cell stands out for numbers 1 to 9 and none for any other
     * number. Every field must be set, so it must not run before onCreateView has built all nine
     * cells.
     */
    public final void highlightEffect(int effect) {
        zoomImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        zoomText.setTextColor(Color.parseColor("#" + secondaryColorHex));
        gateImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        gateText.setTextColor(Color.parseColor("#" + secondaryColorHex));
        depthImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        depthText.setTextColor(Color.parseColor("#" + secondaryColorHex));
        popImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        popText.setTextColor(Color.parseColor("#" + secondaryColorHex));
        verticalFlipImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        verticalFlipText.setTextColor(Color.parseColor("#" + secondaryColorHex));
        horizontalFlipImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        horizontalFlipText.setTextColor(Color.parseColor("#" + secondaryColorHex));
        clockImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        clockText.setTextColor(Color.parseColor("#" + secondaryColorHex));
        cubeImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        cubeText.setTextColor(Color.parseColor("#" + secondaryColorHex));
        noneImg.setColorFilter(Color.parseColor("#" + secondaryColorHex));
        noneText.setTextColor(Color.parseColor("#" + secondaryColorHex));

        // Each case repaints only its own image and label, so the reset above is what clears the
        // previous highlight.
        switch (effect) {
            case 1: {
                zoomImg.setColorFilter(Color.parseColor("#" + textColorHex));
                zoomText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
            case 2: {
                gateImg.setColorFilter(Color.parseColor("#" + textColorHex));
                gateText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
            case 3: {
                depthImg.setColorFilter(Color.parseColor("#" + textColorHex));
                depthText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
            case 4: {
                popImg.setColorFilter(Color.parseColor("#" + textColorHex));
                popText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
            case 5: {
                verticalFlipImg.setColorFilter(Color.parseColor("#" + textColorHex));
                verticalFlipText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
            case 6: {
                horizontalFlipImg.setColorFilter(Color.parseColor("#" + textColorHex));
                horizontalFlipText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
            case 7: {
                clockImg.setColorFilter(Color.parseColor("#" + textColorHex));
                clockText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
            case 8: {
                cubeImg.setColorFilter(Color.parseColor("#" + textColorHex));
                cubeText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
            case 9: {
                noneImg.setColorFilter(Color.parseColor("#" + textColorHex));
                noneText.setTextColor(Color.parseColor("#" + textColorHex));
                break;
            }
        }
    }
}
