/*
 * Handles a dialog button by firing an sms: view intent whose recipient and prefilled text come
 * from stored preferences and the given text.
 */
package mobile.sohaphim;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class SmsClickListener implements android.content.DialogInterface.OnClickListener
{
    private final String smsBody;
    final DetailActivity activity;

    SmsClickListener(DetailActivity detailactivity, String s)
    {
        activity = detailactivity;
        smsBody = s;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The recipient comes from PREF_SMSCenter, falling back to 8601 when that key is unset.
        Uri sendTo =  Uri.parse((new StringBuilder("sms:")).append(activity.prefs.getString("PREF_SMSCenter", "8601")).toString());
        Intent j = new Intent(Intent.ACTION_VIEW, sendTo);
        // With no stored device id and smsBody "X", the prefilled text becomes "SP2  X", with two
        // spaces.
        j.putExtra("sms_body", (new StringBuilder("SP2 ")).append(activity.prefs.getString("PREF_ID_DEVICE_SMS", "")).append(" ").append(smsBody).toString());
        activity.startActivity(j);
    }
}
