package unnamed;

/**
 * A font: the name shown in the font list and its file in assets/font/.
 */
public class FontItem {
    public final String name;
    public final String fileName;

    /**
     * fileName must match a file in assets/font/ exactly; asset names are case-sensitive.
     */
    public FontItem(String name, String fileName) {
        this.name     = name;
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }
}
