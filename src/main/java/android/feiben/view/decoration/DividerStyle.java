package android.feiben.view.decoration;

/**
 * Which lines a grid decoration draws: below each cell (between rows), right of each cell (between
 * columns), or both.
 */
public enum DividerStyle {

    HORIZONTAL,
    VERTICAL,
    ALL;

    boolean drawsHorizontal() {
        return this != VERTICAL;
    }

    boolean drawsVertical() {
        return this != HORIZONTAL;
    }
}
