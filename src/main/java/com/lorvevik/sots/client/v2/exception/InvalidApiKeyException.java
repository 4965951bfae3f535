package com.lorvevik.sots.client.v2.exception;

/**
 * Thrown when an Api Key is not valid.
 */
public class InvalidApiKeyException extends Exception {

}
