/*
 * Declares two profile lookups, one by id and type and one by tid, each returning a Flow of
 * Resource wrapping DeleteAccountErrorResponse.
 */
package app.network.api;

import it.vodafone.myVodafoneBusiness.data.api.Resource;
import it.vodafone.myVodafoneBusiness.data.api.entity.DeleteAccountErrorResponse;
import kotlinx.coroutines.flow.Flow;

public interface ProfileApi {
    public Flow<Resource<DeleteAccountErrorResponse>> getCustomerProfile(String id, String type);
    public Flow<Resource<DeleteAccountErrorResponse>> getProfile(String tid);
}
