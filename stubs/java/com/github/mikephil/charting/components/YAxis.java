// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), written from the app's callers: a value axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
