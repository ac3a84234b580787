/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter;

public class OfflineMapCitryAdaptertTwo {
}
