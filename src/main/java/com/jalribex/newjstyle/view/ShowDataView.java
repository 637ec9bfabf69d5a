package com.jalribex.newjstyle.view;

/**
 * The data view that DataTabView is handed; nothing reads it yet.
 */
public class ShowDataView {
}
