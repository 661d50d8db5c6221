/*
 * Forwards the body of each incoming SMS to one listener held in a static field. A screen
 * registers through bindListener. Until then, or once null is bound, every broadcast is ignored.
 */
package com.zallalio.made.easy.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.zallalio.made.easy.interfaces.SmsListener;

public class SmsReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance shares one listener and the last bindListener call wins.
     */
    private static SmsListener mListener;

    public static void bindListener(SmsListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener == null) {
            return;
        }
        // One broadcast can carry several message parts; each part's body is passed on separately,
        // in order.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            mListener.messageReceived(message.getMessageBody());
        }
    }
}
