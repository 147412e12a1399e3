package events;

import it.vodafone.myVodafoneBusiness.data.api.entity.JsBridgeData;

/**
 * Takes the data that a hybrid page's bridge sends to the page that opened it.
 */
public interface BridgePropagationListener {
    void propagate(JsBridgeData data);
}
