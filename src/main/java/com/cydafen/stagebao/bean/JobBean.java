/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.cydafen.stagebao.bean;

public class JobBean {
}
