/*
 * Builds the pop-up view for an open launcher folder, with an editable title row and a confirm
 * icon above a four-column grid of the folder's apps, and saves renamed titles to the database.
 * buildHeader creates the views and stores the root in LauncherState.folderLayout. It keeps the
 * title field and icon in static fields that its listeners and TitleEditText.onKeyPreIme read
 * later, so buildHeader must run before any of them fire. A rename goes from the Enter/Done action
 * or the icon click through renameFolder, which updates the folder's on-screen label, writes the
 * name to the database and reloads LauncherState.homeItems.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.R;
import com.alvaria.latestlauncher.utils.WrapContentGridLayoutManager;

import app.category.AppInfo;
import app.db.LauncherDatabase;
import app.icons.IconConfig;
import app.icons.LauncherState;
import app.icons.LauncherUtils;
import app.icons.Preferences;
import app.ui.ButtonWord;

import java.util.List;

public class FolderHeader {
    /**
     * Shared by buildHeader's listeners and TitleEditText; each buildHeader call replaces both, so
     * only the most recently built folder's views are reachable here.
     */
    public static ImageView editIcon;
    public static TitleEditText titleEdit;

    /**
     * The on-screen label changes only when LauncherState.folderView, cast to RelativeLayout, has
     * exactly two children and the second is a TextView; otherwise only the database changes. The
     * update writes APP_NAME on every TAB_APP_INFO row whose FOLDER_ID equals the given app's
     * folderId. Home items are then reloaded so LauncherState.homeItems reflects the new name.
     */
    public static void renameFolder(final Context context, final AppInfo app, EditText inputTxt) {
        if (((RelativeLayout) LauncherState.folderView).getChildCount() == 2 && ((RelativeLayout) LauncherState.folderView).getChildAt(1) instanceof TextView) {
            TextView tv = (TextView) ((RelativeLayout) LauncherState.folderView).getChildAt(1);
            tv.setText(inputTxt.getText().toString());
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }
        String folderId = app.folderId;
        String updatedName = inputTxt.getText().toString();
        LauncherDatabase database = IconUpdater.database;
        ContentValues values = new ContentValues();
        values.put("APP_NAME", updatedName);
        database.database.update("TAB_APP_INFO", values, "FOLDER_ID=?", new String[]{String.valueOf(folderId)});
        LauncherState.homeItems = IconUpdater.database.loadAppItems(context);
    }

    /**
     * Sizes derive from windowWidth; for 1080: padding 27, header height (1080-162)/5 = 183,
     * folder width 1080-135 = 945, title height 108. Grid cells: padding 945*5/100 = 47, icon
     * width (945-235)/4 = 177, icon height 177*170/100 = 300.
     */
    public static RelativeLayout buildHeader(Context context, final Activity activity, final int windowWidth, final List<AppInfo> apps, String folderName, Typeface typeface, int color, String colorCode, Preferences preferences) {
        LauncherState.folderOpen = false;

        LauncherUtils.setSystemBarColors(activity, "33000000", "33000000");

        final int folderLayoutPadding = windowWidth / 40;
        int folderLayoutHt = (windowWidth - (folderLayoutPadding * 6)) / 5;
        int folderLayoutWidth = windowWidth - ((windowWidth / 8));

        LauncherState.folderLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams folderLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        folderLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        folderLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The top margin is a third of the header height and the bottom margin is four paddings,
        // which keeps the bottom-aligned folder off the screen edge.
        folderLayoutParams.setMargins(0, folderLayoutHt / 3, 0, folderLayoutPadding * 4);
        LauncherState.folderLayout.setLayoutParams(folderLayoutParams);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The fixed-size header box holds the title and the edit icon. The grid is added to
        // folderLayout separately, below it.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(folderLayoutWidth, folderLayoutHt));
        LauncherState.folderLayout.addView(relativeLayout);

        int titleHeight = windowWidth / 10;

        titleEdit = new TitleEditText(context);
        RelativeLayout.LayoutParams nameTxtParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleHeight);
        nameTxtParams.addRule(RelativeLayout.ALIGN_LEFT);
        nameTxtParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        titleEdit.setLayoutParams(nameTxtParams);
        titleEdit.setText(folderName);
        titleEdit.setPadding(folderLayoutPadding * 3 / 2, 0, 0, 0);
        titleEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        titleEdit.setBackgroundColor(Color.TRANSPARENT);
        titleEdit.setSingleLine(true);
        titleEdit.setMaxLines(1);
        titleEdit.setLines(1);
        titleEdit.clearFocus();
        LauncherUtils.styleText(titleEdit, 24, color, colorCode, typeface, Color.TRANSPARENT);
        relativeLayout.addView(titleEdit);

        // The title starts unfocusable, so opening a folder doesn't focus it or raise the
        // keyboard. The touch listener makes it focusable on the first touch and returns false, so
        // the EditText still handles that touch, takes focus and triggers the focus listener.
        titleEdit.setFocusable(false);
        titleEdit.hasFocus();

        titleEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        editIcon = new ImageView(context);

        RelativeLayout.LayoutParams iParams = new RelativeLayout.LayoutParams(titleHeight, titleHeight);
        iParams.setMargins(0, 0, folderLayoutPadding * 3 / 2, 0);
        editIcon.setLayoutParams(iParams);
        editIcon.setImageResource(R.drawable.edit);
        // Rules added after setLayoutParams still apply because the view holds this same params
        // object and layout happens later.
        iParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editIcon.setVisibility(View.INVISIBLE);
        relativeLayout.addView(editIcon);

        // Confirms an edit: the text is stored as the folder view's TAG_APP_NAME tag, the field is
        // disabled and restored to full width, and the name is persisted. apps.get(0) supplies the
        // folder id, so apps must not be empty.
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherState.folderView.setTag(R.string.TAG_APP_NAME, titleEdit.getText().toString());
                titleEdit.clearFocus();
                titleEdit.setEnabled(false);
                titleEdit.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams nameTxtParams = new RelativeLayout.LayoutParams(windowWidth, titleHeight);
                nameTxtParams.setMargins(0, 0, 0, 0);
                nameTxtParams.addRule(RelativeLayout.ALIGN_LEFT);
                nameTxtParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                titleEdit.setLayoutParams(nameTxtParams);
                renameFolder(context, apps.get(0), titleEdit);
                titleEdit.setFocusable(true);
                titleEdit.setFocusableInTouchMode(true);
            }
        });

        // On gaining focus, a right margin of two title heights leaves room for the icon, which
        // shows the done image, and the field gets a translucent background. Losing focus hides
        // the icon and re-enables the field, undoing the disable done by the click or back-key
        // paths.
        titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    RelativeLayout.LayoutParams nameTxtParams = new RelativeLayout.LayoutParams(windowWidth, titleHeight);
                    nameTxtParams.setMargins(0, 0, titleHeight * 2, 0);
                    nameTxtParams.addRule(RelativeLayout.ALIGN_LEFT);
                    nameTxtParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    titleEdit.setLayoutParams(nameTxtParams);
                    editIcon.setVisibility(View.VISIBLE);
                    editIcon.setImageResource(R.drawable.right);
                    ButtonWord.add(editIcon, R.string.done);
                    titleEdit.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                } else {
                    titleEdit.setBackgroundColor(Color.TRANSPARENT);
                    editIcon.setImageResource(R.drawable.edit);
                    editIcon.setVisibility(View.INVISIBLE);
                    titleEdit.setEnabled(true);
                }
            }
        });

        titleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // This parses as (event present and key is Enter) or action is Done, so either a
                // hardware Enter or the keyboard's Done commits the name. Returning false lets the
                // default editor handling continue.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    titleEdit.clearFocus();
                    editIcon.setVisibility(View.INVISIBLE);
                    editIcon.setImageResource(R.drawable.edit);
                    LauncherState.folderView.setTag(R.string.TAG_APP_NAME, titleEdit.getText().toString());
                    renameFolder(context, apps.get(0), titleEdit);
                    titleEdit.setBackgroundColor(Color.TRANSPARENT);
                }
                return false;
            }
        });

        RecyclerView gridView = new RecyclerView(context, null);
        gridView.setLayoutParams(new LinearLayout.LayoutParams(folderLayoutWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // setY moves the grid below the header without changing its measured size. Bottom padding
        // of the same height adds that offset to its wrap-content height.
        gridView.setY(folderLayoutHt);
        gridView.setPadding(0, 0, 0, folderLayoutHt);
        LauncherState.folderLayout.addView(gridView);

        int padding = (folderLayoutWidth * 5) / 100;
        int[] span = {12};

        int width = (folderLayoutWidth - (padding * 5)) / 4;
        int height = width * 170 / 100;

        IconConfig iconConfig = new IconConfig();
        iconConfig.iconWidth = width;
        iconConfig.iconHeight = height;
        // Sizes are computed per folder, while spacing, text, colour and icon size come from the
        // home screen's layoutConfig.
        iconConfig.padding = LauncherState.layoutConfig.spacing;
        iconConfig.iconWidthPercent = 90;
        iconConfig.iconHeightPercent = 90;
        iconConfig.iconInnerPercent = 70;
        iconConfig.textScale = LauncherState.layoutConfig.textSize;
        iconConfig.textColorCode = LauncherState.layoutConfig.textColorCode;
        iconConfig.typeface = LauncherState.layoutConfig.typeface;
        iconConfig.iconSize = LauncherState.layoutConfig.iconSize;
        iconConfig.colorHex = LauncherState.layoutConfig.themeColor;

        iconConfig.showLabel = true;
        iconConfig.offsetX = 0;
        iconConfig.offsetY = 0;
        iconConfig.labelOffset = 0;
        iconConfig.rules = span;
        iconConfig.showBadge = true;
        iconConfig.editMode = false;

        // The adapter receives layoutConfig.screenWidth rather than windowWidth, plus half the
        // cell padding.
        AppGridAdapter appGridAdapter = new AppGridAdapter(context, activity, apps, LauncherState.layoutConfig.screenWidth, iconConfig, padding / 2, preferences);
        gridView.setAdapter(appGridAdapter);
        // Four columns, matching the icon width computed as a quarter of the width left after five
        // paddings.
        LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView.setLayoutManager(gridLayoutManager);
        // The slide-up animation starts on the root before it is returned for the caller to
        // attach.
        Animation slide_up = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
        LauncherState.folderLayout.startAnimation(slide_up);

        return LauncherState.folderLayout;
    }

    /**
     * The back key pressed while this field has the keyboard ends editing without saving. It
     * clears focus, resets the icon and disables the field. Returning false lets the keyboard
     * still consume back and close. It acts on the static titleEdit and editIcon, which are the
     * views from the latest buildHeader call.
     */
    @SuppressLint("AppCompatCustomView")
    public static class TitleEditText extends EditText {

        public TitleEditText(Context context) {
            super(context);
        }

        @Override
        public boolean onKeyPreIme(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                titleEdit.clearFocus();
                titleEdit.setBackgroundColor(Color.TRANSPARENT);
                editIcon.setImageResource(R.drawable.edit);
                editIcon.setVisibility(View.INVISIBLE);
                titleEdit.setEnabled(false);
            }
            return false;
        }
    }
}
