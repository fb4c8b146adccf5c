/*
 * A Runnable bound to a DetailActivity whose run only prints a message.
 */
package mobile.sohaphim;

final class FacebookPostTask implements Runnable {

	final DetailActivity detailActivity;

	FacebookPostTask(DetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	

	@Override
	public void run() {
		System.out.println("Facebook has posted !");
	}
}
