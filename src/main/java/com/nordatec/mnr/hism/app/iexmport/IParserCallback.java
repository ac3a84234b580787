/*
 * Contract for parser callbacks: per-geometry WKT results, then a final outcome.
 */
package com.nordatec.mnr.hism.app.iexmport;

import java.util.List;

public interface IParserCallback {
    void onParserSingleResult(String strWkt);

    void onParserFinish(boolean isSucceed, String msg, List<String> lstWskt);
}
