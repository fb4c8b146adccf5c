/*
 * Pays for the chosen package with coins. It hides the keyboard, reads the user's group id from
 * preferences, and starts ParseLoginJsonTask with a paycoin payment request.
 */
package mobile.sohaphim;

import android.view.View;

final class PayCoinClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;

   PayCoinClickListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.hideKeyboard();
      String groupId = this.activity.prefs.getString("PREF_GROUPID_USER", "");
      // For package 0, timeAccept is the months spinner's item id plus one (id 2 sends 3); for any
      // other package it is a fixed 12.
      if(this.activity.packageChoice == 0) {
         new ParseLoginJsonTask(this.activity, (byte)0).execute(new String[]{String.format("http://payment.films.example/Handlers/Services/PaymentMobile.ashx?pay=paycoin&groupId=%s&timeAccept=%s", new Object[]{groupId, Long.valueOf(this.activity.spinnerMonths.getSelectedItemId() + 1L)})});
      } else {
         new ParseLoginJsonTask(this.activity, (byte)0).execute(new String[]{String.format("http://payment.films.example/Handlers/Services/PaymentMobile.ashx?pay=paycoin&groupId=%s&timeAccept=%s", new Object[]{groupId, Integer.valueOf(12)})});
      }
   }
}
