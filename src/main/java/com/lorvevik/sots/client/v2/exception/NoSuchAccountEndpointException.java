package com.lorvevik.sots.client.v2.exception;

/**
 * Thrown when an account endpoint does not exist.
 */
public class NoSuchAccountEndpointException extends Exception {

}
