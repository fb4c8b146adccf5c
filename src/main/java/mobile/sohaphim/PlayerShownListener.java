package mobile.sohaphim;

/**
 * Type of the player's shown listener (VideoPlayerActivity.setOnShownListener).
 */
interface PlayerShownListener {
}
