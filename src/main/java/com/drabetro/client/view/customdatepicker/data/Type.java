/*
 * A single-value enum naming the wheel set; PickerConfig defaults to ALL.
 */
package com.drabetro.client.view.customdatepicker.data;

/**
 * Which wheels the date picker shows. ALL: year, month, day, hour and minute.
 */
public enum Type {
    ALL
}
