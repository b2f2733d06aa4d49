package org.garrotec.api;

import com.google.gson.Gson;

/**
 * An ApiRequest that also supplies the Gson used to parse the replies.
 */
public interface GsonApiRequest extends ApiRequest {
    Gson buildGson();
}
