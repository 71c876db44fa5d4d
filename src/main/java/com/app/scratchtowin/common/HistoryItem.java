package com.app.scratchtowin.common;

/**
 * One tbl_spin row as the history list shows it.
 */
public class HistoryItem {
    public String title, amount, date;
}
