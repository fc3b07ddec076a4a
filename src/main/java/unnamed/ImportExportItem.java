/*
 * Written for the build: the import/export list's row model, which CardViewHolder holds. The
 * fragment fills it under its names (ImportExportFragment: title, txtNote, imageRes, itemPosition 0
 * for a section header, message the task type 0 to 7, selected on the export header, trueValue on
 * export rows, falseValue on GeoJSON rows, requestPermission on the database rows); the adapter
 * (MultiViewAdapter) reads the same values under its own: viewType, iconRes, isCompact (an export
 * row, 32 dp icon), isSmall (a GeoJSON row, 24 dp icon).
 */
package unnamed;

public class ImportExportItem {
    private String title;
    private String txtNote;
    private int imageRes;
    /** 0: a section header; any other value a card row. */
    private int itemPosition = 1;
    /** The task the row starts (0 to 7). */
    private int message;
    private boolean selected;
    private boolean trueValue;
    private boolean falseValue;
    private boolean requestPermission;

    public String getTitle() { return title; }
    public void setTitle(String value) { title = value; }
    public String getTxtNote() { return txtNote; }
    public void setTxtNote(String value) { txtNote = value; }
    public int getImageRes() { return imageRes; }
    public void setImageRes(int value) { imageRes = value; }
    public int getItemPosition() { return itemPosition; }
    public void setItemPosition(int value) { itemPosition = value; }
    public int getMessage() { return message; }
    public void setMessage(int value) { message = value; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean value) { selected = value; }
    public boolean getTrueValue() { return trueValue; }
    public void setTrueValue(boolean value) { trueValue = value; }
    public boolean getFalseValue() { return falseValue; }
    public void setFalseValue(boolean value) { falseValue = value; }
    public boolean getRequestPermission() { return requestPermission; }
    public void setRequestPermission(boolean value) { requestPermission = value; }

    public int getViewType() { return itemPosition; }
    public int getIconRes() { return imageRes; }
    public boolean isCompact() { return trueValue; }
    public boolean isSmall() { return falseValue; }
}
