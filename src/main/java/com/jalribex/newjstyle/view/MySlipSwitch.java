package com.jalribex.newjstyle.view;

/**
 * The alarm rows' switch; AlarmColorActivity keeps fields of this type only.
 */
public class MySlipSwitch {
}
