package com.nordatec.mnr.hism.mvp.model.bean;

import java.io.Serializable;

/**
 * 首页新闻条目.
 */
public class NewsBean implements Serializable {
}
