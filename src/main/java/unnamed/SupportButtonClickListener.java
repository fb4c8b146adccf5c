/*
 * Shows a MessageDialog with the support text saved under PREF_CskhInfo, or a built-in contact
 * string when that preference is absent.
 */
package unnamed;

import android.view.View;

import mobile.sohaphim.MessageDialog;

final class SupportButtonClickListener implements View.OnClickListener {
	final FlipViewAdapter adapter;
	
	SupportButtonClickListener(FlipViewAdapter flipviewadapter)
    {
        adapter = flipviewadapter;
    }

    @Override
    public final void onClick(View view)
    {
        new MessageDialog(adapter.activity, adapter.prefs.getString("PREF_CskhInfo", "090 000 0000. (9h-23h30)")).show();
    }
}
