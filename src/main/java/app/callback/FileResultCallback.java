package app.callback;

import it.vodafone.myVodafoneBusiness.data.api.entity.camera.FileChooserResult;

/**
 * Receives the file that the user took or picked for a web page's getFile request.
 */
public interface FileResultCallback {
    void onResult(FileChooserResult result);
}
