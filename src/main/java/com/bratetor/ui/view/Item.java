package com.bratetor.ui.view;

/**
 * One dot of the 3x3 unlock grid, addressed by row and column (0-2). Two items are equal when
 * they name the same dot, so drawn patterns compare with List.equals.
 */
public final class Item {

    private static final Item[][] ITEMS = new Item[3][3];

    static {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                ITEMS[row][column] = new Item(row, column);
            }
        }
    }

    private final int row;
    private final int column;

    private Item(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public static Item of(int row, int column) {
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            throw new IllegalArgumentException("row and column must be 0-2");
        }
        return ITEMS[row][column];
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /**
     * 0-8, counted row by row from the top left dot.
     */
    public int getIndex() {
        return row * 3 + column;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Item && ((Item) o).row == row && ((Item) o).column == column;
    }

    @Override
    public int hashCode() {
        return getIndex();
    }

    @Override
    public String toString() {
        return "(" + row + "," + column + ")";
    }
}
