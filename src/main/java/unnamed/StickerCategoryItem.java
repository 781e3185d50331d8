package unnamed;

/**
 * A sticker category: the name shown in the sticker menu and its folder in assets/stickers/.
 */
public class StickerCategoryItem {
    public final String name;
    public final String folder;

    /**
     * Both values are kept as given; nothing here checks that the folder exists.
     */
    public StickerCategoryItem(String name, String folder) {
        this.name   = name;
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }
}
