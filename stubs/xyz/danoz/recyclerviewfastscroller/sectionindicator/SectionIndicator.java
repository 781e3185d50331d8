// Stand-in for the fast scroller library: a view that follows the scroller and names the section.
package xyz.danoz.recyclerviewfastscroller.sectionindicator;

public interface SectionIndicator<T> {
    void setProgress(float progress);

    void setSection(T section);
}
