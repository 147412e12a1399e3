package app.report;

import java.util.List;

public abstract class ListenerAdapter implements UploadListener {
	@Override
	public void onItemStarted(final ReportItem report) {}

	@Override
	public void onItemFailed(final ReportItem report) {}

	@Override
	public void onItemFinished(final ReportItem report) {}

	@Override
	public void onBytesSent(final long delta) {}

	@Override
	public void onItemsLoaded(final List reports) {}
}
