package com.fenravia.wallet.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the verification code (the first run of 4 to 6 digits) out of an incoming SMS and hands it
 * to the handler as the message's obj.
 */
public class SmsReceiver extends BroadcastReceiver {

    private final Handler handler;

    public SmsReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            Matcher code = Pattern.compile("\\d{4,6}").matcher(sms.getMessageBody());
            if (code.find()) {
                handler.sendMessage(handler.obtainMessage(0, code.group()));
                return;
            }
        }
    }
}
