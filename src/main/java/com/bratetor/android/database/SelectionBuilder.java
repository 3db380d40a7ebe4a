/*
 * Assembles a SQL WHERE clause and its argument list step by step. Each and or or call wraps its
 * clause in parentheses, joins it to what is already there, and appends its arguments in call
 * order so that placeholders and values line up. getSelection and getSelectionArgs hand the
 * results to a query.
 */
package com.bratetor.android.database;

import java.util.ArrayList;
import java.util.List;

public final class SelectionBuilder {
    public StringBuilder selection = new StringBuilder();
    public List<String>  selectionArgs = new ArrayList<>();

    /**
     * Null or empty clauses are skipped together with their arguments. For example, and("a = ?",
     * 1) followed by and("b = ?", "x") yields "(a = ?) AND (b = ?)" with args ["1","x"].
     */
    public <T> void and(String selection, T... selectionArgs) {
        if (selection==null || selection.length()==0) {
            return;
        }
        // No joiner is written before the first clause, so the result never starts with AND.
        if (this.selection.length() != 0) {
            this.selection.append(" AND ");
        }
        this.selection.append("(").append(selection).append(")");

        if (selectionArgs != null) {
            for (final T arg : selectionArgs) {
                // Each argument is stored as its toString value.
                this.selectionArgs.add(arg.toString());
            }
        }
    }

    /**
     * Mixed calls are joined left to right exactly as called, so and("a"), and("b"), or("c") gives
     * "(a) AND (b) OR (c)".
     */
    public <T> void or(String selection, T... selectionArgs) {
        if (selection==null || selection.length()==0) {
            return;
        }
        if (this.selection.length() != 0) {
            this.selection.append(" OR ");
        }
        this.selection.append("(").append(selection).append(")");

        if (selectionArgs != null) {
            for (final T arg : selectionArgs) {
                this.selectionArgs.add(arg.toString());
            }
        }
    }

    public String getSelection() {
        return selection.toString();
    }

    /**
     * Copies into a new array sized to the list; an empty builder gives a zero-length array.
     */
    public String[] getSelectionArgs() {
        final String[] args = new String[selectionArgs.size()];
        selectionArgs.toArray(args);
        return args;
    }

    public boolean isEmpty() {
        return selection.length() == 0;
    }
}
