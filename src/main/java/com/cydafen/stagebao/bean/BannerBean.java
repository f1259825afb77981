/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.cydafen.stagebao.bean;

public class BannerBean {
}
