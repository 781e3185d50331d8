// Stand-in for the support library's PagerAdapter: the copy that the Android runtime holds itself.
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
