package unnamed;

import android.view.View;

import com.truizlop.fabreveallayout.FABRevealLayout;

import tech.ixnonix.photoframe.romanticlovephotoeditor.ui.EditFrameActivity;

/**
 * Hides the save button while the tool menu shows, and shows it once the menu is closed.
 */
public class RevealChangeListener implements FABRevealLayout.OnRevealChangeListener {
    public final EditFrameActivity activity;

    public RevealChangeListener(EditFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMainViewAppeared(FABRevealLayout fabRevealLayout, View mainView) {
        // GONE rather than INVISIBLE, so the save fab takes no room while the main view shows.
        activity.saveFab.setVisibility(View.GONE);
    }

    @Override
    public void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View secondaryView) {
        // Showing goes through the activity, not a plain visibility change.
        activity.showSaveFab();
    }
}
