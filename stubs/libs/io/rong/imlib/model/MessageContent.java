// Stand-in for the RongCloud IM SDK's message body base class (no SDK is served).
package io.rong.imlib.model;

/**
 * Empty in this stub, whereas the SDK's base class also declares the encode method that each
 * content type implements.
 */
public abstract class MessageContent {
}
