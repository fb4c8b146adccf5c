/*
 * Tablet top-up handler. After hiding the keyboard it rejects an empty card code, serial or phone
 * number, checked in that order, with a dialog for the first one missing. Otherwise it sends the
 * payment URL through ParseLoginJsonTask. cardItems must hold those three fields at indexes 0 to
 * 2.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

final class TopUpClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;
   private final EditText[] finalCardItems;

   TopUpClickListenerXlarge(SearchXlargeActivity activity, EditText[] cardItems) {
      this.activity = activity;
      this.finalCardItems = cardItems;
   }

   @Override
   public final void onClick(View view) {
      this.activity.hideKeyboard();
      // Used as an index into cardTypes, so it is valid only while ids match positions, as with
      // ArrayAdapter.
      int cardIndex = (int)this.activity.spinnerCoinCards.getSelectedItemId();
      // Whitespace is not trimmed, so only a truly empty field is caught.
      if(this.finalCardItems[0].getText().toString().contentEquals("")) {
         this.activity.showMessageDialog("M\u00e3 th\u1ebb kh\u00f4ng \u0111\u01b0\u1ee3c r\u1ed7ng");
      } else if(this.finalCardItems[1].getText().toString().contentEquals("")) {
         this.activity.showMessageDialog("S\u1ed1 seri kh\u00f4ng \u0111\u01b0\u1ee3c r\u1ed7ng");
      } else if(this.finalCardItems[2].getText().toString().contentEquals("")) {
         this.activity.showMessageDialog("S\u1ed1 \u0111i\u1ec7n tho\u1ea1i kh\u00f4ng \u0111\u01b0\u1ee3c r\u1ed7ng");
      } else {
         // The three typed fields go through URLEncoder; card type and email are formatted into
         // the URL as they are.
         new ParseLoginJsonTask(this.activity, (byte)0).execute(new String[]{String.format("http://payment.films.example/Handlers/Services/PaymentMobile.ashx?pay=muascoinphonecard&cardType=%s&code=%s&serial=%s&phone=%s&email=%s&sitename=android.films.example", new Object[]{
               (new StringBuilder(String.valueOf(this.activity.cardTypes[cardIndex]))).toString(),
               URLEncoder.encode(this.finalCardItems[0].getText().toString()),
               URLEncoder.encode(this.finalCardItems[1].getText().toString()),
               URLEncoder.encode(this.finalCardItems[2].getText().toString()),
               this.activity.prefs.getString("PREF_EMAIL_LOGIN", "")})});
      }
   }
}
