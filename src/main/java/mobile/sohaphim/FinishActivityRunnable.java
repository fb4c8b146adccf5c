/*
 * Closes the given SearchActivity when run, so a finish can be handed around as a Runnable.
 */
package mobile.sohaphim;

public final class FinishActivityRunnable implements Runnable
{
	final SearchActivity activity;

	public FinishActivityRunnable(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void run()
	{
		activity.finish();
	}
}
