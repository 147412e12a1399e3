package app.report;

import java.util.List;

public interface UploadListener {
    void onItemStarted(ReportItem reportItem);

    void onItemFailed(ReportItem reportItem);

    void onItemFinished(ReportItem reportItem);

    void onBytesSent(long l);

    void onItemsLoaded(List list);
}
