/*
 * FINISHED is the state after the result has been delivered.
 */
package unnamed;

/**
 * Life cycle of a BackgroundTask: PENDING until execute, RUNNING until its result is delivered.
 */
enum TaskStatus {
	PENDING, RUNNING, FINISHED
}
