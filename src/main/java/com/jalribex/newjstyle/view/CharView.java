package com.jalribex.newjstyle.view;

/**
 * Base class of the chart builders.
 */
public class CharView {
}
