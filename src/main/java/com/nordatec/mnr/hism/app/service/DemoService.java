/*
 * Service whose init does nothing.
 */
package com.nordatec.mnr.hism.app.service;

import me.jessyan.art.base.BaseService;

public class DemoService extends BaseService {
    @Override
    public void init() {
    }

}
