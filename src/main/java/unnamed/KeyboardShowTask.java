/*
 * Runnable that forces the soft keyboard open for the text field's window and then moves focus to
 * the field. The window token comes from the field, so the field has to be attached when this
 * runs.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

public class KeyboardShowTask implements Runnable {
    public final EditFrameActivity activity;

    public KeyboardShowTask(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInputFromWindow(activity.textEdit.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        activity.textEdit.requestFocus();
    }
}
