// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart), written from the app's callers: the chart's
// description label (the app only switches it off; this stand-in draws none).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
