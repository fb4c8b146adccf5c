/*
 * A runnable that only prints a posted notice to standard output. The stored activity is not used
 * by run.
 */
package mobile.sohaphim;

final class FacebookPostedRunnable implements Runnable {
    FacebookPostedRunnable(DetailXlargeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        System.out.println("Facebook has posted !");
    }

    final DetailXlargeActivity activity;
}
