package com.lorvevik.sots.client.v2.exception;

/**
 * Thrown when a connected account does not exist.
 */
public class NoSuchConnectedAccountException extends Exception {

}
