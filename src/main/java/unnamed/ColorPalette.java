/*
 * Text colours stored as eight named groups of four shades, addressed by a flat position. Position
 * p maps to group p / 4 and shade p % 4, so positions 0 to 31 cover the whole table. ColorAdapter
 * uses this mapping both for cell colours and for its section index.
 */
package unnamed;

/**
 * The text colours, in named groups of four shades from light to dark.
 */
public class ColorPalette {
    public static final String[] GROUPS = {"Mono", "Red", "Pink", "Purple", "Blue", "Green", "Yellow", "Orange"};
    public static final int[][] SHADES = {
            {0xFFFFFFFF, 0xFFBDBDBD, 0xFF757575, 0xFF000000},
            {0xFFFFCDD2, 0xFFE57373, 0xFFF44336, 0xFFB71C1C},
            {0xFFF8BBD0, 0xFFF06292, 0xFFE91E63, 0xFF880E4F},
            {0xFFE1BEE7, 0xFFBA68C8, 0xFF9C27B0, 0xFF4A148C},
            {0xFFBBDEFB, 0xFF64B5F6, 0xFF2196F3, 0xFF0D47A1},
            {0xFFC8E6C9, 0xFF81C784, 0xFF4CAF50, 0xFF1B5E20},
            {0xFFFFF9C4, 0xFFFFF176, 0xFFFFEB3B, 0xFFF57F17},
            {0xFFFFE0B2, 0xFFFFB74D, 0xFFFF9800, 0xFFE65100}};

    public int size() {
        // 8 groups times 4 shades gives 32 positions.
        return GROUPS.length * 4;
    }

    public int getColor(int position) {
        // Position 13 gives group 3 and shade 1, so SHADES[3][1]; positions outside 0 to 31 fall
        // outside the table.
        return SHADES[getGroup(position)][position % 4];
    }

    public int getGroup(int position) {
        return position / 4;
    }

    public int getFirstPosition(int group) {
        return group * 4;
    }
}
