package android.feiben.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Joins WHERE clauses with AND, keeping their arguments in placeholder order.
 */
public class SelectionBuilder {

    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<String>();

    /**
     * A null or empty clause adds nothing, its arguments included.
     */
    public SelectionBuilder where(String selection, String... selectionArgs) {
        if (selection == null || selection.length() == 0) {
            return this;
        }
        if (this.selection.length() > 0) {
            this.selection.append(" AND ");
        }
        this.selection.append('(').append(selection).append(')');
        if (selectionArgs != null) {
            Collections.addAll(this.selectionArgs, selectionArgs);
        }
        return this;
    }

    /**
     * Null when no clause was added, so a query selects every row.
     */
    public String getSelection() {
        return selection.length() == 0 ? null : selection.toString();
    }

    public String[] getSelectionArgs() {
        return selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[selectionArgs.size()]);
    }
}
