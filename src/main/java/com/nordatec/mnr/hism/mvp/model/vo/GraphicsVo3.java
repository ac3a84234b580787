package com.nordatec.mnr.hism.mvp.model.vo;

/**
 * The shape answer of queryClueIsCheck, read under this name; it has the same fields as
 * GraphicsVo.
 */
public class GraphicsVo3 extends GraphicsVo {
}
