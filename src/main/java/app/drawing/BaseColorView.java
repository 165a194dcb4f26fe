/*
 * Base for background views that supply their palette through getPossibleColorList; prepare
 * switches the view to a software layer.
 */
package app.drawing;

import android.content.Context;
import android.view.View;
import java.util.List;

public abstract class BaseColorView extends View {

    public BaseColorView(Context context) {
        super(context);
    }

    public abstract List<String[]> getPossibleColorList();

    public abstract boolean isAnimated();

    public void prepare() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}
