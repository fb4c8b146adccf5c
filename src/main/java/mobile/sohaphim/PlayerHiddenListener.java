package mobile.sohaphim;

/**
 * Type of the player's hidden listener (VideoPlayerActivity.setOnHiddenListener).
 */
interface PlayerHiddenListener {
}
