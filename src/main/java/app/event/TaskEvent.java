/*
 * Event pairing a TaskDetailEntity with a list position. The one-argument constructor leaves
 * position at its default of 0.
 */
package app.event;

import com.drabetro.client.data.model.TaskDetailEntity;

public class TaskEvent {

    public int position;

    public TaskDetailEntity taskDetail;

    public TaskEvent(int position, TaskDetailEntity taskDetail) {
        this.position = position;
        this.taskDetail = taskDetail;
    }

    public TaskEvent(TaskDetailEntity taskDetail) {
        this.taskDetail = taskDetail;
    }
}
