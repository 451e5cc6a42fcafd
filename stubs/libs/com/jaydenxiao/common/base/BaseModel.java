package com.jaydenxiao.common.base;

/**
 * Stand-in for the jaydenxiao common library's BaseModel: marker of the MVP models.
 */
public interface BaseModel {
}
