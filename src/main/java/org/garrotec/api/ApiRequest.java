package org.garrotec.api;

/**
 * Fetches the body of an Api call's url.
 */
public interface ApiRequest {
    String httpGet(String url);
}
