/*
 * Toggles a button's visibility whenever the watched view gains or loses focus, then lets
 * SearchXlargeActivity refresh its search focus state.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.Button;

final class FocusToggleListenerXlarge implements View.OnFocusChangeListener {
   private final Button finalBtn;
   final SearchXlargeActivity activity;

   FocusToggleListenerXlarge(SearchXlargeActivity activity, Button button) {
      this.activity = activity;
      this.finalBtn = button;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // hasFocus is not read: each focus change flips the button, so a gain followed by a loss
      // restores its first state.
      if(!this.finalBtn.isShown()) {
         this.finalBtn.setVisibility(View.VISIBLE);
      } else {
         this.finalBtn.setVisibility(View.GONE);
      }

      SearchXlargeActivity.refreshSearchFocus(this.activity);
   }
}
