/*
 * Builds one RecyclerView row per section. Each row has a title TextView followed by a nested
 * RecyclerView of that section's apps. Each section is a HashMap whose "SECTION_ALPHABET" entry
 * gives the title text and whose "SECTION_LIST" entry gives the AppItem list. On every bind, that
 * list is handed to a new AppListAdapter in grid or list form, chosen by viewType. The nested
 * layout manager is set up once per row in onCreateViewHolder.
 */
package app.allapps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.latestlauncher.utils.WrapContentGridLayoutManager;

import app.icons.IconConfig;
import app.util.AppItem;
import app.icons.LauncherState;
import app.icons.Preferences;

import java.util.HashMap;
import java.util.List;

public class SectionAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Activity activity;
    public List<HashMap<String,Object>> sections;
    public final int itemWidth;
    public final String layoutType;
    public Typeface typeface;
    public final String viewType;
    /**
     * Used as a text color: "#" is put in front of it and the result parsed.
     */
    public final String title;
    public final IconConfig iconSettings;
    public final Preferences callbacks;

    public SectionAdapter(Context context, Activity activity,
                          List<HashMap<String,Object>> sections,
                          int itemWidth,
                          String type,
                          Typeface typeface,
                          String viewType,
                          IconConfig iconSettings,
                          String title,
                          Preferences callbacks){
        this.context=context;
        this.activity=activity;
        this.sections=sections;
        this.itemWidth=itemWidth;
        this.layoutType =type;
        this.typeface=typeface;
        this.viewType=viewType;
        this.title=title;
        this.iconSettings=iconSettings;
        this.callbacks=callbacks;
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RecyclerView listView;

        /**
         * The row must hold the title as child 0 and the nested list as child 1, the order
         * onCreateViewHolder adds them in.
         */
        public SectionViewHolder(LinearLayout ll) {
            super(ll);
            titleView = (TextView) ll.getChildAt(0);
            listView=(RecyclerView) ll.getChildAt(1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SectionViewHolder vHolder = (SectionViewHolder)holder;
        int dataPosition=vHolder.getAdapterPosition();

        if (sections != null && dataPosition>=0 && dataPosition<sections.size()) {
            HashMap<String,Object> sectionHashMap=sections.get(dataPosition);

            List<AppItem> sectionList = (List<AppItem>) sectionHashMap.get("SECTION_LIST");
            String sectionAlpha = (String) sectionHashMap.get("SECTION_ALPHABET");

            vHolder.titleView.setText(sectionAlpha);
            // The title font comes from the shared layoutConfig. The typeface field is only passed
            // on to the nested adapter.
            vHolder.titleView.setTypeface(LauncherState.layoutConfig.typeface);

            AppListAdapter appListAdapter;
            // viewType chooses whether the nested adapter builds grid cells or list rows.
            if("GRID_TYPE".equals(viewType)) {
                appListAdapter = new AppListAdapter(context, activity, sectionList, itemWidth, layoutType, typeface, "GRID_TYPE", iconSettings, callbacks);
            }else{
                appListAdapter = new AppListAdapter(context, activity, sectionList, itemWidth, layoutType, typeface, "LIST_TYPE", iconSettings, callbacks);
            }
            // A new adapter is attached on each bind, so a recycled row shows only the section at
            // its current position.
            vHolder.listView.setAdapter(appListAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        int padding=itemWidth/100;

        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.HORIZONTAL);

        // The title box is derived from the icon size. With iconWidth 200, iconHeightPercent 50
        // and iconWidthPercent 80, the height is 100 and the width is 80. The right margin is 17%
        // of iconWidth, which is 34 here.
        int sectionHeight= iconSettings.iconWidth*iconSettings.iconHeightPercent/100;
        int sectionWidth= iconSettings.iconWidthPercent*sectionHeight/100;
        TextView title = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                sectionWidth,
                sectionHeight);
        params.setMargins(0 ,0 , iconSettings.iconWidth*17/100,0);
        title.setLayoutParams(params);
        title.setGravity(Gravity.CENTER);

        // Color.parseColor throws IllegalArgumentException if "#" plus title is not a color it
        // recognises.
        TextColorHelper.appendAndSetColor(new StringBuilder().append("#"), this.title, title);

        title.setTypeface(LauncherState.layoutConfig.typeface);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);

        ll.addView(title);

        RecyclerView listView=new RecyclerView(context,null);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll.addView(listView);

        // WrapContentGridLayoutManager is built with 4 for grid sections and 1 for list sections,
        // always scrolling vertically.
        if("GRID_TYPE".equals(viewType)) {
            LinearLayoutManager gridLayoutManager=new WrapContentGridLayoutManager(context,4);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(gridLayoutManager);
        }else{
            LinearLayoutManager gridLayoutManager=new WrapContentGridLayoutManager(context,1);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(gridLayoutManager);
        }

        return new SectionViewHolder(ll);
    }
}
