/*
 * Static view and drawable helpers. They choose a shape renderer by id, compact small lists, push
 * alpha and summed ancestor elevation into a shape.ShapeDrawable's settings, and trigger an ad
 * debug logging update. Both drawable helpers follow one pattern: they change one field on the
 * drawable's settings object and call invalidateSettings only when the value actually differs, so
 * unchanged input causes no redraw.
 */
package app.color;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.zzcgs;
import com.google.android.gms.internal.ads.zzcgt;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzfsm;

import views.FolderState;

import java.util.Collections;
import java.util.List;

public class AdViewHelper {

    //вернет соответствующий renderer в зависимости от id
    public static shape.Renderer newRendererFor(int id) {
        // Only id 1 gives a RingRenderer. Id 0 and any other id, such as 7, give an ArcRenderer.
        switch (id) {
            case 0:
                return new shape.ArcRenderer();
            case 1:
                return new shape.RingRenderer();
            default:
                return new shape.ArcRenderer();
        }
    }

    //вернет стандартную фабрику
    public static shape.DefaultShapeFactory newDefaultFactory() {
        return new shape.DefaultShapeFactory(0);
    }

    //заменит пустой и одноэлементный список компактными реализациями
    public static final <T> List<T> toSafeList(List<? extends T> list) {
        // Size 0 returns the shared EMPTY list and size 1 a new singleton holding the same
        // element. Larger lists come back as the same instance, only cast. Case 1 runs on into an
        // empty default, so nothing more happens there.
        int size = list.size();
        switch(size) {
            case 0:
                list = collections.EmptyLists.EMPTY;
                break;
            case 1:
                list = Collections.singletonList(list.get(0));
                helpers.ParamChecks.checkExpression(list, "java.util.Collections.singletonList(element)");
            default:
        }

        return (List<T>) list;
    }

    //установит альфу для бэкграунда представления
    public static void setBackgroundAlpha(View view, float v) {
        Drawable drawable = view.getBackground();
        // A background that is not a ShapeDrawable, including a null one, is left untouched.
        if (drawable instanceof shape.ShapeDrawable) {
            shape.ShapeDrawable sd = (shape.ShapeDrawable)drawable;
            shape.ShapeDrawable.Settings s = sd.settings;
            if (s.alpha != v) {
                s.alpha = v;
                sd.invalidateSettings();
            }


        }
    }

    //Применит offset родительских представлений
    public static void applyParentOffset(View view, shape.ShapeDrawable shapeDrawable) {
        overlay.EdgeInfo edgeInfo = shapeDrawable.settings.edgeInfo;
        //проверим что edgeInfo задан и включен
        if ((edgeInfo != null ? edgeInfo.enabled : false) == true) {


            // Walks every ancestor that is a View and sums their elevations. For example, a parent
            // at 4 and a grandparent at 2 give 6. A missing or disabled edgeInfo skips the walk
            // entirely.
            float parentOffset = 0;
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                parentOffset += FolderState.getElevation((View)parent);
                parent = parent.getParent();
            }
            shape.ShapeDrawable.Settings settings = shapeDrawable.settings;
            if (settings.parentOffset != parentOffset) {
                settings.parentOffset = parentOffset;
                shapeDrawable.invalidateSettings();
            }

        }

    }

    public static void updateAdDebugLogging(Context context) {
        //проверка поддержки
        if (!zzcgs.zzk(context)) {
            return;
        }

        // The update below runs only when zzk passed and zzi reports false.
        if (zzcgs.zzi()) {
            return;
        }
        // Builds the updater from AdDebugUpdater.zzc and logs a message. It then hands the updater
        // to zzchj.zza together with a label string.
        zzfsm updater = new helpers.AdDebugUpdater(context).zzc();
        zzcgt.zzh("Updating ad debug logging enablement.");
        zzchj.zza(updater, "AdDebugLogUpdater.updateEnablement");
    }

}
