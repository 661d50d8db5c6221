/*
 * Callback that receives the text of an incoming message as one string.
 */
package com.zallalio.made.easy.interfaces;

public interface SmsListener {
    void messageReceived(String messageText);
}
