package com.lorvevik.sots.client.v1.exception;

/**
 * Exception thrown by a site owner token service client
 */
public class NoSuchAccountEndpointException extends Exception {}
