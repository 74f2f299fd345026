/*
 * A plain themed Dialog with no behaviour of its own; its content and buttons are set from
 * outside.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The add-app dialog; AppManager.showAddAppDialog gives it its content and buttons.
 */
public class AppPickerDialog extends Dialog {

    public AppPickerDialog(Context context, int theme) {
        super(context, theme);
    }
}
