/*
 * Declares an empty public class with no fields or methods.
 */
package com.nordatec.mnr.hism.mvp.ui.adapter.tl;

public class TLAdapter {
}
