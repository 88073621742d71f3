package alnera.ru.mathlibrary;

/**
 * Column counts from Dimensions.calculateColumns: one for the longer screen side, one for the
 * shorter.
 */
public class Columns {
    private int landscapeColumns;
    private int portraitColumns;

    public Columns(int landscapeColumns, int portraitColumns) {
        this.landscapeColumns = landscapeColumns;
        this.portraitColumns = portraitColumns;
    }

    public int getLandscapeColumns() {
        return landscapeColumns;
    }

    public int getPortraitColumns() {
        return portraitColumns;
    }
}
