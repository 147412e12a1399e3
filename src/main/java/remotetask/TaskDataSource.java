/*
 * Supplies the raw bytes of a task for a numeric task id.
 */
package remotetask;

public interface TaskDataSource {
	byte [] loadTaskData (long taskId);
}
