/*
 * An empty Serializable type with no fields or behaviour.
 */
package com.cydafen.stagebao.network.net.bean;

import java.io.Serializable;

public class MessageDialog implements Serializable {
}
