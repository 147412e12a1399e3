/*
 * Implements TaskDataSource by appending ".task" to the task id, resolving that name against the
 * configured tasks URL, and decoding the result into bytes.
 */
package remotetask;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteTaskDataSource implements TaskDataSource {
	
	private final app.config.AppSettings config;
	
	public RemoteTaskDataSource (app.config.AppSettings config) {
		Intrinsics.checkNotNullParameter (config, "config");
		this.config = config;
	}
	
	@Override
	public byte [] loadTaskData (long taskId) {
		return com.ixnebex.util.DataUtils.decodeBytes(app.report.ServerHelper.resolveUrl(config.getTasksUrl(), taskId+".task"));
	}

}
