/*
 * On click, shows a dialog over the controller's activity with the preference string under
 * PREF_CskhInfo, or a fixed default when unset.
 */
package unnamed;

import android.view.View;

import mobile.sohaphim.MessageDialog;

final class ContactInfoClickListener implements View.OnClickListener {
	final FlipMainAdapter controller;

	ContactInfoClickListener(FlipMainAdapter controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		new MessageDialog(
				this.controller.activity,
				this.controller.prefs.getString("PREF_CskhInfo",
						"000 000 0000. (9h-23h30)")).show();
	}

}
