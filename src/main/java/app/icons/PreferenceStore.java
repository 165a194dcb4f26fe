/*
 * Reads and writes typed preference values whose keys are string resources, resolved through the
 * application context. Each accessor looks up the key text with getString(resId), then picks the
 * target SharedPreferences through selectPreferences. That target is the first store passed as an
 * extra argument, or otherwise the store opened in the constructor. Writes go through
 * edit().apply().
 */
package app.icons;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceStore {

    public final SharedPreferences prefs;
    public final Context mContext;

    public PreferenceStore(Context context, String pref_name) {
        mContext = context.getApplicationContext();
        // A null or empty name falls back to "<package>_preferences", the file name Android's
        // default shared preferences use.
        if (TextUtils.isEmpty(pref_name)) {
            prefs = mContext.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        } else {
            prefs = mContext.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        }
    }

    public boolean getBoolean(int resId, boolean def) {
        String key = mContext.getString(resId);
        // getBoolean accepts no extra store, so it always reads the constructor's prefs.
        SharedPreferences[] prefer = new SharedPreferences[]{prefs};
        boolean value = def;
        // A stored value of another type makes the typed getter throw ClassCastException.
        // getBoolean and getInt then return def, while getString lets the exception propagate.
        try {
            value = selectPreferences(prefer).getBoolean(key, def);
        } catch (ClassCastException ignored) {
        }
        return value;
    }

    public int getInt(int resId, int def, SharedPreferences... prefer) {
        String key = mContext.getString(resId);
        int value = def;
        try {
            value = selectPreferences(prefer).getInt(key, def);
        } catch (ClassCastException ignored) {
        }

        return value;
    }

    public String getString(int resId, String def, SharedPreferences... prefer) {
        String key = mContext.getString(resId);

        return selectPreferences(prefer).getString(key, def);
    }

    public final SharedPreferences selectPreferences(SharedPreferences... prefer) {
        // A call with no extra arguments passes an empty array, so it falls back to prefs; any
        // stores after the first are ignored.
        if (prefer != null && prefer.length > 0) {
            return prefer[0];
        } else {
            return prefs;
        }
    }

    public void putBoolean(int resId, boolean value, SharedPreferences... prefer) {
        // apply() updates the in-memory values at once and writes them to disk in the background.
        selectPreferences(prefer).edit().putBoolean(mContext.getString(resId), value).apply();
    }

    public void putInt(int resId, int value, SharedPreferences... prefer) {
        selectPreferences(prefer).edit().putInt(mContext.getString(resId), value).apply();
    }

    public void putString(int resId, String value, SharedPreferences... prefer) {
        selectPreferences(prefer).edit().putString(mContext.getString(resId), value).apply();
    }

}
